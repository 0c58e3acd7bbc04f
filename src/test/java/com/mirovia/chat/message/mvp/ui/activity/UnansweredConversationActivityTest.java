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

/** M14: a greeting not answered yet is folded into the "waiting for your reply" list, which opens its chat. */
@RunWith(HostRunner.class)
public class UnansweredConversationActivityTest {

    @After
    public void logOut() {
        Session.logOut();
    }

    @Test
    public void unansweredGreetingIsFoldedAndOpensItsChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = Session.logIn("13800036001", "Mia", 1);
        String peer = HostRunner.server().createUser("13800036002", "Leo", 0);
        Backend.post(peer, "/user/accord-chat-up", "{\"toUserId\":\"" + me + "\"}");
        V2TIMManager.simulateUserProfile(peer, "Leo", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Message item answers touches (one tap or two), not clicks.
        View item = ((ViewGroup) main.findViewById(com.mirovia.chat.R.id.navigationBar)).getChildAt(2);
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        V2TIMManager.simulateReceiveTextMessage(peer, "Hello, how is your day?");

        String title = app.getString(R.string.unanswer_title);
        assertTrue(Screens.waitFor(() -> Screens.findText(title) != null, 5000));
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops the screens the start-up opened
        }
        row(Screens.findText(title)).performClick();
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 3000));
        assertEquals(UnansweredConversationActivity.class.getName(), next[0].getComponent().getClassName());

        Robolectric.buildActivity(UnansweredConversationActivity.class, next[0]).setup();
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
