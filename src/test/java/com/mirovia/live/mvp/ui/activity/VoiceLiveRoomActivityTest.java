package com.mirovia.live.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mirovia.chat.expose.router.ProviderHelper;
import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.live.LiveFixture;
import com.mirovia.live.R;
import com.mirovia.uikit.chat.LiveChatManagerKit;
import com.mirovia.uikit.chat.layout.seat.MikeSeatLayout;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPopupMenu;

/**
 * A user joins a voice-party room from its route, hears the seated host (Zego room login, her
 * stream played) and chats there, takes a free mic seat (the user's stream is published, another member finds it), shares the room.
 * The room's seat messages turn the seat button into leaving the seat; a user the host approves or invites takes
 * a seat. A listener the host kicks leaves the room; one in a room the host closes is shown its summary.
 * The room hears the host's topic, notice and admins, and who comes in.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VoiceLiveRoomActivityTest {

    @Test
    public void joiningShowsTheRoomPutsTheUserOnlineAndPlaysTheHostsStream() throws Exception {
        String host = HostRunner.server().createUser("13800001301", "Lena", 2);
        JsonObject created = Backend.postJson(host, "/spring/chat-room/vp/create_room",
                "{\"topic\":\"Night talk\",\"roomType\":\"chat\"}").getAsJsonObject("data");
        String roomId = created.get("roomId").getAsString();
        // The host's app publishes her stream on the host seat.
        String hostStream = created.getAsJsonArray("seatList").get(0).getAsJsonObject().get("streamId").getAsString();
        ZegoLiveRoom.simulateStreamAdded(roomId, host, "Lena", hostStream, "");
        String me = Session.logIn("13800001302", "Sam", 1);
        startLiveEngine();

        VoiceLiveRoomActivity room = Robolectric.buildActivity(VoiceLiveRoomActivity.class, roomIntent(roomId, host)).setup().get();

        assertTrue(Screens.waitFor(() -> Screens.findText("Night talk") != null, 10000));
        // The first visit shows the room's guide over it: a tap puts it away.
        View guide = room.findViewById(R.id.ll_guide);
        if (guide.isShown()) {
            guide.performClick();
        }
        ((EditText) room.findViewById(R.id.inputText)).setText("Hello room");
        room.findViewById(R.id.btnSend).performClick();
        View messages = room.findViewById(R.id.messageLayout);
        assertTrue(Screens.waitFor(() -> Screens.findText("Hello room") != null && messages.getHeight() > 0, 10000));
        messages.requestRectangleOnScreen(new Rect(0, 0, messages.getWidth(), messages.getHeight()), true);
        Screens.show(room, "target/room.png");
        JsonObject online = Backend.postJson(host, "/spring/chat-room/vp/room_online_users",
                "{\"roomId\":\"" + roomId + "\",\"page\":0,\"size\":10}");
        assertTrue(online.toString(), online.toString().contains("\"" + me + "\""));
        LiveRoomManageKit media = LiveRoomManageKit.getInstance();
        assertTrue(Screens.waitFor(() -> roomId.equals(media.getRoomId()) && media.getPlayStreamList().stream()
                .anyMatch(s -> hostStream.equals(s.getStreamId()) && host.equals(s.getUserId()) && s.isPlaying()), 10000));
    }

    @Test
    public void tappingAFreeSeatTakesItOnTheBackend() throws Exception {
        String host = HostRunner.server().createUser("13800001401", "Lena", 2);
        String roomId = Backend.postJson(host, "/spring/chat-room/vp/create_room",
                "{\"topic\":\"Open mic\",\"roomType\":\"sing\"}").getAsJsonObject("data").get("roomId").getAsString();
        String me = Session.logIn("13800001402", "Sam", 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        startLiveEngine();
        VoiceLiveRoomActivity room = Robolectric.buildActivity(VoiceLiveRoomActivity.class, roomIntent(roomId, host)).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("Open mic") != null, 10000));

        MikeSeatLayout seats = room.findViewById(R.id.mikeSeatLayout);
        ((ViewGroup) seats.getChildAt(0)).getChildAt(1).performClick();

        assertTrue(Screens.waitFor(() -> HostRunner.server().calls().contains("/spring/chat-room/vp/seat_up_check"), 10000));
        JsonObject info = Backend.postJson(host, "/spring/chat-room/vp/join_room", "{\"roomId\":\"" + roomId + "\"}");
        assertTrue(info.toString(), info.toString().contains("\"userId\":\"" + me + "\""));
        assertTrue(Screens.waitFor(() -> LiveRoomManageKit.getInstance().isPublish(), 10000));
        // Another member's app logs into the same Zego room and finds the user's stream there.
        ZegoLiveRoom other = new ZegoLiveRoom();
        other.initSDK(0, null, null);
        ZegoStreamInfo[][] found = new ZegoStreamInfo[1][];
        other.loginRoom(roomId, 2, (code, streams) -> found[0] = streams);
        assertTrue(Screens.waitFor(() -> found[0] != null, 10000));
        other.logoutRoom();
        assertTrue(Arrays.stream(found[0]).anyMatch(s -> me.equals(s.userID)
                && LiveRoomManageKit.getInstance().getPublishStreamId().equals(s.streamID)));
    }

    @Test
    public void sharingTheRoomToTrendsOpensThePublishScreenWithTheRoom() throws Exception {
        String host = HostRunner.server().createUser("13800001501", "Lena", 2);
        String roomId = LiveFixture.room(host, "Night talk");
        Session.logIn("13800001502", "Sam", 1);
        VoiceLiveRoomActivity room = Robolectric.buildActivity(VoiceLiveRoomActivity.class, roomIntent(roomId, host)).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("Night talk") != null, 10000));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        room.findViewById(R.id.ivShare).performClick();
        View[] trend = new View[1];
        assertTrue(Screens.waitFor(() -> (trend[0] = Screens.findShownOnTop(R.id.umeng_share_menu_trend)) != null, 10000));
        trend[0].performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(roomId, next.getStringExtra("id"));
        assertEquals(3, next.getIntExtra("type", 0));
        assertEquals("Night talk", next.getStringExtra("title"));
    }

    @Test
    public void seatButtonTakesASeatAndThenLeavesIt() throws Exception {
        String me = GroupFixture.user("Sam", 1);
        VoiceLiveRoomActivity room = openRoom("Free seats", me);
        TextView seat = room.findViewById(R.id.btnUpSeat);
        if (!seat.isSelected()) {
            seat.performClick();
        }
        // the room's seat message marks the user seated
        assertTrue(Screens.waitFor(() -> seat.isSelected() && seated(me) && LiveRoomManageKit.getInstance().isPublish(), 10000));

        seat.performClick();

        // off the seat the app no longer publishes: Zego's server closed the seat's stream
        assertTrue(Screens.waitFor(() -> !seat.isSelected() && !LiveRoomManageKit.getInstance().isPublish(), 10000));
        assertFalse(seated(me));
    }

    @Test
    public void listenerTheHostKicksLeavesTheRoom() throws Exception {
        String me = GroupFixture.user("Sam", 1);
        VoiceLiveRoomActivity room = openRoom("Strict room", me);

        Backend.post(host, "/spring/chat-room/vp/kick_room", "{\"roomId\":\"" + roomId + "\",\"kickUserId\":\"" + me + "\"}");

        assertTrue(Screens.waitFor(room::isFinishing, 10000));
        assertEquals(room.getString(R.string.tips_kick_room), MessageFixture.toastText());
    }

    @Test
    public void listenerIsShownTheSummaryWhenTheHostClosesTheRoom() throws Exception {
        VoiceLiveRoomActivity room = openRoom("Last call", GroupFixture.user("Sam", 1));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Backend.post(host, "/spring/chat-room/vp/close_room", "{\"roomId\":\"" + roomId + "\"}");
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        assertEquals(LiveRoomCloseActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(roomId, next[0].getStringExtra("id"));
        assertTrue(room.isFinishing());
    }

    /** The host's new topic and notice reach a listener's open room (room notices 4 and 15). */
    @Test
    public void listenerSeesTheHostsNewTopicAndNotice() throws Exception {
        VoiceLiveRoomActivity room = openRoom("Old topic", GroupFixture.user("Sam", 1));

        Backend.post(host, "/spring/chat-room/vp/edit_room", "{\"roomId\":\"" + roomId + "\",\"topic\":\"New topic\"}");
        Backend.post(host, "/spring/chat-room/vp/edit_notice", "{\"roomId\":\"" + roomId + "\",\"notice\":\"Be kind here\"}");

        assertTrue(Screens.waitFor(() -> Screens.findText("New topic") != null, 10000));
        room.findViewById(R.id.layoutRoomNotice).performClick();
        assertTrue(Screens.waitFor(() -> Screens.findText("Be kind here") != null, 10000));
    }

    /** In a room whose host approves seats, the user applies; once approved (notice 7) the app takes the seat and publishes. */
    @Test
    public void applicantTheHostApprovesTakesTheSeatAndPublishes() throws Exception {
        String me = GroupFixture.user("Sam", 1);
        String owner = GroupFixture.user("Lena", 2);
        String approving = LiveFixture.room(owner, "Approved seats");
        Backend.post(owner, "/spring/chat-room/vp/room_settings", "{\"roomId\":\"" + approving + "\",\"pattern\":\"APPROVE_MODE\"}");
        VoiceLiveRoomActivity room = openRoom(owner, approving, "Approved seats", me);
        room.findViewById(R.id.btnUpSeat).performClick();
        assertTrue(Screens.waitFor(() -> HostRunner.server().calls().contains("/spring/chat-room/vp/apply_seat_up"), 10000));
        assertFalse(seated(me));

        Backend.post(host, "/spring/chat-room/vp/handle_apply", "{\"roomId\":\"" + roomId + "\",\"userId\":\"" + me + "\",\"isAgree\":\"true\"}");

        assertTrue(Screens.waitFor(() -> LiveRoomManageKit.getInstance().isPublish() && seated(me), 10000));
    }

    /** The host's invite to a seat (notice 8) asks the listener, who accepts and takes the seat. */
    @Test
    public void listenerTheHostInvitesAcceptsAndTakesTheSeat() throws Exception {
        String me = GroupFixture.user("Sam", 1);
        openRoom("Invited seats", me);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        Backend.post(host, "/spring/chat-room/vp/invite_seat_up", "{\"roomId\":\"" + roomId + "\",\"targetUserId\":\"" + me + "\",\"seatNum\":3}");

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000));
        assertFalse(seated(me));
        LiveRoomInviteSeatDialogActivity invite = Robolectric.buildActivity(LiveRoomInviteSeatDialogActivity.class, next[0]).setup().get();
        invite.findViewById(R.id.btnAccept).performClick();
        assertTrue(Screens.waitFor(() -> seated(me) && LiveRoomManageKit.getInstance().isPublish(), 10000));
    }

    /** A room opened while the screen of the room left before is still closing keeps hearing its host once that screen is gone. */
    @Test
    public void roomOpenedBeforeTheLastOneIsGoneHearsItsHost() throws Exception {
        String me = GroupFixture.user("Sam", 1);
        String first = GroupFixture.user("Mia", 2);
        String firstRoom = LiveFixture.room(first, "First room");
        Session.logIn(me);
        startLiveEngine();
        ActivityController<VoiceLiveRoomActivity> left = Robolectric.buildActivity(VoiceLiveRoomActivity.class, roomIntent(firstRoom, first)).setup();
        assertTrue(Screens.waitFor(() -> Screens.findText("First room") != null, 10000));
        left.get().finish();
        left.pause();

        openRoom("Second room", me);
        left.stop().destroy();
        Backend.post(host, "/spring/chat-room/vp/edit_room", "{\"roomId\":\"" + roomId + "\",\"topic\":\"New topic\"}");

        assertTrue(Screens.waitFor(() -> Screens.findText("New topic") != null, 10000));
    }

    /** The host sees a listener come in (notice 2) and makes her an admin, which her room hears (notice 14). */
    @Test
    public void hostSeesAListenerComeInAndMakesHerAdmin() throws Exception {
        String owner = GroupFixture.user("Lena", 2);
        String own = LiveFixture.room(owner, "My room");
        VoiceLiveRoomActivity room = openRoom(owner, own, "My room", owner);
        String guest = GroupFixture.user("Mia", 2);

        Backend.post(guest, "/spring/chat-room/vp/join_room", "{\"roomId\":\"" + roomId + "\"}");
        assertTrue(Screens.waitFor(() -> Screens.findText("Audience: 2") != null, 10000));

        Backend.post(owner, "/spring/chat-room/vp/add_admin", "{\"roomId\":\"" + roomId + "\",\"userId\":\"" + guest + "\",\"type\":1}");
        assertTrue(Screens.waitFor(() -> LiveChatManagerKit.getInstance().isRoomAdmin(guest), 10000));
    }

    /** The seated host's card shows its actions and gift grid on a phone's screen; a gift from its grid reaches her. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void seatUsersCardSendsAGiftFromItsGrid() throws Exception {
        String me = GroupFixture.user("Sam", 1);
        HostRunner.server().setBalance(me, 500);
        VoiceLiveRoomActivity room = openRoom("Card room", me);
        MessageFixture.imLogIn(me); // IM sends the gifts in the user's name, whoever the test before logged in
        long points = HostRunner.server().points(host);
        MikeSeatLayout seats = room.findViewById(R.id.mikeSeatLayout);
        ((ViewGroup) seats.getChildAt(0)).getChildAt(0).performClick();

        View[] send = new View[1];
        assertTrue(Screens.waitFor(() -> (send[0] = Screens.findShownOnTop(R.id.tvSend)) != null, 10000));
        java.util.ArrayList<View> gifts = new java.util.ArrayList<>();
        Screens.findShownOnTop(R.id.viewPager).findViewsWithText(gifts, "Heart", View.FIND_VIEWS_WITH_TEXT);
        View heart = MessageFixture.row(gifts.get(0));
        Screens.show(room, "target/user-card.png");
        for (View v : new View[]{Screens.findShownOnTop(R.id.tvViewInfo), Screens.findShownOnTop(R.id.tvPrivateChat), heart, send[0]}) {
            Rect shown = new Rect();
            assertTrue(v + " lies off the screen", v.getGlobalVisibleRect(shown)
                    && shown.width() == v.getWidth() && shown.height() == v.getHeight());
        }
        // The card's panel leaves out the wealth strip and the receiver row: its route says hideSendGift.
        assertFalse(send[0].getRootView().findViewById(R.id.layoutRich).isShown());
        Screens.tap(heart);
        TextView preview = send[0].getRootView().findViewById(R.id.tvGiftName);
        assertTrue(Screens.waitFor(() -> "Heart".contentEquals(preview.getText()), 10000));
        Screens.tap(send[0]);
        assertTrue(Screens.waitFor(() -> HostRunner.server().balance(me) == 448, 10000));
        assertEquals(points + 52, HostRunner.server().points(host));
    }

    /** A message the user deletes from its long-press menu leaves the room's list, the others stay in order. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void messageDeletedFromItsMenuLeavesTheOthersInOrder() throws Exception {
        VoiceLiveRoomActivity room = openRoom("Tidy room", GroupFixture.user("Sam", 1));
        View guide = room.findViewById(R.id.ll_guide);
        if (guide.isShown()) {
            guide.performClick();
        }
        View messages = room.findViewById(R.id.messageLayout);
        for (String text : new String[]{"one", "two", "three", "four"}) {
            ((EditText) room.findViewById(R.id.inputText)).setText(text);
            room.findViewById(R.id.btnSend).performClick();
            assertTrue(Screens.waitFor(() -> Screens.texts(messages).contains(text), 10000));
        }

        View bubble = Screens.findText("one");
        while (bubble.getId() != R.id.layoutMsgContent) {
            bubble = (View) bubble.getParent();
        }
        bubble.performLongClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem delete = null;
        for (int i = 0; i < menu.getMenu().size(); i++) {
            delete = "Delete".contentEquals(menu.getMenu().getItem(i).getTitle()) ? menu.getMenu().getItem(i) : delete;
        }
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(delete);

        assertTrue(Screens.waitFor(() -> !Screens.texts(messages).contains("one"), 10000));
        List<String> shown = new ArrayList<>(Screens.texts(messages));
        shown.retainAll(Arrays.asList("one", "two", "three", "four"));
        assertEquals(Arrays.asList("two", "three", "four"), shown);
    }

    private String host;
    private String roomId;

    /** A new host's room, which the user opens with the live engine and the microphone, as a listener in its Zego room. */
    private VoiceLiveRoomActivity openRoom(String topic, String me) throws Exception {
        String owner = GroupFixture.user("Lena", 2);
        return openRoom(owner, LiveFixture.room(owner, topic), topic, me);
    }

    /** The host's room, which the user opens as openRoom(topic, me) does. */
    private VoiceLiveRoomActivity openRoom(String owner, String ownersRoom, String topic, String me) throws Exception {
        host = owner;
        roomId = ownersRoom;
        Session.logIn(me);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        startLiveEngine();
        VoiceLiveRoomActivity room = Robolectric.buildActivity(VoiceLiveRoomActivity.class, roomIntent(roomId, host)).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText(topic) != null
                && roomId.equals(LiveRoomManageKit.getInstance().getRoomId()), 10000));
        return room;
    }

    /** Whether the user is on a seat of the room, as the backend tells the host. */
    private boolean seated(String userId) {
        try {
            return Backend.postJson(host, "/spring/chat-room/vp/join_room", "{\"roomId\":\"" + roomId + "\"}").getAsJsonObject("data")
                    .getAsJsonArray("seatList").toString().contains("\"userId\":\"" + userId + "\"");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Starts the live engine as RouterHelper.jumpLiveRoomActivity does before it opens a room (its library is
     * downloaded on first use).
     */
    private static void startLiveEngine() throws InterruptedException {
        MessageFixture.bindDownloadService();
        ProviderHelper.getLiveRoomProvider(RuntimeEnvironment.getApplication()).isLiveRoomInit();
        assertTrue(Screens.waitFor(() -> LiveRoomManageKit.getInstance().isInit(), 10000));
    }

    /** The extras RouterHelper.jumpLiveRoomActivity gives the /live/live_room route. */
    private static Intent roomIntent(String roomId, String ownerId) {
        return new Intent(RuntimeEnvironment.getApplication(), VoiceLiveRoomActivity.class)
                .putExtra("type", 1).putExtra("id", roomId).putExtra("user_id", ownerId).putExtra("face_url", "");
    }

    @After
    public void logOut() {
        Session.logOut();
        LiveRoomManageKit.getInstance().logoutRoom(); // the user leaves the room with the test
    }
}
