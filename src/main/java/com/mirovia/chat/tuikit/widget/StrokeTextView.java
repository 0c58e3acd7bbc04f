/*
 * onDraw paints the text twice with the same TextPaint: first as a round-joined 2 dp stroke in
 * translucent black, then filled in the view's own colours. The colour swaps go through
 * setTextColor, which asks for a redraw. mDrawingStroke stays true for the whole of onDraw, so
 * invalidate ignores those requests instead of redrawing endlessly.
 */
package com.mirovia.chat.tuikit.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

/**
 * A TextView whose text has a dark outline, so the combo numbers of gifts stay readable over any
 * background: the text is drawn once as a stroke in the outline colour, then filled in its own
 * colour on top.
 */
public class StrokeTextView extends AppCompatTextView {

    private static final int STROKE_COLOR = Color.parseColor("#99000000");

    /**
     * Converted from 2 dp once in the constructor; it is not updated when the density changes
     * afterwards.
     */
    private final float mStrokeWidth;
    private boolean mDrawingStroke;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrokeWidth = ScreenUtil.getPxByDp(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The colour state list is saved before the stroke pass, so the fill pass restores colours
        // that can still change with pressed or disabled state.
        ColorStateList textColors = getTextColors();
        TextPaint paint = getPaint();
        // Set before the first setTextColor call, so the redraw request it triggers is swallowed.
        mDrawingStroke = true;
        // The outline pass.
        paint.setStyle(Paint.Style.STROKE);
        // Round joins keep the outline from forming spikes at sharp corners of the glyphs.
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(mStrokeWidth);
        setTextColor(STROKE_COLOR);
        super.onDraw(canvas);
        // The text itself.
        paint.setStyle(Paint.Style.FILL);
        // The stroke width is reset, so later drawing with this shared paint is not left widened.
        paint.setStrokeWidth(0);
        setTextColor(textColors);
        super.onDraw(canvas);
        mDrawingStroke = false;
    }

    @Override
    public void invalidate() {
        // Switching colours while drawing must not ask for another frame.
        if (!mDrawingStroke) {
            super.invalidate();
        }
    }
}
