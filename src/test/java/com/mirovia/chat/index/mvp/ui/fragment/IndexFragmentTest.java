/*
 * Drives MainActivity under Robolectric against the BackendServer from HostRunner, with one
 * logged-in Session at a time, to check the gift bulletin, invite popup, mission bar and video
 * match dialog of the home screen. Each test seeds the server first and only then logs in and
 * builds the activity, so the screens find that state when they load. Every Screens.waitFor is
 * wrapped in assertTrue, so a condition not met within the given milliseconds fails the test. The
 * fixed w360dp-h780dp screen and native graphics give the views real measured sizes for the layout
 * checks, and the @After hook logs out so no session leaks into the next test.
 */
package com.mirovia.chat.index.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mirovia.chat.R;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.chat.mvp.ui.activity.SignActivity;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.simple.eventbus.EventBus;

/**
 * The home screen's gift bulletin tells of the latest gift given, and a floating mission published for the user
 * shows there with a button that opens the task;
 * the invite popup offers an invited user golds back on a first recharge; the video match offer one user puts off
 * for the day still shows to another.
 */
@RunWith(HostRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndexFragmentTest {

    @Test
    public void giftJustGivenShowsOnTheHomeBulletin() throws Exception {
        BackendServer server = HostRunner.server();
        String giver = server.createUser("13800010401", "Pete", 1);
        String taker = server.createUser("13800010402", "Rita", 2);
        // A balance of 100 that drops to 90 after one gift of id 1 shows the send went through at
        // a cost of 10 before the bulletin is looked at.
        server.setBalance(giver, 100);
        Backend.post(giver, "/gift/send", "{\"toUserId\":\"" + taker + "\",\"giftId\":\"1\"}");
        assertEquals(90, server.balance(giver));

        // Sven took no part in the gift, so the bulletin is checked as any other user sees it.
        Session.logIn(server.createUser("13800010403", "Sven", 1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Any one shown text must hold both nicknames and the gift as Rose*1, which is a count of
        // 1 for the single send.
        assertTrue(Screens.waitFor(() -> Screens.texts().stream()
                .anyMatch(t -> t.contains("Pete") && t.contains("Rita") && t.contains("Rose*1")), 10000));
        Screens.show(main, "target/bulletin.png");
        // The headline is one row of the bulletin: the giver's avatar at its size and the tag inside the row.
        View row = (View) Screens.findShown(R.id.tv_tag).getParent();
        // The avatar must be at least 20 dp tall, turned into pixels with the display density, so
        // an avatar squeezed to nothing fails.
        assertTrue(row.findViewById(R.id.iv_head).getHeight() >= 20 * main.getResources().getDisplayMetrics().density);
        // The tag's bottom is measured in the row's coordinates, so staying within the row's
        // height means it is not cut off below the row.
        assertTrue(Screens.findShown(R.id.tv_tag).getBottom() <= row.getHeight());
    }

    @Test
    public void invitedUserIsOfferedGoldsBackOnAFirstRecharge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String inviter = server.createUser("13800010411", "Uma", 2);
        String invited = server.createUser("13800010412", "Vito", 1);
        // The invite code bound is Uma's user id, which makes Vito her invited user before he logs
        // in.
        Backend.post(invited, "/user/binding-invite-code", "{\"inviteCode\":\"" + inviter + "\"}");
        Session.logIn(invited);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        View offer = main.findViewById(R.id.relativeInvite);
        assertTrue(Screens.waitFor(offer::isShown, 10000));
        // Only checks that 60 appears somewhere in the gold text, not its exact wording.
        assertTrue(((TextView) main.findViewById(R.id.tvGold)).getText().toString().contains("60"));
        // Cleared so the started activity read below can only come from the click on the offer.
        shadowOf(app).clearNextStartedActivities();
        offer.performClick();

        // A one-slot array lets the lambda hand out the intent it found, because a local captured
        // by a lambda must be effectively final.
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals("index_pop", next[0].getStringExtra("pageFrom"));
    }

    @Test
    public void publishedMissionShowsOnHomeAndItsButtonOpensTheTask() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String me = server.createUser("13800010421", "Wes", 1);
        // The content carries HTML bold tags, while the test looks for the plain sentence, so the
        // mission bar has to render the markup rather than show the tags.
        server.publishMission(me, "Daily task", "Sign in today for <b>10</b> golds", "Go sign in", "pageSignIn");
        Session.logIn(me);
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(Screens.waitFor(() -> Screens.findText("Sign in today for 10 golds") != null, 10000));
        shadowOf(app).clearNextStartedActivities();
        Screens.findText("Go sign in").performClick();

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        // The mission's pageSignIn target must lead to SignActivity.
        assertEquals(SignActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void videoMatchOfferPutOffForTodayByOneUserStillShowsToTheNext() throws Exception {
        BackendServer server = HostRunner.server();
        String goddess = server.createUser("13800010431", "Yana", 2);
        Backend.post(goddess, "/user/set-video", "{\"type\":2,\"url\":\"https://video.example.com/yana.mp4\"}");
        Session.logIn(server.createUser("13800010432", "Abe", 1));
        Robolectric.buildActivity(MainActivity.class).setup();
        // Posting on the event_show_match_diaLog tag is what asks the main screen to show the
        // video match dialog.
        EventBus.getDefault().post("content", "event_show_match_diaLog");
        assertTrue(Screens.waitFor(() -> Screens.findShown(R.id.iv_video_close) != null, 10000));
        // ll_no_hint is tapped before closing, putting the offer off for today for Abe.
        Screens.findShown(R.id.ll_no_hint).performClick();
        Screens.findShown(R.id.iv_video_close).performClick();
        assertTrue(Screens.waitFor(() -> Screens.findShown(R.id.iv_video_close) == null, 10000));
        // Logged out inside the test so that Ben's session starts fresh; the @After hook then logs
        // Ben out.
        Session.logOut();

        Session.logIn(server.createUser("13800010433", "Ben", 1));
        Robolectric.buildActivity(MainActivity.class).setup();
        EventBus.getDefault().post("content", "event_show_match_diaLog");
        // The dialog showing again for Ben proves that the put-off belongs to the one user only.
        assertTrue(Screens.waitFor(() -> Screens.findShown(R.id.iv_video_close) != null, 10000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
