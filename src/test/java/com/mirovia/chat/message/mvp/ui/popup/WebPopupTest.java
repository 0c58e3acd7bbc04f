/*
 * Runs a WeChat payment from a popup web page end to end. MainActivity opens the popup from an
 * EventBus post, and the test calls the page's bridge object directly, as the page's script would.
 * It waits for the server to record the order, marks the order paid and passes a successful
 * PayResp to WXPayEntryActivity, then expects the popup to hide.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.R;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.pay.wxapi.WXPayEntryActivity;
import com.mirovia.server.BackendServer;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.simple.eventbus.EventBus;

/** A web page popped up over the main screen takes a payment through the app's JS bridge and closes once it is paid. */
@RunWith(HostRunner.class)
public class WebPopupTest {

    @Test
    public void popupClosesOnceItsPagesWeChatPaymentIsPaid() throws Exception {
        BackendServer server = HostRunner.server();
        String me = Session.logIn("13800003301", "Kim", 2);
        Robolectric.buildActivity(MainActivity.class).setup();
        // An event_show_popup_window post carrying the VIP page address makes the main screen pop
        // that page up.
        EventBus.getDefault().post(ConfigConstants.Web.WEB_USER_VIP, "event_show_popup_window");
        View[] web = new View[1];
        assertTrue(Screens.waitFor(() -> (web[0] = Screens.findShownOnTop(R.id.webView)) != null, 10000));
        // The Tencent SDK WebView wraps a platform WebView, which is unwrapped so Robolectric's
        // shadow can return the object registered as JXBJSBridge.
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) web[0]).getView();

        ((WebPopup.WebJavaScripInterface) shadowOf(page).getJavascriptInterface("JXBJSBridge")).c8t0de(
                "{\"channel\":1,\"gu4D\":\"101\",\"type\":1,\"typeName\":\"chatVip\",\"gu4N\":1}", "payDone");
        assertTrue(Screens.waitFor(() -> server.lastOrderId(me) != null, 10000));
        // The app hands the order to WeChat once the backend's answer is in; WeChat answers that it is paid.
        Screens.waitFor(() -> false, 1000);
        assertTrue(server.payOrder(server.lastOrderId(me)));
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        // The ERR_OK response goes through WXPayEntryActivity as WeChat's answer would, and the
        // popup must close on it.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);

        assertTrue(Screens.waitFor(() -> !web[0].isShown(), 10000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
