/*
 * Developer settings screen that shows the stored values kept by DeveloperSettingUtils in
 * checkboxes and a number field, and writes every change straight back to that store. initData
 * binds the views, fills them through setView, shows which build package is running, and only then
 * attaches listeners, so the first fill does not write anything back. A reset button clears the
 * store and refills the views. Two more buttons either clear the saved user host group or store a
 * fixed one. The LoginContract.View callbacks are mostly passed to the base class or left empty.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.FixUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.BackupHostUtils;
import com.mirovia.chat.commonsdk.utils.DeveloperSettingUtils;
import com.mirovia.chat.login.R;
import com.mirovia.chat.login.di.component.DaggerLoginComponent;
import com.mirovia.chat.login.mvp.contract.LoginContract;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * <p>描述：开发者设置</p>
 */
public class DeveloperSettingActivity extends YiQiBaseActivity<LoginPresenter> implements LoginContract.View {
    /**
     * Shows one label when FixUtils reports the base package, otherwise a different label followed
     * by the fix version.
     */
    private TextView fixInfo;
    private CheckBox cbDeveloperLog;
    private CheckBox cbDeleteConversation;
    private CheckBox cbAwayShowSign;
    private CheckBox cbRemoveUnread;
    private CheckBox cbScUpload;
    /**
     * Holds the income-show expiry as decimal text, and its watcher saves each edit as an int.
     */
    private EditText etExpiredTime;

    private Button btnReset;
    private Button btnCleanHostSave;
    private Button btnAddHostError;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The builder needs both the app component and this view before build(), and inject()
        // fills the presenter through the members injector.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The base class inflates this layout, so the ids looked up in initData must exist in it.
        return R.layout.activity_developer_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        fixInfo = findViewById(R.id.tv_fixInfo);
        cbDeveloperLog = findViewById(R.id.cb_developer_log);
        cbDeleteConversation = findViewById(R.id.cb_delete_conversation);
        cbAwayShowSign = findViewById(R.id.cb_away_show_sign);
        cbRemoveUnread = findViewById(R.id.cb_remove_unread);
        cbScUpload = findViewById(R.id.cb_sc_upload);
        etExpiredTime = findViewById(R.id.et_expiredTime);

        btnReset = findViewById(R.id.btn_reset);
        btnCleanHostSave = findViewById(R.id.btn_clean_host_save);
        btnAddHostError = findViewById(R.id.btn_add_host_error);

        // This runs before any listener is attached, so the stored values are shown without the
        // checkbox and text callbacks saving them again.
        setView();
        fixInfo.setText(FixUtils.isBase(getApplicationContext()) ? "基准包" : "热更包:" + FixUtils.getFixVersion(getApplicationContext()));

        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the store is cleared, setView reloads the defaults. The listeners are
                // attached by then, so each checkbox whose state changes, and the text field,
                // write the value they just read back into the store.
                DeveloperSettingUtils.cleanAllSetting();
                setView();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        cbDeveloperLog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The value read back for this box in setView comes from
                // getDeleteConversationWithServer.
                DeveloperSettingUtils.setConversationWithServer(isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });

        cbDeleteConversation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DeveloperSettingUtils.setDeleteConversation(isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        cbAwayShowSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                DeveloperSettingUtils.setAwayShowSign(isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(compoundButton);
            }
        });

        cbRemoveUnread.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DeveloperSettingUtils.setRemoveAllUnReadWithServer(isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        cbScUpload.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DeveloperSettingUtils.setScUploadToast(isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        btnCleanHostSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing null clears the saved user host group.
                BackupHostUtils.setOnUserHostGroup(null);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        btnAddHostError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores a host group built from three fixed host names in place of the saved one.
                BackupHostUtils.setOnUserHostGroup(new BackupHostUtils.HostGroup("www.baidu.com", "www.douban.com", "cdn.sample-host.example"));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        etExpiredTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            // Every edit is saved at once. An empty field saves 0, so clearing the box resets the
            // value to 0. Text that is not a whole number within int range, for example
            // "3000000000", is ignored and the last saved value kept.
            @Override
            public void afterTextChanged(Editable editable) {
                String showExpiredTime = editable.toString();
                // TextUtils.isEmpty treats both null and a zero-length string as empty.
                if (TextUtils.isEmpty(showExpiredTime)) {
                    DeveloperSettingUtils.setIncomeShowExpired(0);
                } else {
                    try {
                        // Integer.valueOf also accepts a leading sign, so "-5" saves -5 and "+5"
                        // saves 5.
                        DeveloperSettingUtils.setIncomeShowExpired(Integer.valueOf(showExpiredTime));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });
    }

    /**
     * Copies each stored setting into its view. It is used both for the first fill and after a
     * reset.
     */
    private void setView() {
        cbDeveloperLog.setChecked(DeveloperSettingUtils.getDeleteConversationWithServer());
        cbDeleteConversation.setChecked(DeveloperSettingUtils.isDeleteConversation());
        cbAwayShowSign.setChecked(DeveloperSettingUtils.isAwayShowSign());
        cbRemoveUnread.setChecked(DeveloperSettingUtils.getRemoveAllUnReadWithServer());
        cbScUpload.setChecked(DeveloperSettingUtils.getSCUploadToast());
        // setText fires afterTextChanged once the watcher is attached, which parses this text and
        // saves the same number again.
        etExpiredTime.setText(String.valueOf(DeveloperSettingUtils.getIncomeShowExpired()));
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.onUserLeaveHint();
    }

    @Override
    public void showMessage(String message) {
        super.showMessage(message);
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    /**
     * This screen does nothing with time status updates.
     */
    @Override
    public void timeStatus(int time) {

    }

    @Override
    public String getStringById(int resourceId) {
        return null;
    }

    @Override
    public void messageNeedSM() {

    }
}
