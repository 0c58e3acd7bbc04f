/*
 * Drives the gift dialog against BackendServer. Two users are created, the sender gets a balance
 * and logs in, MainActivity is built, and the dialog made by RouterHelper is shown on it. The test
 * waits for the gifts to be listed and taps send. It then reads the receiver's IM history and
 * checks the custom message that carries the gift.
 */
package com.mirovia.chat.index.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.DialogFragment;

import com.mirovia.chat.R;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.server.BackendServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** The "clap" gift dialog: the backend's hand gifts are offered and the chosen one goes to the user by IM. */
@RunWith(HostRunner.class)
public class ClipGiftDialogFragmentTest {

    @Test
    public void chosenHandGiftIsSentToTheUser() throws Exception {
        BackendServer server = HostRunner.server();
        String me = server.createUser("13800010201", "Lena", 2);
        String him = server.createUser("13800010202", "Marc", 1);
        // The sender starts with 100 so that the gift can be paid for.
        server.setBalance(me, 100);
        Session.logIn(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        DialogFragment dialog = RouterHelper.getClipGiftDialogFragment(main, him, "Marc", "", "Send a gift to say hi");
        dialog.show(main.getSupportFragmentManager(), "clipGiftDialog");
        // The first of the backend's hand gifts is chosen at first.
        assertTrue(Screens.waitFor(() -> Screens.findText("Rose") != null, 10000));
        assertNotNull(Screens.findText("Heart"));

        // The send button is looked up from the root view of the dialog's text, as a dialog
        // fragment's views live in the dialog's own window.
        Screens.findText("Send a gift to say hi").getRootView().findViewById(R.id.btn_send).performClick();

        // The dialog taking itself away is the sign that the send has finished.
        assertTrue(Screens.waitFor(() -> !dialog.isAdded(), 10000));
        List<V2TIMMessage> sent = MessageFixture.imHistory(him, false);
        assertFalse(sent.isEmpty());
        // The gift travels as the custom element's bytes, read as UTF-8; they must hold 1101 and
        // the name of the gift chosen first.
        String gift = new String(sent.get(0).getCustomElem().getData(), StandardCharsets.UTF_8);
        assertTrue(gift, gift.contains("1101") && gift.contains("Rose"));
        // Sending must leave the sender as the IM login user.
        assertEquals(me, V2TIMManager.getInstance().getLoginUser());
    }

    @After
    public void logOut() {
        // The session ends after every test, so the next test does not begin logged in.
        Session.logOut();
    }
}
