/*
 * A text view whose content the user can select and copy. It reports every completed copy through
 * OnPasteCallback. The callback is optional and can be set at any time; it is only read when a
 * menu action runs.
 */
package com.mirovia.chat.message.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Selectable text of the copy dialog: the user long-presses it and copies it with the system text
 * menu; once the text is on the clipboard the {@link OnPasteCallback} is told.
 */
public class CopyText extends AppCompatTextView {

    private OnPasteCallback mOnPasteCallback;

    public CopyText(Context context) {
        this(context, null);
    }

    public CopyText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CopyText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Making the text selectable enables the long-press selection and the system copy action.
        setTextIsSelectable(true);
    }

    public void setOnPasteCallback(OnPasteCallback onPasteCallback) {
        mOnPasteCallback = onPasteCallback;
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // The superclass runs first, so the text is already on the clipboard when the callback
        // fires. Its result is passed back unchanged.
        boolean handled = super.onTextContextMenuItem(id);
        // Only the copy action triggers the callback. Select-all and other menu items do not.
        if (id == android.R.id.copy && mOnPasteCallback != null) {
            mOnPasteCallback.onPaste();
        }
        return handled;
    }

    /**
     * Called after the text was copied to the clipboard.
     */
    public interface OnPasteCallback {
        void onPaste();
    }
}
