package com.mirovia.live.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.live.LiveFixture;
import com.mirovia.live.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The voice-party page lists the open rooms of followed hosts, newest first, a page at a time. */
@RunWith(HostRunner.class)
public class VoicePartyActivityTest {

    /** The next page's rooms come below the first page's: dragged to its end, the list shows them. */
    @Test
    public void roomsOfTheNextPageShowBelowTheFirstPage() throws Exception {
        String me = GroupFixture.user("Sam", 1);
        // 21 followed hosts' rooms: the first one made is the 21st, on the second page of 20.
        for (int i = 0; i <= 20; i++) {
            String host = GroupFixture.user(i == 0 ? "Earliest" : "Host " + i, 2);
            LiveFixture.room(host, "Room " + i);
            Backend.post(me, "/user/follows", "{\"to_user_id\":\"" + host + "\"}");
        }
        Session.logIn(me);
        VoicePartyActivity party = Robolectric.buildActivity(VoicePartyActivity.class).setup().get();
        RecyclerView list = party.findViewById(R.id.recyclerView);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 20, 10000));

        // A finger drags the list to its end and pulls it up there, which loads the next page.
        list.scrollBy(0, 10000);
        GroupFixture.pullUp(party.findViewById(R.id.refreshLayout));
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 21, 10000));

        // Dragged on to its new end, the list shows the next page's room.
        assertTrue(Screens.waitFor(() -> {
            list.scrollBy(0, 10000);
            return Screens.findText("Earliest") != null;
        }, 5000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
