/*
 * Shows a gift image that flies up from the bottom of the screen, pauses in the middle, leaves
 * through the top and then removes itself. A static add method builds the view and stores the host
 * activity and container in its fields. It then appends the view on top of the container and
 * starts the image load, but the constructor has already started the animation by then. When the
 * animation ends, the view removes itself from that container unless the activity is finishing,
 * and also hides the container if the caller asked for that. Construction needs an Activity
 * context.
 */
package com.mirovia.chat.commonsdk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.R;
import com.mirovia.chat.commonsdk.utils.GlideUtil;

public class GiftAnimationView extends FrameLayout {
    /**
     * Container the view was added to; the end-of-animation listener removes the view from it and
     * may hide it.
     */
    private FrameLayout mFrameLayout;
    private ImageView mImageView;
    private Activity mActivity;
    /**
     * Set only by the four-argument add method; true makes the container GONE once the animation
     * has ended.
     */
    private boolean showHideFrameLayout = false;
    private String mUrl;

    public GiftAnimationView(Context context) {
        this(context, null);
    }

    public GiftAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Any context that is not itself an Activity makes construction throw.
        if (!(context instanceof Activity)) {
            throw new RuntimeException("不能在xml中添加");
        }
        inflate(context, R.layout.fragment_gift_anim, this);
        mImageView = findViewById(R.id.iv_gift);
        // The animation starts here, before the add methods assign the container and activity;
        // that works only because those fields are first read in the end listener, seconds later.
        doAnim3(this);
    }

    /**
     * 添加到你窗口的根布局中
     *
     * @param activity
     */
    public static void addToWindow(Activity activity, String url) {
        // A finishing activity gets no view, so nothing is added to a window that is going away.
        if (activity.isFinishing()) {
            return;
        }
        GiftAnimationView giftAnimationView = new GiftAnimationView(activity);
        // android.R.id.content is the activity's content container; adding at index -1 appends the
        // view as the last, topmost child.
        FrameLayout contentFrameLayout = activity.findViewById(android.R.id.content);
        giftAnimationView.mFrameLayout = contentFrameLayout;
        giftAnimationView.mActivity = activity;
        giftAnimationView.mUrl = url;

        contentFrameLayout.addView(giftAnimationView, -1);

        GlideUtil.load(giftAnimationView.mImageView, giftAnimationView.mUrl, 0);
    }


    /**
     * 添加到你页面的Fragment的根布局中
     *
     * @param activity
     * @param contentFrameLayout 传入的frameLayout
     */
    public static void addToFrameLayout(Activity activity, FrameLayout contentFrameLayout, String url) {
        // Places the view in a caller-given container, such as a fragment's root, instead of the
        // activity content.
        GiftAnimationView giftAnimationView = new GiftAnimationView(activity);
        giftAnimationView.mFrameLayout = contentFrameLayout;
        giftAnimationView.mActivity = activity;
        giftAnimationView.mUrl = url;

        contentFrameLayout.addView(giftAnimationView, -1);
        GlideUtil.load(giftAnimationView.mImageView, giftAnimationView.mUrl, 0);
    }

    public static void addToFrameLayout(Activity activity, FrameLayout contentFrameLayout, boolean show, String url) {
        if (activity.isFinishing()) {
            return;
        }
        GiftAnimationView giftAnimationView = new GiftAnimationView(activity);
        giftAnimationView.mFrameLayout = contentFrameLayout;
        giftAnimationView.mActivity = activity;
        giftAnimationView.mUrl = url;

        contentFrameLayout.addView(giftAnimationView, -1);
        // The container is forced visible for the animation; with show true, the end listener
        // makes it GONE again.
        giftAnimationView.showHideFrameLayout = show;
        giftAnimationView.mFrameLayout.setVisibility(VISIBLE);

        GlideUtil.load(giftAnimationView.mImageView, giftAnimationView.mUrl, 0);
    }


    private void doAnim(final View view) {
        // measure(0, 0) passes an UNSPECIFIED spec, so the measured size is the content's natural
        // size even before layout.
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();
        int screenWidth = ArmsUtils.getScreenWidth(view.getContext());
        int screentHeight = ArmsUtils.getScreenHeigth(view.getContext());

        float fromY = screentHeight;
        // Example: a 1920 px screen and a 400 px view give toY 960 - 200 = 760, centring the view
        // vertically.
        float toY = screentHeight / 2 - height / 2;

        //第一段：从下往上飞
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationY",
                fromY, toY);

        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f);
        AnimatorSet riseSet = new AnimatorSet();
        riseSet.setDuration(2000);
        // playSequentially runs the move first and then the fade-in; setDuration on the set gives
        // each child 2000 ms.
        riseSet.playSequentially(objectAnimator, fadeInAnimator);

        //第二段 过大再变小然后恢复
        float scaleBig = 1.3f;
        float scaleSmall = 1f;
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX",
                scaleSmall, scaleBig, scaleSmall);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY",
                scaleSmall, scaleBig, scaleSmall);
        // A repeat count of 2 plays the 1 → 1.3 → 1 pulse three times, each pass taking the set's
        // 2000 ms.
        scaleXAnimator.setRepeatCount(2);
        scaleYAnimator.setRepeatCount(2);

        final AnimatorSet pulseSet = new AnimatorSet();
        pulseSet.playTogether(scaleXAnimator, scaleYAnimator);
        pulseSet.setDuration(2000);
        pulseSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Resets scale to 1 once pulsing ends so the exit stage starts at normal size.
                view.setScaleX(1);
                view.setScaleY(1);
            }
        });

        //第三段 再从上飞出屏幕
        toY = -view.getHeight();
        // With a single value, the animator starts from the view's current translationY.
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, "translationY",
                toY);
        float from = 1f;
        float to = 0.5f;
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(view, "alpha", from, to);
        AnimatorSet animatorSet = new AnimatorSet();
        // This exit set has no duration of its own, so each child uses the animator default.
        animatorSet.playSequentially(fadeOutAnimator, objectAnimator2);

        riseSet.setDuration(2000);
        // 拼接动画
        AnimatorSet allStagesSet = new AnimatorSet();
        // Rise, pulse and exit run one after another.
        allStagesSet.playSequentially(riseSet, pulseSet, animatorSet);


        allStagesSet.start();

        // Added after start(); the end callback still fires because the set ends later, not during
        // start().
        allStagesSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (mActivity != null && !mActivity.isFinishing()) {
                    mFrameLayout.removeView(GiftAnimationView.this);
                    if (showHideFrameLayout) {
                        mFrameLayout.setVisibility(GONE);
                    }
                }
            }
        });
    }

    private void doAnim2(final View view) {
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();
        int offsetX = width / 2;
        int offsetY = height / 2;
        int screenWidth = ArmsUtils.getScreenWidth(view.getContext());
        int screentHeight = ArmsUtils.getScreenHeigth(view.getContext());

        //从下往上
        TranslateAnimation translateAnimation = new TranslateAnimation(screenWidth / 2 + offsetX, screenWidth / 2 + offsetX, screentHeight, screentHeight / 2 - offsetY);
        translateAnimation.setDuration(2000);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1);
        alphaAnimation.setDuration(2000);
        //AnimationSet 动画集合
        final AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);

        //第二段
        //围绕某个点缩放
        ScaleAnimation scaleAnimation2 = new ScaleAnimation(1f, 1.3f, 1f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation2.setRepeatCount(3);
        scaleAnimation2.setDuration(6000);
        scaleAnimation2.setFillAfter(true);
        //第三段
        final TranslateAnimation translateAnimation2 = new TranslateAnimation(screenWidth / 2 + offsetX, screenWidth / 2 + offsetX, screentHeight / 2 - offsetY, -height);
        AlphaAnimation alphaAnimation2 = new AlphaAnimation(1f, 0.5f);
        final AnimationSet animationSet2 = new AnimationSet(true);
        animationSet2.setDuration(2000);
        animationSet2.addAnimation(alphaAnimation2);
        animationSet2.addAnimation(translateAnimation2);

        //动画集合
        final AnimationSet animationAllSet = new AnimationSet(true);
        animationAllSet.addAnimation(animationSet);
        animationAllSet.addAnimation(scaleAnimation2);
        animationAllSet.addAnimation(animationSet2);

        //3.1设置监听
        animationAllSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (mActivity != null && !mActivity.isFinishing()) {
                    mFrameLayout.removeView(GiftAnimationView.this);
                    if (showHideFrameLayout) {
                        mFrameLayout.setVisibility(GONE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }


    /**
     * Runs the animation the constructor uses: movement first, then fading, and removal once both
     * finish.
     */
    private void doAnim3(final View view) {
        view.measure(0, 0);
        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();
        int screenWidth = ArmsUtils.getScreenWidth(view.getContext());
        int screentHeight = ArmsUtils.getScreenHeigth(view.getContext());

        float y = screentHeight;
        //从底部移动到中间停留，再飞出屏幕
        float middleY = (screentHeight - height) / 2;
        AnimatorSet animatorSetFirst = null;
        // Keyframes y → middleY → middleY → -height are evenly spaced in time, so the view rises
        // for a third, holds for a third and exits above the top in the last third.
        ObjectAnimator objectAnimator = ObjectAnimator
                .ofFloat(view, "y", y, middleY, middleY, -height);
        ObjectAnimator alphaAnimator = ObjectAnimator
                .ofFloat(view, "alpha", 0.5f, 1f, 1f, 0.5f);

        //第一段：从下往上飞
        animatorSetFirst = new AnimatorSet();
        // setDuration on the set applies to each child, and playSequentially runs them in turn:
        // 3000 ms of movement, then 3000 ms of the 0.5 → 1 → 1 → 0.5 alpha change, about 6 seconds
        // before the end listener runs.
        animatorSetFirst.setDuration(3000);
        animatorSetFirst.playSequentially(objectAnimator, alphaAnimator);
        animatorSetFirst.start();

        animatorSetFirst.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removal and the optional hide happen once, after both children finish; a
                // finishing activity skips them.
                if (mActivity != null && !mActivity.isFinishing()) {
                    mFrameLayout.removeView(GiftAnimationView.this);
                    if (showHideFrameLayout) {
                        mFrameLayout.setVisibility(GONE);
                    }
                }
            }
        });
    }
}
