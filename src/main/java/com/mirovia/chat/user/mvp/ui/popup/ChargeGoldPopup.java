/*
 * Lets the user pick one entry from a caller-supplied list of strings on a non-cyclic wheel and
 * reports the choice on confirm. The wheel's selection listener keeps mSelectItem current, and the
 * confirm button uses that index to read mItems before dismissing. Cancel only dismisses. Both
 * buttons also report the click to Sensors Data tracking.
 */
package com.mirovia.chat.user.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.mirovia.chat.user.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class ChargeGoldPopup extends BasePopupWindow {
    private OnConfirmClickListener onConfirmClickListener;
    /**
     * Starts at 1 to match setCurrentItem(1), so confirming without scrolling returns the second
     * entry. The list therefore needs at least two items for that case.
     */
    private int mSelectItem = 1;
    private List<String> mItems;

    public ChargeGoldPopup(Context context, List<String> arrayString){
        super(context);
        mItems = arrayString;
        initView();
    }

    private void initView(){
        TextView tvCancel = findViewById(R.id.tvCancel);
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        WheelView wheelView = findViewById(R.id.wheelView);

        tvCancel.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvConfirm.setOnClickListener(v -> {
            if (onConfirmClickListener != null) {
                onConfirmClickListener.onConfirmClick(mItems.get(mSelectItem),mSelectItem);
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        wheelView.setCyclic(false);
        wheelView.setAdapter(new ArrayWheelAdapter(mItems));
        wheelView.setCurrentItem(1);
        // The lambda parameter shadows the field name, so this.mSelectItem is needed to store the
        // wheel's index in the field.
        wheelView.setOnItemSelectedListener(mSelectItem -> this.mSelectItem = mSelectItem);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_charge_gold_select);
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String select,int position);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
}
