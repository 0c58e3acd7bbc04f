/*
 * Shows one combo-gift banner and counts its combo up to a target. setGift fills the names, gift
 * image and target from a GiftEntity. startAnim slides the banner in from the left, then comboAnim
 * pulses the count label and adds one to mCombo after each pulse until mGiftComboCount is reached;
 * setGiftComboCount can raise that target mid-run. When counting stops, comboEndAnim posts a task
 * that after GIFT_DISMISS_TIME resets the count and calls the listener's dismiss, and any new
 * combo step cancels it.
 */
package com.mirovia.chat.tuikit.widget.giftview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.message.R;

import java.text.MessageFormat;

import timber.log.Timber;

public class GiftLayout extends LinearLayout implements Handler.Callback {

    /**
     * Milliseconds from the last combo step to the dismiss task.
     */
    public final static int GIFT_DISMISS_TIME = 2000;  //连送礼物显示2000ms后消失
    /**
     * comboEndAnim schedules only while this is null, so repeated calls queue at most one dismiss
     * task; removeDismissGiftCallback nulls it again.
     */
    private Runnable mCurrentAnimRunnable;  //当前待执行的消失任务
    private LinearLayout mGiftItemContent; //礼物内容的容器
    private ImageView mIvGift;  //礼物图片
    private GiftEntity mGift;  //当前礼物信息
    private TextView mTvGiftNum;  //礼物数量
    private GiftAnimStatusListener mGiftAnimListener;  //礼物动画监听器
    /**
     * Starts at 1; setGift replaces it only with a positive hit count, so hit count 0 keeps 1 on a
     * fresh view or 0 after a dismiss.
     */
    private int mCombo = 1;  //显示的连击数

    private Handler mHandler;
    private Handler comboHandler;

    private TextView mTvSenderInfo;
    private TextView mTvSenderName;
    private ImageView mIvReceiverHeader;

    private int mGiftComboCount;//礼物的连击总数，连击数显示到此为止

    private boolean isShowing = false;
    /**
     * True only while a count pulse runs, so setGiftComboCount does not start a second pulse over
     * it.
     */
    private boolean isCombo = false;

    private View rootView;

    public GiftLayout(Context context) {
        super(context);
        initView(context);
    }

    public GiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Handler(Callback) binds to the calling thread's Looper, so the view must be created on a
        // thread that has one, normally the main thread.
        mHandler = new Handler(this);
        comboHandler = new Handler(this);
        rootView = LayoutInflater.from(context).inflate(R.layout.item_combo_gift, null);
        mGiftItemContent = rootView.findViewById(R.id.item_gift_content);
        mIvGift = rootView.findViewById(R.id.item_gift_iv_gift);
        mTvGiftNum = rootView.findViewById(R.id.item_gift_tv_combo_num);
        mIvReceiverHeader = rootView.findViewById(R.id.item_gift_iv_header);
        mTvSenderName = rootView.findViewById(R.id.item_gift_tv_nickname);
        mTvSenderInfo = rootView.findViewById(R.id.item_gift_tv_info);

