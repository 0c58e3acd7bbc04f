/*
 * Logs in, creates a peer and gives the IM SDK a profile for it, then opens the main screen on the
 * Message tab. The SDK then delivers a text from the peer. The conversation row appearing with
 * that text shows the list follows incoming messages. Tapping the row must start ChatC2CActivity
 * with the peer's id.
 */
package com.mirovia.chat.message.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A received message lists its conversation on the Message tab; a tap opens the chat with that user. */
@RunWith(HostRunner.class)
public class V2MessageFragmentTest {

    @After
    public void logOut() {
        Session.logOut();
    }

    @Test
    public void receivedMessageListsItsConversationWhichOpensTheChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Session.logIn("13800032001", "Mia", 1);
        String peer = HostRunner.server().createUser("13800032002", "Leo", 0);
        V2TIMManager.simulateUserProfile(peer, "Leo", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Message item answers touches (one tap or two), not clicks.
        View item = ((ViewGroup) main.findViewById(com.mirovia.chat.R.id.navigationBar)).getChildAt(2);
        // A down event followed by an up event, with zero times and coordinates, make one tap on
        // the bar's third item, the Message tab.
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));

        // The text arrives only after the tab is shown, so the list must pick it up while open.
        V2TIMManager.simulateReceiveTextMessage(peer, "Are you free tonight?");
        assertTrue(Screens.waitFor(() -> Screens.findText("Are you free tonight?") != null, 10000));

        // The empty loop drains intents the start-up queued, so the next one read is the one the
        // row tap starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops the screens the start-up opened
        }
        row(Screens.findText("Are you free tonight?")).performClick();
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals("com.mirovia.chat.message.mvp.ui.activity.ChatC2CActivity", next[0].getComponent().getClassName());
        // The chat opens for the sender: user_id must carry the peer's id.
        assertEquals(peer, next[0].getStringExtra("user_id"));
    }

    /** The list row holding a view. */
    private static View row(View v) {
        // Walks up parents until the view is the RecyclerView's direct child. A view outside any
        // RecyclerView makes the cast of a non-View parent throw.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
