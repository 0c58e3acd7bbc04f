/*
 * Checks the two ways the forced-logout dialog gets started and what it shows. In the first test
 * the backend expires the session, a screen makes a call, and the dialog is started with type 1.
 * The test shows the expired text, clicks confirm, and checks the token is cleared and the login
 * screen is started. In the second test a simulated IM kick-off starts the dialog with the offline
 * text. The teardown logs out of the app and the IM in turn and waits until the IM reports no
 * logged-in user.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.mirovia.chat.R;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.mvp.ui.activity.SignActivity;
import com.mirovia.server.BackendServer;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The forced-logout dialog, opened when the backend ends the session (code 2002) or the IM logs the user out. */
@RunWith(HostRunner.class)
public class LogoutDialogActivityTest {

    @Test
    public void expiredSessionOpensTheLogoutDialogAndItsButtonReturnsToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800000013", "Lena", 1);
        // The session ends on the backend (a login elsewhere, a ban): the next call answers 2002.
        server.expireSessions(userId);

        // Setting up this screen triggers a backend call, and that call hits the expired session.
        Robolectric.buildActivity(SignActivity.class).setup();

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(LogoutDialogActivity.class.getName()), 10000));
        // The default of -1 makes a missing type extra fail, instead of matching a valid type.
        assertEquals(1, next[0].getIntExtra("type", -1));

        LogoutDialogActivity dialog = Robolectric.buildActivity(LogoutDialogActivity.class, next[0]).setup().get();
        assertNotNull(Screens.findText(app.getString(R.string.login_out_expired)));
        TextView confirm = Screens.findText(app.getString(R.string.login_out_confirm));
        confirm.performClick();

        assertTrue(dialog.isFinishing());
        // After confirm the stored token is empty, and the next started activity is the login
        // screen, named by its full class name.
        assertTrue(TextUtils.isEmpty(LoginUserService.getInstance().getToken()));
        assertEquals("com.mirovia.chat.login.mvp.ui.activity.LoginActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoginOnAnotherDeviceOpensTheDialogSayingSo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800000020", "Ria", 2);
        Robolectric.buildActivity(SignActivity.class).setup();
        // The kick-off is only simulated after the IM reports this user as logged in; without a
        // live IM login, the dialog would not be started.
        assertTrue(Screens.waitFor(() -> userId.equals(V2TIMManager.getInstance().getLoginUser()), 10000));

        V2TIMManager.simulateKickedOffline();

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(LogoutDialogActivity.class.getName()), 10000));
        Robolectric.buildActivity(LogoutDialogActivity.class, next[0]).setup();
        assertNotNull(Screens.findText(app.getString(R.string.login_out_force_offline)));
    }

    /** Logs the user out again, of the app and of the IM: both outlive the test in this class loader. */
    @After
    public void logOut() throws Exception {
        Session.logOut();
        V2TIMManager.getInstance().logout(null);
        // Waiting until the IM's login user is null keeps a lingering login from satisfying the
        // next test's login check; the result of the wait is not asserted.
        Screens.waitFor(() -> V2TIMManager.getInstance().getLoginUser() == null, 10000);
    }
}
