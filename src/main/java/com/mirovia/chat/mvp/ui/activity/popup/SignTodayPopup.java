/*
 * Shows a seven-day check-in grid built from a SignDataV4Bean, lets the user sign in for today,
 * and reports button, item, checkbox and cancel taps through OnSignClickListener. The constructor
 * binds the seven day slots and controls, then updateView inflates one item per slot from the
 * first seven day entries and styles each by its status. Once a sign-in succeeds, signSuccess
 * disables the button and restyles today's slot in place. The calendar checkbox state is kept in
 * the "save_sign_calendar" preference, which is read when the popup is built and written on each
 * tap.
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
import com.mirovia.chat.expose.model.SignDataV4Bean;
import com.mirovia.chat.expose.service.SPHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

public class SignTodayPopup extends BasePopupWindow {
    /**
     * Fixed containers, one per day slot; updateView adds each inflated item into these by index 0
     * to 6, and signSuccess later looks items up inside them.
     */
    private FrameLayout flSignFirstDay;
    private FrameLayout flSignSecondDay;
    private FrameLayout flSignThirdDay;
    private FrameLayout flSignFourthDay;
    private FrameLayout flSignFifthDay;
    private FrameLayout flSignSixthDay;
    private FrameLayout flSignSeventhDay;

    private Button btnSign;
    private CheckBox cbOpenCalendar;
    private ImageView ivCancel;

    /**
     * Set after construction through setOnSignClickListener, so every callback checks for null;
     * handlers that dismiss still close the popup when no listener is set.
     */
    private OnSignClickListener onSignClickListener;

    /**
     * Kept so that signSuccess can ask for today's position after the popup is shown.
     */
    private SignDataV4Bean signData;

    public SignTodayPopup(Context context, SignDataV4Bean signData) {
        super(context);

        // These lookups rely on super(context) having already built the content view from
        // onCreateContentView.
        flSignFirstDay = findViewById(R.id.flSignFirstDay);
        flSignSecondDay = findViewById(R.id.flSignSecondDay);
        flSignThirdDay = findViewById(R.id.flSignThirdDay);
        flSignFourthDay = findViewById(R.id.flSignFourthDay);
        flSignFifthDay = findViewById(R.id.flSignFifthDay);
        flSignSixthDay = findViewById(R.id.flSignSixthDay);
        flSignSeventhDay = findViewById(R.id.flSignSeventhDay);

        btnSign = findViewById(R.id.btnSign);
        cbOpenCalendar = findViewById(R.id.cb_open_calendar);
        ivCancel = findViewById(R.id.ivCancel);

        this.signData = signData;

        // With both turned off, taps outside do not close the popup; it closes only through the
        // cancel icon or a day item.
        setOutSideDismiss(false);
        setOutSideTouchable(false);

        // Runs after signData is assigned because it reads the day list and canSignToday.
        updateView(context);
    }

    /**
     * Marks today as signed without rebuilding the grid. Positions 7 to 13 fold onto the same
     * seven slots as 0 to 6, so a position of 9, for example, restyles the third slot; any other
     * value leaves the slots unchanged. The button gets the same disabled grey look as the
     * cannot-sign branch of updateView.
     */
    public void signSuccess() {
        btnSign.setEnabled(false);
        btnSign.setTextColor(Color.parseColor("#999999"));
        btnSign.setText(R.string.btn_sign_today_u);

        switch (signData.findTodayBeanPosition()) {
            case 0:
            case 7:
                updateSignedView(flSignFirstDay);
                break;
            case 1:
            case 8:
                updateSignedView(flSignSecondDay);
                break;
            case 2:
            case 9:
                updateSignedView(flSignThirdDay);
                break;
            case 3:
            case 10:
                updateSignedView(flSignFourthDay);
                break;
            case 4:
            case 11:
                updateSignedView(flSignFifthDay);
                break;
            case 5:
            case 12:
                updateSignedView(flSignSixthDay);
                break;
            case 6:
            case 13:
                updateSignedView(flSignSeventhDay);
                break;
        }
    }

    /**
     * Applies the same look as the status 1 branch of updateView to the item already inside the
     * given slot, and disables it so it no longer delivers clicks.
     */
    private void updateSignedView(FrameLayout frameLayout) {
        frameLayout.findViewById(R.id.cl_root).setEnabled(false);
        frameLayout.findViewById(R.id.cl_root).setSelected(true);
        ((ImageView)frameLayout.findViewById(R.id.ivSign)).setImageResource(R.drawable.ic_sign_success);
        ((TextView)frameLayout.findViewById(R.id.tvSignTitle)).getPaint().setFakeBoldText(false);
        ((TextView)frameLayout.findViewById(R.id.tvSignTitle)).setTextColor(Color.parseColor("#EBF7BB"));
        ((TextView)frameLayout.findViewById(R.id.tvSignDay)).setTextColor(Color.parseColor("#FFFFFF"));
        ((TextView)frameLayout.findViewById(R.id.tvSignDay)).setText(R.string.received);
        ((TextView)frameLayout.findViewById(R.id.tvSignDay)).getPaint().setFakeBoldText(true);
    }

    private void updateView(Context context) {
        // Button text and enabled state come only from canSignToday; the enabled branch leaves the
        // text colour as it is in the layout.
        if (signData.canSignToday()) {
            btnSign.setText(R.string.btn_sign_today);
            btnSign.setEnabled(true);
        } else {
            btnSign.setEnabled(false);
            btnSign.setText(R.string.btn_sign_today_u);
            btnSign.setTextColor(Color.parseColor("#999999"));
        }

        // Shared by every day item; it notifies the listener and then closes the popup.
        View.OnClickListener reSignListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSignClickListener != null) onSignClickListener.onReSignClick();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };

        // At most seven entries are shown: extra entries are ignored, and with fewer entries the
        // later slots stay empty.
        for (int i = 0; i < Math.min(signData.getDayData().size(), 7); i++) {
            SignDataV4Bean.DayDataBean bean = signData.getDayData().get(i);

            // Inflated without a parent; it is attached to its slot by addView at the end of this
            // loop.
            View itemView = LayoutInflater.from(context).inflate(R.layout.popup_sign_item, null);
            ImageView ivSign = itemView.findViewById(R.id.ivSign);
            TextView tvSignDay = itemView.findViewById(R.id.tvSignDay);
            TextView tvSignTitle = itemView.findViewById(R.id.tvSignTitle);
            itemView.setBackgroundResource(R.drawable.selector_sign_item_bg);

            // The day label is set for every entry; status 1 then replaces it with the received
            // text.
            tvSignDay.setText(bean.getDay());
            // Without a reward, only the day label and background are applied, and the title keeps
            // its layout text.
            if (bean.getReward() != null) {
                tvSignTitle.setText(bean.getReward().getTitle());
                //不能补签
                if (bean.getStatus() == 1) {
                    itemView.setEnabled(false);
                    itemView.setSelected(true);
                    ivSign.setImageResource(R.drawable.ic_sign_success);
                    tvSignTitle.getPaint().setFakeBoldText(false);
                    tvSignTitle.setTextColor(Color.parseColor("#EBF7BB"));
                    tvSignDay.setTextColor(Color.parseColor("#FFFFFF"));
                    tvSignDay.setText(R.string.received);
                    tvSignDay.getPaint().setFakeBoldText(true);
                } else if (bean.getStatus() == 2) {
                    itemView.setEnabled(true);
                    itemView.setSelected(true);
                    Glide.with(context).load(bean.getReward().getImg()).into(ivSign);
                    tvSignTitle.getPaint().setFakeBoldText(true);
                    tvSignTitle.setTextColor(Color.parseColor("#818181"));
                    tvSignDay.setTextColor(Color.parseColor("#818181"));
                    tvSignDay.getPaint().setFakeBoldText(false);
                //可以补签
                } else if (bean.getStatus() == 4 || bean.getStatus() == 0) {
                    itemView.setEnabled(true);
                    itemView.setSelected(false);
                    Glide.with(context).load(bean.getReward().getImg()).into(ivSign);
                    tvSignTitle.getPaint().setFakeBoldText(true);
                    tvSignTitle.setTextColor(Color.parseColor("#895210"));
                    tvSignDay.setTextColor(Color.parseColor("#8C5318"));
                    tvSignDay.getPaint().setFakeBoldText(false);
                }
            }
            // Set even on disabled items, although Android does not deliver clicks to a disabled
            // view.
            itemView.setOnClickListener(reSignListener);

            // The loop index picks the slot, so entry i always lands in slot i.
            switch (i) {
                case 0:
                    flSignFirstDay.addView(itemView);
                    break;
                case 1:
                    flSignSecondDay.addView(itemView);
                    break;
                case 2:
                    flSignThirdDay.addView(itemView);
                    break;
                case 3:
                    flSignFourthDay.addView(itemView);
                    break;
                case 4:
                    flSignFifthDay.addView(itemView);
                    break;
                case 5:
                    flSignSixthDay.addView(itemView);
                    break;
                case 6:
                    flSignSeventhDay.addView(itemView);
                    break;
            }
        }
        // The initial check state comes from the stored preference, and is false when nothing has
        // been saved yet.
        cbOpenCalendar.setChecked(SPHelper.getBooleanSF(cbOpenCalendar.getContext(), "save_sign_calendar", false));

        // Passes the checkbox state along with the sign tap but does not dismiss; signSuccess
        // updates the popup in place.
        btnSign.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (onSignClickListener != null) onSignClickListener.onSignClick(cbOpenCalendar.isChecked());
            }
        });
        ivCancel.setOnClickListener(v -> {
            if (onSignClickListener != null) onSignClickListener.onCancelClick();
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The checkbox has already toggled when this runs, so isChecked gives the new state; that
        // state is saved before the listener is told.
        cbOpenCalendar.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                SPHelper.setBooleanSF(cbOpenCalendar.getContext(), "save_sign_calendar", cbOpenCalendar.isChecked());
                if (onSignClickListener != null) onSignClickListener.onClickCalendar(cbOpenCalendar.isChecked());
            }
        });
    }

    public void setOnSignClickListener(OnSignClickListener onSignClickListener) {
        this.onSignClickListener = onSignClickListener;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_sign_today);
    }

    /**
     * Callbacks for the popup's controls; the boolean arguments carry the calendar checkbox state.
     */
    public interface OnSignClickListener {
        void onSignClick(boolean openCalendar);
        void onReSignClick();
        void onClickCalendar(boolean openCalendar);
        void onCancelClick();
    }
}
