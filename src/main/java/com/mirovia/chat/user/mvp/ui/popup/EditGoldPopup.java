/*
 * Plays a short centered reward animation and then closes itself. The animated image loads at
 * once, the amount text becomes visible and fades in after 1000 ms, and a second timer dismisses
 * the popup at 3015 ms. Outside taps do not close it; the timer does.
 */
package com.mirovia.chat.user.mvp.ui.popup;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.user.R;

import razerdp.basepopup.BasePopupWindow;

public class EditGoldPopup extends BasePopupWindow {

    private final ImageView mIvGold;
    private final TextView mTvGold;
    private ObjectAnimator objectAnimator;

    public EditGoldPopup(Context context, String num, String unit) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        mIvGold = findViewById(R.id.iv_gold);
        mTvGold = findViewById(R.id.tv_gold);
        GlideUtil.loadDynamicImage(mIvGold, R.drawable.ic_user_edit_complete);
        // The amount is styled at 22 sp and the unit at 18 sp, each with its own foreground color.
        SpanUtils.with(mTvGold)
                .append(num)
                .setFontSize(22, true)
                .setForegroundColor(Color.parseColor("#FFFEC068"))
                .append(unit)
                .setFontSize(18, true)
                .setForegroundColor(Color.parseColor("#FF404759"))
                .create();

        mTvGold.postDelayed(() -> {
            mTvGold.setVisibility(View.VISIBLE);
            objectAnimator = ObjectAnimator.ofFloat(mTvGold, "alpha", 0.1f, 1);
            objectAnimator.setDuration(2500);
            // A repeat count of 1 means two 2500 ms passes, 5000 ms in all, starting at 1000 ms.
            // The dismiss timer at 3015 ms cancels it about 2015 ms into the first pass, so the
            // repeat does not play.
            objectAnimator.setRepeatCount(1);
            objectAnimator.start();
        },1000);

        mIvGold.postDelayed(() -> {
            // The animator is null if the fade runnable has not run yet.
            if (objectAnimator != null) {
                objectAnimator.cancel();
            }
            dismiss();
        },3015);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_edit_gold);
    }
}
