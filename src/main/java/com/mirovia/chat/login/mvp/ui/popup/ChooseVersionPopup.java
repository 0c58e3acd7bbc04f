/*
 * Popup for viewing and switching the app's API runtime environment and its log-recording flag.
 * The constructor reads the stored runtime code from RuntimeService and preselects the matching
 * buttons. Negative codes from -1 to -4 belong to the release group; 0 and any other value belong
 * to the debug group. Confirm maps the checked buttons back to a code and a URL and saves them
 * with RuntimeService.configRuntime. It then clears the stored headline cache values, saves the
 * log flag, dismisses the popup and exits the app one second later, because the setting only
 * applies after a restart.
 */
package com.mirovia.chat.login.mvp.ui.popup;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.FixUtils;
import com.jess.arms.utils.LogUtils;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.utils.TrackingUtils;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.expose.service.RuntimeService;
import com.mirovia.chat.login.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import razerdp.basepopup.BasePopupWindow;

/**
 * app切换api环境弹窗
 */
public class ChooseVersionPopup extends BasePopupWindow {

    /**
     * Top-level choice between release and debug. Only one of radioGroupRelease and
     * radioGroupDebug is visible at a time.
     */
    private RadioGroup radioGroup;
    private RadioButton rbRelease, rbDebug;

    private TextView tvFixInfo;


    private RadioGroup radioGroupRelease;
    private RadioButton rbReleaseInland, rbReleaseTencent,rbReleaseALi, rbReleaseOther;

    private RadioGroup radioGroupDebug;
    private RadioButton rbDebugTest, rbDebugOther;

    private TextView tvCancel, tvConfirm;
    private EditText editText;
    private CheckBox cbRecordLog;
    private TextView tvRecordAdd;

