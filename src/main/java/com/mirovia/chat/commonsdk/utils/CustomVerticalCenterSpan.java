/*
 * The size is converted to pixels once, in the constructor. getSize and draw both use a copy of
 * the line's paint with only the size changed, so the measured width and the drawn text match, and
 * colour and typeface are kept.
 */
package com.mirovia.chat.commonsdk.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;

/**
 * Draws its text at a given size (sp), centred vertically on the line, so smaller text sits in
 * the middle of a line with larger text.
 */
public class CustomVerticalCenterSpan extends ReplacementSpan {

    private final float mTextSize;

    /**
     * @param sizeSp the text size in sp
     */
    public CustomVerticalCenterSpan(Context context, int sizeSp) {
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The font metrics argument is left untouched, so the line height stays that of the
        // surrounding text.
        return (int) getCustomTextPaint(paint).measureText(text.subSequence(start, end).toString());
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint p = getCustomTextPaint(paint);
        Paint.FontMetricsInt fm = p.getFontMetricsInt();
        // Baseline that centres the text between top and bottom.
        float baseline = (top + bottom) / 2f - (fm.descent + fm.ascent) / 2f;
        // Example: top 0, bottom 60, ascent -30 and descent 8 give a baseline of 30 + 11 = 41, so
        // the glyphs span 11 to 49, centred on 30.
        canvas.drawText(text.subSequence(start, end).toString(), x, baseline, p);
    }

    private TextPaint getCustomTextPaint(Paint srcPaint) {
        TextPaint paint = new TextPaint(srcPaint);
        paint.setTextSize(mTextSize);
        return paint;
    }
}
