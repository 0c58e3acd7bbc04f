/*
 * A text view that restyles itself whenever its selected state changes, so a list can mark the
 * current entry just by calling setSelected.
 */
package com.galravan.extension.view_can_select;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A tab title that shows whether it is selected: white and bold when selected, grey otherwise.
 */
public class TextViewCanSelect extends AppCompatTextView {

    private static final int COLOR_UNSELECTED = Color.parseColor("#99FFFFFF");

    public TextViewCanSelect(Context context) {
        this(context, null);
    }

    public TextViewCanSelect(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public TextViewCanSelect(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Styles the initial state, so the view looks right before any setSelected call.
        showSelected(isSelected());
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        showSelected(selected);
    }

    private void showSelected(boolean selected) {
        setTextColor(selected ? Color.WHITE : COLOR_UNSELECTED);
        // A null typeface with a style takes the default family in that style, replacing any font
        // set earlier.
        setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
