/*
 * Popup for entering a common phrase, built from popup_add_commonword. It shows a live character
 * count of the input and closes from the close icon. The send button hands the EditText itself to
 * the caller's listener, which reads the text from it. The popup stays open after sending, so
 * closing is left to the caller or the close icon.
 */
package com.mirovia.chat.commonres.popup;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonres.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

/**
 * 添加常用语
 */
public class AddCommonWordPopup extends BasePopupWindow {
    private Button mBtnSend;
    private TextView mTvNum;
    private TextView mTvCount;
    private TextView mTvTitle;
    private ImageView mIvClose;
    private EditText mEtContent;


    public AddCommonWordPopup(Context context, View.OnClickListener onSendClick) {
        super(context);
        setPopupGravity(17);

        // These lookups need the content view from onCreateContentView to be in place once
        // super(context) returns.
        mBtnSend = findViewById(R.id.btn_send);
        mTvNum = findViewById(R.id.tv_num);
        mTvCount = findViewById(R.id.tv_count);
        mTvTitle = findViewById(R.id.tv_title);
        mIvClose = findViewById(R.id.iv_close);
        mEtContent = findViewById(R.id.et_content);

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the EditText's full length rather than the changed range, so typing a
                // fifth character shows 5.
                mTvNum.setText(mEtContent.getText().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBtnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the send button only record the click for analytics.
                if (onSendClick != null) {
                    onSendClick.onClick(mEtContent);
                }

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_add_commonword);
    }

}
