/*
 * A Robolectric test of the blacklist screen. One user blocks the other through the server before
 * logging in, so the blacklist loads with one entry. The test checks the blocked user's name and
 * the date line. It then removes the row with its remove button and the confirm dialog, and polls
 * the server list until it is empty.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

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

/** The blacklist shows the blocked user and when they were blocked, and removing them there unblocks them at the backend. */
@RunWith(HostRunner.class)
public class BlacklistActivityTest {

    @Test
    public void blockedUserIsListedAndCanBeRemoved() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001481", "Blocker", 1);
        String otherId = server.createUser("13800001482", "Pest", 2);
        Backend.getJson(userId, "/black/add?to_user_id=" + otherId);
        Session.logIn(userId);

        BlacklistActivity screen = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("Pest") != null, 10000));
        // The expected line is Blocked on followed by today's ISO date from LocalDate.now. Only
        // the start of a text is compared, so anything after the date is allowed.
        String today = "Blocked on " + java.time.LocalDate.now();
        // The message argument lists every visible text, so a failure shows what was on screen.
        assertTrue(Screens.texts().toString(), Screens.texts().stream().anyMatch(t -> t.startsWith(today)));
        ViewGroup list = screen.findViewById(R.id.recyclerView);
        // The first row is the only entry. Its remove button opens a confirmation whose button
        // text comes from R.string.btn_confirm.
        list.getChildAt(0).findViewById(R.id.btnRemove).performClick();
        String confirm = screen.getString(R.string.btn_confirm);
        assertTrue(Screens.waitFor(() -> Screens.findText(confirm) != null, 10000));
        Screens.findText(confirm).performClick();

        assertTrue(Screens.waitFor(() -> blocked(server, userId) == 0, 10000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }

    /**
     * Counts the data array on the first page of up to 20 entries. Failures are rethrown unchecked
     * so the helper can be used inside the lambda.
     */
    private static int blocked(BackendServer server, String userId) {
        try {
            return Backend.getJson(userId, "/black/list?page=1&size=20").getAsJsonArray("data").size();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
