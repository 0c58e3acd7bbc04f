package com.mirovia.chat.user.mvp.ui.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.chat.user.R;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** U01: the Mine tab shows the logged-in user's card with the counts the backend keeps. */
@RunWith(HostRunner.class)
public class MineFragmentTest {

    @Test
    public void mineTabShowsNameIdAndFansFromTheBackend() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001411", "Mira", 2);
        String fanId = server.createUser("13800001412", "Fan", 1);
        // Another client of the backend (the fan's own app) follows the user.
        Backend.get(fanId, "/user/follows?to_user_id=" + userId);
        Session.logIn(userId);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(com.mirovia.chat.R.id.navigationBar);
        bar.getChildAt(3).performClick();

        assertTrue(Screens.waitFor(() -> Screens.findText("Mira") != null, 5000));
        assertTrue(Screens.waitFor(() -> main.findViewById(R.id.tvFans) != null
                && "1".equals(((TextView) main.findViewById(R.id.tvFans)).getText().toString()), 8000));
        TextView id = main.findViewById(R.id.tvUserId);
        assertNotNull(id);
        assertTrue(id.getText().toString().endsWith(userId));
        assertTrue(server.calls().contains("/user/unread-asklog"));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
