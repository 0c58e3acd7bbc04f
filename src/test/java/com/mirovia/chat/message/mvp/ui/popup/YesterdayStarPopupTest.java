/*
 * Checks that a 1502 custom message pushed over the IM with inner type 1 opens the star result
 * popup on the main screen. The test logs in, waits for the IM login, sends the message, reads the
 * popup's texts, saves a picture and taps its button until the popup hides. The @After signs out
 * of both the IM and the app.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.R;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;

/** Yesterday's star result pushed over IM (message 1502) pops up on the main screen; its "I know" closes it. */
@RunWith(HostRunner.class)
public class YesterdayStarPopupTest {

    /**
     * A fixed 360x780 dp screen keeps the on-screen check of the button stable, and native
     * graphics mode lets Robolectric draw the popup for the saved picture.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPushedStarResultPopsUpOnTheMainScreen() throws Exception {
        String me = Session.logIn("13800003201", "Joy", 2);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Sending only after the IM shows this user as logged in means the message reaches this
        // user's session.
        assertTrue(Screens.waitFor(() -> me.equals(V2TIMManager.getInstance().getLoginUser()), 10000));

        JsonObject star = new JsonObject();
        star.addProperty("type", 1);
        star.addProperty("id", me);
        star.addProperty("incomeTotal", "36.5");
        star.addProperty("giftIncomeTotal", "12");
        star.addProperty("onlineTime", 95);
        star.addProperty("completeUser", 7);
        JsonObject data = new JsonObject();
        data.addProperty("type", 1502);
        // custom_data carries the star object as a JSON string, so the payload is encoded twice;
        // completeUser 7 gives "7 users completed", and onlineTime 95 with giftIncomeTotal "12"
        // gives "Online 95 minutes, gift income 12 yuan".
        data.addProperty("custom_data", star.toString());
        V2TIMManager.simulateReceiveCustomMessage("admin", data.toString().getBytes(StandardCharsets.UTF_8));

        assertTrue(Screens.waitFor(() -> Screens.findText("ID: " + me) != null, 10000));
        assertNotNull(Screens.findText("7 users completed"));
        assertNotNull(Screens.findText("Online 95 minutes, gift income 12 yuan"));
        Screens.show(main, "target/yesterday-star.png");
        View iKnow = Screens.findShownOnTop(R.id.btn_complete);
        assertTrue(Screens.onScreen(iKnow));
        iKnow.performClick();
        assertTrue(Screens.waitFor(() -> !iKnow.isShown(), 10000));
    }

    @After
    public void logOut() {
        V2TIMManager.getInstance().logout(null);
        Session.logOut();
    }
}
