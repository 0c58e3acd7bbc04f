/*
 * Shows one gift banner with the sender and receiver avatars, the gift icon, its name and a
 * running count, and runs the banner's whole life through animations. setData binds a
 * CustomMsgGiftData, sets the stay time from the count, marks the banner shown and plays the
 * entry. When the entry ends, a handler message is queued for the stay time, and looping aperture
 * and star animations start. addCount removes the queued message, raises the count and queues the
 * message again once the number pulse ends. When the message fires, the state returns to default
 * and the exit animation plays, after which the loops stop and the listener receives this item's
 * index.
 */
package com.tencent.qcloud.tim.uikit.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirovia.chat.commonsdk.R;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

import q.rorbin.badgeview.DisplayUtil;

public class MiddleItemLayout extends LinearLayout {

    /**
     * Values for state: GIFTITEM_SHOW runs from setData until the hide message is handled, and
     * GIFTITEM_DEFAULT applies otherwise.
     */
    public final static int GIFTITEM_DEFAULT = 0;
    public final static int GIFTITEM_SHOW = 1;

    private TextView tvGiftName;//礼物名称
    private ImageView ivAvatarFrame;//头像框
    private ImageView ivAperture;//礼物的光圈框
    private ImageView ivStar;//礼物的星星框
    private ConstraintLayout clTop;
    private TextView tvSender;//送礼人
    private ImageView ivSender;//送礼人图像
    private ImageView ivAccept;//收礼人头像
    private TextView tvAccept;//收礼人
    private ImageView ivGift;//礼物的图标
    private TextView tvNum;//礼物个数，这里相当于连送

    public int state = GIFTITEM_DEFAULT;
    /**
     * Slot number, read from the gift_index attribute (0 when absent) and passed to
     * GiftAnimListener.giftAnimEnd when the exit animation ends.
     */
    public int index;
    /**
     * Written by setData from the gift id, sender id and receiver id, and exposed through getMyTag
     * and setMyTag.
     */
    public String tag;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getMyTag() {
        return tag;
    }

    public void setMyTag(String tag) {
        this.tag = tag;
    }

    /**
     * Called once at the end of each exit animation, and may be null.
     */
    private GiftAnimListener animListener;

    public GiftAnimListener getAnimListener() {
        return animListener;
    }

    public void setAnimListener(GiftAnimListener animListener) {
        this.animListener = animListener;
    }

    public MiddleItemLayout(Context context) {
        this(context, null);
    }

