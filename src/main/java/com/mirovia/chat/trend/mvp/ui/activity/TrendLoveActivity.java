/*
 * Shows one love subject's header and its paged list of trends, and turns row taps and presenter
 * results into list updates. initData reads the subject from the intent, builds the adapter over
 * mTrendsList and starts an automatic refresh. MainPresenter answers through operateSuccess with
 * one of the operate codes below. mClickPosition records the row last acted on, so a later like,
 * delete or accost result, or a returning activity, can find that row again. mPage counts the
 * pages loaded and grows only when a load-more returns rows.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.db.dao.TrendsLikeDao;
import com.mirovia.chat.commonsdk.db.entity.TrendsLikeEntity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.di.component.DaggerMainComponent;
import com.mirovia.chat.trend.mvp.contract.MainContract;
import com.mirovia.chat.trend.mvp.model.entity.LoveSubjectBean;
import com.mirovia.chat.trend.mvp.model.entity.ViewBigImage;
import com.mirovia.chat.trend.mvp.presenter.MainPresenter;
import com.mirovia.chat.trend.mvp.ui.adapter.TrendsAdapter;
import com.mirovia.chat.trend.mvp.ui.adapter.TrendsViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * The page of one love subject (topic): its cover and title (from the "love_subject" extra, or
 * looked up by the subject id in the "type" extra) and the trends posted under it, newest first,
 * with pull-to-refresh and paging. Trends can be liked, their authors greeted, and each opens its
 * detail, images, video or likes.
 */
