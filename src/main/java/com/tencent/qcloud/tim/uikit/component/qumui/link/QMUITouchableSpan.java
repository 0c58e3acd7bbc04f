/*
 * Defines a clickable text span that paints itself in normal or pressed text and background
 * colours, with no underline. The pressed flag is set from outside through setPressed, for example
 * by the span touch-fix text view, and is read each time updateDrawState paints. A click is passed
 * on to onSpanClick, which subclasses implement.
 */
package com.tencent.qcloud.tim.uikit.component.qumui.link;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable text span with its own normal and pressed text and background colours and no
 * underline; subclasses say what a click does in onSpanClick.
 */
public abstract class QMUITouchableSpan extends ClickableSpan implements ITouchableSpan {

    /**
     * Changing this flag alone does not repaint; the view has to be invalidated after it is set.
     */
    private boolean mIsPressed;
    private final int mNormalTextColor;
    private final int mPressedTextColor;
    private final int mNormalBackgroundColor;
    private final int mPressedBackgroundColor;

    public QMUITouchableSpan(int normalTextColor, int pressedTextColor, int normalBackgroundColor, int pressedBackgroundColor) {
        mNormalTextColor = normalTextColor;
        mPressedTextColor = pressedTextColor;
        mNormalBackgroundColor = normalBackgroundColor;
        mPressedBackgroundColor = pressedBackgroundColor;
    }

    public abstract void onSpanClick(View widget);

    @Override
    public final void onClick(View widget) {
        onSpanClick(widget);
    }

    @Override
    public void setPressed(boolean isSelected) {
        mIsPressed = isSelected;
    }

    public boolean isPressed() {
        return mIsPressed;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(mIsPressed ? mPressedTextColor : mNormalTextColor);
        // bgColor is the colour painted behind this span's text.
        ds.bgColor = mIsPressed ? mPressedBackgroundColor : mNormalBackgroundColor;
        // Turns off the underline that ClickableSpan paints by default.
        ds.setUnderlineText(false);
    }
}
