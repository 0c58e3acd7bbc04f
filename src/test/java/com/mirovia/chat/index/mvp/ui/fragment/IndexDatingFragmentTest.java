package com.mirovia.chat.index.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mirovia.chat.R;
import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.server.BackendServer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The goddess video-dating list shows the women who put up a dating video. Her card opens the video page once
 * the live-video engine is loaded: the first tap starts the engine's library download and says so.
 */
@RunWith(HostRunner.class)
public class IndexDatingFragmentTest {

    @Test
    public void womanWithADatingVideoIsListedAndHerCardOpensHerVideoOnceTheEngineLoads() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String goddess = server.createUser("13800010701", "Xia", 2);
        Backend.post(goddess, "/user/set-video", "{\"type\":2,\"url\":\"https://video.example.com/xia.mp4\"}");

        Session.logIn(server.createUser("13800010702", "Yuri", 1));
        MessageFixture.bindDownloadService();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment dating = (Fragment) ARouter.getInstance().build("/home/dating").navigation(main);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dating).commitNow();

        RecyclerView list = dating.getView().findViewById(R.id.recyclerView);
        assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() > 0, 10000));
        // Laid out at screen size here, as it is inside the party screen's pager.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("Xia", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nickname)).getText().toString());
        list.getChildAt(0).performClick();

        // The video page needs the live-video engine, whose native library is downloaded on first use.
        assertTrue(Screens.waitFor(() -> app.getString(R.string.error_init_live_room).equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(Screens.waitFor(() -> LiveRoomManageKit.getInstance().isInit(), 10000));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent video = shadowOf(app).getNextStartedActivity();
        assertEquals(goddess, video.getStringExtra("user_id"));
    }

    @Test
    public void nextPageOfDatingCardsIsInsertedAfterTheFirst() throws Exception {
        BackendServer server = HostRunner.server();
        List<String> goddesses = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            goddesses.add(server.createUser("138000107" + (10 + i), "Dana" + i, 2));
            Backend.post(goddesses.get(i), "/user/set-video", "{\"type\":2,\"url\":\"https://video.example.com/d" + i + ".mp4\"}");
        }
        try {
            Session.logIn(server.createUser("13800010730", "Olaf", 1));
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            Fragment dating = (Fragment) ARouter.getInstance().build("/home/dating").navigation(main);
            main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, dating).commitNow();
            RecyclerView list = dating.getView().findViewById(R.id.recyclerView);
            RefreshLayout refresh = dating.getView().findViewById(R.id.refreshLayout);
            assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None, 10000));

            // The second page's cards are told to the list as new rows after the first ten.
            List<String> inserted = new ArrayList<>();
            list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    inserted.add(positionStart + "+" + itemCount);
                }
            });
            // A drag up at the end of the list asks for the next page.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            assertTrue(Screens.waitFor(() -> !list.canScrollVertically(1), 10000));
            GroupFixture.pullUp((View) refresh);
            assertTrue(Screens.waitFor(() -> list.getAdapter().getItemCount() > 10, 10000));
            assertEquals(Collections.singletonList("10+" + (list.getAdapter().getItemCount() - 10)), inserted);
        } finally {
            // Their videos are taken down again, so the other tests' lists do not show them.
            for (String goddess : goddesses) {
                Backend.post(goddess, "/user/set-video", "{\"type\":2,\"url\":\"\"}");
            }
        }
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
