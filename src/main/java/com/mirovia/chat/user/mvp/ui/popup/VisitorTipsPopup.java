/*
 * A centered tips popup showing an optional avatar and a message, with buttons to close, to fill
 * in info and to open VIP. Close dismisses the popup itself. The other two only forward to the
 * OnClickListener set through setOnClickListener, so the caller decides whether to dismiss.
 */
package com.mirovia.chat.user.mvp.ui.popup;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.user.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * 访客提示
 */
public class VisitorTipsPopup extends BasePopupWindow {
    private OnClickListener mOnClickListener;

    public VisitorTipsPopup(Context context, String photoUrl, String tips) {
        super(context);
        setPopupGravity(Gravity.CENTER);
        
        // With a null or empty URL no image is loaded, and the view keeps whatever the layout
        // gives it.
        if (!TextUtils.isEmpty(photoUrl)) {
            GlideUtil.loadCircleImage(photoUrl, findViewById(R.id.iv_avatar));
        }
        
        TextView tipsTv = findViewById(R.id.tv_percentage);
        tipsTv.setText(tips);
        
        // 关闭按钮
        findViewById(R.id.iv_close).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });
        
        // 立即填写按钮
        findViewById(R.id.tv_write).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Clicks made before setOnClickListener is called do nothing and leave the popup
                // open.
                if (mOnClickListener != null) {
                    mOnClickListener.onWriteInfoClick();
                }
            }
        });
        
        // 开通会员按钮
        findViewById(R.id.tv_open_vip).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mOnClickListener != null) {
                    mOnClickListener.onOpenVipClick();
                }
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_visitor_tips);
    }
    
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }
    
    public interface OnClickListener {
        void onWriteInfoClick();
        void onOpenVipClick();
    }
}
