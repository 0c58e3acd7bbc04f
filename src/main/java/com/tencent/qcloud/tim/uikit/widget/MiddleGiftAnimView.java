/*
 * Shows one gift at a time as an animated card built on RewardLayout, limited to one gift slot and
 * inflated from item_gift_middle. The adapter installed after measuring fills the card from a gift
 * bean, folds repeats of the same gift, sender and give_user_id into a running combo count, and
 * picks how long the card stays from that count. A new card scales and fades in, and only then
 * starts looping aperture-rotation and star-twinkle animations that keep restarting while those
 * views stay visible. Each combo hit pulses the count text and the aperture, and endAnim supplies
 * a scale-and-fade exit.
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

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.gift.RewardLayout;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

import q.rorbin.badgeview.DisplayUtil;

import timber.log.Timber;

public class MiddleGiftAnimView extends RewardLayout {
    public MiddleGiftAnimView(Context context) {
        super(context);
    }

    public MiddleGiftAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MiddleGiftAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The gift limit and item layout are set before the parent measures, and the adapter is
     * installed afterwards; all three run again on every measure pass.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //设置最大礼物（连击）个数
        setMaxGift(1);
        //设置要使用的礼物动画
        setItemLayout(R.layout.item_gift_middle);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        initView();
    }

    private void initView() {
        // The callbacks below read and write the count fields on the bean, so the total that
        // onChange adds to starts from what onInit stored.
        setGiftAdapter(new GiftAdapter<CustomMsgGiftData>() {
            @Override
            public View onInit(View view, CustomMsgGiftData bean) {
                //统一在这里通过禮物bean设置礼物数据
                TextView tvGiftName = view.findViewById(R.id.tv_gift_name);
                TextView tvSender = view.findViewById(R.id.tv_sender);
                ImageView ivSender = view.findViewById(R.id.iv_sender);
                ImageView ivAccept = view.findViewById(R.id.iv_accept);
                TextView tvAccept = view.findViewById(R.id.tv_accept);
                ImageView ivAvatarFrame = view.findViewById(R.id.ivAvatarFrame);
                ImageView ivGift = view.findViewById(R.id.iv_gift);
                TextView tvNum = view.findViewById(R.id.tv_num);

                // The frame image is optional: with an empty URL nothing is loaded and the frame
                // view keeps whatever it already shows.
                if (!TextUtils.isEmpty(bean.getAvatarFrameUrl())) {
                    GlideUtil.loadRoundImage(bean.getAvatarFrameUrl(), ivAvatarFrame, DisplayUtil.dp2px(getContext(), 2));
                }

                // Sender and receiver avatars get 2 dp rounded corners, while the gift icon is
                // loaded without rounding.
                GlideUtil.loadRoundImage(bean.getHeadUrl(), ivSender, DisplayUtil.dp2px(getContext(), 2));
                GlideUtil.loadRoundImage(bean.getAcceptHead(), ivAccept, DisplayUtil.dp2px(getContext(), 2));
                GlideUtil.load(ivGift, bean.url);

                tvGiftName.setText(bean.giftName);
                tvAccept.setText(bean.getAcceptName());
                tvSender.setText(bean.getSenderName());

                // The combo total starts at this message's send size, e.g. a message sending 5
                // shows x5, and onChange adds later send sizes to it.
                bean.setTheGiftCount(bean.getTheSendGiftSize());
                tvNum.setText("x" + bean.getTheSendGiftSize());
                return view;
            }

            @Override
            public View onChange(View view, CustomMsgGiftData bean) {
                ImageView ivAperture = view.findViewById(R.id.iv_aperture);
                TextView tvNum = view.findViewById(R.id.tv_num);
                // Each repeat adds its own send size to the stored total, e.g. a stored 8 plus a
                // send of 3 gives 11, which is saved back on the bean before display.
                Timber.d("SVGA - count=" + bean.getTheGiftCount() + ";size=" + bean.getTheSendGiftSize());
                //设置连击个数
                int i = bean.getTheGiftCount() + bean.getTheSendGiftSize();
                bean.setTheGiftCount(i);

                // Stay time grows with the total: 11 falls in the 10 to 98 band and gets 6000, 99
                // to 998 gets 7000, 999 and up gets 8000; below 10 the stay time is left as it
                // was.
                if (i >= 999) {
                    bean.setTheGiftStay(8000);
                } else if (i >= 99) {
                    bean.setTheGiftStay(7000);
                } else if (i >= 10) {
                    bean.setTheGiftStay(6000);
                }

                tvNum.setText("x" + i);
                // Both pulses grow to 1.1 in 100 ms and shrink back in 400 ms, so every hit
                // visibly bumps the number and the aperture.
                startNumAnim(tvNum);
                startGiftAnim(ivAperture);

                return view;
            }

            @Override
            public void addAnim(View view) {
                //初始礼物动画
                ImageView ivAperture = view.findViewById(R.id.iv_aperture);
                ImageView ivStar = view.findViewById(R.id.iv_star);
                // The looping aperture and star animations start only once the entrance set has
                // finished, so they don't run while the card is still scaling in.
                startComeAnim(view).addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        startRotationAnim(ivAperture, ivStar);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
            }

            @Override
            public AnimationSet outAnim() {
                // No view-animation exit is given here; the exit comes from endAnim as an animator
                // set.
                return null;
            }

            // The exit set is already running when it is returned, so a caller can only listen for
            // its end or cancel it.
            @Override
            public AnimatorSet endAnim(View view) {
                //结束动画
                return startHideAnim(view);
            }

            @Override
            public boolean checkUnique(CustomMsgGiftData oldBean, CustomMsgGiftData newBean) {
                //新旧礼物对比，判断是否是同一个礼物（依照礼物id、发送者id和give_user_id对比）
                //true 是 ， false 不是
                return oldBean.getTheGiftId().equals(newBean.getTheGiftId()) &&
                        oldBean.getSenderId().equals(newBean.getSenderId()) &&
                        oldBean.give_user_id.equals(newBean.give_user_id);
            }

            @Override
            public CustomMsgGiftData generateBean(CustomMsgGiftData bean) {
                //克隆礼物
                try {
                    //克隆
                    return (CustomMsgGiftData) bean.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onComboEnd(CustomMsgGiftData bean) {
                //连击结束某项礼物
            }

            @Override
            public void onKickEnd(CustomMsgGiftData bean) {
                //某项礼物退出屏幕
            }
        });
    }

    /**
     * 光圈旋转和星星闪烁的循环动画
     */
    private void startRotationAnim(ImageView ivCircle, ImageView ivStar) {
        // One cycle lasts 4000 ms: since rotation1 is scheduled after rotation2, the aperture
        // first turns from 270 to 360 degrees, then from 0 to 270.
        final AnimatorSet animationSetCircle = new AnimatorSet();
        ObjectAnimator rotation1 = ObjectAnimator.ofFloat(ivCircle, "rotation", 0f, 270f);
        ObjectAnimator rotation2 = ObjectAnimator.ofFloat(ivCircle, "rotation", 270f, 360f);
        rotation1.setDuration(2000);
        rotation2.setDuration(2000);
        animationSetCircle.play(rotation1).after(rotation2);
        animationSetCircle.start();
        // Restarting from onAnimationEnd forms the loop; it stops only when the aperture is no
        // longer VISIBLE at the end of a cycle, e.g. after the card is hidden or gone.
        animationSetCircle.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (ivCircle.getVisibility() == View.VISIBLE) {
                    animationSetCircle.start();
                } else {
                    animationSetCircle.cancel();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        // Star cycle: shrink to 0.7 and fade to 0.4 alpha in 400 ms, then grow and brighten back
        // in 600 ms, 1000 ms per cycle, repeated the same way as the aperture while the star stays
        // visible.
        final AnimatorSet animatorSetStar = new AnimatorSet();
        ObjectAnimator scaleXStart1 = ObjectAnimator.ofFloat(ivStar, "scaleX", 1.0f, 0.7f);
        ObjectAnimator scaleYStart1 = ObjectAnimator.ofFloat(ivStar, "scaleY", 1.0f, 0.7f);
        ObjectAnimator scaleXStart2 = ObjectAnimator.ofFloat(ivStar, "scaleX", 0.7f, 1.0f);
        ObjectAnimator scaleYStart2 = ObjectAnimator.ofFloat(ivStar, "scaleY", 0.7f, 1.0f);
        ObjectAnimator alphaStart1 = ObjectAnimator.ofFloat(ivStar, "alpha", 1.0f, 0.4f);
        ObjectAnimator alphaStart2 = ObjectAnimator.ofFloat(ivStar, "alpha", 0.4f, 1.0f);
        scaleXStart1.setDuration(400);
        scaleYStart1.setDuration(400);
        scaleXStart2.setDuration(600);
        scaleYStart2.setDuration(600);
        alphaStart1.setDuration(400);
        alphaStart2.setDuration(600);
        animatorSetStar.play(scaleXStart1).with(scaleYStart1).with(alphaStart1);
        animatorSetStar.play(scaleXStart2).with(scaleYStart2).with(alphaStart2).after(400);
        animatorSetStar.start();
        animatorSetStar.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (ivStar.getVisibility() == View.VISIBLE) {
                    animatorSetStar.start();
                } else {
                    animatorSetStar.cancel();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Entrance: from nothing to half size and half alpha in 200 ms, then to full in 500 ms, 700 ms
     * overall; the set is started here and returned so addAnim can chain the loops on its end.
     */
    private AnimatorSet startComeAnim(View view) {
        final AnimatorSet animationSetCome = new AnimatorSet();
        ObjectAnimator scaleXStart1 = ObjectAnimator.ofFloat(view, "scaleX", 0f, 0.5f);
        ObjectAnimator scaleYStart1 = ObjectAnimator.ofFloat(view, "scaleY", 0f, 0.5f);
        ObjectAnimator scaleXStart2 = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1.0f);
        ObjectAnimator scaleYStart2 = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1.0f);
        ObjectAnimator alphaStart1 = ObjectAnimator.ofFloat(view, "alpha", 0, 0.5f);
        ObjectAnimator alphaStart2 = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1);
        scaleXStart1.setDuration(200);
        scaleYStart1.setDuration(200);
        scaleXStart2.setDuration(500);
        scaleYStart2.setDuration(500);
        alphaStart1.setDuration(200);
        alphaStart2.setDuration(500);
        animationSetCome.play(scaleXStart1).with(scaleYStart1).with(alphaStart1);
        animationSetCome.play(scaleXStart2).with(scaleYStart2).with(alphaStart2).after(200);
        animationSetCome.start();
        return animationSetCome;
    }

    /**
     * Exit mirrors the entrance: down to half size and half alpha in 200 ms, then to zero in 500
     * ms, leaving the card fully transparent at scale 0.
     */
    private AnimatorSet startHideAnim(View view) {
        final AnimatorSet animationSetHide = new AnimatorSet();
        ObjectAnimator scaleXStart1 = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 0.5f);
        ObjectAnimator scaleYStart1 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 0.5f);
        ObjectAnimator scaleXStart2 = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 0f);
        ObjectAnimator scaleYStart2 = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 0f);
        ObjectAnimator alphaStart1 = ObjectAnimator.ofFloat(view, "alpha", 1, 0.5f);
        ObjectAnimator alphaStart2 = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 0);
        alphaStart1.setDuration(200);
        alphaStart2.setDuration(500);
        scaleXStart1.setDuration(200);
        scaleYStart1.setDuration(200);
        scaleXStart2.setDuration(500);
        scaleYStart2.setDuration(500);
        animationSetHide.play(scaleXStart1).with(scaleYStart1).with(alphaStart1);
        animationSetHide.play(scaleXStart2).with(scaleYStart2).with(alphaStart2).after(200);
        animationSetHide.start();
        return animationSetHide;
    }

    /**
     * Pulse for the count text; because alpha restarts at 0, the number also fades back in on
     * every hit.
     */
    private void startNumAnim(View view) {
        final AnimatorSet animatorSetNumber = new AnimatorSet();
        ObjectAnimator scaleXStart1 = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f);
        ObjectAnimator scaleYStart1 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f);
        ObjectAnimator scaleXStart2 = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1.0f);
        ObjectAnimator scaleYStart2 = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1.0f);
        scaleXStart1.setDuration(100);
        scaleYStart1.setDuration(100);
        scaleXStart2.setDuration(400);
        scaleYStart2.setDuration(400);
        // The 400 ms shrink back to normal is scheduled to run after the 100 ms grow, while the
        // alpha fade-in runs on its own for 500 ms alongside it.
        animatorSetNumber.play(scaleXStart1).with(scaleYStart1);
        animatorSetNumber.play(scaleXStart2).with(scaleYStart2).after(100);
        ObjectAnimator alphaStart1 = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        alphaStart1.setDuration(500);
        animatorSetNumber.start();
        alphaStart1.start();
    }

    /**
     * Same 500 ms grow-and-shrink pulse as the count text, applied to the aperture without any
     * fade.
     */
    private void startGiftAnim(View view) {
        final AnimatorSet animatorSetGift = new AnimatorSet();
        ObjectAnimator scaleXStart1 = ObjectAnimator.ofFloat(view, "scaleX", 1.0f, 1.1f);
        ObjectAnimator scaleYStart1 = ObjectAnimator.ofFloat(view, "scaleY", 1.0f, 1.1f);
        ObjectAnimator scaleXStart2 = ObjectAnimator.ofFloat(view, "scaleX", 1.1f, 1.0f);
        ObjectAnimator scaleYStart2 = ObjectAnimator.ofFloat(view, "scaleY", 1.1f, 1.0f);
        scaleXStart1.setDuration(100);
        scaleYStart1.setDuration(100);
        scaleXStart2.setDuration(400);
        scaleYStart2.setDuration(400);
        animatorSetGift.play(scaleXStart1).with(scaleYStart1);
        animatorSetGift.play(scaleXStart2).with(scaleYStart2).after(100);
        animatorSetGift.start();
    }
}
