/*
 * Covers the profile form a new account fills in. Each test makes a bare account on the test
 * backend, logs it in and builds CompleteInfoActivity, then waits for the register config call. It
 * then fills the nickname, confirms, and reads the stored user back from the backend as JSON. The
 * cases are: defaults only; an uploaded avatar whose stored bytes are fetched back over HTTP and
 * compared; an empty nickname refused with a toast; and the age from the picker, or left as shown,
 * being the age saved. The avatar test borrows handBackPhoto from GirlUpLoadAvatorActivityTest to
 * play the gallery's answer.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mirovia.chat.R;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;

/** A new account fills in its profile (nickname, sex, age, a default or a chosen avatar) and enters the app. */
@RunWith(HostRunner.class)
public class CompleteInfoActivityTest {

    @Test
    public void newManWithNicknameAndDefaultsIsRegisteredAndMovesOnToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String phone = "13800009101";
        // Only a phone is given here; the nickname, sex and completeness checked below are what
        // the form sends.
        String userId = server.newAccount(phone);
        Session.logIn(userId);
        Intent intent = new Intent(app, CompleteInfoActivity.class).putExtra("phone", phone);
        CompleteInfoActivity screen = Robolectric.buildActivity(CompleteInfoActivity.class, intent).setup().get();
        // The default avatars come with the register config.
        Screens.waitFor(() -> server.calls().contains("/user/random-config"), 10000);
        Screens.waitFor(() -> false, 300);

