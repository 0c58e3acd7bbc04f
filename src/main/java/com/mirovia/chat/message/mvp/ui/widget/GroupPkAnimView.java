/*
 * Plays a two-sided PK intro between the user's group on the left and a matched group on the
 * right. startAnim first fills in both avatars and names, then plays one AnimatorSet. The set is
 * built lazily by initAnim and reused across calls. Its first phase lasts 800 ms: both sides and
 * their decorations slide in from outside while the centre PK badge grows with a bounce. Its
 * second phase lasts 1200 ms and fades every child out together. stopAnim cancels a running set,
 * and detaching from the window cancels it and drops it, so the next startAnim rebuilds and
 * re-measures.
 */
package com.mirovia.chat.message.mvp.ui.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.GroupRankProgressVO;

/**
 * <pre>
 * desc   : pk条Anim view
 * </pre>
 */
public class GroupPkAnimView extends ConstraintLayout {

    private ImageView mIvPKSideswayLeft, mIvPKGroupIconLeft, mIvPKDecorateLeft, mIvPKSideswayRight, mIvPKGroupIconRight, mIvPKDecorateRight, mIvPK;
    private TextView mTvPKGroupNameLeft, mTvPKGroupNameRight;
    /**
     * Null until the first startAnim and again after a detach; startAnim uses null as the signal
     * to rebuild through initAnim.
     */
    private AnimatorSet mAnimatorSet;

    public GroupPkAnimView(Context context) {
        this(context, null);
    }

