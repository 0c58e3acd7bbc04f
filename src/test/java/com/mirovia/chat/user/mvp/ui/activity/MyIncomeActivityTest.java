/*
 * Drives the income screen against the in-process backend. One user sends the other a gift so the
 * receiver has points, then the receiver logs in, picks the first conversion option and confirms
 * it. The checks follow the points shown on screen and the gold balance held by the server.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.R;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The income screen shows the user's points and converts a chosen option into gold after confirming. */
@RunWith(HostRunner.class)
public class MyIncomeActivityTest {

    @Test
    public void pointsAreConvertedIntoGold() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001551", "Earner", 2);
        String fanId = server.createUser("13800001552", "Giver", 1);
        server.setBalance(fanId, 2000);
        Backend.getJson(fanId, "/gift/send?toUserId=" + userId + "&giftId=4");
        Session.logIn(userId);

        MyIncomeActivity screen = Robolectric.buildActivity(MyIncomeActivity.class).setup().get();
        TextView score = screen.findViewById(R.id.tv_score);
        // The score is polled because the screen loads it in the background. waitFor reports
        // whether the condition held within 10000 ms, so a timeout fails the assertion.
        assertTrue(Screens.waitFor(() -> "1314".equals(score.getText().toString()), 10000));
        RecyclerView gold = screen.findViewById(R.id.rv_gold);
        assertTrue(Screens.waitFor(() -> gold.getChildCount() == 3, 10000));
        // The first row is the option whose conversion the final numbers below depend on.
        gold.getChildAt(0).performClick();
        String confirm = screen.getString(R.string.btn_confirm);
        assertTrue(Screens.waitFor(() -> Screens.findText(confirm) != null, 10000));
        Screens.findText(confirm).performClick();

        // The confirmed option takes 100 points off, 1314 becoming 1214, and leaves the receiver's
        // gold balance on the server at 100.
        assertTrue(Screens.waitFor(() -> "1214".equals(score.getText().toString()), 10000));
        assertEquals(100, server.balance(userId));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
