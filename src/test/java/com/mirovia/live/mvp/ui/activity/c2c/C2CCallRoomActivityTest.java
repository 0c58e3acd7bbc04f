package com.mirovia.live.mvp.ui.activity.c2c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.mirovia.chat.commonsdk.model.LoginUserService;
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
 * L14: a video call placed by another user reaches the callee's running app over IM (message 3101) and rings on
 * the call screen, which shows the caller; answering logs into the call's room and publishes, and the call is on
 * once the caller's stream comes; refusing ends it on the backend for both sides. On the call its timer shows over
 * the video, and Hang up ends it. L13, L15: a connected call is charged by the minute.
 * L13, U04: a video call placed from a profile rings on the caller's screen until he hangs up.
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

        Screens.show(screen, "target/l14-ringing.png");
        Screens.tap(screen.findViewById(R.id.layoutAnswer));
        assertTrue(Screens.waitFor(() -> LiveRoomManageKit.getInstance().isPublish(), 10000));
        assertEquals(room.getRoomId(), LiveRoomManageKit.getInstance().getRoomId());
        assertTrue(MessageFixture.otherSideComesIn(screen, caller, "Tom"));

        // On the call: the timer shows over the video and the low-balance tip does not; Hang up ends the call.
        assertTrue(Screens.waitFor(() -> Screens.onScreen(screen.findViewById(R.id.tvTimer)), 10000));
        assertFalse(screen.findViewById(R.id.tvRechargeTimer).isShown());
        Screens.show(screen, "target/l14-calling.png");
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
        Application app = RuntimeEnvironment.getApplication();
        String me = Session.logIn("13800001705", "Sam", 1);
        HostRunner.server().setBalance(me, 500);
        String other = HostRunner.server().createUser("13800001706", "Mia", 2);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MessageFixture.startLiveEngine();
        UserDetailActivity profile = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent(app, UserDetailActivity.class).putExtra("user_id", other)).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("Mia") != null, 10000));
        profile.findViewById(R.id.nav_voice_call).performClick();
        assertTrue(Screens.waitFor(() -> Screens.findShown(R.id.layoutVideoCall) != null, 10000));
        Screens.findShown(R.id.layoutVideoCall).performClick();

        C2CCallRoomActivity screen = MessageFixture.openCallScreen();
        Screens.show(screen, "target/l13-ringing.png");
        Screens.tap(screen.findViewById(R.id.layoutRefuse));
        assertTrue(Screens.waitFor(() -> LiveFixture.callRecords(me).contains("Call cancelled"), 10000));
    }

    /**
     * L13, L15, U04, U34: once both sides are in the call's room, the caller pays the price the callee set for the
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
        assertTrue(timer.getText().toString().startsWith("The call ends in "));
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

    @After
    public void logOut() {
        Session.logOut();
        LiveRoomManageKit.getInstance().logoutRoom(); // the call ends with the test
    }
}
