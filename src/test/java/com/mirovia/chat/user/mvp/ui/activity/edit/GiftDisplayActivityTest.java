/*
 * A Robolectric test of choosing which received gifts the profile displays. A second user is given
 * a balance and sends two gifts through the server, so the received list holds two entries. The
 * screen shows a display list and a received list. In edit mode the test taps the second display
 * entry and the first received one, then confirms. It then checks the sort call, the gift_info
 * extra and that a new screen loads the saved choice.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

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

import java.util.List;

/** The profile's gift display shows every gift received until a choice of them is saved, then that choice. */
@RunWith(HostRunner.class)
public class GiftDisplayActivityTest {

    @Test
    public void receivedGiftIsChosenForDisplay() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001581", "Star", 2);
        String fanId = server.createUser("13800001582", "Fan", 1);
        // The sender needs a balance before sending. The send replies are not checked, so the
        // two-row waits below are what show both gifts arrived.
        server.setBalance(fanId, 500);
        Backend.getJson(fanId, "/gift/send?toUserId=" + userId + "&giftId=3");
        Backend.getJson(fanId, "/gift/send?toUserId=" + userId + "&giftId=2");
        Session.logIn(userId);

        GiftDisplayActivity screen = Robolectric.buildActivity(GiftDisplayActivity.class).setup().get();
        RecyclerView received = screen.findViewById(R.id.recyclerView2);
        // Until a choice is saved the display holds every gift received.
        assertTrue(Screens.waitFor(() -> received.getChildCount() == 2, 10000));
        RecyclerView display = screen.findViewById(R.id.recyclerView);
        assertTrue(Screens.waitFor(() -> display.getChildCount() == 2, 10000));
        // Edit mode is switched on first, and the row taps below happen in it.
        screen.findViewById(R.id.check_gift_edit).performClick();
        display.getChildAt(1).performClick();
        received.getChildAt(0).performClick();
        screen.findViewById(R.id.tv_confirm).performClick();

        // The saved choice must reach the server through the sort call. After that the screen must
        // finish with RESULT_OK.
        assertTrue(Screens.waitFor(() -> server.calls().contains("/spring/user/gifts/sort"), 10000));
        assertTrue(Screens.waitFor(screen::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // gift_info carries the chosen list back to the caller, and after the taps it holds one
        // gift.
        List<?> shown = (List<?>) shadowOf(screen).getResultIntent().getSerializableExtra("gift_info");
        assertEquals(1, shown.size());
        // Opened again, the display holds the saved choice only.
        GiftDisplayActivity again = Robolectric.buildActivity(GiftDisplayActivity.class).setup().get();
        RecyclerView saved = again.findViewById(R.id.recyclerView);
        // The test waits on the received list, then reads the display adapter's count. The count
        // includes items that are not laid out as child views.
        assertTrue(Screens.waitFor(() -> ((RecyclerView) again.findViewById(R.id.recyclerView2)).getChildCount() == 2, 10000));
        assertEquals(1, saved.getAdapter().getItemCount());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
