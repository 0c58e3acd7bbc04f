/*
 * Exercises the visitor screen's two tabs, its masking for users without VIP, and its paging.
 * Visits are real backend calls made by other users: a profile fetch records a profile visit, and
 * a feed-looks call records a trend read. VIP is bought by making a pre-order and paying it on the
 * server. Each test logs the owner in last, so the screen loads a history that is already
 * complete. The shared logOut keeps one test's session from carrying into the next.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.host.WebPage;
import com.mirovia.chat.mvp.ui.activity.WebActivity;
import com.mirovia.server.BackendServer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Collections;

/** Who viewed the user's profile and who read the user's trend are listed apart, each on its tab. */
@RunWith(HostRunner.class)
public class MyVisitorActivityTest {

    @Test
    public void profileViewerIsListed() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001441", "Host", 2);
        String visitorId = server.createUser("13800001442", "Curious Cat", 1);
        // Fetching the owner's profile as another user is what records a profile visit.
        Backend.getJson(visitorId, "/user/info?user_id=" + userId);
        String readerId = server.createUser("13800001443", "Trend Reader", 1);
        String feedId = Backend.postJson(userId, "/feed/add", "{\"content\":\"Sunset\"}").getAsJsonObject("data")
                .get("feed_id").getAsString();
        // A read of the owner's trend by a third user belongs on the trends tab, not the profile
        // tab.
        Backend.getJson(readerId, "/feed/looks?feed_id=" + feedId);
        // She holds a chat card, so she is a VIP who sees her visitors plainly.
        Backend.postJson(userId, "/weixin/make-pre", "{\"item_id\":101}");
        // The order is paid before the owner logs in, so the screen sees her as VIP from its first
        // load.
        server.payOrder(server.lastOrderId(userId));
        Session.logIn(userId);

        Robolectric.buildActivity(MyVisitorActivity.class).setup();

        // Each visitor is listed once: the profile's viewer on its tab, the trend's reader on the trends tab.
        assertTrue(Screens.waitFor(() -> Screens.texts().contains("Curious Cat") && Screens.texts().contains("Trend Reader"), 10000));
        // A condition that is never true turns waitFor into a fixed 500 ms pause, giving any
        // duplicate rows time to appear before they are counted.
        Screens.waitFor(() -> false, 500);
        assertEquals(1, Collections.frequency(Screens.texts(), "Curious Cat"));
        assertEquals(1, Collections.frequency(Screens.texts(), "Trend Reader"));
    }

    /**
     * A user who is not a VIP sees the visitors masked and the offer to open VIP; the VIP page sells the chat card,
     * and once it is paid the visitors show plainly.
     */
    @Test
    public void aUserWhoIsNotAVipSeesMaskedVisitorsUntilShePaysForVip() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001444", "Plain", 2);
        String peeker = server.createUser("13800001445", "Peeker", 1);
        Backend.postJson(peeker, "/user/update-other", "{\"intro\":\"Peeker here, say hi\"}");
        Backend.getJson(peeker, "/user/info?user_id=" + userId);
        Session.logIn(userId);

        MyVisitorActivity screen = Robolectric.buildActivity(MyVisitorActivity.class).setup().get();

        assertTrue(Screens.waitFor(() -> screen.findViewById(com.mirovia.chat.user.R.id.cl_vip_tips).isShown(), 10000));
        // Without VIP the name shows as its first letter followed by three asterisks, so Peeker
        // becomes P***.
        assertTrue(Screens.waitFor(() -> Screens.texts().contains("P***"), 10000));
        assertFalse(Screens.texts().contains("Peeker"));
        // The answer the list was made from names the visitor nowhere.
        assertFalse(Backend.get(userId, "/user/read-log?type=1").contains("Peeker"));
        // findShown is used so that only a visible view with that id is clicked.
        Screens.findShown(com.mirovia.chat.user.R.id.tv_open_vip).performClick();
        // The VIP offer opens a web page in WebActivity. Tapping the chat-card label there is what
        // creates the order on the server.
        WebView page = WebPage.open(WebPage.started(WebActivity.class));
        WebPage.tap(page, "Chat card, 7 days");
        assertTrue(Screens.waitFor(() -> server.lastOrderId(userId) != null, 10000));

        assertTrue(server.payOrder(server.lastOrderId(userId)));
        // A fresh screen is built after payment so the list is loaded again with the user now a
        // VIP.
        Robolectric.buildActivity(MyVisitorActivity.class).setup();
        assertTrue(Screens.waitFor(() -> Screens.texts().contains("Peeker"), 10000));
    }

    /** A VIP with more visitors than one page holds sees the older ones when she loads more. */
    @Test
    public void loadingMoreShowsTheSecondPageOfVisitors() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800002860", "Popular", 2);
        // Twelve profile views; the list pages ten at a time, newest first, so Viewer 1 and Viewer 2 are on page 2.
        for (int i = 1; i <= 12; i++) {
            // The phone numbers run from 13800002861 for i = 1 (60 + 1) to 13800002872 for i = 12.
            // They only need to be distinct.
            String visitor = server.createUser("138000028" + (60 + i), "Viewer " + i, 1);
            Backend.getJson(visitor, "/user/info?user_id=" + userId);
        }
        // She holds a chat card, so she is a VIP who sees her visitors plainly.
        Backend.postJson(userId, "/weixin/make-pre", "{\"item_id\":101}");
        server.payOrder(server.lastOrderId(userId));
        Session.logIn(userId);

        Robolectric.buildActivity(MyVisitorActivity.class).setup();
        assertTrue(Screens.waitFor(() -> Screens.texts().contains("Viewer 12"), 10000));
        // contains is an exact element match, so Viewer 12 or Viewer 10 showing does not satisfy
        // Viewer 1.
        assertFalse(Screens.texts().contains("Viewer 1"));

        View view = Screens.findText("Viewer 12");
        // Walks up from a row to the list that holds it, then further up to the refresh layout
        // around it. The pull-up swipe must go to the refresh layout.
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        RecyclerView list = (RecyclerView) view;
        while (!(view instanceof RefreshLayout)) {
            view = (View) view.getParent();
        }
        // She scrolls to the end of the first page and pulls up for more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(Screens.waitFor(() -> Screens.texts().contains("Viewer 3"), 10000));
        swipeUp(view);
        assertTrue(Screens.waitFor(() -> {
            // The scroll is repeated on every poll because the adapter grows once page 2 arrives,
            // and the new last rows must be brought into view.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Screens.texts().contains("Viewer 1");
        }, 10000));
    }

    /** A finger drags up over the view, from near its bottom to near its top. */
    private static void swipeUp(View view) {
        // All events share down time start. Ten moves follow 16 ms apart, and the up comes at 176
        // ms, after the last move at 160 ms.
        long start = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float from = view.getHeight() * 0.8f;
        // For a view 1000 pixels high, the drag goes from y 800 to y 200, each of the ten moves
        // advancing 60 pixels.
        float to = view.getHeight() * 0.2f;
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 16, MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 176, MotionEvent.ACTION_UP, x, to, 0));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