        addView(rootView);
    }

    /**
     * 设置礼物
     *
     * @param gift 要展示的礼物
     * @return 是否设置成功
     */
    public boolean setGift(GiftEntity gift) {
        if (gift == null) return false;

        mGift = gift;
        if (mGift.getHitComboNum() > 0) {
            mCombo = mGift.getHitComboNum();
        }
        // The target the counter climbs to; a value not above mCombo makes the first pulse end the
        // combo at once.
        mGiftComboCount = mGift.getComboCount();
        GlideUtil.loadCenterImage(mIvGift, gift.getGiftUrl());
        mTvSenderName.setText(TextUtils.isEmpty(gift.getSenderName()) ? gift.getSenderId() : gift.getSenderName());
        SpannableStringBuilder sb = new SpannableStringBuilder("送 ");
        // The prefix is two characters, so this span is set on indexes 0 to 2; the next span
        // starts at 2 and runs past the receiver name, e.g. 2 to 5 for a 3-character name.
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        sb.append(gift.getReceiverName());
        sb.setSpan(new ForegroundColorSpan(Color.parseColor("#FFDD4D")), 2, sb.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvSenderInfo.setText(sb);
        GlideUtil.loadCircleImage(gift.getReceiverFaceUrl(), mIvReceiverHeader);

        return true;
    }

    public GiftEntity getGift() {
        return mGift;
    }

    /**
     * 当前礼物信息是否一样
     * @param senderId   送礼者ID
     * @param receiverId 被送礼者ID
     * @param giftId     礼物ID
     * @return true 是
     * false 否
     */
    public boolean isExist(String senderId, String receiverId, String giftId) {
        // All three stored IDs must be non-empty, so a banner with no gift or a missing ID never
        // matches, even when the arguments are null too; TextUtils.equals compares nulls without
        // throwing.
        return null != mGift && !TextUtils.isEmpty(mGift.getGiftId()) && !TextUtils.isEmpty(mGift.getSenderId())
                && !TextUtils.isEmpty(mGift.getReceiverId()) && TextUtils.equals(senderId, mGift.getSenderId())
                && TextUtils.equals(receiverId, mGift.getReceiverId())
                && TextUtils.equals(giftId, mGift.getGiftId());
    }

    /**
     * 开始礼物飞入动画
     */
    public void startAnim() {
        Timber.d("----------Gift 礼物飞入动画");
        isShowing = true;
        // UNSPECIFIED specs give the natural width before any layout, so a 300 px banner starts at
        // x = -300, fully off the left edge.
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int fromX = -getMeasuredWidth();
        int toX = 0;
        ObjectAnimator giftFlyInObjectAnimator = GiftAnimationUtil.createFlyFromLtoR(rootView, fromX, toX,
                300L, new AccelerateInterpolator());
        giftFlyInObjectAnimator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (null != mTvGiftNum && mCombo > 0) {
                    mTvGiftNum.setText(MessageFormat.format("x {0}", mCombo));
                }
                comboAnim();
            }
        });

        giftFlyInObjectAnimator.start();
    }

    /**
     * 设置礼物动画监听器
     */
    public void setGiftAnimListener(GiftAnimStatusListener listener) {
        mGiftAnimListener = listener;
    }

    /**
     * 开始combo动画
     */
    public void comboAnim() {
        ObjectAnimator scaleObjectAnimator = GiftAnimationUtil.scaleGiftNum(mTvGiftNum);
        scaleObjectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isCombo = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isCombo = false;
                // Example: mCombo 1 and target 3 give two more steps, labels x 2 and x 3, then a
                // third pulse ends with 3 not below 3 and comboEndAnim runs.
                if (mCombo < mGiftComboCount) {//combo 低于设置的最大数量，开启combo 继续动画
                    mCombo++;
                    mTvGiftNum.setText(MessageFormat.format("x {0}", mCombo));
                    comboAnim();
                    removeDismissGiftCallback();//移除消失
                } else {
                    comboEndAnim();
                }
            }
        });
        scaleObjectAnimator.start();
    }

    /**
     * Both fade animators take arguments passed straight to GiftAnimationUtil, which also builds
     * the returned set; only the first hides the view when it ends.
     */
    public AnimatorSet endAnimation() {
        //礼物布局消失动画
        ObjectAnimator giftLayoutDismissAnimator = GiftAnimationUtil.createFadeAnimator(this,
                0, -200, 300, 0);
        giftLayoutDismissAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(INVISIBLE);
            }
        });

        //礼物布局完成消失动画
        ObjectAnimator giftLayoutCompleteAnimator = GiftAnimationUtil.createFadeAnimator(this,
                200, 0, 0, 0);

        return GiftAnimationUtil.startAnimation(giftLayoutDismissAnimator, giftLayoutCompleteAnimator);
    }

    /**
     * 礼物combo动画结束
     */
    public synchronized void comboEndAnim() {
        // No task is posted once clearHandler has nulled mHandler, or while one is already
        // pending.
        if (mHandler != null && mCurrentAnimRunnable == null) {
            mCurrentAnimRunnable = new GiftNumAnimRunnable();
            //连击结束后会执行一个2000毫秒的延迟任务
            //作用是展示当前礼物，以及礼物布局
            mHandler.postDelayed(mCurrentAnimRunnable, GIFT_DISMISS_TIME);
        }
    }

    /**
     * 释放礼物数量动画Runnable
     */
    private class GiftNumAnimRunnable implements Runnable {

        @Override
        public void run() {
            // With the count at 0, a later setGift with hit count 0 counts from 0 and startAnim
            // leaves the label unchanged.
            mCombo = 0;
            isShowing = false;
            dismissGiftLayout();
        }
    }

    /**
     * 礼物连击结束后的延迟任务，通知监听器礼物布局消失
     */
    private synchronized void dismissGiftLayout() {
        removeDismissGiftCallback();
        if (null != mGiftAnimListener) {
            mGiftAnimListener.dismiss(this);
        }
    }

    /**
     * 移除消失的回调
     */
    public synchronized void removeDismissGiftCallback() {
        stopCheckGiftCount();
        if (null != mCurrentAnimRunnable) {
            if (null != mHandler) {
                mHandler.removeCallbacks(mCurrentAnimRunnable);
            }
            mCurrentAnimRunnable = null;
        }
    }

    public void stopCheckGiftCount() {
        if (comboHandler != null) {
            comboHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * After this both handlers are null, so comboEndAnim schedules nothing and the banner cannot
     * dismiss itself; the listener is dropped and the counters reset.
     */
    public void clearHandler() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        mGiftAnimListener = null;
        if (comboHandler != null) {
            comboHandler.removeCallbacksAndMessages(null);
            comboHandler = null;
        }
        resetGift();
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    public int getHitCombo() {
        return mCombo;
    }

    /**
     * Only a larger count matters. Example: stopped at 3 with a dismiss pending, a count of 5 sets
     * the target to 5, shows x 4, cancels the dismiss and pulses on to x 5; during a running pulse
     * only the target rises, for that pulse's end to pick up.
     */
    public void setGiftComboCount(int count) {
        if (count > mGiftComboCount) {
            mGiftComboCount = count;
            if (!isCombo) {
                if (mCombo < count) {
                    mCombo++;
                    mTvGiftNum.setText(MessageFormat.format("x {0}", mCombo));
                    comboAnim();
                    removeDismissGiftCallback();
                }
            }
        }
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void resetGift() {
        mCurrentAnimRunnable = null;
        mGiftComboCount = 0;
        mCombo = 0;
        isShowing = false;
    }

    /**
     * Detaching calls clearHandler, so a banner attached again keeps null handlers and never
     * schedules its own dismiss.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearHandler();

    }

    /**
     * 礼物动画状态监听器
     */
    public interface GiftAnimStatusListener {

        /**
         * 礼物延迟任务执行完成后消失回调
         *
         * @param giftLayout 延迟任务执行所属的礼物布局
         */
        void dismiss(GiftLayout giftLayout);

    }
}
