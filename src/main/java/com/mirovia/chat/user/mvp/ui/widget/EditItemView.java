/*
 * Builds a fixed-height settings row from a layout. It fills the name and value labels from XML
 * attributes and shows a trailing arrow only when the row is clickable. Callers later change the
 * value through setValue and read both texts back through the getters.
 */
package com.mirovia.chat.user.mvp.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.user.R;

public class EditItemView extends ConstraintLayout {
    private TextView mTvName;
    private TextView mTvValue;
    private TextView mTvArrow;

    public EditItemView(Context context) {
        this(context, null);
    }

    public EditItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The row is always as wide as its parent and a fixed 48dp tall, with 15dp of horizontal
        // padding added on each side below.
        setLayoutParams(new MarginLayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, QMUIDisplayHelper.dpToPx(48)));
        setBackgroundResource(R.drawable.shape_user_btn_edit);
        setPadding(QMUIDisplayHelper.dpToPx(15), 0, QMUIDisplayHelper.dpToPx(15), 0);
        LayoutInflater.from(context).inflate(R.layout.view_edit_item, this);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EditItemView);
        String name = array.getString(R.styleable.EditItemView_name);
        String value = array.getString(R.styleable.EditItemView_value);

        mTvName = findViewById(R.id.tv_name);
        mTvValue = findViewById(R.id.tv_value);
        mTvArrow = findViewById(R.id.tv_arrow);

        // A missing or empty attribute leaves whatever text the inflated layout already holds.
        if (!TextUtils.isEmpty(name)) {
            mTvName.setText(name);
        }

        if (!TextUtils.isEmpty(value)) {
            mTvValue.setText(value);
        }

        // isClickable here reflects android:clickable from XML as read by the View constructor; a
        // later setClickable call does not update the arrow.
        if (isClickable()) {
            mTvArrow.setVisibility(View.VISIBLE);
        } else {
            mTvArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty input is ignored, so the previous text and tag stay. A non-empty value is also
     * stored as the view's tag.
     */
    public void setValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            mTvValue.setText(value);
            setTag(value);
        }
    }

    public TextView getTitleView() {
        return mTvName;
    }

    public TextView getValueView() {
        return mTvValue;
    }

    /**
     * Returns the shown text, which may still be the XML or layout default if setValue was never
     * called with a non-empty value.
     */
    public String getValue() {
        return mTvValue.getText().toString();
    }

    public String getName() {
        return mTvName.getText().toString();
    }
}
