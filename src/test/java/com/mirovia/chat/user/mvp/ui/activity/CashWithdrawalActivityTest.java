/*
 * Checks a points withdrawal. A fan holding 2000 gold sends the user a gift worth 1314 points. The
 * user opens the withdrawal screen with an option id and an amount in the intent, and submits. The
 * test expects the success text, the points taken and no gold paid out.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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
import org.robolectric.RuntimeEnvironment;

/** The user withdraws the chosen option from the points gifts earned them. */
@RunWith(HostRunner.class)
public class CashWithdrawalActivityTest {

    @Test
    public void withdrawalTakesThePointsAndConfirms() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001461", "Earner", 2);
        String fanId = server.createUser("13800001462", "Giver", 1);
        server.setBalance(fanId, 2000);
        Backend.getJson(fanId, "/gift/send?toUserId=" + userId + "&giftId=4");
        // Pins the starting points, so the later 314 can only be the result of the withdrawal.
        assertEquals(1314, server.points(userId));
        Session.logIn(userId);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashWithdrawalActivity.class)
                .putExtra("id", "11").putExtra("money", "10");
        CashWithdrawalActivity screen = Robolectric.buildActivity(CashWithdrawalActivity.class, intent).setup().get();
        // Submit is tapped only after the real-name info call has been seen, so the tap does not
        // come before the screen has that answer.
        assertTrue(Screens.waitFor(() -> server.calls().contains("/user-real-verify/get-user-real-info"), 10000));
        screen.findViewById(R.id.btnSubmit).performClick();

        String done = screen.getString(R.string.success_take_out);
        assertTrue(Screens.waitFor(() -> Screens.findText(done) != null, 10000));
        // 1314 − 314 = 1000 points are taken for option 11. The gold balance stays at 0, so the
        // withdrawal is not turned into gold.
        assertEquals(314, server.points(userId));
        assertEquals(0, server.balance(userId));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
