/*
 * Checks a password change from the settings: Session.logIn makes a logged-in user whose phone the
 * screen shows, a code is requested and read back from the server, a new password is typed and
 * submitted, and the server must then hold the MD5 of that password. The screen has to finish
 * before the stored password is checked. The @After logout keeps this user from carrying into
 * later tests.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.R;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A logged-in user changes the password from the settings with an SMS code sent to the account's phone. */
@RunWith(HostRunner.class)
public class SetNewPasswordActivityTest {

    @Test
    public void newPasswordWithTheSmsCodeReplacesTheOldOne() throws Exception {
        BackendServer server = HostRunner.server();
        String phone = "13800008002";
        String userId = Session.logIn(phone, "Omar", 1);
        SetNewPasswordActivity screen = Robolectric.buildActivity(SetNewPasswordActivity.class).setup().get();
        // The account field is filled from the logged-in session alone; no extras are passed to
        // the screen.
        assertEquals(phone, ((TextView) screen.findViewById(R.id.tvAccount)).getText().toString());

        // The code goes to the session's phone, which is why the wait below reads the last code
        // for that same number.
        screen.findViewById(R.id.codeTextView).performClick();
        String[] code = new String[1];
        assertTrue(Screens.waitFor(() -> (code[0] = server.lastSmsCode(phone)) != null, 10000));
        ((EditText) screen.findViewById(R.id.etCode)).setText(code[0]);
        ((EditText) screen.findViewById(R.id.etPassword)).setText("changed77");
        // bt_go_recharge is the submit button on this screen.
        screen.findViewById(R.id.bt_go_recharge).performClick();

        assertTrue(Screens.waitFor(screen::isFinishing, 10000));
        // The server keeps the MD5 digest, so the expected value is built with the same
        // ArmsUtils.encodeToMD5.
        assertTrue(server.passwordIs(userId, ArmsUtils.encodeToMD5("changed77")));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
