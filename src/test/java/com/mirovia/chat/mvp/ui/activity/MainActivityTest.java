/*
 * Runs the main screen against the test backend and the simulated IM. Each test logs a user in,
 * builds MainActivity and triggers one path: tab clicks, a deep link, an EventBus post, an IM
 * custom message or a paid order. It then polls the backend's call log, balances, saved
 * preferences, shown views or started activities for the outcome. The helper shown reads the
 * visible tab fragment, and prompted consumes the queue of started activities, so each started
 * intent is seen once. The @After logs out of the app and the IM and waits until the IM reports no
 * user, because both outlive a test.
 */
package com.mirovia.chat.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.jess.arms.utils.DataHelper;
import com.mirovia.chat.R;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.expose.wdget.popup.version.ApkDownloadInstance;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.mvp.ui.activity.FragmentDialogActivity;
import com.mirovia.server.BackendServer;

import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.simple.eventbus.EventBus;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The main screen: the tabs of a logged-in user and the start-up calls; the update check and the APK download; the daily
 * sign-in dialog; an invite link binds its code; wearing a medal from an event; uploading the logs on
 * request; the red packet for opening the location; the rising-star popup and its star challenge; the video
 * card prompt of the home tab.
 */
@RunWith(HostRunner.class)
public class MainActivityTest {

    @Test
    public void loggedInUserSeesTheFourTabsAndStartUpReachesTheBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        // The login as SplashActivity restores it from the saved token, IM sign and user cache.
        String userId = Session.logIn("13800000002", "Mia", 1);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Each tab label is looked up by its string resource, so the check follows whatever text
        // the resources hold.
        assertNotNull(Screens.findText(app.getString(R.string.nv_index)));
        assertNotNull(Screens.findText(app.getString(R.string.nv_trends)));
        assertNotNull(Screens.findText(app.getString(R.string.nv_message)));
        assertNotNull(Screens.findText(app.getString(R.string.nv_mine)));
        // shown returns the fragment that is added, not hidden and placed in fl_content; right
        // after setup that is the home tab.
        Fragment home = shown(main);
        assertNotNull(home);

        ViewGroup bar = main.findViewById(R.id.navigationBar);
        // Navigation children are indexed from 0: child 1 must switch away from home and child 3
        // away from the second tab; the waitFor results are ignored and assertNotSame does the
        // checking.
        bar.getChildAt(1).performClick();
        Screens.waitFor(() -> shown(main) != home, 10000);
        Fragment trend = shown(main);
        assertNotSame(home, trend);
        bar.getChildAt(3).performClick();
        Screens.waitFor(() -> shown(main) != trend, 10000);
        assertNotSame(trend, shown(main));

