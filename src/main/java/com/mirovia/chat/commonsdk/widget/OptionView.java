/*
 * Builds a fixed row layout in code inside a RelativeLayout: an icon and title group pinned to the
 * start, an arrow pinned to the end, and a value text placed just before the arrow. Sizes are
 * given in dp and turned into pixels with the display density. The row is at least 50 dp high with
 * 16 dp side padding. Callers change the content through the getters; the only layout attribute
 * read is the title text.
 */
package com.mirovia.chat.commonsdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A settings-style row: an optional icon and a title on the left, a value text and an arrow on
 * the right. The parts are reached through their getters.
 */
public class OptionView extends RelativeLayout {

    private final ImageView mLeftImage;
    private final TextView mLeftTextView;
    private final TextView mRightText;
    private final ImageView mRightImage;

    public OptionView(Context context) {
        this(context, null);
    }

    public OptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each dp size below is multiplied by this density and truncated: 24 dp at density 3 is 72
        // px.
        float density = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (50 * density));
        int padding = (int) (16 * density);
        setPadding(padding, 0, padding, 0);

        LinearLayout left = new LinearLayout(context);
        left.setOrientation(LinearLayout.HORIZONTAL);
        left.setGravity(Gravity.CENTER_VERTICAL);
        mLeftImage = new ImageView(context);
        mLeftImage.setVisibility(GONE);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams((int) (24 * density), (int) (24 * density));
        imageParams.setMarginEnd((int) (8 * density));
        left.addView(mLeftImage, imageParams);
        mLeftTextView = new TextView(context);
        mLeftTextView.setTextColor(Color.parseColor("#333333"));
        mLeftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // attrs is null when the view is built from code with the one-argument constructor.
        if (attrs != null) {
            // The title may be given in the layout as android:text.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            mLeftTextView.setText(a.getText(0));
            // The TypedArray is recycled straight after reading the title.
            a.recycle();
        }
        left.addView(mLeftTextView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(left, leftParams);

        mRightImage = new ImageView(context);
        // The arrow needs an id so the value text can be placed START_OF it; generateViewId gives
        // one that does not clash with generated resource ids.
        mRightImage.setId(View.generateViewId());
        // A framework drawable at reduced alpha serves as the arrow.
        mRightImage.setImageResource(android.R.drawable.ic_media_play);
        mRightImage.setAlpha(0.3f);
        LayoutParams arrowParams = new LayoutParams((int) (12 * density), (int) (12 * density));
        arrowParams.addRule(ALIGN_PARENT_END);
        arrowParams.addRule(CENTER_VERTICAL);
        addView(mRightImage, arrowParams);

        mRightText = new TextView(context);
        mRightText.setTextColor(Color.parseColor("#999999"));
        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightText.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The value text ends just before the arrow, with a 6 dp gap, and is centred vertically
        // like it.
        rightParams.addRule(START_OF, mRightImage.getId());
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.setMarginEnd((int) (6 * density));
        addView(mRightText, rightParams);
    }

    /**
     * The left icon, hidden until it is made visible; its layout params are
     * {@link LinearLayout.LayoutParams}.
     */
    public ImageView getLeftImage() {
        return mLeftImage;
    }

    public TextView getLeftTextView() {
        return mLeftTextView;
    }

    public TextView getRightText() {
        return mRightText;
    }

    /**
     * The arrow on the right.
     */
    public ImageView getRightImage() {
        return mRightImage;
    }
}
