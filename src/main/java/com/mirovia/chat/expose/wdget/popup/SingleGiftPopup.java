/*
 * Shows a popup for sending one gift, where the user picks a quantity and sees the total gold cost
 * and the intimacy gain before sending. setGiftUnitPrice stores the unit price and redraws the
 * texts. Tapping the quantity opens a GiftQuantityPopup, and its selection replaces mNumber and
 * redraws again. Tapping send closes the popup and passes the quantity and unit price to the
 * registered listener.
 */
package com.mirovia.chat.expose.wdget.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.expose.R;
import com.mirovia.chat.expose.wdget.popup.version.BigDecimalExtKt;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;

import razerdp.basepopup.BasePopupWindow;

public class SingleGiftPopup extends BasePopupWindow {
    private OnClickSendGiftListener mOnClickListener;

    /**
     * Starts at 1, so the first redraw charges exactly one unit price.
     */
    private int mNumber = 1;
    private String mTotalPrice = "0";
    private String mPrice = "0";

    /**
     * These initializers run right after super(context) returns and before the constructor body,
     * so they rely on the content view already existing by then.
     */
    private TextView tvGold = findViewById(R.id.tv_gold);
    private TextView tvHot = findViewById(R.id.tv_intimacy);
    private TextView tvNumber;
    private ImageView ivGift = findViewById(R.id.iv_gift);

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_single_gift);
    }

    public SingleGiftPopup(Context context) {
        super(context);

        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tvNumber = findViewById(R.id.tv_quantity);
        tvNumber.setOnClickListener(v -> {
            showSelectNumber();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        findViewById(R.id.tv_send_gift).setOnClickListener(v -> {
            dismiss();
            if (mOnClickListener != null) {
                // The unit price is passed, not mTotalPrice, so the receiver must multiply by
                // quantity itself. The popup is dismissed before the callback runs.
                mOnClickListener.onClickSendGift(this, mNumber, mPrice);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public SingleGiftPopup setGiftName(String name) {
        TextView tvGiftName = findViewById(R.id.tv_gift_name);
        tvGiftName.setText(name);

        return this;
    }

    public ImageView getGiftImage() {
        return ivGift;
    }

    public SingleGiftPopup setGiftUnitPrice(String price) {
        mPrice = price;
        setGiftPriceHotText();

        return this;
    }

    public SingleGiftPopup setOnClickSendGiftListener(OnClickSendGiftListener onClickSendGiftListener) {
        mOnClickListener = onClickSendGiftListener;

        return this;
    }

    private void setGiftPriceHotText() {
        // For a unit price of 50 and quantity 3 the total is 150, and the intimacy text shows a
        // tenth of that, about 15.
        mTotalPrice = BigDecimalExtKt.bigMul(mPrice, mNumber);
        String Hot = BigDecimalExtKt.bigIntOrDouble(BigDecimalExtKt.bigMul(mTotalPrice, 0.1f));

        // gold_count is filled by MessageFormat, while the other two strings use String.format, so
        // each resource needs the matching placeholder style.
        tvGold.setText(MessageFormat.format(getContext().getString(R.string.gold_count), mTotalPrice));
        tvHot.setText(String.format(getContext().getString(R.string.intimacy_count_add_2), Hot));
        tvNumber.setText(String.format(getContext().getString(R.string.quantity_), mNumber));
    }

    private void showSelectNumber() {
        GiftQuantityPopup popup = new GiftQuantityPopup(getContext(), 2);

        // The negative y offset of the view's height shifts the quantity list up by one row height
        // from its usual drop-up position.
        popup.showAsDropUp(getContext(), tvNumber, 0, -tvNumber.getHeight());
        popup.setOnItemClickListener(data -> {
            // The unboxing assumes the selected item maps "quantity" to an Integer; a missing key
            // throws a NullPointerException here.
            int number = (Integer) data.get("quantity");

            mNumber = number;
            setGiftPriceHotText();
        });
    }

    public interface OnClickSendGiftListener {
        void onClickSendGift(SingleGiftPopup dialog, int quantity, String singlePrice);
    }
}
