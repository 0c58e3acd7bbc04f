/*
 * Checks that tapping the English option stores "en" under the "language" preference key and
 * starts the main screen. The user is created on the backend first and then logged in by id, and
 * the @After hook logs out again so later tests start with no user.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mirovia.chat.expose.service.SPHelper;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.R;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Choosing English keeps the language and reopens the main screen, which reads it. */
@RunWith(HostRunner.class)
public class LanguageActivityTest {

    @Test
    public void chosenLanguageIsKeptAndMainReopens() throws Exception {
        BackendServer server = HostRunner.server();
        Session.logIn(server.createUser("13800001661", "Polyglot", 1));

        LanguageActivity screen = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        screen.findViewById(R.id.option_english).performClick();
        // An ignored pause of about 200 ms so the click's work settles before the preference and
        // the next started intent are read.
        Screens.waitFor(() -> false, 200);

        assertEquals("en", SPHelper.getStringSF(screen, "language"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        // The main screen is matched by its class name as a string, not by a class literal.
        assertEquals("com.mirovia.chat.mvp.ui.activity.MainActivity", next.getComponent().getClassName());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
