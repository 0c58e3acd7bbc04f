package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.R;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** M15: a chat whose greeting is not answered back yet is folded into the "matching" list, which opens its chat. */
@RunWith(HostRunner.class)
public class MatchingConversationActivityTest {

    @After
    public void logOut() {
        Session.logOut();
    }

    @Test
    public void greetingNotAnsweredBackIsMatchingAndOpensItsChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = Session.logIn("13800039001", "Mia", 1);
        String peer = HostRunner.server().createUser("13800039002", "Leo", 0);
        Backend.post(me, "/user/accord-chat-up", "{\"toUserId\":\"" + peer + "\"}");
        V2TIMManager.simulateUserProfile(peer, "Leo", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Message item answers touches (one tap or two), not clicks.
        View item = ((ViewGroup) main.findViewById(com.mirovia.chat.R.id.navigationBar)).getChildAt(2);
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The greeting goes over IM as the app sends it.
        V2TIMManager.getInstance().sendC2CTextMessage("Hello, how is your day?", peer, null);

        String title = app.getString(R.string.matching_title);
        assertTrue(Screens.waitFor(() -> Screens.findText(title) != null, 5000));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops the screens the start-up opened
        }
        row(Screens.findText(title)).performClick();
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 3000));
        assertEquals(MatchingConversationActivity.class.getName(), next[0].getComponent().getClassName());

        Robolectric.buildActivity(MatchingConversationActivity.class, next[0]).setup();
        assertTrue(Screens.waitFor(() -> Screens.findText("Hello, how is your day?") != null, 3000));
        row(Screens.findText("Hello, how is your day?")).performClick();
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 3000));
        assertEquals(ChatC2CActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(peer, next[0].getStringExtra("user_id"));
    }

    /** The list row holding a view. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }
}