    public MiddleItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MiddleItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With no attributes the layout is still inflated and the index stays at its default.
        if (attrs == null) {
            init(context);
            return;
        }
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GiftItemLayout, 0, 0);
        index = ta.getInteger(R.styleable.GiftItemLayout_gift_index, 0);
        ta.recycle();
        init(context);
    }

    private void init(Context context) {

        // Inflates item_gift_middle into this layout itself, and every lookup below depends on
        // that layout holding these ids, since a missing id leaves its field null.
        inflate(context, R.layout.item_gift_middle, this);
        tvGiftName = findViewById(com.tencent.qcloud.tim.uikit.R.id.tv_gift_name);
        ivAvatarFrame = findViewById(com.tencent.qcloud.tim.uikit.R.id.ivAvatarFrame);
        ivAperture = findViewById(com.tencent.qcloud.tim.uikit.R.id.iv_aperture);

        clTop = findViewById(com.tencent.qcloud.tim.uikit.R.id.cl_top);

        tvSender = findViewById(com.tencent.qcloud.tim.uikit.R.id.tv_sender);
        ivSender = findViewById(com.tencent.qcloud.tim.uikit.R.id.iv_sender);
        ivAccept = findViewById(com.tencent.qcloud.tim.uikit.R.id.iv_accept);
        tvAccept = findViewById(com.tencent.qcloud.tim.uikit.R.id.tv_accept);
        ivGift = findViewById(com.tencent.qcloud.tim.uikit.R.id.iv_gift);
        tvNum = findViewById(com.tencent.qcloud.tim.uikit.R.id.tv_num);
        ivStar = findViewById(com.tencent.qcloud.tim.uikit.R.id.iv_star);
    }

    /**
     * Bean from the latest setData. addCount and the animation listeners read its count and stay
     * time, so setData must run before addCount.
     */
    private CustomMsgGiftData giftBean;

    /**
     * The current looping sets are kept so they can be cancelled. They are not cleared after a
     * cancel, so a non-null value means the loops were started at least once.
     */
    private AnimatorSet apertureAnim;
    private AnimatorSet starAnim;

    private void stopRotationAnim() {
        // Listeners are removed before cancel because AnimatorSet.cancel also reports
        // onAnimationEnd, and the end listeners in startRotationAnim would otherwise start the
        // loop again.
        if (apertureAnim != null) {
            apertureAnim.removeAllListeners();
            apertureAnim.cancel();
        }
        if (starAnim != null) {
            starAnim.removeAllListeners();
            starAnim.cancel();
        }
    }

    public void setData(CustomMsgGiftData bean) {

        giftBean = bean;

        // In a destroyed Activity the bean is still stored, but no image is loaded, state stays
        // unchanged, and neither the animation nor the hide timer starts.
        if (ivAvatarFrame.getContext() instanceof Activity && ((Activity) ivAvatarFrame.getContext()).isDestroyed()) { //判断activity是否被销毁
            return;
        }

        // Example: gift 12 sent by 34 to 56 gives the tag 12-34-56.
        tag = giftBean.getTheGiftId() + "-" + giftBean.getSenderId() + "-" + giftBean.getAcceptId();

        // The frame is loaded only when a URL is given, so an empty URL leaves the frame showing
        // whatever it showed before.
        if (!TextUtils.isEmpty(bean.getAvatarFrameUrl()))
            GlideUtil.loadRoundImage(bean.getAvatarFrameUrl(), ivAvatarFrame, q.rorbin.badgeview.DisplayUtil.dp2px(getContext(), 2f));

        // Both avatars get a corner radius of 2 dp, converted to pixels for this screen.
        GlideUtil.loadRoundImage(bean.getHeadUrl(), ivSender, q.rorbin.badgeview.DisplayUtil.dp2px(getContext(), 2f));
        GlideUtil.loadRoundImage(bean.getAcceptHead(), ivAccept, q.rorbin.badgeview.DisplayUtil.dp2px(getContext(), 2f));

        GlideUtil.load(ivGift, bean.url);
        tvGiftName.setText(bean.giftName);
        tvAccept.setText(bean.getAcceptName());
        tvSender.setText(bean.getSenderName());
        tvNum.setText("x" + bean.getTheGiftCount());

        // The stay time in milliseconds grows with the count: 999 or more gives 8000, 99 to 998
        // gives 7000, and 10 to 98 gives 6000. Below 10 the bean's own stay time is kept. Example:
        // a count of 150 gives 7000.
        int giftCount = bean.getTheGiftCount();
        if (giftCount >= 999)
            giftBean.setTheGiftStay(8000);
        else if (giftCount >= 99)
            giftBean.setTheGiftStay(7000);
        else if (giftCount >= 10)
            giftBean.setTheGiftStay(6000);

        // Set before the entry starts, so onAttachedToWindow can tell that this banner is live.
        state = GIFTITEM_SHOW;
        startComeAnim();
    }

    //连送，数字增加
    public void addCount(CustomMsgGiftData bean) {
        // Removing the queued hide message keeps the banner up. A new one is queued when the
        // number pulse ends, so each repeat send restarts the full stay time.
        handler.removeMessages(0);
        // The send size is added to the stored bean, not to the incoming one. Example: 8 shown
        // plus a send of 3 gives x11 and a stay of 6000.
        int num = giftBean.getTheGiftCount() + bean.getTheSendGiftSize();
        giftBean.setTheGiftCount(num);

        if (num >= 999)
            giftBean.setTheGiftStay(8000);
        else if (num >= 99)
            giftBean.setTheGiftStay(7000);
        else if (num >= 10)
            giftBean.setTheGiftStay(6000);

        tvNum.setText("x" + num);
        startNumAnim(tvNum);
        startGiftAnim(clTop);
    }

    /**
     * Pulses the count label and fades it in over 500 ms. When the scale set ends, it queues the
     * hide message with the stay time as addCount just updated it.
     */
    private void startNumAnim(View numView) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator s1 = ObjectAnimator.ofFloat(numView, "scaleX", 1f, 1.1f);
        ObjectAnimator s2 = ObjectAnimator.ofFloat(numView, "scaleY", 1f, 1.1f);
        ObjectAnimator s3 = ObjectAnimator.ofFloat(numView, "scaleX", 1.1f, 1f);
        ObjectAnimator s4 = ObjectAnimator.ofFloat(numView, "scaleY", 1.1f, 1f);

        s1.setDuration(100);
        s2.setDuration(100);
        s3.setDuration(400);
        s4.setDuration(400);
        // s1 and s2 (the 100 ms grow) run first, then s3 and s4 (the 400 ms shrink), so the number
        // ends back at scale 1. The alpha fade runs alongside, outside the set.
        set.play(s1).with(s2);
        set.play(s3).with(s4).after(100);

        ObjectAnimator a5 = ObjectAnimator.ofFloat(numView, "alpha", 0.0f, 1f);
        a5.setDuration(500);

        set.start();
        a5.start();

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                handler.sendEmptyMessageDelayed(0, giftBean.getTheGiftStay());
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Restarts both decorative loops. The previous sets are cancelled first, so repeated calls do
     * not leave two loops running on the same views.
     */
    private void startRotationAnim(final ImageView ivCircle, final ImageView ivStar) {
        stopRotationAnim();
        //光圈
        AnimatorSet animationSetCircle = new AnimatorSet();
        apertureAnim = animationSetCircle;
        ObjectAnimator o1 = ObjectAnimator.ofFloat(ivCircle, "rotation", 0, 270);
        ObjectAnimator o2 = ObjectAnimator.ofFloat(ivCircle, "rotation", 270, 360);
        o1.setDuration(2 * 1000);
        o2.setDuration(2 * 1000);
        // o2 runs first and o1 follows, so one 4-second cycle turns the ring from 270 to 360
        // degrees and then from 0 to 270. The angles 360 and 0 are the same.
        animationSetCircle.play(o1).after(o2);
        animationSetCircle.start();

        // 设置监听器
        animationSetCircle.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Each end starts the set again while the ring is visible, and once the ring is
                // not visible the loop stops after that cycle.
                if (ivCircle.getVisibility() != VISIBLE) {
                    animationSetCircle.cancel();
                } else {
                    animationSetCircle.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        //礼物的星星框
        AnimatorSet animatorSetStar = new AnimatorSet();
        starAnim = animatorSetStar;
        ObjectAnimator s1 = ObjectAnimator.ofFloat(ivStar, "scaleX", 1.0f, 0.7f);
        ObjectAnimator s2 = ObjectAnimator.ofFloat(ivStar, "scaleY", 1.0f, 0.7f);
        ObjectAnimator s3 = ObjectAnimator.ofFloat(ivStar, "scaleX", 0.7f, 1.0f);
        ObjectAnimator s4 = ObjectAnimator.ofFloat(ivStar, "scaleY", 0.7f, 1.0f);
        ObjectAnimator s7 = ObjectAnimator.ofFloat(ivStar, "alpha", 1.0f, 0.4f);
        ObjectAnimator s8 = ObjectAnimator.ofFloat(ivStar, "alpha", 0.4f, 1.0f);
        s1.setDuration(1 * 1000);
        s2.setDuration(1 * 1000);
        s3.setDuration(1 * 1000);
        s4.setDuration(1 * 1000);
        s7.setDuration(1 * 1000);
        s8.setDuration(1 * 1000);

        // One 2-second star cycle shrinks the star to 0.7 and dims it to 0.4 alpha over 1 s, then
        // returns it to full size and opacity over the next second.
        animatorSetStar.play(s1).with(s2).with(s7);
        animatorSetStar.play(s3).with(s4).with(s8).after(1 * 1000);
        animatorSetStar.start();
        // 设置监听器
        animatorSetStar.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Same rule as the ring: the loop continues only while the star is visible.
                if (ivStar.getVisibility() != VISIBLE) {
                    animatorSetStar.cancel();
                } else {
                    animatorSetStar.start();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Pulses the top area with the same 100 ms grow and 400 ms shrink used on the count.
     */
    private void startGiftAnim(View giftAnimView) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator s1 = ObjectAnimator.ofFloat(giftAnimView, "scaleX", 1f, 1.1f);
        ObjectAnimator s2 = ObjectAnimator.ofFloat(giftAnimView, "scaleY", 1f, 1.1f);
        ObjectAnimator s3 = ObjectAnimator.ofFloat(giftAnimView, "scaleX", 1.1f, 1f);
        ObjectAnimator s4 = ObjectAnimator.ofFloat(giftAnimView, "scaleY", 1.1f, 1f);

        s1.setDuration(100);
        s2.setDuration(100);
        s3.setDuration(400);
        s4.setDuration(400);
        set.play(s1).with(s2);
        set.play(s3).with(s4).after(100);
        set.start();
    }

    /**
     * Grows the whole banner from nothing to half size and half opacity in 200 ms, then to full in
     * 500 ms, for 700 ms in all.
     */
    private void startComeAnim() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator s1 = ObjectAnimator.ofFloat(this, "scaleX", 0.0f, 0.5f);
        ObjectAnimator s2 = ObjectAnimator.ofFloat(this, "scaleY", 0.0f, 0.5f);
        ObjectAnimator s3 = ObjectAnimator.ofFloat(this, "scaleX", 0.5f, 1.0f);
        ObjectAnimator s4 = ObjectAnimator.ofFloat(this, "scaleY", 0.5f, 1.0f);
        ObjectAnimator s5 = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 0.5f);
        ObjectAnimator s6 = ObjectAnimator.ofFloat(this, "alpha", 0.5f, 1.0f);

        s1.setDuration(200);
        s2.setDuration(200);
        s3.setDuration(500);
        s4.setDuration(500);
        s5.setDuration(200);
        s6.setDuration(500);
        set.play(s1).with(s2).with(s5);
        set.play(s3).with(s4).with(s6).after(200);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            // The hide timer and the aperture and star loops start only after the entry finishes.
            // Each setData call replaces the previous pair of loops.
            @Override
            public void onAnimationEnd(Animator animation) {
                handler.sendEmptyMessageDelayed(0, giftBean.getTheGiftStay());
                startRotationAnim(ivAperture, ivStar);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Mirror of the entry: down to half size and half opacity in 200 ms, then to zero in 500 ms.
     */
    private void startHideAnim() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator s1 = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 0.5f);
        ObjectAnimator s2 = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 0.5f);
        ObjectAnimator s3 = ObjectAnimator.ofFloat(this, "scaleX", 0.5f, 0.0f);
        ObjectAnimator s4 = ObjectAnimator.ofFloat(this, "scaleY", 0.5f, 0.0f);
        ObjectAnimator s5 = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.5f);
        ObjectAnimator s6 = ObjectAnimator.ofFloat(this, "alpha", 0.5f, 0.0f);

        s5.setDuration(200);
        s6.setDuration(500);
        s1.setDuration(200);
        s2.setDuration(200);
        s3.setDuration(500);
        s4.setDuration(500);
        set.play(s1).with(s2).with(s5);
        set.play(s3).with(s4).with(s6).after(200);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Apart from a detach, this is where the loops stop, so the ring and stars keep
                // moving through the whole exit.
                stopRotationAnim();
                if (animListener != null) {
                    animListener.giftAnimEnd(index);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Built with the no-argument Handler constructor, so it uses the looper of the thread that
     * constructs the view. Message 0 is the hide signal, queued by the entry and number
     * animations.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Clearing the queue removes any other hide message, such as one queued by both
                // the entry end and a number pulse, so one hide runs per show.
                handler.removeCallbacksAndMessages(null);
                state = GIFTITEM_DEFAULT;
                // state returns to default before the exit plays, and startHideAnim runs through
                // View.post on the UI thread.
                post(new Runnable() {
                    @Override
                    public void run() {
                        startHideAnim();
                    }
                });
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing all messages cancels a pending hide, so no exit starts from the timer while the
        // banner is detached.
        handler.removeCallbacksAndMessages(null);
        stopRotationAnim();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The loops restart only for a banner still shown whose entry had already finished. The
        // hide timer is not queued again here.
        if (state == GIFTITEM_SHOW && apertureAnim != null) {
            startRotationAnim(ivAperture, ivStar);
        }
    }
}
