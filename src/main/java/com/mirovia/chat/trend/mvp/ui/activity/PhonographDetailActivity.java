/*
 * Shows one voice post and its comments in a single adapter. Both are loaded through
 * MainPresenter, and every answer arrives in operateSuccess, keyed by the OPERATE_ code sent with
 * the request. initData reads the extras, wires the list, refresh layout, comment box and menu,
 * then calls loadAll. loadAll and the load-more listener share mPage, which only a non-empty page
 * advances. Every change to likes, comments or the post is mirrored into mPhonograph and set as
 * the result through returnPhonograph.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.db.dao.TrendsLikeDao;
import com.mirovia.chat.commonsdk.db.entity.TrendsLikeEntity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.MediaPlayerHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.PhonographBean;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.di.component.DaggerMainComponent;
import com.mirovia.chat.trend.mvp.contract.MainContract;
import com.mirovia.chat.trend.mvp.model.entity.PhonographCommentBean;
import com.mirovia.chat.trend.mvp.presenter.MainPresenter;
import com.mirovia.chat.trend.mvp.ui.adapter.PhonographDetailAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * Detail of a phonograph voice post ("id" extra; "object" may carry the post to show at once):
 * the post with play, like and accost, and its comments, paged, where the viewer replies to the
 * post or to a comment, and deletes own comments (long press). The owner can delete the post.
 * The result (RESULT_OK) gives the list back the post: "action" 1 when it was deleted, 0 when
 * it changed, with the post in "object".
 */
