package com.mirovia.chat.index.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.mirovia.chat.R;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * H10: the goddess video-dating list shows the women who put up a dating video. Her card opens the video page only
 * once the live-video engine is loaded, which cannot happen here.
 */
@RunWith(HostRunner.class)
public class IndexDatingFragmentTest {

    @Test
    public void womanWithADatingVideoIsListedAndHerCardNeedsTheLiveEngine() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String goddess = server.createUser("13800010701", "Xia", 2);
        Backend.post(goddess, "/user/set-video", "{\"type\":2,\"url\":\"https://video.example.com/xia.mp4\"}");

        Session.logIn(server.createUser("13800010702", "Yuri", 1));
        // FileDownloader's download service (declared in the library's manifest) is bound the way Android binds it,
        // so the live engine's library download runs, and fails as it does offline.
        Intent service = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service).create().get()
                .onBind(service);
        shadowOf(app).setComponentNameAndServiceForBindService(service.getComponent(), binder);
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

        // The video page needs the live-video engine, whose native library is downloaded at run time and cannot be
        // had here: the app says the engine is not ready instead of opening it.
        assertTrue(Screens.waitFor(() -> app.getString(R.string.error_init_live_room).equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
