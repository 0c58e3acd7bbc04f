/*
 * Opens UserDetailActivity for another user's profile, with that user's id as the user_id extra,
 * after a viewer logs in through Session. Backend state is arranged with server and Backend calls
 * and read back through server.userInfo or the video message tab. The tests cover following from
 * the more dialog, the layout of the info cells on a phone-sized screen, guarded and unguarded
 * status texts, a user without a nickname, and placing a video call. The call tests start the live
 * engine through MessageFixture, and the answered call also needs camera and audio permissions.
 * @After logs the viewer out and leaves the live room.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.ui.widget.EditItemView;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.MessageFormat;

/**
 * A logged-in user views another user's profile and follows them from its "more" dialog.
 * The profile tells whether someone guards the user, and shows when the user has no nickname.
 * A video call placed from the profile, after its price check, until it is answered; too few golds
 * offer a recharge instead.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserDetailActivityTest {

    @Test
    public void profileShowsTheOtherUserAndFollowCountsOnTheBackend() throws Exception {
        BackendServer server = HostRunner.server();
        Session.logIn(server.createUser("13800001401", "Viewer", 1));
        String otherId = server.createUser("13800001402", "Luna", 2);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("user_id", otherId);
        UserDetailActivity screen = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();

        assertTrue(Screens.waitFor(() -> Screens.findText("Luna") != null, 10000));
        // The follow action lives in the more dialog, which appears after the more icon is tapped.
        screen.findViewById(R.id.iv_more).performClick();
        assertTrue(Screens.waitFor(() -> Screens.findShown(R.id.tv_follow) != null, 10000));
        Screens.findShown(R.id.tv_follow).performClick();
        // The follow is confirmed at the backend: the profile user's fans count must reach 1.
        assertTrue(Screens.waitFor(() -> fans(server, otherId) == 1, 10000));
    }

    /** The profile's personal-info cells, drawn as on a phone, show each title and its longest value whole within the cell. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void personalInfoCellsShowTheirTexts() throws Exception {
        BackendServer server = HostRunner.server();
        Session.logIn(server.createUser("13800001410", "Viewer", 1));
        String otherId = server.createUser("13800001430", "Nina", 2);
        // The other user's fields are set at the backend; height 168 is read back below as the
        // first cell's value.
        Backend.post(otherId, "/user/update-other", "{\"height\":168,\"weight\":52,\"education\":1,\"income\":3,\"professionV2\":\"1-1\"}");
        Backend.post(otherId, "/spring/user/hobbies/edit", "{\"sport\":[\"Hiking\"]}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("user_id", otherId);
        UserDetailActivity screen = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        android.view.ViewGroup cells = screen.findViewById(R.id.rv_user_info);
        // The cells bind only after the profile loads.
        assertTrue(Screens.waitFor(() -> cells.getChildCount() > 0, 10000));
        // Asks for the whole cell list's rectangle to be brought on screen, so the cells are laid
        // out in view before they are measured.
        cells.requestRectangleOnScreen(new android.graphics.Rect(0, 0, cells.getWidth(), cells.getHeight()), true);
        Screens.show(screen, "target/personal-info.png");
        // The first cell shows the height, 168 with a cm suffix.
        assertEquals("168cm", ((EditItemView) cells.getChildAt(0)).getValue());
        java.util.List<String> values = new java.util.ArrayList<>();
        for (int i = 0; i < cells.getChildCount(); i++) {
            EditItemView cell = (EditItemView) cells.getChildAt(i);
            values.add(cell.getValue());
            for (TextView text : new TextView[]{cell.getTitleView(), cell.getValueView()}) {
                // Each title and value must be shown and lie vertically within its cell's bounds.
                assertTrue(text.isShown() && text.getTop() >= 0 && text.getBottom() <= cell.getHeight());
                // The height left after top and bottom padding must fit at least one line of text.
                assertTrue(text.getHeight() - text.getTotalPaddingTop() - text.getTotalPaddingBottom() >= text.getLineHeight());
                // whole: no ellipsis and no cut, in letters a reader can read
                assertEquals(0, text.getLayout().getEllipsisCount(0));
                // measureText gives the drawn width of the whole string; it must fit in the width
                // left after left and right padding, or the text would be cut.
                assertTrue(text.getText() + " is cut", text.getPaint().measureText(text.getText().toString())
                        <= text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight());
                // The size in pixels must be at least 11sp, that is 11 times scaledDensity; at a
                // scaled density of 3 that is 33 px.
                assertTrue(text.getText() + " is too small", text.getTextSize() >= 11 * screen.getResources().getDisplayMetrics().scaledDensity);
            }
        }
        // The collected values are the failure message, so a missing text shows what the cells
        // actually held.
        assertTrue(values.toString(), values.containsAll(java.util.Arrays.asList("High school or below", "100,000 - 200,000", "Software engineer")));
        // The hobby chips' white words stand on a dark enough chip.
        TextView hobby = (TextView) ((android.view.ViewGroup) screen.findViewById(R.id.rv_interest)).getChildAt(0);
        assertEquals("Hiking", hobby.getText().toString());
        // The chip's GradientDrawable color must have a luminance below 0.3, dark enough for white
        // text. The cast requires the chip background to be a GradientDrawable.
        assertTrue(android.graphics.Color.luminance(((android.graphics.drawable.GradientDrawable) hobby.getBackground()).getColor().getDefaultColor()) < 0.3f);
    }

    @Test
    public void profileShowsThatTheUserIsGuarded() throws Exception {
        BackendServer server = HostRunner.server();
        Session.logIn(server.createUser("13800001403", "Viewer", 1));
        String otherId = server.createUser("13800001404", "Queen", 2);
        String guardId = server.createUser("13800001405", "Knight", 1);
        // The guard user is funded first, then calls /guardian/guard on the profile user as
        // themselves.
        server.setBalance(guardId, 1000);
        Backend.getJson(guardId, "/guardian/guard?toUserID=" + otherId);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("user_id", otherId);
        UserDetailActivity screen = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();

        String guarding = screen.getString(R.string.user_guarding);
        // The guarding text appearing shows that the profile picked up the guard.
        assertTrue(Screens.waitFor(() -> Screens.findText(guarding) != null, 10000));
    }

    @Test
    public void profileOfAnUnguardedUserSaysSo() throws Exception {
        Session.logIn(HostRunner.server().createUser("13800001406", "Viewer", 1));
        String otherId = HostRunner.server().createUser("13800001407", "Loner", 2);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("user_id", otherId);
        UserDetailActivity screen = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();

        String noGuard = screen.getString(R.string.lack_guard);
        assertTrue(Screens.waitFor(() -> Screens.findText(noGuard) != null, 10000));
    }

    @Test
    public void profileWithNoNicknameStillShows() throws Exception {
        Session.logIn(HostRunner.server().createUser("13800001411", "Viewer", 1));
        // The user is created with a null nickname, so the profile has no name to wait on.
        String otherId = HostRunner.server().createUser("13800001412", null, 2);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class)
                .putExtra("user_id", otherId);
        UserDetailActivity screen = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();

        // Her info cells (her age) follow her name on the profile.
        android.view.ViewGroup cells = screen.findViewById(R.id.rv_user_info);
        // With no name to look for, the info cells filling in is the sign that the profile
        // rendered.
        assertTrue(Screens.waitFor(() -> cells.getChildCount() > 0, 10000));
    }

    @Test
    public void videoCallFromTheProfileIsPricedPlacedAndAnswered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String me = Session.logIn("13800001406", "Caller", 1);
        // 500 golds covers the price of 50 shown in the charge text; the too-few-golds test below
        // sets no balance.
        server.setBalance(me, 500);
        String otherId = server.createUser("13800001407", "Mia", 2);
        // Camera and microphone permissions are granted, so placing the call meets no permission
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        MessageFixture.startLiveEngine();

        Intent intent = new Intent(app, UserDetailActivity.class).putExtra("user_id", otherId);
        UserDetailActivity screen = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("Mia") != null, 10000));
        screen.findViewById(R.id.nav_voice_call).performClick();
        // MessageFormat.format fills call_charge's placeholder with 50, the price the call choice
        // must show before anything is placed.
        assertTrue(Screens.waitFor(() -> Screens.findText(MessageFormat.format(screen.getString(R.string.call_charge), 50)) != null, 10000));
        // Choosing the video call places it; openCallScreen then picks up the call screen that
        // opened.
        Screens.findShown(R.id.layoutVideoCall).performClick();

        // She answers: she joins the room and publishes her stream; the caller then publishes his.
        assertTrue(MessageFixture.otherSideComesIn(MessageFixture.openCallScreen(), otherId, "Mia"));
        // Once the call is answered, the callee's video message tab at the backend must list a
        // Video call entry.
        assertTrue(Backend.postJson(otherId, "/spring/video/message/tab", "{\"page\":1,\"size\":10}").toString().contains("Video call"));
    }

    @Test
    public void videoCallWithTooFewGoldsOffersARechargeInstead() throws Exception {
        BackendServer server = HostRunner.server();
        String me = Session.logIn("13800001408", "Caller", 1);
        String otherId = server.createUser("13800001409", "Ivy", 2);
        MessageFixture.startLiveEngine();

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("user_id", otherId);
        UserDetailActivity screen = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("Ivy") != null, 10000));
        screen.findViewById(R.id.nav_voice_call).performClick();
        assertTrue(Screens.waitFor(() -> Screens.findShown(R.id.layoutVideoCall) != null, 10000));
        Screens.findShown(R.id.layoutVideoCall).performClick();

        // Too few golds brings up the dialog fragment tagged payDialog instead of a call.
        assertTrue(Screens.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("payDialog") != null, 10000));
        // The caller's video message tab must not mention the other user's id, showing that no
        // call was recorded.
        assertFalse(Backend.postJson(me, "/spring/video/message/tab", "{\"page\":1,\"size\":10}").toString().contains(otherId));
    }

    @After
    public void logOut() {
        Session.logOut();
        LiveRoomManageKit.getInstance().logoutRoom(); // the call ends with the test
    }

    private static int fans(BackendServer server, String userId) {
        // Reads the fans field of the backend's user-info JSON as an int.
        return JsonParser.parseString(server.userInfo(userId)).getAsJsonObject().get("fans").getAsInt();
    }
}
