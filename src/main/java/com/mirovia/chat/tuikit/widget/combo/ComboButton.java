/*
 * Gift-sending control that switches between a send group (gift count and send button) and a combo
 * countdown button. It registers itself with the shared ComboGiftHelper on construction and
 * receives that helper's timer callbacks: onShowComboView and onCombo reveal the combo button,
 * onTick refreshes its countdown, and onFinish restores the send group and resets the combo. Taps
 * are forwarded to an optional OnComboClickListener and always reported to the analytics helper.
 * Detaching resets the combo and unregisters the view.
 */
package com.mirovia.chat.tuikit.widget.combo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.mirovia.chat.commonsdk.utils.SDKTextUtils;
import com.mirovia.chat.message.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

import timber.log.Timber;

/**
 * 连击按钮，显示连击按钮，同时监听状态
 */
public class ComboButton extends FrameLayout implements OnComboTimerListener {

    private TextView tvCombo;
    private TextView tvSend;
    private TextView tvGiftNum;
    private Group groupSend;
    private OnComboClickListener mOnComboClickListener;

    //解绑时是否关闭计时器
    private boolean isCancelTimer = true;

    /**
     * Off by default; while false, onShowComboView does nothing, though onCombo can still show the
     * combo button directly.
     */
    private boolean isEnableCombo = false;

    public ComboButton(Context context) {
        this(context, null);
    }


    public ComboButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComboButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All shorter constructors chain here; views are inflated before listeners are set because
     * initListener uses tvGiftNum, tvSend and tvCombo.
     */
    public ComboButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
        initListener();
    }

    private void initView(Context context) {
        inflate(context, R.layout.custom_combo_button, this);
        groupSend = findViewById(R.id.groupSend);
        tvGiftNum = findViewById(R.id.tvGiftNum);
        tvSend = findViewById(R.id.tvSend);
        tvCombo = findViewById(R.id.tvCombo);
        // Starts in send mode, with the combo button hidden and disabled and the send group
        // visible.
        hideCombo();
    }

    /**
     * True gives white count text with ic_drop_down on the end side; false gives color_333333 text
     * with ic_drop_down_dark.
     */
    public void setDarkStyle(boolean isDarkStyle){
        if(isDarkStyle) {
            tvGiftNum.setTextColor(getResources().getColor(R.color.color_FFFFFF));
            tvGiftNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down, 0);
        }else{
            tvGiftNum.setTextColor(getResources().getColor(R.color.color_333333));
            tvGiftNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_drop_down_dark, 0);
        }
    }

    public void setCount(int count){
        tvGiftNum.setText(String.valueOf(count));
    }

    // 连击初始化设置
    private void initListener() {
        // Registration with the shared helper is undone in onDetachedFromWindow.
        ComboGiftHelper.getInstance().addComboTimerListener(this);

        // Each click handler forwards only when a listener is set, but the analytics call runs
        // either way.
        tvGiftNum.setOnClickListener((view) -> {
            if (mOnComboClickListener != null)
                mOnComboClickListener.onClickCount(view);

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        tvSend.setOnClickListener((view) -> {
            if (mOnComboClickListener != null)
                mOnComboClickListener.onClickSend();

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        tvCombo.setOnClickListener((view) -> {
            if (mOnComboClickListener != null)
                mOnComboClickListener.onComboClick(null);//连击时礼物,由调用者提供

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void enableCombo(boolean enable) {
        isEnableCombo = enable;
    }

    public void setOnComboClickListener(OnComboClickListener onComboClickListener) {
        mOnComboClickListener = onComboClickListener;
    }

    @Override
    public void setComboGiftData(CustomMsgGiftData comboGiftData) {
    }

    @Override
    public void onShowComboView() {
        // Gated by isEnableCombo; showCombo switches the layout, then onCombo sets the initial
        // label.
        if (isEnableCombo) {
            showCombo();
            onCombo();
        }
    }

    public void setCancelTimer(boolean cancelTimer) {
        isCancelTimer = cancelTimer;
    }

    @Override
    public void onCombo() {
        if (tvCombo.getVisibility() == View.GONE) {
            showCombo();
        }
        // The label's number is the fixed text 20 until the first onTick replaces it.
        String num = "20";
        // Builds a two-part text: the combo string at size 16 and the number on a new line at size
        // 14, both white.
        tvCombo.setText(SDKTextUtils.setTextStyle(getResources().getString(R.string.combo), 16, Color.parseColor("#FFFFFF"), "\n" + num, 14, Color.parseColor("#FFFFFF")));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (tvCombo.getVisibility() == View.VISIBLE) {
            // Dividing by 100 shows tenths of a second, e.g. 2,350 ms left displays 23.
            tvCombo.setText(SDKTextUtils.setTextStyle(getResources().getString(R.string.combo), 16, Color.parseColor("#FFFFFF"), "\n" + millisUntilFinished / 100, 14, Color.parseColor("#FFFFFF")));
        } else {
            // When the combo button is not showing, a tick re-applies send mode instead of
            // updating the text.
            hideCombo();
        }
    }

    @Override
    public void onFinish() {
        Timber.d("=======Combo - onFinish");
        // The countdown's end returns to send mode before the helper's combo state is reset.
        hideCombo();
        ComboGiftHelper.getInstance().resetCombo();//重置连击
    }

    /**
     * The enabled state follows visibility: showCombo enables the combo button and hideCombo
     * disables it.
     */
    public void showCombo() {
        groupSend.setVisibility(View.GONE);
        tvCombo.setVisibility(View.VISIBLE);
        tvCombo.setEnabled(true);
    }

    public void hideCombo() {
        tvCombo.setVisibility(View.GONE);
        tvCombo.setEnabled(false);
        groupSend.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The combo is always reset here, but the shared timer is stopped only while isCancelTimer
        // is true; setCancelTimer(false) lets the timer keep running after this view detaches.
        super.onDetachedFromWindow();
        ComboGiftHelper.getInstance().resetCombo();//重置连击
        if (isCancelTimer) {
            ComboGiftHelper.getInstance().cancelTimer();//停掉连击定时器
        }
        ComboGiftHelper.getInstance().removeComboTimerListener(this);//解除计时器监听
    }


    /**
     * onComboClick receives null from this class's own tap handler.
     */
    public interface OnComboClickListener {
        void onClickCount(View view);

        void onClickSend();

        void onComboClick(CustomMsgGiftData comboGiftData);

    }
}
