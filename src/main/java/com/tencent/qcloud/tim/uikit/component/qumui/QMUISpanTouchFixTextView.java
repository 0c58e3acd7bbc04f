/*
 * Separates taps on clickable spans from taps on the plain text of a TextView. Every touch goes
 * through onTouchEvent, which asks hitSpan whether the point lies on an ITouchableSpan and stores
 * the answer in mTouchSpanHit. On down, up and cancel it sets the pressed state of all spans so
 * they repaint in their pressed or normal colours. With setNeedForceEventToParent(true), touches
 * that miss every span return false and go to the parent; all other touches get the normal
 * TextView handling, including the movement method set by setMovementMethodDefault.
 */
package com.tencent.qcloud.tim.uikit.component.qumui;

import android.content.Context;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qcloud.tim.uikit.component.qumui.link.ISpanTouchFix;
import com.tencent.qcloud.tim.uikit.component.qumui.link.ITouchableSpan;

/**
 * A TextView whose clickable spans get the touch while the rest of the text passes clicks and
 * long clicks to the view itself (and, when asked, on to the parent).
 */
public class QMUISpanTouchFixTextView extends AppCompatTextView implements ISpanTouchFix {

    /**
     * Result of the latest hit test, also overwritten through setTouchSpanHit.
     */
    private boolean mTouchSpanHit;
    /**
     * Read only in onTouchEvent; it decides whether a touch that misses every span is declined.
     */
    private boolean mNeedForceEventToParent;

    public QMUISpanTouchFixTextView(Context context) {
        this(context, null);
    }

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public QMUISpanTouchFixTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A colour of 0 is fully transparent, so no highlight is painted over the span text a
        // click selects; the spans show their own pressed colours instead.
        setHighlightColor(0);
    }

    /**
     * Lets the spans be clicked.
     */
    public void setMovementMethodDefault() {
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * When true, a touch outside any span is not kept by this view, so the parent's click and
     * long-click listeners still work.
     */
    public void setNeedForceEventToParent(boolean needForceEventToParent) {
        mNeedForceEventToParent = needForceEventToParent;
        // The view also stops being focusable, clickable and long-clickable, so the TextView
        // handling does not keep the touch for itself either.
        setFocusable(!needForceEventToParent);
        setClickable(!needForceEventToParent);
        setLongClickable(!needForceEventToParent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Text that is not Spannable has no spans to test, and the casts in hitSpan and
        // setPressedSpans would fail, so all span logic is skipped.
        if (!(getText() instanceof Spannable)) {
            return super.onTouchEvent(event);
        }
        // The test runs on every event, so on ACTION_UP it reflects where the finger was lifted,
        // not where it went down.
        mTouchSpanHit = hitSpan(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // A down on a span presses every ITouchableSpan in the text, not only the one hit; an
            // up, a cancel or a down elsewhere releases them all. Move events leave the state
            // unchanged.
            setPressedSpans(event.getAction() == MotionEvent.ACTION_DOWN && mTouchSpanHit);
        }
        // Returning false on ACTION_DOWN means the rest of the gesture is not delivered here, so
        // the parent receives it instead.
        if (mNeedForceEventToParent && !mTouchSpanHit) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    private boolean hitSpan(MotionEvent event) {
        // Before layout has run there is nothing to measure against, so nothing counts as hit.
        if (getLayout() == null) {
            return false;
        }
        // Moves the touch point from view coordinates into layout coordinates by removing the
        // padding (compound drawables included) and adding the scroll. Example: x 120, total left
        // padding 16, scrollX 0 gives 104.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = getLayout().getLineForVertical(y);
        // getOffsetForHorizontal returns the nearest character offset, so a touch to the right of
        // a line's end maps to that line's last offset.
        int offset = getLayout().getOffsetForHorizontal(line, x);
        // With the same start and end, getSpans returns the spans that cover or touch that one
        // offset.
        ITouchableSpan[] spans = ((Spannable) getText()).getSpans(offset, offset, ITouchableSpan.class);
        return spans != null && spans.length > 0;
    }

    private void setPressedSpans(boolean pressed) {
        ITouchableSpan[] spans = ((Spannable) getText()).getSpans(0, getText().length(), ITouchableSpan.class);
        for (ITouchableSpan span : spans) {
            span.setPressed(pressed);
        }
        // The spans only change what they paint in updateDrawState, so the view must redraw to
        // show the new colours.
        invalidate();
    }

    @Override
    public void setTouchSpanHit(boolean isHit) {
        mTouchSpanHit = isHit;
    }
}
