/*
 * Checks the set-password step after registration: with a user logged in through Session, the
 * screen is opened with explicit extras, a password is submitted, and the test waits for
 * MainActivity to start and for the server to hold the MD5 of that password. The start of
 * MainActivity is taken from Robolectric's queue of started activities, since nothing is really
 * launched. The @After logout keeps this user from carrying into later tests.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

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
import org.robolectric.RuntimeEnvironment;

/** A newly registered user sets a password and goes on to the main screen. */
@RunWith(HostRunner.class)
public class SetPasswordActivityTest {

    @Test
    public void passwordIsStoredAndTheUserMovesOnToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String phone = "13800008001";
        String userId = Session.logIn(phone, "Iris", 1);
        // The screen is started with both its extras, is_real and phone, set explicitly.
        Intent intent = new Intent(app, SetPasswordActivity.class).putExtra("is_real", true).putExtra("phone", phone);
        SetPasswordActivity screen = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();

        ((EditText) screen.findViewById(R.id.etPassword)).setText("pass2024");
        // btnLogin is this screen's submit button.
        screen.findViewById(R.id.btnLogin).performClick();

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals("com.mirovia.chat.mvp.ui.activity.MainActivity", next[0].getComponent().getClassName());
        // The password counts as stored only when the server holds the same MD5 digest the app
        // computes.
        assertTrue(server.passwordIs(userId, ArmsUtils.encodeToMD5("pass2024")));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
