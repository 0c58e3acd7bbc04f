/*
 * Builds one tab view per title inside a LinearLayout held by the scroll view, and listens to the
 * ViewPager to keep mCurrentTab and mCurrentPositionOffset in step with it. During a swipe,
 * onPageScrolled updates those two fields, scrolls the row to keep the tab centred and triggers a
 * redraw. onDraw then slides the indicator between the current tab and the next by the offset, and
 * onPageSelected restyles the titles. Taps work the other way: they move the pager and inform
 * mListener. No tabs exist until setViewPager has been called.
 */
package com.mirovia.chat.commonsdk.widget.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mirovia.chat.commonsdk.widget.OnTabSelectListener;

/**
 * A scrollable row of text tabs bound to a {@link ViewPager}: tapping a tab shows its page,
 * swiping the pager selects its tab. The selected tab is bold and dark and has an indicator line
 * under it; each tab can show a small red dot.
 */
public class SDKSlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    /**
     * Title text colours for the selected and the other tabs.
     */
    private static final int COLOR_SELECTED = Color.parseColor("#333333");
    private static final int COLOR_UNSELECTED = Color.parseColor("#999999");

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Screen density, used to turn the dp sizes of the padding, dot and indicator into pixels.
     */
    private final float mDensity;

    private ViewPager mViewPager;
    private String[] mTitles;
    private int mCurrentTab;
    /**
     * Fraction from 0 to 1 of the swipe from mCurrentTab toward the next page, as reported by
     * onPageScrolled.
     */
    private float mCurrentPositionOffset;
    private OnTabSelectListener mListener;

    public SDKSlidingTabLayout(Context context) {
        this(context, null);
    }

    public SDKSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        setFillViewport(true);
        // The indicator is drawn in onDraw, which a ViewGroup skips unless this flag is cleared.
        setWillNotDraw(false);
        setClipChildren(false);
        setClipToPadding(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        // The row wraps its content so tabs keep their natural widths. fillViewport stretches the
        // row to the view's width when the tabs are narrower.
        addView(mTabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mIndicatorPaint.setColor(Color.parseColor("#4F5BD4"));
    }

    /**
     * Binds the tabs to {@code viewPager}, one tab per title.
     */
    public void setViewPager(ViewPager viewPager, String[] titles) {
        mViewPager = viewPager;
        mTitles = titles;
        // Removing this listener first stops a repeated call from registering it twice.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        // Starts from the pager's current page so the first styling and indicator position match
        // it.
        mCurrentTab = mViewPager.getCurrentItem();
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // The tabs are rebuilt from scratch. Each tab is a FrameLayout whose child 0 is the title
        // and child 1 is the dot, and updateTabStyles and showRedDotView depend on that order.
        mTabsContainer.removeAllViews();
        for (int i = 0; i < mTitles.length; i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            int padding = (int) (12 * mDensity);
            tab.setPadding(padding, 0, padding, 0);

            TextView title = new TextView(getContext());
            title.setText(mTitles[i]);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            title.setGravity(Gravity.CENTER);
            tab.addView(title, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));

            View dot = new View(getContext());
            GradientDrawable dotBg = new GradientDrawable();
            dotBg.setShape(GradientDrawable.OVAL);
            dotBg.setColor(Color.parseColor("#FF3B30"));
            dot.setBackground(dotBg);
            dot.setVisibility(GONE);
            int dotSize = (int) (6 * mDensity);
            FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END);
            dotParams.topMargin = (int) (8 * mDensity);
            // Shifts the dot right by its own size from the end padding edge, into the tab's end
            // padding.
            dotParams.rightMargin = -dotSize;
            tab.addView(dot, dotParams);

            tab.setOnClickListener(v -> {
                // A tap on another page moves the pager, whose callbacks then update mCurrentTab
                // and the styles, and reports a select. A tap on the current page only reports a
                // reselect.
                if (mViewPager.getCurrentItem() != position) {
                    mViewPager.setCurrentItem(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            TextView title = (TextView) ((FrameLayout) mTabsContainer.getChildAt(i)).getChildAt(0);
            // Only the title colour and weight change here; the indicator is drawn separately in
            // onDraw.
            boolean selected = i == mCurrentTab;
            title.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    public void setCurrentTab(int currentTab) {
        setCurrentTab(currentTab, true);
    }

    public void setCurrentTab(int currentTab, boolean smoothScroll) {
        // Stored before moving the pager, so the styles update even when no pager is bound.
        mCurrentTab = currentTab;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentTab, smoothScroll);
        }
        updateTabStyles();
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /**
     * Shows or hides the red dot of the tab at {@code position}.
     */
    public void showRedDotView(int position, boolean show) {
        // Out-of-range positions are ignored, including every position before setViewPager has
        // built tabs.
        if (position < 0 || position >= mTabsContainer.getChildCount()) {
            return;
        }
        View dot = ((FrameLayout) mTabsContainer.getChildAt(position)).getChildAt(1);
        dot.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the left-hand of the two pages during a swipe, so mCurrentTab can differ
        // from the page finally selected until onPageSelected runs.
        mCurrentTab = position;
        mCurrentPositionOffset = positionOffset;
        scrollToCurrentTab();
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabStyles();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void scrollToCurrentTab() {
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        // Example: a tab with left 300 and width 100, an offset of 0.5 and a view width of 400
        // give 300 + 50 - 150 = 200. Negative results clamp to 0, so the first tabs stay at the
        // left edge.
        int offset = (int) (mCurrentPositionOffset * tab.getWidth());
        int newScrollX = tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, newScrollX), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = mTabsContainer.getChildAt(mCurrentTab + 1);
        if (next != null && mCurrentPositionOffset > 0) {
            // Moves both edges toward the next tab by the offset. Example: current tab 0..100,
            // next tab 100..180 and offset 0.5 give a span of 50..140.
            left += mCurrentPositionOffset * (next.getLeft() - left);
            right += mCurrentPositionOffset * (next.getRight() - right);
        }
        float indicatorWidth = 16 * mDensity;
        float indicatorHeight = 3 * mDensity;
        // The indicator is a pill of fixed width centred under the interpolated span, drawn 2dp
        // above the bottom, with its ends rounded by half its height.
        float centerX = (left + right) / 2f + getPaddingLeft();
        float bottom = getHeight() - 2 * mDensity;
        canvas.drawRoundRect(centerX - indicatorWidth / 2f, bottom - indicatorHeight,
                centerX + indicatorWidth / 2f, bottom, indicatorHeight / 2f, indicatorHeight / 2f, mIndicatorPaint);
    }
}