    public GroupPkAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupPkAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * The shorter constructors all funnel here, so the layout is inflated and the child views are
     * bound exactly once per instance.
     */
    public GroupPkAnimView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }

    private void initViews(Context context) {
        // The layout is inflated with this view as its parent, so the findViewById calls below
        // search the inflated children.
        inflate(context, R.layout.view_group_pk_anim, this);

        mIvPKSideswayLeft = findViewById(R.id.ivPKSideswayLeft);
        mIvPKGroupIconLeft = findViewById(R.id.ivPKGroupIconLeft);
        mTvPKGroupNameLeft = findViewById(R.id.tvPKGroupNameLeft);
        mIvPKDecorateLeft = findViewById(R.id.ivPKDecorateLeft);
        mIvPKSideswayRight = findViewById(R.id.ivPKSideswayRight);
        mIvPKGroupIconRight = findViewById(R.id.ivPKGroupIconRight);
        mTvPKGroupNameRight = findViewById(R.id.tvPKGroupNameRight);
        mIvPKDecorateRight = findViewById(R.id.ivPKDecorateRight);
        mIvPK = findViewById(R.id.ivPK);
    }

    private void initAnim() {
        // Both specs are UNSPECIFIED with size 0, so measure() reports each image's natural width
        // rather than a width limited by the parent; the two variables hold the same value despite
        // their names.
        int charHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int wordHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        mIvPKDecorateLeft.measure(charHeight, wordHeight);
        // The decoration's own width is the distance it travels in both x and y, so it enters
        // diagonally from just outside its resting spot.
        float decorateWidth = mIvPKDecorateLeft.getMeasuredWidth();

        mIvPKSideswayLeft.measure(charHeight, wordHeight);
        float sideswayWidth = mIvPKSideswayLeft.getMeasuredWidth();

        // Each of the four keyframes sits a third of the animation apart. Alpha and scale reach 1
        // at the second keyframe and then hold, so the decoration is fully shown before it
        // finishes moving.
        PropertyValuesHolder decorateLeftAlphaValues = PropertyValuesHolder.ofFloat("alpha", 0.0f, 1.0f, 1.0f, 1.0f);
        PropertyValuesHolder decorateLeftScaleXValues = PropertyValuesHolder.ofFloat("scaleX", 0.6f, 1.0f, 1.0f, 1.0f);
        PropertyValuesHolder decorateLeftScaleYValues = PropertyValuesHolder.ofFloat("scaleY", 0.6f, 1.0f, 1.0f, 1.0f);
        // The left decoration starts one width to the left and one width down, then moves
        // diagonally home. With a 40 px image it goes from (-40, 40) through (-20, 20) to (0, 0)
        // at the third keyframe.
        PropertyValuesHolder decorateLeftTranslationXValues = PropertyValuesHolder.ofFloat("translationX", -decorateWidth, -decorateWidth / 2f, 0, 0);
        PropertyValuesHolder decorateLeftTranslationYValues = PropertyValuesHolder.ofFloat("translationY", decorateWidth, decorateWidth / 2f, 0, 0);
        // The right decoration mirrors the left one: it starts one width to the right and one
        // width up.
        PropertyValuesHolder decorateRightTranslationXValues = PropertyValuesHolder.ofFloat("translationX", decorateWidth, decorateWidth / 2f, 0, 0);
        PropertyValuesHolder decorateRightTranslationYValues = PropertyValuesHolder.ofFloat("translationY", -decorateWidth, -decorateWidth / 2f, 0, 0);
        ObjectAnimator decorateLeftOA = ObjectAnimator.ofPropertyValuesHolder(mIvPKDecorateLeft, decorateLeftAlphaValues, decorateLeftScaleXValues, decorateLeftScaleYValues, decorateLeftTranslationXValues, decorateLeftTranslationYValues);
        decorateLeftOA.setDuration(800);
        // The right decoration uses the same fade and scale values as the left one; only its
        // translation is mirrored.
        ObjectAnimator decorateRightOA = ObjectAnimator.ofPropertyValuesHolder(mIvPKDecorateRight, decorateLeftAlphaValues, decorateLeftScaleXValues, decorateLeftScaleYValues, decorateRightTranslationXValues, decorateRightTranslationYValues);
        decorateRightOA.setDuration(800);
        // Eight keyframes: the badge grows from nothing to full size in four steps, then
        // overshoots to 1.2, dips to 0.8 and settles at 1.0.
        PropertyValuesHolder pkScaleXValues = PropertyValuesHolder.ofFloat("scaleX", 0.0f, 0.25f, 0.50f, 0.75f, 1.0f, 1.2f, 0.8f, 1.0f);
        PropertyValuesHolder pkScaleYValues = PropertyValuesHolder.ofFloat("scaleY", 0.0f, 0.25f, 0.50f, 0.75f, 1.0f, 1.2f, 0.8f, 1.0f);
        ObjectAnimator pkOA = ObjectAnimator.ofPropertyValuesHolder(mIvPK, pkScaleXValues, pkScaleYValues);
        pkOA.setDuration(800);
        // The left background, icon and name share this holder, so they slide in together from one
        // sideway-image width to the left and stop at the third keyframe.
        PropertyValuesHolder sideswayLeftTranslationXValues = PropertyValuesHolder.ofFloat("translationX", -sideswayWidth, -sideswayWidth / 2f, 0f, 0f);
        ObjectAnimator sideswayLeftOA = ObjectAnimator.ofPropertyValuesHolder(mIvPKSideswayLeft, sideswayLeftTranslationXValues);
        sideswayLeftOA.setDuration(800);
        ObjectAnimator iconLeftOA = ObjectAnimator.ofPropertyValuesHolder(mIvPKGroupIconLeft, sideswayLeftTranslationXValues);
        iconLeftOA.setDuration(800);
        ObjectAnimator nameLeftOA = ObjectAnimator.ofPropertyValuesHolder(mTvPKGroupNameLeft, sideswayLeftTranslationXValues);
        nameLeftOA.setDuration(800);
        // The mirror of the left slide: the right group's background, icon and name enter from one
        // sideway-image width to the right.
        PropertyValuesHolder sideswayRightTranslationXValues = PropertyValuesHolder.ofFloat("translationX", sideswayWidth, sideswayWidth / 2f, 0f, 0f);
        ObjectAnimator sideswayRightOA = ObjectAnimator.ofPropertyValuesHolder(mIvPKSideswayRight, sideswayRightTranslationXValues);
        sideswayRightOA.setDuration(800);
        ObjectAnimator iconRightOA = ObjectAnimator.ofPropertyValuesHolder(mIvPKGroupIconRight, sideswayRightTranslationXValues);
        iconRightOA.setDuration(800);
        ObjectAnimator nameRightOA = ObjectAnimator.ofPropertyValuesHolder(mTvPKGroupNameRight, sideswayRightTranslationXValues);
        nameRightOA.setDuration(800);
        // The value stays at 1 until the fifth of six keyframes, so each view remains fully
        // visible for most of the 1200 ms and only drops to 0 in the last step.
        // AccelerateInterpolator pushes that drop even later.
        PropertyValuesHolder alphaValues = PropertyValuesHolder.ofFloat("alpha", 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 0.0f);
        ObjectAnimator decorateLeftAlphaOA = ObjectAnimator.ofPropertyValuesHolder(mIvPKDecorateLeft, alphaValues);
        decorateLeftAlphaOA.setInterpolator(new AccelerateInterpolator());
        decorateLeftAlphaOA.setDuration(1200);
        ObjectAnimator decorateRightAlphaOA = ObjectAnimator.ofPropertyValuesHolder(mIvPKDecorateRight, alphaValues);
        decorateRightAlphaOA.setInterpolator(new AccelerateInterpolator());
        decorateRightAlphaOA.setDuration(1200);
        ObjectAnimator sideswayLeftAlphaOA = ObjectAnimator.ofPropertyValuesHolder(mIvPKSideswayLeft, alphaValues);
        sideswayLeftAlphaOA.setInterpolator(new AccelerateInterpolator());
        sideswayLeftAlphaOA.setDuration(1200);
        ObjectAnimator sideswayRightAlphaOA = ObjectAnimator.ofPropertyValuesHolder(mIvPKSideswayRight, alphaValues);
        sideswayRightAlphaOA.setInterpolator(new AccelerateInterpolator());
        sideswayRightAlphaOA.setDuration(1200);
        ObjectAnimator iconLeftAlphaOA = ObjectAnimator.ofPropertyValuesHolder(mIvPKGroupIconLeft, alphaValues);
        iconLeftAlphaOA.setInterpolator(new AccelerateInterpolator());
        iconLeftAlphaOA.setDuration(1200);
        ObjectAnimator nameLeftAlphaOA = ObjectAnimator.ofPropertyValuesHolder(mTvPKGroupNameLeft, alphaValues);
        nameLeftAlphaOA.setInterpolator(new AccelerateInterpolator());
        nameLeftAlphaOA.setDuration(1200);
        ObjectAnimator iconRightAlphaOA = ObjectAnimator.ofPropertyValuesHolder(mIvPKGroupIconRight, alphaValues);
        iconRightAlphaOA.setInterpolator(new AccelerateInterpolator());
        iconRightAlphaOA.setDuration(1200);
        ObjectAnimator nameRightAlphaOA = ObjectAnimator.ofPropertyValuesHolder(mTvPKGroupNameRight, alphaValues);
        nameRightAlphaOA.setInterpolator(new AccelerateInterpolator());
        nameRightAlphaOA.setDuration(1200);
        ObjectAnimator pkAlphaOA = ObjectAnimator.ofPropertyValuesHolder(mIvPK, alphaValues);
        pkAlphaOA.setInterpolator(new AccelerateInterpolator());
        pkAlphaOA.setDuration(1200);

        mAnimatorSet = new AnimatorSet();
        // All nine entry animators start together. Each before() makes its fade start when the
        // play() animator ends, so all nine fades begin at 800 ms and the whole set lasts about
        // 2000 ms.
        mAnimatorSet.play(decorateLeftOA).with(decorateRightOA).with(pkOA).with(sideswayLeftOA).with(sideswayRightOA).with(iconLeftOA).with(nameLeftOA).with(iconRightOA).with(nameRightOA)
                .before(decorateLeftAlphaOA)
                .before(decorateRightAlphaOA)
                .before(sideswayLeftAlphaOA)
                .before(sideswayRightAlphaOA)
                .before(iconLeftAlphaOA)
                .before(nameLeftAlphaOA)
                .before(iconRightAlphaOA)
                .before(nameRightAlphaOA)
                .before(pkAlphaOA);
    }

    /**
     * The views are filled before the set starts, so the new avatars and names are what slides in.
     * Both images are loaded with 6 dp rounded corners.
     */
    public void startAnim(GroupRankProgressVO groupRankProgressVO) {
        GlideUtil.loadRoundImage(groupRankProgressVO.getMyGroupAvatar(), mIvPKGroupIconLeft, ArmsUtils.dip2px(getContext(), 6));
        mTvPKGroupNameLeft.setText(groupRankProgressVO.getMyGroupName());
        GlideUtil.loadRoundImage(groupRankProgressVO.getMatchGroupAvatar(), mIvPKGroupIconRight, ArmsUtils.dip2px(getContext(), 6));
        mTvPKGroupNameRight.setText(groupRankProgressVO.getMatchGroupName());
        // The set is built on the first call, or again after onDetachedFromWindow has cleared it.
        if (mAnimatorSet == null) {
            initAnim();
        }
        mAnimatorSet.start();
    }

    public void stopAnim() {
        // The null check covers calls made before the first startAnim or after a detach. cancel()
        // stops the views wherever they are at that moment.
        if (mAnimatorSet != null && mAnimatorSet.isRunning()) {
            mAnimatorSet.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimatorSet != null) {
            if (mAnimatorSet.isRunning()) {
                mAnimatorSet.cancel();
            }
            // Dropping the reference releases the animators that hold the child views; a later
            // startAnim rebuilds them and measures the images again.
            mAnimatorSet = null;
        }
    }
}
