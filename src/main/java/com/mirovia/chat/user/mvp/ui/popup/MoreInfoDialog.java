/*
 * Builds the more-actions menu for a user profile, choosing which rows appear and what they say
 * from the profile bean, the logged-in user and two flags. Each tappable row gets a listener from
 * createListener. That listener passes the tapped TextView to the caller's single clickListener
 * and then dismisses, so the caller tells rows apart by view. Follow, block and free-video-call
 * are set visible or gone in both branches, while the mute row is only ever made visible here.
 */
package com.mirovia.chat.user.mvp.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.UserDetailsInfoBean;
import com.mirovia.chat.user.R;

import razerdp.basepopup.BasePopupWindow;

public class MoreInfoDialog extends BasePopupWindow {

    private TextView mTvMute;
    private TextView mTvFollow;
    private TextView mTvVideoCallFree;
    private TextView mTvReport;
    private TextView mTvRecommend;
    private TextView mTvPullBlack;
    private View mViewFollow;
    private View mViewVideoCallFree;
    private View mViewRecommend;
    private View mViewMute;
    private View mViewReport;

    public MoreInfoDialog(Context context, boolean isCanForbidden, boolean isCanFreeVideoCall, UserDetailsInfoBean userDetailsInfoBean, final View.OnClickListener clickListener) {
        super(context);
        mTvMute = findViewById(R.id.tv_mute);
        mTvFollow = findViewById(R.id.tv_follow);
        mTvVideoCallFree = findViewById(R.id.tv_video_call_free);
        mTvReport = findViewById(R.id.tv_report);
        mTvRecommend = findViewById(R.id.tv_recommend);
        mTvPullBlack = findViewById(R.id.tv_pull_black);

        mViewFollow = findViewById(R.id.view_follow);
        mViewVideoCallFree = findViewById(R.id.view_video_call_free);
        mViewRecommend = findViewById(R.id.view_recommend);
        mViewMute = findViewById(R.id.view_mute);
        mViewReport = findViewById(R.id.view_report);

        // Mute is not wired here; it gets a listener only in the mute checks below, so it has no
        // click handling in this code when neither condition holds.
        mTvFollow.setOnClickListener(createListener(mTvFollow, clickListener));
        mTvVideoCallFree.setOnClickListener(createListener(mTvVideoCallFree, clickListener));
        mTvReport.setOnClickListener(createListener(mTvReport, clickListener));
        mTvRecommend.setOnClickListener(createListener(mTvRecommend, clickListener));
        mTvPullBlack.setOnClickListener(createListener(mTvPullBlack, clickListener));

        // The free-video-call row and its divider view are hidden when the logged-in user is male
        // and shown otherwise.
        if (LoginUserService.getInstance().isMale()) {
            mTvVideoCallFree.setVisibility(View.GONE);
            mViewVideoCallFree.setVisibility(View.GONE);
        } else {
            mTvVideoCallFree.setVisibility(View.VISIBLE);
            mViewVideoCallFree.setVisibility(View.VISIBLE);
        }
        mTvVideoCallFree.setText(isCanFreeVideoCall ? R.string.cancel_free_video_call : R.string.open_free_video_call);

        // An is_follows value of 2 shows the unfollow label; any other value shows follow.
        if (userDetailsInfoBean.getIs_follows() == 2) {
            mTvFollow.setText(context.getString(R.string.chat_user_more_cancel_follow));
        } else {
            mTvFollow.setText(context.getString(R.string.follow));
        }
        // On the user's own profile, follow and block are hidden. The bean's getId() must be
        // non-null for this equals call.
        if (userDetailsInfoBean.getId().equals(LoginUserService.getInstance().getId())){
            mTvFollow.setVisibility(View.GONE);
            mTvPullBlack.setVisibility(View.GONE);
            mViewFollow.setVisibility(View.GONE);
        }else {
            mTvFollow.setVisibility(View.VISIBLE);
            mTvPullBlack.setVisibility(View.VISIBLE);
            mViewFollow.setVisibility(View.VISIBLE);
        }
        // Mute is shown with a click listener when the user can be banned, or for the group owner
        // or when isCanForbidden is set.
        if (userDetailsInfoBean.isCanBanned()) {
            mTvMute.setVisibility(View.VISIBLE);
            mViewMute.setVisibility(View.VISIBLE);
            mTvMute.setOnClickListener(createListener(mTvMute, clickListener));
        } else if (userDetailsInfoBean.getGroup_info() != null && TextUtils.equals(userDetailsInfoBean.getGroup_info().getOwner_Account(), LoginUserService.getInstance().getId()) || isCanForbidden) {
            mTvMute.setVisibility(View.VISIBLE);
            mViewMute.setVisibility(View.VISIBLE);
            mTvMute.setOnClickListener(createListener(mTvMute, clickListener));
        }

        // An isBlack value of 1 shows the unblock label; any other value shows block.
        mTvPullBlack.setText(context.getString(userDetailsInfoBean.getIsBlack() == 1 ? R.string.chat_user_more_black_user_cancel : R.string.chat_user_more_black_user));
    }

    /**
     * Each listener captures its own view, so the one shared caller callback receives the exact
     * row that was tapped. A null clickListener still lets the tap dismiss the popup.
     */
    public OnSingleClickListener createListener(View view, View.OnClickListener clickListener) {
        return new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                dismiss();
            }
        };
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_user_more_info);
    }
}
