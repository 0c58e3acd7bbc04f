/*
 * Runs a full voice match call with two live room engines. One is the app's own, reached through
 * LiveRoomManageKit; the other is a separate ZegoLiveRoom acting as the partner's app. Each test
 * sets up the match through the backend, reads the room id from the type 1467 IM invite, enters
 * the partner into that room and publishes his stream. It then checks that streams named
 * room_userId are published and played. The partner field holds the second engine, so teardown can
 * log it out before the app's engine, IM and session. started, clickInWindows and playing poll
 * started activities, popup windows and the play list.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovia.chat.expose.router.ProviderHelper;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.message.R;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.base.entity.RoomStreamInfo;
import com.mirovia.server.BackendServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The voice-match call. The match's room comes over IM (type 1466, as the server pushes it); both
 * users enter that Zego room, each publishes a stream and plays the other's, the call room opens once the partner
 * is heard, and hanging up leaves the room; the partner leaving ends the match (IM 1124 and 1126, from Zego's room
 * callbacks to the server). The partner's app is an engine of its own in the test.
 */
@RunWith(HostRunner.class)
public class VoiceMatchCallTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final BackendServer server = HostRunner.server();
    /**
     * Set by partnerEnters; it stays null in a test that never enters the partner, which teardown
     * checks for.
     */
    private ZegoLiveRoom partner;

    /** She starts matching from the message tab, enters the room first and hangs up in the call room. */
    @Test
    public void aMatchFromTheMessageTabPutsBothInOneRoomUntilSheHangsUp() throws Exception {
        String leo = server.createUser("13800002211", "Leo", 1);
        Backend.post(leo, "/spring/voicematch/call", "{}"); // no woman waits yet: he waits
        String me = server.createUser("13800002212", "Nia", 2);
        server.setRealVerify(me, 3);
        Session.logIn(me);
        MessageFixture.imLogIn(me);
        MessageFixture.bindDownloadService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The message tab fragment is obtained by its router path and added to the main activity's
        // content, so its toolbar view exists to be tapped.
        Fragment messages = (Fragment) ARouter.getInstance().build("/message/main").navigation(main);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, messages).commitNow();

        // A tap before the live engine is loaded starts it (its library is downloaded); one after opens matching.
        View voiceMatch = messages.getView().findViewById(R.id.toolbarRightIcon);
        voiceMatch.performClick();
        // Waits for the live engine to finish starting before the second tap, which only then
        // opens matching.
        assertTrue(Screens.waitFor(() -> LiveRoomManageKit.getInstance().isInit(), 10000));
        voiceMatch.performClick();
        Robolectric.buildActivity(VoiceMatchActivity.class, started(VoiceMatchActivity.class)).setup();
        // Taps btn_certification in whichever window shows it, the step before the server invites
        // him.
        clickInWindows(R.id.btn_certification);
        // The server invites him (he was waiting); his app answers, and the server sends both the room.
        assertTrue(Screens.waitFor(() -> server.imSent(leo, 1467) != null, 10000));
        // He was waiting, so the invite goes to him, and its room id is the one both must enter.
        String room = roomOf(server.imSent(leo, 1467));
        Backend.post(leo, "/spring/voicematch/join", "{\"roomId\":\"" + room + "\"}");
        // Her published stream id is the room id, an underscore, then her user id; for room r1 and
        // user 5 that is r1_5.
        assertTrue(Screens.waitFor(() -> (room + "_" + me).equals(LiveRoomManageKit.getInstance().getPublishStreamId()), 10000));
        // His app enters second: it hears her stream and plays it, and publishes his own.
        assertEquals(me, partnerEnters(leo, "Leo", room, room + "_" + leo)[0].userID);
        // The partner engine can play her stream, which shows that she is publishing in the same
        // room.
        assertTrue(partner.startPlayingStream(room + "_" + me, null, ""));
        VoiceMatchSuccessActivity call = Robolectric.buildActivity(VoiceMatchSuccessActivity.class,
                started(VoiceMatchSuccessActivity.class)).setup().get();
        // Her engine must be playing his stream before the call is treated as connected.
        assertTrue(Screens.waitFor(() -> playing(room + "_" + leo), 10000));

        call.findViewById(R.id.iv_stop).performClick();
        // Stopping shows a popup, and its hang-up button is what ends the call.
        clickInWindows(R.id.btn_hang_up);
        assertTrue(Screens.waitFor(call::isFinishing, 10000));
        assertFalse(LiveRoomManageKit.getInstance().isLogin());
        // After the hang-up her engine is out of the room, so the partner can no longer play her
        // stream.
        assertFalse(partner.startPlayingStream(room + "_" + me, null, ""));
    }

    /**
     * He answers her invite and enters the room second, where she already speaks: the call room opens;
     * when she leaves, the match's summary popup opens and says the match has ended.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void answeringAnInviteEntersTheRoomWhereTheCallerWaits() throws Exception {
        String me = Session.logIn("13800002312", "Leo", 1);
        Backend.post(me, "/spring/voicematch/call", "{}"); // he waits for a match
        String nia = server.createUser("13800002311", "Nia", 2);
        server.setRealVerify(nia, 3);
        MessageFixture.bindDownloadService();
        // Any screen of the app is open (IM logs in on its start), and the live engine was started before.
        Robolectric.buildActivity(MessageSettingActivity.class).setup();
        // Starts the live engine as if it had been started earlier; the returned value is not
        // used.
        ProviderHelper.getLiveRoomProvider(app).isLiveRoomInit();
        assertTrue(Screens.waitFor(() -> me.equals(V2TIMManager.getInstance().getLoginUser()) && LiveRoomManageKit.getInstance().isInit(), 10000));
        Backend.post(nia, "/spring/voicematch/call", "{}"); // her match invites him
        // Her call makes the server invite him, and the room id comes from that invite.
        String room = roomOf(server.imSent(me, 1467));
        // Nia enters through the partner engine before he answers, so she is already in the room
        // and publishing.
        partnerEnters(nia, "Nia", room, room + "_" + nia);

        // Grants recording and storage permissions before the answer screen is built, so they are
        // already held when he answers.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        VoiceMatchAnswerActivity answer = Robolectric.buildActivity(VoiceMatchAnswerActivity.class,
                started(VoiceMatchAnswerActivity.class)).setup().get();
        Screens.tap(answer.findViewById(R.id.tv_call_answer));
        // Only confirms that the call room was started; the streams are checked through the live
        // engine instead.
        started(VoiceMatchSuccessActivity.class);
        assertTrue(Screens.waitFor(() -> playing(room + "_" + nia), 10000));
        // He publishes as room_hisId, the same scheme as her stream.
        assertEquals(room + "_" + me, LiveRoomManageKit.getInstance().getPublishStreamId());
        assertTrue(partner.startPlayingStream(room + "_" + me, null, ""));

        // She hangs up; the server hears it from Zego and closes the match, and his summary popup names her.
        partner.logoutRoom();
        // The partner leaving the room must start the summary popup, and the popup carries her
        // nickname.
        Intent summary = started(VoiceMatchPopupActivity.class);
        assertEquals("Nia", summary.getStringExtra("nickname"));
        assertFalse(LiveRoomManageKit.getInstance().isLogin());
        Screens.show(Robolectric.buildActivity(VoiceMatchPopupActivity.class, summary).setup().get(), "target/voice-match-summary.png");
        assertTrue(Screens.onScreen(Screens.findText("The voice match has ended")));
    }

    /** The room id of a voice-match IM message the server sent. */
    private static String roomOf(String message) {
        JsonObject data = JsonParser.parseString(message).getAsJsonObject();
        // custom_data is itself a JSON string, so it is parsed a second time before roomId is
        // read.
        return JsonParser.parseString(data.get("custom_data").getAsString()).getAsJsonObject().get("roomId").getAsString();
    }

    /** The partner's app enters the room and publishes its stream; returns the streams it found there. */
    private ZegoStreamInfo[] partnerEnters(String id, String name, String room, String stream) throws InterruptedException {
        // Each call creates a fresh engine in the field, replacing any earlier partner; only the
        // latest one is logged out in teardown.
        partner = new ZegoLiveRoom();
        partner.initSDK(0, new byte[0], null);
        // setUser is static, and it names the user that the partner engine logs in as.
        ZegoLiveRoom.setUser(id, name);
        ZegoStreamInfo[][] inRoom = {null};
        // Room login reports back through the callback, which stores the streams already in the
        // room; the wait below polls for that.
        partner.loginRoom(room, 1, (code, streams) -> inRoom[0] = streams);
        assertTrue(Screens.waitFor(() -> inRoom[0] != null, 10000));
        // Publishing starts only after login has returned, so the stream is published inside the
        // room.
        partner.startPublishing2(stream, "", 0, "", "", 0);
        return inRoom[0];
    }

    /** The activity the app starts next, once it is of the given screen. */
    private Intent started(Class<?> screen) throws InterruptedException {
        Intent[] next = {null};
        // Each poll takes the next started activity off the queue, so intents for other screens
        // are dropped until the requested one appears or 10000 ms pass.
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(screen.getName()), 10000));
        return next[0];
    }

    private static boolean playing(String streamId) {
        // A stream counts only when it is in the app engine's play list with this id and is marked
        // as playing.
        for (RoomStreamInfo s : LiveRoomManageKit.getInstance().getPlayStreamList()) {
            if (s.getStreamId().equals(streamId) && s.isPlaying()) {
                return true;
            }
        }
        return false;
    }

    /** Clicks the view with the id once it shows in any window (the popups are windows of their own). */
    private static void clickInWindows(int id) throws InterruptedException {
        View[] found = {null};
        assertTrue(Screens.waitFor(() -> (found[0] = Screens.findShown(id)) != null, 10000));
        found[0].performClick();
    }

    @After
    public void leave() {
        // The partner engine leaves first, then the app's engine, IM and session, so no room
        // outlives the test.
        if (partner != null) {
            partner.logoutRoom();
        }
        LiveRoomManageKit.getInstance().logoutRoom();
        V2TIMManager.getInstance().logout(null);
        Session.logOut();
    }
}
