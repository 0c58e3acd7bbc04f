/*
 * A plain ConstraintLayout subclass whose three constructors only pass their arguments through, so
 * it lays out exactly like its parent. The forms taking an AttributeSet allow it to be inflated
 * from XML.
 */
package com.mirovia.chat.tuikit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The root view of the one-to-one chat screen (activity_chat_c2c): a ConstraintLayout holding the
 * chat layout, its float views and the audio-record view.
 */
public class MessageConstraintLayout extends ConstraintLayout {

    public MessageConstraintLayout(Context context) {
        super(context);
    }

    public MessageConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
