/*
 * Overlays a rounded close button on an activity's content view. Tapping it shows a non-cancelable
 * dialog whose three buttons either open recharge and finish the activity, just dismiss, or finish
 * the activity. Each instance listens on the default EventBus from construction. A close_video_ad
 * string event hides the button and stops listening, and the button leaving its window also stops
 * listening. isAdPage separately checks an activity's simple class name against four fixed names.
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jess.arms.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdActivityUtils {
    /**
     * Built on the first tap and reused, so later taps re-show the same dialog with the same
     * listeners.
     */
    private Dialog mDialog;
    /**
     * Stays null until the posted setup in addViewToContent runs, which is why onEvent checks it.
     */
    private TextView textView;
    public static final String CODE_VIDEO_AD = "close_video_ad";

    /**
     * Registers itself on the default EventBus once per instance. It is unregistered when the
     * close-video event arrives or when the close button leaves its window.
     */
    public AdActivityUtils() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void addViewToContent(final Activity at) {
        // With a null activity nothing is added, yet the instance stays registered until the close
        // event arrives.
        if (at == null) return;
        // Posting to the decor view defers the setup to a later turn of the main thread's queue
        // instead of running it inside the caller.
        at.getWindow().getDecorView().post(() -> {
            FrameLayout amContent = at.findViewById(android.R.id.content);
            textView = new TextView(at);
            // The button is 60 by 30 dp, pinned to the end edge 90 dp below the top and 30 dp in
            // from the side.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) DeviceUtils.dpToPixel(at, 60), (int) DeviceUtils.dpToPixel(at, 30));
            layoutParams.gravity = Gravity.END;
            layoutParams.topMargin = (int) DeviceUtils.dpToPixel(at, 90);
            layoutParams.rightMargin = (int) DeviceUtils.dpToPixel(at, 30);
            textView.setText("关闭");
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setLayoutParams(layoutParams);
            GradientDrawable gd = new GradientDrawable();
            // ARGB with alpha 0x80, so the fill is black at about half opacity and the 1 dp stroke
            // below is half-opaque white.
            gd.setColor(Color.parseColor("#80000000"));
            gd.setCornerRadius(DeviceUtils.dpToPixel(at, 30));
            gd.setStroke((int) DeviceUtils.dpToPixel(at, 1), Color.parseColor("#80FFFFFF"));
            textView.setBackground(gd);
            textView.setOnClickListener(view -> {
                showDialog(at);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // Only detachment matters: once the button leaves its window the instance unregisters
            // and stops receiving events.
            textView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (EventBus.getDefault().isRegistered(AdActivityUtils.this)) {
                        EventBus.getDefault().unregister(AdActivityUtils.this);
                    }
                }
            });
            amContent.addView(textView);
        });
    }

    private void showDialog(final Activity at) {
        if (mDialog == null) {
            View view = LayoutInflater.from(at).inflate(R.layout.dialog_close_ad, null);
            Button btnRecharge = view.findViewById(R.id.btn_recharge);
            Button btnVideo = view.findViewById(R.id.btn_video);
            TextView tvGiveUp = view.findViewById(R.id.tv_giveup);
            btnRecharge.setOnClickListener(view1 -> {
                if (mDialog != null) mDialog.dismiss();
                at.startActivity(new Intent("com.benfu.recharge"));
                at.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            });
            btnVideo.setOnClickListener(view1 -> {
                if (mDialog != null) mDialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            });
            tvGiveUp.setOnClickListener(view1 -> {
                if (mDialog != null) mDialog.dismiss();
                at.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
            });
            mDialog = new Dialog(at);
            mDialog.setContentView(view);
            // Back presses and outside touches cannot close the dialog; only its three buttons
            // dismiss it.
            mDialog.setCancelable(false);
            mDialog.setCanceledOnTouchOutside(false);
        }
        // Window size and background are reapplied after each show: width fixed at 270 dp, height
        // wrapping content, and decor padding zeroed.
        mDialog.show();
        Window dialogWindow = mDialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = (int) DeviceUtils.dpToPixel(at, 270);
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawable(ContextCompat.getDrawable(at, R.drawable.shape_dialog_close_bg));
    }

    /**
     * MAIN mode delivers on the main thread, which the view change below needs; any other string
     * event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String event) {
        if (CODE_VIDEO_AD.equals(event)) {
            EventBus.getDefault().unregister(this);
            if (textView != null) {
                textView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Matches on simple class name only, so the package is ignored and a subclass with another
     * name returns false; at must not be null.
     */
    public static boolean isAdPage(Activity at) {
        if (at.getClass().getSimpleName().equals("RewardvideoPortraitADActivity") ||
                at.getClass().getSimpleName().equals("PortraitADActivity") ||
                at.getClass().getSimpleName().equals("KsRewardVideoActivity") ||
                at.getClass().getSimpleName().equals("Stub_Standard_Portrait_Activity")) {
            return true;
        } else {
            return false;
        }

    }
}