    public ChooseVersionPopup(Context context) {
        super(context);
        // Touching outside does not close the popup; Cancel and a successful Confirm call
        // dismiss().
        setOutSideDismiss(false);

        radioGroup = findViewById(R.id.radioGroup);
        rbRelease = findViewById(R.id.rbRelease);
        rbDebug = findViewById(R.id.rbDebug);

        tvFixInfo = findViewById(R.id.tv_fixInfo);

        radioGroupRelease = findViewById(R.id.radioGroupRelease);
        rbReleaseInland = findViewById(R.id.rbReleaseInland);
        rbReleaseTencent = findViewById(R.id.rbReleaseTencent);
        rbReleaseALi = findViewById(R.id.rbReleaseALi);
        rbReleaseOther = findViewById(R.id.rbReleaseOther);

        radioGroupDebug = findViewById(R.id.radioGroupDebug);
        rbDebugTest = findViewById(R.id.rbDebugTest);
        rbDebugOther = findViewById(R.id.rbDebugOther);

        tvConfirm = findViewById(R.id.tvConfirm);
        tvCancel = findViewById(R.id.tvCancel);
        editText = findViewById(R.id.editText);

        cbRecordLog=findViewById(R.id.cb_record_log);
        tvRecordAdd=findViewById(R.id.tv_record_add);

        // The stored code decides what is preselected. For example, -3 shows the release group
        // with rbReleaseALi checked. 0 shows the debug group with rbDebugTest checked. 5 shows the
        // debug group with rbDebugOther checked and the saved URL in the edit box.
        int value = RuntimeService.getSpConfigRuntime(context);
        if (value < 0) {
            radioGroup.check(rbRelease.getId());

            radioGroupRelease.setVisibility(View.VISIBLE);
            radioGroupDebug.setVisibility(View.GONE);
        } else {
            radioGroup.check(rbDebug.getId());

            radioGroupRelease.setVisibility(View.GONE);
            radioGroupDebug.setVisibility(View.VISIBLE);
        }

        String baseUrl = RuntimeService.getConfigRuntimeApi(context);
        // Only the custom choices (-4 and every code other than -1 to -3 and 0) fill editText with
        // the saved URL; the fixed choices have their URL set in this class.
        if (value == -1) {
            rbReleaseInland.setChecked(true);
        } else if (value == -2) {
            rbReleaseTencent.setChecked(true);
        } else if (value == -3) {
            rbReleaseALi.setChecked(true);
        } else if (value == -4) {
            rbReleaseOther.setChecked(true);
            editText.setText(baseUrl);
        } else if (value == 0) {
            rbDebugTest.setChecked(true);
        } else {
            rbDebugOther.setChecked(true);
            editText.setText(baseUrl);
        }

        // Shows whether the running build is the base package or a hot-update package, and if it
        // is a hot update, its patch version from FixUtils.
        tvFixInfo.setText(FixUtils.isBase(context) ? "基准包" : "热更包:" + FixUtils.getFixVersion(context));
        cbRecordLog.setChecked(CommonConfigService.getRecordLog(context));

        tvRecordAdd.setText("文件保存目录：\n"+LogUtils.getLogFilePath());

        // Switching the top group only toggles visibility. Each inner group keeps its own checked
        // button, so Confirm reads the inner group that belongs to the current top choice.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbRelease.getId()) {
                    radioGroupRelease.setVisibility(View.VISIBLE);
                    radioGroupDebug.setVisibility(View.GONE);
                } else {
                    radioGroupRelease.setVisibility(View.GONE);
                    radioGroupDebug.setVisibility(View.VISIBLE);
                }
                // Each handler ends by reporting the interaction to the Sensors Data analytics
                // helper.
                SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares with R.id.rbRelease directly; this is the same value as
                // rbRelease.getId(), because the view was found by that id.
                if (radioGroup.getCheckedRadioButtonId() == R.id.rbRelease) {
                    if (radioGroupRelease.getCheckedRadioButtonId() == rbReleaseInland.getId()) {
                        RuntimeService.configRuntime(context, -1, ConfigConstants.Api.URL_RELEASE);
                    } else if (radioGroupRelease.getCheckedRadioButtonId() == rbReleaseTencent.getId()) {
                        RuntimeService.configRuntime(context, -2, "http://apitest.example");
                    } else if (radioGroupRelease.getCheckedRadioButtonId() == rbReleaseALi.getId()) {
                        RuntimeService.configRuntime(context, -3, "http://apitest.example");
                    }  else {
                        String url = editText.getText().toString();
                        // The only check is that the URL is non-empty and starts with "http", so
                        // both http and https pass. A value such as "localhost" shows a toast and
                        // returns without saving or dismissing.
                        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
                            Toast.makeText(getContext().getApplicationContext(), "请输入正确的服务器地址", Toast.LENGTH_SHORT).show();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        RuntimeService.configRuntime(context, -4, url);
                    }
                } else {
                    if (radioGroupDebug.getCheckedRadioButtonId() == rbDebugTest.getId()) {
                        RuntimeService.configRuntime(context, 0, "http://apitest.example");
                    } else {
                        String url = editText.getText().toString();
                        if (TextUtils.isEmpty(url) || !url.startsWith("http")) {
                            Toast.makeText(getContext().getApplicationContext(), "请输入正确的服务器地址", Toast.LENGTH_SHORT).show();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        RuntimeService.configRuntime(context, 1, url);
                    }
                }

                // 重置头条缓存数据
                CommonConfigService.saveHeadLineNewestId(getContext(), "");
                CommonConfigService.saveHeadLineActivityMd5(getContext(), "");
                // 配置日志记录开关
                CommonConfigService.setRecordLog(context, cbRecordLog.isChecked());
                dismiss();

                Toast.makeText(getContext().getApplicationContext(), "运行环境配置成功，退出App重新启动后生效", Toast.LENGTH_SHORT).show();
                // The Handler binds to the looper of the thread running the click, here the UI
                // thread. The one-second delay lets the toast appear before ArmsUtils.exitApp
                // runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ArmsUtils.exitApp();
                        // The tracking SDK is shut down inside the same delayed runnable, right
                        // after the app exit call.
                        TrackingUtils.getInstance().exitSdk();
                    }
                }, 1000);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public View onCreateContentView() {
        // Supplies the layout whose view ids the constructor looks up.
        return createPopupById(R.layout.popup_choose_version);
    }
}
