package com.mirovia.live.mvp.ui.activity.c2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.live.LiveFixture;
import com.mirovia.live.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A goddess waits for calls on the video match screen and answers the match a man's app makes; a man who
 * starts matching is paired with the waiting goddess, and his call screen puts them on the call once she comes in.
 */
@RunWith(HostRunner.class)
public class VideoMatchActivityTest {

    @Test
    public void matchingPairsTheUserWithTheWaitingGoddess() throws Exception {
        String goddess = HostRunner.server().createUser("13800002201", "Lena", 2);
        // Her match screen's timer polls /spring/video/videoMatch while she waits.
        Backend.post(goddess, "/spring/video/videoMatch", "{\"callType\":\"video\",\"callMode\":\"c2c_match\",\"scenes\":\"HomeBanner\"}");
        String me = Session.logIn("13800002202", "Sam", 1);
        HostRunner.server().setBalance(me, 100);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MessageFixture.startLiveEngine();

        startMatching();

        assertTrue(Screens.waitFor(() -> LiveFixture.callRecords(me).contains("Video match") && LiveFixture.callRecords(me).contains(goddess), 10000));
        // The match's call screen waits in the room until she comes in with her stream.
        assertTrue(MessageFixture.otherSideComesIn(MessageFixture.openCallScreen(), goddess, "Lena"));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void goddessWaitsForACallAndAnswersTheMatch() throws Exception {
        String man = HostRunner.server().createUser("13800002203", "Sam", 1);
        HostRunner.server().setBalance(man, 100);
        String me = Session.logIn("13800002204", "Lena", 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MessageFixture.startLiveEngine();
        MessageFixture.imLogIn(me);

        startMatching();
        // A man's match poll pairs him with her, who waits; her app gets the call over IM.
        assertTrue(Screens.waitFor(() -> matched(man), 10000));

        C2CCallRoomActivity screen = MessageFixture.openCallScreen();
        Screens.tap(screen.findViewById(R.id.layoutAnswer));
        assertTrue(MessageFixture.otherSideComesIn(screen, man, "Sam"));
    }

    @Test
    public void manWithoutGoldsForAVideoCallIsOfferedARechargeInsteadOfAMatch() throws Exception {
        Session.logIn(GroupFixture.user("Ned", 1));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        VideoMatchActivity screen = Robolectric.buildActivity(VideoMatchActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoMatchActivity.class).putExtra("action", 0).putExtra("pageFrom", "HomeBanner")).setup().get();

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        assertEquals("/user/fast_pay", next[0].getStringExtra("dialogPath"));
        assertTrue(screen.isFinishing());
    }

    /** Opens the match screen with the extras RouterHelper.jumpVideoMatchActivity gives /live/video_match and starts. */
    private static void startMatching() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoMatchActivity.class)
                .putExtra("action", 0).putExtra("pageFrom", "HomeBanner");
        Robolectric.buildActivity(VideoMatchActivity.class, intent).setup();
        View[] start = new View[1];
        assertTrue(Screens.waitFor(() -> (start[0] = Screens.findShownOnTop(R.id.btnMatch)) != null, 10000));
        start[0].performClick();
    }

    private static boolean matched(String man) {
        try {
            return Backend.postJson(man, "/spring/video/videoMatch", "{\"callType\":\"video\",\"callMode\":\"c2c_match\"}")
                    .get("data").isJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void logOut() {
        Session.logOut();
        LiveRoomManageKit.getInstance().logoutRoom(); // the call ends with the test
    }
}
