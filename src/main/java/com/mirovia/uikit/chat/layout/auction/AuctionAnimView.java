/*
 * Animates one raise card in three phases: a 500 ms raise that swings it in along a curve while
 * rotating from -90 to 0 degrees, a stay that holds it for stayDuration, and a 500 ms put-down
 * that swings it out while rotating to 90 degrees, after which the card removes itself from its
 * parent. startAnim must be called first. It sets the images and, in a posted runnable, builds all
 * three animators from the measured card size and the screen size, then starts the raise. When a
 * card's raise ends, it shortens the stay of the card added just before it, so only the newest
 * card lingers.
 */
package com.mirovia.uikit.chat.layout.auction;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.live.R;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

public class AuctionAnimView extends ConstraintLayout {

    /**
     * Hold time of the stay phase, in milliseconds.
     */
    private static final int DEFAULT_STAY_DURATION = 2 * 1000;

    private ImageView ivRaiseNum, ivRiseAvatar;
    /**
     * The three phase animators stay null until startAnim's posted runnable builds them, and are
     * set back to null by detachAllViewsFromParent, so each start method checks for null first.
     */
    private AnimatorSet mRaiseAnimSet;
    private ObjectAnimator mStayAnim;
    private AnimatorSet mPutDownAnimSet;

    /**
     * cancelStayAnim sets this to 0 when the stay has not yet started, so the stay ends as soon as
     * it begins and the put-down follows at once.
     */
    private int stayDuration = DEFAULT_STAY_DURATION;

    public AuctionAnimView(@NonNull Context context) {
        this(context, null);
    }

