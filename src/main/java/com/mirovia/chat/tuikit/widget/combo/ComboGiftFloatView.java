/*
 * Shows a floating gift button that, during a combo, swaps to a combo button with a countdown
 * progress bar, a pulsing "xN" counter and the gift, airdrop or red-packet icon. The view
 * registers itself with the shared ComboGiftHelper when it is built. The helper's timer then
 * drives onShowComboView, onCombo, onTick and onFinish here. Taps on the combo button raise the
 * helper's count and go to the OnComboClickListener with either the gift data or the type and
 * params. mType, mGiftData and mParams are set by setComboGiftData or onShowComboView(int,
 * JsonObject) and reset by hideCombo when the countdown ends.
 */
package com.mirovia.chat.tuikit.widget.combo;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.QMUIProgressBar;
import com.mirovia.chat.message.R;
import com.mirovia.chat.tuikit.widget.StrokeTextView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

import java.text.MessageFormat;

public class ComboGiftFloatView extends FrameLayout implements OnComboTimerListener{
    public static final int TYPE_GIFT = 0; // 礼物
    public static final int TYPE_AIRDROP = 1; // 空投
    public static final int TYPE_RED_PACKET = 2; // 红包
    private CustomMsgGiftData mGiftData; // 礼物数据实体类
    private int mType = TYPE_GIFT; //浮层布局的类型 默认为礼物
     /**
      * Read only when mType is not TYPE_GIFT, and passed unchanged to onComboClick(int,
      * JsonObject).
      */
     private JsonObject mParams; // 浮层布局的参数
    private ImageView mIvGiftFloat; // 礼物浮层
    private ImageView mIvGift; //连击时的礼物图标
    private ConstraintLayout mGiftComboLayout; // 连击布局
    private QMUIProgressBar mProgressBar; // 进度条
    private StrokeTextView mTvComboTips, mTvComboCount; //连击提示语 连击数量
    private static final long ANIM_DURATION = 200; //动画时长
    private ScaleAnimation mScaleAnim;
    private OnComboClickListener mOnComboClickListener;

    public ComboGiftFloatView(Context context) {
        super(context);
        initView(context);
        initListener();
    }

