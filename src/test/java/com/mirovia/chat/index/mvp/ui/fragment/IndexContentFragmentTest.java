/*
 * Tests the home screen's Online feed with native graphics. Each test creates a user in
 * BackendServer, logs it in and builds MainActivity before it checks anything. Shared helpers
 * search the live view tree. openOnlineTab taps the nearest clickable parent of the tab's text,
 * and child searches the fragments one level under the activity's fragments. row scans only the
 * list's attached rows, and bannerImage walks the shown views depth first. Rows outside the
 * laid-out area are not children, so the tests scroll before they look for a name further down.
 */
package com.mirovia.chat.index.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.R;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.chat.user.mvp.ui.activity.UserDetailActivity;
import com.mirovia.server.BackendServer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home feed of online users (the "Online" tab of the home screen), paged through the backend's users;
 * accosting a user from the feed; a banner published for the user shows in the feed and opens its page.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IndexContentFragmentTest {

    @Test
    public void onlineTabListsTheBackendsWomenAndLoadsTheNextPage() throws Exception {
        BackendServer server = HostRunner.server();
        Session.logIn(server.createUser("13800010001", "Hank", 1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        openOnlineTab();
        // Newest first: the last woman of the backend's users heads the list; the first comes on page 2.
        assertTrue(Screens.waitFor(() -> Screens.findText("June") != null, 10000));
        IndexContentFragment feed = (IndexContentFragment) child(main, IndexContentFragment.class);
        RecyclerView list = feed.getView().findViewById(R.id.recyclerView);
        // Scrolling to the last loaded row lays out the end of page 1; the name that only comes on
        // page 2 must still be missing.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // The condition never holds, so the call is only a 300 ms pause; its result is ignored.
        Screens.waitFor(() -> false, 300);
        assertNull(Screens.findText("Ava"));

        ((RefreshLayout) feed.getView().findViewById(R.id.refreshLayout)).autoLoadMore();
        assertTrue(Screens.waitFor(() -> {
            // Scrolls again on every poll, since the new page's rows are added after the old last
            // row and are only laid out once it is scrolled to.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Screens.findText("Ava") != null;
        }, 10000));
        assertNotNull(Screens.findText("Ava"));
    }

    /** A user card shows the avatar with the name beside it; a tap on the avatar opens the user's profile. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void userCardShowsTheAvatarBesideTheNameAndOpensTheProfile() throws Exception {
        BackendServer server = HostRunner.server();
        Session.logIn(server.createUser("13800010004", "Mats", 1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openOnlineTab();
        assertTrue(Screens.waitFor(() -> Screens.findText("June") != null, 10000));
        RecyclerView list = child(main, IndexContentFragment.class).getView().findViewById(R.id.recyclerView);
        View row = row(list, "June");
        View head = row.findViewById(R.id.ivHead);
        View name = row.findViewById(R.id.tvName);
        Screens.show(main, "target/feed.png");
        // The avatar must be at least 48 dp wide; at a density of 2 that is 96 pixels.
        assertTrue(head.getWidth() >= 48 * main.getResources().getDisplayMetrics().density);
        // The name starts at or right of the avatar's right edge and its top lies above the
        // avatar's bottom, so it sits beside the avatar and not under it.
        assertTrue(name.getLeft() >= head.getRight() && name.getTop() < head.getBottom());

        // Starts from setup are cleared, so the next started activity is the one the tap causes.
        shadowOf(main.getApplication()).clearNextStartedActivities();
        head.performClick();
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(main.getApplication()).getNextStartedActivity()) != null, 10000));
        assertEquals(UserDetailActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void manAccostsAWomanFromTheFeedAndTheRowTurnsToPrivateChat() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800010002", "Karl", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openOnlineTab();
        assertTrue(Screens.waitFor(() -> Screens.findText("June") != null, 10000));
        IndexContentFragment feed = (IndexContentFragment) child(main, IndexContentFragment.class);
        RecyclerView list = feed.getView().findViewById(R.id.recyclerView);
        // The private-chat label from the resources is what the accost button has to turn into.
        String chat = main.getString(R.string.user_private_chat);
        TextView accost = row(list, "June").findViewById(R.id.tvAccost);
        // The button shows something else before the tap, so the change checked below comes from
        // the accost.
        assertNotEquals(chat, accost.getText().toString());

        accost.performClick();
        // The row is bound again (its holder may change): it now offers the private chat.
        assertTrue(Screens.waitFor(() -> chat.equals(accostText(list, "June")), 10000));
        // BackendServer records the path of every call it gets, so the accost request must have
        // reached it.
        assertTrue(server.calls().contains("/user/accord-chat-up"));

        // The backend keeps the greeting: its feed marks June as accosted.
        String feedAnswer = Backend.get(userId, "/user/list-v2?page=1&size=30&sex=2");
        // The entry carries both spellings of the name key side by side.
        assertTrue(feedAnswer.contains("\"nickname\":\"June\",\"nickName\":\"June\""));
        // (?s) lets . cross line breaks, and the lazy .*? stops at the first is_accost after the
        // name, which must be 1.
        assertTrue(feedAnswer.matches("(?s).*\"nickname\":\"June\".*?\"is_accost\":1.*"));
    }

    @Test
    public void bannerPublishedForTheUserShowsInTheFeedAndOpensItsPage() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800010003", "Lars", 1);
        // The banner's link points at a page on the test server itself.
        String page = server.baseUrl() + "/h5/spring-festival";
        server.publishBanner(userId, "Spring festival", "https://img.example.com/banner/spring.png", page);
        Session.logIn(userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        openOnlineTab();

        View[] image = new View[1];
        // bannerImage is polled until the banner is loaded and its clickable image is shown.
        assertTrue(Screens.waitFor(() -> (image[0] = bannerImage(main.getWindow().getDecorView(), false)) != null, 10000));
        View banner = image[0];
        // bannerImage only returns views inside a Banner, so climbing the parents always reaches
        // one, and the banner is then measured as a whole.
        while (!(banner instanceof com.youth.banner.Banner)) {
            banner = (View) banner.getParent();
        }
        // The banner must be at least 80 dp high.
        assertTrue(banner.getHeight() >= 80 * main.getResources().getDisplayMetrics().density);
        shadowOf(main.getApplication()).clearNextStartedActivities();
        image[0].performClick();
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(main.getApplication()).getNextStartedActivity()) != null, 10000));
        // The started screen gets the published link as its url extra.
        assertEquals(page, next[0].getStringExtra("url"));
    }

    /** A shown banner's image that takes taps, under the view (inBanner: the view is inside a banner), or null. */
    private static View bannerImage(View view, boolean inBanner) {
        // A view that is not shown is skipped together with everything under it.
        if (!view.isShown()) {
            return null;
        }
        // Once a Banner is passed, inBanner stays true for its whole subtree.
        inBanner |= view instanceof com.youth.banner.Banner;
        // The first view with a click listener at or under a Banner is returned; that may be the
        // Banner itself.
        if (inBanner && view.hasOnClickListeners()) {
            return view;
        }
        // Children are searched in order and depth first, and the first hit wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = bannerImage(((ViewGroup) view).getChildAt(i), inBanner);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Chooses the "Online" tab of the home screen. */
    private static void openOnlineTab() throws InterruptedException {
        assertTrue(Screens.waitFor(() -> Screens.findText("Online") != null, 10000));
        View tab = Screens.findText("Online");
        // The tab's text is not itself clickable, so its nearest clickable ancestor is the one
        // tapped.
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
    }

    /** The list row that shows the nickname. */
    private static View row(RecyclerView list, String nickname) {
        // Only attached rows are children of the RecyclerView, so a name that is scrolled away
        // gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(R.id.tvName);
            // Rows without a tvName view are passed over.
            if (name != null && nickname.equals(name.getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** The accost button's text in the row of the nickname, or null. */
    private static String accostText(RecyclerView list, String nickname) {
        View row = row(list, nickname);
        return row == null ? null : ((TextView) row.findViewById(R.id.tvAccost)).getText().toString();
    }

    /** The home tab's sub-tab fragment of the type. */
    static Fragment child(MainActivity main, Class<?> type) {
        // Only the first level of child fragments is searched; null if no fragment of the type is
        // attached there.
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
