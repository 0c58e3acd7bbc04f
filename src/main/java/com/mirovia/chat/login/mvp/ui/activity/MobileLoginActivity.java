/*
 * Runs the phone login screen, which offers SMS-code login, password login and WeChat login, and
 * hands every network call to the injected LoginPresenter. Results come back through the
 * LoginContract.View callbacks operateSuccess, messageNeedSM and timeStatus. operateSuccess passes
 * a returned user to loginSuccess, which signs into the IM service and then routes on by sex and
 * verification status. Two sets of input views live side by side. The etPhone/etCode/etPassword
 * set uses the tvLoginOtherWay label as its mode state. The edtCodePhone/edt_phone/edt_pwd set
 * uses the isPwdLogin and afterGetCode flags. Saved accounts from DeviceService fill the phone and
 * password fields and a dropdown. mNationCode is shared by every send and login call.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.analyze.impl.SCAnalyticsImpl;
import com.mirovia.analyze.type.LoginType;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.db.entity.LoginInfoBean;
import com.mirovia.chat.commonsdk.model.DeviceService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.TrackingUtils;
import com.mirovia.chat.commonsdk.widget.CodeTextView;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.LoginBean;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.net.ApiException;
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
import com.mirovia.chat.login.mvp.ui.popup.ChooseVersionPopup;
import com.mirovia.chat.login.mvp.ui.popup.LoginLogoutDialog;
import com.mirovia.chat.login.mvp.ui.popup.RemoveUserinfoListner;
import com.mirovia.chat.login.mvp.ui.popup.SpinerPopWindow;
import com.mirovia.chat.login.thirdparty.MiitHelper;
import com.mirovia.pay.wxapi.WxUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * mNationCode stays null until a country is picked in onActivityResult. The login calls fall back
 * to "86" when it is empty, but sendMessage receives it as it is, so the presenter may get null
 * there.
 */
public class MobileLoginActivity extends YiQiBaseActivity<LoginPresenter> implements LoginContract.View {

    private TextView tv_forget;

    /**
     * Starts true. The iv_eye click flips it: true means the password is masked and the closed-eye
     * icon is shown.
     */
    private boolean isShowPwd = true;

    private ImageView iv_eye;

    /**
     * Set only by operation 10009 when it delivers a UserCache. If the logout dialog is later
     * cancelled, login is finished with this value, so the user has to arrive before the LoginBean
     * for that path to continue.
     */
    private UserCache userCache;

    private ImageView ivBack;

    private CardView cardView;

    private TextInputLayout textInputLayoutPhone;

    private TextInputEditText etPhone;

    private TextInputLayout textInputLayoutCode;

    private TextInputEditText etCode;

    private CodeTextView validateCodeText;

    private TextInputLayout textInputLayoutPassword;

    private TextInputEditText etPassword;

    private Button btnLogin;

    private TextView tvLoginOtherWay;

    private TextView tvForgetPassword;

    /**
     * Moved only by showNext/showPrevious, with the tvLoginOtherWay label tracking which page is
     * current. When the label reads login_in_password, the SMS page is showing. Each move must
     * change the label too, or the two get out of step.
     */
    private ViewSwitcher viewSwitcher;

    private ImageView ivAccount;

    private TextView tvWeChatLogin;

    /**
     * 当前国家区号
     */
    private String mNationCode;

    private TextView tvCountryCode;

    /**
     * Built at the end of initView, after updateView has loaded the saved accounts, so it stays
     * null until then. The ivAccount click checks for null for that reason.
     */
    private SpinerPopWindow<LoginInfoBean> mSpinerPopWindow;

    /**
     * Replaced by the DeviceService.getSelectBean result in updateView. itemClickListener reads
     * this field by the clicked position, so its order must match the list the popup shows.
     */
    private List<LoginInfoBean> getInfoBeanList = new ArrayList<>();
    private TextView tvTitle;
    private TextView tvTitle2;

    /**
     * True while the account dropdown is open. ivAccount is rotated to 0 when open and to 180 when
     * closed. dismissListener and itemClickListener reset it.
     */
    private Boolean flag = false;
    /**
     * Shared by tvTitle and tvTitle2, so clicks on both add up. For example, 6 clicks on one and 4
     * on the other reach 10, which opens ChooseVersionPopup and resets the count to zero.
     */
    private int click_count = 0;
    /**
     * Sent with the WeChat request and compared with the state in the callback. A callback
     * carrying any other state is ignored.
     */
    private String loginState = "yiqi_wechat_login";
    private WxUtils wxUtils;

    private View ivCodeClearPhone, ivClearPhone, ivClearPwd;

    private EditText edt_phone, edt_pwd;
    private ImageView tvLastLogin;
    private TextView tvLoginMode;
    private TextView tv_code_tips;
    private String mobile;
    private String password;

    /**
     * false selects code login. refresLoginModeUi reads this together with afterGetCode to decide
     * which panels are visible.
     */
    private boolean isPwdLogin = false; //0是验证码登录 不显示密码框   1密码登录
    private View llCodeInput, llLoginCode, llGetCode, llLoginPwd, llNotCodeInput, llLogin;