        ((EditText) screen.findViewById(R.id.edt_name)).setText("Theo");
        screen.findViewById(R.id.btn_confirm).performClick();

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals("com.mirovia.chat.mvp.ui.activity.MainActivity", next[0].getComponent().getClassName());
        JsonObject user = JsonParser.parseString(server.userInfo(userId)).getAsJsonObject();
        assertEquals("Theo", user.get("nickname").getAsString());
        // Sex is never chosen in this test, so the 1 stored is the form's default.
        assertEquals(1, user.get("sex").getAsInt());
        // isComplete shows the confirm reached the backend, not only that MainActivity was
        // started.
        assertTrue(user.get("isComplete").getAsBoolean());
    }

    @Test
    public void mansChosenAvatarIsUploadedAndKeptOnHisProfile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String userId = server.newAccount("13800009103");
        Session.logIn(userId);
        // Camera and storage permissions are granted up front so no permission prompt holds up the
        // avatar picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CompleteInfoActivity screen = Robolectric.buildActivity(CompleteInfoActivity.class).setup().get();
        Screens.waitFor(() -> server.calls().contains("/user/random-config"), 10000);
        Screens.waitFor(() -> false, 300);

        // The avatar rules come first; "upload" opens the gallery, which hands back the picked photo.
        screen.findViewById(R.id.ivHead).performClick();
        View[] upload = new View[1];
        assertTrue(Screens.waitFor(() -> (upload[0] = Screens.findShownOnTop(R.id.btnUpload)) != null, 10000));
        upload[0].performClick();
        // The request the gallery was started with is taken from the activity's shadow so
        // handBackPhoto can answer that same request.
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        // Arbitrary bytes written as the picked file; the same array is compared with the file the
        // server stores at the end.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 0, (byte) 0xFF, '\r', '\n'};
        GirlUpLoadAvatorActivityTest.handBackPhoto(screen, gallery, "me.png", png);
        // set-avatar is called as soon as the photo comes back, before confirm; the second's wait
        // after it lets that upload settle before the form is submitted.
        assertTrue(Screens.waitFor(() -> server.calls().contains("/user/set-avatar"), 10000));
        Screens.waitFor(() -> false, 1000);

        ((EditText) screen.findViewById(R.id.edt_name)).setText("Theo");
        screen.findViewById(R.id.btn_confirm).performClick();

        assertTrue(Screens.waitFor(() -> JsonParser.parseString(server.userInfo(userId)).getAsJsonObject()
                .get("isComplete").getAsBoolean(), 10000));
        // The avatar must be a URL under the backend's files path, and reading it back byte for
        // byte shows the picked file reached the server unchanged.
        String avatar = JsonParser.parseString(server.userInfo(userId)).getAsJsonObject().get("avatar").getAsString();
        assertTrue(avatar, avatar.startsWith(server.baseUrl() + "/files/"));
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(png, in.readAllBytes());
        }
    }

    @Test
    public void emptyNicknameIsRefusedWithTheScreensMessage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String userId = HostRunner.server().newAccount("13800009102");
        Session.logIn(userId);
        CompleteInfoActivity screen = Robolectric.buildActivity(CompleteInfoActivity.class).setup().get();

        // Confirm is clicked with the nickname field left empty.
        screen.findViewById(R.id.btn_confirm).performClick();

        // ShadowToast gives the text of the most recent toast, which must be the screen's own
        // empty-nickname string.
        assertEquals(app.getString(R.string.error_complete_info_nickname_null), ShadowToast.getTextOfLatestToast());
        Screens.waitFor(() -> false, 500);
        // Even after half a second no activity was started, so the refusal stopped the flow rather
        // than only warning.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    /** A new man who keeps the age the picker offers (41) is registered at that age. */
    @Test
    public void ageTakenFromThePickerIsTheAgeRegistered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String phone = "13800009104";
        String userId = server.newAccount(phone);
        Session.logIn(userId);
        Intent intent = new Intent(app, CompleteInfoActivity.class).putExtra("phone", phone);
        CompleteInfoActivity screen = Robolectric.buildActivity(CompleteInfoActivity.class, intent).setup().get();
        Screens.waitFor(() -> server.calls().contains("/user/random-config"), 10000);
        Screens.waitFor(() -> false, 300);

        // The age picker is opened and confirmed with its OK button without scrolling, so the
        // value it starts on is the one taken.
        screen.findViewById(R.id.ll_age).performClick();
        TextView[] ok = new TextView[1];
        assertTrue(Screens.waitFor(() -> (ok[0] = Screens.findText("OK")) != null, 10000));
        ok[0].performClick();
        ((EditText) screen.findViewById(R.id.edt_name)).setText("Theo");
        screen.findViewById(R.id.btn_confirm).performClick();

        assertTrue(Screens.waitFor(() -> JsonParser.parseString(server.userInfo(userId)).getAsJsonObject()
                .get("isComplete").getAsBoolean(), 10000));
        // The backend stores 41, the value the picker started on.
        assertEquals(41, JsonParser.parseString(server.userInfo(userId)).getAsJsonObject().get("age").getAsInt());
    }

    /** A new man who leaves the age shown (41) alone is registered at that age. */
    @Test
    public void defaultAgeShownIsTheAgeRegistered() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BackendServer server = HostRunner.server();
        String phone = "13800009105";
        String userId = server.newAccount(phone);
        Session.logIn(userId);
        Intent intent = new Intent(app, CompleteInfoActivity.class).putExtra("phone", phone);
        CompleteInfoActivity screen = Robolectric.buildActivity(CompleteInfoActivity.class, intent).setup().get();
        Screens.waitFor(() -> server.calls().contains("/user/random-config"), 10000);
        Screens.waitFor(() -> false, 300);

        // Before anything is touched the age label begins with 41; startsWith allows text after
        // the number.
        assertTrue(((TextView) screen.findViewById(R.id.tv_age)).getText().toString().startsWith("41"));
        ((EditText) screen.findViewById(R.id.edt_name)).setText("Theo");
        screen.findViewById(R.id.btn_confirm).performClick();

        assertTrue(Screens.waitFor(() -> JsonParser.parseString(server.userInfo(userId)).getAsJsonObject()
                .get("isComplete").getAsBoolean(), 10000));
        assertEquals(41, JsonParser.parseString(server.userInfo(userId)).getAsJsonObject().get("age").getAsInt());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
