/*
 * Resets a forgotten password from a phone number, an SMS code and a new password, then signs the
 * user into IM and opens the main screen. initData binds the views, attaches the listeners,
 * prefills the phone and title from Intent extras, and starts an OAID lookup when none is stored.
 * Taps on the code view and on the submit button call the injected LoginPresenter, which reports
 * back through operateSuccess: type 0 drives the code view, type 1 carries the UserCache that
 * starts the IM login, and type 10009 can open a logout dialog. mNationCode is set from the
 * country picker's result and is read by the code requests and the reset call; the reset call and
 * the code listener that stays attached use "86" while it is empty.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.Preconditions;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.analyze.type.LoginType;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.DeviceService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.TrackingUtils;
import com.mirovia.chat.commonsdk.widget.CodeTextView;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.LoginBean;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.router.ProviderHelper;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.router.provider.callback.IMLoginCallback;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.login.R;
import com.mirovia.chat.login.app.country.CountryModel;
import com.mirovia.chat.login.di.component.DaggerLoginComponent;
import com.mirovia.chat.login.mvp.contract.LoginContract;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;
import com.mirovia.chat.login.mvp.ui.popup.CaptchaPopup;
import com.mirovia.chat.login.mvp.ui.popup.LoginLogoutDialog;
import com.mirovia.chat.login.thirdparty.MiitHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import timber.log.Timber;

/**
 * Implements LoginContract.View so the presenter can drive loading, messages and operation results
 * on this screen; mPresenter is filled by the injection in setupActivityComponent.
 */
public class ForgetPasswordActivity extends YiQiBaseActivity<LoginPresenter> implements LoginContract.View {

    private ImageView ivBack;
    private TextView tvTitleLoginInPwd;
    private TextView tvCountryCode;
    private TextInputLayout textInputLayoutPhone;
    private TextInputEditText etPhone;
    private TextInputLayout textInputLayoutCode;
    private TextInputEditText etCode;
    private CodeTextView codeTextView;
    private TextInputLayout textInputLayoutPassword;
    private TextInputEditText etPassword;
    private Button btnLogin;
    private CheckBox cbAgree;
    private TextView tvLoginTips;

    /**
     * Holds the UserCache that arrives with operate type 10009, so the logout dialog's other
     * button can still finish the login with it. It stays null until then.
     */
    private UserCache userCache;
    /**
     * Country calling code from the picker as plain digits, so code 44 gives "44". It is null
     * until a picker result arrives.
     */
    private String mNationCode;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the login component with this activity as its View and injects this instance,
        // which stores a LoginPresenter in mPresenter.
        DaggerLoginComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource for this screen; initView looks up its views by id.
        return R.layout.activity_forget_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views must be bound before initListener attaches handlers and before the extras below
        // write into etPhone.
        initView();
        initListener();

