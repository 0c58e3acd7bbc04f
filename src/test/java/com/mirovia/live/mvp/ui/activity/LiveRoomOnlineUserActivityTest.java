/*
 * Exercises the room's online-user list in two modes, each chosen by the "action" extra. With
 * action 1, tapping a row finishes the screen with that user's id. With action 0, tapping a row
 * opens a user card, and the card's "Send a gift" finishes the screen with the shown user's id and
 * name. Each test builds its room and listeners on the test server first, then starts the activity
 * and waits for the names to load. The private row helper turns a name's text view into the list
 * row that takes the click.
 */
package com.mirovia.live.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The host opens the room's online users and picks a listener (as for a seat invite). */
@RunWith(HostRunner.class)
public class LiveRoomOnlineUserActivityTest {

    @Test
    public void hostPicksAListenerFromTheOnlineUsers() throws Exception {
        // The host logs in through Session. The listener is only created on the server, because
        // the backend calls made for her pass her id explicitly.
        String host = Session.logIn("13800001901", "Lena", 2);
        String roomId = Backend.postJson(host, "/spring/chat-room/vp/create_room",
                "{\"topic\":\"Night talk\",\"roomType\":\"chat\"}").getAsJsonObject("data").get("roomId").getAsString();
        String listener = HostRunner.server().createUser("13800001902", "Sam", 1);
        // The listener joins over the backend, so she is in the room's online users before the
        // screen loads them.
        Backend.post(listener, "/spring/chat-room/vp/join_room", "{\"roomId\":\"" + roomId + "\"}");

        // The extras RouterHelper.jumpLiveRoomOnlineUserActivity gives /live/live_room_online_user.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomOnlineUserActivity.class)
                .putExtra("id", roomId).putExtra("action", 1);
        LiveRoomOnlineUserActivity screen = Robolectric.buildActivity(LiveRoomOnlineUserActivity.class, intent).setup().get();
        // The list loads asynchronously, so the test waits until Sam's name shows before it looks
        // for the row.
        assertTrue(Screens.waitFor(() -> Screens.findText("Sam") != null, 10000));

        View item = Screens.findText("Sam");
        // The loop climbs from the text view to the view whose parent is the RecyclerView. That
        // view is the whole row, which is where the click is handled.
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        item.performClick();

        // With action 1, one click is enough to pick the user. isFinishing is checked straight
        // away, without waiting.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The picked user is returned as the "user_id" extra. It is compared with the id the
        // server gave the listener.
        assertEquals(listener, shadowOf(screen).getResultIntent().getStringExtra("user_id"));
    }

    /** From the online users' card the host sends a gift to the user the card shows, not the one she looked at first. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void sendGiftOnTheCardReturnsTheUserTheCardShows() throws Exception {
        // Two listeners are created, so a card can show the wrong user. The test checks that the
        // result follows the card shown last, not the first one opened.
        String host = Session.logIn("13800001931", "Lena", 2);
        String roomId = Backend.postJson(host, "/spring/chat-room/vp/create_room",
                "{\"topic\":\"Gift talk\",\"roomType\":\"chat\"}").getAsJsonObject("data").get("roomId").getAsString();
        String sam = HostRunner.server().createUser("13800001932", "Sam", 1);
        String kim = HostRunner.server().createUser("13800001933", "Kim", 1);
        Backend.post(sam, "/spring/chat-room/vp/join_room", "{\"roomId\":\"" + roomId + "\"}");
        Backend.post(kim, "/spring/chat-room/vp/join_room", "{\"roomId\":\"" + roomId + "\"}");

        // Action 0: the extras VoiceLiveRoomActivity gives /live/live_room_online_user to open the user card.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveRoomOnlineUserActivity.class)
                .putExtra("id", roomId).putExtra("action", 0);
        // @Config gives a 360x780 dp screen, so the user card lays out as it would on a phone.
        LiveRoomOnlineUserActivity screen = Robolectric.buildActivity(LiveRoomOnlineUserActivity.class, intent).setup().get();
        // Both rows are looked up once both names have loaded. The row views are kept and tapped
        // later.
        assertTrue(Screens.waitFor(() -> Screens.findText("Sam") != null && Screens.findText("Kim") != null, 10000));
        View samRow = row("Sam");
        View kimRow = row("Kim");

        // She looks at Sam's card first and closes it with the back key.
        Screens.tap(samRow);
        // The card is shown once its "Send a gift" text appears.
        assertTrue(Screens.waitFor(() -> Screens.findText("Send a gift") != null, 10000));
        // The card is taken to be the last window Screens.windows() lists. The back key is sent to
        // it.
        List<View> windows = Screens.windows();
        View card = windows.get(windows.size() - 1);
        // A full key press needs both ACTION_DOWN and ACTION_UP, so both events are dispatched to
        // the card window.
        card.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        card.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The test waits until the gift button is gone, which means Sam's card has closed before
        // Kim's opens.
        assertTrue(Screens.waitFor(() -> Screens.findText("Send a gift") == null, 10000));

        // Then she opens Kim's card and sends Kim a gift.
        Screens.tap(kimRow);
        assertTrue(Screens.waitFor(() -> Screens.findText("Send a gift") != null, 10000));
        // "Send a gift" is found again on Kim's card. The view from Sam's card is never reused.
        Screens.tap(Screens.findText("Send a gift"));

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        // Both the id and the name must be Kim's. A stale card would return Sam's id or name here.
        assertEquals(kim, result.getStringExtra("user_id"));
        assertEquals("Kim", result.getStringExtra("name"));
    }

    /** The list row that shows the name. */
    private static View row(String name) {
        // Screens.findText finds the name's text view. The loop below walks up to the
        // RecyclerView's direct child, so taps hit the row.
        View item = Screens.findText(name);
        while (!(item.getParent() instanceof RecyclerView)) {
            item = (View) item.getParent();
        }
        return item;
    }

    @After
    public void logOut() {
        // The login is cleared after each test.
        Session.logOut();
    }
}
