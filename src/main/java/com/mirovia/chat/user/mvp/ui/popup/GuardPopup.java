/*
 * Shows a guard prompt that pairs the current user's avatar with another user's, along with a
 * nickname, an HTML message, and confirm and cancel labels set by the caller. The caller fills it
 * through setData and setOnClickListener, which both return the popup so the calls can be chained.
 * Taps on the confirm area and on the cancel text pass the popup to the registered listeners.
 * Neither tap dismisses it here, so closing is left to the listener or an outside tap.
 */
package com.mirovia.chat.user.mvp.ui.popup;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.user.R;

import razerdp.basepopup.BasePopupWindow;

public class GuardPopup extends BasePopupWindow {

    private OnClickListener mConfirmListener;
    private OnClickListener mCancelListener;

    private TextView tvNickname;
    private TextView tvMessage;
    private TextView tvCancel;
    private FrameLayout flConfirm;
    private TextView tvConfirm;
    private ImageView ivOtherAvatar;
    private ImageView ivSelfAvatar;

    public static GuardPopup create(Context context) {
        return new GuardPopup(context);
    }

    public GuardPopup(Context context) {
        super(context);
        setOutSideDismiss(true);

        tvNickname = findViewById(R.id.tvNickname);
        tvMessage = findViewById(R.id.tvMessage);
        tvCancel = findViewById(R.id.tvCancel);
        flConfirm = findViewById(R.id.fl_confirm);
        tvConfirm = findViewById(R.id.tv_confirm);
        ivOtherAvatar = findViewById(R.id.iv_other_avatar);
        ivSelfAvatar = findViewById(R.id.iv_self_avatar);

        // The click target is the fl_confirm frame, not the tv_confirm text inside it. The
        // listener field is read at tap time, so a listener set after construction is used.
        flConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mConfirmListener != null) {
                    mConfirmListener.onClick(GuardPopup.this);
                }
            }
        });

        tvCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mCancelListener != null) {
                    mCancelListener.onClick(GuardPopup.this);
                }
            }
        });

        ivSelfAvatar.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
            }
        });
    }

    /**
     * 设置数据
     */
    public GuardPopup setData(String avatar, String toAvatar, String nickname, String content, String btnContent, String closeContent) {
        if (TextUtils.isEmpty(avatar)) {
            ivSelfAvatar.setImageResource(R.drawable.ic_default_circle);
        } else {
            GlideUtil.loadCircleImage(avatar, ivSelfAvatar);
        }

        // The other avatar uses ic_guard_user_default both when the URL is empty and as the
        // loading placeholder. The self avatar falls back to ic_default_circle and is loaded
        // without a placeholder argument.
        if (TextUtils.isEmpty(toAvatar)) {
            ivOtherAvatar.setImageResource(R.drawable.ic_guard_user_default);
        } else {
            GlideUtil.loadCircleImage(toAvatar, R.drawable.ic_guard_user_default, ivOtherAvatar);
        }

        tvNickname.setText(nickname);
        // content is parsed as HTML, so markup such as bold tags styles the message instead of
        // appearing as literal text.
        tvMessage.setText(Html.fromHtml(content));
        tvConfirm.setText(btnContent);
        tvCancel.setText(closeContent);

        return this;
    }

    /**
     * Replaces both listeners at once; passing null for either one makes that button do nothing.
     */
    public GuardPopup setOnClickListener(OnClickListener confirmListener, OnClickListener cancelListener) {
        mConfirmListener = confirmListener;
        mCancelListener = cancelListener;
        return this;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_guard);
    }

    @FunctionalInterface
    public interface OnClickListener {
        void onClick(GuardPopup popup);
    }
}
