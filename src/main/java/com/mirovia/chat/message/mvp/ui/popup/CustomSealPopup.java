/*
 * Shows a dialog that previews a custom seal: onCreate inflates the layout, looks up the views,
 * then fills them from the seal info given to the constructor and wires the buttons. A shared text
 * watcher copies whatever the user types into the title view and keeps the latest text in a field,
 * which getCustomSealName returns later. The watcher is added in onCreate and onStart and removed
 * on dismiss, so each showing has a single active copy. The seal button listener has to be set
 * through setOnSealClick before the first show, because it is only read during onCreate.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.mvp.model.entity.imconfig.SealRealTimeInfoBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;

/**
 * 定制印章弹板
 */
public class CustomSealPopup extends Dialog {
    private ImageView mIvCancel;
    private TextView mTvSealTitle;
    private ImageView mIvSealLogo;
    private ImageView mIvSealBg;
    private TextView mTvSealTime;
    private TextView mTvSealPrice;
    private Button mBtnSeal;
    private EditText etCustomText;
    /**
     * Latest input text stored by the watcher; null until the first edit, and kept after the
     * dialog is dismissed.
     */
    private String content;
    private SealRealTimeInfoBean mInfo;
    private View.OnClickListener mOnClickListener;

    public CustomSealPopup(Context context, SealRealTimeInfoBean info) {
        super(context);
        mInfo = info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_seal_custom);
        initView();
        // initView has to run first, because initListener and the watcher write to the views it
        // looks up.
        initListener(mInfo);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Removing before adding keeps one registration, since TextView keeps duplicate watchers
        // and onCreate has already added this one on the first show.
        etCustomText.removeTextChangedListener(textWatcher);
        etCustomText.addTextChangedListener(textWatcher);
    }

    /**
     * Reads info without null checks, so the constructor needs a non-null info. A blank text
     * colour falls back to white, and a non-blank one that Color.parseColor cannot read throws.
     */
    private void initListener(SealRealTimeInfoBean info) {
        //图片 logo
        GlideUtil.loadCenterImage(mIvSealBg, info.getBgImg());
        GlideUtil.loadCenterImage(mIvSealLogo, info.getLogo());

        //印章名称
        mTvSealTitle.setText(info.getSealName());
        mTvSealTitle.getPaint().setFakeBoldText(true);

        //印章名称字体颜色
        mTvSealTitle.setTextColor(Color.parseColor(TextUtils.isEmpty(info.getTextColor()) ? "#FFFFFF" : info.getTextColor()));
        mTvSealTime.setText(info.getDisplayDuration());
        // Price and label are joined with no separator. If the price is a number, MessageFormat
        // applies locale grouping, so 1200 can show as 1,200.
        mTvSealPrice.setText(MessageFormat.format("{0}{1}", info.getRealtimePrice(), getContext().getString(R.string.gold)));
        etCustomText.addTextChangedListener(textWatcher);

        //关闭按钮
        mIvCancel.setOnClickListener((view) -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        //开启印章按钮事件
        if (mOnClickListener != null) {
            // Only read here, so a listener set after the first show is never attached and the
            // button stays without a handler.
            mBtnSeal.setOnClickListener(mOnClickListener);
        }

        // Detaches the watcher on dismiss so later edits stop rewriting the title; it is added
        // again in onStart each time the dialog is shown.
        setOnDismissListener(dialog -> {
            if (etCustomText != null) {
                etCustomText.removeTextChangedListener(textWatcher);
            }
        });
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the whole field rather than the changed range, so content always matches the
            // visible input.
            content = etCustomText.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                mTvSealTitle.setText(content);
            } else {
                // Empty input shows the tips string, with its full-width colon removed, as a
                // placeholder title.
                String tipsText = getContext().getString(R.string.custom_tips);
                mTvSealTitle.setText(tipsText.replace("：", ""));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public void setOnSealClick(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }


    private void initView() {
        etCustomText = findViewById(R.id.et_custom_text);
        mIvCancel = findViewById(R.id.ivCancel);
        mTvSealTitle = findViewById(R.id.tvSealTitle);
        mIvSealLogo = findViewById(R.id.ivSealLogo);
        mIvSealBg = findViewById(R.id.ivSealBg);
        mTvSealTime = findViewById(R.id.tvSealTime);
        mTvSealPrice = findViewById(R.id.tvSealPrice);
        mBtnSeal = findViewById(R.id.btnSeal);
    }

    /**
     * Returns "" rather than null when nothing was typed or the text was cleared. For example,
     * typing "ab" and then deleting both characters gives "".
     */
    public String getCustomSealName() {
        if (!TextUtils.isEmpty(content)) {
            return content;
        }
        return "";
    }
}
