/*
 * Popup that explains avatar photo rules and offers upload or cancel. showErrorState picks the
 * illustration by sex code and switches between an error look and a normal look. Both buttons
 * report their choice to the optional OnConfirmClickListener, true for upload and false for
 * cancel, and then dismiss the popup.
 */
package com.mirovia.chat.commonres.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonres.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

public class AvatarStandardTipsDialog extends BasePopupWindow {

    private Button mBtnCancel;
    private Button mBtnUpload;
    private ImageView mIcon;
    /**
     * Read at click time, so it may be set at any point before a button is pressed.
     */
    private OnConfirmClickListener mListener;
    private TextView mTvMessage;
    private TextView mTvTitle;

    public AvatarStandardTipsDialog(Context context) {
        super(context);
        initView();
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_header_photo_tips);
    }

    private void initView() {
        mTvTitle = findViewById(R.id.tvTitle);
        mTvMessage = findViewById(R.id.tvMessage);
        mIcon = findViewById(R.id.icon);
        mBtnUpload = findViewById(R.id.btnUpload);
        mBtnCancel = findViewById(R.id.btnCancel);

        this.mBtnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The listener is called before dismiss, so its work starts while the popup is
                    // still open.
                    mListener.onClick(true);
                }

                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        this.mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(false);
                }

                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mTvTitle = findViewById(R.id.tvTitle);
        mTvMessage = findViewById(R.id.tvMessage);
    }

    public void showErrorState(boolean isError, int sex) {
        // Codes 1 and 2 pick the boy and girl illustrations; any other value, including 0, falls
        // back to the neutral one.
        if (sex == 1) {
            this.mIcon.setImageResource(R.drawable.ic_photo_validation_boy);
        } else if (sex == 2) {
            this.mIcon.setImageResource(R.drawable.ic_photo_validation_girl);
        } else {
            this.mIcon.setImageResource(R.drawable.ic_photo_validation);
        }

        // Each branch sets title text and color, message visibility and button label, so each call
        // resets every view the other branch changed.
        if (isError) {
            this.mTvTitle.setText(R.string.dialog_title_upload_avatar_one);
            this.mTvTitle.setTextColor(Color.parseColor("#FF5050"));
            this.mTvMessage.setVisibility(View.GONE);
            this.mBtnUpload.setText(R.string.re_upload);
        } else {
            // Only sex 1 gets the second title; sex 2 and sex 0 both show the first.
            this.mTvTitle.setText(sex == 1 ? R.string.dialog_title_upload_avatar_two : R.string.dialog_title_upload_avatar_one);
            this.mTvTitle.setTextColor(Color.parseColor("#333333"));
            this.mTvMessage.setVisibility(View.VISIBLE);
            this.mTvMessage.setText(R.string.dialog_message_upload_avatar);
            this.mBtnUpload.setText(R.string.upload_header);
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.mListener = listener;
    }

    public interface OnConfirmClickListener {
        void onClick(boolean confirm);
    }
}
