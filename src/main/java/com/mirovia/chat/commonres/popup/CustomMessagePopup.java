/*
 * Shows a configurable message dialog with a title, image, body text, hint, confirm button and
 * close icon, all driven by a CustomMessagePopupDate built with chained setters. The constructor
 * looks up the views and attaches one shared click listener. setCustomMessagePopupDate then copies
 * a data object onto those views, hiding each part whose value is empty, zero or false. Clicks on
 * the confirm button or close icon go to a CustomMessagePopupCallBack when one is set; otherwise
 * they just dismiss the popup.
 */
package com.mirovia.chat.commonres.popup;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mirovia.chat.commonres.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

public class CustomMessagePopup extends BasePopupWindow {

    private CustomMessagePopupCallBack callBack;
    private CustomMessagePopupDate popupDate;

    protected TextView tvTitle;
    protected ImageView ivImage;
    protected TextView tvContent;
    protected TextView tvHint;
    protected Button btnConfirm;
    protected ImageView ivCancel;

    /**
     * Plain settings holder whose setters each return the same instance so calls can be chained.
     * Unset fields keep Java defaults (null, 0, false), and those defaults hide the matching view.
     */
    public static class CustomMessagePopupDate {
        private String title;//标题
        private int imageRes;//图片资源 Id
        private String imageUrl;//图片URL地址
        private String content;//内容文字
        private String hint;//提示
        private int gravity;//提示文字显示位置
        private String btnInfo;//确认按钮文字
        private boolean showConfirm;//是否显示确认按钮
        private boolean showCancel;
        private boolean outSideDismiss;//点击外部是否消失默认false

        public CustomMessagePopupDate setTitle(String title) {
            this.title = title;
            return this;
        }

        public CustomMessagePopupDate setImageRes(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public CustomMessagePopupDate setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public CustomMessagePopupDate setContent(String content) {
            this.content = content;
            return this;
        }

        public CustomMessagePopupDate setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public CustomMessagePopupDate setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public CustomMessagePopupDate setBtnInfo(String btnInfo) {
            this.btnInfo = btnInfo;
            return this;
        }

        public CustomMessagePopupDate setShowConfirm(boolean showConfirm) {
            this.showConfirm = showConfirm;
            return this;
        }

        public CustomMessagePopupDate setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

        public CustomMessagePopupDate setOutSideDismiss(boolean outSideDismiss) {
            this.outSideDismiss = outSideDismiss;
            return this;
        }
    }

    public CustomMessagePopup(Context context) {
        super(context);

        // These lookups right after super(context) rely on the layout from onCreateContentView
        // already being in place.
        tvTitle = findViewById(R.id.tvTitle);
        ivImage = findViewById(R.id.iv_image);
        tvContent = findViewById(R.id.tv_content);
        tvHint = findViewById(R.id.tv_hint);
        btnConfirm = findViewById(R.id.btn_confirm);
        ivCancel = findViewById(R.id.iv_cancel);

        if (popupDate != null) {
            setCustomMessagePopupDate(popupDate);
        }
        // clickListener has a field initializer, which Java runs after super returns and before
        // this body, so it is already non-null here.
        btnConfirm.setOnClickListener(clickListener);
        ivCancel.setOnClickListener(clickListener);
    }

    /**
     * Stores the data and pushes each value into its view. Passing null only clears the stored
     * reference and leaves the views as they were.
     */
    public void setCustomMessagePopupDate(CustomMessagePopupDate date) {
        popupDate = date;
        if (date != null) {
            setOutSideDismiss(date.outSideDismiss);
            tvTitle.setVisibility(TextUtils.isEmpty(date.title) ? View.GONE : View.VISIBLE);
            tvTitle.setText(date.title);

            // The image is hidden only when there is neither a resource id nor a URL. A non-zero
            // resource wins over the URL, so setting both shows the resource and never starts the
            // Glide load.
            if (date.imageRes == 0 && TextUtils.isEmpty(date.imageUrl)) {
                ivImage.setVisibility(View.GONE);
            } else {
                ivImage.setVisibility(View.VISIBLE);
                if (date.imageRes != 0) {
                    ivImage.setImageResource(date.imageRes);
                } else if (!TextUtils.isEmpty(date.imageUrl)) {
                    // The remote image loads asynchronously, using the context of the title view.
                    Glide.with(tvTitle.getContext())
                            .load(date.imageUrl).into(ivImage);
                }
            }
            tvContent.setVisibility(TextUtils.isEmpty(date.content) ? View.GONE : View.VISIBLE);
            // Scrolling movement lets long content scroll within the bounds the layout gives the
            // view.
            tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
            tvContent.setText(date.content);

            tvHint.setVisibility(TextUtils.isEmpty(date.hint) ? View.GONE : View.VISIBLE);
            tvHint.setMovementMethod(ScrollingMovementMethod.getInstance());
            // gravity stays 0 unless setGravity was called on the data, and it is passed through
            // unchanged.
            tvHint.setGravity(date.gravity);
            tvHint.setText(date.hint);

            // The confirm button and close icon start hidden because their flags default to false.
            // The button label falls back to the btn_confirm string when btnInfo is null or empty.
            btnConfirm.setVisibility(date.showConfirm ? View.VISIBLE : View.GONE);
            if (!TextUtils.isEmpty(date.btnInfo)) {
                btnConfirm.setText(date.btnInfo);
            } else {
                btnConfirm.setText(R.string.btn_confirm);
            }
            ivCancel.setVisibility(date.showCancel ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_custom_message);
    }

    private class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // With a callback set, neither click dismisses the popup, so the callback must call
            // dismiss itself if the dialog should close. Without a callback, both clicks just
            // close it.
            if(v.getId() == R.id.btn_confirm){
                if (callBack != null) {
                    callBack.onConfirm();
                } else {
                    dismiss();
                }
            }else if(v.getId() == R.id.iv_cancel){
                if (callBack != null) {
                    callBack.onCancel();
                } else {
                    dismiss();
                }
            }
            // Runs after either branch, and also for clicks on any other view given this listener.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
    private View.OnClickListener clickListener = new ClickListener();

    public void setCallBack(CustomMessagePopupCallBack callBack) {
        this.callBack = callBack;
    }

    public interface CustomMessagePopupCallBack {
        void onConfirm();

        void onCancel();
    }
}
