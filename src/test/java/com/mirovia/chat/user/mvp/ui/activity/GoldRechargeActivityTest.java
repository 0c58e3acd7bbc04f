/*
 * Drives GoldRechargeActivity against HostRunner's backend, where orders stay unpaid until the
 * test calls payOrder, and checks balances both on the screen and through server.balance. A
 * purchase taps the pay button, waits for server.lastOrderId, pays that order at the backend, then
 * builds a fresh screen to read the new balance. Two tests call OtherRechargePopup directly with
 * hand-built RechargeData to check its empty-list and late-coupon cases. Each test logs a backend
 * user in through Session, and @After logs out.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.model.entity.CouponBean;
import com.mirovia.chat.user.mvp.model.entity.RechargeData;
import com.mirovia.chat.user.mvp.ui.popup.OtherRechargePopup;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Recharging gold with WeChat Pay makes an order at the backend; the WeChat stand-in does not pay it,
 * so the wallet stays as it was until the order is paid, and then shows the package's golds. The month card is
 * bought with the user's best coupon; gold can be bought for another account.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoldRechargeActivityTest {

    @Test
    public void wechatOrderIsCreditedOnlyWhenPaid() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001451", "Payer", 1);
        // A known starting balance of 5 gives the later readings meaning: 5 before payment and 65
        // after, which is 5 plus 60.
        server.setBalance(userId, 5);
        Session.logIn(userId);

        ActivityController<GoldRechargeActivity> first = Robolectric.buildActivity(GoldRechargeActivity.class).setup();
        GoldRechargeActivity screen = first.get();
        TextView gold = screen.findViewById(R.id.tv_my_gold);
        assertTrue(Screens.waitFor(() -> "5".equals(gold.getText().toString()), 10000));
        // The pay tap waits until the screen has requested the package list from /gold/list-v3.
        assertTrue(Screens.waitFor(() -> server.calls().contains("/gold/list-v3"), 10000));
        // A poll that never succeeds acts as a fixed 300 ms wait, giving the list's answer time to
        // reach the screen before the tap.
        Screens.waitFor(() -> false, 300);
        screen.findViewById(R.id.tv_wechat).performClick();

        assertTrue(Screens.waitFor(() -> server.lastOrderId(userId) != null, 10000));
        // A fixed 500 ms wait gives any early credit time to land before the balance is checked.
        Screens.waitFor(() -> false, 500);
        // Creating an order must not change the balance by itself.
        assertEquals(5, server.balance(userId));
        // The first screen is torn down, so the screen built after payment reads the balance anew.
        first.pause().stop().destroy();

        assertTrue(server.payOrder(server.lastOrderId(userId)));
        GoldRechargeActivity again = Robolectric.buildActivity(GoldRechargeActivity.class).setup().get();
        TextView shown = again.findViewById(R.id.tv_my_gold);
        assertNotNull(shown);
        // After payment the balance shown is 5 + 60 = 65.
        assertTrue(Screens.waitFor(() -> "65".equals(shown.getText().toString()), 10000));
    }

    @Test
    public void monthCardBoughtWithTheBestCouponIsCreditedAndNotOfferedAgain() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001452", "Carder", 1);
        server.setBalance(userId, 0);
        server.giveCoupon(userId, 5);
        Session.logIn(userId);

        ActivityController<GoldRechargeActivity> first = Robolectric.buildActivity(GoldRechargeActivity.class).setup();
        GoldRechargeActivity screen = first.get();
        String monthCard = screen.getString(R.string.gold_month_card);
        // The month card package appears in the first-recharge list for this user, and its first
        // row is tapped to select it.
        assertTrue(Screens.waitFor(() -> Screens.findText(monthCard) != null, 10000));
        ((RecyclerView) screen.findViewById(R.id.rv_first_recharge)).getChildAt(0).performClick();
        // The price to pay, in the coupon row (each package shows its price too).
        TextView price = screen.findViewById(R.id.constraintLayout).findViewById(R.id.tv_money);
        // The coupon row's tv_money is read, not a package's, because it holds the price to pay
        // once the best coupon is applied.
        assertTrue(Screens.waitFor(() -> "¥25".equals(price.getText().toString()), 10000));
        Screens.show(screen, "target/gold-recharge.png");
        screen.findViewById(R.id.tv_wechat).performClick();
        assertTrue(Screens.waitFor(() -> server.lastOrderId(userId) != null, 10000));
        // The screen is torn down before payment, so the fresh screen shows the post-payment
        // state.
        first.pause().stop().destroy();

        assertTrue(server.payOrder(server.lastOrderId(userId)));
        GoldRechargeActivity again = Robolectric.buildActivity(GoldRechargeActivity.class).setup().get();
        TextView gold = again.findViewById(R.id.tv_my_gold);
        // The user started at 0, so 300 is exactly what the month card credited.
        assertTrue(Screens.waitFor(() -> "300".equals(gold.getText().toString()), 10000));
        TextView coupon = again.findViewById(R.id.tv_discount);
        TextView toPay = again.findViewById(R.id.constraintLayout).findViewById(R.id.tv_money);
        // The shown price drops to ¥6, the month card is no longer listed, and the coupon row
        // shows the no-coupon text because the coupon was used.
        assertTrue(Screens.waitFor(() -> "¥6".equals(toPay.getText().toString()), 10000));
        assertNull(Screens.findText(monthCard));
        assertEquals(again.getString(R.string.recharge_no_coupon), coupon.getText().toString());
    }

    @Test
    public void goldBoughtForAnotherAccountGoesToThatUser() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001453", "Giver", 1);
        String friendId = server.createUser("13800001454", "Friend", 2);
        server.setBalance(friendId, 0);
        Session.logIn(userId);

        GoldRechargeActivity screen = Robolectric.buildActivity(GoldRechargeActivity.class).setup().get();
        // The other-account entry opens a popup. findShownOnTop reaches its views because they sit
        // above the activity.
        screen.findViewById(R.id.ll_other_account).performClick();
        ((EditText) Screens.findShownOnTop(R.id.edit_id)).setText(friendId);
        Screens.findShownOnTop(R.id.tv_confirm).performClick();
        // The friend's nickname appearing shows that the popup found the account for the entered
        // id.
        assertTrue(Screens.waitFor(() -> Screens.findText("Friend") != null, 10000));
        Screens.show(screen, "target/gold-recharge-other.png");
        // The pay button tapped is the popup's, on top, not the activity's own.
        Screens.findShownOnTop(R.id.tv_wechat).performClick();

        // The order is recorded under the payer's id, but paying it must credit 60 golds to the
        // friend, whose balance started at 0.
        assertTrue(Screens.waitFor(() -> server.lastOrderId(userId) != null, 10000));
        assertTrue(server.payOrder(server.lastOrderId(userId)));
        assertEquals(60, server.balance(friendId));
    }

    @Test
    public void otherAccountPopupWithNoPackagesOpensWithNoneChosen() throws Exception {
        Session.logIn(HostRunner.server().createUser("13800001455", "Empty", 1));
        GoldRechargeActivity screen = Robolectric.buildActivity(GoldRechargeActivity.class).setup().get();
        // The popup is built directly, with a null second argument, rather than through the
        // activity's entry.
        OtherRechargePopup popup = new OtherRechargePopup(screen, null);
        RechargeData data = new RechargeData();
        data.setFirstTopUp(new ArrayList<>());
        data.setCommonTopUp(new ArrayList<>());

        // With both package lists empty there is nothing to choose, so the first-recharge list
        // must be hidden.
        popup.updateView(data);

        assertEquals(View.GONE, popup.findViewById(R.id.rv_first_recharge).getVisibility());
    }

    @Test
    public void otherAccountPriceIgnoresACouponForAnotherPackage() throws Exception {
        Session.logIn(HostRunner.server().createUser("13800001456", "Chooser", 1));
        GoldRechargeActivity screen = Robolectric.buildActivity(GoldRechargeActivity.class).setup().get();
        OtherRechargePopup popup = new OtherRechargePopup(screen, null);
        // Package id 2, priced 30, is the only first-recharge package; id 1, priced 6, is the only
        // common package.
        RechargeData.CommonTopUp first = new RechargeData.CommonTopUp();
        first.setId(2);
        first.setPrice(30);
        RechargeData.CommonTopUp common = new RechargeData.CommonTopUp();
        common.setId(1);
        common.setPrice(6);
        RechargeData data = new RechargeData();
        data.setFirstTopUp(new ArrayList<>(Collections.singletonList(first)));
        data.setCommonTopUp(new ArrayList<>(Collections.singletonList(common)));
        popup.updateView(data);
        // A late answer for package 1 while package 2 is chosen.
        CouponBean coupon = new CouponBean();
        coupon.setGoldId("1");
        coupon.setLessMoney(5);

        // The coupon names package 1 while package 2 is chosen.
        popup.setBestCouponView(coupon);

        // The price must stay the full 30.0 of package 2. Applying the 5 off would have shown 25.0
        // instead.
        assertEquals("￥30.0", ((TextView) popup.findViewById(R.id.tv_money)).getText().toString());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
