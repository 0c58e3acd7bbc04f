/*
 * Draws a badge behind its text: a rounded rectangle whose corner radius is half the height,
 * painted before the text so the digits stay on top. Measuring widens the view to at least its
 * height, so short counts sit in a circle and longer ones stretch into a pill; the fill colour can
 * be changed at run time.
 */
package com.mirovia.chat.commonsdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * An unread count badge: white text on a red circle (a rounded pill for longer counts); with no
 * text it draws a small dot.
 */
public class UnreadCountTextView extends AppCompatTextView {

    /**
     * Fill of the badge shape; red until setCiclerColor replaces it.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public UnreadCountTextView(Context context) {
        this(context, null);
    }

    public UnreadCountTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#FF3B30"));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // 4dp side padding keeps digits of longer counts off the rounded ends; top and bottom
        // padding are zero so the height stays that of the text.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    /**
     * Sets the badge colour, as {@code #RRGGBB} or {@code #AARRGGBB}.
     */
    public void setCiclerColor(String color) {
        // Color.parseColor throws IllegalArgumentException on text it cannot read, so the string
        // must be a valid colour.
        mPaint.setColor(Color.parseColor(color));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Never narrower than tall, so one digit sits in a circle.
        if (getMeasuredWidth() < getMeasuredHeight()) {
            setMeasuredDimension(getMeasuredHeight(), getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        // Half the height as corner radius: a 20 x 20 view gives a circle of radius 10, while a 36
        // x 20 view gives a pill with semicircular ends.
        float radius = getHeight() / 2f;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // The superclass draws the text after the shape, so the digits appear on top of the badge.
        super.onDraw(canvas);
    }
}
