/*
 * Tests the message tab's call-records page against the test backend. openCallsPage() hosts the
 * tab in a bare FragmentActivity and switches it to the calls page, and records() counts how often
 * the backend was asked for the list. One test places a video call from another user, deletes its
 * row through the long-press menu, and checks that the server's list is empty. The other counts
 * requests while an empty page stays open.
 */
package com.mirovia.chat.message.mvp.ui.fragment;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The calls page of the message tab lists a call, and deleting the record removes it on the server too. */
@RunWith(HostRunner.class)
public class CallRecordsFragmentTest {

    @Test
    public void aCallIsListedAndItsRecordCanBeDeleted() throws Exception {
        String me = Session.logIn("13800002601", "Mia", 2);
        String other = HostRunner.server().createUser("13800002602", "Leo", 1);
        HostRunner.server().setBalance(other, 1000);
        Backend.post(other, "/spring/video/call", "{\"toUserId\":\"" + me + "\",\"callType\":\"video\"}");

        FragmentActivity host = openCallsPage();
        assertTrue(Screens.waitFor(() -> Screens.findText("Leo") != null && Screens.findText("Video call") != null, 10000));

        View row = Screens.findText("Leo");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        // The long press goes to the row, not the text, and opens the menu holding the delete
        // item.
        row.performLongClick();
        String delete = host.getString(R.string.delete);
        assertTrue(Screens.waitFor(() -> Screens.findText(delete) != null, 10000));
        // The menu item's row takes the click.
        ((View) Screens.findText(delete).getParent()).performClick();

        assertTrue(Screens.waitFor(() -> Screens.findText("Leo") == null, 10000));
        // The server's list is asked for afresh and must be empty, so the delete reached the
        // backend and did not only leave the screen.
        assertTrue(Backend.post(me, "/spring/video/message/tab", "{\"page\":1,\"size\":20}").contains("\"data\":[]"));
    }

    /** Without calls the page says so on screen, and while it stays open it does not ask the server again and again. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void withoutCallsThePageSaysSoAndStopsAsking() throws Exception {
        Session.logIn("13800002603", "Ava", 2);
        int asked = records();
        String empty = openCallsPage().getString(R.string.list_empty);
        // A condition that never holds makes waitFor run its full 3 seconds. This acts as a fixed
        // pause in which repeated refreshing would pile up requests.
        Screens.waitFor(() -> false, 3000);
        // Requests made before the page opened are subtracted, so only this page's asks count. Up
        // to two pass; three or more fail.
        assertTrue(records() - asked <= 2);
        assertTrue(Screens.onScreen(Screens.findText(empty)));
    }

    /** As MainActivity joins it: the message tab, switched to its calls page; returns the screen. */
    private static FragmentActivity openCallsPage() {
        MessageTopFrgment tab = new MessageTopFrgment();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the tab synchronously, so switchTab can reach its pages straight
        // away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Index 2 selects the calls page.
        tab.switchTab(2);
        return host;
    }

    /** How often the backend was asked for call records. */
    private static int records() {
        // Counts the entries equal to the call-records path in the server's whole request log.
        return java.util.Collections.frequency(HostRunner.server().calls(), "/spring/video/message/tab");
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
