/*
 * Shows a centred red-packet dialog that either counts down and then reveals its opened face, or
 * reveals that face at once. The constructor binds views, fills the gold label and starts a
 * CountDownTimer; when the timer finishes, flip swaps the normal face for the open face and
 * requestRedBag posts the room id to the server. dismiss and onDestroy cancel the timer, so
 * closing early skips both the flip and the claim. The rebate button only forwards the click to
 * the caller's listener.
 */
package com.mirovia.live.mvp.ui.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.utils.OkHttpUtils;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.live.R;

import java.text.MessageFormat;

import razerdp.basepopup.BasePopupWindow;

/**
 * 红包弹窗
 */
public class RedPacketPopup extends BasePopupWindow {
    /**
     * Face shown during the countdown; flip hides it and brings in mViewOpen.
     */
    private View mViewNomal;
    private View mViewOpen;
    private Button mTvRebate;
    private ImageView mIvClose;
    private TextView mTvTimer;
    private TextView mTvGold;
    private ImageView mIvOpen;
    /**
     * Non-null only while a countdown was started; cancelled and cleared when the popup is
     * dismissed or destroyed.
     */
    private CountDownTimer mTimer;
    /**
     * Sent as "roomId" in the claim request; it is assigned after startTimer, which is fine
     * because the timer only finishes asynchronously later.
     */
    private String mRoomId;

    public RedPacketPopup(Context context, String gold, long time, String roomId,
                          View.OnClickListener clickListener) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        // Touches outside the popup do not close it, so it is closed only through the close icon
        // or code calling dismiss.
        setOutSideDismiss(false);

        mViewNomal = findViewById(R.id.include_nomal);
        mViewOpen = findViewById(R.id.include_open);
        mTvRebate = findViewById(R.id.btn_rebate);
        mIvClose = findViewById(R.id.iv_close);
        mTvTimer = findViewById(R.id.tv_timer);
        mTvGold = findViewById(R.id.tv_gold);
        mIvOpen = findViewById(R.id.iv_open);

        // The open face starts hidden; flip makes it visible at the end of the first half of the
        // animation.
        mViewOpen.setVisibility(View.GONE);

        mTvRebate.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (clickListener != null) {
                    clickListener.onClick(mTvRebate);
                }
            }
        });
        // Tapping the open image does not claim anything; it only shakes the timer text sideways:
        // 10 px, three cycles, in 300 ms.
        mIvOpen.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                Animation translateAnimation = new TranslateAnimation(0, 10, 0, 0);
                translateAnimation.setInterpolator(new CycleInterpolator(3));
                translateAnimation.setDuration(300);
                mTvTimer.startAnimation(translateAnimation);
            }
        });
        mIvClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });

        // The amount is drawn at 48sp followed by the gold label at 16sp; an empty gold string
        // leaves the text view empty.
        SpanUtils mSpanUtils = null;
        if (!TextUtils.isEmpty(gold)) {
            mSpanUtils = SpanUtils.with(mTvGold).append(gold).setFontSize(48, true).append(context.getString(R.string.gold)).setFontSize(16, true);
        }
        mTvGold.setText(mSpanUtils != null ? mSpanUtils.create() : null);

        // A positive time in milliseconds starts the countdown; zero or negative flips straight to
        // the open face and sends no claim request.
        if (time > 0) {
            startTimer(time);
        } else {
            flip(mViewNomal, mViewOpen);
        }
        this.mRoomId = roomId;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_redpacket);
    }

    /**
     * Card-flip in two 300 ms linear halves played in sequence: viewOut turns from 0 to -90
     * degrees around Y while shrinking to half size, then viewIn turns from 90 to 0 while growing
     * back to full size.
     */
    private void flip(View viewOut, View viewIn) {
        ObjectAnimator objectAnimatorTop = ObjectAnimator.ofPropertyValuesHolder(viewOut,
                PropertyValuesHolder.ofFloat("rotationY", new float[]{0.0f, -90.0f}),
                PropertyValuesHolder.ofFloat("scaleX", 1.f, .5f),
                PropertyValuesHolder.ofFloat("scaleY", 1.f, .5f));

        ObjectAnimator objectAnimatorBottom = ObjectAnimator.ofPropertyValuesHolder(viewIn,
                PropertyValuesHolder.ofFloat("rotationY", new float[]{90.0f, 0.0f}),
                PropertyValuesHolder.ofFloat("scaleX", .5f, 1.f),
                PropertyValuesHolder.ofFloat("scaleY", .5f, 1.f));

        objectAnimatorTop.setInterpolator(new LinearInterpolator());
        objectAnimatorBottom.setInterpolator(new LinearInterpolator());
        objectAnimatorTop.setDuration(300);
        objectAnimatorBottom.setDuration(300);

        objectAnimatorTop.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Visibility switches only after the outgoing half ends, so the incoming view
                // appears edge-on, already at 90 degrees. viewOut's scale is reset so it is full
                // size if shown again.
                viewOut.setVisibility(View.INVISIBLE);
                viewIn.setVisibility(View.VISIBLE);
                viewOut.setScaleX(1);
                viewOut.setScaleY(1);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(objectAnimatorTop).before(objectAnimatorBottom);
        animatorSet.start();
    }

    private void startTimer(long time) {
        mTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, e.g. 125000 ms gives 125, shown as mins 2 and seconds 5,
                // that is "02:05". A tick under one second left is not shown.
                long time = millisUntilFinished / 1000;
                if (time > 0) {
                    int mins = (int) (time / 60);
                    int seconds = (int) (time % 60);

                    StringBuilder sb = new StringBuilder();
                    // Seconds below ten get a leading zero; the minutes always get a leading "0".
                    if (seconds < 10) {
                        sb.append("0").append(mins).append(":").append("0").append(seconds);
                    } else {
                        sb.append("0").append(mins).append(":").append(seconds);
                    }
                    mTvTimer.setText(MessageFormat.format(getContext().getString(R.string.timer_tips), sb.toString()));
                }
            }

            @Override
            public void onFinish() {
                flip(mViewNomal, mViewOpen);
                requestRedBag();
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = null;
    }

    /**
     * Cancelling after super.dismiss stops any pending onFinish, so no flip or claim request
     * happens once the popup is closed.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = null;
    }

    /**
     * Posts {"roomId": mRoomId} as JSON. A success toast appears whenever the response callback
     * fires, whatever the body holds; failures are ignored silently.
     */
    public void requestRedBag() {
        String url = ConfigConstants.BASE_URL + "/spring/chat-room/vp/receive_stay_red_package";
        JsonObject json = new JsonObject();
        json.addProperty("roomId", mRoomId);
        OkHttpUtils.getInstance().postData(url, json.toString(), new OkHttpUtils.CallBackData() {
            @Override
            public void onResponse(String url, String result) {
                ToastUtils.showShort("红包领取成功~");
            }

            @Override
            public void onFail(String err) {
            }
        });
    }
}
