/*
 * Drives the heart-signal match from start to finish against the in-process backend server. The
 * man turns his signal on and opens the main screen with IM logged in. The woman's signal, set for
 * a type his also covers, makes the app start the match screen. His confirm there records the
 * match on the server and starts a chat screen. Each started activity is read from the application
 * shadow's queue, so the queue is emptied before the start that is awaited.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.mirovia.chat.R;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Two heart signals meet and the match reaches the man (IM message 1460); he confirms the woman and her chat opens. */
@RunWith(HostRunner.class)
public class CardiacSuccessActivityTest {

    @Test
    public void manConfirmsTheWomanWhoAnsweredHisHeartSignal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String man = server.createUser("13800010301", "Nico", 1);
        String woman = server.createUser("13800010302", "Olga", 2);
        // His types are "1,2" and hers below is "2", so type 2 is the one both signals share.
        Backend.post(man, "/user/set-heart", "{\"status\":1,\"type\":\"1,2\"}");
        Session.logIn(man);
        Robolectric.buildActivity(MainActivity.class).setup();
        MessageFixture.imLogIn(man);
        // Removes the activities the main screen started during setup, so the next started
        // activity awaited below can only be one started after her signal is set.
        shadowOf(app).clearNextStartedActivities();

        // Olga's app turns her heart signal on for a kind he looks for too: the server tells him of the match.
        Backend.post(woman, "/user/set-heart", "{\"status\":1,\"type\":\"2\"}");
        Intent[] match = new Intent[1];
        // A lambda may only write to an element of an effectively final array, so the one-element
        // array carries the started intent out of the wait.
        assertTrue(Screens.waitFor(() -> (match[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals(CardiacSuccessActivity.class.getName(), match[0].getComponent().getClassName());

        CardiacSuccessActivity screen = Robolectric.buildActivity(CardiacSuccessActivity.class, match[0]).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("Olga") != null, 10000));
        // The confirm button is clicked only after her name shows, that is, once the match screen
        // has loaded its data.
        screen.findViewById(R.id.btnCardiacConfirm).performClick();

        Intent[] chat = new Intent[1];
        assertTrue(Screens.waitFor(() -> (chat[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals(woman, server.heartMatch(man));
        assertTrue(chat[0].getComponent().getClassName(), chat[0].getComponent().getClassName().contains("Chat"));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
