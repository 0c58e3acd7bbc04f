/*
 * Lets the user set a new password for the phone known on the device, confirmed by an SMS code.
 * initData takes the phone from the logged-in user, or else from the first saved login record;
 * initView then shows it and wires the buttons. Code requests go to LoginPresenter.sendMessage
 * under operate type 100 and password resets under type 0, and operateSuccess branches on the same
 * two constants. messageNeedSM adds a captcha rid to a repeated code request.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.db.entity.LoginInfoBean;
import com.mirovia.chat.commonsdk.model.DeviceService;
import com.mirovia.chat.commonsdk.model.LoginUserInfo;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.CodeTextView;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.login.R;
import com.mirovia.chat.login.di.component.DaggerLoginComponent;
import com.mirovia.chat.login.mvp.contract.LoginContract;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;
import com.mirovia.chat.login.mvp.ui.popup.CaptchaPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：设置新密码
 */
@SuppressWarnings("ALL")
public class SetNewPasswordActivity extends YiQiBaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * These operate types go to the presenter and are matched again in operateSuccess, so they
     * must stay distinct for the two results to be told apart.
     */
    private static final int OPERATE_TYPE_RESET_PWD = 0;
    private static final int OPERATE_TYPE_GET_MESSAGE = 100;

    private List<LoginInfoBean> getInfoBeanList = new ArrayList<>();

    private TextView tvAccount;
    private EditText etCode;
    private CodeTextView codeTextView;
    private EditText etPassword;

    private Button btGoRecharge;

    private String mPhone;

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
        return R.layout.activity_set_new_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar(true, getStringById(R.string.account_set_new_password));
        //在本地查询是否存在用户信息
        getInfoBeanList = DeviceService.getSelectBean(this);
        // The saved list is replaced by whatever the device service returns. A logged-in user's
        // mobile wins; otherwise the first saved record's phone is used, and with neither, mPhone
        // stays null and the account label shows empty.
        LoginUserInfo userInfo = LoginUserService.getInstance().getLoginUerInfo();
        if (userInfo != null) {
            mPhone = userInfo.getMobile();
        } else {
            if (getInfoBeanList != null && getInfoBeanList.size() > 0) {
                mPhone = getInfoBeanList.get(0).getPhone();
            }
        }
        initView();
    }

    private void initView() {
        tvAccount = (TextView) findViewById(R.id.tvAccount);
        etCode = (EditText) findViewById(R.id.etCode);
        codeTextView = (CodeTextView) findViewById(R.id.codeTextView);
        etPassword = (EditText) findViewById(R.id.etPassword);
        btGoRecharge = (Button) findViewById(R.id.bt_go_recharge);
        //显示当前账号
        tvAccount.setText(mPhone);

        codeTextView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mPresenter != null) {
                    codeTextView.startSend();
                    // The request always uses mPhone with the fixed nation code "86" and no
                    // captcha rid.
                    mPresenter.sendMessage(OPERATE_TYPE_GET_MESSAGE, mPhone, "86", null);
                }
            }
        });
        btGoRecharge.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                String code = etCode.getText().toString();
                String password = etPassword.getText().toString();
                // Both checks must pass and each prompts on an empty field. Because of
                // short-circuiting, only the code prompt shows when both fields are empty, and the
                // code length is not checked.
                if (checkCode(code) && checkPassword(password)) {
                    if (mPresenter != null) {
                        mPresenter.resetPassword(OPERATE_TYPE_RESET_PWD, mPhone, code, password);
                    }
                }
            }
        });

        etPassword.addTextChangedListener(textWatcher);
    }

    /**
     * 短信验证失败，需要输入图形验证码
     */
    @Override
    public void messageNeedSM() {
        // The code button is reset and the captcha shown. A successful captcha resends for a
        // non-empty mPhone with the rid, while cancel and fail do nothing.
        codeTextView.resend();
        new CaptchaPopup(SetNewPasswordActivity.this, new CaptchaPopup.Callback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(String rid) {
                if (mPresenter != null && !TextUtils.isEmpty(mPhone)) {
                    codeTextView.startSend();
                    mPresenter.sendMessage(OPERATE_TYPE_GET_MESSAGE, mPhone, "86", rid);
                }
            }

            @Override
            public void onFail(int code) {

            }
        }).showPopupWindow();
    }

    @Override
    public void timeStatus(int time) {
    }

    @Override
    public void operateSuccess(int operate_type, Object object) {
        // A reset shows the success state and closes the page one second later through a Handler
        // on the current thread's looper. For type 100, a null object shows a toast and starts the
        // countdown, and anything else resets the button. Other types are ignored.
        if (operate_type == OPERATE_TYPE_RESET_PWD) {
            showSuccess(true);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    killMyself();
                }
            }, 1000);
        } else if (operate_type == OPERATE_TYPE_GET_MESSAGE) {
            if (object == null) {
                showMessage(getStringById(R.string.input_verify_code_sendSuccess));
                codeTextView.startCountDown();
            } else {
                codeTextView.resend();
            }
        }
    }

    private boolean checkCode(String code) {
        if (TextUtils.isEmpty(code)) {
            showMessage(getStringById(R.string.input_get_verify_code));
            return false;
        }

        return true;
    }

    private boolean checkPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            showMessage(getStringById(R.string.input_new_password));
            return false;
        }

        return true;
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

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String _etPwd = etPassword.getText().toString();

            // The button is enabled from six characters up: "abc12" keeps it off and "abc123"
            // turns it on. Only the password field has this watcher, so edits to the code field
            // never change it.
            btGoRecharge.setEnabled(!TextUtils.isEmpty(_etPwd) && _etPwd.length() > 5);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
