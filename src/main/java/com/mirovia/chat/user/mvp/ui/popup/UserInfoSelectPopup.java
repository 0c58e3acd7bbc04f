/*
 * A wheel picker popup over a fixed string array that reports the chosen item on confirm. The
 * wheel's 0-based position is stored 1-based in mSelectItem. Confirm converts it back to index the
 * array and then dismisses, while cancel dismisses without calling back.
 */
package com.mirovia.chat.user.mvp.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.mirovia.chat.user.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Arrays;

import razerdp.basepopup.BasePopupWindow;

/**
 * 滚轮选择弹窗
 */
public class UserInfoSelectPopup extends BasePopupWindow {

    private String[] mItems;
    /**
     * One-based selection that the constructor overwrites with initIndex + 1. For example,
     * initIndex 2 gives 3, and confirm then reports mItems[2] with selectItem 3.
     */
    private int mSelectItem = 1;
    private OnConfirmClickListener onConfirmClickListener;

    public UserInfoSelectPopup(Context context, String[] itemsId, int initIndex) {
        super(context);

        mItems = itemsId;
        mSelectItem = initIndex + 1;

        initView(initIndex);
    }

    private void initView(int initIndex) {
        TextView tvCancel = findViewById(R.id.tvCancel);
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        WheelView wheelView = findViewById(R.id.wheelView);

        //取消
        tvCancel.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        //确定
        tvConfirm.setOnClickListener(v -> {
            // The listener is called before dismiss, and the popup closes whether or not a
            // listener is set.
            if (onConfirmClickListener != null)
                onConfirmClickListener.onConfirmClick(mItems[mSelectItem - 1], mSelectItem);

            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        wheelView.setCyclic(false);
        if (mItems.length < 8) {
            wheelView.setItemsVisibleCount(14);
        } else {
            wheelView.setItemsVisibleCount(20);
        }

        wheelView.setAdapter(new ArrayWheelAdapter<>(Arrays.asList(mItems)));
        // Positions the wheel on initIndex to match the mSelectItem set in the constructor.
        // Without any scrolling, confirm returns this initial item.
        wheelView.setCurrentItem(initIndex);
        //获取Item 选中点击事件
        wheelView.setOnItemSelectedListener(index -> mSelectItem = index + 1);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_charge_gold_select);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        onConfirmClickListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String text, int selectItem);
    }
}
