/*
 * Runs group chat screens against the in-process backend server and the IM SDK's simulated
 * manager. Groups come either from the create endpoint, read from the data.GroupId of the answer,
 * or from GroupFixture users, groups and joins. Messages arrive through simulated IM receives or
 * through server actions that post into the group, such as red packets, airdrops, gifts and
 * entries. Checks read the screen, view bounds, the IM history, or the server's balances, points
 * and gold-pig packets. Several tests take screens from the application's started-activity queue,
 * so it is cleared or drained before the start they await.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.group.mvp.ui.activity.ChatRoomMembersActivity;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.message.R;
import com.mirovia.server.BackendServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationManagerKit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** Group chat, a text typed and sent reaches the group; a member's message and entry banner show. Grabbing
 * a red packet, which the gift combo float and the empty entry banner leave free. Grabbing an airdrop and its detail.
 * Gifts in the group fill its gold pig, whose red packet is grabbed and detailed. A gift to members
 * ticked on the member list the gift panel opens. */
@RunWith(HostRunner.class)
public class ChatGroupActivityTest {

    @After
    public void logOut() {
        // Only the session is cleared here; the tests that log IM in leave that login as it is.
        Session.logOut();
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void typedTextReachesTheGroupAndMembersMessagesShow() throws Exception {
        String me = Session.logIn("13800034001", "Mia", 1);
        String other = HostRunner.server().createUser("13800034002", "Leo", 0);
        // The create answer carries the new group's id at data.GroupId, and every chat intent
        // below is keyed by it.
        String groupId = Backend.postJson(me, "/user-group/create", "{\"Name\":\"Night owls\"}")
                .getAsJsonObject("data").get("GroupId").getAsString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupActivity.class)
                .putExtra("group_id", groupId).putExtra("name", "Night owls");
        ChatGroupActivity chat = Robolectric.buildActivity(ChatGroupActivity.class, intent).setup().get();

        ((EditText) chat.findViewById(R.id.chat_message_input)).setText("Hello owls");
        chat.findViewById(R.id.send_btn).performClick();

        assertTrue(Screens.waitFor(() -> Screens.findText("Hello owls") != null, 10000));
        // The second argument marks the history as the group's, not as a one-to-one chat.
        List<V2TIMMessage> history = MessageFixture.imHistory(groupId, true);
        assertFalse(history.isEmpty());
        assertEquals("Hello owls", history.get(0).getTextElem().getText());

        V2TIMMessage answer = V2TIMManager.getMessageManager().createTextMessage("Hi Mia");
        // The sender is the other user and the group id is the target, so the message arrives as a
        // member's group message.
        V2TIMManager.simulateReceiveMessage(answer, other, null, groupId);
        assertTrue(Screens.waitFor(() -> Screens.findText("Hi Mia") != null, 10000));

        // Leo enters the group at level 3 in his car (custom message 1107): a long entry keeps between badge and car.
        JsonObject member = new JsonObject();
        member.addProperty("user_id", other);
        member.addProperty("nickname", "Leo");
        member.addProperty("user_tuhao_levels", 3);
        member.addProperty("car_title", "Silver Phantom Extended Wheelbase");
        JsonObject entry = new JsonObject();
        entry.addProperty("type", 1107);
        // custom_data is a JSON string nested inside the outer JSON object, not a nested object.
        entry.addProperty("custom_data", member.toString());
        V2TIMManager.simulateReceiveMessage(V2TIMManager.getMessageManager().createCustomMessage(
                entry.toString().getBytes(StandardCharsets.UTF_8)), other, null, groupId);
        // The host plays the banner's 3 s at once; its views keep the places it had.
        TextView text = chat.findViewById(R.id.tv_admission_text);
        assertTrue(Screens.waitFor(() -> text.getText().toString().contains("Silver Phantom"), 10000));
        // The banner has already played and hidden itself, so it is made visible again for the
        // screenshot and the bound checks that follow.
        chat.findViewById(R.id.view_admission_common).setVisibility(View.VISIBLE);
        Screens.show(chat, "target/entry.png");
        // The long entry text must lie right of the level badge and left of the car image, without
        // overlapping either one.
        assertTrue(text.getLeft() >= chat.findViewById(R.id.tv_common_level).getRight());
        assertTrue(text.getRight() <= chat.findViewById(R.id.iv_admission_common_car).getLeft());
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void redPacketAMemberSentIsGrabbedFromTheChat() throws Exception {
        BackendServer server = HostRunner.server();
        String me = Session.logIn("13800034011", "Mia", 1);
        MessageFixture.imLogIn(me);
        String other = server.createUser("13800034012", "Leo", 0);
        String groupId = Backend.postJson(me, "/user-group/create", "{\"Name\":\"Lucky owls\"}")
                .getAsJsonObject("data").get("GroupId").getAsString();
        // Leo pays for the packet from 100, and Mia starts at 0 so that her gain can be read
        // exactly.
        server.setBalance(other, 100);
        server.setBalance(me, 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupActivity.class)
                .putExtra("group_id", groupId).putExtra("name", "Lucky owls");
        ChatGroupActivity chat = Robolectric.buildActivity(ChatGroupActivity.class, intent).setup().get();
        // Leo's app makes the red packet; the server posts it in the group.
        Backend.post(other, "/welfare/create", "{\"money\":10,\"num\":1,\"group_id\":\"" + groupId
                + "\",\"restrict\":\"group\",\"sex\":\"unlimited\",\"custom_name\":\"Lucky you\"}");

        assertTrue(Screens.waitFor(() -> Screens.findText("Lucky you") != null, 10000));
        Screens.show(chat, "target/group.png");
        // The floats over the messages (the gift combo button) leave the red packet free to tap.
        View packet = clickable(Screens.findText("Lucky you"));
        assertTrue(Screens.onScreen(packet));
        Rect message = new Rect();
        packet.getGlobalVisibleRect(message);
        ViewGroup floats = chat.findViewById(R.id.chat_more_float_layout);
        for (int i = 0; i < floats.getChildCount(); i++) {
            Rect floating = new Rect();
            // A float child fails only if it is visible and its on-screen rectangle overlaps the
            // packet's rectangle.
            assertFalse(floats.getChildAt(i).getGlobalVisibleRect(floating) && Rect.intersects(floating, message));
        }
        // No one entered: the entry banner shows nothing over the messages.
        assertFalse(Screens.onScreen(chat.findViewById(R.id.iv_common_bg)));
        packet.performClick();
        View[] grab = new View[1];
        assertTrue(Screens.waitFor(() -> (grab[0] = Screens.findShown(R.id.btnRedPacketGrab)) != null, 10000));
        grab[0].performClick();

        // Mia's 0 becomes 10 after grabbing the single share, and Leo's 100 drops to 90.
        assertTrue(Screens.waitFor(() -> server.balance(me) == 10, 10000));
        assertEquals(90, server.balance(other));
    }

    /** A red packet whose total is under the minimum is refused with the minimum total. */
    @Test
    public void aRedPacketUnderTheMinimumTotalIsRefusedWithThatMinimum() throws Exception {
        String me = Session.logIn("13800034051", "Mia", 1);
        String groupId = Backend.postJson(me, "/user-group/create", "{\"Name\":\"Small owls\"}")
                .getAsJsonObject("data").get("GroupId").getAsString();
        // 500 gold is enough for the 10 asked for, so the only reason to refuse is the total's
        // minimum.
        HostRunner.server().setBalance(me, 500);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupActivity.class)
                .putExtra("group_id", groupId).putExtra("name", "Small owls");
        ChatGroupActivity chat = Robolectric.buildActivity(ChatGroupActivity.class, intent).setup().get();

        chat.findViewById(R.id.more_btn).performClick();
        GroupFixture.tapRow(chat.getString(R.string.input_more_red_packet));
        View[] create = new View[1];
        assertTrue(Screens.waitFor(() -> (create[0] = Screens.findShown(R.id.btn_create_red_packet)) != null, 10000));
        ((EditText) Screens.findShown(R.id.et_gold)).setText("10");
        ((EditText) Screens.findShown(R.id.et_gold_num)).setText("1");
        // A total of 10 in 1 packet is under the minimum, and the toast must name a minimum of
        // 100.
        create[0].performClick();

        assertTrue(Screens.waitFor(() -> "The total must be at least 100 gold".equals(MessageFixture.toastText()), 10000));
    }

