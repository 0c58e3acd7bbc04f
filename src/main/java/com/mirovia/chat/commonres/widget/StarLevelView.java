/*
 * Draws a horizontal row of filled five-pointed stars, one per level. setStarLevel and setHeight
 * change the count and the size, then ask for both a new measure and a redraw, because the
 * measured width depends on both. onMeasure derives the size from count, star size, gap and
 * padding, and onDraw places each star in a square cell of that size.
 */
package com.mirovia.chat.commonres.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Row of gold stars showing a user's star level (0 to 5 stars).
 */
public class StarLevelView extends View {

    /**
     * Upper clamp for setStarLevel, so the view never grows beyond five stars.
     */
    private static final int MAX_LEVEL = 5;

    /**
     * One paint and one path are reused for every star on every draw rather than built inside
     * onDraw.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mStarSize;
    private int mStarGap;
    private int mStarLevel;

    public StarLevelView(Context context) {
        this(context, null);
    }

    public StarLevelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults of 12 dp per star and 2 dp between stars, rounded to pixels; at density 2 that
        // is 24 px and 4 px.
        mStarSize = (int) (12 * density + 0.5f);
        mStarGap = (int) (2 * density + 0.5f);
        mPaint.setColor(Color.parseColor("#FFC107"));
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sets the number of stars shown (clamped to 0..5).
     */
    public void setStarLevel(int level) {
        // E.g. -2 becomes 0 and 8 becomes 5.
        mStarLevel = Math.max(0, Math.min(MAX_LEVEL, level));
        // The width depends on the level, so a new measure is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * Sets the height of the stars in pixels; the gap between them scales along.
     */
    public void setHeight(int height) {
        mStarSize = Math.max(1, height);
        // The gap is a sixth of the height with a floor of one pixel: height 30 gives gap 5,
        // height 4 gives gap 1.
        mStarGap = Math.max(1, height / 6);
        requestLayout();
        invalidate();
    }

    public int getStarLevel() {
        return mStarLevel;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // n stars take n cells plus n-1 gaps; 3 stars of 24 px with 4 px gaps give 72 + 8 = 80 px,
        // and no stars give width 0 before padding.
        int width = mStarLevel == 0 ? 0 : mStarLevel * mStarSize + (mStarLevel - 1) * mStarGap;
        // resolveSize lets an exact or at-most spec from the parent override this wanted size.
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(mStarSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = mStarSize / 2f;
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < mStarLevel; i++) {
            // Each star sits in a cell of mStarSize after the previous gap, centred half a cell
            // in; with 24 px stars, 4 px gaps and no padding the centres are 12, 40 and 68.
            float cx = getPaddingLeft() + i * (mStarSize + mStarGap) + radius;
            drawStar(canvas, cx, cy, radius);
        }
    }

    /**
     * Draws a five-pointed star centred on (cx, cy).
     */
    private void drawStar(Canvas canvas, float cx, float cy, float outer) {
        // Inner points at 40% of the outer radius set how thick the star's arms are.
        float inner = outer * 0.4f;
        // Reset clears the previous star's outline, since the path is shared.
        mPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting straight up (minus 90 degrees, as y grows
            // downward), alternating outer tips and inner notches.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
        canvas.drawPath(mPath, mPaint);
    }
}
