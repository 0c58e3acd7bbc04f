/*
 * Shows the state of one airdrop message and lets the user try to grab it. updateView fills in the
 * avatar and sender name, picks an SVGA animation from the airdrop type and whether grabAt has
 * passed, wires the grab button, and counts down to grabAt. Every decode goes through the shared
 * parseCompletion callback, which plays whatever animation it receives. grabSuccess stops the
 * countdown, plays a one-shot opening animation and dismisses when it ends. The mTimer field is
 * shared by updateView, grabSuccess and onDismiss, and a listener must be set before the close
 * icon or grab button is tapped, because both call it without a null check.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.thirty.svga.SVGAParserUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.text.MessageFormat;

import razerdp.basepopup.BasePopupWindow;

/**
 * <pre>
 *     @describe  空投
 * </pre>
 */
public class AirdropStatePopup extends BasePopupWindow {
    private ImageView mIvClose;
    private Button mBtGetAirdrop;
    private ImageView mIvGroupAirdrop;
    private TextView mTvSendAirdropName;
    private SVGAImageView mSVGImage;
    private CountDownTimer mTimer;
    /**
     * Set through setOnCallAirdropListener; it is read only inside click handlers, so it only has
     * to be set before the first tap.
     */
    private OnCreateAirdropStateListener mOnClickListener;

