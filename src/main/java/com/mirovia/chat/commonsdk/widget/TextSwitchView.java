/*
 * Shows one line of centred white 14sp text at a time and slides the old text out to the right
 * while the new one slides in from the left. The factory builds the child views the switcher
 * alternates between, and onDestroy clears both children's animations.
 */
package com.mirovia.chat.commonsdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

/**
 * A text switcher for one-line white texts that slide in and out when the text changes.
 */
public class TextSwitchView extends TextSwitcher {

    public TextSwitchView(Context context) {
        this(context, null);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // TextSwitcher calls this factory for each of its two children, so both get the same
        // styling.
        setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(14);
            return textView;
        });
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right));
    }

    /**
     * Stops a running switch animation; call it when the screen goes away.
     */
    public void onDestroy() {
        // Clears both children because either may be the one animating in or out at that moment.
        getCurrentView().clearAnimation();
        getNextView().clearAnimation();
    }
}
