/*
 * Drives the feedback flow from start to finish under HostRunner. A tap on the settings row must
 * start FeedbackActivity, and the test then builds that activity from the very intent it was
 * started with. The first submit, with an empty box, must show the empty-content toast and send
 * nothing. After text is typed, the second submit must reach /feedback/add, close the screen, and
 * leave the text stored for the logged-in user.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.R;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Feedback opened from the settings is refused while empty, then sent and kept, and the screen closes. */
@RunWith(HostRunner.class)
public class FeedbackActivityTest {

    @Test
    public void feedbackFromSettingsIsSent() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001621", "Critic", 1);

        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.feedbackLayout).performClick();
        // The condition is never true, so this only pauses about 200 ms and its result is ignored;
        // the started intent is read after the pause.
        Screens.waitFor(() -> false, 200);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());
        // Building from the started intent keeps whatever extras the settings screen put on it.
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();

        screen.findViewById(R.id.tv_submit).performClick();
        assertEquals(screen.getString(R.string.content_cannot_empty), ShadowToast.getTextOfLatestToast());
        // The backend's call log proves the empty submit never left the app, not merely that a
        // toast appeared.
        assertFalse(server.calls().contains("/feedback/add"));

        // Another ignored pause, of about one second, before the text is typed and submitted.
        Screens.waitFor(() -> false, 1000);
        ((EditText) screen.findViewById(R.id.et_feedback)).setText("The chat list is great");
        screen.findViewById(R.id.tv_submit).performClick();
        assertTrue(Screens.waitFor(() -> server.calls().contains("/feedback/add"), 10000));
        assertTrue(Screens.waitFor(screen::isFinishing, 10000));
        // The stored feedback doubles as the failure message, so a mismatch prints what the
        // backend actually kept; the match is on the JSON fragment holding the exact typed text.
        assertTrue(server.feedbackOf(userId), server.feedbackOf(userId).contains("\"content\":\"The chat list is great\""));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
