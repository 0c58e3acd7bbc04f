/*
 * Robolectric tests for the hobby screen. Before each action the test counts
 * /spring/user/hobbies/edit calls on the server, then waits for the count to grow, so a save is
 * known to have arrived. The first test selects a listed hobby, destroys the screen through its
 * controller and opens a new one. The new screen must show the hobby selected, and the profile
 * must show it too. The second test adds two custom hobbies through ChoiceLabelActivity, passing
 * each result back by hand, and expects both on a reopened screen.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.R;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** A hobby the user picks is kept by the backend, shows picked when the screen opens again and shows on the profile. */
@RunWith(HostRunner.class)
public class HobbyActivityTest {

    @Test
    public void pickedHobbyStaysPicked() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001431", "Hob", 1);

        // The controller is kept so the first screen can be paused, stopped and destroyed before
        // the second one is built.
        ActivityController<HobbyActivity> first = Robolectric.buildActivity(HobbyActivity.class).setup();
        assertTrue(Screens.waitFor(() -> Screens.findText("Yoga") != null, 10000));
        TextView yoga = Screens.findText("Yoga");
        // A new user must start with Yoga unselected; otherwise the later selected check would
        // prove nothing.
        assertTrue(!yoga.isSelected());
        long saved = server.calls().stream().filter("/spring/user/hobbies/edit"::equals).count();
        yoga.performClick();
        assertTrue(Screens.waitFor(() -> server.calls().stream().filter("/spring/user/hobbies/edit"::equals).count() > saved, 10000));
        // With the first screen destroyed, the selection shown next has to come from what the new
        // screen loads.
        first.pause().stop().destroy();

        Robolectric.buildActivity(HobbyActivity.class).setup();
        // findText is called again inside the condition, because the new screen has its own Yoga
        // view.
        assertTrue(Screens.waitFor(() -> Screens.findText("Yoga") != null && Screens.findText("Yoga").isSelected(), 10000));

        // The profile shows the hobby.
        com.mirovia.chat.user.mvp.ui.activity.UserDetailActivity profile = Robolectric.buildActivity(
                com.mirovia.chat.user.mvp.ui.activity.UserDetailActivity.class,
                new android.content.Intent().putExtra("user_id", userId)).setup().get();
        // The profile is opened with the user's own id in the user_id extra and must list the
        // hobby.
        assertTrue(Screens.waitFor(() -> Screens.texts(profile.getWindow().getDecorView()).contains("Yoga"), 10000));
    }

    /** Two hobbies of the user's own, added one after the other, are both kept by the backend. */
    @Test
    public void ownHobbiesAddedOneAfterTheOtherAreBothKept() throws Exception {
        BackendServer server = HostRunner.server();
        Session.logIn("13800001432", "Maker", 1);

        ActivityController<HobbyActivity> first = Robolectric.buildActivity(HobbyActivity.class).setup();
        HobbyActivity screen = first.get();
        // The add entry is matched by its exact text: a plus, a tab, then Add.
        assertTrue(Screens.waitFor(() -> Screens.findText("+\tAdd") != null, 10000));
        for (String own : new String[]{"Kites", "Chess"}) {
            // The count is taken again on each pass, so the second hobby needs its own save call
            // and cannot pass on the first one's.
            long saved = server.calls().stream().filter("/spring/user/hobbies/edit"::equals).count();
            Screens.findText("+\tAdd").performClick();
            ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
            assertNotNull(started);
            // The entry screen is built from the recorded intent. Its cet_add_hobby field takes
            // the custom name, and confirm returns it.
            ChoiceLabelActivity entry = Robolectric.buildActivity(ChoiceLabelActivity.class, started.intent).setup().get();
            ((EditText) entry.findViewById(R.id.cet_add_hobby)).setText(own);
            entry.findViewById(R.id.tv_confirm).performClick();
            // The reply is delivered as RESULT_OK without checking the entry screen's own result
            // code.
            shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(entry).getResultIntent());
            assertTrue(Screens.waitFor(() -> server.calls().stream().filter("/spring/user/hobbies/edit"::equals).count() > saved, 10000));
        }
        first.pause().stop().destroy();

        HobbyActivity again = Robolectric.buildActivity(HobbyActivity.class).setup().get();
        // The reopened screen must list both names, which shows each addition was kept and the
        // second did not replace the first.
        assertTrue(Screens.waitFor(() -> Screens.texts(again.getWindow().getDecorView())
                .containsAll(Arrays.asList("Kites", "Chess")), 10000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
