/*
 * Builds a small PopupWindow whose content is a single white, centered TextView hint created in
 * code rather than inflated from a layout. The text depends on the constructor flag and on the
 * hand total from CommonConfigService, and outside touches can dismiss the window.
 * saveDropDownView is only stored and returned for callers.
 */
package com.mirovia.chat.index.mvp.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.index.R;

import java.text.MessageFormat;

public class IndexClapHintPop extends PopupWindow {

    private View saveDropDownView;

    public IndexClapHintPop(Context context, boolean firstLogin) {
        super(context);
        View indexClapHint = new TextView(context);


        // A first login shows the fixed tip. Otherwise the clap hint is formatted with the hand
        // total, or with "3" when the total is zero or less. The total is passed as a string, so
        // MessageFormat inserts 1200 as "1200", with no grouping separator.
        if (firstLogin) {
            ((TextView) indexClapHint).setText(R.string.take_tips);
        } else if (CommonConfigService.getHandTotal(context) > 0) {
            ((TextView) indexClapHint).setText(MessageFormat.format(context.getString(R.string.clap_hint), CommonConfigService.getHandTotal(context) + ""));
        } else {
            ((TextView) indexClapHint).setText(MessageFormat.format(context.getString(R.string.clap_hint), "3"));
        }

        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = QMUIDisplayHelper.dpToPx(18);
        indexClapHint.setLayoutParams(params);
        ((TextView) indexClapHint).setGravity(Gravity.CENTER);
        ((TextView) indexClapHint).setTextColor(Color.WHITE);
        ((TextView) indexClapHint).setTextSize(12f);
        // Adds 5 dp to the bottom padding only and keeps the other three sides.
        indexClapHint.setPadding(indexClapHint.getPaddingLeft(), indexClapHint.getPaddingTop(),
                indexClapHint.getPaddingRight(), indexClapHint.getPaddingBottom() + QMUIDisplayHelper.dpToPx(5));
        indexClapHint.setBackgroundResource(R.drawable.ic_clap_hint_bg);
        setContentView(indexClapHint);
        setAnimationStyle(R.style.UpPopupAnimation);
        // A transparent ColorDrawable gives the window a background, which outside-touch dismissal
        // needs on some platform versions.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
    }

    public View getSaveDropDownView() {
        return saveDropDownView;
    }

    public void setSaveDropDownView(View saveDropDownView) {
        this.saveDropDownView = saveDropDownView;
    }
}
