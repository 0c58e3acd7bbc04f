/*
 * Covers the payment result screen from two sides: started directly with status extras, and
 * started by the app after a WeChat payment reports success. The second path creates
 * WXPayEntryActivity and calls its onResp with an OK PayResp, as WeChat's callback would. It then
 * drains every activity start Robolectric recorded and counts the result screens, so a doubled
 * launch shows up as 2. The recharge screen and the pay-way screen are each driven until the
 * server holds an order for the user, because the success answer only follows an order.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.R;
import com.mirovia.pay.wxapi.WXPayEntryActivity;
import com.mirovia.server.BackendServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The payment result screen tells a failed payment from a paid chat-card purchase, which loads its tips; a payment
 * on the recharge screen or the pay-way screen opens it once.
 */
@RunWith(HostRunner.class)
public class PayResultActivityTest {

    @Test
    public void failureAndChatCardSuccessAreShown() throws Exception {
        BackendServer server = HostRunner.server();
        Session.logIn(server.createUser("13800001641", "Buyer", 1));

        Intent failed = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class)
                .putExtra("pay_result_status", "pay_result_status_fail");
        PayResultActivity failure = Robolectric.buildActivity(PayResultActivity.class, failed).setup().get();
        assertNotNull(Screens.findText(failure.getString(R.string.pay_failure_hint)));
        // The failure screen is finished before the success screen is built, so the two are not on
        // screen together.
        failure.finish();

        Intent paid = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class)
                .putExtra("pay_result_status", "pay_result_status_success").putExtra("param_pay_name", "chatVip");
        PayResultActivity success = Robolectric.buildActivity(PayResultActivity.class, paid).setup().get();
        assertNotNull(Screens.findText(success.getString(R.string.pay_success_hint)));
        // A chatVip success also requests the chat-card tips, which is seen in the server's call
        // log rather than on screen.
        assertTrue(Screens.waitFor(() -> server.calls().contains("/user/chat-card-tips"), 10000));
    }

    @Test
    public void weChatPaymentOnTheRechargeOrPayWayScreenOpensTheResultOnce() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001642", "Payer", 1);
        GoldRechargeActivity recharge = Robolectric.buildActivity(GoldRechargeActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> server.calls().contains("/gold/list-v3"), 10000));
        // A fixed 300 ms pause after the goods list loads, so the WeChat click lands on a screen
        // that has shown its list.
        Screens.waitFor(() -> false, 300);
        recharge.findViewById(R.id.tv_wechat).performClick();
        assertEquals(1, resultsOpenedOnceWeChatPays(server, userId));

        // A web page opened from the recharge screen hands its goods to the app's pay-way screen.
        String firstOrder = server.lastOrderId(userId);
        // The goods JSON and request code 1 are passed as a web page would pass them through the
        // router. Robolectric only records the start, so the pay-way screen is built by hand from
        // the captured intent.
        RouteUtils.jumpToSelectPayTypeForResult(recharge, "{\"goodsId\":\"1\",\"goodsPrice\":\"6\",\"goodsType\":\"goldPay\"}", "", 1);
        Intent[] next = new Intent[1];
        // The one-element array carries the intent out of the lambda. Starts of other activities
        // are consumed and skipped until the pay-way screen's intent comes up.
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && next[0].getComponent().getClassName().equals(SelectPayActivity.class.getName()), 10000));
        SelectPayActivity pay = Robolectric.buildActivity(SelectPayActivity.class, next[0]).setup().get();
        ((CheckBox) pay.findViewById(R.id.cbAgree)).setChecked(true);
        pay.findViewById(R.id.optionWxPay).performClick();
        // A changed last order id shows the pay-way screen made its own order, separate from the
        // recharge screen's first one.
        assertTrue(Screens.waitFor(() -> !firstOrder.equals(server.lastOrderId(userId)), 10000));
        assertEquals(1, resultsOpenedOnceWeChatPays(server, userId));
    }

    /** Waits for the user's order, lets WeChat answer that it is paid, and counts the result screens opened. */
    private static int resultsOpenedOnceWeChatPays(BackendServer server, String userId) throws Exception {
        assertTrue(Screens.waitFor(() -> server.lastOrderId(userId) != null, 10000));
        // The app hands the order to WeChat once the backend's answer is in.
        Screens.waitFor(() -> false, 1000);
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // Only create is run. onResp is called directly with ERR_OK.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        Screens.waitFor(() -> false, 500);
        int results = 0;
        // getNextStartedActivity removes each intent it returns, so this loop empties the recorded
        // starts and later calls begin with nothing left over.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (started.getComponent().getClassName().equals(PayResultActivity.class.getName())) {
                results++;
            }
        }
        return results;
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