        // Both start-up requests are looked for in the backend's call log, in any order.
        assertTrue(Screens.waitFor(() -> server.calls().contains("/user/base-info")
                && server.calls().contains("/im/config"), 10000));
    }

    @Test
    public void firstStartOfTheDayOffersTheSignInAndSigningCreditsTheReward() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800000004", "Ivy", 2);
        // The user last opened the app here yesterday (the dialog comes on a later day's first start).
        DataHelper.setStringSF(app, "sp_login_user_record_" + userId, "[{\"userId\":\"" + userId + "\",\"signTime\":\""
                + java.time.LocalDate.now().minusDays(1) + "\"}]");

        Robolectric.buildActivity(MainActivity.class).setup();

        // A lambda cannot assign a local variable, so a one-element array carries the found view
        // out of the wait.
        TextView[] sign = new TextView[1];
        assertTrue(Screens.waitFor(() -> (sign[0] = Screens.findText(app.getString(R.string.btn_sign_today))) != null, 10000));
        sign[0].performClick();

        // Signing credits 10 to the balance; MessageFormat then puts "10 golds" into the
        // placeholder of sign_success_reward to build the expected reward text.
        assertTrue(Screens.waitFor(() -> server.balance(userId) == 10, 10000));
        String reward = java.text.MessageFormat.format(app.getString(R.string.sign_success_reward), "10 golds");
        assertTrue(Screens.waitFor(() -> Screens.findText(reward) != null, 10000));
        assertTrue(server.calls().contains("/spring/user/sign/registration"));
    }

    @Test
    public void aForcedNewReleaseIsOfferedAndDownloaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800000003", "Ada", 2);
        // The release has version name 9.9.9 and code 999; the dialog is expected to show the name
        // as "v9.9.9" together with the notes "Faster chats".
        server.publishRelease("9.9.9", 999, "Faster chats", true);

        Robolectric.buildActivity(MainActivity.class).setup();

        assertTrue(Screens.waitFor(() -> Screens.findText("v9.9.9") != null, 10000));
        assertNotNull(Screens.findText("Faster chats"));
        Screens.findText(app.getString(R.string.update_now)).performClick();

        // The APK downloads; installing it first needs the user's leave to install unknown apps.
        Intent[] next = new Intent[1];
        // Every poll takes one started intent off the queue, so intents started before the
        // unknown-sources settings screen are skipped and lost.
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES.equals(next[0].getAction()), 10000));
        File apk = ApkDownloadInstance.getInstance().getFile();
        // The test backend serves this text as the APK body, so reading the file back shows the
        // whole download landed in ApkDownloadInstance's file.
        assertEquals("APK of release 9.9.9 (999)", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        // The server outlives the test, so release 1.0.0 with code 1 is published again to keep
        // later tests from being offered 9.9.9.
        server.publishRelease("1.0.0", 1, "", false);
    }

    @Test
    public void openingTheAppFromAnInviteLinkBindsItsCode() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800000007", "Ben", 1);
        Intent link = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .setData(Uri.parse("mirovia://open?invite_code=INV42"));

        // The link's invite_code query value, INV42, is expected to reach the backend bound to
        // this user.
        Robolectric.buildActivity(MainActivity.class, link).setup();

        assertTrue(Screens.waitFor(() -> "INV42".equals(server.inviteCodeOf(userId)), 10000));
    }

    @Test
    public void aWearEventPutsTheMedalOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800000009", "Kim", 2);
        Robolectric.buildActivity(MainActivity.class).setup();

        // An event page asks to wear medal 7 (type 2).
        EventBus.getDefault().post(new int[]{2, 7}, "sign");

        // worn gives the worn item id as text, so medal 7 is compared as "7".
        assertTrue(Screens.waitFor(() -> "7".equals(server.worn(userId, "medal")), 10000));
        String used = app.getString(R.string.dressup_use_success);
        // Other toasts (plain text ones have no view) may come after it.
        assertTrue(Screens.waitFor(() -> shadowOf(app).getShownToasts().stream().anyMatch(toast -> toast.getView() != null
                && toast.getView().findViewById(android.R.id.message) instanceof TextView
                && used.equals(((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString())), 10000));
    }

    @Test
    public void grantedLocationPermissionEarnsTheLocationRedPacketOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800000011", "Lia", 2);
        // Granting both location permissions up front lets the app go straight to the red packet
        // request without a permission dialog.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");

        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The backend pays before the app has its answer (and notes the packet taken): wait for both.
        assertTrue(Screens.waitFor(() -> server.balance(userId) == 20
                && SPUtils.getInstance().getBoolean("key_location_red_pack", false), 10000));

        // Taken once: later resumes do not ask again.
        long asked = server.calls().stream().filter("/user/open-position"::equals).count();
        // Pausing and resuming runs the resume path again; the one-second wait on a never-true
        // condition gives any repeated request time to reach the backend before the call count and
        // the balance of 20 are compared.
        main.pause().resume();
        Screens.waitFor(() -> false, 1000);
        assertEquals(asked, server.calls().stream().filter("/user/open-position"::equals).count());
        assertEquals(20, server.balance(userId));
    }

    @Test
    public void aLogRequestOverTheImUploadsTodaysLog() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800000010", "Joy", 2);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The custom message is simulated only after the IM login has completed for this user.
        assertTrue(Screens.waitFor(() -> userId.equals(V2TIMManager.getInstance().getLoginUser()), 10000));

        // Support asks this user's app for its logs (custom message 1413).
        V2TIMManager.simulateReceiveCustomMessage("admin",
                "{\"type\":1413,\"custom_data\":\"{}\"}".getBytes(StandardCharsets.UTF_8));

        // Both /upload/secret and /upload must appear in the call log, in any order.
        assertTrue(Screens.waitFor(() -> server.calls().contains("/upload/secret") && server.calls().contains("/upload"), 10000));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aRisingStarNoticeShowsTheStarPopupWhichLeadsToTheChallenge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800000008", "Eva", 2);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(Screens.waitFor(() -> userId.equals(V2TIMManager.getInstance().getLoginUser()), 10000));

        // The backend tells the user she rose to star level 3 (custom message 1502).
        JsonObject notice = new JsonObject();
        notice.addProperty("type", 1502);
        // The inner JSON is a string inside custom_data; its type 2 with level 3 selects the
        // rising-star popup, unlike the type 1 result popup, and completeUser 5 fills
        // complete_user_count.
        notice.addProperty("custom_data", "{\"type\":2,\"level\":3,\"chatUpTotal\":\"12\",\"income\":\"30\",\"completeUser\":5}");
        V2TIMManager.simulateReceiveCustomMessage("admin", notice.toString().getBytes(StandardCharsets.UTF_8));

        String completed = java.text.MessageFormat.format(app.getString(R.string.complete_user_count), 5);
        assertTrue(Screens.waitFor(() -> Screens.findText(completed) != null, 10000));
        View iKnow = Screens.findShownOnTop(R.id.btn_complete);
        assertTrue(Screens.onScreen(iKnow));
        iKnow.performClick();
        assertTrue(Screens.waitFor(() -> !iKnow.isShown(), 10000));
        // Only the first started intent is read, right after the popup hides, so the challenge
        // page must already have been started by then.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(ConfigConstants.Web.WEB_STAR_CHALLENGE, next.getStringExtra("url"));
    }

    @Test
    public void manWhoHasPaidGetsTheVideoCardPromptOnHisThirdHomeTab() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        // The user is made on the server and pays before logging in, so the app sees a paying user
        // from its first start-up.
        String userId = server.createUser("13800000031", "Tim", 1);
        Backend.post(userId, "/weixin/make-pre", "{\"item_id\":\"1\",\"type\":\"goldPay\"}");
        // make-pre creates a gold order; payOrder marks the user's last order paid and reports
        // whether that worked.
        assertTrue(server.payOrder(server.lastOrderId(userId)));
        Session.logIn(userId);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.navigationBar);

        bar.getChildAt(1).performClick();
        bar.getChildAt(0).performClick();
        // With the home tab shown at launch, this return is its second showing and must bring no
        // prompt within a second; the next return is the third showing and must bring it.
        assertFalse(Screens.waitFor(() -> prompted(app) != null, 1000));
        bar.getChildAt(1).performClick();
        bar.getChildAt(0).performClick();
        Intent[] prompt = new Intent[1];
        assertTrue(Screens.waitFor(() -> (prompt[0] = prompted(app)) != null, 10000));
        // The dialog host's "object" extra is itself an Intent, whose "url" names the video card
        // page.
        assertEquals(ConfigConstants.Web.WEB_VIDEO_CARD, prompt[0].<Intent>getParcelableExtra("object").getStringExtra("url"));
    }

    /** The next H5 dialog host started, skipping other started activities; null when none. */
    private static Intent prompted(Application app) {
        // The loop drains the queue: intents of other activities are consumed, so a later
        // getNextStartedActivity will not see them.
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent().getClassName().equals(FragmentDialogActivity.class.getName())) {
                return next;
            }
        }
        return null;
    }

    /** Logs the user out again, of the app and of the IM: both outlive the test in this class loader. */
    @After
    public void logOut() throws Exception {
        Session.logOut();
        V2TIMManager.getInstance().logout(null);
        // Waiting until the IM reports no user keeps the next test from finding this user still
        // logged in.
        Screens.waitFor(() -> V2TIMManager.getInstance().getLoginUser() == null, 10000);
    }

    /** The tab fragment now visible in the content frame. */
    private static Fragment shown(MainActivity main) {
        // Pending transactions from a tab click run first, so the answer reflects the click just
        // made; the hidden check skips tabs that are kept but hidden, and the first match is
        // returned.
        main.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getId() == R.id.fl_content) {
                return f;
            }
        }
        return null;
    }
}
