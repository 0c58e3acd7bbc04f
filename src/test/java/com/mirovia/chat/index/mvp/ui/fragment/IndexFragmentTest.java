package com.mirovia.chat.index.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** H06: the home screen's gift bulletin tells of the latest gift given. */
@RunWith(HostRunner.class)
public class IndexFragmentTest {

    @Test
    public void giftJustGivenShowsOnTheHomeBulletin() throws Exception {
        BackendServer server = HostRunner.server();
        String giver = server.createUser("13800010401", "Pete", 1);
        String taker = server.createUser("13800010402", "Rita", 2);
        server.setBalance(giver, 100);
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "/gift/send").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("access-token", server.loginToken(giver));
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"toUserId\":\"" + taker + "\",\"giftId\":\"1\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        assertEquals(90, server.balance(giver));

        Session.logIn(server.createUser("13800010403", "Sven", 1));
        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(Screens.waitFor(() -> Screens.texts().stream()
                .anyMatch(t -> t.contains("Pete") && t.contains("Rita") && t.contains("Rose*1")), 10000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
