package com.mirovia.chat.user.mvp.ui.activity.edit;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** U07, U02: a hobby the user picks is kept by the backend, shows picked when the screen opens again and shows on the profile. */
@RunWith(HostRunner.class)
public class HobbyActivityTest {

    @Test
    public void pickedHobbyStaysPicked() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001431", "Hob", 1);

        ActivityController<HobbyActivity> first = Robolectric.buildActivity(HobbyActivity.class).setup();
        assertTrue(Screens.waitFor(() -> Screens.findText("Yoga") != null, 10000));
        TextView yoga = Screens.findText("Yoga");
        assertTrue(!yoga.isSelected());
        yoga.performClick();
        assertTrue(Screens.waitFor(() -> server.calls().contains("/spring/user/hobbies/edit"), 10000));
        first.pause().stop().destroy();

        Robolectric.buildActivity(HobbyActivity.class).setup();
        assertTrue(Screens.waitFor(() -> Screens.findText("Yoga") != null && Screens.findText("Yoga").isSelected(), 10000));

        // U02: the profile shows the hobby.
        com.mirovia.chat.user.mvp.ui.activity.UserDetailActivity profile = Robolectric.buildActivity(
                com.mirovia.chat.user.mvp.ui.activity.UserDetailActivity.class,
                new android.content.Intent().putExtra("user_id", userId)).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.texts(profile.getWindow().getDecorView()).contains("Yoga"), 10000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
