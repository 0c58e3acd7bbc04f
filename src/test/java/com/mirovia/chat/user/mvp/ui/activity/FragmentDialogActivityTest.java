/*
 * Checks the dialog host started with the quick-pay path. The dialog loads the gold packages, the
 * test taps the WeChat option in it, and then expects an order recorded for the user, the host
 * finishing and no gold credited. Each step waits on a backend call or on a shown view, because
 * the dialog and its list load asynchronously.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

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
 * The dialog host shows the quick-pay dialog named by its path; paying a package with WeChat makes an
 * order at the backend, which the WeChat stand-in leaves unpaid, and closes the dialog and its host.
 */
@RunWith(HostRunner.class)
public class FragmentDialogActivityTest {

    @Test
    public void quickPayOrdersThePackageWithoutCreditingIt() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001571", "Caller", 1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentDialogActivity.class)
                .putExtra("dialogPath", "/user/fast_pay");
        FragmentDialogActivity host = Robolectric.buildActivity(FragmentDialogActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> server.calls().contains("/gold/list-v3"), 10000));
        // Seeing the package list call only proves the request was made, so the extra half second
        // lets the dialog show its rows before the option is looked up.
        Screens.waitFor(() -> false, 500);
        // Looked up among the shown views rather than through the host activity, because the
        // option sits inside the dialog.
        View wechat = Screens.findShown(R.id.tv_wechat);
        assertNotNull(wechat);
        wechat.performClick();

        assertTrue(Screens.waitFor(() -> server.lastOrderId(userId) != null, 10000));
        // The host is polled until it is finishing, which must happen after the order has been
        // made.
        assertTrue(Screens.waitFor(host::isFinishing, 10000));
        assertEquals(0, server.balance(userId));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
