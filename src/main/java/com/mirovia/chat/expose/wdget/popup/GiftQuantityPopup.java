package com.mirovia.chat.expose.wdget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mirovia.chat.commonres.listener.OnItemClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Small list of gift quantities opened above the quantity field of a gift dialog; picking one
 * hands {@code {"quantity": n}} to the listener and closes the list.
 */
public class GiftQuantityPopup extends PopupWindow {

    /** Quantities of the single-gift dialog (type 2). */
    private static final int[] QUANTITIES_SINGLE = {1, 10, 66, 99, 188, 520};
    /** Quantities of the other dialogs. */
    private static final int[] QUANTITIES = {1, 10, 66, 99, 188, 520, 1314};

    private OnItemClickListener<Map<String, Object>> mOnItemClickListener;
    private final LinearLayout mContentView;

    /**
     * @param type 2 for the single-gift dialog (quantities up to 520), others add 1314
     */
    public GiftQuantityPopup(Context context, int type) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mContentView = new LinearLayout(context);
        mContentView.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(6 * density);
        mContentView.setBackground(background);
        int padding = (int) (4 * density);
        mContentView.setPadding(0, padding, 0, padding);

        for (int quantity : type == 2 ? QUANTITIES_SINGLE : QUANTITIES) {
            TextView item = new TextView(context);
            item.setText(String.valueOf(quantity));
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            item.setMinWidth((int) (80 * density));
            item.setPadding((int) (12 * density), (int) (8 * density), (int) (12 * density), (int) (8 * density));
            item.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    Map<String, Object> data = new HashMap<>();
                    data.put("quantity", quantity);
                    mOnItemClickListener.onClick(data);
                }
                dismiss();
            });
            mContentView.addView(item, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so outside touches and back press dismiss the popup.
        setBackgroundDrawable(new ColorDrawable());
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnItemClickListener(OnItemClickListener<Map<String, Object>> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Shows the list above the anchor, shifted by the offsets.
     */
    public void showAsDropUp(Context context, View anchor, int xoff, int yoff) {
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        showAtLocation(anchor, Gravity.NO_GRAVITY, location[0] + xoff,
                location[1] - mContentView.getMeasuredHeight() + yoff + anchor.getHeight());
    }
}
