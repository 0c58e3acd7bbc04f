/*
 * Launches SplashActivity in three situations and checks where it goes by the next started
 * activity. On a first start it shows the agreement, and agreeing leads to the login screen. A
 * logged-in launch from an offline push opens the chat with the sender, and a logged-in launch
 * with a saved banner counts down to MainActivity. DeviceService's first-start flag decides
 * whether the agreement comes first, so the later tests clear it.
 */
package com.mirovia.chat.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mirovia.chat.R;
import com.mirovia.chat.commonsdk.model.DeviceService;
import com.mirovia.chat.expose.model.IMConfigBean;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.mvp.ui.activity.ChatC2CActivity;
import com.mirovia.server.BackendServer;

import org.junit.After;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app's launch, from the launcher screen; a launch from a tapped offline push. */
@RunWith(HostRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartShowsTheAgreementAndAgreeingMovesOnToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No user is logged in and the first-start flag is left as it is, so the agreement dialog
        // is shown.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertNotNull(Screens.findText(app.getString(R.string.agreement_and_secret)));
        TextView agree = Screens.findText(app.getString(R.string.agree));
        assertNotNull(agree);
        assertTrue(DeviceService.isFirstStart(splash));

        agree.performClick();

        // Agreeing clears the first-start flag at once: it is checked straight after the click,
        // with no wait.
        assertFalse(DeviceService.isFirstStart(splash));
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals("com.mirovia.chat.login.mvp.ui.activity.LoginActivity", next[0].getComponent().getClassName());
    }

    @Test
    public void offlinePushOfAChatOpensThatChatForALoggedInUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800000015", "Nora", 2);
        String senderId = server.createUser("13800000016", "Sam", 1);
        Session.logIn(userId);
        // Clearing the first-start flag skips the agreement, which would otherwise come before any
        // routing.
        DeviceService.setIsFirstStart(app, false);
        // The push SDK starts the launcher with the IM's payload in the "ext" extra.
        Intent push = new Intent(app, SplashActivity.class).putExtra("ext",
                "{\"entity\":{\"version\":1,\"action\":1,\"chatType\":1,\"sender\":\"" + senderId
                        + "\",\"nickname\":\"Sam\",\"content\":\"Hi\"}}");

        // The payload's entity names the sender: the sender's id becomes the chat's user_id extra
        // and the nickname "Sam" becomes its name extra; the splash then finishes.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals(ChatC2CActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(senderId, next[0].getStringExtra("user_id"));
        assertEquals("Sam", next[0].getStringExtra("name"));
        assertTrue(splash.isFinishing());
    }

    /** A logged-in user's launch shows the configured splash banner, counts it down and moves on to the main screen. */
    @Test
    public void splashBannerCountsDownAndMovesOnToTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        // Session.logIn here takes the id of a user just made on the server.
        Session.logIn(server.createUser("13800000021", "Nora", 2));
        DeviceService.setIsFirstStart(app, false);
        // As the app stores it from its config (activityPage): a banner shown for one second.
        CommonConfigService.saveSplashBanner(app, new Gson().fromJson("{\"activityImg\":\"" + server.baseUrl()
                + "/files/splash.png\",\"time\":1}", IMConfigBean.SplashBanner.class));

        // The banner's time of 1 is one second of countdown, well within the 10 second wait below;
        // tvIgnore is the banner's view shown while it counts.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(splash.findViewById(R.id.tvIgnore).isShown());

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // The splash finishes once it hands over to the main screen, so Back does not return to
        // it.
        assertTrue(splash.isFinishing());
    }

    /** Logs the user out again: the login service outlives the test in this class loader. */
    @After
    public void logOut() {
        Session.logOut();
    }
}
