/*
 * Exercises four red packet paths against the test backend and the simulated IM SDK. A reward
 * pushed as IM custom message type 1104 starts the popup; a chat red packet is drawn twice; gifts
 * open a chat red bag; and an invitation packet follows an invited user's first recharge. Each
 * test catches the started activity through Robolectric's shadow application, builds it itself,
 * and checks views, toasts and server balances. Native graphics mode gives views real sizes, so
 * the screenshots under target show them. Teardown logs IM out and waits for that before clearing
 * the session.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.google.gson.JsonObject;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.message.R;
import com.mirovia.server.BackendServer;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.nio.charset.StandardCharsets;

/**
 * A reward red packet pushed over IM pops up, and opening it shows the golds won; a chat's red packet is drawn
 * from the backend once, crediting the golds, and a second draw gets the backend's refusal.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedPacketActivityTest {

    @Test
    public void aPushedRedPacketPopsUpAndOpensToTheGolds() throws Exception {
        String me = Session.logIn("13800002701", "Ivy", 2);
        // Logs IM in as this user, because the simulated push below arrives through IM.
        MessageFixture.imLogIn(me);

        // The packet's fields travel as a JSON string in the outer message's custom_data field,
        // not as a nested object.
        JsonObject packet = new JsonObject();
        packet.addProperty("type", "chat");
        packet.addProperty("text", "A reward for chatting");
        packet.addProperty("gold", "20");
        packet.addProperty("purpose", "Reply within a minute");
        packet.addProperty("unit", "golds");
        JsonObject data = new JsonObject();
        data.addProperty("type", 1104);
        data.addProperty("custom_data", packet.toString());
        // The message is sent from the "admin" sender, with the outer JSON encoded as UTF-8 bytes.
        V2TIMManager.simulateReceiveCustomMessage("admin", data.toString().getBytes(StandardCharsets.UTF_8));

        // A one-slot array lets the lambda keep the intent it polled, because a lambda cannot
        // assign a local variable.
        Intent[] opened = {null};
        // Each poll takes the next started activity off the queue, so an intent for another screen
        // is dropped and polling goes on until the red packet one appears or 10000 ms pass.
        assertTrue(Screens.waitFor(() -> (opened[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && opened[0].getComponent().getClassName().equals(RedPacketActivity.class.getName()), 10000));
        // Robolectric only records the start, so the test builds the popup itself from the
        // captured intent.
        RedPacketActivity popup = Robolectric.buildActivity(RedPacketActivity.class, opened[0]).setup().get();
        assertNotNull(Screens.findText("A reward for chatting"));
        View open = popup.findViewById(R.id.iv_red_packet_open);
        // Waits until the open button is shown with a non-zero width and height, so the screenshot
        // below has it laid out.
        assertTrue(Screens.waitFor(() -> open.isShown() && open.getWidth() > 0 && open.getHeight() > 0, 10000));
        // Before the packet is opened, the receive button stays hidden.
        assertFalse(popup.findViewById(R.id.btn_receive_gold).isShown());
        Screens.show(popup, "target/red-packet-closed.png");

        open.performClick();
        // After the tap, the open-state layout turns visible with the golds, which is 20 here from
        // the packet's gold field.
        assertTrue(Screens.waitFor(() -> popup.findViewById(R.id.linear_open_state).getVisibility() == View.VISIBLE
                && Screens.findText("20") != null, 10000));
        assertTrue(popup.findViewById(R.id.btn_receive_gold).isShown());
        Screens.show(popup, "target/red-packet-open.png");
        assertEquals("Reply within a minute", ((android.widget.TextView) popup.findViewById(R.id.tv_red_packet_purpose)).getText().toString());
    }

    @Test
    public void aChatRedPacketIsDrawnOnce() throws Exception {
        String me = Session.logIn("13800002702", "Mia", 2);
        String partner = HostRunner.server().createUser("13800002703", "Sam", 1);
        // As RouterHelper.jumpRedPacket(id, ...) opens it for the chat with the partner.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RedPacketActivity.class)
                .putExtra("user_id", partner).putExtra("text", "A red packet from your chat");
        RedPacketActivity popup = Robolectric.buildActivity(RedPacketActivity.class, intent).setup().get();
        // Waits for the screen's IM login as this user before the packet is opened.
        assertTrue(Screens.waitFor(() -> me.equals(V2TIMManager.getInstance().getLoginUser()), 10000));
        popup.findViewById(R.id.iv_red_packet_open).performClick();
        android.widget.TextView gold = popup.findViewById(R.id.tv_red_packet_gold);
        // The golds drawn come from the backend and are not known in advance, so they are read
        // from the view once it has text.
        assertTrue(Screens.waitFor(() -> gold.getText().length() > 0, 10000));
        String golds = gold.getText().toString();
        // The user's balance must equal the golds shown, which ties the credit to this draw.
        assertEquals(Long.parseLong(golds), HostRunner.server().balance(me));

        // A second screen built from the same intent tries to draw the same packet again.
        RedPacketActivity again = Robolectric.buildActivity(RedPacketActivity.class, intent).setup().get();
        again.findViewById(R.id.iv_red_packet_open).performClick();
        assertTrue(Screens.waitFor(() -> "You have already opened this red packet".equals(MessageFixture.toastText()), 10000));
        // The refused draw leaves the balance where the first draw put it.
        assertEquals(Long.parseLong(golds), HostRunner.server().balance(me));
    }

    @Test
    public void herGiftOpensHisChatRedBagWhichIsDrawnFromTheChat() throws Exception {
        BackendServer server = HostRunner.server();
        String her = server.createUser("13800002704", "Ada", 2);
        String me = Session.logIn("13800002705", "Ben", 1);
        // Setting both balances explicitly gives her 200 to cover the 99-gold gift, and starts him
        // at 0, so any rise below comes from the bag.
        server.setBalance(her, 200);
        server.setBalance(me, 0);
        // Ada's app gives him a teddy bear (99 golds): the gifts between them open his chat red bag.
        Backend.post(her, "/spring/gift/give", "{\"userIds\":\"" + me + "\",\"giftId\":\"3\",\"nums\":1}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatC2CActivity.class)
                .putExtra("user_id", her).putExtra("name", "Ada");
        ChatC2CActivity chat = Robolectric.buildActivity(ChatC2CActivity.class, intent).setup().get();
        View bag = chat.findViewById(R.id.fl_redbag);
        // Waits for the chat screen to show the red bag that the gift opened.
        assertTrue(Screens.waitFor(bag::isShown, 10000));

        bag.performClick();
        // His balance started at 0, so any positive value shows that the bag's draw credited him.
        assertTrue(Screens.waitFor(() -> server.balance(me) > 0, 10000));
    }

    /**
     * An invited user's first recharge brings a pushed invitation red packet, whose golds opening it credits; the
     * opened packet's card holds its note and golds over the recharge screen.
     */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theInvitationRedPacketOfAFirstRechargeCreditsItsGolds() throws Exception {
        BackendServer server = HostRunner.server();
        String inviter = server.createUser("13800002706", "Ada", 2);
        String me = Session.logIn("13800002707", "Ben", 1);
        MessageFixture.imLogIn(me);
        // Binds the inviter's user id as the invite code, which makes this user an invited one
        // before his first recharge.
        Backend.form(me, "/user/binding-invite-code", "inviteCode", inviter);
        com.mirovia.chat.user.mvp.ui.activity.GoldRechargeActivity recharge = Robolectric.buildActivity(
                com.mirovia.chat.user.mvp.ui.activity.GoldRechargeActivity.class).setup().get();
        // Waits for the recharge list request, so the options are loaded before the pay tap; the
        // 300 ms pause then lets the screen settle.
        assertTrue(Screens.waitFor(() -> server.calls().contains("/gold/list-v3"), 10000));
        Screens.waitFor(() -> false, 300);
        recharge.findViewById(com.mirovia.chat.user.R.id.tv_wechat).performClick();
        // The pay tap creates an order on the server, and its id is what payOrder needs.
        assertTrue(Screens.waitFor(() -> server.lastOrderId(me) != null, 10000));
        // Clears the starts recorded so far, so the poll below only sees activities started after
        // the payment.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(server.payOrder(server.lastOrderId(me)));
        // The balance after the recharge is the baseline, and opening the packet must add exactly
        // 60 golds to it.
        long paid = server.balance(me);

        Intent[] opened = {null};
        assertTrue(Screens.waitFor(() -> (opened[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && opened[0].getComponent().getClassName().equals(RedDialogActivity.class.getName()), 10000));
        RedDialogActivity packet = Robolectric.buildActivity(RedDialogActivity.class, opened[0]).setup().get();
        packet.findViewById(R.id.tvOpenRed).performClick();
        assertTrue(Screens.waitFor(() -> server.balance(me) == paid + 60, 10000));
        assertTrue(Screens.waitFor(() -> Screens.findText("From Ada") != null, 10000));
        Screens.show(packet, "target/red-packet-opened.png");
        View card = packet.findViewById(R.id.viewSwitcher);
        Rect cardRect = new Rect();
        Rect noteRect = new Rect();
        assertNotNull(card.getBackground());
        // The note's visible rectangle must lie inside the card's, which shows the note is drawn
        // on the card, over the recharge screen.
        assertTrue(card.getGlobalVisibleRect(cardRect) && Screens.findText("From Ada").getGlobalVisibleRect(noteRect)
                && cardRect.contains(noteRect));
    }

    @After
    public void logOut() throws Exception {
        V2TIMManager.getInstance().logout(null);
        // Waits up to 10000 ms until IM reports no logged-in user, so the next test's IM login
        // starts clean.
        Screens.waitFor(() -> V2TIMManager.getInstance().getLoginUser() == null, 10000);
        Session.logOut();
    }
}