    /**
     * When this is true in code mode, refresLoginModeUi shows the code-entry panel and disables
     * llGetCode. Switching to password mode clears it.
     */
    private boolean afterGetCode = false;
    private TextView tv_get_code;
    private EditText edtCodePhone;
    /**
     * The number used by the latest send request. messageNeedSM resends to this number after the
     * captcha, even if the field has been edited since.
     */
    private String lastSendPhone;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the login component with this activity bound as the LoginContract.View and
        // injects its dependencies into the activity.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout returned here is the one whose view ids the findViewById calls in initView
        // resolve against.
        return R.layout.activity_mobile_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initView has to run first: initListener attaches listeners to views that initView looks
        // up, and initPermission uses mPresenter once the screen is set up.
        initView();
        initListener();
        initPermission();
        AnalyticsUtils.onProfileSignOff();
        wxUtils=new WxUtils(this);

        // The OAID is fetched only when none is stored. On success it is saved on the UI thread.
        // Errors are dropped, so the stored value stays empty and this check runs again the next
        // time initData runs.
        if (TextUtils.isEmpty(DeviceService.getAndroidOAId(getApplicationContext()))) {
            MiitHelper miitHelper = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                @Override
                public void onSuccess(String idsOaid) {
                    MobileLoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //获取设备标识符
                            DeviceService.saveAndroidOAId(getApplicationContext(), idsOaid);
                        }
                    });
                }

                @Override
                public void onError(int code) {

                }
            });
            miitHelper.getDeviceIds(getApplicationContext());
        }

    }

    /**
     * Creates a WebView only to read its user-agent string, then passes that string to
     * checkAppUpdate. Nothing happens when the presenter is null.
     */
    private void initPermission() {
        WebView webView = new WebView(this);
        WebSettings webSettings = webView.getSettings();
        String s = webSettings.getUserAgentString();
        if (mPresenter != null) {
            mPresenter.checkAppUpdate(s);
        }
    }

    /**
     * Password mode shows the password panel and focuses edt_phone. Code mode shows the code
     * panel, resets tv_get_code to its initial label, and uses afterGetCode to choose between the
     * code-entry panel and the before-sending panel. The title follows the same choice.
     */
    private void refresLoginModeUi() {
        if (isPwdLogin) {
            tvLoginMode.setText("验证码登录");
            tvTitle.setText("密码登录");
            llLoginPwd.setVisibility(View.VISIBLE);
            llLoginCode.setVisibility(View.GONE);
            edt_phone.requestFocus();
            llCodeInput.setVisibility(View.GONE);
            llNotCodeInput.setVisibility(View.VISIBLE);
        } else {
            edtCodePhone.requestFocus();
            tvLoginMode.setText("密码登录");
            tvTitle.setText("验证码登录");
            llLoginPwd.setVisibility(View.GONE);
            llLoginCode.setVisibility(View.VISIBLE);
            tv_get_code.setText("获取验证码");
            if (afterGetCode) {
                llCodeInput.setVisibility(View.VISIBLE);
                llNotCodeInput.setVisibility(View.GONE);
                tvTitle.setText("请输入验证码");
                llGetCode.setEnabled(false);
                // The tip shows the trimmed number from edtCodePhone, not lastSendPhone.
                tv_code_tips.setText("已发送短信至  " + edtCodePhone.getText().toString().trim());
            } else {
                llCodeInput.setVisibility(View.GONE);
                llNotCodeInput.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears both secret fields and shows the last-login badge only when the stored type equals
     * "weChat". It then fills the phone and password from the first saved account. When that
     * account has a password, showNext runs only if the label still reads login_in_password, so a
     * second call doesn't move the switcher past the password page.
     */
    private void updateView() {
        etCode.setText("");
        etPassword.setText("");
        String lastLoginType = DeviceService.getLastLogin(this);
        if (!TextUtils.isEmpty(lastLoginType) && TextUtils.equals(lastLoginType, "weChat")) {
            tvLastLogin.setVisibility(View.VISIBLE);
        } else {
            tvLastLogin.setVisibility(View.GONE);
        }
        getInfoBeanList = DeviceService.getSelectBean(this);
        if (null != getInfoBeanList && getInfoBeanList.size() > 0) {
            LoginInfoBean loginInfoBean = getInfoBeanList.get(0);
            mobile = loginInfoBean.getPhone();
            password = loginInfoBean.getPassword();
            if (!TextUtils.isEmpty(mobile)) {
                // The phone is set before the password on purpose. The shared textWatcher ends in
                // setBtnLoginState, which empties a non-empty password whenever the phone is
                // empty.
                etPhone.setText(mobile);
                textInputLayoutPhone.setEndIconDrawable(R.drawable.ic_delete_input);
                etPassword.setText(password);
                if (!TextUtils.isEmpty(loginInfoBean.getPassword())) {
                    if (TextUtils.equals(tvLoginOtherWay.getText().toString(), getStringById(R.string.login_in_password))) {
                        viewSwitcher.showNext();
                    }
                    tvLoginOtherWay.setText(R.string.login_in_sns);
                    setBtnLoginState();
                }

            } else {
                etPhone.setText(null);
                textInputLayoutPhone.setEndIconDrawable(R.drawable.ic_edit_empty);
                etPassword.setText(null);
                if (TextUtils.equals(tvLoginOtherWay.getText().toString(), getStringById(R.string.login_in_sns))) {
                    viewSwitcher.showPrevious();
                }
                tvLoginOtherWay.setText(R.string.login_in_password);
                setBtnLoginState();
            }
        }
        // For the SMS page, the code button needs at least 6 phone characters and login needs a
        // code of exactly 4. For example, phone "1380013" with code "12" enables the code button
        // but leaves login disabled.
        String tempMobile = null == etPhone.getText() ? "" : etPhone.getText().toString();
        if (TextUtils.equals(tvLoginOtherWay.getText().toString(), getStringById(R.string.login_in_password))) {
            if (TextUtils.isEmpty(tempMobile) || tempMobile.length() < 6) {
                validateCodeText.setEnabled(false);
                btnLogin.setEnabled(false);
            } else {
                validateCodeText.setEnabled(true);
                String tempPwd = null == etCode.getText() ? "" : etCode.getText().toString();
                btnLogin.setEnabled((!TextUtils.isEmpty(tempPwd) && tempPwd.length() == 4));
            }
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
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }


    /**
     * 获取资源字符串
     */
    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    @Override
    public void showMessage(String message) {
        // Rejects a null message through Preconditions before the base class displays it.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        // Just finishes the activity. The back button and the end of every successful IM login
        // both call it.
        finish();
    }

    private void initView() {
        AnalyticsUtils.loginShow(this);
        tvTitle = findViewById(R.id.tvTitleLoginInPwd);
        tvTitle2 = findViewById(R.id.tv_title);
        ivBack = findViewById(R.id.ivBack);
        cardView = findViewById(R.id.cardView);
        tvCountryCode = findViewById(R.id.tvCountryCode);
        textInputLayoutPhone = findViewById(R.id.textInputLayoutPhone);
        etPhone = findViewById(R.id.etPhone);
        textInputLayoutCode = findViewById(R.id.textInputLayoutCode);
        etCode = findViewById(R.id.etCode);
        validateCodeText = findViewById(R.id.codeTextView);
        textInputLayoutPassword = findViewById(R.id.textInputLayoutPassword);
        textInputLayoutPassword.setPasswordVisibilityToggleDrawable(R.drawable.pwd_show);
        etPassword = findViewById(R.id.etPassword);
        btnLogin = findViewById(R.id.btnLogin);
        tvLoginOtherWay = findViewById(R.id.tvLoginOtherWay);
        tvForgetPassword = findViewById(R.id.tvForgetPassword);
        viewSwitcher = findViewById(R.id.viewSwitcher);
        // The stub is inflated before the lookups below so that views from include_login_wechat
        // can be found. After inflation, ViewStub.setVisibility is applied to the inflated layout,
        // so the WeChat block starts hidden.
        ViewStub viewStub = findViewById(R.id.viewStub);
        viewStub.setLayoutResource(R.layout.include_login_wechat);
        viewStub.inflate();
        viewStub.setVisibility(View.GONE);
        ivAccount = findViewById(R.id.ivAccount);
        tvWeChatLogin = findViewById(R.id.tvWeChatLogin);
        tvLastLogin = findViewById(R.id.tvLastLogin);
        // The button is disabled for 2000 ms to absorb repeat taps. loginByWeChat and
        // operateSuccess type 1 also re-enable it.
        tvWeChatLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                AnalyticsUtils.loginStart(MobileLoginActivity.this, LoginType.WECHAT);
                tvWeChatLogin.setEnabled(false);
                loginByWeChat();
                tvWeChatLogin.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        tvWeChatLogin.setEnabled(true);
                    }
                }, 2000);
            }
        });
        llCodeInput = findViewById(R.id.ll_code_input);
        llNotCodeInput = findViewById(R.id.ll_code_not_input);
        tvLoginMode = findViewById(R.id.tv_login_mode);

        ivCodeClearPhone = findViewById(R.id.iv_code_clear_phone);
        ivClearPwd = findViewById(R.id.iv_pwd_clear_pwd);
        ivClearPhone = findViewById(R.id.iv_pwd_clear_phone);
        ivCodeClearPhone = findViewById(R.id.iv_code_clear_phone);

        tv_code_tips = findViewById(R.id.tv_code_tips);

        tv_get_code = findViewById(R.id.tv_get_code);

        tv_forget = findViewById(R.id.tv_forget);
        tv_forget.setVisibility(View.GONE);
        tv_forget.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpForgetPasswordActivity(MobileLoginActivity.this, getStringById(R.string.forget_password), etPhone.getText().toString());
            }
        });

        // refresLoginModeUi, called further down, replaces this label before the screen is drawn.
        if (isPwdLogin) {
            tvLoginMode.setText("验证码登陆");
        } else {
            tvLoginMode.setText("密码登陆");
        }

        edtCodePhone = findViewById(R.id.edt_code_phone);
        // Only controls the clear icon and llGetCode. The send itself is started by llGetCode's
        // click handler.
        edtCodePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ivCodeClearPhone.setVisibility(View.VISIBLE);
                } else {
                    ivCodeClearPhone.setVisibility(View.INVISIBLE);
                }
                // Getting a code requires exactly 11 characters unless another country than 86 is
                // chosen. The click handler checks the same length again.
                llGetCode.setEnabled(s.length() == 11 || (!TextUtils.isEmpty(mNationCode) && !"86".equals(mNationCode)));
            }
        });


        edt_phone = findViewById(R.id.edt_phone);
        // llLogin is enabled only while both edt_phone and edt_pwd are non-empty. The watcher on
        // edt_pwd applies the same rule from the other side.
        edt_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                llLogin.setEnabled(s.length() > 0 && edt_pwd.getText().length() > 0);
                if (s.length() > 0) {
                    ivClearPhone.setVisibility(View.VISIBLE);
                } else {
                    ivClearPhone.setVisibility(View.INVISIBLE);
                }
            }
        });

        edt_pwd = findViewById(R.id.edt_pwd);
        edt_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                llLogin.setEnabled(s.length() > 0 && edt_phone.getText().length() > 0);
                if (s.length() > 0) {
                    ivClearPwd.setVisibility(View.VISIBLE);
                } else {
                    ivClearPwd.setVisibility(View.INVISIBLE);
                }
            }
        });

        llLoginCode = findViewById(R.id.ll_login_code);
        llLoginPwd = findViewById(R.id.ll_login_pwd);

        llGetCode = findViewById(R.id.ll_get_code);
        llLogin = findViewById(R.id.ll_login);
        // Stays disabled until the two watchers above both see text.
        llLogin.setEnabled(false);
        // Sends password login with mNationCode, or with "86" when no country has been picked.
        llLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                AnalyticsUtils.loginStart(MobileLoginActivity.this, LoginType.SMS);
                if (mPresenter != null) {
                    String mPhone = edt_phone.getText().toString();
                    String pwd = edt_pwd.getText().toString();
                    AnalyticsUtils.loginWithPassword(getApplicationContext());
                    mPresenter.loginWithPassword(!TextUtils.isEmpty(mNationCode) ? mNationCode : "86", mPhone, pwd);
                }
            }
        });
        // Starts disabled. The edtCodePhone watcher enables it once the number rule holds.
        llGetCode.setEnabled(false);

        // Must run after all the panel and label views have been found, because it changes each of
        // them.
        refresLoginModeUi();

        // Repeats the length rule in case the button was enabled earlier. For example,
        // "1380013800" (10 characters) with no country picked is refused. It then records
        // lastSendPhone and puts validateCodeText into its sending state. The null last argument
        // means no captcha result yet; messageNeedSM supplies one on retry.
        llGetCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                String mPhone = edtCodePhone.getText().toString();
                if (!TextUtils.isEmpty(mPhone) && (mPhone.length() == 11 || (!TextUtils.isEmpty(mNationCode) && !"86".equals(mNationCode)))) {
                    AnalyticsUtils.getSms(getApplicationContext());
                    if (mPresenter != null) {
                        lastSendPhone = mPhone;
                        validateCodeText.startSend();
                        mPresenter.sendMessage(mPhone, mNationCode, null);
                    }
                }
            }
        });


        iv_eye = findViewById(R.id.iv_eye);
        // When isShowPwd is true, the field gets the text class with the password variation and
        // the closed-eye icon. Otherwise it gets the open-eye icon and the other input type shown
        // below.
        iv_eye.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                isShowPwd = !isShowPwd;
                if (isShowPwd == true) {
                    iv_eye.setImageResource(R.drawable.ic_eye_close);
                    edt_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    iv_eye.setImageResource(R.drawable.ic_eye_open);
                    edt_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });

        tvLoginMode.setOnClickListener(v -> {
            // Switching into password mode clears afterGetCode, so returning to code mode starts
            // again at the before-sending panel.
            isPwdLogin = !isPwdLogin;
            if (isPwdLogin) {
                afterGetCode = false;
            }
            refresLoginModeUi();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ivCodeClearPhone.setOnClickListener(v -> {
            edtCodePhone.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ivClearPwd.setOnClickListener(v -> {
            edt_pwd.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        ivClearPhone.setOnClickListener(v -> {
            edt_phone.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Opening the dropdown hides the soft keyboard for each of the three old-style fields.
        // Closing dismisses the popup, which then also fires dismissListener.
        ivAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flag) {
                    flag = false;
                    ivAccount.setRotation(180);
                    if (null != mSpinerPopWindow) {
                        mSpinerPopWindow.dismiss();
                    }
                } else {
                    ivAccount.setRotation(0);
                    flag = true;
                    if (null != mSpinerPopWindow) {
                        mSpinerPopWindow.showAsDropDown(etPhone);
                    }
                    DeviceUtils.hideSoftKeyboard(MobileLoginActivity.this, etPhone);
                    DeviceUtils.hideSoftKeyboard(MobileLoginActivity.this, etPassword);
                    DeviceUtils.hideSoftKeyboard(MobileLoginActivity.this, etCode);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Must run before the popup is built, so that the popup receives the freshly loaded
        // account list.
        updateView();
        mSpinerPopWindow = new SpinerPopWindow<>(this, getInfoBeanList, itemClickListener, removeUserinfoListner);
        // Resets flag and the arrow rotation however the popup is closed, including by touching
        // outside it.
        mSpinerPopWindow.setOnDismissListener(dismissListener);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        updateView();
    }

    /**
     * Removes entry i from the popup's list, saves the shortened list, reads it back and refills
     * the fields from the new first entry, or clears them when none is left. A null or empty list
     * does nothing, and i must be a valid index for remove.
     */
    private RemoveUserinfoListner removeUserinfoListner = new RemoveUserinfoListner() {
        @Override
        public void removeUserinfoSuccess(int i, List<LoginInfoBean> listBeans) {
            if (null != listBeans && listBeans.size() > 0) {
                listBeans.remove(i);
                DeviceService.putSelectBean(MobileLoginActivity.this, listBeans);
                flag = false;
                List<LoginInfoBean> newList = DeviceService.getSelectBean(MobileLoginActivity.this);
                if (null != newList && newList.size() > 0) {
                    LoginInfoBean loginInfoBean = newList.get(0);
                    etPhone.setText(loginInfoBean.getPhone());
                    textInputLayoutPhone.setEndIconDrawable(R.drawable.ic_delete_input);
                    etPassword.setText(loginInfoBean.getPassword());
                    if (!TextUtils.isEmpty(loginInfoBean.getPassword())) {
                        // Like updateView, this calls showNext only when the label still reads
                        // the password-login text.
                        if (TextUtils.equals(tvLoginOtherWay.getText().toString(), getStringById(R.string.login_in_password))) {
                            viewSwitcher.showNext();
                        }
                        tvLoginOtherWay.setText(R.string.login_in_sns);
                        setBtnLoginState();
                    }
                } else {
                    etPhone.setText(null);
                    textInputLayoutPhone.setEndIconDrawable(R.drawable.ic_edit_empty);
                    etPassword.setText(null);
                }
            }
        }
    };

    /**
     * The arrow is rotated back to 180 to match the closed state that the ivAccount click uses.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            flag = false;
            if (ivAccount != null) {
                ivAccount.setRotation(180);
            }
        }
    };

    /**
     * Dismisses first, which also triggers dismissListener, then fills the fields from
     * getInfoBeanList at the clicked position. The phone is set before the password so the shared
     * watcher doesn't empty the password.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            mSpinerPopWindow.dismiss();
            flag = false;

            LoginInfoBean loginInfoBean = getInfoBeanList.get(position);
            String phoneStr = loginInfoBean.getPhone();
            String passwordStr = loginInfoBean.getPassword();
            etPhone.setText(phoneStr);
            textInputLayoutPhone.setEndIconDrawable(R.drawable.ic_delete_input);
            etPassword.setText(passwordStr);

            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        }

    };

    /**
     * Starts the WeChat login tagged with loginState. A callback is used only if its state matches
     * and the presenter exists. After a 1000 ms delay on a Handler bound to the callback thread's
     * looper, the code is passed to loginWithWeChat and the button is re-enabled. The presenter is
     * checked again because the activity may be gone by then.
     */
    private void loginByWeChat(){
        AnalyticsUtils.loginWithWeChat(getApplicationContext());
        wxUtils.wechatServerLogin(loginState, (code, state) -> {
            Timber.i("onSingleClick: ==== => 微信     state: "+state);
            if (TextUtils.equals(loginState, state) && mPresenter != null) {
                if (TextUtils.isEmpty(code)) {
                    tvWeChatLogin.setEnabled(true);
                }
                new Handler().postDelayed(() -> {
                    if (mPresenter != null) {
                        AnalyticsUtils.loginWithWeChatSuccess(getApplicationContext());
                        mPresenter.loginWithWeChat(code);
                        tvWeChatLogin.setEnabled(true);
                    }
                }, 1000);
            }
        });
    }

    private void initListener() {
        // Clears the phone and shows the empty icon. The shared textWatcher then runs
        // setBtnLoginState for the empty field.
        textInputLayoutPhone.setEndIconOnClickListener(v -> {
            etPhone.setText(null);
            textInputLayoutPhone.setEndIconDrawable(R.drawable.ic_edit_empty);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ivBack.setOnClickListener(v -> {
            killMyself();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // One watcher on all three fields, so any edit recomputes the end icon and the login
        // button state.
        etPhone.addTextChangedListener(textWatcher);
        etCode.addTextChangedListener(textWatcher);
        etPassword.addTextChangedListener(textWatcher);
        tvTitle2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click_count++;
                if (click_count == 10) {
                    click_count = 0;
                    new ChooseVersionPopup(MobileLoginActivity.this).showPopupWindow();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvTitle.setOnClickListener(v -> {
            click_count++;
            if (click_count == 10) {
                click_count = 0;
                new ChooseVersionPopup(MobileLoginActivity.this).showPopupWindow();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The chosen country comes back through onActivityResult, which only accepts request code
        // 1 with an OK result.
        tvCountryCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpCountryCodeActivity(MobileLoginActivity.this);
            }
        });
        tvForgetPassword.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                RouterHelper.jumpForgetPasswordActivity(MobileLoginActivity.this, getStringById(R.string.forget_password), etPhone.getText().toString());
            }
        });

        // Flips the switcher page and the label together, keeping the label as the record of the
        // current page. setBtnLoginState then applies the rules for the new page.
        tvLoginOtherWay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.d("============" + tvLoginOtherWay.length() + "        " + tvLoginOtherWay.getText().toString());
                if (TextUtils.equals(tvLoginOtherWay.getText(), getStringById(R.string.login_in_password))) {
                    viewSwitcher.showNext();
                    tvLoginOtherWay.setText(R.string.login_in_sns);
                    setBtnLoginState();
                } else if (TextUtils.equals(tvLoginOtherWay.getText(), getStringById(R.string.login_in_sns))) {
                    viewSwitcher.showPrevious();
                    tvLoginOtherWay.setText(R.string.login_in_password);
                    setBtnLoginState();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvLoginOtherWay.setVisibility(View.GONE);

        // Makes the same label-driven switch as tvLoginOtherWay and keeps tv_forget hidden in both
        // branches.
        tvLoginMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.d("============" + tvLoginOtherWay.length() + "        " + tvLoginOtherWay.getText().toString());
                if (TextUtils.equals(tvLoginOtherWay.getText(), getStringById(R.string.login_in_password))) {
                    viewSwitcher.showNext();
                    tvLoginOtherWay.setText(R.string.login_in_sns);
                    setBtnLoginState();
                    tv_forget.setVisibility(View.GONE);
                } else if (TextUtils.equals(tvLoginOtherWay.getText(), getStringById(R.string.login_in_sns))) {
                    viewSwitcher.showPrevious();
                    tvLoginOtherWay.setText(R.string.login_in_password);
                    setBtnLoginState();
                    tv_forget.setVisibility(View.GONE);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            }
        });

        // Applies the same number rule as llGetCode but reads etPhone. It records lastSendPhone
        // before sending so that a captcha retry goes to this number.
        validateCodeText.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                String mPhone = etPhone.getText().toString();
                if (!TextUtils.isEmpty(mPhone) && (mPhone.length() == 11 || (!TextUtils.isEmpty(mNationCode) && !"86".equals(mNationCode)))) {
                    AnalyticsUtils.getSms(getApplicationContext());
                    if (mPresenter != null) {
                        lastSendPhone = mPhone;
                        validateCodeText.startSend();
                        mPresenter.sendMessage(mPhone, mNationCode, null);
                    }
                }
            }
        });

        // The label reading login_in_password means the SMS page is showing, so SMS login is sent.
        // Otherwise password login is sent. Note the argument order: loginWithSms takes (nation,
        // code, phone) while loginWithPassword takes (nation, phone, password).
        btnLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                SCAnalyticsImpl.login_entrance = "手机号";
                AnalyticsUtils.login(MobileLoginActivity.this, "手机号");
                if (TextUtils.equals(tvLoginOtherWay.getText().toString(), getStringById(R.string.login_in_password))) {
                    AnalyticsUtils.loginStart(MobileLoginActivity.this, LoginType.PHONE);
                    if (mPresenter != null) {
                        String mPhone = etPhone.getText().toString();
                        String code = etCode.getText().toString();
                        AnalyticsUtils.loginWithSMS(getApplicationContext());
                        mPresenter.loginWithSms(!TextUtils.isEmpty(mNationCode) ? mNationCode : "86", code, mPhone);
                    }
                } else {
                    AnalyticsUtils.loginStart(MobileLoginActivity.this, LoginType.SMS);
                    if (mPresenter != null) {
                        String mPhone = etPhone.getText().toString();
                        String pwd = etPassword.getText().toString();
                        AnalyticsUtils.loginWithPassword(getApplicationContext());
                        mPresenter.loginWithPassword(!TextUtils.isEmpty(mNationCode) ? mNationCode : "86", mPhone, pwd);
                    }
                }
            }
        });
    }

    /**
     * Every keystroke in etPhone, etCode or etPassword goes through onTextChanged to
     * setBtnLoginState.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (etPhone.getText() != null && etPhone.getText().length() > 0) {
                textInputLayoutPhone.setEndIconDrawable(R.drawable.ic_delete_input);
            } else {
                textInputLayoutPhone.setEndIconDrawable(R.drawable.ic_edit_empty);
            }
            setBtnLoginState();
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    /**
     * The null checks make this do nothing until every view it touches has been found. Emptying
     * the phone also empties the password. That setText re-enters this method through the watcher,
     * but the password is empty the second time, so it stops there.
     */
    private void setBtnLoginState() {
        if (etPhone != null && etCode != null && etPassword != null && btnLogin != null && tvLoginOtherWay != null) {
            String tempMobile = null == etPhone.getText() ? "" : etPhone.getText().toString();
            if (tempMobile.length() > 0) {
                textInputLayoutPhone.setEndIconDrawable(R.drawable.ic_delete_input);
            } else {
                textInputLayoutPhone.setEndIconDrawable(R.drawable.ic_edit_empty);
            }
            if (TextUtils.isEmpty(tempMobile) && etPassword != null && etPassword.getText() != null && !TextUtils.isEmpty(etPassword.getText().toString())) {
                etPassword.setText("");
            }
            // SMS page: the code button needs at least 6 phone characters, and login needs a code
            // of exactly 4 characters. The mode label then offers password login.
            if (TextUtils.equals(tvLoginOtherWay.getText().toString(), getStringById(R.string.login_in_password))) {
                if (TextUtils.isEmpty(tempMobile) || tempMobile.length() < 6) {
                    validateCodeText.setEnabled(false);
                    btnLogin.setEnabled(false);
                } else {
                    validateCodeText.setEnabled(true);
                    String tempPwd = null == etCode.getText() ? "" : etCode.getText().toString();
                    btnLogin.setEnabled((!TextUtils.isEmpty(tempPwd) && tempPwd.length() == 4));
                }
                tvLoginMode.setText("密码登录");
                tvTitle.setText("验证码登录");
            } else {
                // Password page: the phone needs at least 6 characters and the password more than
                // 5. For example, "138001" with "abc12" stays disabled, while "abc123" enables
                // login.
                String pwd = etPassword.getText() != null ? etPassword.getText().toString() : "";
                if (!TextUtils.isEmpty(tempMobile) && tempMobile.length() >= 6 && !TextUtils.isEmpty(pwd) && pwd.length() > 5) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }
                tvLoginMode.setText("验证码登录");
                tvTitle.setText("密码登录");
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void messageNeedSM() {
        hideLoading();
        validateCodeText.resend();
        new CaptchaPopup(this, new CaptchaPopup.Callback() {
            @Override
            public void onSuccess(String rid) {
                String mPhone = lastSendPhone;
                if (mPresenter != null && !TextUtils.isEmpty(mPhone)) {
                    mPresenter.sendMessage(mPhone, mNationCode, rid);
                    validateCodeText.startSend();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(int errCode) {

            }
        }).showPopupWindow();
    }

    @Override
    public void operateSuccess(int type, Object syncData) {
        switch (type) {
            case 0:
                // On success, focus moves to etCode, the soft keyboard is forced visible and the
                // countdown starts.
                if (syncData == null) {
                    etCode.setFocusable(true);
                    etCode.setFocusableInTouchMode(true);
                    etCode.requestFocus();
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                    validateCodeText.startCountDown();
                    AnalyticsUtils.getSMSSuccess(getApplicationContext());
                } else {
                    // Every failure kind resets validateCodeText. Only the HttpException path
                    // shows a message here. Analytics get the error code, which is 0 for a plain
                    // Throwable.
                    if (syncData instanceof ApiException) {
                        validateCodeText.resend();
                        ApiException exception = (ApiException) syncData;
                        AnalyticsUtils.getSMSFail(getApplicationContext(), exception.getCode(), exception.getMessage());
                    } else if (syncData instanceof HttpException) {
                        validateCodeText.resend();
                        showMessage(getStringById(R.string.error_unknown_host));
                        HttpException exception = (HttpException) syncData;
                        AnalyticsUtils.getSMSFail(getApplicationContext(), exception.code(), exception.message());
                    } else {
                        Throwable throwable = (Throwable) syncData;
                        validateCodeText.resend();
                        AnalyticsUtils.getSMSFail(getApplicationContext(), 0, throwable.getMessage());
                    }
                }
                break;
            case 1:
                // Re-enabled first so that a failed WeChat login leaves the button usable. The SMS
                // or password analytics event is chosen from the label.
                if (tvWeChatLogin != null) {
                    tvWeChatLogin.setEnabled(true);
                }
                if (syncData instanceof UserCache) {
                    loginSuccess((UserCache) syncData);
                    if (TextUtils.equals(tvLoginOtherWay.getText().toString(), getStringById(R.string.login_in_password))) {
                        AnalyticsUtils.loginWithSMSSuccess(getApplicationContext());
                    } else {
                        AnalyticsUtils.loginWithPasswordSuccess(getApplicationContext());
                    }
                } else if (syncData instanceof Throwable) {
                    if (TextUtils.equals(tvLoginOtherWay.getText().toString(), getStringById(R.string.login_in_password))) {
                        AnalyticsUtils.loginWithSMSFail(getApplicationContext());
                    } else {
                        AnalyticsUtils.loginWithPasswordFail(getApplicationContext());
                    }
                }
                break;
            case 10009:
                // Posted to the UI thread because the dialog and the later screen routing need it.
                // "Continue" exits the app through AppManager. Any other button cancels the logout
                // and finishes login with userCache, if one has been stored.
                runOnUiThread(() -> {
                    if (syncData instanceof UserCache) {
                        userCache = (UserCache) syncData;
                    } else if (syncData instanceof LoginBean) {
                        LoginBean loginBean = (LoginBean) syncData;
                        new LoginLogoutDialog(this, loginBean.getReturnMessage(), v -> {
                            if (v.getId() == R.id.btn_continue) {
                                AppManager.getAppManager().appExit();
                            } else {
                                if (mPresenter != null) {
                                    mPresenter.cancelLogout();
                                }
                                if (userCache != null) {
                                    loginSuccess(userCache);
                                }
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }).showPopupWindow();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Shows loading and signs into the IM service with the user id and the stored IM sign. Both
     * callbacks switch to the UI thread before touching views. On failure, loading is hidden and a
     * generic failure message is shown.
     */
    private void loginSuccess(UserCache userCache) {
        showLoading();
        ProviderHelper.getIMProvider(this).loginIM(userCache.getId(), LoginUserService.getInstance().getImSign(), new IMLoginCallback() {

            @Override
            public void loginSuccess(Object data) {
                TrackingUtils.getInstance().reportLogin(userCache.getId());
                Timber.d("======IM Login Success");
                Timber.d("IMLOGIN" + LoginUserService.getInstance().getLoginUerInfo().getVideoCard());
                Timber.d("IMLOGIN2" + LoginUserService.getInstance().getVideoCard());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        UserInfoUtils.saveUserInfo(userCache);
                        // sex 2: verification status 1 or 2 opens the auth result screen. Status 0
                        // opens the avatar upload screen, or the profile form when there is no avatar.
                        // Status 3 enables auto-login and opens the main screen. sex 1 always goes
                        // to the main screen.
                        if (userCache.getSex() == 2) {
                            if (userCache.getReal_verify_status() == 1 || userCache.getReal_verify_status() == 2) {
                                RouterHelper.jumpGirlAuthResultActivity(MobileLoginActivity.this, userCache.getAvatar());
                            } else if (userCache.getReal_verify_status() == 0) {
                                if (!TextUtils.isEmpty(userCache.getAvatar())) {
                                    RouterHelper.jumpGirlUploadAvatorActivity(MobileLoginActivity.this, 1);
                                } else {
                                    RouterHelper.jumpCompleteInfoActivity(MobileLoginActivity.this, userCache.getMobile(), "", 110);
                                }
                            } else if (userCache.getReal_verify_status() == 3) {
                                LoginUserService.getInstance().setAutoLogin(true);
                                RouterHelper.jumpMainActivity(MobileLoginActivity.this, 0);
                            }
                        } else if (userCache.getSex() == 1) {
                            LoginUserService.getInstance().setAutoLogin(true);
                            RouterHelper.jumpMainActivity(MobileLoginActivity.this, 0);
                        }
                        // Runs on every path, including a sex or status value that matches no
                        // branch above and so starts no new screen.
                        killMyself();
                    }
                });
            }

            @Override
            public void loginFailed(String module, int errCode, String errMsg) {
                Timber.e("======IM Login onError " + errCode + " msg: " + errMsg);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        showMessage(getStringById(R.string.login_failed));
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (etPassword != null) {
            etPassword.removeTextChangedListener(textWatcher);
        }
        if (etPhone != null) {
            etPhone.removeTextChangedListener(textWatcher);
        }
        if (etCode != null) {
            etCode.removeTextChangedListener(textWatcher);
        }
        if (validateCodeText != null) {
            validateCodeText.release();
        }
        super.onDestroy();
        if (wxUtils != null) {
            wxUtils.destroy();
        }
        wxUtils = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 1 && data != null) {
            String options = data.getStringExtra("country");
            CountryModel countryModel = CountryModel.fromJson(options);
            if (countryModel != null) {
                mNationCode = String.valueOf(countryModel.code);
                tvCountryCode.setText(String.format("+%d", countryModel.code));
            }
        }
    }

    @Override
    public void timeStatus(int time) {
        if (time <= 0) {
            llGetCode.setEnabled(true);
            tv_get_code.setText("重新获取");
        } else {
            llGetCode.setEnabled(false);
            tv_get_code.setText("重新获取(" + time + "s)");
        }
    }
}
