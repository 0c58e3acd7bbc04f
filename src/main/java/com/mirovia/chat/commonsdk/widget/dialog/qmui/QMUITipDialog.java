/*
 * Builds a small centred tip dialog in code: the Builder stores an icon type and text, and
 * create() makes the dialog, fills a vertical layout on a translucent rounded dark background with
 * the chosen icon and text, and sets it as the content view. The dialog's window is made
 * transparent and undimmed, so only the rounded box is visible over the screen.
 */
package com.mirovia.chat.commonsdk.widget.dialog.qmui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.R;

/**
 * A small dark tip box in the middle of the screen: an icon (loading, success, failure) and/or a
 * text. Built with {@link Builder}.
 */
public class QMUITipDialog extends Dialog {

    public QMUITipDialog(Context context) {
        super(context, R.style.DialogStyle);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets the rounded corners of the content show, and a
            // dim amount of 0 leaves the screen behind unchanged.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    /**
     * Builds a {@link QMUITipDialog}.
     */
    public static class Builder {

        /** No icon. */
        public static final int ICON_TYPE_NOTHING = 0;
        /** A spinning progress. */
        public static final int ICON_TYPE_LOADING = 1;
        /** A success mark. */
        public static final int ICON_TYPE_SUCCESS = 2;
        /** A failure mark. */
        public static final int ICON_TYPE_FAIL = 3;

        /**
         * Context for both the dialog and every view create() builds.
         */
        private final Context mContext;
        private int mIconType = ICON_TYPE_NOTHING;
        private CharSequence mTipWord;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * One of the {@code ICON_TYPE_*} values.
         */
        public Builder setIconType(int iconType) {
            mIconType = iconType;
            return this;
        }

        public Builder setTipWord(CharSequence tipWord) {
            mTipWord = tipWord;
            return this;
        }

        public QMUITipDialog create() {
            QMUITipDialog dialog = new QMUITipDialog(mContext);
            float density = mContext.getResources().getDisplayMetrics().density;
            LinearLayout content = new LinearLayout(mContext);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setGravity(Gravity.CENTER_HORIZONTAL);
            // Sizes below scale with screen density: 20dp padding is 60 px at density 3.
            int padding = (int) (20 * density);
            content.setPadding(padding, padding, padding, padding);
            // Keeps a short or icon-only tip from becoming a narrow box.
            content.setMinimumWidth((int) (120 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#CC000000"));
            background.setCornerRadius(12 * density);
            content.setBackground(background);

            int iconSize = (int) (32 * density);
            // A default ProgressBar, an indeterminate spinner, squeezed into the 32dp icon square.
            if (mIconType == ICON_TYPE_LOADING) {
                content.addView(new ProgressBar(mContext), new LinearLayout.LayoutParams(iconSize, iconSize));
            } else if (mIconType == ICON_TYPE_SUCCESS || mIconType == ICON_TYPE_FAIL) {
                ImageView icon = new ImageView(mContext);
                icon.setImageResource(mIconType == ICON_TYPE_SUCCESS ? R.drawable.public_success : R.drawable.public_failed);
                content.addView(icon, new LinearLayout.LayoutParams(iconSize, iconSize));
            }
            // With no text the box holds only the icon; with neither, the dialog is an empty
            // padded box.
            if (!TextUtils.isEmpty(mTipWord)) {
                TextView text = new TextView(mContext);
                text.setText(mTipWord);
                text.setTextColor(Color.WHITE);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                text.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // The top margin separates the text from an icon above it; without an icon the
                // text starts at the padding.
                if (mIconType != ICON_TYPE_NOTHING) {
                    params.topMargin = (int) (12 * density);
                }
                content.addView(text, params);
            }
            // Each create() builds a new dialog and a new view tree, so one Builder can produce
            // several independent dialogs.
            dialog.setContentView(content);
            return dialog;
        }
    }
}
