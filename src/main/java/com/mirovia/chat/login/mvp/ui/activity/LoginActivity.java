package com.mirovia.chat.login.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.geetest.onelogin.OneLoginHelper;
import com.geetest.onelogin.listener.AbstractOneLoginListener;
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
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.LoginBean;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.router.ProviderHelper;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.router.provider.callback.IMLoginCallback;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.login.R;
import com.mirovia.chat.login.di.component.DaggerLoginComponent;
import com.mirovia.chat.login.mvp.contract.LoginContract;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;
import com.mirovia.chat.login.mvp.ui.popup.LoginLogoutDialog;
import com.mirovia.pay.wxapi.WxUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * Logged-out entry screen (/login/login) that every path falls back to: the user agrees to the
 * user and privacy agreements, then goes on to phone login (MobileLoginActivity) or logs in
 * with the carrier's one-tap login or WeChat here. A WeChat login that succeeds logs into IM and
 * opens the main screen (or the female verification screens); an incomplete profile is sent to
 * complete info by the presenter.
 */
public class LoginActivity extends YiQiBaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Sent as the WeChat login state; only a callback carrying the same state is acted on.
     */
    private static final String LOGIN_STATE = "yiqi_wechat_login";

    private CheckBox cbAgree;
    private TextView tvLoginTips;
    private View btnPhoneLogin;
    private TextView tvWeChatLogin;
    private ImageView tvLastLogin;

    private WxUtils wxUtils;

    /**
     * The user of a login answered with code 10009 (account being cancelled), kept until the user
     * decides in the dialog.
     */
    private UserCache userCache;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        AnalyticsUtils.loginShow(this);
        wxUtils = new WxUtils(this);

        cbAgree = findViewById(R.id.cbAgree);
        tvLoginTips = findViewById(R.id.tvLoginTips);
        btnPhoneLogin = findViewById(R.id.btnPhoneLogin);
        tvWeChatLogin = findViewById(R.id.tvWeChatLogin);
        tvLastLogin = findViewById(R.id.tvLastLogin);
        // The saved-account arrow of the shared WeChat row belongs to the phone login screen.
        findViewById(R.id.ivAccount).setVisibility(View.GONE);

        tvLastLogin.setVisibility(TextUtils.equals(DeviceService.getLastLogin(this), "weChat") ? View.VISIBLE : View.GONE);

        initAgreementTips();

        btnPhoneLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (checkAgreement()) {
                    RouterHelper.jumpMobileLoginActivity(LoginActivity.this);
                }
            }
        });

        findViewById(R.id.btnOneLogin).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (checkAgreement()) {
                    AnalyticsUtils.loginStart(LoginActivity.this, LoginType.ONELOGIN);
                    loginByOneLogin();
                }
            }
        });

        tvWeChatLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (!checkAgreement()) {
                    return;
                }
                AnalyticsUtils.loginStart(LoginActivity.this, LoginType.WECHAT);
                // Disabled for 2 s so repeated taps do not start several authorizations.
                tvWeChatLogin.setEnabled(false);
                loginByWeChat();
                tvWeChatLogin.postDelayed(() -> tvWeChatLogin.setEnabled(true), 2000);
            }
        });
    }

    /**
     * True when the agreement box is ticked; otherwise tells the user to agree first.
     */
    private boolean checkAgreement() {
        if (!cbAgree.isChecked()) {
            showMessage(getStringById(R.string.error_login_agree_agreement));
            return false;
        }
        return true;
    }

    /**
     * Makes the two agreement titles in the tips text open their web pages.
     */
    private void initAgreementTips() {
        String tips = getStringById(R.string.login_agree_tips);
        SpannableStringBuilder style = new SpannableStringBuilder(tips);
        setClickableSpan(style, tips, getStringById(R.string.login_user_agreement), ConfigConstants.Web.WEB_YIQI_USER_AGREEMENT);
        setClickableSpan(style, tips, getStringById(R.string.login_privacy_agreement), ConfigConstants.Web.WEB_PRIVACY_AGREEMENT);
        tvLoginTips.setHighlightColor(getResources().getColor(android.R.color.transparent));
        tvLoginTips.setMovementMethod(LinkMovementMethod.getInstance());
        tvLoginTips.setText(style);
    }

    private void setClickableSpan(SpannableStringBuilder spanString, String text, String title, String url) {
        int start = text.indexOf(title);
        if (start < 0) {
            return;
        }
        int color = getResources().getColor(R.color.color_primary);
        spanString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouterHelper.jumpWebActivity(LoginActivity.this, url, title);
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        }, start, start + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(color), start, start + title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Asks the carrier for a token of this phone's number and logs in with it (type JY).
     */
    private void loginByOneLogin() {
        OneLoginHelper.with().requestToken(new AbstractOneLoginListener() {
            @Override
            public void onResult(JSONObject result) {
                if (result.optInt("status") != 200) {
                    showMessage(getStringById(R.string.login_one_tap_unavailable));
                } else if (mPresenter != null) {
                    mPresenter.loginWithGee(result.optString("process_id"), result.optString("authcode"), result.optString("token"));
                }
            }
        });
    }

    /**
     * Asks WeChat for an authorization code and logs in with it; a callback with another state is
     * ignored.
     */
    private void loginByWeChat() {
        AnalyticsUtils.loginWithWeChat(getApplicationContext());
        wxUtils.wechatServerLogin(LOGIN_STATE, (code, state) -> {
            Timber.i("WeChat login state: " + state);
            if (!TextUtils.equals(LOGIN_STATE, state) || mPresenter == null) {
                return;
            }
            if (TextUtils.isEmpty(code)) {
                tvWeChatLogin.setEnabled(true);
                return;
            }
            new Handler().post(() -> {
                if (mPresenter != null) {
                    AnalyticsUtils.loginWithWeChatSuccess(getApplicationContext());
                    mPresenter.loginWithWeChat(code);
                }
            });
        });
    }

    @Override
    public void operateSuccess(int type, Object data) {
        switch (type) {
            // A login result: a UserCache on success, a Throwable on failure.
            case 1:
                tvWeChatLogin.setEnabled(true);
                if (data instanceof UserCache) {
                    loginSuccess((UserCache) data);
                }
                break;
            // The account is being cancelled: the UserCache comes first and is kept, the LoginBean
            // then shows the dialog. Continuing exits the app, withdrawing logs in.
            case 10009:
                runOnUiThread(() -> {
                    if (data instanceof UserCache) {
                        userCache = (UserCache) data;
                    } else if (data instanceof LoginBean) {
                        new LoginLogoutDialog(this, ((LoginBean) data).getReturnMessage(), v -> {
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
     * Logs into IM, then opens the next screen: women by verification status (1/2 the result
     * screen, 0 the photo upload or, without an avatar, the profile form, 3 the main screen), men
     * the main screen.
     */
    private void loginSuccess(UserCache user) {
        showLoading();
        ProviderHelper.getIMProvider(this).loginIM(user.getId(), LoginUserService.getInstance().getImSign(), new IMLoginCallback() {
            @Override
            public void loginSuccess(Object data) {
                TrackingUtils.getInstance().reportLogin(user.getId());
                runOnUiThread(() -> {
                    hideLoading();
                    UserInfoUtils.saveUserInfo(user);
                    if (user.getSex() == 2) {
                        if (user.getReal_verify_status() == 1 || user.getReal_verify_status() == 2) {
                            RouterHelper.jumpGirlAuthResultActivity(LoginActivity.this, user.getAvatar());
                        } else if (user.getReal_verify_status() == 0) {
                            if (!TextUtils.isEmpty(user.getAvatar())) {
                                RouterHelper.jumpGirlUploadAvatorActivity(LoginActivity.this, 1);
                            } else {
                                RouterHelper.jumpCompleteInfoActivity(LoginActivity.this, user.getMobile(), "", 110);
                            }
                        } else if (user.getReal_verify_status() == 3) {
                            LoginUserService.getInstance().setAutoLogin(true);
                            RouterHelper.jumpMainActivity(LoginActivity.this, 0);
                        }
                    } else {
                        LoginUserService.getInstance().setAutoLogin(true);
                        RouterHelper.jumpMainActivity(LoginActivity.this, 0);
                    }
                    killMyself();
                });
            }

            @Override
            public void loginFailed(String module, int errCode, String errMsg) {
                Timber.e("IM login failed " + errCode + " msg: " + errMsg);
                runOnUiThread(() -> {
                    hideLoading();
                    showMessage(getStringById(R.string.login_failed));
                });
            }
        });
    }

    @Override
    public void messageNeedSM() {

    }

    @Override
    public void timeStatus(int time) {

    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wxUtils != null) {
            wxUtils.destroy();
        }
        wxUtils = null;
    }
}
