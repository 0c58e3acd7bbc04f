/*
 * Builds its whole view tree in code, with no layout file: a white rounded column holding a
 * centered title, a horizontal progress bar and a right-aligned size line. The caller creates and
 * shows it, then pushes values through setProgress and setFileSizeProgress as the download
 * advances. The dialog keeps no state beyond those two views.
 */
package com.mirovia.chat.expose.wdget.popup.version;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mirovia.chat.expose.R;

/**
 * Modal dialog showing the progress of an APK download: a bar in percent and the downloaded
 * size as text.
 */
public class DownloadProgressDialog extends Dialog {

    private final ProgressBar mProgressBar;
    private final TextView mTvFileSize;

    public DownloadProgressDialog(Context context) {
        super(context);
        // Neither back nor an outside tap closes it, so the caller must dismiss it itself once the
        // download ends or fails.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Sizes below are written in dp and turned into pixels with the screen density; at density
        // 3 the 20 dp padding becomes 60 px.
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        root.setBackground(background);

        TextView title = new TextView(context);
        title.setText(R.string.download_progress_title);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        root.addView(title);

        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // With a maximum of 100, the value passed to setProgress reads directly as a percentage.
        mProgressBar.setMax(100);
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(
                (int) (240 * density), LinearLayout.LayoutParams.WRAP_CONTENT);
        barParams.topMargin = (int) (16 * density);
        root.addView(mProgressBar, barParams);

        mTvFileSize = new TextView(context);
        mTvFileSize.setTextColor(Color.parseColor("#999999"));
        mTvFileSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTvFileSize.setGravity(Gravity.END);
        root.addView(mTvFileSize, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(root);
        // The window's own background is made transparent so that only the rounded white drawable
        // shows around the content.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Sets the bar to {@code progress} percent.
     */
    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
    }

    /**
     * Shows the downloaded size, e.g. "3.2M / 48.0M".
     */
    public void setFileSizeProgress(String text) {
        mTvFileSize.setText(text);
    }
}
