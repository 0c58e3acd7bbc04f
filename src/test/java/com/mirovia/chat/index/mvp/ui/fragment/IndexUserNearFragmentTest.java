/*
 * Drives the home screen's first tab through the real MainActivity against the test backend. Each
 * test checks that the expected person appears in the list and that the matching backend path was
 * called. In the man's case, location is granted and the tabs are switched away and back so the
 * list asks for its data. The woman's case needs no tab change. tapTab climbs from a visible label
 * to something that can be clicked, while shows and has search a fragment's view tree for an exact
 * text. Each test logs in before building the activity, and logOut clears the session afterwards
 * so tests share no login.
 */
package com.mirovia.chat.index.mvp.ui.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/** Nearby users (a man's first home tab, once location is allowed) and new users (a woman's first tab). */
@RunWith(HostRunner.class)
public class IndexUserNearFragmentTest {

    @Test
    public void manWhoAllowsLocationSeesNearbyWomen() throws Exception {
        BackendServer server = HostRunner.server();
        // Both location permissions are granted before the activity is built, so no permission
        // prompt stands between choosing the tab and the location request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Session.logIn(server.createUser("13800010101", "Ivan", 1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The nearby list asks for location when its tab is chosen: to "Online" and back.
        tapTab("Online");
        tapTab("Nearby");

        // The fragment is looked up again on every poll because it may not exist or have a view
        // until the tab loads; shows gives false meanwhile instead of failing.
        assertTrue(Screens.waitFor(() -> shows(IndexContentFragmentTest.child(main, IndexUserNearFragment.class), "June"), 10000));
        // Seeing this path proves the match above came from the nearby list and not from another
        // tab's data.
        assertTrue(server.calls().contains("/spring/recommond/near-people"));
    }

    @Test
    public void womanSeesTheNewMenOnHerFirstTab() throws Exception {
        BackendServer server = HostRunner.server();
        Session.logIn(server.createUser("13800010102", "Jill", 2));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Newest first: the last man of the backend's users.
        assertTrue(Screens.waitFor(() -> shows(IndexContentFragmentTest.child(main, IndexUserNearFragment.class), "Noah"), 10000));
        assertTrue(server.calls().contains("/spring/recommond/new_users"));
    }

    /**
     * Waits for a view with exactly this text, then walks up its parents until one is clickable,
     * because the label's own text view may not take clicks. The never-true wait at the end only
     * lets half a second pass so the click's work can run.
     */
    private static void tapTab(String title) throws InterruptedException {
        assertTrue(Screens.waitFor(() -> Screens.findText(title) != null, 10000));
        View tab = Screens.findText(title);
        while (!tab.isClickable()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        Screens.waitFor(() -> false, 500);
    }

    /** Whether the fragment's view shows the text. */
    private static boolean shows(androidx.fragment.app.Fragment fragment, String text) {
        return fragment != null && fragment.getView() != null && has(fragment.getView(), text);
    }

    /**
     * Depth-first: true at the first TextView whose whole text equals the given text (a partial
     * match does not count), recursing into every child of a ViewGroup; any other view gives
     * false.
     */
    private static boolean has(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