public class PhonographDetailActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Codes handed to the presenter and echoed back to operateSuccess; each must stay distinct,
     * since the switch there chooses the handling by this number alone.
     */
    private static final int OPERATE_DETAIL = 1;
    private static final int OPERATE_COMMENTS_REFRESH = 2;
    private static final int OPERATE_COMMENTS_MORE = 3;
    private static final int OPERATE_LIKE = 4;
    private static final int OPERATE_REPLY = 5;
    private static final int OPERATE_DELETE_COMMENT = 6;
    private static final int OPERATE_DELETE = 7;
    /** The code MainPresenter.accordChatUp reports a successful greeting with. */
    private static final int OPERATE_ACCOST = 11;

    /** Type argument of phonographDelete: 0 a comment, 1 the post. */
    private static final int DELETE_COMMENT = 0;
    private static final int DELETE_PHONOGRAPH = 1;

    /**
     * Comments per page; load-more asks for page mPage + 1 of this size.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Id used by every presenter call; taken from the "id" extra, or from the passed post when
     * that extra is empty.
     */
    private String mPhonographId;
    /**
     * Latest known post; null until it is passed in or the detail answer arrives, and while null,
     * replying, deleting the post and owner checks do nothing.
     */
    private PhonographBean mPhonograph;

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private EditText mEtComment;
    private PhonographDetailAdapter mAdapter;

    /**
     * Last comment page shown; reset to 1 by loadAll and raised only when a load-more page comes
     * back with items, so an empty page is not counted.
     */
    private int mPage = 1;
    /** The comment being answered, or null when the reply goes to the post. */
    private PhonographCommentBean mReplyTo;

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
        return R.layout.activity_phonograph_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getString(R.string.phonograph_detail_title));
        mPhonographId = getIntent().getStringExtra("id");
        Object object = getIntent().getSerializableExtra("object");
        if (object instanceof PhonographBean) {
            mPhonograph = (PhonographBean) object;
            // The extra id wins; the post's own id is only a fallback, so a caller may pass just
            // the object.
            if (TextUtils.isEmpty(mPhonographId)) {
                mPhonographId = mPhonograph.getId();
            }
        }

        mRefreshLayout = findViewById(R.id.refreshLayout);
        mRecyclerView = findViewById(R.id.recyclerView);
        mEtComment = findViewById(R.id.etComment);

        mAdapter = new PhonographDetailAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        // Binding the passed post at once shows it before the detail request answers;
        // OPERATE_DETAIL then replaces it with the server copy.
        if (mPhonograph != null) {
            mAdapter.setPhonograph(mPhonograph);
        }
        mAdapter.setOnItemClickListener(new PhonographDetailAdapter.OnPhonographItemClickListener() {
            @Override
            public void onClickAccost(PhonographBean bean) {
                if (mPresenter != null) {
                    mPresenter.accordChatUp(bean.getUserId(), "phonograph", bean.getId(), bean.getAvarar(), bean.getName());
                }
            }

            @Override
            public void onClickLike(PhonographBean bean) {
                if (mPresenter != null) {
                    // The count is not touched here; it changes only in operateSuccess once the
                    // like succeeds.
                    mPresenter.phonographLike(OPERATE_LIKE, bean.getId());
                }
            }

            @Override
            public void onClickComment(int position, PhonographCommentBean bean) {
                // A null bean stands for the post itself; sendComment then addresses the owner
                // with an empty reply id.
                mReplyTo = bean;
                mEtComment.setHint(bean == null ? getString(R.string.hint_comment) : "@" + bean.getName());
                mEtComment.requestFocus();
                DeviceUtils.showSoftKeyboard(PhonographDetailActivity.this, mEtComment);
            }

            @Override
            public void onClickDeleteComment(int position, PhonographCommentBean bean) {
                // Own comments, and every comment under one's own post, can be deleted.
                boolean mine = LoginUserService.getInstance().isSelf(bean.getUserId());
                // False while the post is unknown, so before the detail loads only the viewer's
                // own comments can be deleted.
                boolean myPost = mPhonograph != null && LoginUserService.getInstance().isSelf(mPhonograph.getUserId());
                if (mine || myPost) {
                    confirm(getString(R.string.trends_more_operate_delete_comment), () -> {
                        if (mPresenter != null) {
                            // operateSuccess reads obj for this code as the Integer adapter index
                            // to remove, which is why the position is sent along.
                            mPresenter.phonographDelete(OPERATE_DELETE_COMMENT, position, DELETE_COMMENT, bean.getId());
                        }
                    });
                }
            }
        });

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Asks for the next page without changing mPage; the counter moves only when
                    // that page arrives with items.
                    mPresenter.phonographComments(OPERATE_COMMENTS_MORE, mPage + 1, PAGE_SIZE, mPhonographId);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads the post as well as the first comment page.
                loadAll();
            }
        });

        findViewById(R.id.btnComment).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                sendComment();
            }
        });
        findViewById(R.id.ivMore).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Owner check against the current post; for anyone else, or while the post is
                // unknown, the tap does nothing.
                if (mPhonograph != null && LoginUserService.getInstance().isSelf(mPhonograph.getUserId())) {
                    confirm(getString(R.string.phonograph_delete_tips), () -> {
                        if (mPresenter != null) {
                            // The position argument has no meaning for the post, so 0 is passed;
                            // success ends the screen with action 1.
                            mPresenter.phonographDelete(OPERATE_DELETE, 0, DELETE_PHONOGRAPH, mPhonographId);
                        }
                    });
                }
            }
        });
        loadAll();
    }

    private void loadAll() {
        // Nothing is requested without an id, e.g. when neither the "id" extra nor the passed post
        // supplied one.
        if (mPresenter == null || TextUtils.isEmpty(mPhonographId)) {
            return;
        }
        // Reset first so a later load-more continues from page 2.
        mPage = 1;
        mPresenter.phonographDetail(OPERATE_DETAIL, mPhonographId);
        // Detail and first page are requested together; each answer has its own case, so they may
        // arrive in either order.
        mPresenter.phonographComments(OPERATE_COMMENTS_REFRESH, 1, PAGE_SIZE, mPhonographId);
    }

    private void sendComment() {
        String content = mEtComment.getText().toString().trim();
        // Emptiness is checked before the post, so blank input is reported even while the post is
        // loading; without the post nothing is sent and the text stays.
        if (TextUtils.isEmpty(content)) {
            showMessage(getString(R.string.content_cannot_empty));
            return;
        }
        if (mPresenter == null || mPhonograph == null) {
            return;
        }
        // Example: replying to a comment by user B sends B's id and that comment's id; replying to
        // the post sends the owner's id and an empty reply id.
        String replyUserId = mReplyTo == null ? mPhonograph.getUserId() : mReplyTo.getUserId();
        String replyId = mReplyTo == null ? "" : mReplyTo.getId();
        mPresenter.phonographReply(OPERATE_REPLY, mPhonographId, replyUserId, content, replyId);
    }

    /**
     * Yes/no popup; onConfirm runs only on the confirm tap, after the popup is dismissed, and
     * cancel just closes it.
     */
    private void confirm(String message, Runnable onConfirm) {
        MessagePopup popup = new MessagePopup(this);
        popup.hideTitleView(true);
        popup.getMessageView().setText(message);
        popup.getCancelView().setText(R.string.btn_cancel);
        popup.getConfirmView().setText(R.string.btn_confirm);
        popup.getCancelView().setOnClickListener(v -> popup.dismiss());
        popup.getConfirmView().setOnClickListener(v -> {
            popup.dismiss();
            onConfirm.run();
        });
        popup.showPopupWindow();
    }

    /** Tells the opening list about the changed post. */
    private void returnPhonograph(int action) {
        // Nothing is set while the post is unknown; each call replaces the previous result, so the
        // list receives the last change made here.
        if (mPhonograph != null) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("action", action).putExtra("object", (java.io.Serializable) mPhonograph));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void operateSuccess(int operateType, Object obj) {
        switch (operateType) {
            case OPERATE_DETAIL:
                if (obj instanceof PhonographBean) {
                    // The server copy replaces the passed one, and the more button is shown only
                    // to the author.
                    mPhonograph = (PhonographBean) obj;
                    mAdapter.setPhonograph(mPhonograph);
                    findViewById(R.id.ivMore).setVisibility(LoginUserService.getInstance().isSelf(mPhonograph.getUserId())
                            ? View.VISIBLE : View.GONE);
                }
                break;
            case OPERATE_COMMENTS_REFRESH:
                // The refresh indicator ends on the comments answer, not on the detail one.
                mRefreshLayout.finishRefresh();
                mAdapter.refresh((List<PhonographCommentBean>) obj);
                break;
            case OPERATE_COMMENTS_MORE: {
                List<PhonographCommentBean> list = (List<PhonographCommentBean>) obj;
                // An empty page marks the end: the layout shows no more data and stops further
                // load-more.
                if (list.isEmpty()) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    // Example: after a refresh mPage is 1; a non-empty page 2 makes it 2, so the
                    // next pull asks for page 3.
                    mPage++;
                    mRefreshLayout.finishLoadMore();
                    mAdapter.loadMore(list);
                }
                break;
            }
            case OPERATE_LIKE:
                if (mPhonograph != null) {
                    // Updated locally instead of reloading: the like flag is set, the count goes
                    // up by one, and the like is stored in TrendsLikeDao for the current user.
                    mPhonograph.setIsLike(2);
                    mPhonograph.setLikes(mPhonograph.getLikes() + 1);
                    TrendsLikeDao.getInstance().put(new TrendsLikeEntity(LoginUserService.getInstance().getId(),
                            mPhonograph.getId(), mPhonograph.getUserId(), true));
                    mAdapter.setPhonograph(mPhonograph);
                    showMessage(getString(R.string.success_like));
                    // Action 0 hands the changed post back so the list can redraw its counts.
                    returnPhonograph(0);
                }
                break;
            case OPERATE_REPLY:
                if (obj instanceof PhonographCommentBean) {
                    // The new comment is inserted without a reload, and the post's comment count
                    // goes up by one to match.
                    mAdapter.addComment((PhonographCommentBean) obj);
                    if (mPhonograph != null) {
                        mPhonograph.setComments(mPhonograph.getComments() + 1);
                        mAdapter.setPhonograph(mPhonograph);
                    }
                    mEtComment.setText("");
                    mEtComment.setHint(R.string.hint_comment);
                    // Clears the reply target so the next comment goes to the post again.
                    mReplyTo = null;
                    DeviceUtils.hideSoftKeyboard(this, mEtComment);
                    returnPhonograph(0);
                }
                break;
            case OPERATE_DELETE_COMMENT:
                mAdapter.deleteComment((Integer) obj);
                // The > 0 check keeps the count from going below zero.
                if (mPhonograph != null && mPhonograph.getComments() > 0) {
                    mPhonograph.setComments(mPhonograph.getComments() - 1);
                    mAdapter.setPhonograph(mPhonograph);
                }
                returnPhonograph(0);
                break;
            case OPERATE_DELETE:
                // Action 1 tells the list to drop the post; the result is set before finish so it
                // is delivered.
                returnPhonograph(1);
                finish();
                break;
            case OPERATE_ACCOST:
                // The greeting is recorded; rebinding turns the button into "private chat".
                mAdapter.notifyItemChanged(0);
                break;
            default:
                break;
        }
    }

    @Override
    public void finishRefresh() {
        // Part of MainContract.View; the null check covers calls that come before initData has
        // bound the layout.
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

    @Override
    protected void onPause() {
        super.onPause();
        // Any playback running in the shared MediaPlayerHelper is stopped on pause, so audio does
        // not go on off screen.
        if (MediaPlayerHelper.getInstance().isPlaying()) {
            MediaPlayerHelper.getInstance().stopPlay();
            // Row 0 holds the post; rebinding it resets its play state.
            mAdapter.notifyItemChanged(0);
        }
    }
}
