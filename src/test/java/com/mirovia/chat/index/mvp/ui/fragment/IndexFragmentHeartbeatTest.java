/*
 * RxJava's computation scheduler is replaced by a TestScheduler before the activity is built, so
 * the heartbeat's timer only moves when the test moves the clock. After each move the test counts
 * the heartbeat calls in the backend's call log. tearDown resets the Rx plugins, so later tests
 * get real schedulers again.
 */
package com.mirovia.chat.index.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * While the home screen is shown the app tells the backend every 30 seconds that the user is online
 * (a class of its own: it counts every heartbeat the backend gets).
 */
@RunWith(HostRunner.class)
public class IndexFragmentHeartbeatTest {

    @Test
    public void homeScreenSendsAHeartbeatEveryThirtySeconds() throws Exception {
        BackendServer server = HostRunner.server();
        // The heartbeat's timer runs on a clock the test moves on.
        TestScheduler clock = new TestScheduler();
        // The handler is set before setup, so the timer made while the home screen starts runs on
        // the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Session.logIn(server.createUser("13800010601", "Walt", 1));
        Robolectric.buildActivity(MainActivity.class).setup();

        // Runs the actions due at time 0, which must give the first beat.
        clock.triggerActions();
        assertTrue(Screens.waitFor(() -> beats(server) == 1, 10000));
        // At 29 seconds no second beat is due; the half-second pause gives a wrong beat time to
        // arrive before the count is checked.
        clock.advanceTimeBy(29, TimeUnit.SECONDS);
        Screens.waitFor(() -> false, 500);
        assertEquals(1, beats(server));
        // The 30th second brings the second beat, and 30 more seconds, 60 in all, the third.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(Screens.waitFor(() -> beats(server) == 2, 10000));
        clock.advanceTimeBy(30, TimeUnit.SECONDS);
        assertTrue(Screens.waitFor(() -> beats(server) == 3, 10000));
    }

    private static long beats(BackendServer server) {
        // Counts the exact matches of the heartbeat path among all recorded calls.
        return server.calls().stream().filter("/spring/heartbeat/v3"::equals).count();
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        Session.logOut();
    }
}