public class TrendLoveActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /** Page type the list rows are bound with; it differs from the feed tabs (0, 1, 2). */
    private static final int PAGE_TYPE_LOVE = 5;
    /**
     * Rows asked for per request, by both refresh and load-more.
     */
    private static final int PAGE_SIZE = 20;

    /** Operate codes MainPresenter reports with. */
    private static final int OPERATE_REFRESH = 0;
    private static final int OPERATE_LOAD_MORE = 1;
    private static final int OPERATE_LIKE = 3;
    private static final int OPERATE_REPORT = 7;
    private static final int OPERATE_DELETE = 8;
    private static final int OPERATE_ACCOST = 11;
    private static final int OPERATE_LOVE_SUBJECT = 101;

    /**
     * These request codes tell the two viewer results apart in onActivityResult.
     */
    private static final int REQ_VIEW_BIG_IMAGE = 9527;
    private static final int REQ_VIEW_TREND_DETAILS = 9528;

    /**
     * Subject id sent with every list request and given to the adapter; it stays 0 when the intent
     * carries neither extra.
     */
    private int mSubject;
    private LoveSubjectBean mLoveSubject;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TrendsAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so every change here must be followed by a notify
     * call. Entries are typed Object, so every read checks instanceof TrendsBean before casting.
     */
    private final List<Object> mTrendsList = new ArrayList<>();
    /**
     * The last page number loaded; a refresh resets it to 1.
     */
    private int mPage = 1;
    /**
     * Position of the row last tapped, or -1 before any tap; every use checks it against the
     * current list bounds first.
     */
    private int mClickPosition = -1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_trend_love;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A serialized bean overrides this id: with "type" 3 and a bean whose id is 7, mSubject
        // ends as 7.
        mSubject = getIntent().getIntExtra("type", 0);
        Object subject = getIntent().getSerializableExtra("love_subject");
        if (subject instanceof LoveSubjectBean) {
            mLoveSubject = (LoveSubjectBean) subject;
            mSubject = mLoveSubject.getId();
        }
        // Without a bean the title starts empty; showSubject sets it again once the subject is
        // known.
        initToolbar(true, mLoveSubject != null ? mLoveSubject.getTitle() : "");
        showSubject();

        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the subject so that the image events it raises can be filtered by
        // viewBigImage.
        mAdapter = new TrendsAdapter(mTrendsList, PAGE_TYPE_LOVE, mSubject, false);
        mAdapter.setOnItemClickListener((view, viewType, data, position) -> onItemClick(view, position));
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Load-more passes the id of the last loaded trend and the next page number.
                    // mPage itself only advances in operateSuccess, so a failed or empty load asks
                    // for the same page again.
                    mPresenter.trendsList(false, "", lastTrendId(), 2, mPage + 1, PAGE_SIZE, mSubject);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // The page is reset before the request, so a load-more after this refresh asks
                    // for page 2.
                    mPage = 1;
                    mPresenter.trendsList(true, "", "", 2, 1, PAGE_SIZE, mSubject);
                }
            }
        });
        // With no bean in the intent, the full subject list is fetched; OPERATE_LOVE_SUBJECT then
        // picks the entry with mSubject's id.
        if (mLoveSubject == null && mPresenter != null) {
            mPresenter.loveSubject(OPERATE_LOVE_SUBJECT);
        }
        // autoRefresh fires onRefresh above, which sends the first page request.
        mRefreshLayout.autoRefresh();
    }

    private void showSubject() {
        ImageView ivCover = findViewById(R.id.iv_bg);
        TextView tvTitle = findViewById(R.id.tvSubjectLove);
        // The views are looked up first, but nothing is shown until the subject is known; this
        // method runs again from OPERATE_LOVE_SUBJECT.
        if (mLoveSubject == null) {
            return;
        }
        initToolbar(true, mLoveSubject.getTitle());
        tvTitle.setText(mLoveSubject.getTitle());
        // The cover corners are rounded by 10 dp, converted to pixels for the current screen.
        GlideUtil.loadRoundImage(mLoveSubject.getImgUrl(), ivCover, ArmsUtils.dip2px(this, 10));
    }

    /**
     * Scans from the end and skips entries that are not trends. It returns "" when there are none,
     * the same cursor value a refresh sends.
     */
    private String lastTrendId() {
        for (int i = mTrendsList.size() - 1; i >= 0; i--) {
            if (mTrendsList.get(i) instanceof TrendsBean) {
                return ((TrendsBean) mTrendsList.get(i)).getId();
            }
        }
        return "";
    }

    private void onItemClick(View view, int position) {
        // Taps on positions outside the list, or on entries that are not trends, are ignored.
        if (position < 0 || position >= mTrendsList.size() || !(mTrendsList.get(position) instanceof TrendsBean)) {
            return;
        }
        // The position is stored before any action starts, because like, delete, accost and
        // activity results arrive later and use it.
        mClickPosition = position;
        TrendsBean trend = (TrendsBean) mTrendsList.get(position);
        int id = view.getId();
        // The tapped child view decides the action; any id not listed below, such as the row
        // itself, opens the trend detail.
        if (id == R.id.ivHead || id == R.id.tvNickname) {
            RouterHelper.jumpUserDetailsActivity(this, trend.getU_id(), trend.getAvatar(), trend.getId(), "trendLove");
        } else if (id == R.id.tvLike) {
            if (mPresenter != null) {
                mPresenter.trendsLike(trend.getId(), trend.getU_id(), true, trend.getC_type(), trend.getSubject(), trend.getImgs());
            }
        } else if (id == R.id.tvAccost || id == R.id.tv_chat) {
            // Only a male user tapping tvAccost goes through the presenter, whose OPERATE_ACCOST
            // result updates the row. Everyone else, and any tap on tv_chat, opens the chat
            // directly.
            if (LoginUserService.getInstance().isMale() && id == R.id.tvAccost && mPresenter != null) {
                mPresenter.accordChatUp(trend.getU_id(), "dynamic", trend.getId(), trend.getAvatar(), trend.getNickname());
            } else {
                RouterHelper.jumpC2CChatActivity(this, trend.getU_id(), trend.getNickname(), trend.getAvatar(), "trendLove");
            }
        } else if (id == R.id.ll_great) {
            // Passes 0 when the trend has no likes and 1 otherwise, together with the trend
            // serialized as JSON.
            GreatActivity.start(this, position, trend.getLikes() == 0 ? 0 : 1, new Gson().toJson(trend));
        } else if (id == R.id.flVideo) {
            if (trend.getVideo() != null) {
                RouterHelper.jumpVideoPlayActivity(this, trend.getVideo().getUrl());
            }
        } else if (id == R.id.ivMore) {
            // The user's own trend is deleted at once; someone else's trend opens the report page
            // instead.
            if (LoginUserService.getInstance().isSelf(trend.getU_id())) {
                if (mPresenter != null) {
                    mPresenter.trendsDelete(trend.getId());
                }
            } else {
                RouterHelper.jumpReportActivity(this, 1, 0, trend.getU_id(), trend.getId(), "");
            }
        } else {
            // Opened for a result, so a delete or comment made in the detail page can be applied
            // to this row in onActivityResult.
            RouterHelper.jumpTrendsDetailActivityForResult(this, REQ_VIEW_TREND_DETAILS, trend.getId(), mSubject, trend.getGroupName());
        }
    }

    /** Image taps in this page's rows (its subject) open the image viewer. */
    @Subscriber(tag = "trends_view_big_image")
    public void viewBigImage(ViewBigImage data) {
        // This event reaches every subscriber, so only events from love-page rows with this same
        // subject are handled.
        if (data.getPage_type() != PAGE_TYPE_LOVE || data.getSubject() != mSubject) {
            return;
        }
        int position = data.getTrendsPosition();
        if (position < 0 || position >= mTrendsList.size() || !(mTrendsList.get(position) instanceof TrendsBean)) {
            return;
        }
        mClickPosition = position;
        TrendsBean trend = (TrendsBean) mTrendsList.get(position);
        // The last argument tells the viewer whether the trend is already liked. is_like 2 is the
        // value OPERATE_LIKE sets after a successful like.
        RouterHelper.jumpTrendsToBigImageActivityForResult(this, REQ_VIEW_BIG_IMAGE, trend.getId(), trend.getU_id(),
                trend.getNickname(), trend.getAvatar(), data.getUrls(), data.getIndex(), trend.getIs_like() == 2);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void operateSuccess(int operateType, Object obj) {
        switch (operateType) {
            // A refresh replaces the whole list; a null result leaves the list empty.
            case OPERATE_REFRESH:
                mRefreshLayout.finishRefresh();
                mTrendsList.clear();
                if (obj != null) {
                    mTrendsList.addAll((List<TrendsBean>) obj);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case OPERATE_LOAD_MORE: {
                List<TrendsBean> list = (List<TrendsBean>) obj;
                // An empty page ends paging with a no-more-data footer, and mPage stays unchanged.
                if (list == null || list.isEmpty()) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                // Worked example: after a refresh mPage is 1; the first non-empty load-more makes
                // it 2, so the next request asks for page 3.
                mPage++;
                mRefreshLayout.finishLoadMore();
                int start = mTrendsList.size();
                mTrendsList.addAll(list);
                // Only the appended range is notified, so rows already on screen are not rebound.
                mAdapter.notifyItemRangeInserted(start, list.size());
                break;
            }
            case OPERATE_LIKE:
                // After the server accepts the like, the row is marked liked and its count rises
                // by one, for example from 4 to 5. The like is also stored in TrendsLikeDao, which
                // onActivityResult checks to avoid a second like from the image viewer.
                if (mClickPosition >= 0 && mClickPosition < mTrendsList.size() && mTrendsList.get(mClickPosition) instanceof TrendsBean) {
                    TrendsBean trend = (TrendsBean) mTrendsList.get(mClickPosition);
                    trend.setIs_like(2);
                    trend.setLikes(trend.getLikes() + 1);
                    TrendsLikeDao.getInstance().put(new TrendsLikeEntity(LoginUserService.getInstance().getId(), trend.getId(), trend.getU_id(), true));
                    mAdapter.notifyItemChanged(mClickPosition);
                }
                break;
            case OPERATE_DELETE:
                // Removes the row at the stored position; without that check, a stale position
                // could throw.
                if (mClickPosition >= 0 && mClickPosition < mTrendsList.size()) {
                    mTrendsList.remove(mClickPosition);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case OPERATE_REPORT:
                showMessage(getStringById(R.string.success_report));
                break;
            case OPERATE_ACCOST:
                // The holder is null when the row has scrolled off screen; the accost mark is then
                // not shown.
                RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForAdapterPosition(mClickPosition);
                if (holder instanceof TrendsViewHolder) {
                    ((TrendsViewHolder) holder).setAccost();
                }
                break;
            case OPERATE_LOVE_SUBJECT:
                // Takes the first subject whose id equals mSubject; when none matches, the header
                // stays empty.
                for (LoveSubjectBean bean : (List<LoveSubjectBean>) obj) {
                    if (bean.getId() == mSubject) {
                        mLoveSubject = bean;
                        showSubject();
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both results apply to the row at mClickPosition; a position that is no longer valid
        // drops the result.
        if (mClickPosition < 0 || mClickPosition >= mTrendsList.size() || !(mTrendsList.get(mClickPosition) instanceof TrendsBean)) {
            return;
        }
        TrendsBean trend = (TrendsBean) mTrendsList.get(mClickPosition);
        // A like is sent only when neither the row nor the local like record already shows one.
        if (requestCode == REQ_VIEW_BIG_IMAGE) {
            // RESULT_OK from the viewer asks to like the trend, unless it is liked already.
            if (resultCode == Activity.RESULT_OK && trend.getIs_like() != 2
                    && !TrendsLikeDao.getInstance().isLike(LoginUserService.getInstance().getId(), trend.getId()) && mPresenter != null) {
                mPresenter.trendsLike(trend.getId(), trend.getU_id(), false, trend.getC_type(), trend.getSubject(), trend.getImgs());
            }
        } else if (requestCode == REQ_VIEW_TREND_DETAILS && resultCode == Activity.RESULT_OK && data != null) {
            String action = data.getStringExtra("action");
            // "delete_trend" removes the row; "comment_trend" adds one reply per return, so 4
            // replies become 5.
            if (TextUtils.equals("delete_trend", action)) {
                mTrendsList.remove(mClickPosition);
                mAdapter.notifyDataSetChanged();
            } else if (TextUtils.equals("comment_trend", action)) {
                trend.replyCount++;
                mAdapter.notifyItemChanged(mClickPosition);
            }
        }
    }

    @Override
    public void finishRefresh() {
        // The null check makes calls harmless before initData has found the layout.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore();
        }
    }
}
