/*
 * Shows three notification switches. Vibration and beep are read from ConfigService and written
 * straight back to it. The fate-match switch changes only when operateSuccess reports the server's
 * answer. initData sets the toolbar and wires up the boxes. A user press on the fate-match box
 * sends openSystemChatUp through the injected presenter, after a confirmation popup when switching
 * off. The presenter's later operateSuccess call sets the box from the returned value.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import android.os.Bundle;
import android.widget.CheckBox;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.ConfigService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class MessageNotifyActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    /**
     * Operate type that operateSuccess treats as the reply to openSystemChatUp; it is the only
     * case that changes the screen.
     */
    private static final int OPERATE_TYPE_OPEN_SYSTEM_CHAT_UP = 1;

    /**
     * Kept as a field, unlike the other two boxes, because operateSuccess has to reach it after
     * the request returns.
     */
    CheckBox cbFateMatch;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_message_notify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar(true, getStringById(R.string.setting_notify_new_message));
        initView();
    }

    private void initView() {
        CheckBox cbVoice = findViewById(R.id.cb_voice);
        CheckBox cbVibration = findViewById(R.id.cb_vibration);
        cbFateMatch = findViewById(R.id.cb_fate_match);

        // The boxes take their stored values before any listener is attached, so this initial
        // state is neither saved back nor tracked.
        cbVibration.setChecked(ConfigService.isOpenVibration(this));
        cbVoice.setChecked(ConfigService.isOpenBeep(this));
        cbFateMatch.setChecked(ConfigService.isFateMatchOpen(this));

        cbVibration.setOnCheckedChangeListener((button, b) -> {
            ConfigService.saveVibration(this, b);
            SensorsDataAutoTrackHelper.trackViewOnClick(button);
        });

        cbVoice.setOnCheckedChangeListener((button, b) -> {
            ConfigService.saveBeepConfig(this, b);
            SensorsDataAutoTrackHelper.trackViewOnClick(button);
        });

        cbFateMatch.setOnCheckedChangeListener((button, b) -> {
            // isPressed separates a real tap from setChecked calls made in code, such as the one
            // in operateSuccess. Those skip the request and the popup but still reach the tracking
            // call at the end.
            if (button.isPressed()) {
                // Revert the toggle; the real state is set once the server confirms
                button.setChecked(!b);

                // b is the state the tap asked for. False means the user tried to switch off and
                // must confirm first; switching on is sent at once.
                if (!b) {
                    MessagePopup messagePopup = new MessagePopup(this);
                    messagePopup.getTitleView().setText("是否确认关闭缘分匹配");
                    messagePopup.getMessageView().setText("关闭缘分匹配后，系统讲不再为你匹配当前的异性，您的脱单效率将极大降低");
                    messagePopup.getConfirmView().setText("确认关闭");
                    messagePopup.getCancelView().setText("开启缘分匹配");

                    messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
                        @Override
                        protected void onSingleClick() {
                            if (mPresenter != null) {
                                // The second argument is 2 only on this confirm path and 1 on the
                                // turn-on path below. Either way the box moves only when
                                // operateSuccess receives the result.
                                mPresenter.openSystemChatUp(1, 2);
                            }

                            messagePopup.dismiss();
                        }
                    });

                    // Cancel only dismisses the popup. The box was already reverted, so it stays
                    // on.
                    messagePopup.getCancelView().setOnClickListener(new OnSingleClickListener() {
                        @Override
                        protected void onSingleClick() {
                            messagePopup.dismiss();
                        }
                    });
                    messagePopup.showPopupWindow();
                } else {
                    if (mPresenter != null) {
                        mPresenter.openSystemChatUp(1, 1);
                    }
                }
            }

            // Runs for every check change, including the revert above and the one from
            // operateSuccess, not only for taps.
            SensorsDataAutoTrackHelper.trackViewOnClick(button);
        });
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        switch (operate_type) {
            case OPERATE_TYPE_OPEN_SYSTEM_CHAT_UP:
                // obj must be an Integer here, since the cast unboxes it. A value of 1 checks the
                // box and any other value clears it. Setting it runs the listener again, but
                // isPressed is false then, so no new request goes out.
                int isOpen = (int) obj;
                cbFateMatch.setChecked(isOpen == 1);
                break;
            default:
                break;
        }
    }


    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int resourceId) {
        return super.getStringById(resourceId);
    }
}
