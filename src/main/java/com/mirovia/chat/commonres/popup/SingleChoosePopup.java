/*
 * Bottom list popup with a title and a cancel view. The constructor binds a string array to a
 * ListView through a plain ArrayAdapter. The caller reaches the title and the list through the
 * getters, for example to set the title text and attach an item click listener. The list animates
 * in with enter_bottom and out with exit_bottom.
 */
package com.mirovia.chat.commonres.popup;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mirovia.chat.commonres.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

public class SingleChoosePopup extends BasePopupWindow {

    private TextView tvTitle;
    private ListView popupList;

    /**
     * 单选
     *
     * @param context
     */
    public SingleChoosePopup(Context context,String[] data) {
        super(context);
        tvTitle = findViewById(R.id.tvTitle);
        popupList = findViewById(R.id.popupList);
        TextView cancelView = findViewById(R.id.tvCancel);
        // Each string in data becomes one row inflated from popup_list_item_simple_text, in array
        // order.
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.popup_list_item_simple_text, data);
        popupList.setAdapter(adapter);
        // Cancel only dismisses; no selection is reported from here.
        cancelView.setOnClickListener(clickedView -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
        });
    }

    public TextView getTitleView() {
        return tvTitle;
    }

    /**
     * No item click handling is set here, so the caller must attach it to this ListView.
     */
    public ListView getPopupListView() {
        return popupList;
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.enter_bottom);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.exit_bottom);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_list);
    }

}
