/*
 * Ticks the gift checkbox on the privacy screen and waits up to ten seconds for the logged-in
 * user's hide_your_gifts field on the backend to read "2". The @After hook logs out.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import static org.junit.Assert.assertTrue;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.UserSession;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Ticking "hide my gifts" in the privacy settings is kept by the backend. */
@RunWith(HostRunner.class)
public class PrivacyActivityTest {

    @Test
    public void hideGiftsIsSaved() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001491", "Shy", 2);

        PrivacyActivity screen = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        // A single click; the box's starting state is never asserted, so the test relies on this
        // click alone producing the stored "2".
        screen.findViewById(R.id.cb_gift).performClick();

        assertTrue(Screens.waitFor(() -> "2".equals(UserSession.field(server, userId, "hide_your_gifts")), 10000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
