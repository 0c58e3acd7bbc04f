/*
 * Lays out children on a white background with a 1dp grey border whose corner radius is recomputed
 * on each size change to half the smaller side, giving pill-shaped ends.
 */
package com.mirovia.chat.commonsdk.widget.dialog.qmui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A linear layout on a rounded background (half its height, a pill) with a thin border.
 */
public class QMUIRoundLinearLayout extends LinearLayout {

    private final GradientDrawable mBackground = new GradientDrawable();

    public QMUIRoundLinearLayout(Context context) {
        this(context, null);
    }

    public QMUIRoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackground.setColor(Color.WHITE);
        // Density truncated to int as border width: 1 px at density 1.5, 3 px at density 3.
        mBackground.setStroke((int) getResources().getDisplayMetrics().density, Color.parseColor("#DDDDDD"));
        setBackground(mBackground);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the smaller side: a 200 x 40 layout gets radius 20, so its short ends are
        // semicircles.
        mBackground.setCornerRadius(Math.min(w, h) / 2f);
    }
}
