/*
 * Lets the user confirm a phone number with an SMS code. initData finds the views, fills in the
 * phone from the "phone" intent extra, then wires the listeners. The code button asks
 * LoginPresenter.sendMessage for a code, and the login button passes phone, code and nation code
 * to mobileVerify. Results come back through operateSuccess, and messageNeedSM adds a captcha step
 * whose rid goes with a repeated code request. One TextWatcher shared by both fields keeps the
 * clear icon and both buttons' enabled state in step with the input, and onDestroy detaches it.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.CodeTextView;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.login.R;
import com.mirovia.chat.login.app.country.CountryModel;
import com.mirovia.chat.login.di.component.DaggerLoginComponent;
import com.mirovia.chat.login.mvp.contract.LoginContract;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;
import com.mirovia.chat.login.mvp.ui.popup.CaptchaPopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;

/**
 * 功能描述：绑定手机号
 */
public class MobileBindActivity extends YiQiBaseActivity<LoginPresenter> implements LoginContract.View {

    private TextView tvCountryCode;
    private TextInputLayout textInputLayoutPhone;
    private TextInputEditText etPhone;
    private TextInputLayout textInputLayoutCode;
    private TextInputEditText etCode;
    private CodeTextView codeTextView;

    private Button btnLogin;

    /**
     * Nation code sent with every code request and verification; it keeps this default until
     * onActivityResult receives a chosen country.
     */
    private String mNationCode = "86";

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Dagger builds the login component with this activity as its view and injects mPresenter;
        // every listener below still checks mPresenter for null before using it.
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_mobile_bind;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        initListener();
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
        // A null message is rejected with an exception before the base class shows anything.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    private void initView() {
        initToolbar(true, getStringById(R.string.verify_mobile_title));
        tvCountryCode = (TextView) findViewById(R.id.tvCountryCode);
        textInputLayoutPhone = (TextInputLayout) findViewById(R.id.textInputLayoutPhone);
        etPhone = (TextInputEditText) findViewById(R.id.etPhone);
        textInputLayoutCode = (TextInputLayout) findViewById(R.id.textInputLayoutCode);
        etCode = (TextInputEditText) findViewById(R.id.etCode);
        codeTextView = (CodeTextView) findViewById(R.id.codeTextView);
        btnLogin = (Button) findViewById(R.id.btnLogin);

        // A non-empty "phone" extra is written into the field and switches the end icon to the
        // clear drawable. initListener runs after this, so this setText does not reach the watcher
        // and leaves the buttons' enabled state untouched.
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            textInputLayoutPhone.setEndIconDrawable(R.drawable.ic_edit_clear);
        }
    }

    private void initListener() {
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);

        codeTextView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Nothing happens for an empty phone. Otherwise the button enters its sending
                // state first, and operateSuccess or messageNeedSM later starts the countdown or
                // resets it.
                String phone = etPhone.getText().toString();
                if (mPresenter != null && !TextUtils.isEmpty(phone)) {
                    codeTextView.startSend();
                    mPresenter.sendMessage(phone, mNationCode, null);
                }
            }
        });

        tvCountryCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                //跳转到选择国家页面
                RouterHelper.jumpCountryCodeActivity(MobileBindActivity.this);
            }
        });

        btnLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                String phone = etPhone.getText().toString();
                String code = etCode.getText().toString();
                if (mPresenter != null) {
                    // No length check is made here, because the watcher only enables this button
                    // for an 11-character phone and a 4-character code.
                    mPresenter.mobileVerify(phone,code,mNationCode,"sms","");
                }
            }
        });

        // This second click listener replaces the OnSingleClickListener set above, so taps on the
        // country code run this lambda, which also reports the click to the analytics tracker.
        tvCountryCode.setOnClickListener(view -> {
            //跳转到选择国家页面
            RouterHelper.jumpCountryCodeActivity(MobileBindActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * 短信验证失败，需要输入图形验证码
     */
    @Override
    public void messageNeedSM() {
        // Loading is hidden and the code button returns to its resend state before the captcha
        // shows. A successful captcha sends a new code request for the same phone and nation code
        // with the rid; cancel and fail leave the button resendable.
        hideLoading();
        codeTextView.resend();
        new CaptchaPopup(MobileBindActivity.this, new CaptchaPopup.Callback() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onSuccess(String rid) {
                String account = etPhone.getText().toString();
                if (mPresenter != null && !TextUtils.isEmpty(account)) {
                    codeTextView.startSend();
                    mPresenter.sendMessage(account, mNationCode, rid);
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
        // Type 0 with a null object means the code was sent, so a toast and the countdown follow;
        // any other object resets the button. Type 1 sets the stored verify-mobile status to 3,
        // shows a toast and closes the page. Other types are ignored.
        switch (operate_type) {
            case 0:
                if (object == null) {
                    showMessage(getStringById(R.string.input_verify_code_sendSuccess));
                    codeTextView.startCountDown();
                } else {
                    codeTextView.resend();
                }
                break;
            case 1:
                LoginUserService.getInstance().setVerifyMobileStatus(3);
                showMessage(getStringById(R.string.verify_mobile_success));
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data count. Request code 1 holds a country as JSON
        // under "country". When it parses, its code becomes mNationCode and the label, so code 7
        // gives "7" and "+7".
        if (data != null && resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    CountryModel countryCode = CountryModel.fromJson(data.getStringExtra("country"));
                    if (countryCode != null) {
                        mNationCode = String.valueOf(countryCode.code);
                        tvCountryCode.setText(MessageFormat.format("+{0}", countryCode.code));
                    }
                    break;
            }
        }

    }

    @Override
    protected void onDestroy() {
        // The watcher is detached from both fields and the code button released before the base
        // teardown. The null checks cover an activity destroyed before initView ran.
        if (etPhone != null) {
            etPhone.removeTextChangedListener(textWatcher);
        }
        if (etCode != null) {
            etCode.removeTextChangedListener(textWatcher);
        }
        if (codeTextView != null) {
            codeTextView.release();
        }
        super.onDestroy();
    }

    /**
     * Runs on every change to either field and rereads both fields, so the callback arguments are
     * never used.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Editable _etPhone = etPhone.getText();
            String _phone = _etPhone == null ? "" : etPhone.getText().toString();
            if (_phone.length() > 0) {
                textInputLayoutPhone.setEndIconDrawable(R.drawable.ic_edit_clear);
            } else {
                textInputLayoutPhone.setEndIconDrawable(R.drawable.ic_edit_empty);
            }

            // The code button needs more than 10 characters: a 10-digit entry keeps it disabled
            // and 11 enables it.
            codeTextView.setEnabled(!TextUtils.isEmpty(_phone) && _phone.length() > 10);

            Editable _etCode = etCode.getText();
            String _code = _etCode == null ? "" : etCode.getText().toString();
            // Login needs exactly 11 phone characters and exactly 4 code characters, so a
            // 12-character phone or a 5-character code disables the button again.
            btnLogin.setEnabled(!TextUtils.isEmpty(_phone) && _phone.length() == 11
                    && !TextUtils.isEmpty(_code) && _code.length() == 4);

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
