/*
 * Dialog with a title, a message, a drop-down style selection field, and cancel and confirm
 * buttons. Tapping the selection field opens a TextSelectedPopup over the given options, and the
 * chosen string is written into the selected-text view. The arrow icon shows ic_drop_up while the
 * secondary popup is open and goes back to ic_drop_down when it is dismissed. No button listeners
 * are set here; callers attach them and read the choice through getSelectedTextView.
 */
package com.mirovia.chat.commonres.popup;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonres.R;
import com.mirovia.chat.commonres.adapter.TextEntity;
import com.mirovia.chat.commonres.listener.OnItemClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class MultilayerSelectPopup extends BasePopupWindow {

    private TextView mBtnCancel;
    private TextView mBtnConfirm;
    private TextView mTvTitle;
    private View mLine;
    private TextView mTvMessage;
    private TextView mTvSelectedText;
    private FrameLayout mLayoutSelect;
    private ImageView mIvDropIcon;

    /**
     * decorView is used only as the anchor for the centered fallback on API levels below 26.
     */
    public MultilayerSelectPopup(final View decorView, final Context context, final List<TextEntity> strings) {
        super(context);
        mTvTitle = findViewById(R.id.tvTitle);
        mLine = findViewById(R.id.line);
        mTvMessage = findViewById(R.id.tvMessage);
        mLayoutSelect = findViewById(R.id.layoutSelect);
        mTvSelectedText = findViewById(R.id.tvSelectedText);
        mIvDropIcon = findViewById(R.id.ivDropIcon);
        mBtnCancel = findViewById(R.id.btnCancel);
        mBtnConfirm = findViewById(R.id.btnConfirm);

        mLayoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new TextSelectedPopup is built on every tap, so nothing carries over between
                // openings except the text already shown in the field.
                TextSelectedPopup textSelectedPopup = new TextSelectedPopup(view.getContext(), strings);
                textSelectedPopup.setOnItemClickListener(new OnItemClickListener<String>() {
                    @Override
                    public void onClick(String item) {
                        mTvSelectedText.setText(item);
                    }
                });
                textSelectedPopup.setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        mIvDropIcon.setImageResource(R.drawable.ic_drop_down);
                    }
                });
                // From API 26 the list opens above the selection field with a y offset of 10;
                // older versions center it over decorView instead.
                if (Build.VERSION.SDK_INT >= 26) {
                    textSelectedPopup.showAsDropUp(mLayoutSelect, 0, 10);
                } else {
                    textSelectedPopup.showAtLocation(decorView, Gravity.CENTER, 0, 0);
                }
                // The icon is swapped after showing. The dismiss listener registered above
                // restores the down arrow, so the icon and the secondary popup stay in step
                // however it closes.
                mIvDropIcon.setImageResource(R.drawable.ic_drop_up);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    public TextView getConfirmButton() {
        return mBtnConfirm;
    }

    public TextView getCancelButton() {
        return mBtnCancel;
    }

    public TextView getTitleTextView() {
        return mTvTitle;
    }

    public TextView getMessageTextView() {
        return mTvMessage;
    }


    public TextView getSelectedTextView() {
        return mTvSelectedText;
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_multilaye_select);
    }
}
