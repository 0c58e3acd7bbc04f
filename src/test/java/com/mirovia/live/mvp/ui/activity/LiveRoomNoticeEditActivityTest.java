/*
 * Checks that a host's edited room notice is saved, both in the screen's result and on the
 * backend. The host logs in and creates a room. The edit screen is then opened with that room's id
 * and an empty starting text. A padded notice is typed, and Save is pressed. The test then checks
 * the finished screen's result and reads the notice back through join_room.
 */
package com.mirovia.live.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.live.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The host edits the room notice; the room then carries it. */
@RunWith(HostRunner.class)
public class LiveRoomNoticeEditActivityTest {

    @Test
    public void hostSavesANewNotice() throws Exception {
        // The host must be logged in before create_room, because Backend.postJson sends the
        // request in her name.
        String host = Session.logIn("13800001501", "Lena", 2);
        String roomId = Backend.postJson(host, "/spring/chat-room/vp/create_room",
                "{\"topic\":\"Night talk\",\"roomType\":\"chat\"}").getAsJsonObject("data").get("roomId").getAsString();
        // The "text" extra is the notice the screen starts from. It is empty here, so whatever is
        // saved comes only from what is typed below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomNoticeEditActivity.class)
                .putExtra("id", roomId).putExtra("text", "");
        LiveRoomNoticeEditActivity edit = Robolectric.buildActivity(LiveRoomNoticeEditActivity.class, intent).setup().get();

        ((EditText) edit.findViewById(R.id.editText)).setText("  Be kind to each other  ");
        // The toolbar's Save item, as the user taps it.
        Toolbar toolbar = edit.findViewById(com.mirovia.chat.commonsdk.R.id.toolbar);
        // The menu callback is called directly with the toolbar's R.id.menu_more item. This stands
        // in for a tap, so no menu needs to be opened or laid out.
        edit.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.menu_more));

        // Saving goes through the backend before the screen finishes, so the test polls
        // isFinishing instead of checking it at once.
        assertTrue(Screens.waitFor(edit::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // The two leading and two trailing spaces typed above are gone from the result, so the
        // saved notice is trimmed.
        assertEquals("Be kind to each other", shadowOf(edit).getResultIntent().getStringExtra("text"));
        // The notice is read back through join_room as the host, which confirms that the backend
        // stored the trimmed text and not only the returned intent.
        String notice = Backend.postJson(host, "/spring/chat-room/vp/join_room", "{\"roomId\":\"" + roomId + "\"}")
                .getAsJsonObject("data").get("notice").getAsString();
        assertEquals("Be kind to each other", notice);
    }

    @After
    public void logOut() {
        // The login is cleared after each test, so the next test starts from its own
        // Session.logIn.
        Session.logOut();
    }
}
