/*
 * A Robolectric test that ticks the screen's checkbox and waits until the server reports
 * temporaryStatus 1 for the user, read through the status helper.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.R;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A user who ticks "You Are The One" in its setup has the temporary date switched on at the backend. */
@RunWith(HostRunner.class)
public class TemporarySetActivityTest {

    @Test
    public void tickingTheBoxSwitchesItOn() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001611", "Girl", 2);

        TemporarySetActivity screen = Robolectric.buildActivity(TemporarySetActivity.class).setup().get();
        CheckBox box = screen.findViewById(R.id.checkbox);
        // The pressed state is set around performClick so the click looks like a real touch to the
        // box.
        box.setPressed(true);
        box.performClick();
        box.setPressed(false);

        assertTrue(Screens.waitFor(() -> status(server, userId) == 1, 10000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }

    /**
     * Reads the user's info through Backend.getJson as that user. A missing temporaryStatus counts
     * as 0. Any request or parse failure is rethrown unchecked, so the helper can be called inside
     * the waitFor lambda.
     */
    private static int status(BackendServer server, String userId) {
        try {
            com.google.gson.JsonObject data = Backend.getJson(userId, "/user/info").getAsJsonObject("data");
            return data.has("temporaryStatus") ? data.get("temporaryStatus").getAsInt() : 0;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