    private void initView(Context context) {
        inflate(context, R.layout.chat_float_gift_combo, this);

        mIvGiftFloat = findViewById(R.id.ivGiftFloat);
        mGiftComboLayout = findViewById(R.id.giftComboButtonLayout);
        mProgressBar = findViewById(R.id.progressBar);
        mIvGift = findViewById(R.id.ivGift);
        mTvComboTips = findViewById(R.id.tvComboTips);
        mTvComboCount = findViewById(R.id.tvComboCount);

        // With a maximum of MAX_TIME (2000), the elapsed milliseconds computed in onTick map one
        // to one onto progress.
        mProgressBar.setMaxValue((int) ComboGiftHelper.MAX_TIME);
        mGiftComboLayout.setVisibility(View.GONE);

        setLayoutTransition(new LayoutTransition());

        //初始化动画
        mScaleAnim = new ScaleAnimation(1f, 1.6f, 1f, 1.6f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        mScaleAnim.setInterpolator(new AccelerateInterpolator());
        mScaleAnim.setDuration(ANIM_DURATION);
        mScaleAnim.setFillAfter(false);
    }

    public void setIvGiftImageRes(int res){
        mIvGiftFloat.setImageResource(res);
    }

    private void initListener(){
        ComboGiftHelper.getInstance().addComboTimerListener(this);
        // A tap on the idle icon only calls onClick; it starts no combo and does not touch the
        // count.
        mIvGiftFloat.setOnClickListener(view -> {
            if (mOnComboClickListener != null) {
                mOnComboClickListener.onClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        mGiftComboLayout.setOnClickListener(view -> {
            // The helper's count goes up before the listener runs, so a getComboCount read inside
            // the listener already includes this tap.
            ComboGiftHelper.getInstance().addComboCount();

            // Gift combos pass mGiftData, which is null after hideCombo until setComboGiftData
            // runs again. Any other type passes mType and mParams.
            if(mType == TYPE_GIFT){
                if (mOnComboClickListener != null) {
                    mOnComboClickListener.onComboClick(mGiftData);
                }
            }else{
                if (mOnComboClickListener != null) {
                    mOnComboClickListener.onComboClick(mType, mParams);
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Swaps the idle icon for the combo layout, re-enables the layout because hideCombo disabled
     * it, and starts the bar at empty. The gift image is loaded only when mGiftData is set;
     * airdrop and red-packet icons are picked in onShowComboView(int, JsonObject).
     */
    private void showCombo() {
        if (mIvGiftFloat.getVisibility() == View.VISIBLE) {
            mIvGiftFloat.setVisibility(View.GONE);
        }
        if (mGiftComboLayout.getVisibility() == View.GONE) {
            mGiftComboLayout.setEnabled(true);
            mGiftComboLayout.setVisibility(View.VISIBLE);
        }
        mProgressBar.setProgress(0, false);

        if(mGiftData != null){
            GlideUtil.load(mIvGift,  mGiftData.url);
        }
    }

    private void hideCombo() {
        mGiftData = null;
        mType = TYPE_GIFT;
        mParams = null;

        //清空动画
        mTvComboTips.clearAnimation();
        mTvComboCount.clearAnimation();
        mTvComboCount.setText("");

        mIvGiftFloat.setVisibility(View.VISIBLE);
        //防止崩溃
        try {
            Glide.with(mIvGift).clear(mIvGift);
        } catch (Exception e) {}

        mGiftComboLayout.setEnabled(false);
        mGiftComboLayout.setVisibility(View.GONE);
    }

    @Override
    public void setComboGiftData(CustomMsgGiftData msgGiftData){
        mType = TYPE_GIFT;
        mGiftData = msgGiftData;
    }

    @Override
    public void onShowComboView() {
        showCombo();
    }

    /**
     * showCombo runs first so the layout is visible before the icon is picked: TYPE_AIRDROP gives
     * the airdrop drawable and any other type gives the red-packet one. The count reset and timer
     * restart go straight to the helper, so the helper's other listeners are not told about this
     * show.
     */
    public void onShowComboView(int type, JsonObject params) {
        mType = type;
        mParams = params;
        showCombo();
        if (mGiftComboLayout.getVisibility() == View.VISIBLE) {
            mIvGift.setImageResource(mType == TYPE_AIRDROP?  R.drawable.ic_gift_airdrop : R.drawable.ic_gift_redpacket);
            mProgressBar.setProgress(0, false);
        }
        ComboGiftHelper.getInstance().resetCombo();
        ComboGiftHelper.getInstance().cancelTimer();
        ComboGiftHelper.getInstance().startTimer();
    }

    @Override
    public void onCombo() {
        showCombo();
        startAnimation();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Progress is the elapsed time: with 1500 ms left it is 2000 - 1500 = 500. If the combo
        // layout is not visible, the state is reset through hideCombo instead.
        if (mGiftComboLayout.getVisibility() == View.VISIBLE) {
            mProgressBar.setProgress((int) (ComboGiftHelper.MAX_TIME - millisUntilFinished));
        } else {
            hideCombo();
        }
    }

    @Override
    public void onFinish() {
        // Fills the bar to MAX_TIME before hiding, then sets the shared count back to 0.
        if (mGiftComboLayout.getVisibility() == View.VISIBLE) {
            mProgressBar.setProgress((int) ComboGiftHelper.MAX_TIME);
        }
        hideCombo();
        ComboGiftHelper.getInstance().resetCombo();
    }

    //开始动画
    private void startAnimation() {
        mTvComboTips.clearAnimation();
        mTvComboCount.clearAnimation();
        mTvComboTips.startAnimation(mScaleAnim);

        // A count of 3 shows "x3". MessageFormat groups large numbers by locale, so 1234 becomes
        // "x1,234" in English.
        mTvComboCount.setText(MessageFormat.format("x{0}", ComboGiftHelper.getInstance().getComboCount()));
        mTvComboCount.startAnimation(mScaleAnim);
    }

    public void setOnComboClickListener(OnComboClickListener listener) {
        mOnComboClickListener = listener;
    }

    public interface OnComboClickListener {
        void onClick();
        void onComboClick(CustomMsgGiftData msgGiftData);
        void onComboClick(int type, JsonObject params);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(mTvComboTips != null) {
            mTvComboTips.clearAnimation();
        }

        if(mTvComboCount != null) {
            mTvComboCount.clearAnimation();
        }
        // After unregistering, helper onDestroy stops the shared timer, resets the count and
        // clears the helper's whole listener list, not only this view.
        ComboGiftHelper.getInstance().removeComboTimerListener(this);
        ComboGiftHelper.getInstance().onDestroy();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

    }
}
