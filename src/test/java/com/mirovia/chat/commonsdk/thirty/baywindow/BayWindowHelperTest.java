/*
 * Drives the bay-window headlines end to end in a Robolectric host. One test hands a parsed
 * BayWindowBean straight to BayWindowHelper and reads the banner's texts; the other sends a gift
 * through the backend and watches the main thread for the world animation. Both start the main
 * activity first so the views shown can be read. Each test logs out afterward so the session does
 * not carry into the next test.
 */
package com.mirovia.chat.commonsdk.thirty.baywindow;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.StaticLayout;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.mirovia.chat.commonsdk.thirty.baywindow.bean.BayWindowBean;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.server.BackendServer;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Gift headlines show over the main screen: the bay-window banner, and the world animation a large gift plays. */
@RunWith(HostRunner.class)
public class BayWindowHelperTest {

    @Test
    public void aHeadlineShowsTheBannerOverTheMainScreen() throws Exception {
        BackendServer server = HostRunner.server();
        // The logged-in viewer is neither sender nor receiver; the headline must name the other
        // two users.
        String userId = Session.logIn("13800000012", "Pia", 2);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The IM hands each 4444 headline to the helper (AppLifecyclesImpl; outside review mode, which
        // the app reads at start from the previous session's /spring/user/init).
        BayWindowHelper.getInstance().addData(new Gson().fromJson("{\"nickName\":\"Rex\",\"toNickName\":\"Zoe\","
                + "\"title\":\"a Rocket\",\"num\":3,\"level\":1}", BayWindowBean.class));

        // Waits up to 10000 ms until a single text holds the sender, the receiver and the gift
        // title together.
        assertTrue(Screens.waitFor(() -> Screens.texts().stream()
                .anyMatch(t -> t.contains("Rex") && t.contains("Zoe") && t.contains("a Rocket")), 10000));
        // The num of 3 from the JSON shows as its own text, "*3".
        assertTrue(Screens.texts().contains("*3"));
    }

    /** A gift large enough between two other users plays the world headline over her main screen. */
    @Test
    public void aLargeGiftBetweenOthersPlaysTheWorldHeadline() throws Exception {
        BackendServer server = HostRunner.server();
        String rex = server.createUser("13800000013", "Rex", 1);
        String zoe = server.createUser("13800000014", "Zoe", 2);
        // A balance of 2000 covers the gift's 1314 golds.
        server.setBalance(rex, 2000);
        String me = Session.logIn("13800000015", "Pia", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without the IM login the viewer is not online to receive the server's notice.
        MessageFixture.imLogIn(me);

        // Rex's app gives Zoe a sports car (1314 golds): the server tells everyone online.
        Backend.post(rex, "/spring/gift/give", "{\"userIds\":\"" + zoe + "\",\"giftId\":\"4\",\"nums\":1}");
        ViewGroup content = main.findViewById(android.R.id.content);
        boolean shown = false;
        // The stand-in's animation ends at once: the main thread runs task by task so the headline is seen playing.
        for (long end = System.currentTimeMillis() + 5000; !shown && System.currentTimeMillis() < end; ) {
            // Runs one task per pass and checks after each, so a headline added and removed within
            // a few tasks is still seen; the loop gives up after 5000 ms.
            shadowOf(Looper.getMainLooper()).runOneTask();
            shown = headline(content).contains("Rex") && headline(content).contains("Zoe");
        }
        assertTrue(shown);
    }

    /** The name line of the world animation playing in the screen's content, or "". */
    private static String headline(ViewGroup content) {
        for (int i = 0; i < content.getChildCount(); i++) {
            View v = content.getChildAt(i);
            // Only a direct child of content that is an SVGAImageView holding an SVGADrawable
            // counts, and the first such child decides the result.
            if (v instanceof SVGAImageView && ((SVGAImageView) v).getDrawable() instanceof SVGADrawable) {
                Object name = ((SVGADrawable) ((SVGAImageView) v).getDrawable()).getDynamicItem().getDynamicTexts().get("name");
                return name instanceof StaticLayout ? ((StaticLayout) name).getText().toString() : "";
            }
        }
        return "";
    }

    /** Logs the user out again: the login service outlives the test in this class loader. */
    @After
    public void logOut() {
        Session.logOut();
    }
}
