/*
 * Builds the content text and the toggle text in code inside a vertical LinearLayout. setText
 * resets to the collapsed state and, once the text is laid out, shows the toggle only when the
 * text needs more lines than the limit. A tap on the toggle flips the state through setExpand,
 * then notifies the listener with the new state.
 */
package com.mirovia.chat.commonsdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.R;

/**
 * A text limited to a few lines with a "full text / collapse" switch under it; the switch shows
 * only when the text is longer than that, and tapping it tells the
 * {@link ExpandStatusListener}.
 */
public class ExpandTextView extends LinearLayout {

    /**
     * Lines shown while collapsed.
     */
    private static final int MAX_LINES = 4;

    private final TextView mContentText;
    private final TextView mTextPlus;
    private boolean mIsExpand;
    private ExpandStatusListener mExpandStatusListener;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContentText = new TextView(context);
        mContentText.setTextColor(Color.parseColor("#333333"));
        mContentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mContentText.setMaxLines(MAX_LINES);
        addView(mContentText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTextPlus = new TextView(context);
        mTextPlus.setTextColor(Color.parseColor("#4F5BD4"));
        mTextPlus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTextPlus.setText(R.string.expand_text_open);
        mTextPlus.setVisibility(GONE);
        // The state flips before the listener runs, so the listener receives the new state.
        mTextPlus.setOnClickListener(v -> {
            setExpand(!mIsExpand);
            if (mExpandStatusListener != null) {
                mExpandStatusListener.statusChange(mIsExpand);
            }
        });
        addView(mTextPlus, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows {@code content}, collapsed.
     */
    public void setText(CharSequence content) {
        mIsExpand = false;
        mContentText.setMaxLines(MAX_LINES);
        mTextPlus.setText(R.string.expand_text_open);
        mContentText.setText(content);
        // getLineCount is only meaningful after layout, so the check is posted to run once the new
        // text has been laid out.
        mContentText.post(() -> mTextPlus.setVisibility(
                mContentText.getLineCount() > MAX_LINES ? View.VISIBLE : View.GONE));
    }

    private void setExpand(boolean expand) {
        mIsExpand = expand;
        // Integer.MAX_VALUE lifts the line limit when expanded.
        mContentText.setMaxLines(expand ? Integer.MAX_VALUE : MAX_LINES);
        mTextPlus.setText(expand ? R.string.expand_text_close : R.string.expand_text_open);
    }

    public void setExpandStatusListener(ExpandStatusListener listener) {
        mExpandStatusListener = listener;
    }

    /**
     * The text was expanded ({@code true}) or collapsed.
     */
    public interface ExpandStatusListener {
        void statusChange(boolean isExpand);
    }
}
