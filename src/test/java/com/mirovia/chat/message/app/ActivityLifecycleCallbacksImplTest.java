/*
 * Logs a user in through Session, starts MainActivity and counts the backend's foreground reports
 * for today: one after the first show, a second after the screen goes through pause and stop, then
 * restart, start and resume, with its window made visible again. The main looper is then advanced
 * four seconds so the home tab's timed updates run, and the tab must still be shown. The @After
 * logout keeps the logged-in user from carrying into other tests.
 */
package com.mirovia.chat.message.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mirovia.chat.R;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The app reports each return to the foreground to the backend, and its home tab runs on. */
@RunWith(HostRunner.class)
public class ActivityLifecycleCallbacksImplTest {

    @Test
    public void eachReturnToTheForegroundIsReported() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800000014", "Olga", 2);

        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // The first show must give exactly one report, so the count below separates the return
        // from the start.
        assertTrue(Screens.waitFor(() -> server.foregroundsToday(userId) == 1, 10000));

        // The user leaves the app (home button) and comes back.
        screen.pause().stop();
        // The lifecycle calls follow the order Android uses when an app is left and reopened.
        screen.restart().start().resume();
        // the window manager shows the app's window again
        screen.get().getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);

        // Exactly two reports: the return is reported once, not once per lifecycle call.
        assertTrue(Screens.waitFor(() -> server.foregroundsToday(userId) == 2, 10000));
        // the home tab's bulletin flips again every 3 s, with or without entries
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The home tab's label is still found after the looper ran four seconds of timed work.
        assertNotNull(Screens.findText(screen.get().getString(R.string.nv_index)));
    }

    /** Logs the user out again: the login service outlives the test in this class loader. */
    @After
    public void logOut() {
        Session.logOut();
    }
}