    public AirdropStatePopup(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        mIvClose = findViewById(R.id.iv_close);
        mBtGetAirdrop = findViewById(R.id.bt_get_airdrop);
        mIvGroupAirdrop = findViewById(R.id.iv_group_airdrop);
        mTvSendAirdropName = findViewById(R.id.tv_send_airdrop_name);
        mSVGImage = findViewById(R.id.svgaImage);
        // Closing only notifies the listener and does not dismiss, so the listener decides whether
        // the popup goes away.
        mIvClose.setOnClickListener(v -> {
            mOnClickListener.onClickClose();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_airdrop_state);
    }

    /**
     * Locks the button once the airdrop has been fully taken, replacing any countdown or
     * requirement text.
     */
    public void grabAllGift() {
        mBtGetAirdrop.setEnabled(false);
        mBtGetAirdrop.setText(R.string.airdrop_grab_all);
    }

    public void grabSuccess(CustomMsgAirdropData customMsgAirdropData) {
        mBtGetAirdrop.setEnabled(false);
        // The looping animation and the countdown stop first, so neither the old animation nor a
        // later tick overwrites the success state.
        mSVGImage.stopAnimation(true);
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Loops and callback are set before decoding, so when parseCompletion starts the opening
        // animation it plays once and onFinished dismisses the popup.
        mSVGImage.setLoops(1);
        mSVGImage.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                dismiss();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });
        String OpenFlashSvgUrl = "";
        // TextUtils.equals tolerates a null type; "1" selects the luxury asset, and anything else,
        // including null, selects the super asset.
        if (TextUtils.equals(customMsgAirdropData.getType(), "1")) {
            OpenFlashSvgUrl = "https://cdn.chatapp.example/gift/drop/open_flash-luxury.svga";
        } else {
            OpenFlashSvgUrl = "https://cdn.chatapp.example/gift/drop/open_flash-super.svga";
        }
        SVGAParserUtils.getInstance().decodeFromUrl(OpenFlashSvgUrl, parseCompletion);
    }

    public void updateView(CustomMsgAirdropData customMsgAirdropData) {
        // Undoes what grabSuccess may have left behind (a single loop and a callback that
        // dismisses), so a reused popup does not close after its first animation.
        mSVGImage.setLoops(0);
        mSVGImage.setCallback(null);
        mBtGetAirdrop.setEnabled(true);
        GlideUtil.loadRoundImage(customMsgAirdropData.getSendAvatarUrl(), mIvGroupAirdrop, ArmsUtils.dip2px(getContext(), 8));
        // Unlike the TextUtils.equals checks below, this call throws if the type is null, so
        // callers must supply a type.
        if (customMsgAirdropData.getType().equals("1")) {
            mTvSendAirdropName.setText(customMsgAirdropData.getSenderName() + "的空投");
        } else {
            mTvSendAirdropName.setText(customMsgAirdropData.getSenderName() + "的空投");
        }
        String svgaUrl = "";

        // Four assets are possible: type "1" or other, crossed with now at or past grabAt (smoke)
        // or before it (countdown).
        if (TextUtils.equals(customMsgAirdropData.getType(), "1")) {
            if (System.currentTimeMillis() >= customMsgAirdropData.getGrabAt()) {
                svgaUrl = "https://cdn.chatapp.example/gift/drop/popup-luxury-smoke.svga";
            } else {
                svgaUrl = "https://cdn.chatapp.example/gift/drop/popup-luxury-countdown.svga";
            }
        } else {
            if (System.currentTimeMillis() >= customMsgAirdropData.getGrabAt()) {
                svgaUrl = "https://cdn.chatapp.example/gift/drop/popup-super-smoke.svga";
            } else {
                svgaUrl = "https://cdn.chatapp.example/gift/drop/popup-super-countdown.svga";
            }
        }
        SVGAParserUtils.getInstance().decodeFromUrl(svgaUrl, parseCompletion);
        mBtGetAirdrop.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Opening is allowed from 10 seconds before grabAt onward, including any time
                // after it (negative values). For example, 25 s before gives 25000 > 10000 and
                // shows a toast, while 8 s before calls onClickOpenAirdrop.
                long mSecond = customMsgAirdropData.getGrabAt() - System.currentTimeMillis();
                if (mSecond <= 10000) {
                    mOnClickListener.onClickOpenAirdrop(customMsgAirdropData);
                } else {
                    ToastUtil.toastShortMessage(getContext().getString(R.string.airdrop_in_the_sky));
                }
            }
        });

        mIvGroupAirdrop.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpUserDetailsActivity(getContext(), customMsgAirdropData.getSenderId(), customMsgAirdropData.getSendAvatarUrl(), "", "airDropStatus");
            }
        });

        // A positive remainder starts a one-second countdown that ends at grabAt; otherwise the
        // requirement text is set straight away.
        long timeLeft = customMsgAirdropData.getGrabAt() - System.currentTimeMillis();
        if (timeLeft > 0) {
            //开启倒计时
            mTimer = new CountDownTimer(timeLeft, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (null == mBtGetAirdrop && null != getContext()) {
                        return;
                    }
                    // Example: 125000 ms gives second 125, minute 2 and seconds 5, so "02:05" is
                    // shown. Minutes are not capped, so 3700 s shows "61:40". In the last 10
                    // seconds the will-arrive text replaces the clock.
                    long second = millisUntilFinished / 1000;
                    long minute = second / 60;
                    long seconds = second % 60;
                    if (millisUntilFinished <= 10000 && millisUntilFinished > 0) {
                        mBtGetAirdrop.setText(R.string.airdrop_will_arrive);
                    } else {
                        String timeFormat = (minute < 10 ? "0" + minute : String.valueOf(minute)) + ":" + (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
                        if (getContext() != null && mBtGetAirdrop != null) {
                            mBtGetAirdrop.setText(MessageFormat.format(getContext().getString(R.string.airdrop_ontime_will_grab), timeFormat));
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, the popup switches to the looping smoke animation
                    // and the grab requirement text, matching the state that updateView picks once
                    // grabAt has passed.
                    String svgaUrl = "";
                    if (TextUtils.equals(customMsgAirdropData.getType(), "1")) {
                        svgaUrl = "https://cdn.chatapp.example/gift/drop/popup-luxury-smoke.svga";
                    } else {
                        svgaUrl = "https://cdn.chatapp.example/gift/drop/popup-super-smoke.svga";
                    }
                    mSVGImage.stopAnimation(true);
                    setBtnGrabText(customMsgAirdropData);
                    SVGAParserUtils.getInstance().decodeFromUrl(svgaUrl, parseCompletion);
                }
            };
            mTimer.start();
        } else {
            setBtnGrabText(customMsgAirdropData);
        }
    }

    /**
     * Chooses the label from realVerify ("0" or "1") crossed with sex ("0", "1" or "2"), using six
     * string resources. Any other combination leaves the current text unchanged, and a null field
     * throws.
     */
    private void setBtnGrabText(CustomMsgAirdropData customMsgAirdropData) {
        if (customMsgAirdropData.getRealVerify().equals("0")) {
            if (customMsgAirdropData.getSex().equals("0")) {
                mBtGetAirdrop.setText(R.string.airdrop_grab);
            } else if (customMsgAirdropData.getSex().equals("1")) {
                mBtGetAirdrop.setText(R.string.airdrop_type_only_man);
            } else if (customMsgAirdropData.getSex().equals("2")) {
                mBtGetAirdrop.setText(R.string.airdrop_type_only_woman);
            }
        } else if (customMsgAirdropData.getRealVerify().equals("1")) {
            if (customMsgAirdropData.getSex().equals("0")) {
                mBtGetAirdrop.setText(R.string.airdrop_type_only_real);
            } else if (customMsgAirdropData.getSex().equals("1")) {
                mBtGetAirdrop.setText(R.string.airdrop_type_only_real_man);
            } else if (customMsgAirdropData.getSex().equals("2")) {
                mBtGetAirdrop.setText(R.string.airdrop_type_only_real_woman);
            }
        }
    }

    /**
     * Shared by every decode in this popup, so the decode that completes last decides the
     * animation shown. On error nothing happens and the previous drawable stays.
     */
    SVGAParser.ParseCompletion parseCompletion = new SVGAParser.ParseCompletion() {
        @Override
        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
            SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
            mSVGImage.setImageDrawable(drawable);
            mSVGImage.startAnimation();
        }

        @Override
        public void onError() {

        }
    };

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Cancelling here stops ticks and onFinish from updating views after the popup is closed.
        // Nulling the field keeps grabSuccess from cancelling the timer a second time.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

    }

    public void setOnCallAirdropListener(OnCreateAirdropStateListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * onClickClose is fired by the close icon. onClickOpenAirdrop is fired by the grab button only
     * inside the 10-second window.
     */
    public interface OnCreateAirdropStateListener {
        void onClickClose();

        void onClickOpenAirdrop(CustomMsgAirdropData customMsgAirdropData);
    }
}
