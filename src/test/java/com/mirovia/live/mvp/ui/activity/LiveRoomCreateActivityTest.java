/*
 * Holds two tests of the room create screen. The first waits for four themes, picks Sing, types a
 * topic, ticks the rule box and taps create. The screen must then finish, find_room must report a
 * room, and join_room on that room must return the typed topic and the sing theme. The second test
 * taps create with nothing filled in and expects the topic tip toast.
 */
package com.mirovia.live.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.live.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** A user creates a voice-party room from the create screen. */
@RunWith(HostRunner.class)
public class LiveRoomCreateActivityTest {

    @Test
    public void topicAndThemeCreateTheRoomOnTheBackend() throws Exception {
        String userId = Session.logIn("13800001201", "Host", 1);
        // The room opened next starts the live engine, whose library download goes through FileDownloader.
        MessageFixture.bindDownloadService();
        LiveRoomCreateActivity screen = Robolectric.buildActivity(LiveRoomCreateActivity.class).setup().get();
        RecyclerView themes = screen.findViewById(R.id.recyclerView);
        assertTrue(Screens.waitFor(() -> themes.getAdapter().getItemCount() == 4, 10000));
        // Measuring with 0 (unspecified) and laying out at 1080 by 200 px makes the RecyclerView
        // create its item views, so the theme text can be found and clicked.
        themes.measure(0, 0);
        themes.layout(0, 0, 1080, 200);
        Screens.findText("Sing").performClick();

        ((EditText) screen.findViewById(R.id.editText)).setText("Evening songs");
        ((CheckBox) screen.findViewById(R.id.checkBoxRule)).setChecked(true);
        screen.findViewById(R.id.btnCreate).performClick();

        assertTrue(Screens.waitFor(screen::isFinishing, 10000));
        // find_room takes an empty body and answers for the calling user.
        JsonObject room = Backend.postJson(userId, "/spring/chat-room/vp/find_room", "{}").getAsJsonObject("data");
        assertTrue(room.get("isHasRoom").getAsBoolean());
        // Joining returns the room's details, the only place where the test reads the topic and
        // theme.
        JsonObject info = Backend.postJson(userId, "/spring/chat-room/vp/join_room",
                "{\"roomId\":\"" + room.get("roomId").getAsString() + "\"}").getAsJsonObject("data");
        assertEquals("Evening songs", info.get("topic").getAsString());
        assertEquals("sing", info.get("theme").getAsString());
    }

    @Test
    public void createWithoutTopicShowsTheTopicTip() throws Exception {
        Session.logIn("13800001202", "Host", 1);
        LiveRoomCreateActivity screen = Robolectric.buildActivity(LiveRoomCreateActivity.class).setup().get();
        screen.findViewById(R.id.btnCreate).performClick();
        // An ignored pause of about 200 ms before the latest toast is read.
        Screens.waitFor(() -> false, 200);
        assertEquals(screen.getString(R.string.tips_room_topic), ShadowToast.getTextOfLatestToast());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
