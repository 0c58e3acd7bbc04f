package com.mirovia.chat.index.mvp.ui.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.R;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.server.BackendServer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** H01: the home feed of online users (the "Online" tab of the home screen), paged through the backend's users. */
@RunWith(HostRunner.class)
public class IndexContentFragmentTest {

    @Test
    public void onlineTabListsTheBackendsWomenAndLoadsTheNextPage() throws Exception {
        BackendServer server = HostRunner.server();
        Session.logIn(server.createUser("13800010001", "Hank", 1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(Screens.waitFor(() -> Screens.findText("Online") != null, 5000));
        View tab = Screens.findText("Online");
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        // Newest first: the last woman of the backend's users heads the list; the first comes on page 2.
        assertTrue(Screens.waitFor(() -> Screens.findText("June") != null, 10000));
        IndexContentFragment feed = (IndexContentFragment) child(main, IndexContentFragment.class);
        RecyclerView list = feed.getView().findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screens.waitFor(() -> false, 300);
        assertNull(Screens.findText("Ava"));

        ((RefreshLayout) feed.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue(Screens.waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Screens.findText("Ava") != null;
        }, 10000));
        assertNotNull(Screens.findText("Ava"));
    }

    /** The home tab's sub-tab fragment of the type. */
    static Fragment child(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(c)) {
                    return c;
                }
            }
        }
        return null;
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
