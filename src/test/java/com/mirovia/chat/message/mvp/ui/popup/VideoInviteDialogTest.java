/*
 * Two tests of the video invite over the main screen. In the first, a man with golds, camera and
 * microphone granted, the live engine started and IM logged in fires the findWomanPop route. The
 * invite dialog shows, its accept button is tapped, and the call screen's CallRoomInfo and the
 * live room's id and state are checked. In the second, a woman opens the main screen; the test
 * waits for its find-woman request and checks that no invite was sent or shown. logOut also leaves
 * the live room after each test.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.widget.TextView;

import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.message.R;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A man's quick "find a woman" asks the backend, whose video invite (IM message 3104) pops up over the main
 * screen; accepting places the call to her, and the call screen waits in its room.
 */
@RunWith(HostRunner.class)
public class VideoInviteDialogTest {

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void findAWomanInvitePopsUpAndAcceptingCallsHer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = Session.logIn("13800002302", "Max", 1);
        HostRunner.server().setBalance(me, 500);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MessageFixture.startLiveEngine();
        MessageFixture.imLogIn(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Intents queued by the start-up are cleared, so the next started activity is one opened
        // after this point.
        shadowOf(app).clearNextStartedActivities();

        // A banner (or web page) with the action "findWomanPop".
        RouteUtils.jumpToNativeActivity(main, "findWomanPop", "", "banner");
        // fl_accept showing means the invite dialog is up. The invited woman's name is read from
        // it for the later check.
        assertTrue(Screens.waitFor(() -> Screens.findShown(R.id.fl_accept) != null, 10000));
        String her = ((TextView) Screens.findShown(R.id.tvNameVideo)).getText().toString();
        Screens.show(main, "target/video-invite.png");
        // The accept button carries its word (free or at her price) on it.
        assertTrue(Screens.texts(Screens.findShown(R.id.fl_accept)).contains(((TextView) Screens.findShown(R.id.tv_video_tips)).getText().toString()));
        Screens.tap(Screens.findShown(R.id.fl_accept));

        // The call screen's "object" extra is the CallRoomInfo, and its callee must be the woman
        // named on the invite.
        CallRoomInfo call = (CallRoomInfo) MessageFixture.openCallScreen().getIntent().getSerializableExtra("object");
        assertEquals(her, call.getCallUser().getNickname());
        // The live room joined must have an id starting with "call_" and be in the "waiting"
        // state.
        assertTrue(Screens.waitFor(() -> LiveRoomManageKit.getInstance().getRoomId() != null
                && LiveRoomManageKit.getInstance().getRoomId().startsWith("call_")
                && "waiting".equals(LiveRoomManageKit.getInstance().getCallState()), 10000));
    }

    /** The home screen asks for a video invite whoever is on it; a woman is not invited to call another woman. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void womanOnTheHomeScreenIsNotInvitedToCallAWoman() throws Exception {
        String me = Session.logIn("13800002303", "Ada", 2);
        HostRunner.server().createUser("13800002304", "Mia", 2);
        MessageFixture.imLogIn(me);
        // The request count before the screen opens, so only a find-woman request made after it
        // counts.
        int calls = HostRunner.server().calls().size();
        Robolectric.buildActivity(MainActivity.class).setup();

        // A lastIndexOf at or past the earlier size means the home screen sent the find-woman
        // request itself; up to 20 seconds are allowed.
        assertTrue(Screens.waitFor(() -> HostRunner.server().calls().lastIndexOf("/spring/video/find/woman") >= calls, 20000));
        // A fixed 2-second pause gives any invite time to arrive before checking that no 3104
        // message reached her and no accept button shows.
        Screens.waitFor(() -> false, 2000);
        assertNull(HostRunner.server().imSent(me, 3104));
        assertNull(Screens.findShown(R.id.fl_accept));
    }

    @After
    public void logOut() {
        Session.logOut();
        LiveRoomManageKit.getInstance().logoutRoom(); // the call ends with the test
    }
}
