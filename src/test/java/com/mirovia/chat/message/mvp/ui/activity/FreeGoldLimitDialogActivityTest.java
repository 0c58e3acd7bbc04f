/*
 * Checks that the free-gold limit dialog shows the balance the server holds and that recharging
 * leaves the dialog. The server's balance is set to 88 before the dialog is built, so its first
 * load shows that value. Clicking recharge is expected to start the recharge screen and finish the
 * dialog.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** The free-gold limit dialog shows the wallet the server holds and leads to the recharge page. */
@RunWith(HostRunner.class)
public class FreeGoldLimitDialogActivityTest {

    @Test
    public void theDialogShowsTheWalletAndOpensTheRechargePage() throws Exception {
        String me = Session.logIn("13800002801", "Kai", 1);
        HostRunner.server().setBalance(me, 88);
        FreeGoldLimitDialogActivity dialog = Robolectric.buildActivity(FreeGoldLimitDialogActivity.class).setup().get();

        // The wait ends once the loaded total appears; the free amount is read only after that,
        // from the same load.
        assertTrue(Screens.waitFor(() -> Screens.findText("Total gold: 88") != null, 10000));
        assertNotNull(Screens.findText("Free gold: 0"));

        dialog.findViewById(R.id.btnRecharge).performClick();
        // The recharge screen is started synchronously by the click, so it is read without
        // waiting.
        Intent next = Shadows.shadowOf(dialog).getNextStartedActivity();
        assertNotNull(next);
        // The greedy pattern drops everything up to the last dot, turning
        // "x.y.GoldRechargeActivity" into "GoldRechargeActivity", so only the simple class name is
        // compared.
        assertEquals("GoldRechargeActivity", next.getComponent().getClassName().replaceAll(".*\\.", ""));
        assertTrue(dialog.isFinishing());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
