/*
 * Shows up to two animated gift rows in the shared RewardLayout, each row using item_gift_low. The
 * adapter fills a row from CustomMsgGiftData: avatar, optional avatar frame, gift image, recipient
 * and sender names, and an "xN" count. When a new gift matches a row already showing, by gift id,
 * sender id and giver user id, onChange adds to that row's running total. It then lengthens the
 * stay time at fixed thresholds and pulses the count and the content. New rows slide in from the
 * left, and rows leave with a two-step fade.
 */
package com.tencent.qcloud.tim.uikit.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.R;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.gift.RewardLayout;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

import q.rorbin.badgeview.DisplayUtil;

import timber.log.Timber;

public class LowGiftAnimView extends RewardLayout {
    public LowGiftAnimView(Context context) {
        super(context);
    }

    public LowGiftAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LowGiftAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The item limit and the row layout are both set before the base measure. The adapter is
        // installed after it, on every measure pass.
        setMaxGift(2);
        setItemLayout(R.layout.item_gift_low);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initView();
    }

    private void initView() {
        setGiftAdapter(new GiftAdapter<CustomMsgGiftData>() {
            @Override
            public View onInit(View view, CustomMsgGiftData bean) {
                ImageView ivHead = view.findViewById(R.id.iv_user_head);
                TextView tvAccept = view.findViewById(R.id.tv_accept);
                TextView tvSender = view.findViewById(R.id.tv_sender);
                ImageView ivGift = view.findViewById(R.id.iv_gift);
                TextView tvNum = view.findViewById(R.id.tv_num);
                ImageView ivAvatarFrame = view.findViewById(R.id.ivAvatarFrame);
                // The avatar is loaded with corners rounded to 3 dp, converted to pixels for the
                // current display.
                GlideUtil.loadRoundImage(bean.getHeadUrl(), ivHead, DisplayUtil.dp2px(getContext(),3));
                GlideUtil.load(ivGift, bean.url);
                tvAccept.setText(bean.getAcceptName());
                tvSender.setText(bean.from_name);
                // The frame image is loaded only when a frame address is present. Otherwise the
                // frame ImageView is left as the inflated layout defines it.
                if(!TextUtils.isEmpty(bean.getAvatarFrameUrl())) {
                    GlideUtil.loadRoundImage(bean.getAvatarFrameUrl(), ivAvatarFrame, DisplayUtil.dp2px(getContext(),3));
                }

                // Resets the running total to this send's quantity, so a first send of 5 shows
                // "x5".
                bean.setTheGiftCount(bean.getTheSendGiftSize());
                tvNum.setText("x" + bean.getTheSendGiftSize());
                return view;
            }

            @Override
            public View onChange(View view, CustomMsgGiftData bean) {
                // Adds this send's quantity to the running total. For example, a row showing 5
                // that receives another send of 5 becomes 10.
                int changeCount = bean.getTheGiftCount() + bean.getTheSendGiftSize();
                TextView tvNum = view.findViewById(R.id.tv_num);
                View viewContent = view.findViewById(R.id.view_content);
                Timber.d("SVGA - count=" + bean.getTheGiftCount() + ";num=" + changeCount);
                bean.setTheGiftCount(changeCount);
                // Checks the thresholds from highest to lowest, so the first match wins. A total
                // of 10 gets a stay of 4000, 120 gets 5000, and 1000 gets 6000. Totals under 10
                // keep whatever stay the bean already had.
                if (changeCount >= 999) {
                    bean.setTheGiftStay(6000);
                } else if (changeCount >= 99) {
                    bean.setTheGiftStay(5000);
                } else if (changeCount >= 10) {
                    bean.setTheGiftStay(4000);
                }
                tvNum.setText("x" + changeCount);
                startNumAnim(tvNum);
                startGiftAnim(viewContent);
                return view;
            }

            @Override
            public void addAnim(View view) {
                TextView tvNum = view.findViewById(R.id.tv_num);
                // Hides the count when the slide-in starts and shows it again when the slide-in
                // ends, so the number appears only once the row is in place.
                startJoinAnim(view).addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        tvNum.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        tvNum.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }

            @Override
            public AnimatorSet endAnim(View view) {
                return startOutAnim(view);
            }

            @Override
            public AnimationSet outAnim() {
                return null;
            }

            @Override
            public boolean checkUnique(CustomMsgGiftData oldBean, CustomMsgGiftData newBean) {
                // A new gift merges into a showing row only when the gift id, sender id and giver
                // user id all match.
                return oldBean.getTheGiftId().equals(newBean.getTheGiftId())
                        && oldBean.getSenderId().equals(newBean.getSenderId())
                        && oldBean.give_user_id.equals(newBean.give_user_id);
            }

            @Override
            public CustomMsgGiftData generateBean(CustomMsgGiftData bean) {
                try {
                    // Clones the incoming bean so the count and stay changes made in onChange
                    // apply to the copy. If cloning fails, null is returned.
                    return (CustomMsgGiftData) bean.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    return null;
                }
            }

            @Override
            public void onComboEnd(CustomMsgGiftData bean) {

            }

            @Override
            public void onKickEnd(CustomMsgGiftData bean) {

            }
        });
    }

    /**
     * 数值加动画
     */
    private void startNumAnim(View view) {
        // Enlarges the view to 1.1 times its size over 100 ms, then shrinks it back over 400 ms.
        AnimatorSet xyAnimation = new AnimatorSet();
        ObjectAnimator scaleToBigX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f);
        ObjectAnimator scaleToBigY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f);
        ObjectAnimator scaleToSmallX = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1.0f);
        ObjectAnimator scaleToSmallY = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1.0f);
        scaleToBigX.setDuration(100);
        scaleToBigY.setDuration(100);
        scaleToSmallX.setDuration(400);
        scaleToSmallY.setDuration(400);
        // The shrink step runs after the grow step, so the order is grow then shrink; the alpha
        // fade runs alongside it.
        xyAnimation.play(scaleToBigX).with(scaleToBigY);
        xyAnimation.play(scaleToSmallX).with(scaleToSmallY).after(scaleToBigX);
        // This fade is started separately from the scale set. Its 500 ms matches the 100 + 400 ms
        // total, so the number fades in for the whole length of the pulse.
        ObjectAnimator alphaIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        alphaIn.setDuration(500);
        xyAnimation.start();
        alphaIn.start();
    }

    /**
     * 送礼物礼物的加号动画
     */
    private void startGiftAnim(View view) {
        // Plays the same 100 ms grow and 400 ms shrink pulse without a fade. The 100 ms delay on
        // the shrink equals the grow duration, so the two steps run back to back.
        AnimatorSet xyAnimation = new AnimatorSet();
        ObjectAnimator scaleToBigX = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f);
        ObjectAnimator scaleToBigY = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f);
        ObjectAnimator scaleToSmallX = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1.0f);
        ObjectAnimator scaleToSmallY = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1.0f);
        scaleToBigX.setDuration(100);
        scaleToBigY.setDuration(100);
        scaleToSmallX.setDuration(400);
        scaleToSmallY.setDuration(400);
        xyAnimation.play(scaleToBigX).with(scaleToBigY);
        xyAnimation.play(scaleToSmallX).with(scaleToSmallY).after(100);
        xyAnimation.start();
    }

    /**
     * 左侧入场动画
     */
    private AnimatorSet startJoinAnim(View view) {
        // Totals 700 ms. For example, with a measured width of 400, the row moves from -400 to
        // -200 while alpha goes from 0 to 0.5 over 200 ms. Then it moves from -200 to 0 while
        // alpha goes from 0.5 to 1 over 500 ms, starting at 200 ms.
        int animTime = 200;
        int layoutWidth = getMeasuredWidth();
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator moveLeftOut = ObjectAnimator.ofFloat(view, "translationX", -1 * layoutWidth, -0.5f * layoutWidth);
        ObjectAnimator moveCenter = ObjectAnimator.ofFloat(view, "translationX", -0.5f * layoutWidth, 0);
        ObjectAnimator alphaStart = ObjectAnimator.ofFloat(view, "alpha", 0f, 0.5f);
        ObjectAnimator alphaEnd = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1);
        moveLeftOut.setDuration(animTime);
        moveCenter.setDuration(animTime + 300);
        alphaStart.setDuration(animTime);
        alphaEnd.setDuration(animTime + 300);
        animatorSet.play(moveLeftOut).with(alphaStart);
        animatorSet.play(moveCenter).with(alphaEnd).after(animTime);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * 淡出出场动画
     */
    private AnimatorSet startOutAnim(View view) {
        // Fades alpha from 1 to 0.5 over 200 ms, then from 0.5 to 0 over 500 ms starting at 200
        // ms, so the row disappears after 700 ms. The set is returned already started.
        int animTime = 200;
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaHalf = ObjectAnimator.ofFloat(view, "alpha", 1, 0.5f);
        ObjectAnimator alphaEnd = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 0);
        alphaHalf.setDuration(animTime);
        alphaEnd.setDuration(animTime + 300);
        animatorSet.play(alphaHalf);
        animatorSet.play(alphaEnd).after(animTime);
        animatorSet.start();
        return animatorSet;
    }
}