    @Test
    public void airdropAMemberCalledIsGrabbedAndListedInItsDetail() throws Exception {
        BackendServer server = HostRunner.server();
        String me = Session.logIn("13800034021", "Mia", 1);
        MessageFixture.imLogIn(me);
        String other = server.createUser("13800034022", "Leo", 0);
        String groupId = Backend.postJson(me, "/user-group/create", "{\"Name\":\"Sky owls\"}")
                .getAsJsonObject("data").get("GroupId").getAsString();
        server.setBalance(other, 200);
        // Mia's points are read before the airdrop, so the grab below shows up as an increase.
        long points = server.points(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupActivity.class)
                .putExtra("group_id", groupId).putExtra("name", "Sky owls");
        ChatGroupActivity chat = Robolectric.buildActivity(ChatGroupActivity.class, intent).setup().get();
        // Leo's app calls the airdrop; the server posts it in the group.
        String airdropId = Backend.postJson(other, "/spring/friend/airdrop/call",
                "{\"batchId\":1,\"groupId\":\"" + groupId + "\",\"type\":2,\"sex\":0,\"realVerify\":0,\"timeLimit\":0}")
                .getAsJsonObject("data").get("airdropId").getAsString();
        // Calling the airdrop charged Leo 102 gold, leaving 200 - 102 = 98.
        assertEquals(200 - 102, server.balance(other));

        String title = chat.getString(R.string.airdrop_call_super);
        assertTrue(Screens.waitFor(() -> Screens.findText(title) != null, 10000));
        // The airdrop's title text is clicked through its nearest clickable ancestor, which opens
        // the grab dialog.
        clickable(Screens.findText(title)).performClick();
        View[] open = new View[1];
        assertTrue(Screens.waitFor(() -> (open[0] = Screens.findShown(R.id.bt_get_airdrop)) != null, 10000));
        open[0].performClick();
        assertTrue(Screens.waitFor(() -> server.points(me) > points, 10000));

        // The group hears who grabbed what; its "Details" link opens the airdrop's detail.
        android.widget.TextView[] tips = new android.widget.TextView[1];
        // Waits for any text starting with "Mia grabbed" and keeps the text view that shows it.
        assertTrue(Screens.waitFor(() -> Screens.texts().stream().anyMatch(t -> t.startsWith("Mia grabbed"))
                && (tips[0] = Screens.findText(Screens.texts().stream().filter(t -> t.startsWith("Mia grabbed")).findFirst().get())) != null, 10000));
        android.text.Spanned text = (android.text.Spanned) tips[0].getText();
        // Clears the queue so the next started activity can only come from the span click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Clicks the first clickable span in the tip, which is the "Details" link.
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(tips[0]);
        Intent[] detail = new Intent[1];
        assertTrue(Screens.waitFor(() -> (detail[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        // The detail screen is opened for the id that the call endpoint returned.
        assertEquals(airdropId, detail[0].getStringExtra("id"));
        Robolectric.buildActivity(AirdropDetailActivity.class, detail[0]).setup();
        // The detail screen must list Mia among the grabbers.
        assertTrue(Screens.waitFor(() -> Screens.findText("Mia") != null, 10000));
    }

    /** A member's message shows the member's name; the user's own red packet shows in the open chat. */
    @Test
    public void membersAreNamedAndTheUsersOwnRedPacketShowsInTheOpenChat() throws Exception {
        BackendServer server = HostRunner.server();
        String me = Session.logIn("13800034041", "Mia", 1);
        MessageFixture.imLogIn(me);
        String other = server.createUser("13800034042", "Leo", 0);
        String groupId = Backend.postJson(me, "/user-group/create", "{\"Name\":\"Red owls\"}")
                .getAsJsonObject("data").get("GroupId").getAsString();
        server.setBalance(me, 100);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupActivity.class)
                .putExtra("group_id", groupId).putExtra("name", "Red owls");
        Robolectric.buildActivity(ChatGroupActivity.class, intent).setup();
        // Delivered as Leo's group message, it must show both the text and the sender's name.
        V2TIMManager.simulateReceiveMessage(V2TIMManager.getMessageManager().createTextMessage("Hi all"), other, null, groupId);
        assertTrue(Screens.waitFor(() -> Screens.findText("Hi all") != null && Screens.findText("Leo") != null, 10000));

        // Mia's app makes a red packet; the server posts it in the group in her name.
        Backend.post(me, "/welfare/create", "{\"money\":10,\"num\":1,\"group_id\":\"" + groupId
                + "\",\"restrict\":\"group\",\"sex\":\"unlimited\",\"custom_name\":\"From Mia\"}");
        assertTrue(Screens.waitFor(() -> Screens.findText("From Mia") != null, 10000));
    }

    @Test
    public void giftsFillTheGoldPigWhoseRedPacketIsGrabbedAndDetailed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String me = Session.logIn("13800034031", "Mia", 1);
        MessageFixture.imLogIn(me);
        String other = server.createUser("13800034032", "Leo", 0);
        String groupId = Backend.postJson(me, "/user-group/create", "{\"Name\":\"Pig owls\"}")
                .getAsJsonObject("data").get("GroupId").getAsString();
        // Leo's 200 gold pays for both gifts, and Mia starts at 0 so that any grab shows up as a
        // gain.
        server.setBalance(other, 200);
        server.setBalance(me, 0);
        Intent intent = new Intent(app, ChatGroupActivity.class).putExtra("group_id", groupId).putExtra("name", "Pig owls");
        Robolectric.buildActivity(ChatGroupActivity.class, intent).setup();
        // Leo's gifts in the group (a teddy bear and a rose, 109 golds) fill its gold pig.
        Backend.post(other, "/spring/gift/give", "{\"groupId\":\"" + groupId + "\",\"userIds\":\"" + me + "\",\"giftId\":\"3\",\"nums\":1}");
        // After the first gift the pig is not yet full, so the server holds no gold-pig packet.
        assertNull(server.lastGoldPigPacket(groupId));
        Backend.post(other, "/spring/gift/give", "{\"groupId\":\"" + groupId + "\",\"userIds\":\"" + me + "\",\"giftId\":\"1\",\"nums\":1}");
        // The second gift fills the pig, and the server now has its packet.
        assertNotNull(server.lastGoldPigPacket(groupId));

        // The server posts the full pig's red packet in the group.
        assertTrue(Screens.waitFor(() -> Screens.findText("Gold pig") != null, 10000));
        clickable(Screens.findText("Gold pig")).performClick();
        View[] button = new View[1];
        assertTrue(Screens.waitFor(() -> (button[0] = Screens.findShown(R.id.btnRedPacketGrab)) != null, 10000));
        button[0].performClick();
        // Any gain over 0 means the grab succeeded; the amount is not checked.
        assertTrue(Screens.waitFor(() -> server.balance(me) > 0, 10000));
        // Takes every started intent until none is left, so the next one after the send-gift tap
        // is the detail screen.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops the screens opened so far
        }
        assertTrue(Screens.waitFor(() -> (button[0] = Screens.findShown(R.id.btnSendGift)) != null, 10000));
        button[0].performClick();
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals(GoldPigRedPacketDetailActivity.class.getName(), next[0].getComponent().getClassName());

        Robolectric.buildActivity(GoldPigRedPacketDetailActivity.class, next[0]).setup();
        // The detail screen shows both the grabber's name and the group's name.
        assertTrue(Screens.waitFor(() -> Screens.findText("Mia") != null && Screens.findText("Pig owls") != null, 10000));
    }

    /** A member entering the group shows in the others' open chat as the entry banner, not as a message. */
    @Test
    public void aMemberEnteringShowsTheEntryBannerInTheOpenChat() throws Exception {
        String owner = GroupFixture.user("Wanda", 2);
        String leo = GroupFixture.user("Leo", 1);
        String groupId = GroupFixture.group(owner, "Door owls");
        // Leo is joined by the owner before she logs in and opens the chat.
        GroupFixture.join(groupId, owner, leo);
        Session.logIn(owner);
        MessageFixture.imLogIn(owner);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupActivity.class)
                .putExtra("group_id", groupId).putExtra("name", "Door owls");
        ChatGroupActivity chat = Robolectric.buildActivity(ChatGroupActivity.class, intent).setup().get();

        // Frames come as the clock moves, so the banner's three seconds can be seen.
        ShadowChoreographer.setPaused(true);
        // Leo's app enters the group's chat.
        Backend.postJson(leo, "/spring/group/user-group/enter/every_time", "{\"groupId\":\"" + groupId + "\"}");

        assertTrue(Screens.waitFor(() -> Screens.findText("Leo entered the room") != null
                && Screens.onScreen(chat.findViewById(R.id.view_admission_common)), 10000));
        // The sender name "Leo" alone must never show within 1000, which means the entry did not
        // arrive as a chat message.
        assertFalse(Screens.waitFor(() -> Screens.findText("Leo") != null, 1000));
    }

