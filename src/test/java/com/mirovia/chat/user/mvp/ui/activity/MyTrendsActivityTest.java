/*
 * Checks that the trends screen, started with the poster's own id in the user_id extra, lists a
 * post the user made through the backend before logging in. The content is sent URL-encoded in the
 * query, so finding the plain sentence on screen also shows it arrived decoded.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The user's own trends page, opened as the Mine tab opens it, lists what the user posted. */
@RunWith(HostRunner.class)
public class MyTrendsActivityTest {

    @Test
    public void ownPostIsListed() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001591", "Poster", 2);
        Backend.getJson(userId, "/feed/add?content=Sunset%20at%20the%20pier");
        Session.logIn(userId);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyTrendsActivity.class).putExtra("user_id", userId);
        Robolectric.buildActivity(MyTrendsActivity.class, intent).setup();

        assertTrue(Screens.waitFor(() -> Screens.findText("Sunset at the pier") != null, 10000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
