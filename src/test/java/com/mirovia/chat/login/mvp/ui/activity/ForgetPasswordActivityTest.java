/*
 * Runs the password reset from start to end for an existing account. An SMS code is requested from
 * the screen and read back from the backend, a new password is typed and the agreement ticked, and
 * then the form is submitted. Success means MainActivity was started and the backend saw a login
 * call.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.mirovia.chat.R;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A user who forgot the password sets a new one with an SMS code and is logged in. */
@RunWith(HostRunner.class)
public class ForgetPasswordActivityTest {

    @Test
    public void newPasswordBySmsCodeLogsInToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String phone = "13800006001";
        server.createUser(phone, "Lena", 1);
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();

        ((EditText) screen.findViewById(R.id.etPhone)).setText(phone);
        screen.findViewById(R.id.codeTextView).performClick();
        String[] code = new String[1];
        // The code is polled because the code button's request may not have reached the backend
        // yet when the click returns.
        assertTrue(Screens.waitFor(() -> (code[0] = server.lastSmsCode(phone)) != null, 10000));
        ((EditText) screen.findViewById(R.id.etCode)).setText(code[0]);
        ((EditText) screen.findViewById(R.id.etPassword)).setText("newpass88");
        ((CheckBox) screen.findViewById(R.id.cbAgree)).setChecked(true);
        // The code, the new password and the ticked agreement must all be set before this click,
        // which submits them together.
        screen.findViewById(R.id.btnLogin).performClick();

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals("com.mirovia.chat.mvp.ui.activity.MainActivity", next[0].getComponent().getClassName());
        // Shows the reset ended in a real login call rather than only opening MainActivity.
        assertTrue(server.calls().contains("/user/login"));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
