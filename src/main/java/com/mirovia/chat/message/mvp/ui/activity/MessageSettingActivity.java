/*
 * initData reads the caller's closeChatUp and labels the rows. It sets each switch without firing
 * its listener before attaching one, so the first state shown never triggers a save or a request.
 * The match switch goes through the presenter, and operateSuccess records the confirmed state and
 * puts it in the result intent for the caller. The vibration and voice switches write straight to
 * local settings; the charge and beauty rows just open other screens.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.kyleduo.switchbutton.SwitchButton;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.ConfigService;
import com.mirovia.chat.commonsdk.model.LoginService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

/**
 * Message and call settings ("/message/message_setting", extra closeChatUp: the current state of
 * the fate match, 2 = closed). Switches for the fate match (sent to the server), vibration on new
 * messages and voice auto-play (kept on the phone); rows open the call charge settings and the
 * beauty settings.
 */
public class MessageSettingActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * Operate type linking the closeChatUp request to its success callback.
     */
    private static final int OPERATE_TYPE_CLOSE_CHAT_UP = 1;

    /** State of the fate match given by the caller (1 open, 2 closed, 0 unknown). */
    int closeChatUp;

    private SwitchButton mSbMatch;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra gives 0, which makes the switch fall back to the locally stored state.
        closeChatUp = getIntent().getIntExtra("closeChatUp", 0);
        initToolbar(true, getStringById(R.string.message_setting_title));

        mSbMatch = findViewById(R.id.sb_match);
        SwitchButton sbShock = findViewById(R.id.sb_shock);
        SwitchButton sbVoice = findViewById(R.id.sb_voice_setting);
        TextView tvChargeSettings = findViewById(R.id.tv_charge_settings);
        View beautyLayout = findViewById(R.id.beautyLayout);
        ((TextView) findViewById(R.id.tv_shock_setting)).setText(R.string.message_setting_shock);
        ((TextView) findViewById(R.id.tv_shock_tips)).setText(R.string.message_setting_shock_tips);
        ((TextView) findViewById(R.id.tv_voice_setting)).setText(R.string.message_setting_voice);
        ((TextView) findViewById(R.id.tv_voice_tips)).setText(R.string.voice_auto_tips);
        tvChargeSettings.setText(R.string.message_setting_charge);

        // A positive caller value wins: 2 shows off and any other positive value shows on. A value
        // of 0 or less reads ConfigService instead.
        boolean matchOpen = closeChatUp > 0 ? closeChatUp != 2 : ConfigService.isFateMatchOpen(this);
        // Setting the switch without an event keeps this initial state from sending a request.
        mSbMatch.setCheckedImmediatelyNoEvent(matchOpen);
        mSbMatch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (mPresenter != null) {
                // Checked sends 1 and unchecked sends 2, the same values closeChatUp uses.
                mPresenter.closeChatUp(OPERATE_TYPE_CLOSE_CHAT_UP, isChecked ? 1 : 2);
            }
        });

        sbShock.setCheckedImmediatelyNoEvent(ConfigService.isOpenVibration(this));
        // Saved on every change, with no server round trip.
        sbShock.setOnCheckedChangeListener((buttonView, isChecked) -> ConfigService.saveVibration(this, isChecked));

        sbVoice.setCheckedImmediatelyNoEvent(LoginService.isAutoPlayUserAudioIntro(this));
        sbVoice.setOnCheckedChangeListener((buttonView, isChecked) -> LoginService.updateAutoPlayUserAudioIntro(this, isChecked));

        // Only women set a price for their calls.
        tvChargeSettings.setVisibility(LoginUserService.getInstance().isMale() ? View.GONE : View.VISIBLE);
        // This row is hidden for male users, as set just above; the listener is attached either
        // way.
        tvChargeSettings.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.Setting.jumpChargeActivity(MessageSettingActivity.this, "");
            }
        });
        beautyLayout.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpBeautyActivity(MessageSettingActivity.this);
            }
        });
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        // Only an Integer result is taken; it replaces closeChatUp.
        if (operate_type == OPERATE_TYPE_CLOSE_CHAT_UP && obj instanceof Integer) {
            closeChatUp = (Integer) obj;
            // The result reuses the starting intent, so the caller gets back every extra it sent,
            // with closeChatUp overwritten.
            setResult(RESULT_OK, getIntent().putExtra("closeChatUp", closeChatUp));
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
