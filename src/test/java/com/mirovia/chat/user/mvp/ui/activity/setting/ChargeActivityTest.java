/*
 * A Robolectric test that waits for the charge screen to load /user/base-info, then opens the
 * video price wheel. It selects the item at index 3 and confirms. It expects 30 in the price label
 * with the minute unit and in the user's video_price field.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.UserSession;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The video call price picked in the charge settings is kept by the backend and shown. */
@RunWith(HostRunner.class)
public class ChargeActivityTest {

    @Test
    public void pickedVideoPriceIsSaved() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001651", "Host", 2);

        ChargeActivity screen = Robolectric.buildActivity(ChargeActivity.class).setup().get();
        // The base-info load must be seen before the click, so the click acts on a screen that has
        // its data.
        assertTrue(Screens.waitFor(() -> server.calls().contains("/user/base-info"), 10000));
        screen.findViewById(R.id.videoChargeLayout).performClick();
        assertTrue(Screens.waitFor(() -> Screens.findShown(R.id.wheelView) != null, 10000));
        ((WheelView) Screens.findShown(R.id.wheelView)).selectItem(3);
        Screens.findShown(R.id.tvConfirm).performClick();

        TextView price = screen.findViewById(R.id.videoChargeText);
        // The expected label is the number followed by the charge_unit_minute string, built from
        // the same resource the screen uses.
        String expected = "30" + screen.getString(R.string.charge_unit_minute);
        assertTrue(Screens.waitFor(() -> expected.equals(price.getText().toString()), 10000));
        // The field is compared as a string, so a stored 30.0 would not match.
        assertEquals("30", UserSession.field(server, userId, "video_price"));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
