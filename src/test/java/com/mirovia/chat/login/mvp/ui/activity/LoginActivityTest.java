/*
 * Checks the three ways out of the logged-out LoginActivity. Phone login does nothing until the
 * agreement box is ticked, and then starts MobileLoginActivity. One-tap login takes the phone's
 * number from a system property and opens MainActivity for an existing user. WeChat login waits
 * until the test delivers WeChat's answer to WXEntryActivity with a code from the backend, and for
 * a new open id it leads to CompleteInfoActivity.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;

import com.mirovia.chat.R;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.pay.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The logged-out entry screen leads on to phone login once the agreement is ticked, or logs in with the carrier's
 * one-tap login or with WeChat.
 */
@RunWith(HostRunner.class)
public class LoginActivityTest {

    @Test
    public void phoneLoginNeedsTheAgreementThenOpensMobileLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(R.id.btnPhoneLogin).performClick();
        // A full second passes before checking, so a start that came late would still be caught by
        // the null check.
        Screens.waitFor(() -> false, 1000);
        assertNull(shadowOf(app).getNextStartedActivity());

        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        login.findViewById(R.id.btnPhoneLogin).performClick();

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals(MobileLoginActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void oneTapLoginWithThePhonesNumberOpensMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String phone = "13800003601";
        HostRunner.server().createUser(phone, "Una", 1);
        // The carrier's network knows the phone's number.
        System.setProperty("chat.onelogin_number", phone);
        try {
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
            login.findViewById(R.id.btnOneLogin).performClick();

            Intent[] next = new Intent[1];
            assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
            assertEquals("com.mirovia.chat.mvp.ui.activity.MainActivity", next[0].getComponent().getClassName());
        } finally {
            System.clearProperty("chat.onelogin_number");
        }
    }

    @Test
    public void weChatLoginWithTheCodeWeChatGrantsOpensANewAccountsProfileForm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        login.findViewById(R.id.tvWeChatLogin).performClick();
        // WeChat is not there to answer: nothing logs in until the user grants access in WeChat.
        Screens.waitFor(() -> false, 500);
        assertNull(shadowOf(app).getNextStartedActivity());

        // WeChat answers the app's entry activity with the granted code and the state the app sent.
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = BaseResp.ErrCode.ERR_OK;
        // The backend issues the code for this open id, so the app's login with it resolves to
        // that id on the backend.
        granted.code = HostRunner.server().wechatGrant("wx-open-id-1");
        granted.state = "yiqi_wechat_login";
        // The entry activity is only created, not resumed, and onResp is called on it directly in
        // WeChat's place.
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(granted);

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        // This open id had no account yet, so the flow goes to the profile form instead of
        // MainActivity.
        assertEquals(CompleteInfoActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