        // An optional "phone" extra prefills the number and shows the delete end icon, which
        // clears the field when tapped.
        String phoneStr = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phoneStr)) {
            etPhone.setText(phoneStr);
            textInputLayoutPhone.setEndIconDrawable(R.drawable.ic_delete_input);
        }

        // An optional "title" extra replaces the heading text.
        String titleStr = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(titleStr)) {
            tvTitleLoginInPwd.setText(titleStr);
        }

        //获取OAId
        if(TextUtils.isEmpty(DeviceService.getAndroidOAId(getApplicationContext()))) {
            // Runs only while no OAID is stored. onSuccess saves the id on the UI thread; onError
            // does nothing, so the stored value stays empty and the next initData asks again.
            MiitHelper mMiitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void onSuccess(String oaid) {
                    runOnUiThread(() -> DeviceService.saveAndroidOAId(getApplicationContext(), oaid));
                }

                @Override
                public void onError(int error_code) {
                }
            });
            mMiitHelper.getDeviceIds(getApplicationContext());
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
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    @Override
    public void showMessage(String message) {
        // Throws for a null message instead of handing it to the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        // The back button and a successful IM login both close the screen through this method.
        finish();
    }

    @Override
    public void messageNeedSM() {
        // Puts the code view back with resend before the captcha popup opens; cancelling or
        // failing the captcha does nothing further.
        codeTextView.resend();
        CaptchaPopup captchaPopup = new CaptchaPopup(ForgetPasswordActivity.this, new CaptchaPopup.Callback() {
            @Override
            public void onSuccess(String rid) {
                // When the captcha passes, the phone is read again and the code is requested again
                // with type 0 and the captcha id rid. mNationCode is passed as it is, without the
                // "86" substitution used elsewhere.
                String phoneNumber = etPhone.getText().toString();
                if(mPresenter != null && !TextUtils.isEmpty(phoneNumber)) {
                    codeTextView.startSend();
                    mPresenter.sendMessage(0, phoneNumber, mNationCode, rid);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(int errorCode) {

            }
        });
        captchaPopup.showPopupWindow();
    }

    @Override
    public void timeStatus(int second) {

    }

    /**
     * Binds every view field by id. c_codeTextView is looked up with the same id as codeTextView.
     */
    private void initView() {
        ivBack = findViewById(R.id.ivBack);
        tvTitleLoginInPwd = findViewById(R.id.tvTitleLoginInPwd);
        tvCountryCode = findViewById(R.id.tvCountryCode);
        textInputLayoutPhone = findViewById(R.id.textInputLayoutPhone);
        etPhone = findViewById(R.id.etPhone);
        textInputLayoutCode = findViewById(R.id.textInputLayoutCode);
        etCode = findViewById(R.id.etCode);
        codeTextView = findViewById(R.id.codeTextView);
        textInputLayoutPassword = findViewById(R.id.textInputLayoutPassword);
        textInputLayoutPassword.setPasswordVisibilityToggleDrawable(R.drawable.pwd_show);
        etPassword = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);
        cbAgree = findViewById(R.id.cbAgree);
        tvLoginTips = findViewById(R.id.tvLoginTips);
        c_codeTextView = findViewById(R.id.codeTextView);
        edt_code = findViewById(R.id.edt_code);
        edt_pwd = findViewById(R.id.edt_pwd);
        edt_phone = findViewById(R.id.edt_phone);
        iv_pwd_clear_pwd = findViewById(R.id.iv_pwd_clear_pwd);
        iv_pwd_clear_phone = findViewById(R.id.iv_pwd_clear_phone);
        iv_eye = findViewById(R.id.iv_eye);
    }

    private void initListener() {
        // The end icon clears the number and shows the empty icon. Clearing also fires
        // textWatcher, which then disables the code view and the submit button.
        textInputLayoutPhone.setEndIconOnClickListener(v -> {
            etPhone.setText(null);
            textInputLayoutPhone.setEndIconDrawable(R.drawable.ic_edit_empty);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ivBack.setOnClickListener(v -> {
            killMyself();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // One shared watcher on all three fields recomputes the enabled state of the code view and
        // the submit button after every edit.
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);

        codeTextView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                String phoneNumber = etPhone.getText().toString();
                if(mPresenter != null && !TextUtils.isEmpty(phoneNumber) ) {
                    mPresenter.sendMessage(phoneNumber, "86", null);
                }
            }
        });

        // Opens the country-code screen; onActivityResult reads a "country" extra from a result
        // with request code 1.
        tvCountryCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpCountryCodeActivity(ForgetPasswordActivity.this);
            }
        });

        codeTextView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                String phoneNumber = etPhone.getText().toString();
                if(!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() == 11) {
                    if(mPresenter != null) {
                        codeTextView.startSend();
                        mPresenter.sendMessage(phoneNumber, "86", null);
                    }
                }
            }
        });

        // c_codeTextView is the same view as codeTextView, so this assignment replaces the
        // listener above. It reads the phone typed into etPhone, like the reset request.
        c_codeTextView.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                String phoneNumber = etPhone.getText().toString();
                // Example: with no country picked, mNationCode is null, so nationCode is "86" and
                // the number must be exactly 11 characters long. After picking code 44, any
                // non-empty number is sent.
                String nationCode = !TextUtils.isEmpty(mNationCode) ? mNationCode : "86";
                if(!TextUtils.isEmpty(phoneNumber) && (phoneNumber.length() == 11 || !"86".equals(nationCode))) {
                    if(mPresenter != null) {
                        c_codeTextView.startSend();
                        mPresenter.sendMessage(phoneNumber, nationCode, null);
                    }
                }
            }
        });

        btnLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The agreement checkbox gates the request. When it is unchecked, an error shows
                // and nothing is sent, not even the analytics start event.
                if (!cbAgree.isChecked()) {
                    showMessage(getStringById(R.string.error_login_agree_agreement));
                    return;
                }

                // Records a login start of type FORGETPASSWORD before the presenter call.
                AnalyticsUtils.loginStart(ForgetPasswordActivity.this, LoginType.FORGETPASSWORD);

                if(mPresenter != null) {
                    String phoneStr = etPhone.getText().toString();
                    String codeStr = etCode.getText().toString();
                    String pwdStr = etPassword.getText().toString();
                    // Arguments are passed in this order: nation code, new password, phone, code.
                    // The button is enabled only after textWatcher's length checks pass, so the
                    // fields are not checked again here.
                    mPresenter.forgetPassword(!TextUtils.isEmpty(mNationCode) ? mNationCode : "86", pwdStr, phoneStr, codeStr);
                }
            }
        });

        // Builds the agreement hint. Each of the two link titles is located inside the tips text
        // and made clickable, and each opens its own web page with the title as the page heading.
        String tips = getStringById(R.string.login_agree_tips);
        SpannableStringBuilder style = new SpannableStringBuilder(tips);
        setClickableSpan(style, tips, getStringById(R.string.login_user_agreement), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterHelper.jumpWebActivity(ForgetPasswordActivity.this, ConfigConstants.Web.WEB_YIQI_USER_AGREEMENT, getStringById(R.string.login_user_agreement));
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the link in the primary color with no underline, overriding the default
                // link look.
                ds.setColor(getResources().getColor(R.color.color_primary));
                ds.setUnderlineText(false);
            }
        });

        setClickableSpan(style, tips, getStringById(R.string.login_privacy_agreement), new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterHelper.jumpWebActivity(ForgetPasswordActivity.this, ConfigConstants.Web.WEB_PRIVACY_AGREEMENT, getStringById(R.string.login_privacy_agreement));
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(getResources().getColor(R.color.color_primary));
                ds.setUnderlineText(false);
            }
        });

        tvLoginTips.setHintTextColor(getResources().getColor(android.R.color.transparent));
        // LinkMovementMethod lets the ClickableSpans in style receive taps; without it the links
        // would not respond.
        tvLoginTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvLoginTips.setText(style);
    }

    /**
     * Marks the first occurrence of subText in text with the click span and a primary-color span.
     * Example: for text "Agree to Terms" and subText "Terms", indexOf gives 9 and the range is 9
     * to 14. If subText is absent, the range would start at -1, which SpannableStringBuilder
     * rejects with an exception.
     */
    private void setClickableSpan(SpannableStringBuilder spanString, String text, String subText, ClickableSpan clickableSpan) {
        int subTextIndex = text.indexOf(subText);
        int color = getResources().getColor(R.color.color_primary);
        spanString.setSpan(clickableSpan, subTextIndex, subTextIndex + subText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(color), subTextIndex, subTextIndex + subText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 监听输入框的变化
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Reads all three fields on every change, whichever field fired it. The code view is
        // enabled when the phone has at least 6 characters. The button also needs a code of
        // exactly 4 characters and a password of at least 6. Example: phone "1380000" (7), code
        // "123" and password "abcdef" leave the button disabled until a fourth code digit is
        // typed.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Null text counts as an empty string, so the length checks below never see null.
            String phoneNumber = etPhone.getText() == null ? "" : etPhone.getText().toString();
            String code = etCode.getText() == null ? "" : etCode.getText().toString();
            String password = etPassword.getText() == null ? "" : etPassword.getText().toString();

            textInputLayoutPhone.setEndIconDrawable(phoneNumber.length() > 0 ? R.drawable.ic_delete_input : R.drawable.ic_edit_empty);
            codeTextView.setEnabled(!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 6);
            btnLogin.setEnabled(!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() >= 6 && !TextUtils.isEmpty(code)  && code.length() == 4 && !TextUtils.isEmpty(password) && password.length() > 5);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void operateSuccess(int operate_type, Object data) {
        switch (operate_type) {
            case 0://验证码发送成功
                // For type 0, null data means the code was sent: a message shows and the countdown
                // starts. Any non-null data puts the code view back with resend.
                if (data == null) {
                    showMessage(getStringById(R.string.input_verify_code_sendSuccess));
                    codeTextView.startCountDown();
                } else {
                    codeTextView.resend();
                }
                break;

            case 1://登录
                // Type 1 goes on only when data is a UserCache; any other value is ignored.
                if (data instanceof UserCache) {
                    loginSuccess((UserCache) data);
                }
                break;

            case 10009://帐号是否注销
                // Type 10009 runs on the UI thread. A UserCache is kept in userCache; a LoginBean
                // opens LoginLogoutDialog with its return message.
                runOnUiThread(()-> {
                    if (data instanceof UserCache) {
                        userCache = (UserCache) data;
                    } else if (data instanceof LoginBean) {
                        LoginBean loginBean = (LoginBean)data;
                        new LoginLogoutDialog(this, loginBean.getReturnMessage(), v -> {
                            // btn_continue exits the whole app through AppManager. Any other
                            // button calls cancelLogout and then logs in with userCache, but only
                            // if a UserCache arrived earlier.
                            if (v.getId() == R.id.btn_continue) {
                                AppManager.getAppManager().appExit();
                            } else {
                                if(mPresenter != null) {
                                    mPresenter.cancelLogout();
                                }
                                if(userCache != null) {
                                    loginSuccess(userCache);
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }).showPopupWindow();
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only an OK result for request code 1 that carries data. For example, a
        // CountryModel with code 44 sets mNationCode to "44" and shows "+44". A null model from
        // fromJson leaves the previous code in place.
        if (resultCode == RESULT_OK && requestCode == 1 && data != null) {
            CountryModel countryModel = CountryModel.fromJson(data.getStringExtra("country"));
            if (countryModel != null) {
                mNationCode = String.valueOf(countryModel.code);
                tvCountryCode.setText(String.format("+%d", countryModel.code));
            }
        }
    }

    /**
     * Shows loading, then logs into IM with the user id and the stored IM signature. Both
     * callbacks post their UI work with runOnUiThread, so views are touched on the main thread
     * whichever thread the provider calls back on.
     */
    private void loginSuccess(UserCache userCache) {
        showLoading();
        ProviderHelper.getIMProvider(getApplicationContext()).loginIM(userCache.getId(), LoginUserService.getInstance().getImSign(), new IMLoginCallback() {
            @Override
            public void loginSuccess(Object data) {
                Timber.d("======IM Login Success");
                // The login is reported to tracking before any UI work is posted.
                TrackingUtils.getInstance().reportLogin(userCache.getId());
                ForgetPasswordActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // Enables auto login and saves the user info before the main screen opens
                        // with argument 0, then closes this screen.
                        LoginUserService.getInstance().setAutoLogin(true);
                        UserInfoUtils.saveUserInfo(userCache);
                        RouterHelper.jumpMainActivity(ForgetPasswordActivity.this, 0);
                        killMyself();
                    }
                });
            }

            @Override
            public void loginFailed(String module, int errCode, String errMsg) {
                Timber.e("======IM Login onError " + errCode + " msg: " + errMsg);
                ForgetPasswordActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // On failure the screen stays open with a generic login-failed message;
                        // errCode and errMsg go only to the log.
                        showMessage(getStringById(R.string.login_failed));
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Detaches the shared watcher from each field and releases the code view before the base
        // teardown. The null checks cover a destroy that happens before initView has run.
        if (etPhone != null) {
            etPhone.removeTextChangedListener(textWatcher);
        }
        if (etCode != null) {
            etCode.removeTextChangedListener(textWatcher);
        }
        if (etPassword != null) {
            etPassword.removeTextChangedListener(textWatcher);
        }
        if (codeTextView != null) {
            codeTextView.release();
        }
        super.onDestroy();
    }


    private CodeTextView c_codeTextView;
    private EditText edt_code;
    private EditText edt_pwd;
    private EditText edt_phone;
    private ImageView iv_pwd_clear_pwd;
    private ImageView iv_pwd_clear_phone;
    private ImageView iv_eye;
}
