/*
 * Checks the first-recharge offer screen. The newcomer's start-up data is fetched from the backend
 * and saved where the screen reads its offer, and then the WeChat button is tapped. The backend
 * must record an order for the user, while the gold balance stays at zero because the order is
 * never paid.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mirovia.chat.expose.service.SPHelper;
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

/**
 * The first-recharge offer the backend makes a new user is ordered with WeChat Pay; the WeChat stand-in does not
 * pay it, so no gold is credited.
 */
@RunWith(HostRunner.class)
public class FirstRechargeActivityTest {

    @Test
    public void offerIsOrderedButNotCreditedUnpaid() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001711", "Newcomer", 1);
        // MainActivity keeps the start-up data (/spring/user/init) where this screen reads its offer.
        String init = Backend.getJson(userId, "/spring/user/init").get("data").toString();
        // Saved before the screen is built, so the offer is there when the screen loads.
        SPHelper.setStringSF(RuntimeEnvironment.getApplication(), "save_User_Init_Data", init);

        FirstRechargeActivity screen = Robolectric.buildActivity(FirstRechargeActivity.class).setup().get();
        screen.findViewById(R.id.iv_wx).performClick();

        assertTrue(Screens.waitFor(() -> server.lastOrderId(userId) != null, 10000));
        // The condition never holds, so this is a fixed 500 ms pause that gives any late credit
        // time to land before the balance is asserted to be 0.
        Screens.waitFor(() -> false, 500);
        assertEquals(0, server.balance(userId));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