    @Test
    public void ownerSeesNoJoinBarInHisGroupsChat() throws Exception {
        String me = GroupFixture.user("Owen", 1);
        String groupId = GroupFixture.group(me, "Owls nest");
        Session.logIn(me);
        // the Message tab tells the chat kit the user's group, from the user's profile
        MessageFixture.openMessageTab();
        // The result of this wait is not asserted, so the chat opens whether or not the membership
        // showed up.
        Screens.waitFor(() -> V2ConversationManagerKit.getInstance().isGroupMember(groupId), 10000);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupActivity.class)
                .putExtra("group_id", groupId).putExtra("name", "Owls nest");
        ChatGroupActivity chat = Robolectric.buildActivity(ChatGroupActivity.class, intent).setup().get();

        // The join bar stays hidden for the group's owner.
        assertFalse(chat.findViewById(R.id.layoutJoinGroup).isShown());
    }

    @Test
    public void giftPanelsReceiverOpensTheMemberListWhereTwoTickedMembersGetTheGift() throws Exception {
        BackendServer server = HostRunner.server();
        String[] users = giftOwls("Gift owls");
        String owner = users[0];
        String nora = users[1];
        String me = users[2];
        // Points are read before the gift, so each receiver's gain can be checked exactly.
        long wandaPoints = server.points(owner);
        long noraPoints = server.points(nora);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupActivity.class)
                .putExtra("group_id", users[3]).putExtra("name", "Gift owls");
        ChatGroupActivity chat = Robolectric.buildActivity(ChatGroupActivity.class, intent).setup().get();

        ChatRoomMembersActivity members = openMemberList(chat);
        // Taps the list's gift control before ticking the rows for Wanda and Nora.
        members.findViewById(com.mirovia.chat.group.R.id.tvGift).performClick();
        GroupFixture.tapRow("Wanda");
        GroupFixture.tapRow("Nora");
        // The primary button confirms the two ticked members as the gift's receivers.
        members.findViewById(com.mirovia.chat.group.R.id.btnPrimaryOperate).performClick();
        GroupFixture.tapRow("Heart");
        TextView preview = members.findViewById(R.id.tvGiftName);
        assertTrue(Screens.waitFor(() -> "Heart".contentEquals(preview.getText()), 10000));
        members.findViewById(R.id.tvSend).performClick();

        // One Heart costs 52 for each receiver, so Max's 500 becomes 500 - 2 * 52 = 396.
        assertTrue(Screens.waitFor(() -> server.balance(me) == 500 - 2 * 52, 10000));
        // Each ticked member earns the Heart's 52 as points.
        assertEquals(wandaPoints + 52, server.points(owner));
        assertEquals(noraPoints + 52, server.points(nora));
    }

    /** One member tapped on the member list the gift panel opens becomes the gift's receiver. */
    @Test
    public void aMemberTappedOnTheGiftPanelsMemberListReceivesTheGift() throws Exception {
        BackendServer server = HostRunner.server();
        String[] users = giftOwls("Tap owls");
        String nora = users[1];
        long noraPoints = server.points(nora);
        // Logs IM in as Max, whose id giftOwls returned at index 2.
        MessageFixture.imLogIn(users[2]);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupActivity.class)
                .putExtra("group_id", users[3]).putExtra("name", "Tap owls");
        ChatGroupActivity chat = Robolectric.buildActivity(ChatGroupActivity.class, intent).setup().get();

        ChatRoomMembersActivity members = openMemberList(chat);
        GroupFixture.tapRow("Nora");
        // A single tap with no ticking finishes the member list at once.
        assertTrue(members.isFinishing());
        // Shows the chat's window again, which openMemberList had hidden, so its views count as
        // shown.
        chat.getWindow().getDecorView().setVisibility(View.VISIBLE);
        // Passes the list's result code and intent back to the chat for the request it started,
        // which is how the chat learns the receiver.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent,
                shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());

        TextView receiver = chat.findViewById(R.id.tvReceiverName);
        assertTrue(Screens.waitFor(() -> "Nora".contentEquals(receiver.getText()), 10000));
        GroupFixture.tapRow("Rose");
        TextView preview = chat.findViewById(R.id.tvGiftName);
        assertTrue(Screens.waitFor(() -> "Rose".contentEquals(preview.getText()), 10000));
        chat.findViewById(R.id.tvSend).performClick();
        // A Rose to Nora adds 10 to her points.
        assertTrue(Screens.waitFor(() -> server.points(nora) == noraPoints + 10, 10000));
    }

    /** A member's avatar offers a gift, which the gift panel opened then gives that member. */
    @Test
    public void aMembersAvatarSendsHimAGift() throws Exception {
        BackendServer server = HostRunner.server();
        String owner = GroupFixture.user("Wanda", 2);
        String me = GroupFixture.user("Max", 1);
        String groupId = GroupFixture.group(owner, "Avatar owls");
        GroupFixture.join(groupId, owner, me);
        server.setBalance(me, 500);
        Session.logIn(me);
        MessageFixture.imLogIn(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatGroupActivity.class)
                .putExtra("group_id", groupId).putExtra("name", "Avatar owls");
        ChatGroupActivity chat = Robolectric.buildActivity(ChatGroupActivity.class, intent).setup().get();
        V2TIMManager.simulateReceiveMessage(V2TIMManager.getMessageManager().createTextMessage("Hi Max"), owner, null, groupId);
        assertTrue(Screens.waitFor(() -> Screens.findText("Hi Max") != null, 10000));

        // Finds the row of Wanda's message and taps the avatar on its left side, which opens the
        // user menu.
        MessageFixture.row(Screens.findText("Hi Max")).findViewById(R.id.left_user_icon_view).performClick();
        GroupFixture.tapRow(chat.getString(R.string.chat_user_more_send_gifts));
        TextView receiver = chat.findViewById(R.id.tvReceiverName);
        assertTrue(Screens.waitFor(() -> "Wanda".contentEquals(receiver.getText()), 10000));
        GroupFixture.tapRow("Rose");
        TextView preview = chat.findViewById(R.id.tvGiftName);
        assertTrue(Screens.waitFor(() -> "Rose".contentEquals(preview.getText()), 10000));
        chat.findViewById(R.id.tvSend).performClick();

        // The Rose costs 10, so Max's 500 becomes 490.
        assertTrue(Screens.waitFor(() -> server.balance(me) == 490, 10000));
        // The custom data of the first history message is JSON whose custom_data field is itself a
        // JSON string, so it is parsed twice.
        String gift = JsonParser.parseString(new String(MessageFixture.imHistory(groupId, true).get(0).getCustomElem().getData(),
                StandardCharsets.UTF_8)).getAsJsonObject().get("custom_data").getAsString();
        // giveName must name the member whose avatar was tapped.
        assertEquals("Wanda", JsonParser.parseString(gift).getAsJsonObject().get("giveName").getAsString());
    }

    /**
     * A group of Wanda (its owner), Nora and Max, who has 500 golds and is logged in; returns their ids and the
     * group's.
     */
    private static String[] giftOwls(String name) throws Exception {
        // Users and joins are made before the login, and Max is logged in last, so the session
        // belongs to him.
        String owner = GroupFixture.user("Wanda", 2);
        String nora = GroupFixture.user("Nora", 2);
        String me = GroupFixture.user("Max", 1);
        String groupId = GroupFixture.group(owner, name);
        GroupFixture.join(groupId, owner, nora);
        GroupFixture.join(groupId, owner, me);
        HostRunner.server().setBalance(me, 500);
        Session.logIn(me);
        // The order is owner, Nora, Max, then the group id; the callers index by that order.
        return new String[]{owner, nora, me, groupId};
    }

    /** Opens the gift panel of the chat and its receiver's member list, which covers the chat. */
    private static ChatRoomMembersActivity openMemberList(ChatGroupActivity chat) throws InterruptedException {
        // The gift button opens the panel, and the receiver avatar in it starts the member list.
        chat.findViewById(R.id.gift_btn).performClick();
        View[] avatar = new View[1];
        assertTrue(Screens.waitFor(() -> (avatar[0] = Screens.findShown(R.id.ivReceiverAvatar)) != null, 10000));
        avatar[0].performClick();
        // The intent is peeked and not taken, so it stays queued, and a later
        // getNextStartedActivityForResult can still match the result to it.
        Intent next = shadowOf(chat).peekNextStartedActivity();
        assertEquals(ChatRoomMembersActivity.class.getName(), next.getComponent().getClassName());
        // The member list covers the chat, whose window Android hides.
        chat.getWindow().getDecorView().setVisibility(View.GONE);
        return Robolectric.buildActivity(ChatRoomMembersActivity.class, next).setup().get();
    }

    /** The nearest view, from this one up, that answers clicks. */
    private static View clickable(View v) {
        // Walks up the parents until a view has a click listener and returns the first one found,
        // which may be the view itself.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }
}
