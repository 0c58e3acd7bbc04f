package com.mirovia.live.mvp.ui.activity.c2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.mvp.ui.activity.MainActivity;
import com.mirovia.chat.user.mvp.ui.activity.UserDetailActivity;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.mirovia.live.LiveFixture;
import com.mirovia.live.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A video call placed by another user reaches the callee's running app over IM (message 3101) and rings on
 * the call screen, which shows the caller; answering logs into the call's room and publishes, and the call is on
 * once the caller's stream comes; refusing ends it on the backend for both sides. On the call its timer shows over
 * the video, and Hang up ends it. A connected call is charged by the minute.
 * A video call placed from a profile rings on the caller's screen until he hangs up.
 */
@RunWith(HostRunner.class)
@Config(qualifiers = "w360dp-h780dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class C2CCallRoomActivityTest {

    @Test
    public void calleeAnswersTheIncomingCall() throws Exception {
        String caller = HostRunner.server().createUser("13800001703", "Tom", 1);
        C2CCallRoomActivity screen = incomingCall(caller, "13800001704");
        CallRoomInfo room = (CallRoomInfo) screen.getIntent().getSerializableExtra("object");

        Screens.show(screen, "target/incoming-call-ringing.png");
        // She reads what she earns: the caller pays her price (50 golds a minute, as she set none).
        assertNotNull(Screens.findText("You earn 50 points/min on this video call"));
        Screens.tap(screen.findViewById(R.id.layoutAnswer));
        assertTrue(Screens.waitFor(() -> LiveRoomManageKit.getInstance().isPublish(), 10000));
        assertEquals(room.getRoomId(), LiveRoomManageKit.getInstance().getRoomId());
        assertTrue(MessageFixture.otherSideComesIn(screen, caller, "Tom"));

        // On the call: the timer shows over the video and the low-balance tip does not; Hang up ends the call.
        assertTrue(Screens.waitFor(() -> Screens.onScreen(screen.findViewById(R.id.tvTimer)), 10000));
        assertFalse(screen.findViewById(R.id.tvRechargeTimer).isShown());
        Screens.show(screen, "target/calling.png");
        Drawable cameraSwitch = ((ImageView) screen.findViewById(R.id.ivCameraSwitch)).getDrawable();
        assertTrue(cameraSwitch != null && cameraSwitch.getIntrinsicWidth() > 0);
        Screens.tap(screen.findViewById(R.id.ivClose));
        assertTrue(Screens.waitFor(screen::isFinishing, 10000));
        assertFalse(LiveRoomManageKit.getInstance().isLogin());
    }

    @Test
    public void calleeRefusesTheIncomingCall() throws Exception {
        String caller = HostRunner.server().createUser("13800001701", "Tom", 1);
        Screens.tap(incomingCall(caller, "13800001702").findViewById(R.id.layoutRefuse));

        String me = LoginUserService.getInstance().getId();
        assertTrue(Screens.waitFor(() -> LiveFixture.callRecords(me).contains("Call refused") && LiveFixture.callRecords(caller).contains("Call refused"), 10000));
    }

    @Test
    public void callerHangsUpWhileTheCallRings() throws Exception {
        String me = Session.logIn("13800001705", "Sam", 1);
        HostRunner.server().setBalance(me, 500);
        C2CCallRoomActivity screen = callFromProfile(HostRunner.server().createUser("13800001706", "Mia", 2));
        Screens.show(screen, "target/outgoing-call-ringing.png");
        Screens.tap(screen.findViewById(R.id.layoutRefuse));
        assertTrue(Screens.waitFor(() -> LiveFixture.callRecords(me).contains("Call cancelled"), 10000));
    }

    /**
     * On a connected call the caller's screen lists none of her income, and her app leaving the call's room and
     * coming back within the minute charges him no second minute.
     */
    @Test
    public void callerPaysOnceAMinuteAndReadsNoneOfHerIncome() throws Exception {
        String me = Session.logIn("13800001709", "Sam", 1);
        HostRunner.server().setBalance(me, 100);
        String her = HostRunner.server().createUser("13800001710", "Mia", 2);
        Backend.form(her, "/user/cost-config", "video_price", "30"); // as her charge settings save it
        MessageFixture.imLogIn(me);
        C2CCallRoomActivity screen = callFromProfile(her);
        String roomId = ((CallRoomInfo) screen.getIntent().getSerializableExtra("object")).getRoomId();

        // She answers: her stream comes, and Zego's server tells the backend she is in the room.
        assertTrue(MessageFixture.otherSideComesIn(screen, her, "Mia"));
        zegoRoom(her, roomId, "login");
        assertTrue(Screens.waitFor(() -> HostRunner.server().balance(me) == 70, 10000));
        zegoRoom(her, roomId, "logout");
        zegoRoom(her, roomId, "login");

        assertEquals(70, HostRunner.server().balance(me));
        // her "+30 points" is hers: his call screen's list of income stays empty
        RecyclerView income = screen.findViewById(R.id.messageLayout);
        assertFalse(Screens.waitFor(() -> income.getAdapter().getItemCount() > 0, 1000));
    }

    /** The video invite a man's visit to her profile brings is paid by him once he answers: her price a minute. */
    @Test
    public void inviteFromHerProfileChargesTheManWhoAnswersHerPrice() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = Session.logIn("13800001711", "Sam", 1);
        HostRunner.server().setBalance(me, 100);
        String her = HostRunner.server().createUser("13800001712", "Mia", 2);
        Backend.form(her, "/user/cost-config", "video_price", "30"); // as her charge settings save it
        long points = HostRunner.server().points(her);
        MessageFixture.imLogIn(me);
        // The app's config (/init userDetailsAutoVideoTime), read as the app starts, asks for her invite a second into the visit.
        HostRunner.server().setProfileInviteDelay(1);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Screens.waitFor(() -> CommonConfigService.getUserDetailsAutoVideoTime(app) == 1, 10000));
        shadowOf(app).clearNextStartedActivities();
        openProfile(her);

        Intent[] invite = new Intent[1];
        assertTrue(Screens.waitFor(() -> (invite[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        Robolectric.buildActivity(VideoMatchInviteActivity.class, invite[0]).setup().get().findViewById(R.id.btnAccept).performClick();
        C2CCallRoomActivity screen = MessageFixture.openCallScreen();
        Screens.tap(screen.findViewById(R.id.layoutAnswer));
        assertTrue(MessageFixture.otherSideComesIn(screen, her, "Mia"));
        zegoRoom(her, ((CallRoomInfo) screen.getIntent().getSerializableExtra("object")).getRoomId(), "login");

        assertTrue(Screens.waitFor(() -> HostRunner.server().balance(me) == 70 && HostRunner.server().points(her) == points + 30, 10000));
    }

    /**
     * Once both sides are in the call's room, the caller pays the price the callee set for the
     * minute and she earns it; as his golds do not last another minute, her call screen shows the low-balance tip
     * with the call's countdown.
     */
    @Test
    public void connectedCallChargesTheCallerTheCalleesPrice() throws Exception {
        String caller = HostRunner.server().createUser("13800001707", "Tom", 1);
        C2CCallRoomActivity screen = incomingCall(caller, "13800001708");
        String me = LoginUserService.getInstance().getId();
        Backend.form(me, "/user/cost-config", "video_price", "30"); // as her charge settings save it
        long points = HostRunner.server().points(me);
        HostRunner.server().setBalance(caller, 50);

        Screens.tap(screen.findViewById(R.id.layoutAnswer));
        assertTrue(MessageFixture.otherSideComesIn(screen, caller, "Tom"));
        // The caller's app logs into the call's room too; Zego's server tells the backend.
        String roomId = ((CallRoomInfo) screen.getIntent().getSerializableExtra("object")).getRoomId();
        Backend.post(caller, "/zego/callback", "{\"event\":\"login\",\"roomId\":\"" + roomId + "\",\"userId\":\"" + caller + "\"}");

        assertTrue(Screens.waitFor(() -> HostRunner.server().balance(caller) == 20 && HostRunner.server().points(me) == points + 30, 10000));
        TextView tips = screen.findViewById(R.id.tvRechargeTips);
        TextView timer = screen.findViewById(R.id.tvRechargeTimer);
        assertTrue(Screens.waitFor(() -> Screens.onScreen(tips) && Screens.onScreen(timer), 10000));
        assertEquals("The other party is low on balance", tips.getText().toString());
        // words true on her side too: she cannot recharge his balance
        assertTrue(timer.getText().toString().matches("The call ends in \\d+s: balance too low"));
        Screens.show(screen, "target/low-balance.png");
    }

    /** The callee's app is open on its main screen when the caller places a video call; returns the call screen. */
    private static C2CCallRoomActivity incomingCall(String caller, String calleePhone) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HostRunner.server().setBalance(caller, 500);
        String me = Session.logIn(calleePhone, "Lena", 2);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MessageFixture.startLiveEngine();
        MessageFixture.imLogIn(me);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();

        // The call as the caller's profile screen places it.
        Backend.post(caller, "/spring/video/call", "{\"toUserId\":\"" + me + "\",\"callType\":\"video\",\"callMode\":\"c2c_call\",\"scenes\":\"UserInfo\"}");

        C2CCallRoomActivity screen = MessageFixture.openCallScreen();
        assertNotNull(Screens.findText("Tom"));
        return screen;
    }

    /** Opens her profile on the app, which can use the camera and microphone and has its live engine started. */
    private static UserDetailActivity openProfile(String her) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MessageFixture.startLiveEngine();
        UserDetailActivity profile = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent(app, UserDetailActivity.class).putExtra("user_id", her)).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("Mia") != null, 10000));
        return profile;
    }

    /** Places a video call from her profile; returns the caller's call screen, ringing. */
    private static C2CCallRoomActivity callFromProfile(String her) throws Exception {
        openProfile(her).findViewById(R.id.nav_voice_call).performClick();
        assertTrue(Screens.waitFor(() -> Screens.findShown(R.id.layoutVideoCall) != null, 10000));
        Screens.findShown(R.id.layoutVideoCall).performClick();
        return MessageFixture.openCallScreen();
    }

    /** Zego's server tells the backend that the user's app came into the call's room (login) or left it (logout). */
    private static void zegoRoom(String userId, String roomId, String event) throws Exception {
        Backend.post(userId, "/zego/callback", "{\"event\":\"" + event + "\",\"roomId\":\"" + roomId + "\",\"userId\":\"" + userId + "\"}");
    }

    @After
    public void logOut() {
        Session.logOut();
        LiveRoomManageKit.getInstance().logoutRoom(); // the call ends with the test
        HostRunner.server().setProfileInviteDelay(0);
    }
}
