/*
 * Checks the newcomer task popup opened from the home screen's golds button: each task row's
 * button reads completed or to-finish, and a pending task's button starts MainActivity. The other
 * two tests finish the last open task straight through the backend while the app is also logged in
 * to IM via MessageFixture. They then wait for the golds label to vanish from the home screen. The
 * button helper reaches a row's complete button by climbing from the task's title. Every test logs
 * out afterwards.
 */
package com.mirovia.chat.index.mvp.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** The newcomer task list, opened from the home screen's task button, shows what is done and what is left, and a task's button leads to it. */
@RunWith(HostRunner.class)
public class NewcomerTaskPopupTest {

    @Test
    public void taskButtonOpensTheTasksWithTheUsersProgress() throws Exception {
        BackendServer server = HostRunner.server();
        Session.logIn(server.createUser("13800010501", "Tara", 2));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Only following someone is left: its golds show on the button.
        assertTrue(Screens.waitFor(() -> Screens.findText("+15") != null, 10000));
        Screens.findText("+15").performClick();

        assertTrue(Screens.waitFor(() -> Screens.findText("Upload an avatar") != null, 10000));
        // Both expected labels come from string resources, so the checks hold whatever text those
        // resources carry.
        assertEquals(main.getString(R.string.completed), button(Screens.findText("Upload an avatar")).getText().toString());
        RecyclerView tasks = Screens.findText("Upload an avatar").getRootView().findViewById(R.id.recyclerView);
        // The list is scrolled to its last item because the follow row may lie off screen, and an
        // unbound row has no view to be found.
        tasks.scrollToPosition(tasks.getAdapter().getItemCount() - 1);
        assertTrue(Screens.waitFor(() -> Screens.findText("Follow someone") != null, 10000));
        assertEquals(main.getString(R.string.to_finish), button(Screens.findText("Follow someone")).getText().toString());

        // Its button leads to the home list, where people to follow are.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.waitFor(() -> false, 600);
        button(Screens.findText("Follow someone")).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the polling lambda hand out the intent it took, since a
        // lambda cannot assign a local variable.
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void doingTheLastTaskTakesTheGoldsOffTheButton() throws Exception {
        BackendServer server = HostRunner.server();
        String me = server.createUser("13800010502", "Tess", 2);
        String him = server.createUser("13800010503", "Tom", 1);
        Session.logIn(me);
        MessageFixture.imLogIn(me);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Screens.waitFor(() -> Screens.findText("+15") != null, 10000));

        // She follows someone (her last task): the server tells her app over IM that no task is left.
        Backend.post(me, "/user/follows", "{\"to_user_id\":\"" + him + "\"}");
        assertTrue(Screens.waitFor(() -> Screens.findText("+15") == null, 10000));
    }

    @Test
    public void bindingThePhoneAsTheLastTaskTakesTheGoldsOffTheButton() throws Exception {
        BackendServer server = HostRunner.server();
        // With an empty phone the account has no bound phone. Following is then done through the
        // backend before the activity starts, so binding the phone is the one task left and the
        // button shows "+30".
        String me = server.createUser("", "Tia", 2);
        String him = server.createUser("13800010504", "Tim", 1);
        Session.logIn(me);
        MessageFixture.imLogIn(me);
        Backend.post(me, "/user/follows", "{\"to_user_id\":\"" + him + "\"}");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Screens.waitFor(() -> Screens.findText("+30") != null, 10000));

        // She binds her phone (her last task): the server tells her app over IM that no task is left.
        Backend.form(me, "/sms/send", "mobile", "13800010505");
        // The code is read from the backend's record of the last SMS to that number, so the send
        // call must come first.
        Backend.form(me, "/user/bind-verify-mobile", "mobile", "13800010505", "code", server.lastSmsCode("13800010505"));
        assertTrue(Screens.waitFor(() -> Screens.findText("+30") == null, 10000));
    }

    /** The complete button in the task row of the title. */
    private static TextView button(TextView title) {
        // Climbs from the title until the first ancestor whose subtree holds btnComplete; that
        // ancestor is the task's row, so the button returned is the one in the same row as the
        // title.
        View row = title;
        while (row.findViewById(R.id.btnComplete) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.btnComplete);
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
