/*
 * Lets the user set a password, then moves on to profile completion or the main screen. initData
 * first lets ARouter fill isComplete and phone from the intent, then finds the views and wires
 * them. The confirm button sends the text to LoginPresenter.setPassword, and operateSuccess routes
 * onward. Every exit goes through finish, which reports RESULT_OK to the caller.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.login.R;
import com.mirovia.chat.login.di.component.DaggerLoginComponent;
import com.mirovia.chat.login.mvp.contract.LoginContract;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 功能描述：设置或修改密码页面
 */
@SuppressWarnings("ALL")
public class SetPasswordActivity extends YiQiBaseActivity<LoginPresenter> implements LoginContract.View {

    private ImageView ivBack;
    private EditText etPassword;
    private Button btConfirm;

    /**
     * Filled from the "is_real" and "phone" extras by the ARouter injector, which is why both
     * fields are package-private rather than private.
     */
    boolean isComplete;
    String phone;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before anything reads isComplete or phone.
        ARouter.getInstance().inject(this);
        initView();
        initListener();
    }

    private void initView() {
        ivBack = (ImageView) findViewById(R.id.ivBack);
        etPassword = (EditText) findViewById(R.id.etPassword);
        btConfirm = (Button) findViewById(R.id.btnLogin);
    }

    private void initListener() {
        etPassword.addTextChangedListener(textWatcher);
        ivBack.setOnClickListener(view -> {
            killMyself();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        btConfirm.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mPresenter != null) {
                    String password = etPassword.getText().toString();
                    mPresenter.setPassword(password);
                }
            }
        });
    }

    /**
     * 短信验证失败，需要输入图形验证码
     * 暂无图形校验
     */
    @Override
    public void messageNeedSM() {

    }

    @Override
    public void timeStatus(int time) {
    }

    @Override
    public void operateSuccess(int operate_type, Object object) {
        // Every operate type is handled alike. When isComplete is false, the phone and the
        // password just entered go to the complete-info screen with 110; otherwise the main screen
        // opens. This activity does not finish itself here.
        showMessage(getStringById(R.string.success_set));
        if (!isComplete) {
            RouterHelper.jumpCompleteInfoActivity(SetPasswordActivity.this, phone, etPassword.getText().toString(), 110);
        } else {
            RouterHelper.jumpMainActivity(SetPasswordActivity.this, 0);
        }
    }

    @Override
    public void onBackPressed() {
        // finish below also sets RESULT_OK, so the back key, the back arrow and killMyself all
        // return RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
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
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int resourceId) {
        return super.getStringById(resourceId);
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

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String _etPassword = etPassword.getText().toString();
            // Confirm is enabled only from six characters on: 5 keeps it off and 6 turns it on.
            btConfirm.setEnabled(!TextUtils.isEmpty(_etPassword) && _etPassword.length() > 5);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    protected void onDestroy() {
        // The watcher is detached only if the field was found, before the base teardown.
        if (etPassword != null) {
            etPassword.removeTextChangedListener(textWatcher);
        }
        super.onDestroy();
    }
}
