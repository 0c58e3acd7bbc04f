/*
 * Edits the user's call and message charges. initData wires the two call checkboxes and the three
 * price rows to setCharge, which sends one key and value to the presenter for each change, and
 * then asks for the user's base info. The presenter answers through operateSuccess: the base info
 * fills the checkboxes and the prices, and the result of a change refreshes the prices. The prices
 * are chosen from string array resources shown in ChargeGoldPopup.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.di.module.entity.ChargeSetBean;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.popup.ChargeGoldPopup;

import java.util.Arrays;
import java.util.List;

/**
 * 收费设置: whether others may call the user by voice or video, and the price per minute of each
 * call and per message. Loads the current values from the user's base info and sends every change
 * to /user/cost-config.
 */
public class ChargeActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    private CheckBox mCbVideo;
    private CheckBox mCbVoice;
    private TextView mTvVideoPrice;
    private TextView mTvVoicePrice;
    private TextView mTvMessagePrice;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_charge;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getString(R.string.setting_charge));
        mCbVideo = findViewById(R.id.cb_video_phone);
        mCbVoice = findViewById(R.id.cb_voice_phone);
        mTvVideoPrice = findViewById(R.id.videoChargeText);
        mTvVoicePrice = findViewById(R.id.voiceChargeText);
        mTvMessagePrice = findViewById(R.id.messageChargeText);

        // A checkbox already holds its new state when the click arrives, so that state is sent as
        // "1" or "0".
        mCbVideo.setOnClickListener(v -> setCharge("is_video", mCbVideo.isChecked() ? "1" : "0"));
        mCbVoice.setOnClickListener(v -> setCharge("is_voice", mCbVoice.isChecked() ? "1" : "0"));
        findViewById(R.id.videoChargeLayout).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Video and voice share the call price list, while the message price uses its own
                // array.
                choosePrice("video_price", R.array.charge_call_price);
            }
        });
        findViewById(R.id.voiceChargeLayout).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                choosePrice("voice_price", R.array.charge_call_price);
            }
        });
        findViewById(R.id.messageChargeLayout).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                choosePrice("msg_price", R.array.charge_message_price);
            }
        });
        findViewById(R.id.howToImprove).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Opens the web page about improving charges, with an empty title.
                RouterHelper.jumpWebActivity(ChargeActivity.this, ConfigConstants.Web.WEB_USER_SETCHARGE, "");
            }
        });

        if (mPresenter != null) {
            // An empty id loads the signed-in user's own settings.
            mPresenter.loadUserBaseInfo("");
        }
    }

    /**
     * The confirmed entry's text is sent as-is as the value for the key, so the array entries are
     * the values the server receives.
     */
    private void choosePrice(String key, int arrayRes) {
        List<String> items = Arrays.asList(getResources().getStringArray(arrayRes));
        ChargeGoldPopup popup = new ChargeGoldPopup(this, items);
        popup.setOnConfirmClickListener((select, position) -> setCharge(key, select));
        popup.showPopupWindow();
    }

    /**
     * Every change goes out at once as a single key and value; without a presenter the change is
     * dropped.
     */
    private void setCharge(String key, String value) {
        if (mPresenter != null) {
            mPresenter.chargeSetting(key, value);
        }
    }

    /**
     * An empty or null price shows as 0, so a missing price with the minute unit reads 0 followed
     * by that unit's text.
     */
    private static String priceText(String price, String unit) {
        return (TextUtils.isEmpty(price) ? "0" : price) + unit;
    }

    @Override
    public void operateSuccess(int operate_type, Object data) {
        // Base info: a flag equal to 1 ticks its box, and any other value leaves it unticked.
        if (operate_type == UserInfoPresenter.OPERATE_BASIC_INFO && data instanceof UserCache) {
            UserCache user = (UserCache) data;
            mCbVideo.setChecked(user.getIs_video() == 1);
            mCbVoice.setChecked(user.getIs_voice() == 1);
            mTvVideoPrice.setText(priceText(user.getVideo_price(), getString(R.string.charge_unit_minute)));
            mTvVoicePrice.setText(priceText(user.getVoice_price(), getString(R.string.charge_unit_minute)));
            mTvMessagePrice.setText(priceText(user.getMsg_price(), getString(R.string.charge_unit_message)));
        } else if (operate_type == UserInfoPresenter.OPERATE_SUCCESS && data instanceof ChargeSetBean) {
            // After a change, the prices returned by the server replace all three texts, while the
            // checkboxes stay as the user set them.
            ChargeSetBean bean = (ChargeSetBean) data;
            mTvVideoPrice.setText(priceText(bean.getVideoPrice(), getString(R.string.charge_unit_minute)));
            mTvVoicePrice.setText(priceText(bean.getVoicePrice(), getString(R.string.charge_unit_minute)));
            mTvMessagePrice.setText(priceText(bean.getMsgPrice(), getString(R.string.charge_unit_message)));
            showMessage(getString(R.string.success_operation));
        }
    }
}
