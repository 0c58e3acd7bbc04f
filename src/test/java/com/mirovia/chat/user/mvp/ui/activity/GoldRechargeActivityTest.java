package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.R;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * U13 and Y01: recharging gold with WeChat Pay makes an order at the backend; the WeChat stand-in does not pay it,
 * so the wallet stays as it was until the order is paid, and then shows the package's golds.
 */
@RunWith(HostRunner.class)
public class GoldRechargeActivityTest {

    @Test
    public void wechatOrderIsCreditedOnlyWhenPaid() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001451", "Payer", 1);
        server.setBalance(userId, 5);
        Session.logIn(userId);

        ActivityController<GoldRechargeActivity> first = Robolectric.buildActivity(GoldRechargeActivity.class).setup();
        GoldRechargeActivity screen = first.get();
        TextView gold = screen.findViewById(R.id.tv_my_gold);
        assertTrue(Screens.waitFor(() -> "5".equals(gold.getText().toString()), 5000));
        assertTrue(Screens.waitFor(() -> server.calls().contains("/gold/list-v3"), 3000));
        Screens.waitFor(() -> false, 300);
        screen.findViewById(R.id.tv_wechat).performClick();

        assertTrue(Screens.waitFor(() -> server.lastOrderId(userId) != null, 5000));
        Screens.waitFor(() -> false, 500);
        assertEquals(5, server.balance(userId));
        first.pause().stop().destroy();

        assertTrue(server.payOrder(server.lastOrderId(userId)));
        GoldRechargeActivity again = Robolectric.buildActivity(GoldRechargeActivity.class).setup().get();
        TextView shown = again.findViewById(R.id.tv_my_gold);
        assertNotNull(shown);
        assertTrue(Screens.waitFor(() -> "65".equals(shown.getText().toString()), 5000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
