package com.mirovia.chat.commonsdk.thirty.baywindow;

import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.mirovia.chat.commonsdk.thirty.baywindow.bean.BayWindowBean;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A12: a gift headline shows as the bay-window banner over the main screen. */
@RunWith(HostRunner.class)
public class BayWindowHelperTest {

    @Test
    public void aHeadlineShowsTheBannerOverTheMainScreen() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800000012", "Pia", 2);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The IM hands each 4444 headline to the helper (AppLifecyclesImpl; outside review mode, which
        // the app reads at start from the previous session's /spring/user/init).
        BayWindowHelper.getInstance().addData(new Gson().fromJson("{\"nickName\":\"Rex\",\"toNickName\":\"Zoe\","
                + "\"title\":\"a Rocket\",\"num\":3,\"level\":1}", BayWindowBean.class));

        assertTrue(Screens.waitFor(() -> Screens.texts().stream()
                .anyMatch(t -> t.contains("Rex") && t.contains("Zoe") && t.contains("a Rocket")), 5000));
        assertTrue(Screens.texts().contains("*3"));
    }

    /** Logs the user out again: the login service outlives the test in this class loader. */
    @After
    public void logOut() {
        Session.logOut();
    }
}