    public AuctionAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AuctionAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AuctionAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.live_auction_raise_card, this);
        ivRaiseNum = findViewById(R.id.ivRaiseNum);
        ivRiseAvatar = findViewById(R.id.ivRiseAvatar);
        // The card stays invisible until the raise animation actually starts.
        setVisibility(INVISIBLE);
    }

    public void startAnim(int num, String avatar) {
        // Only num == 1 shows the one image; every other value, including 0 or a negative number,
        // shows the ten image.
        if (num == 1) {
            ivRaiseNum.setImageResource(R.drawable.ic_live_auction_raise_one);
        } else {
            ivRaiseNum.setImageResource(R.drawable.ic_live_auction_raise_ten);
        }
        // A null or empty avatar leaves the avatar view as inflated.
        if (!TextUtils.isEmpty(avatar)) {
            GlideUtil.loadRoundImage(avatar, ivRiseAvatar, ArmsUtils.dip2px(getContext(), 12));
        }
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        int screenHeight = ScreenUtil.getScreenHeight(getContext());
        // Posting defers the work until after layout, when the measured width and height are set.
        post(() -> {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // Although it is named for X, raiseEndX is used as the Y of the off-screen start and
            // end points. Example: on a 1080x1920 screen with a 600x400 card, raiseEndX =
            // (1080+1920-600)/2 = 1200, raiseEndY = 760 and stayEndX = 240, so the raise runs from
            // (-400, 1200) around the control point (-400, 760) to (240, 760).
            int raiseEndX = (screenWidth + screenHeight - width) / 2;
            int raiseEndY = (screenHeight - height) / 2;
            int stayEndX = (screenWidth - width) / 2;
            Path raisePath = new Path();
            raisePath.moveTo(-height, raiseEndX);
            raisePath.quadTo(-height, raiseEndY, stayEndX, raiseEndY);
            // Continuing the example: putDownEndX = 1080 + 200 - 300 = 980, so the put-down curves
            // from (240, 760) through (980, 760) down to (980, 1200). All of these points are
            // translation offsets from the card's laid-out position.
            int putDownEndX = screenWidth + height / 2 - width / 2;
            Path putDownPath = new Path();
            putDownPath.moveTo(stayEndX, raiseEndY);
            putDownPath.quadTo(putDownEndX, raiseEndY, putDownEndX, raiseEndX);
            initRaiseAnim(raisePath);
            initStayAnim(stayEndX);
            initPutDownAnim(putDownPath);
            startRaiseAnim();
        });
    }

    private void initRaiseAnim(Path raisePath) {
        // A Path-based animator sets translationX and translationY together from the path's x and
        // y.
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(this, "translationX", "translationY", raisePath);
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(this, "rotation", -90f, 0f);
        mRaiseAnimSet = new AnimatorSet();
        mRaiseAnimSet.setDuration(500);
        mRaiseAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                View parent = (View) getParent();
                if (parent instanceof ViewGroup) {
                    ViewGroup viewGroup = (ViewGroup) parent;
                    // the previously added card makes way for this one
                    int index = viewGroup.getChildCount() - 2;
                    // When this card is the only child, index is -1 and nothing is cancelled.
                    if (index >= 0) {
                        AuctionAnimView animView = (AuctionAnimView) viewGroup.getChildAt(index);
                        animView.cancelStayAnim();
                    }
                }
                startStayAnim();
            }
        });
        mRaiseAnimSet.playTogether(translateAnim, rotateAnim);
    }

    private void initStayAnim(int stayEndX) {
        // Equal start and end values keep the card still, so this animator only acts as a timer.
        // Its duration is applied in startStayAnim.
        mStayAnim = ObjectAnimator.ofFloat(this, "translationX", stayEndX, stayEndX);
        mStayAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                startPutDownAnim();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancelled stay also leads into the put-down, so cancelling shortens the hold
                // instead of freezing the card in place.
                super.onAnimationCancel(animation);
                startPutDownAnim();
            }
        });
    }

    private void initPutDownAnim(Path putDownPath) {
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(this, "translationX", "translationY", putDownPath);
        ObjectAnimator rotateAnim = ObjectAnimator.ofFloat(this, "rotation", 0f, 90f);
        mPutDownAnimSet = new AnimatorSet();
        mPutDownAnimSet.setDuration(500);
        mPutDownAnimSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeViewFromParent();
            }
        });
        mPutDownAnimSet.playTogether(translateAnim, rotateAnim);
    }

    private void startRaiseAnim() {
        if (mRaiseAnimSet != null) {
            mRaiseAnimSet.start();
        }
    }

    private void startStayAnim() {
        if (mStayAnim != null) {
            mStayAnim.setDuration(stayDuration);
            mStayAnim.start();
        }
    }

    private void startPutDownAnim() {
        if (mPutDownAnimSet != null) {
            mPutDownAnimSet.start();
        }
    }

    /**
     * If the stay is running, cancelling it starts the put-down at once. If the card is still
     * raising, stayDuration drops to 0 instead. Before startAnim's runnable has run, mStayAnim is
     * null and nothing happens.
     */
    public void cancelStayAnim() {
        if (mStayAnim != null) {
            if (mStayAnim.isRunning()) {
                mStayAnim.cancel();
            } else {
                stayDuration = 0;
            }
        }
    }

    private void removeViewFromParent() {
        View parent = (View) getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parent;
            viewGroup.removeView(this);
        }
    }

    /**
     * Listeners are removed before cancelling. Otherwise cancelling the stay would start the
     * put-down and its removal from the parent. Nulling the fields then turns the start methods
     * into no-ops.
     */
    @Override
    protected void detachAllViewsFromParent() {
        super.detachAllViewsFromParent();
        if (mRaiseAnimSet != null) {
            mRaiseAnimSet.removeAllListeners();
            if (mRaiseAnimSet.isRunning()) {
                mRaiseAnimSet.cancel();
            }
        }
        mRaiseAnimSet = null;
        if (mStayAnim != null) {
            mStayAnim.removeAllListeners();
            if (mStayAnim.isRunning()) {
                mStayAnim.cancel();
            }
        }
        mStayAnim = null;
        if (mPutDownAnimSet != null) {
            mPutDownAnimSet.removeAllListeners();
            if (mPutDownAnimSet.isRunning()) {
                mPutDownAnimSet.cancel();
            }
        }
        mPutDownAnimSet = null;
    }
}
