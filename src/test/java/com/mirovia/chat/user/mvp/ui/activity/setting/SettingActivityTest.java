/*
 * Covers two flows from the settings home. In the logout flow, the logout row opens a dialog whose
 * confirm button is found by the app's own btn_confirm string; afterwards the stored token must be
 * empty and the login screen must be the next started activity. In the price flow, the charge row
 * starts WebActivity, whose page sets a 30-gold video call price. That price must show on the
 * page, be stored as video_price, and be returned to another user by both price endpoints.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;

import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.host.WebPage;
import com.mirovia.chat.mvp.ui.activity.WebActivity;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.UserSession;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * From the settings home the user logs out after confirming, and lands on the login screen. The price
 * setting opens the charge page, whose price is kept by the backend.
 */
@RunWith(HostRunner.class)
public class SettingActivityTest {

    @Test
    public void logoutForgetsTheUserAndOpensLogin() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001521", "Leaver", 1);

        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.tvLogout).performClick();
        // Reading the label from resources keeps the lookup right in any locale.
        String confirm = screen.getString(R.string.btn_confirm);
        assertTrue(Screens.waitFor(() -> Screens.findText(confirm) != null, 10000));
        Screens.findText(confirm).performClick();
        // An ignored pause of about 300 ms before the token and the next intent are checked.
        Screens.waitFor(() -> false, 300);

        // TextUtils.isEmpty treats both null and "" as a forgotten token.
        assertTrue(TextUtils.isEmpty(LoginUserService.getInstance().getToken()));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.mirovia.chat.login.mvp.ui.activity.LoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void chargePageSetsTheVideoCallPrice() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001522", "Host", 2);

        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        screen.findViewById(R.id.chargeLayout).performClick();
        // WebPage.started picks the WebActivity intent that the tap started, and open loads it
        // into a WebView the test can tap by visible text.
        WebView page = WebPage.open(WebPage.started(WebActivity.class));
        WebPage.tap(page, "Video call 30");

        assertTrue(WebPage.html(page).contains("Video call: 30 golds a minute"));
        assertEquals("30", UserSession.field(server, userId, "video_price"));
        // a man is offered her call at her price
        String man = server.createUser("13800001523", "Caller", 1);
        assertEquals("30", Backend.getJson(man, "/spring/video/getPriceList?toUserId=" + userId).getAsJsonObject("data").get("videoPrice").getAsString());
        // The two endpoints return the price in different shapes, a string under videoPrice and an
        // int under price, so each is read in its own type.
        assertEquals(30, Backend.form(man, "/user/get-user-video-price", "toUserID", userId).getAsJsonObject("data").get("price").getAsInt());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
