/*
 * Builds test state through the backend and drives list views by hand. user creates numbered
 * accounts; group and join call the same group endpoints the app uses; tapRow and pullUp send
 * clicks and touch moves to views on screen. join needs a group made by group, and both need users
 * made by user.
 */
package com.mirovia.chat.group;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;

/**
 * Sets up the state a group test starts from: users, and groups made through the backend's own paths, as other
 * users of the app would have made them.
 */
public final class GroupFixture {

    /**
     * Shared by every test in the class loader, so each user gets a different phone; String.format
     * pads the counter to eight digits after the 139 prefix, so 1 becomes 00000001.
     */
    private static int nextPhone = 0;

    private GroupFixture() {
    }

    /** A new user with a complete profile. */
    public static String user(String nickname, int sex) {
        return HostRunner.server().createUser(String.format("139%08d", ++nextPhone), nickname, sex);
    }

    /** Creates a group owned by the user and returns its id. */
    public static String group(String ownerId, String name) throws Exception {
        // Reads data.GroupId from the create response; a response without a data object fails here
        // with an exception.
        return Backend.form(ownerId, "/user-group/create", "Name", name, "FaceUrl", "https://img.example.com/g.png",
                "Introduction", "About " + name).getAsJsonObject("data").get("GroupId").getAsString();
    }

    /** The user applies and the owner lets them in. */
    public static void join(String groupId, String ownerId, String userId) throws Exception {
        Backend.form(userId, "/user-group/apply-into", "GroupId", groupId, "reason", "hi");
        // Must come after the application: the owner's approval with the applicant's id is what
        // makes the applicant a member.
        Backend.form(ownerId, "/user-group/many-pass", "GroupId", groupId, "userIDStr", userId, "status", "1");
    }

    /** Taps the list row (the RecyclerView item, or its part that takes the tap) that shows the text. */
    public static void tapRow(String text) throws InterruptedException {
        Screens.waitFor(() -> Screens.findText(text) != null, 10000);
        View view = Screens.findText(text);
        // Climbs up from the text view until it reaches a view with a click listener, or a row
        // item directly inside the RecyclerView.
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Drags a finger up over the list, as at its end, which loads the next page. */
    public static void pullUp(View list) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // Starts 10 px above the bottom; ten moves of 40 px, 16 ms apart, lift the finger 400 px,
        // for example from y 990 to 590 on a 1000 px list.
        float y = list.getHeight() - 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 400, 0));
    }
}
