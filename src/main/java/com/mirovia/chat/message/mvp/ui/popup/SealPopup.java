/*
 * Shows a dialog for one seal offer from a SealRealTimeInfoBean: background and logo images,
 * title, display duration, and price with the gold unit. The bean is stored by the constructor,
 * but the views are bound only in onCreate, which runs initView and then initListener. The seal
 * button gets the handler from setOnSealClick only if that handler was stored before onCreate ran.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.imconfig.SealRealTimeInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;

public class SealPopup extends Dialog {

    /**
     * Read only in onCreate; a null bean fails on the first getter call in initListener.
     */
    private SealRealTimeInfoBean mInfo;

    private ImageView mIvCancel;
    private TextView mTvSealTitle;
    private ImageView mIvSealLogo;
    private ImageView mIvSealBg;
    private TextView mTvSealTime;
    private TextView mTvSealPrice;
    private Button mBtnSeal;

    private View.OnClickListener mOnClickListener;

    public SealPopup(Context context, SealRealTimeInfoBean info) {
        super(context);
        this.mInfo = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_seal);
        // initView must run first, because initListener dereferences every view field it assigns.
        initView();
        initListener(mInfo);
    }

    private void initListener(SealRealTimeInfoBean info) {
        // Background corners are rounded by 10dp, converted to pixels for the view's display
        // density.
        Glide.with(mIvSealBg).load(info.getBgImg())
                .apply(new RequestOptions().fitCenter().transform(new RoundedCorners(ArmsUtils.dip2px(mIvSealBg.getContext(), 10))))
                .into(mIvSealBg);

        GlideUtil.loadCenterImage(mIvSealLogo, info.getLogo());

        mTvSealTitle.setText(info.getSealName());
        mTvSealTitle.getPaint().setFakeBoldText(true);
        // A null or empty colour falls back to white; any other value must be a format
        // Color.parseColor accepts, or the call throws.
        mTvSealTitle.setTextColor(Color.parseColor(TextUtils.isEmpty(info.getTextColor()) ? "#FFFFFF" : info.getTextColor()));

        mTvSealTime.setText(info.getDisplayDuration());

        // Joins the realtime price and the localized gold unit with nothing between them.
        mTvSealPrice.setText(MessageFormat.format("{0}{1}", info.getRealtimePrice(), getContext().getString(R.string.gold)));

        mIvCancel.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // This runs once per onCreate, so a listener set later never reaches the button, and with
        // no listener the button has no click handler.
        if (mOnClickListener != null) {
            mBtnSeal.setOnClickListener(mOnClickListener);
        }
    }

    private void initView() {
        mIvCancel = findViewById(R.id.ivCancel);
        mTvSealTitle = findViewById(R.id.tvSealTitle);
        mIvSealLogo = findViewById(R.id.ivSealLogo);

        mIvSealBg = findViewById(R.id.ivSealBg);
        mTvSealTime = findViewById(R.id.tvSealTime);
        mTvSealPrice = findViewById(R.id.tvSealPrice);
        mBtnSeal = findViewById(R.id.btnSeal);
    }

    /**
     * Only stores the listener; call it before the dialog is first shown.
     */
    public void setOnSealClick(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * Null until onCreate has bound the views.
     */
    public Button getSealButton() {
        return mBtnSeal;
    }
}
