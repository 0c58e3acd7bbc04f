/*
 * Tests the video-call path from a goddess's video show. The backend gets a goddess with a video
 * set and a logged-in caller with a balance, and camera and microphone are granted before the live
 * engine starts. The screen opens with the extras the router would give, and the test waits for
 * her name to appear. It then taps the call button in the first row of the list. It checks three
 * things: the backend records a video call to her, the live kit is in the room named by the call
 * screen, and the show is closing. The @After method ends the session and the room so later tests
 * start without them.
 */
package com.mirovia.live.mvp.ui.activity.c2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.mirovia.live.LiveFixture;
import com.mirovia.live.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A user browses a goddess's video show and places a video call to her, which the backend records; the call
 * screen then waits for her in the call's room.
 */
@RunWith(HostRunner.class)
public class VideoShowActivityTest {

    @Test
    public void callingFromTheVideoShowPlacesAVideoCall() throws Exception {
        // The returned id is used both as the "user_id" extra and as the text looked for in the
        // caller's call records.
        String goddess = HostRunner.server().createUser("13800002101", "Lena", 2);
        Backend.post(goddess, "/user/set-video", "{\"type\":2,\"url\":\"https://cdn.example.com/v/lena.mp4\"}");
        String me = Session.logIn("13800002102", "Sam", 1);
        // The balance is set on the server for the logged-in caller's id before the screen opens;
        // the show's "price" extra below is "50".
        HostRunner.server().setBalance(me, 500);
        // Both permissions are granted through Robolectric's shadow of the application, so no
        // permission dialog is needed during the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MessageFixture.startLiveEngine();

        // The extras RouterHelper.jumpVideoShowActivity gives /live/video_show for a goddess card.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoShowActivity.class)
                .putExtra("user_id", goddess).putExtra("nickname", "Lena").putExtra("showCover", "")
                .putExtra("age", "26").putExtra("city", "").putExtra("videoShow", "https://cdn.example.com/v/lena.mp4")
                .putExtra("price", "50").putExtra("online", true).putExtra("labelText", "").putExtra("pageFrom", "Dating");
        VideoShowActivity show = Robolectric.buildActivity(VideoShowActivity.class, intent).setup().get();
        // The name appears only after the screen has shown the goddess's data, so the list below
        // has been filled and laid out before it is used.
        assertTrue(Screens.waitFor(() -> Screens.findText("Lena") != null, 10000));

        RecyclerView list = show.findViewById(R.id.recyclerView);
        // The first child of the list is the first row now laid out; its call button starts the
        // call.
        list.getChildAt(0).findViewById(R.id.btnCall).performClick();

        // Both strings must be in the records: the call kind alone could match a call to someone
        // else, and her id alone could match another kind of call. The records are read again on
        // every poll.
        assertTrue(Screens.waitFor(() -> LiveFixture.callRecords(me).contains("Video call") && LiveFixture.callRecords(me).contains(goddess), 10000));
        // The caller waits in the call's room on the call screen, which replaces the show.
        CallRoomInfo call = (CallRoomInfo) MessageFixture.openCallScreen().getIntent().getSerializableExtra("object");
        // The room id in the call screen's "object" extra must equal the room the live kit has
        // joined, so the caller is in that call's room and not in some other one.
        assertEquals(call.getRoomId(), LiveRoomManageKit.getInstance().getRoomId());
        // The show finishes when the call screen opens, so going back does not return to it.
        assertTrue(show.isFinishing());
    }

    /**
     * This runs even when the test fails, so the session and the joined room never carry over into
     * the next test.
     */
    @After
    public void logOut() {
        Session.logOut();
        LiveRoomManageKit.getInstance().logoutRoom(); // the call ends with the test
    }
}
