/*
 * Runs a queue of gift banners inside a vertical layout. put first merges a gift into a shown
 * banner matched by the adapter's checkUnique, then into a matching waiting gift, then shows it in
 * a free row, else queues it, dropping the oldest waiting gift beyond MAX_WAITING. Each shown view
 * carries its bean as the view tag; a Runnable polls every CHECK_INTERVAL ms while banners are
 * shown and retires those not refreshed within their stay time. A retired banner leaves through
 * the adapter's animator set, view animation or at once, and when it is gone the layout pulls
 * waiting gifts into the free rows in arrival order.
 */
package com.mirovia.chat.commonsdk.widget.gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import com.mirovia.chat.commonsdk.model.GiftIdentify;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A vertical stack of gift banners (one item layout per gift) showing at most
 * {@link #setMaxGift(int) maxGift} at once. {@link #put(GiftIdentify)} adds a gift: one that
 * matches a shown banner ({@link GiftAdapter#checkUnique}) is merged into it as a combo, otherwise
 * it gets a free row or waits in a queue. A banner leaves after its stay time
 * ({@link GiftIdentify#getTheGiftStay()}) without a new combo. What each banner shows and how it
 * moves is up to the {@link GiftAdapter}.
 */
public class RewardLayout extends LinearLayout {

    /**
     * Stay time, in ms, of a gift that does not give its own.
     */
    private static final long DEFAULT_STAY = 3000;
    /**
     * How many gifts may wait; beyond that the oldest waiting one is dropped.
     */
    private static final int MAX_WAITING = 50;
    /**
     * Polling period, in ms, of the expiry check; a banner may leave up to this much after its
     * stay time ends.
     */
    private static final long CHECK_INTERVAL = 200;

    private int mMaxGift = 1;
    private int mItemLayout;
    @SuppressWarnings("rawtypes")
    private GiftAdapter mAdapter;

    /**
     * Banners counted against mMaxGift, in the order shown; a banner leaves this list as soon as
     * it expires, before its exit animation ends.
     */
    private final List<View> mShownViews = new ArrayList<>();
    /**
     * Gifts waiting for a row, first in first out.
     */
    private final LinkedList<GiftIdentify> mWaiting = new LinkedList<>();

    private final Runnable mCheckRunnable = new Runnable() {
        @Override
        public void run() {
            checkExpired();
            // Stops polling once no banner is shown; show restarts it.
            if (!mShownViews.isEmpty()) {
                postDelayed(this, CHECK_INTERVAL);
            }
        }
    };

    public RewardLayout(Context context) {
        this(context, null);
    }

    public RewardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * The layout inflated for each banner.
     */
    public void setItemLayout(int layoutId) {
        mItemLayout = layoutId;
    }

    /**
     * How many banners show at once.
     */
    public void setMaxGift(int maxGift) {
        // At least one row, so a value of 0 or less still lets gifts show.
        mMaxGift = Math.max(1, maxGift);
    }

    public <T extends GiftIdentify> void setGiftAdapter(GiftAdapter<T> adapter) {
        mAdapter = adapter;
    }

    /**
     * Shows {@code bean}: merged into the matching banner, in a free row, or queued.
     */
    @SuppressWarnings("unchecked")
    public <T extends GiftIdentify> void put(T bean) {
        if (mAdapter == null || bean == null) {
            return;
        }
        // A combo on a shown banner replaces its send size with that of the new gift, then resets
        // its refresh time so its stay starts again.
        for (View view : mShownViews) {
            GiftIdentify shown = (GiftIdentify) view.getTag();
            if (shown != null && mAdapter.checkUnique(shown, bean)) {
                shown.setTheSendGiftSize(bean.getTheSendGiftSize());
                mAdapter.onChange(view, shown);
                shown.setTheLatestRefreshTime(SystemClock.elapsedRealtime());
                return;
            }
        }
        // A combo on a waiting gift adds the sizes instead: 3 waiting plus 2 new leaves one
        // waiting gift of 5.
        for (GiftIdentify waiting : mWaiting) {
            if (mAdapter.checkUnique(waiting, bean)) {
                waiting.setTheSendGiftSize(waiting.getTheSendGiftSize() + bean.getTheSendGiftSize());
                return;
            }
        }
        if (mShownViews.size() < mMaxGift) {
            show(bean);
        } else {
            mWaiting.add(bean);
            // The queue is capped: the gift making it 51 long pushes out the oldest waiting gift,
            // reported through onKickEnd.
            if (mWaiting.size() > MAX_WAITING) {
                mAdapter.onKickEnd(mWaiting.removeFirst());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void show(GiftIdentify bean) {
        // The banner keeps whatever generateBean returns; later combos change that bean, not the
        // one given to put.
        GiftIdentify copy = mAdapter.generateBean(bean);
        // Without a bean from the adapter or an item layout nothing is shown.
        if (copy == null || mItemLayout == 0) {
            return;
        }
        // A stay of zero or less would expire at the next check, so such gifts get the 3000 ms
        // default.
        if (copy.getTheGiftStay() <= 0) {
            copy.setTheGiftStay(DEFAULT_STAY);
        }
        copy.setTheLatestRefreshTime(SystemClock.elapsedRealtime());
        // Index is the count before adding: 0 for the first banner, 1 for the second.
        copy.setTheCurrentIndex(mShownViews.size());
        View view = LayoutInflater.from(getContext()).inflate(mItemLayout, this, false);
        view = mAdapter.onInit(view, copy);
        // The tag links the view to its bean; put and checkExpired read it, and a null tag marks a
        // banner on its way out.
        view.setTag(copy);
        mShownViews.add(view);
        addView(view);
        mAdapter.addAnim(view);
        // Removing first keeps a single pending check, whether or not the loop was still running.
        removeCallbacks(mCheckRunnable);
        postDelayed(mCheckRunnable, CHECK_INTERVAL);
    }

    @SuppressWarnings("unchecked")
    private void checkExpired() {
        long now = SystemClock.elapsedRealtime();
        // Iterates a copy because expired views are removed from mShownViews inside the loop.
        for (View view : new ArrayList<>(mShownViews)) {
            GiftIdentify bean = (GiftIdentify) view.getTag();
            // Example: stay 3000 ms, last refreshed at 10000; at 13200 the age is 3200 > 3000, so
            // the banner leaves.
            if (bean != null && now - bean.getTheLatestRefreshTime() > bean.getTheGiftStay()) {
                mShownViews.remove(view);
                // Clearing the tag and leaving the list at once means no combo merges into a
                // banner that is leaving.
                view.setTag(null);
                removeBanner(view, bean);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void removeBanner(View view, GiftIdentify bean) {
        // The adapter's animator set is preferred; the view stays until that set ends.
        AnimatorSet animatorSet = mAdapter.endAnim(view);
        if (animatorSet != null) {
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onBannerGone(view, bean);
                }
            });
            return;
        }
        AnimationSet animationSet = mAdapter.outAnim();
        if (animationSet != null) {
            animationSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removing the view is posted to run after this callback, so it is not done
                    // while the view's own animation is being finished during drawing.
                    post(() -> onBannerGone(view, bean));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(animationSet);
            return;
        }
        onBannerGone(view, bean);
    }

    @SuppressWarnings("unchecked")
    private void onBannerGone(View view, GiftIdentify bean) {
        // The view leaves the layout before the waiting queue is drained, so new banners are added
        // after the remaining ones.
        removeView(view);
        mAdapter.onComboEnd(bean);
        while (!mWaiting.isEmpty() && mShownViews.size() < mMaxGift) {
            show(mWaiting.removeFirst());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops polling so the Runnable does not keep running for a detached layout.
        removeCallbacks(mCheckRunnable);
        super.onDetachedFromWindow();
    }

    /**
     * Makes and animates the banners of one kind of gift.
     */
    public interface GiftAdapter<T extends GiftIdentify> {

        /**
         * Fills a new banner {@code view} for {@code bean}; returns the view to show.
         */
        View onInit(View view, T bean);

        /**
         * A matching gift arrived for the banner of {@code bean}, whose send size is now that of
         * the new gift; updates the view.
         */
        View onChange(View view, T bean);

        /**
         * Animates a banner in.
         */
        void addAnim(View view);

        /**
         * Animates a banner out; the banner is removed when the returned set ends (null: use
         * {@link #outAnim()}).
         */
        AnimatorSet endAnim(View view);

        /**
         * A view animation for banners leaving, or null to remove them at once.
         */
        AnimationSet outAnim();

        /**
         * True when {@code newBean} belongs to the banner of {@code oldBean} (a combo).
         */
        boolean checkUnique(T oldBean, T newBean);

        /**
         * The copy of {@code bean} the banner keeps.
         */
        T generateBean(T bean);

        /**
         * The banner of {@code bean} is gone.
         */
        void onComboEnd(T bean);

        /**
         * {@code bean} was dropped from the full waiting queue without being shown.
         */
        void onKickEnd(T bean);
    }
}
