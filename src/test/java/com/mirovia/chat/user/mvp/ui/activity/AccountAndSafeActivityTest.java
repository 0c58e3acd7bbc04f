/*
 * Checks the account and security screen. Its phone-verify and password rows start the
 * phone-binding and new-password screens. Its cancellation row opens a web page whose button
 * cancels the account, sends the user to login and clears the stored token. Started intents are
 * read from the application's queue through next, which pauses briefly first. WebPage helpers open
 * the started web activity, tap a page button by its text and read the page's HTML.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.host.WebPage;
import com.mirovia.chat.login.mvp.ui.activity.LoginActivity;
import com.mirovia.chat.login.mvp.ui.activity.MobileBindActivity;
import com.mirovia.chat.login.mvp.ui.activity.SetNewPasswordActivity;
import com.mirovia.chat.mvp.ui.activity.WebActivity;
import com.mirovia.chat.user.R;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Account and security leads an unverified user to binding the phone and to setting a new password, and to the
 * cancellation page, which cancels the account and logs out.
 */
@RunWith(HostRunner.class)
public class AccountAndSafeActivityTest {

    @Test
    public void opensPhoneBindingAndPasswordChange() throws Exception {
        BackendServer server = HostRunner.server();
        Session.logIn(server.createUser("13800001691", "Careful", 1));

        AccountAndSafeActivity screen = Robolectric.buildActivity(AccountAndSafeActivity.class).setup().get();
        screen.findViewById(R.id.ov_mobile_verify).performClick();
        // Each click is checked straight after it, so the next queued intent is the one that click
        // started.
        assertEquals(MobileBindActivity.class.getName(), next().getComponent().getClassName());
        screen.findViewById(R.id.ov_modify_password).performClick();
        assertEquals(SetNewPasswordActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void cancellationPageCancelsTheAccountAndLogsOut() throws Exception {
        Session.logIn("13800001692", "Leaving", 2);

        AccountAndSafeActivity screen = Robolectric.buildActivity(AccountAndSafeActivity.class).setup().get();
        screen.findViewById(R.id.ov_cancellation).performClick();
        WebView page = WebPage.open(WebPage.started(WebActivity.class));
        WebPage.tap(page, "Cancel my account");

        WebPage.started(LoginActivity.class);
        // An empty token shows the session was cleared on the device, not only at the backend.
        assertTrue(TextUtils.isEmpty(LoginUserService.getInstance().getToken()));
        assertTrue(WebPage.html(page).contains("This account is being cancelled."));
    }

    @After
    public void logOut() {
        Session.logOut();
    }

    private static Intent next() throws Exception {
        // The condition never holds, so this simply waits 200 ms, giving the click time to start
        // its activity before the queue is read.
        Screens.waitFor(() -> false, 200);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails here when no activity was started, rather than with a null pointer later on.
        assertNotNull(intent);
        return intent;
    }
}
