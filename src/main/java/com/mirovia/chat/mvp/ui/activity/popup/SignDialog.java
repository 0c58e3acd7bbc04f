/*
 * Builds the daily sign-in dialog from a SignList. One view per item fills the seven day frames,
 * and the dialog finds today's item by matching each item's day against the list date. The sign
 * button is enabled only when today's item exists and is not yet signed. Clicking it closes the
 * dialog and passes that item and the reminder checkbox to the listener, which does the actual
 * signing. The checkbox state is stored in shared preferences, so it is the same the next time the
 * dialog opens.
 */
package com.mirovia.chat.mvp.ui.activity.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirovia.chat.R;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.SignList;
import com.mirovia.chat.expose.service.SPHelper;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Daily sign-in dialog shown by MainActivity on the first start of the day: up to seven day slots
 * from the sign list (today's slot is the one whose day equals the list date), a sign button and
 * the calendar-reminder checkbox. Signing hands today's item and the checkbox state to the
 * listener and closes the dialog.
 */
public class SignDialog extends BasePopupWindow {

    private final SignList signList;
    private final OnSignListener onSignListener;
    private CheckBox cbOpenCalendar;

    public SignDialog(Context context, SignList signList, OnSignListener onSignListener) {
        super(context);
        this.signList = signList;
        this.onSignListener = onSignListener;

        setOutSideDismiss(false);
        setOutSideTouchable(false);

        // The frames are in day order, so item i goes into frame i.
        FrameLayout[] slots = new FrameLayout[]{
                findViewById(R.id.flSignFirstDay), findViewById(R.id.flSignSecondDay),
                findViewById(R.id.flSignThirdDay), findViewById(R.id.flSignFourthDay),
                findViewById(R.id.flSignFifthDay), findViewById(R.id.flSignSixthDay),
                findViewById(R.id.flSignSeventhDay)};
        Button btnSign = findViewById(R.id.btnSign);
        cbOpenCalendar = findViewById(R.id.cb_open_calendar);
        ImageView ivCancel = findViewById(R.id.ivCancel);

        SignList.SignItem today = null;
        List<SignList.SignItem> items = signList.getSignDataVos();
        // At most seven items are shown. Extra items are skipped, and with fewer items the
        // remaining frames stay empty.
        for (int i = 0; i < Math.min(items.size(), slots.length); i++) {
            SignList.SignItem item = items.get(i);
            // Today is found by comparing strings. A null list date or no match leaves today null,
            // which disables the sign button. If several days match, the last one wins.
            if (signList.getDate() != null && signList.getDate().equals(item.getDay())) {
                today = item;
            }
            slots[i].addView(createSlot(context, item));
        }

        btnSign.setText(R.string.btn_sign_today);
        final SignList.SignItem todayItem = today;
        // Status 0 means not yet signed. Status 1 is drawn as "received" in createSlot and cannot
        // be signed again.
        btnSign.setEnabled(todayItem != null && todayItem.getStatus() == 0);

        // The reminder choice is restored from the "save_sign_calendar" preference, which defaults
        // to off.
        cbOpenCalendar.setChecked(SPHelper.getBooleanSF(context, "save_sign_calendar", false));
        cbOpenCalendar.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The click listener runs after the CheckBox has toggled itself, so the new state
                // is stored.
                SPHelper.setBooleanSF(cbOpenCalendar.getContext(), "save_sign_calendar", cbOpenCalendar.isChecked());
            }
        });

        btnSign.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The dialog closes before the listener runs, so the listener may open another
                // window right away.
                dismiss();
                if (todayItem != null && SignDialog.this.onSignListener != null) {
                    SignDialog.this.onSignListener.onSign(todayItem, cbOpenCalendar.isChecked());
                }
            }
        });
        ivCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });
    }

    /**
     * One day slot: the reward picture and title, and the day (or "received" once signed).
     */
    private View createSlot(Context context, SignList.SignItem item) {
        // Inflating with no parent drops the layout's root parameters. The frame's addView then
        // gives the slot FrameLayout's default wrap-content parameters.
        View itemView = LayoutInflater.from(context).inflate(R.layout.popup_sign_item, null);
        ImageView ivSign = itemView.findViewById(R.id.ivSign);
        TextView tvSignDay = itemView.findViewById(R.id.tvSignDay);
        TextView tvSignTitle = itemView.findViewById(R.id.tvSignTitle);
        itemView.setBackgroundResource(R.drawable.selector_sign_item_bg);

        tvSignDay.setText(item.getDay());
        tvSignTitle.setText(item.getTitle());
        // A signed day uses the selected background state, the success icon, light text colors and
        // "received" in place of the day. An unsigned day loads its reward picture with Glide.
        if (item.getStatus() == 1) {
            itemView.setSelected(true);
            ivSign.setImageResource(R.drawable.ic_sign_success);
            tvSignTitle.setTextColor(Color.parseColor("#EBF7BB"));
            tvSignDay.setTextColor(Color.parseColor("#FFFFFF"));
            tvSignDay.setText(R.string.received);
        } else {
            // The selected state is set explicitly in both branches, so the background selector
            // always matches the status.
            itemView.setSelected(false);
            Glide.with(context).load(item.getImg()).into(ivSign);
            tvSignTitle.setTextColor(Color.parseColor("#895210"));
            tvSignDay.setTextColor(Color.parseColor("#8C5318"));
        }
        return itemView;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_sign_today);
    }

    public interface OnSignListener {
        /**
         * @param signItem        today's item, to be signed
         * @param needAddCalendar whether the user asked for a calendar reminder for tomorrow
         */
        void onSign(SignList.SignItem signItem, boolean needAddCalendar);
    }
}
