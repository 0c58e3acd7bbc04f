package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonParser;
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
import org.robolectric.RuntimeEnvironment;

/**
 * U02 and U03: a logged-in user views another user's profile and follows them from its "more" dialog.
 * U38: the profile tells whether someone guards the user.
 */
@RunWith(HostRunner.class)
public class UserDetailActivityTest {

    @Test
    public void profileShowsTheOtherUserAndFollowCountsOnTheBackend() throws Exception {
        BackendServer server = HostRunner.server();
        Session.logIn(server.createUser("13800001401", "Viewer", 1));
        String otherId = server.createUser("13800001402", "Luna", 2);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("user_id", otherId);
        UserDetailActivity screen = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();

        assertTrue(Screens.waitFor(() -> Screens.findText("Luna") != null, 8000));
        screen.findViewById(R.id.iv_more).performClick();
        assertTrue(Screens.waitFor(() -> findInWindows(R.id.tv_follow) != null, 3000));
        findInWindows(R.id.tv_follow).performClick();
        assertTrue(Screens.waitFor(() -> fans(server, otherId) == 1, 5000));
    }

    @Test
    public void profileShowsThatTheUserIsGuarded() throws Exception {
        BackendServer server = HostRunner.server();
        Session.logIn(server.createUser("13800001403", "Viewer", 1));
        String otherId = server.createUser("13800001404", "Queen", 2);
        String guardId = server.createUser("13800001405", "Knight", 1);
        server.setBalance(guardId, 1000);
        Backend.getJson(guardId, "/guardian/guard?toUserID=" + otherId);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("user_id", otherId);
        UserDetailActivity screen = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();

        String guarding = screen.getString(R.string.user_guarding);
        assertTrue(Screens.waitFor(() -> Screens.findText(guarding) != null, 8000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }

    private static int fans(BackendServer server, String userId) {
        return JsonParser.parseString(server.userInfo(userId)).getAsJsonObject().get("fans").getAsInt();
    }

    private static View findInWindows(int id) {
        for (View root : Screens.windows()) {
            View v = root.findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }
}
