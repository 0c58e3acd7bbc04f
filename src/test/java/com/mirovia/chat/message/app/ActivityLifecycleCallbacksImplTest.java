package com.mirovia.chat.message.app;

import static org.junit.Assert.assertTrue;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.mvp.ui.activity.SignActivity;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** A14: the app reports each return to the foreground to the backend. */
@RunWith(HostRunner.class)
public class ActivityLifecycleCallbacksImplTest {

    @Test
    public void eachReturnToTheForegroundIsReported() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800000014", "Olga", 2);

        ActivityController<SignActivity> screen = Robolectric.buildActivity(SignActivity.class).setup();
        assertTrue(Screens.waitFor(() -> server.foregroundsToday(userId) == 1, 10000));

        // The user leaves the app (home button) and comes back.
        screen.pause().stop();
        screen.restart().start().resume();

        assertTrue(Screens.waitFor(() -> server.foregroundsToday(userId) == 2, 10000));
    }

    /** Logs the user out again: the login service outlives the test in this class loader. */
    @After
    public void logOut() {
        Session.logOut();
    }
}
