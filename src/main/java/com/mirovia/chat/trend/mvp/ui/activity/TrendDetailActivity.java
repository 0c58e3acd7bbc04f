/*
 * Shows one trend post with its comment thread. A pull-to-refresh list puts the post in row 0 and
 * comments after it, a header shows the author, and an input box posts comments or replies. User
 * actions go to MainPresenter. Results come back through operateSuccess keyed by an operation
 * code, which updates trendsBean, the adapter rows and the result returned to the caller.
 * trendsBean stays null until the detail request returns, so most handlers check it or rely on it
 * being loaded. Event bus subscribers update likes, gift counts and gift animations that other
 * screens post.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.adapter.TextEntity;
import com.mirovia.chat.commonres.listener.OnItemClickListener;
import com.mirovia.chat.commonres.popup.ListSingleChoosePopup;
import com.mirovia.chat.commonres.popup.SingleChoosePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.db.dao.TrendsLikeDao;
import com.mirovia.chat.commonsdk.db.entity.TrendsLikeEntity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.MediaPlayerHelper;
import com.mirovia.chat.commonsdk.utils.SoftKeyBoardListener;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.model.ImageBean;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.expose.surpport.ImageFormat;
import com.mirovia.chat.expose.wdget.popup.BottomPopup;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.di.component.DaggerMainComponent;
import com.mirovia.chat.trend.mvp.contract.MainContract;
import com.mirovia.chat.trend.mvp.model.entity.CommentBean;
import com.mirovia.chat.trend.mvp.presenter.MainPresenter;
import com.mirovia.chat.trend.mvp.ui.adapter.OnTrendItemViewClickListener;
import com.mirovia.chat.trend.mvp.ui.adapter.TrendsDetailAdapter;
import com.mirovia.chat.trend.mvp.ui.utils.AnimController;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@SuppressWarnings({"deprecation", "ResultOfMethodCallIgnored"})
public class TrendDetailActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {
    private static final int OPERATYPE_CLIP = 1000;
    // Request code for the big-image viewer. onActivityResult matches on it to decide whether the
    // trend should be liked after viewing.
    private final int REQ_VIEW_BIG_IMAGE = 9527;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ImageView ivBack, ivLabel, ivHead, ivMore, ivMore2, ivVipTab, ivAvatarFrame;
    private TextView tvNickname, tvFollow, tvGroupOld, tvAuth, tvGroupName;
    private TrendsDetailAdapter mAdapter;
    private FrameLayout maskView;
    private CardView cardOffical;
    private Fragment giftFragment;
    // Adapter position of the row whose gift button opened the gift panel. It stays -1 until then,
    // and showSVGA only increments the trend's gift total once it is 0 or more.
    private int giftPosition = -1;

    private TextInputEditText etComment;
    private Button btnComment;
    // Comment being replied to. Null means the next posted comment is top-level and addressed to
    // the trend author. A comment row's reply button sets it, and a successful post or a hidden
    // keyboard clears it.
    private CommentBean mCommentBean;

    // Package-private so the generated injector can write it. operateSuccess copies it into the
    // loaded trend through setSubject.
    int subjectType;
    // Trend id from the "id" extra. Refresh, the first comment page and posting all use it, so
    // these requests work before trendsBean is loaded.
    String feed_id;
    // Loaded trend. It is null until the detail result (operate code 0) arrives and is replaced on
    // each detail refresh.
    private TrendsBean trendsBean;

    private TextView tvCommentHint;

    String groupName;

    private SVGAImageView mSVGAImageView;
    private AnimController mSVGAController;
    // Last comment page shown. Refresh resets it to 1, and it advances only when a load-more page
    // returns items, so an empty page makes the next load-more ask for the same page number again.
    private int page = 1;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this activity as the view and injects this activity's fields,
        // including mPresenter.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_trend_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Reads the extras again; a missing key sets feed_id or groupName to null, overriding
        // whatever the injector wrote.
        feed_id = getIntent().getStringExtra("id");
        groupName = getIntent().getStringExtra("group_name");
        // initView must run before initRecyclerView, because the list callbacks use etComment and
        // tvCommentHint, and autoRefresh starts the requests whose results fill the header views.
        initView();
        initRecyclerView();
    }

    private void initRecyclerView(){
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //加载更多
                if (mPresenter != null && trendsBean != null) {
                    // Asks for the page after the current one, 10 comments per page; page itself
                    // only moves forward in operateSuccess case 2 once items arrive.
                    mPresenter.commentList(false, trendsBean.getId(), page + 1, 10);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //刷新
                page = 1;
                if (mPresenter != null) {
                    // Once a trend has been loaded, a refresh reloads only the detail and leaves
                    // the comment list as it is.
                    if (trendsBean == null) {//刷新的时候 如果之前没有trendsBean 则一起刷新评论和详情
                        mPresenter.commentList(true,  feed_id, page, 10);
                    }
                    mPresenter.trendsDetail(feed_id);
                }
            }
        });

        // Fires onRefresh, which loads the detail and the first comment page, so the listener has
        // to be registered before this call.
        refreshLayout.autoRefresh();

        mAdapter = new TrendsDetailAdapter(TrendDetailActivity.this);
        // Row dispatch: type 0 is the trend row, type 1 a comment row, and type 2 opens the
        // report/delete menu for a comment.
        mAdapter.setOnItemViewClickListener((view, position, type, item) -> {
            if(type == 0){//Detail
                if(view.getId() == R.id.tvLike){
                    if (mPresenter != null) {
                        // A successful like returns as operate code 3, which sets is_like to 2,
                        // adds one to likes and redraws row 0.
                        mPresenter.trendsLike(trendsBean.getId(), trendsBean.getU_id(), true, trendsBean.getC_type(), trendsBean.getSubject(), trendsBean.getImgs());
                    }
                } else if(view.getId() == R.id.tvComment){
                    // Clearing the reply target makes btnComment send a top-level comment
                    // addressed to the trend author.
                    mCommentBean = null;
                    etComment.requestFocus();
                    etComment.setFocusable(true);
                    etComment.setFocusableInTouchMode(true);
                    etComment. setHint(getString(R.string.hint_comment));
                    DeviceUtils.showSoftKeyboard(TrendDetailActivity.this, etComment);
                }else if(view.getId() == R.id.tvGift){
                    giftPosition = position;
                    showGiftPanelDialog(0,trendsBean.getU_id(),trendsBean.getNickname(),trendsBean.getAvatar());
                } else if (view.getId() == R.id.ll_great) {
                    // The second argument is 0 when the trend has no likes yet and 1 otherwise;
                    // the trend itself travels as JSON.
                    GreatActivity.start(TrendDetailActivity.this, position, trendsBean.getLikes() == 0 ? 0 : 1, new Gson().toJson(trendsBean));
                }

            } else if(type == 1){//Comment
                CommentBean bean = (CommentBean) item;
                if(view.getId() == R.id.tvLike){
                    if (mPresenter != null) {
                        mPresenter.commentLike(position, bean.getComments_id(), bean.getUser_id());
                    }
                } else if(view.getId() == R.id.tvComment){
                    // Storing the tapped comment makes btnComment send that comment's user id as
                    // both reply target and recipient.
                    mCommentBean = bean;
                    etComment.requestFocus();
                    etComment.setFocusable(true);
                    etComment.setFocusableInTouchMode(true);
                    etComment. setHint("@" + bean.getNickname());
                    DeviceUtils.showSoftKeyboard(TrendDetailActivity.this, etComment);
                    // The hint is for top-level comments only; keyBoardShow also keeps it hidden
                    // while mCommentBean is set.
                    tvCommentHint.setVisibility(View.GONE);
                }
            } else if(type == 2){//delete comment
                showDeleteCommentPopup(position,(CommentBean) item);
            }
        });
        mAdapter.setOnTrendItemViewClickListener(new OnTrendItemViewClickListener() {
            @Override
            public void onImageClick(ArrayList<ImageBean> urls, int position) {
                if (mPresenter != null) {
                    // Reports an image click as code 1; the video and voice handlers below send 2
                    // and 3 for the same event call.
                    mPresenter.trendsClickEvent(1, trendsBean.getId());
                }

                // The last argument tells the viewer whether the trend already counts as liked,
                // either by the server flag value 2 or by a row in the local like table for the
                // current user.
                RouterHelper.jumpTrendsToBigImageActivityForResult(TrendDetailActivity.this , REQ_VIEW_BIG_IMAGE, trendsBean.getId(),trendsBean.getU_id(),trendsBean.getNickname(),trendsBean.getAvatar(),urls, position,
                        trendsBean.getIs_like() == 2 || TrendsLikeDao.getInstance().isLike(LoginUserService.getInstance().getId(),trendsBean.getId()));
            }

            @Override
            public void onClickVideo(String trendId) {
                if (mPresenter != null) {
                    mPresenter.trendsClickEvent(2, trendId);
                }
            }

            @Override
            public void onClickVoice(String trendId) {
                if (mPresenter != null) {
                    mPresenter.trendsClickEvent(3, trendId);
                }
            }

            @Override
            public void onClickFllow() {
                if (mPresenter != null) {
                    // Male users go through the presenter's accost request; other users open a
                    // one-to-one chat with the author directly.
                    if(LoginUserService.getInstance().isMale()) {
                        mPresenter.accordChatUp(trendsBean.getU_id(), "dynamic", trendsBean.getId(), trendsBean.getAvatar(), trendsBean.getNickname());
                    }else {
                        RouterHelper.jumpC2CChatActivity(TrendDetailActivity.this, trendsBean.getU_id(), trendsBean.getNickname() ,trendsBean.getAvatar() ,"");
                    }

                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // 这里暂停动图的播放
                        if (!isFinishing() && !isDestroyed()) {
                            Glide.with(TrendDetailActivity.this).pauseRequests();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // 这里重新启动动图的播放
                        if (!isFinishing() && !isDestroyed()) {
                            Glide.with(TrendDetailActivity.this).resumeRequests();
                        }
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    // Report is always offered. Delete is added only when the current user wrote the trend or the
    // comment. Nothing is shown before the trend loads.
    private void showDeleteCommentPopup(int position, CommentBean comment) {
        if(trendsBean == null){
            return;
        }
        List<TextEntity> list = new ArrayList<>();
        list.add(TextEntity.Builder.builder().withText(getStringById(R.string.trends_more_operate_report_comment)).build());
        if((!TextUtils.isEmpty(trendsBean.getU_id()) && TextUtils.equals(trendsBean.getU_id(), LoginUserService.getInstance().getId())) ||
                (!TextUtils.isEmpty(comment.getUser_id()) && TextUtils.equals(comment.getUser_id(), LoginUserService.getInstance().getId()))){
            list.add(TextEntity.Builder.builder().withText(getStringById(R.string.trends_more_operate_delete_comment)).build());
        }
        ListSingleChoosePopup singleChoosePopup = new ListSingleChoosePopup(TrendDetailActivity.this, list);
        singleChoosePopup.hideTitleView(true);
        singleChoosePopup.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onClick(String data) {
                singleChoosePopup.dismiss();
                // The chosen item is matched by its displayed text, so both strings must stay
                // distinct.
                if(TextUtils.equals(data, getStringById(R.string.trends_more_operate_delete_comment))){
                    if (mPresenter != null) {
                        // 9 is the same code operateSuccess uses to remove the comment row at the
                        // returned position.
                        mPresenter.commentDelete(9, position, comment.getComments_id());
                    }
                } else if(TextUtils.equals(data, getStringById(R.string.trends_more_operate_report_comment))){
                    BottomPopup popup = new BottomPopup(TrendDetailActivity.this, new OnSingleClickListener() {
                        @Override
                        protected void onSingleClick() {
                            // The report passes type 4 together with the comment author, trend and
                            // comment ids; trend reports below pass 1 and an empty comment id.
                            RouterHelper.jumpReportActivity(TrendDetailActivity.this, 4, 0, comment.getUser_id(), trendsBean.getId(), comment.getComments_id());
                        }
                    });
                    popup.getMsgView().setText(R.string.report);
                    popup.showPopupWindow();
                }
            }
        });
        singleChoosePopup.showPopupWindow();
    }

    // Fills the author header from trendsBean and wires its click handlers. It assumes trendsBean
    // is loaded and is called from the detail branch of operateSuccess.
    private void updateTitleBar() {
        String formageAvatar = ImageFormat.formatWebp(trendsBean.getAvatar());
        GlideUtil.loadRoundImage(formageAvatar, ivHead, ArmsUtils.dip2px(ivHead.getContext(), 8));
        cardOffical.setVisibility(isOfficial(TrendDetailActivity.this, trendsBean.getU_id()) ? View.VISIBLE : View.GONE);
        // is_vip values above 1 get the VIP name colour; a name colour from the adornment below
        // replaces either one.
        if (trendsBean.getIs_vip() > 1) {
            tvNickname.setTextColor(tvNickname.getContext().getResources().getColor(R.color.color_VIP));
        } else {
            tvNickname.setTextColor(tvNickname.getContext().getResources().getColor(R.color.color_333333));
        }
        tvNickname.setText(trendsBean.getNickname());

        //头像框
        if (trendsBean.getAdornment() != null) {
            Adornment adornment = trendsBean.getAdornment();
            if (!TextUtils.isEmpty(adornment.getAvatarFrameUrl())) {
                GlideUtil.load(ivAvatarFrame, adornment.getAvatarFrameUrl());
            } else {
                // Resource 0 clears any frame left over from an earlier load of the header.
                ivAvatarFrame.setImageResource(0);
            }

            if (!TextUtils.isEmpty(adornment.getNameColor())) {
                try {
                    tvNickname.setTextColor(Color.parseColor(adornment.getNameColor()));
                } catch (IllegalArgumentException e) {
                    // Keeps the colour set above when the value cannot be parsed.
                }
            }

        } else {
            ivAvatarFrame.setImageResource(0);
        }

        // Sex "1" gets the boy badge; every other value, null included, gets the girl badge.
        if (trendsBean.getSex() != null && trendsBean.getSex().equals("1")) {
            tvGroupOld.setBackgroundResource(R.drawable.ic_label_sex_boy_bg);
        } else {
            tvGroupOld.setBackgroundResource(R.drawable.ic_label_sex_girl_bg);
        }
        tvGroupOld.setText(String.valueOf(trendsBean.getOld()));

        // The verification badge shows only for status 3 and is hidden for every other value.
        if (trendsBean.getReal_verify_status() == 3) {
            tvAuth.setVisibility(View.VISIBLE);
        } else {
            tvAuth.setVisibility(View.GONE);
        }

        ivHead.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if(trendsBean != null){
                    RouterHelper.jumpUserDetailsActivity(TrendDetailActivity.this, trendsBean.getU_id(), trendsBean.getAvatar(), "", "trendDETAIL");
                }
            }
        });
        tvNickname.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if(trendsBean != null){
                    RouterHelper.jumpUserDetailsActivity(TrendDetailActivity.this, trendsBean.getU_id(), trendsBean.getAvatar(), "", "trendDETAIL");
                }
            }
        });
        // The follow button is hidden when viewing one's own trend and nothing in this code makes
        // it visible again.
        if (TextUtils.equals(LoginUserService.getInstance().getId(), trendsBean.getU_id())) {
            tvFollow.setVisibility(View.GONE);
        }
        tvFollow.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mPresenter != null) {
                    if(LoginUserService.getInstance().isMale()) {
                        mPresenter.accordChatUp(trendsBean.getU_id(), "dynamic", trendsBean.getId());
                    }else {
                        RouterHelper.jumpC2CChatActivity(TrendDetailActivity.this, trendsBean.getU_id(), trendsBean.getNickname() ,trendsBean.getAvatar() ,"");
                    }
                }
            }
        });

        // ivMore2 and ivMore behave the same way: the author gets a one-item delete menu and
        // everyone else gets a report prompt.
        ivMore2.setOnClickListener(v -> {
            if (LoginUserService.getInstance().getId().equals(trendsBean.getU_id())) {
                String[] items = {getString(R.string.btn_delete)};
                SingleChoosePopup popup = new SingleChoosePopup(TrendDetailActivity.this, items);
                popup.getPopupListView().setOnItemClickListener((parent, view1, position, id) -> {
                    if (mPresenter != null) {
                        // A successful delete arrives as operate code 8, which sets the
                        // "delete_trend" result and closes the screen.
                        mPresenter.trendsDelete(trendsBean.getId());
                        popup.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
                });
                popup.getTitleView().setVisibility(View.GONE);
                popup.showPopupWindow();
            } else {
                OnSingleClickListener listener = new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        RouterHelper.jumpReportActivity(TrendDetailActivity.this, 1, 0, trendsBean.getU_id(), trendsBean.getId(), "");
                    }
                };
                BottomPopup popup = new BottomPopup(TrendDetailActivity.this, listener);
                popup.getMsgView().setText(R.string.report);
                popup.showPopupWindow();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ivMore.setOnClickListener(v -> {
            if (LoginUserService.getInstance().getId().equals(trendsBean.getU_id())) {
                String[] items = {getString(R.string.btn_delete)};
                SingleChoosePopup popup = new SingleChoosePopup(TrendDetailActivity.this, items);
                popup.getPopupListView().setOnItemClickListener((parent, view1, position, id) -> {
                    if (mPresenter != null) {
                        mPresenter.trendsDelete(trendsBean.getId());
                        popup.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackListView(parent, view1, position);
                });
                popup.getTitleView().setVisibility(View.GONE);
                popup.showPopupWindow();
            } else {
                BottomPopup popup = new BottomPopup(TrendDetailActivity.this, new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        RouterHelper.jumpReportActivity(TrendDetailActivity.this, 1, 0, trendsBean.getU_id(), trendsBean.getId(), "");
                    }
                });
                popup.getMsgView().setText(R.string.report);
                popup.showPopupWindow();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        switch (operate_type) {
            case 0: {//动态详情
                trendsBean = ((TrendsBean) obj);
                // Overwrites the subject with the launch "type" value, so the later like and
                // comment requests that pass getSubject() carry it.
                trendsBean.setSubject(subjectType);
                updateTitleBar();
                mAdapter.setTrendsData(trendsBean);
                break;
            }
            case 4: {//发表评论
                CommentBean commentBean = (CommentBean) obj;
                if (commentBean == null) {
                    return;
                }
                // Both counters move together: comments is the shown total, and replyCount at zero
                // is one of the conditions keyBoardShow uses to show the hint.
                trendsBean.setComments(trendsBean.getComments() + 1);
                trendsBean.replyCount++;
                mAdapter.addComment(commentBean);
                mCommentBean = null;
                // Lets the launching screen know a comment was posted.
                setResult(Activity.RESULT_OK,new Intent().putExtra("action","comment_trend"));

                break;
            }
            case 9: {//删除评论
                int position = (int) obj;
                mAdapter.deleteComment(position);
                break;
            }
            case 11: {//点击搭讪
                // Row 0 holds the trend; if it is off screen the holder is null and only the event
                // is posted.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
                if(holder != null){
                    ((TrendsDetailAdapter.TrendsDetailHolder) holder).setAccost();
                }
                EventBus.getDefault().post(trendsBean, "show_trend_popup");
                break;
            }
            case 6: {//点赞评论
                int position = (Integer) obj;
                mAdapter.updateCommentLike(position);
                showMessage(getStringById(R.string.success_like));
                break;
            }
            case 3: {//点赞动态
                boolean isShowTips = (boolean) obj;
                if (isShowTips) {
                    showMessage(getStringById(R.string.success_like));
                }
                // Besides the server flag, the like is stored locally; the big-image path checks
                // both before liking again.
                trendsBean.setIs_like(2);
                trendsBean.setLikes(trendsBean.getLikes() + 1);
                TrendsLikeDao.getInstance().put(new TrendsLikeEntity(LoginUserService.getInstance().getId(), trendsBean.getId(), trendsBean.getU_id(), true));
                mAdapter.notifyItemChanged(0);
                break;
            }
            // Refresh result replaces the whole comment list; a null list leaves the adapter
            // untouched.
            case 1: {
                if (obj == null) {
                    return;
                }
                ArrayList<CommentBean> list = (ArrayList<CommentBean>) obj;
                mAdapter.refresh(list);
                break;
            }
            case 2: {
                ArrayList<CommentBean> list = (ArrayList<CommentBean>) obj;
                if (list.size() == 0) {
                    return;
                }
                // page is advanced only here, after a non-empty page is appended.
                page++;
                mAdapter.loadMore(list);
                break;
            }
            case 8:
                // Tells the caller the trend was deleted before the activity finishes.
                setResult(Activity.RESULT_OK,new Intent().putExtra("action","delete_trend"));
                killMyself();
                break;
            case 7:
                showMessage(getStringById(R.string.success_report));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //判断是否是点亮
        if (requestCode == REQ_VIEW_BIG_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                if (trendsBean.getIs_like() != 2 && !TrendsLikeDao.getInstance().isLike(LoginUserService.getInstance().getId(), trendsBean.getId())) {
                    if (mPresenter != null) {
                        mPresenter.trendsLike(trendsBean.getId(), trendsBean.getU_id(), false, trendsBean.getC_type(), trendsBean.getSubject(), trendsBean.getImgs());
                    }
                }
            } else {
                mAdapter.notifyItemChanged(0);
            }
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int resourceId) {
        return super.getStringById(resourceId);
    }

    @Override
    public void finishRefresh() {
        // refreshLayout is null until initRecyclerView runs, so both finish calls check it.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any voice clip still playing once the screen is no longer visible.
        MediaPlayerHelper.getInstance().stopPlay();
    }

    @Override
    protected void onDestroy() {
        // Hides the keyboard while etComment is still attached, before the base teardown.
        DeviceUtils.hideSoftKeyboard(this, etComment);
        super.onDestroy();
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivLabel = (ImageView) findViewById(R.id.ivLabel);
        ivHead = (ImageView) findViewById(R.id.ivHead);
        ivAvatarFrame = (ImageView) findViewById(R.id.ivAvatarFrame);
        tvNickname = (TextView) findViewById(R.id.tvNickname);
        ivVipTab = (ImageView) findViewById(R.id.ivVipTab);
        tvGroupOld = (TextView) findViewById(R.id.tvGenderOld);
        tvAuth = (TextView) findViewById(R.id.tvAuth);
        tvFollow = (TextView) findViewById(R.id.tvFollow);
        ivMore = (ImageView) findViewById(R.id.ivMore);
        ivMore2 = (ImageView) findViewById(R.id.ivMore2);
        etComment = (TextInputEditText) findViewById(R.id.etComment);
        btnComment = (Button) findViewById(R.id.btnComment);
        cardOffical = (CardView)findViewById(R.id.cardOffical);
        tvGroupName = (TextView) findViewById(R.id.tvGroupName);
        tvCommentHint = (TextView) findViewById(R.id.tv_comment_hint);
        maskView = (FrameLayout) findViewById(R.id.maskView);
        mSVGAImageView = (SVGAImageView) findViewById(R.id.svgaImage);

        // The controller is bound to the SVGA view here; showSVGA and refreshUI(JsonObject) play
        // gift animations through it.
        mSVGAController = new AnimController();
        mSVGAController.onAttachedToWindow(this,mSVGAImageView);

        tvCommentHint.setVisibility(View.GONE);
        ivBack.setOnClickListener(v -> {
            killMyself();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);//有些 view 被点击后需要在对应的方法自行添加埋点
        });
        // The follow icon follows the same gender split as its click handler: accost for male
        // users and chat otherwise.
        if (LoginUserService.getInstance().isMale()) {
            tvFollow.setBackgroundResource(R.drawable.index_ic_accost);
        } else {
            tvFollow.setBackgroundResource(R.drawable.index_ic_chat);
        }

        ivLabel.setVisibility(View.GONE);
        btnComment.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                String comment = etComment.getText().toString();
                // Empty text is ignored, and nothing is sent until the trend has loaded.
                if(TextUtils.isEmpty(comment)){
                    return;
                }
                if (mPresenter != null && trendsBean != null) {
                    // For a reply, the third argument is the replied-to user and that user is also
                    // the recipient. Otherwise the third argument is empty and the trend author is
                    // the recipient.
                    mPresenter.comment( feed_id, comment, mCommentBean == null ? "" : mCommentBean.getUser_id(),
                            mCommentBean == null ? trendsBean.getU_id() : mCommentBean.getUser_id(), trendsBean.getC_type(), trendsBean.getSubject(), trendsBean.getImgs());
                }
            }
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // The hint never shows for replies or before the trend loads.
                if(trendsBean == null || mCommentBean != null){
                    tvCommentHint.setVisibility(View.GONE);
                    return;
                }
                // The hint shows only if the current user is not male, the author's sex is "1",
                // posting is not banned and the trend has no replies yet.
                if (!LoginUserService.getInstance().isMale()
                        && TextUtils.equals(trendsBean.getSex(), "1")
                        && !trendsBean.isBannedPost() && trendsBean.replyCount == 0) {
                    tvCommentHint.setVisibility(View.VISIBLE);
                } else {
                    tvCommentHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                // Closing the keyboard discards the draft and the reply target, so the next
                // comment starts as a top-level one.
                mCommentBean = null;
                if(etComment != null){
                    etComment.setText("");
                }
                tvCommentHint.setVisibility(View.GONE);
            }
        });
    }


    // A non-empty id counts as official only when it is exactly 5 characters and starts with
    // "1000", so "10007" is official and "100071" is not. An empty or null id is checked against
    // the configured official group list instead.
    public static boolean isOfficial(Context context,String conversationId) {
        if(!TextUtils.isEmpty(conversationId)){
            return ((conversationId.length() == 5) && conversationId.startsWith("1000"));
        }else{
            return CommonConfigService.getOfficialGroup(context).contains(conversationId);
        }
    }

    // The gift fragment is created once and reused. It is added into maskView the first time and
    // shown again if hidden. Tapping the mask hides only the mask, so the next call just makes it
    // visible again. An empty user id returns before anything is created.
    protected void showGiftPanelDialog(int type,String id,String nickname,String avatar){
        if (TextUtils.isEmpty(id)) return;
        if(giftFragment == null){
            giftFragment = RouterHelper.getGiftInputFragment(this,true,false,false,type,0,id,nickname,avatar);
        }

        if(giftFragment != null){
            if(!giftFragment.isAdded()){
                // commitAllowingStateLoss lets the transaction run even after the activity state
                // has been saved, at the cost of the change being lost if that state is restored.
                getSupportFragmentManager().beginTransaction().add(R.id.maskView,giftFragment).commitAllowingStateLoss();
                maskView.setOnClickListener(v->{
                    v.setVisibility(View.GONE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);//有些 view 被点击后需要在对应的方法自行添加埋点
                });
            }
            if(giftFragment.isHidden()){
                getSupportFragmentManager().beginTransaction().show(giftFragment).commitAllowingStateLoss();
            }

            maskView.setVisibility(View.VISIBLE);
        }
    }

    // The JSON may carry url, giftSvgaUrl, giftPlayNum and nums; the opt getters give empty
    // strings or 0 for missing keys. Malformed JSON is logged and no animation plays, but the gift
    // count below is still updated.
    @Subscriber(tag = "show_gift_anim")
    public void showSVGA(String json){
        if(mSVGAController != null){
            try {
                JSONObject obj = new JSONObject(json);
                String giftUrl = obj.optString("url");
                String svgaUrl = obj.optString("giftSvgaUrl");
                int giftPlayNum = obj.optInt("giftPlayNum");
                String nums = obj.optString("nums");
                mSVGAController.startGiftAnim(obj.optString("url"), obj.optString("giftSvgaUrl"), obj.optInt("giftPlayNum"), obj.optString("nums"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The gift total on the trend row goes up by one only after the gift panel was opened from
        // this screen.
        if(giftPosition >= 0){
            TrendsBean bean = mAdapter.getTrendsData();
            if(bean != null) {
                bean.setSendGiftTotal(bean.getSendGiftTotal() + 1);
                mAdapter.notifyItemChanged(0);
            }
        }
    }

    @Subscriber(tag = "event_close_great")
    public void refreshUI(int position){
        TrendsBean bean = mAdapter.getTrendsData();
        if(bean != null) {
            bean.setIs_like(2);
            bean.setLikes(bean.getLikes() + 1);

            TrendsLikeDao.getInstance().put(new TrendsLikeEntity(LoginUserService.getInstance().getId(), feed_id, bean.getU_id(), true));
            mAdapter.notifyItemChanged(0);
        }
    }

    @Subscriber(tag = "event_close_great")
    public void refreshUI(JsonObject json){
        // position, svgaUrl and firstUserAvatar must all be present and non-null in the posted
        // object.
        int position = json.get("position").getAsInt();
        String url =json.get("svgaUrl").getAsString();
        String userAvatar =json.get("firstUserAvatar").getAsString();

        TrendsBean bean = mAdapter.getTrendsData();
        if(!TextUtils.isEmpty(url)) {
            // An empty gift image, a play count of 1 and the count label "1" play the SVGA once.
            mSVGAController.startGiftAnim("", url, 1, "1");
        }

        if(bean != null) {
            bean.setFirstUserAvatar(userAvatar);
            bean.setSendGiftTotal(bean.getSendGiftTotal() + 1);

            mAdapter.notifyItemChanged(0);
        }
    }

    @Subscriber(tag = "send_gift_failed")
    public void sendGiftFailed(int code){
        // The failure code is not inspected; every failure opens the free-gold-limit dialog,
        // provided the tip string is non-empty.
        String tips = getString(R.string.error_msg_send_gift_free_gold_limit);
        if(!TextUtils.isEmpty(tips)){
            RouterHelper.jumpFreeGoldLimitDialogActivity(this,tips,"other");
        }
    }
}
