/*
 * Chainable popup for a ranking contest, showing a nickname, an HTML message and confirm, leave
 * and cancel-guard buttons. Each setter returns the popup so calls can be chained after create.
 * The constructor wires each button and the self avatar to forward clicks, with the popup itself,
 * to a RankingViePopup.OnClickListener stored by the matching setOn method. setOnClickListener
 * instead swaps in raw OnSingleClickListener handlers, which bypass those stored listeners.
 * setOnLeaveClick and setOnCancelGuard each show one of the leave and cancel-guard buttons and
 * hide the other.
 */
package com.mirovia.chat.user.mvp.ui.popup;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.user.R;

import razerdp.basepopup.BasePopupWindow;

public class RankingViePopup extends BasePopupWindow {

    /**
     * Same as calling the constructor; it exists so a chain can start from a static call.
     */
    public static RankingViePopup create(Context context) {
        return new RankingViePopup(context);
    }

    /**
     * Each listener stays null until its setter runs, and a click on an unset button does nothing.
     */
    private RankingViePopup.OnClickListener mConfirmListener;
    private RankingViePopup.OnClickListener mLeaveListener;
    private RankingViePopup.OnClickListener mCancelGuardListener;
    private RankingViePopup.OnClickListener onAvatarGuardListener;

    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvCancel;
    private FrameLayout flConfirm;
    private TextView tvConfirm;
    private ImageView ivSelfAvatar;

    private ImageView ivOtherAvatar;
    private FrameLayout flCancelGuard;
    private TextView mTvCancelGuard;
    private TextView vieRankingFirst;


    public RankingViePopup(Context context) {
        super(context);
        tvTitle = (TextView) findViewById(R.id.tvNickname);
        tvMessage = (TextView) findViewById(R.id.tvMessage);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        flConfirm = (FrameLayout) findViewById(R.id.fl_confirm);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        ivOtherAvatar = (ImageView) findViewById(R.id.iv_other_avatar);
        ivSelfAvatar = (ImageView) findViewById(R.id.iv_self_avatar);
        flCancelGuard = (FrameLayout) findViewById(R.id.fl_cancel_guard);
        vieRankingFirst = findViewById(R.id.tv_vie_ranking);
        mTvCancelGuard = findViewById(R.id.tv_cancel_guard);

        // Clicks read the field at click time, so a listener set after construction still takes
        // effect.
        flConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mConfirmListener != null) {
                    mConfirmListener.onClick(RankingViePopup.this);
                }
            }
        });

        tvCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mLeaveListener != null) {
                    mLeaveListener.onClick(RankingViePopup.this);
                }
            }
        });

        flCancelGuard.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mCancelGuardListener != null) {
                    mCancelGuardListener.onClick(RankingViePopup.this);
                }
            }
        });

        // The self avatar is the only avatar given a click handler here.
        ivSelfAvatar.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (onAvatarGuardListener != null) {
                    onAvatarGuardListener.onClick(RankingViePopup.this);
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_ranking_vie);
    }

    public RankingViePopup setNickname(String nickname) {
        tvTitle.setText(nickname);
        return this;
    }

    public RankingViePopup setMessage(String message) {
        // The message is parsed as HTML, so tags render as styling instead of appearing as literal
        // text.
        tvMessage.setText(Html.fromHtml(message));
        return this;
    }

    /**
     * The flags map in order to confirm, leave and cancel-guard; false uses GONE, so the hidden
     * view takes no space.
     */
    public RankingViePopup setShowHide(boolean show, boolean show2, boolean show3) {
        flConfirm.setVisibility(show ? View.VISIBLE : View.GONE);
        tvCancel.setVisibility(show2 ? View.VISIBLE : View.GONE);
        flCancelGuard.setVisibility(show3 ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Replaces the forwarding handlers set in the constructor for these three views, so listeners
     * stored by setOnConfirmClick, setOnLeaveClick and setOnCancelGuard no longer fire. The avatar
     * handler is untouched.
     */
    public RankingViePopup setOnClickListener(OnSingleClickListener clickListener, OnSingleClickListener clickListener2, OnSingleClickListener clickListener3) {
        flConfirm.setOnClickListener(clickListener);
        tvCancel.setOnClickListener(clickListener2);
        flCancelGuard.setOnClickListener(clickListener3);
        return this;
    }

    /**
     * Makes the confirm button visible even if setShowHide hid it earlier.
     */
    public RankingViePopup setOnConfirmClick(String confirmText, RankingViePopup.OnClickListener confirmListener) {
        tvConfirm.setText(confirmText);
        this.mConfirmListener = confirmListener;
        flConfirm.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Shows leave and hides cancel-guard. setOnCancelGuard does the reverse, so whichever runs
     * last decides which button shows.
     */
    public RankingViePopup setOnLeaveClick(RankingViePopup.OnClickListener leaveListener) {
        this.mLeaveListener = leaveListener;
        tvCancel.setVisibility(View.VISIBLE);
        flCancelGuard.setVisibility(View.GONE);
        return this;
    }

    public RankingViePopup setOnCancelGuard(String cancelText, RankingViePopup.OnClickListener cancelGuardListener) {
        this.mCancelGuardListener = cancelGuardListener;
        mTvCancelGuard.setText(cancelText);
        tvCancel.setVisibility(View.GONE);
        flCancelGuard.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Changes no visibility; it only sets what a self-avatar tap triggers.
     */
    public RankingViePopup setOnAvatarGuard(RankingViePopup.OnClickListener avatarGuardListener) {
        this.onAvatarGuardListener = avatarGuardListener;
        return this;
    }

    /**
     * Having one method lets callers pass a lambda that receives the popup, e.g. to dismiss it.
     */
    @FunctionalInterface
    public interface OnClickListener {
        void onClick(RankingViePopup popup);
    }
}
