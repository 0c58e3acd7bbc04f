/*
 * Covers the room's paid play: auction bids, gifts to the host from the panel or the backpack, red
 * packets, the gift ranking and heat, and room backgrounds. Each test prepares a host, a room and
 * balances on the test server, then opens the room with the route's extras and acts in its UI.
 * Gold and point amounts are checked on the server after each action. giftRoom sets the shared
 * host, me and points fields that the gift tests read. The panel helpers open the gift panel and
 * pick all seats before a gift is chosen.
 */
package com.mirovia.live.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.host.WebPage;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.live.LiveFixture;
import com.mirovia.live.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Bidding in a room's relationship auction; gifts to the host (through their url or IM, or from the
 * backpack); grabbing a red packet sent into the room. The room's ranking of gift senders, on the title bar and its
 * page. The host clears the room's heat and picks its background, which the room shows.
 */
@RunWith(HostRunner.class)
public class VoiceLiveRoomPlayTest {

    @Test
    public void bidInARunningAuctionCostsGoldsAndCountsOnTheAuction() throws Exception {
        String host = HostRunner.server().createUser("13800001601", "Lena", 2);
        String roomId = Backend.postJson(host, "/spring/chat-room/vp/create_room",
                "{\"topic\":\"Auction night\",\"roomType\":\"AUCTION\"}").getAsJsonObject("data").get("roomId").getAsString();
        // The auction is configured before the user joins. Its gift id is "2", and it runs for 7
        // days.
        Backend.postJson(host, "/spring/chat-room/vp/bid_setting",
                "{\"roomId\":\"" + roomId + "\",\"content\":\"Sweetheart\",\"days\":\"7\",\"giftId\":\"2\"}");
        String me = Session.logIn("13800001602", "Sam", 1);
        // With 100 golds, the bid's cost shows as the difference read below.
        HostRunner.server().setBalance(me, 100);
        VoiceLiveRoomActivity room = Robolectric.buildActivity(VoiceLiveRoomActivity.class, roomIntent(roomId, host)).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("Auction night") != null, 10000));

        // One markup click places a single bid.
        room.findViewById(R.id.btnMarkupOne).performClick();

        assertTrue(Screens.waitFor(() -> Screens.findText("My bids: 1") != null, 10000));
        // One bid costs 10 golds: 100 drops to 90.
        assertEquals(90, HostRunner.server().balance(me));
        JsonObject auction = Backend.postJson(host, "/spring/chat-room/vp/join_room", "{\"roomId\":\"" + roomId + "\"}")
                .getAsJsonObject("data").getAsJsonObject("auction");
        // The host's view of the auction shows an amount of "1" and lists the bidder's id.
        assertEquals("1", auction.get("amount").getAsString());
        assertTrue(auction.toString(), auction.toString().contains("\"userId\":\"" + me + "\""));
    }

    @Test
    public void giftToTheHostFromTheRoomsGiftPanelCostsGoldsAndEarnsHerPoints() throws Exception {
        // giftRoom fills the host, me and points fields the asserts below use.
        VoiceLiveRoomActivity room = giftRoom("13800001801", "Gift hour", "13800001802");
        sendFromGiftPanel(room, "Heart");

        // A Heart costs 52 golds, so 500 drops to 448, and the host gains 52 points.
        assertTrue(Screens.waitFor(() -> HostRunner.server().balance(me) == 448, 10000));
        assertEquals(points + 52, HostRunner.server().points(host));
    }

    /** A Rose (giftType 0) goes out as an IM message only: IM's callback to the backend charges it. */
    @Test
    public void roseFromTheGiftPanelIsChargedThroughImAndRefusedWhenTheBalanceRanOut() throws Exception {
        VoiceLiveRoomActivity room = giftRoom("13800001811", "Rose hour", "13800001812");
        sendFromGiftPanel(room, "Rose");
        // A Rose costs 10 golds: 500 drops to 490, and the host gains 10 points.
        assertTrue(Screens.waitFor(() -> HostRunner.server().balance(me) == 490, 10000));
        assertEquals(points + 10, HostRunner.server().points(host));

        // the golds were spent elsewhere: the panel still counts 490, IM refuses the next Rose and the panel reloads the wallet
        TextView golds = room.findViewById(R.id.tvGoldNum);
        // The panel must first show 490, so the later change to 5 can only come from reloading the
        // wallet.
        assertTrue(Screens.waitFor(() -> "490".contentEquals(golds.getText()), 10000));
        // The server balance is cut to 5 behind the panel's back. The panel still shows 490.
        HostRunner.server().setBalance(me, 5);
        // Rose stays picked in the panel, so this sends a second Rose.
        room.findViewById(R.id.tvSend).performClick();
        // The refused send makes the panel show the server's 5.
        assertTrue(Screens.waitFor(() -> "5".contentEquals(golds.getText()), 10000));
        // Balance and points are unchanged, so the second Rose was never charged.
        assertEquals(5, HostRunner.server().balance(me));
        assertEquals(points + 10, HostRunner.server().points(host));
    }

    @Test
    public void backpackGiftToTheHostIsUsedUpAndEarnsHerPoints() throws Exception {
        VoiceLiveRoomActivity room = giftRoom("13800001821", "Backpack hour", "13800001822");
        // The user gets one backpack gift with id "3" before the panel opens.
        HostRunner.server().giveBackpack(me, "3", 1);
        openGiftPanelToAllSeats(room);
        RecyclerView backpack = MessageFixture.pickFromBackpack(R.id.viewPager);
        TextView preview = room.findViewById(R.id.tvGiftName);
        // The preview must show "Teddy bear", the backpack gift, before sending.
        assertTrue(Screens.waitFor(() -> "Teddy bear".contentEquals(preview.getText()), 10000));
        room.findViewById(R.id.tvSend).performClick();

        // The single backpack gift is used up, and the host gains 99 points.
        assertTrue(Screens.waitFor(() -> HostRunner.server().backpackCount(me, "3") == 0, 10000));
        assertEquals(points + 99, HostRunner.server().points(host));
        // The golds stay at 500, so a backpack gift costs no golds.
        assertEquals(500, HostRunner.server().balance(me));
        // The backpack list empties once its last gift is sent.
        assertTrue(Screens.waitFor(() -> backpack.getAdapter().getItemCount() == 0, 10000));
    }

    /**
     * The host of the room giftRoom makes.
     */
    private String host;
    /**
     * The user giftRoom logs in.
     */
    private String me;
    /**
     * The host's points just before the test's gift. Asserts compare against it.
     */
    private long points;

    /** A new host's chat room, joined by a new user with 500 golds (host, me, points: the host's points before). */
    private VoiceLiveRoomActivity giftRoom(String hostPhone, String topic, String myPhone) throws Exception {
        // The host is only created on the server. The user is the one logged in.
        host = HostRunner.server().createUser(hostPhone, "Lena", 2);
        String roomId = LiveFixture.room(host, topic);
        // Points are read before any gift, so later asserts can add the expected gain to this
        // baseline.
        points = HostRunner.server().points(host);
        me = Session.logIn(myPhone, "Sam", 1);
        MessageFixture.imLogIn(me); // IM sends the gifts in the user's name, whoever the test before logged in
        // Every gift test starts from 500 golds.
        HostRunner.server().setBalance(me, 500);
        VoiceLiveRoomActivity room = Robolectric.buildActivity(VoiceLiveRoomActivity.class, roomIntent(roomId, host)).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText(topic) != null, 10000));
        return room;
    }

    /** Opens the room's gift panel, picks everyone on the seats and the named gift, and sends it. */
    private static void sendFromGiftPanel(VoiceLiveRoomActivity room, String gift) throws InterruptedException {
        openGiftPanelToAllSeats(room);
        // The gift row is tapped by its name.
        GroupFixture.tapRow(gift);
        TextView preview = room.findViewById(R.id.tvGiftName);
        // The test waits for the preview to show this gift, so the send goes out with it and not
        // an earlier pick.
        assertTrue(Screens.waitFor(() -> gift.contentEquals(preview.getText()), 10000));
        room.findViewById(R.id.tvSend).performClick();
    }

    /** Opens the room's gift panel and picks everyone on the seats as receivers. */
    private static void openGiftPanelToAllSeats(VoiceLiveRoomActivity room) throws InterruptedException {
        room.findViewById(R.id.btnGift).performClick();
        View[] allSeat = new View[1];
        // The all-seats button shows once the panel is up. It is kept and clicked after the wait.
        assertTrue(Screens.waitFor(() -> (allSeat[0] = Screens.findShownOnTop(R.id.btnAllSeat)) != null, 10000));
        allSeat[0].performClick();
    }

    @Test
    public void joiningARoomWithARedPacketOffersItAndGrabbingCreditsTheGolds() throws Exception {
        String host = HostRunner.server().createUser("13800001701", "Lena", 2);
        String roomId = LiveFixture.room(host, "Lucky room");
        // With 500 golds, the 100-gold red packet below leaves the host with 400.
        HostRunner.server().setBalance(host, 500);
        // The packet is created for the room's id as group_id, with one share.
        Backend.postJson(host, "/welfare/create",
                "{\"group_id\":\"" + roomId + "\",\"money\":100,\"num\":1,\"custom_name\":\"For the room\"}");
        assertEquals(400, HostRunner.server().balance(host));
        String me = Session.logIn("13800001702", "Sam", 1);
        // At 0 golds, the 100 checked after grabbing can only come from the packet.
        HostRunner.server().setBalance(me, 0);
        Robolectric.buildActivity(VoiceLiveRoomActivity.class, roomIntent(roomId, host)).setup();

        View[] grab = new View[1];
        // The grab button is offered once the room has loaded the packet.
        assertTrue(Screens.waitFor(() -> (grab[0] = Screens.findShownOnTop(R.id.btnRedPacketGrab)) != null, 10000));
        grab[0].performClick();

        assertTrue(Screens.waitFor(() -> HostRunner.server().balance(me) == 100, 10000));
        JsonObject info = Backend.postJson(me, "/spring/chat-room/vp/join_room", "{\"roomId\":\"" + roomId + "\"}");
        // The packet had one share, so once grabbed the room lists no more red packets.
        assertEquals(0, info.getAsJsonObject("data").getAsJsonArray("redPacketList").size());
    }

    @Test
    public void giftSenderTopsTheRoomsRankingAndTheHostClearsTheHeatTheGiftMade() throws Exception {
        String host = GroupFixture.user("Lena", 2);
        String roomId = LiveFixture.room(host, "Warm room");
        String fan = GroupFixture.user("Kai", 1);
        HostRunner.server().setBalance(fan, 100);
        // Kai's app gives the host a Heart (52 golds) in the room.
        Backend.post(fan, "/spring/gift/give", "{\"groupId\":\"" + roomId + "\",\"userIds\":\"" + host + "\",\"giftId\":\"2\",\"nums\":1}");
        // The host logs in and opens her own room, so the settings actions are open to her.
        Session.logIn(host);
        VoiceLiveRoomActivity room = Robolectric.buildActivity(VoiceLiveRoomActivity.class, roomIntent(roomId, host)).setup().get();

        // the ranking's first place shows the sender's avatar, the second its empty place
        ImageView first = room.findViewById(R.id.ivRankingFirst);
        // The first place turns to CENTER_CROP once the sender's avatar fills it. The second place
        // stays CENTER, as an empty place.
        assertTrue(Screens.waitFor(() -> first.getScaleType() == ImageView.ScaleType.CENTER_CROP, 10000));
        assertEquals(ImageView.ScaleType.CENTER, ((ImageView) room.findViewById(R.id.ivRankingSecond)).getScaleType());
        TextView heat = room.findViewById(R.id.tvHotValue);
        // The Heart's 52 golds show as the room's heat.
        assertTrue(Screens.waitFor(() -> "52".contentEquals(heat.getText()), 10000));

        room.findViewById(R.id.ivMore).performClick();
        // Settings, Clear and Confirm are pressed in this order. The test waits for each one to
        // show on top before clicking it.
        for (int id : new int[]{R.id.btnSetting, R.id.btnClear, R.id.btnConfirm}) {
            View[] button = new View[1];
            assertTrue(Screens.waitFor(() -> (button[0] = Screens.findShownOnTop(id)) != null, 10000));
            button[0].performClick();
        }
        // After the clear is confirmed, the heat reads 0.
        assertTrue(Screens.waitFor(() -> "0".contentEquals(heat.getText()), 10000));
    }

    /** A gift given in the open room puts its sender first on the title bar (notice 12) and on the ranking page. */
    @Test
    public void giftInTheOpenRoomTopsTheTitleBarAndTheRankingPage() throws Exception {
        String host = GroupFixture.user("Lena", 2);
        String roomId = LiveFixture.room(host, "Live ranking");
        Session.logIn(host);
        VoiceLiveRoomActivity room = Robolectric.buildActivity(VoiceLiveRoomActivity.class, roomIntent(roomId, host)).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("Live ranking") != null, 10000));
        ImageView first = room.findViewById(R.id.ivRankingFirst);
        // Before any gift, the first place is empty, which shows as CENTER.
        assertEquals(ImageView.ScaleType.CENTER, first.getScaleType());
        String fan = GroupFixture.user("Kai", 1);
        HostRunner.server().setBalance(fan, 100);

        // Kai's app gives the host a Heart (52 golds) in the room.
        Backend.post(fan, "/spring/gift/give", "{\"groupId\":\"" + roomId + "\",\"userIds\":\"" + host + "\",\"giftId\":\"2\",\"nums\":1}");

        // The gift reaches the already open room, and the first place takes the avatar.
        assertTrue(Screens.waitFor(() -> first.getScaleType() == ImageView.ScaleType.CENTER_CROP, 10000));
        room.findViewById(R.id.layoutRanking).performClick();
        View[] web = new View[1];
        assertTrue(Screens.waitFor(() -> (web[0] = Screens.findShownOnTop(com.mirovia.chat.R.id.webView)) != null, 10000));
        // The found view is a com.tencent.smtt.sdk.WebView. Its getView result is cast to the
        // platform WebView, so WebPage.html can read the page.
        String page = WebPage.html((WebView) ((com.tencent.smtt.sdk.WebView) web[0]).getView());
        // The ranking page lists Kai first, with the Heart's 52 golds.
        assertTrue(page, page.contains("1. Kai: 52 golds"));
    }

    /** The host picks one of the backgrounds the room settings offer, and the room keeps it. */
    @Test
    public void hostPicksARoomBackgroundFromTheSettings() throws Exception {
        String host = GroupFixture.user("Lena", 2);
        String roomId = LiveFixture.room(host, "Dressed room");
        Session.logIn(host);
        VoiceLiveRoomActivity room = Robolectric.buildActivity(VoiceLiveRoomActivity.class, roomIntent(roomId, host)).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("Dressed room") != null, 10000));

        room.findViewById(R.id.ivMore).performClick();
        View[] button = new View[1];
        assertTrue(Screens.waitFor(() -> (button[0] = Screens.findShownOnTop(R.id.btnSetting)) != null, 10000));
        button[0].performClick();
        RecyclerView[] backgrounds = new RecyclerView[1];
        // The test waits until the list has more than one item and more than one laid-out child,
        // so the second child exists.
        assertTrue(Screens.waitFor(() -> (backgrounds[0] = (RecyclerView) Screens.findShownOnTop(R.id.recyclerViewDefault)) != null
                && backgrounds[0].getAdapter().getItemCount() > 1 && backgrounds[0].getChildCount() > 1, 10000));
        // The second background is picked. The first may be the room's current one.
        backgrounds[0].getChildAt(1).performClick();

        // The backend stores the picked background's file name, which ends in ".png".
        assertTrue(Screens.waitFor(() -> bgImg(host, roomId).endsWith(".png"), 10000));
        // The stored background must be one of those room_backgrounds offers.
        assertTrue(Backend.post(host, "/spring/chat-room/vp/room_backgrounds", "{}").contains(bgImg(host, roomId)));
        // the room shows the picture the backend serves
        ImageView background = room.findViewById(R.id.iconBackground);
        // Once the picture the backend serves is loaded, the room's background has a drawable.
        assertTrue(Screens.waitFor(() -> background.getDrawable() != null, 10000));
    }

    /** The room's background as the backend tells the host. */
    private static String bgImg(String host, String roomId) {
        try {
            // The room's bgImg is read through join_room as the host.
            return Backend.postJson(host, "/spring/chat-room/vp/join_room", "{\"roomId\":\"" + roomId + "\"}")
                    .getAsJsonObject("data").get("bgImg").getAsString();
        } catch (Exception e) {
            // The checked failure is wrapped as unchecked, so bgImg can be used inside wait
            // conditions.
            throw new IllegalStateException(e);
        }
    }

    /** The extras RouterHelper.jumpLiveRoomActivity gives the /live/live_room route. */
    private static Intent roomIntent(String roomId, String ownerId) {
        // The route extras: type 1, the room id, the owner's id as user_id, and an empty face_url.
        return new Intent(RuntimeEnvironment.getApplication(), VoiceLiveRoomActivity.class)
                .putExtra("type", 1).putExtra("id", roomId).putExtra("user_id", ownerId).putExtra("face_url", "");
    }

    @After
    public void logOut() {
        // The login is cleared after each test.
        Session.logOut();
    }
}
