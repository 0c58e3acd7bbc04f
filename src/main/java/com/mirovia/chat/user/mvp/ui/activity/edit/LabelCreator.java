/*
 * Builds the chips of the label screens from item_user_interest and enforces the selection limit
 * through the static SIZE counter. The screen seeds SIZE with its preselected count, and each
 * chip's click handler then checks and moves SIZE before it reports to an OnLabelChangeListener.
 * The add chip only runs the action it is given.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.user.R;

/**
 * Builds the selectable label chips of the label screens (item_user_interest) and keeps the number
 * of labels selected on the open screen in {@link #SIZE}. Screens that use it reset SIZE when they
 * close.
 */
public class LabelCreator {
    /** Labels currently selected on the open label screen. */
    public static int SIZE = 0;
    /** At most this many labels may be selected. */
    public static final int MAX_SIZE = 15;

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private LabelCreator() {
    }

    /**
     * Inflates a chip for the title into the parent (not attached). A tap toggles it, unless that
     * would select more than MAX_SIZE labels, and reports the new state; a selection made here is
     * counted in SIZE.
     */
    public static View create(Context context, ViewGroup parent, String title, boolean selected, OnLabelChangeListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_interest, parent, false);
        TextView label = view.findViewById(R.id.rbtn_value);
        label.setText(title);
        label.setSelected(selected);
        label.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The chip's own selected state is the source of truth, and a tap flips it.
                boolean select = !label.isSelected();
                // Only selecting is checked against the limit; deselecting always goes through, so
                // a chip can still be cleared when SIZE is 15.
                if (select && SIZE >= MAX_SIZE) {
                    if (listener != null) {
                        listener.onLimitReached(MAX_SIZE);
                    }
                    return;
                }
                label.setSelected(select);
                // SIZE moves by one for each accepted tap. It is static, so every chip shares it
                // with the screen that seeded it.
                SIZE += select ? 1 : -1;
                if (listener != null) {
                    listener.onLabelChange(title, select);
                }
            }
        });
        return view;
    }

    /**
     * Inflates the "add" chip, which only calls the action.
     */
    public static View createAdd(Context context, ViewGroup parent, String text, Runnable onClick) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_interest, parent, false);
        TextView label = view.findViewById(R.id.rbtn_value);
        label.setText(text);
        // The add chip is never shown as selected and never changes SIZE.
        label.setSelected(false);
        label.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                onClick.run();
            }
        });
        return view;
    }

    /**
     * Told when a chip changes state, or when a selection is refused because of the limit.
     */
    public interface OnLabelChangeListener {
        void onLabelChange(String title, boolean selected);

        void onLimitReached(int maxSize);
    }
}
