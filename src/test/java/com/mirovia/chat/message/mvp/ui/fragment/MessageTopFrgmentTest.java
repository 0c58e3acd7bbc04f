/*
 * Opens the main screen for a logged-in user and switches to the Message tab by touch. It checks
 * that the titles of the intimate, message and call pages show. It then taps the friends entry and
 * reads the started intent from the shadow application to confirm that FriendsActivity opens.
 */
package com.mirovia.chat.message.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.R;
import com.mirovia.chat.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The Message tab of the main screen, its conversation / intimate / call pages and its friends entry. */
@RunWith(HostRunner.class)
public class MessageTopFrgmentTest {

    @After
    public void logOut() {
        Session.logOut();
    }

    @Test
    public void messageTabShowsItsPagesAndOpensTheFriendsList() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Session.logIn("13800031001", "Mia", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The Message item answers touches (one tap or two), not clicks.
        View item = ((ViewGroup) main.findViewById(com.mirovia.chat.R.id.navigationBar)).getChildAt(2);
        // A down event followed by an up event, with zero times and coordinates, make one tap on
        // the bar's third item.
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // The intimate title showing means the tab has switched; the message and call titles must
        // then be present too.
        assertTrue(Screens.waitFor(() -> Screens.findText(app.getString(R.string.message_tab_intimate)) != null, 10000));
        assertNotNull(Screens.findText(app.getString(R.string.message_tab_message)));
        assertNotNull(Screens.findText(app.getString(R.string.message_tab_call)));

        // The empty loop drains every queued started intent, so the next one read belongs to the
        // friends entry.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops the screens the start-up opened
        }
        main.findViewById(R.id.iv_open).performClick();
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        // The full class name is compared, so the friends screen must come from this package.
        assertEquals("com.mirovia.chat.message.mvp.ui.activity.FriendsActivity", next[0].getComponent().getClassName());
    }
}
