/*
 * Robolectric tests that drive the basic-info edit screen against the server from
 * HostRunner.server(), then check what that server stores. Each test logs in a user through
 * Session, builds EditBasicInfoActivity and waits until the profile has loaded, shown by a
 * /user/info call or a tag on an item. It then clicks an item and completes a child editor screen
 * or a wheel picker. Child editors are built from the intent the screen started for a result, and
 * their reply is passed back with receiveResult, because Robolectric records that launch instead
 * of running it. Saving is asynchronous, so checks poll with Screens.waitFor, and the @After
 * method logs out after every test.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.ui.activity.LongTextEditActivity;
import com.mirovia.chat.user.mvp.ui.activity.SimpleInfoEditActivity;
import com.mirovia.chat.user.mvp.ui.activity.UserDetailActivity;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** The user renames themself from the basic-info screen through the simple text editor, picks a height and a hometown. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditBasicInfoActivityTest {

    @Test
    public void newNicknameIsSavedOnTheBackend() throws Exception {
        BackendServer server = HostRunner.server();
        // logIn returns the user's id, which the test uses to read that user's stored record from
        // the server.
        String userId = Session.logIn("13800001421", "Old Name", 1);

        EditBasicInfoActivity screen = Robolectric.buildActivity(EditBasicInfoActivity.class).setup().get();
        // The test clicks only after the screen's profile fetch has reached the server. The return
        // value is not asserted, so a timeout here only shows as a failure in a later check.
        Screens.waitFor(() -> server.calls().contains("/user/info"), 10000);
        screen.findViewById(R.id.item_nickname).performClick();
        // Robolectric records an activity started for a result instead of launching it. The
        // recorded intent is used twice below: to build the editor, and to send the editor's reply
        // back.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull(started);

        // The editor is built from the recorded intent, so it gets the same extras a real launch
        // would give it.
        SimpleInfoEditActivity editor = Robolectric.buildActivity(SimpleInfoEditActivity.class, started.intent).setup().get();
        ((EditText) editor.findViewById(R.id.editText)).setText("Nova");
        editor.findViewById(R.id.tv_confirm).performClick();
        // Confirm must end the editor with RESULT_OK, and its result intent carries the new text.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Intent result = shadowOf(editor).getResultIntent();
        // This delivers the editor's reply to the basic-info screen as an activity result. The
        // save must follow from it, which the next assertion checks.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, result);

        // The nickname is read from the server's stored record, not from the screen, so what
        // counts is the saved value and not the displayed one.
        assertTrue(Screens.waitFor(() -> "Nova".equals(JsonParser.parseString(server.userInfo(userId))
                .getAsJsonObject().get("nickname").getAsString()), 10000));
    }

    @Test
    public void heightPickedFromTheWheelIsSavedOnTheBackend() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001422", "Tall One", 1);

        EditBasicInfoActivity screen = Robolectric.buildActivity(EditBasicInfoActivity.class).setup().get();
        // The item opens its picker once the loaded profile has tagged it.
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.item_height).getTag() != null, 10000));
        screen.findViewById(R.id.item_height).performClick();
        // Picker entries are found by their text, so 175cm must be one of the listed heights. The
        // wait also covers the time the picker needs to appear after the click.
        assertTrue(Screens.waitFor(() -> Screens.findText("175cm") != null, 10000));
        Screens.findText("175cm").performClick();
        // This writes a picture of the screen to target/height.png for inspection; it asserts
        // nothing.
        Screens.show(screen, "target/height.png");
        // The confirm button belongs to the picker, so it is found with Screens.findShown and not
        // with the activity's findViewById.
        Screens.findShown(R.id.tvConfirm).performClick();

        // The wait only checks that a height key exists. The value is then read again and must be
        // 175, matching the 175cm entry tapped above.
        assertTrue(Screens.waitFor(() -> JsonParser.parseString(server.userInfo(userId)).getAsJsonObject()
                .has("height"), 10000));
        assertEquals(175, JsonParser.parseString(server.userInfo(userId)).getAsJsonObject().get("height").getAsInt());
    }

    /** A signature and a job chosen on the basic-info screen show on the user's profile. */
    @Test
    public void signatureAndJobShowOnTheProfile() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001423", "Signer", 1);
        EditBasicInfoActivity screen = Robolectric.buildActivity(EditBasicInfoActivity.class).setup().get();
        // As with the other items, the job item is clicked only after the loaded profile has
        // tagged it.
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.item_job).getTag() != null, 10000));
        // Update-other calls already made are counted first. The wait below can then require two
        // new calls, one for the job and one for the signature, and cannot pass on calls made
        // earlier.
        long saved = server.calls().stream().filter("/user/update-other"::equals).count();

        screen.findViewById(R.id.item_job).performClick();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        ChoiceProfessionActivity jobs = Robolectric.buildActivity(ChoiceProfessionActivity.class, started.intent).setup().get();
        // Rows are tapped by their text: first the Finance category, then the Accountant job
        // inside it. Accountant is the text later expected on the profile.
        GroupFixture.tapRow("Finance");
        GroupFixture.tapRow("Accountant");
        // The picker's result intent is delivered as RESULT_OK without checking the picker's own
        // result code.
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(jobs).getResultIntent());
        // tv_edit opens the long-text signature editor. The next call returns that launch, because
        // the profession launch was already taken from the queue above.
        screen.findViewById(R.id.tv_edit).performClick();
        started = shadowOf(screen).getNextStartedActivityForResult();
        LongTextEditActivity editor = Robolectric.buildActivity(
                LongTextEditActivity.class, started.intent).setup().get();
        ((EditText) editor.findViewById(R.id.editText)).setText("Loves the sea");
        editor.findViewById(R.id.tv_confirm).performClick();
        shadowOf(screen).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
        // Both saves must reach the server before the profile is opened, so the profile loads the
        // new values.
        assertTrue(Screens.waitFor(() -> server.calls().stream().filter("/user/update-other"::equals).count() >= saved + 2, 10000));

        UserDetailActivity profile = Robolectric.buildActivity(
                UserDetailActivity.class,
                new Intent().putExtra("user_id", userId)).setup().get();
        // Screens.texts collects the texts under the profile's decor view. The nickname, signature
        // and job must all be there, in any order.
        assertTrue(Screens.waitFor(() -> Screens.texts(profile.getWindow().getDecorView()).containsAll(
                Arrays.asList("Signer", "Loves the sea", "Accountant")), 10000));
    }

    /** The hometown picked from the province and city wheels is saved on the backend. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void hometownPickedFromTheWheelsIsSavedOnTheBackend() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001424", "Wanderer", 1);

        EditBasicInfoActivity screen = Robolectric.buildActivity(EditBasicInfoActivity.class).setup().get();
        // Same gate as the other items: the hometown item opens its picker only after the loaded
        // profile has tagged it.
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.item_hometown).getTag() != null, 10000));
        screen.findViewById(R.id.item_hometown).performClick();
        // The province wheel must list Guangdong before it is tapped. The city wheel gets its own
        // wait, because Shenzhen is only looked for after the province is chosen.
        assertTrue(Screens.waitFor(() -> Screens.findText("Guangdong") != null, 10000));
        Screens.findText("Guangdong").performClick();
        assertTrue(Screens.waitFor(() -> Screens.findText("Shenzhen") != null, 10000));
        Screens.findText("Shenzhen").performClick();
        Screens.show(screen, "target/hometown.png");
        // The confirm button is found by the text of R.string.btn_confirm, so the lookup follows
        // that string resource.
        Screens.findText(screen.getString(R.string.btn_confirm)).performClick();

        // This wait only shows that an update-other call arrived, not that it took effect.
        assertTrue(Screens.waitFor(() -> server.calls().contains("/user/update-other"), 10000));
        // The condition never holds, so this acts as a fixed pause of up to 300 ms before the
        // stored value is read. Its result is ignored.
        Screens.waitFor(() -> false, 300);
        // The value is read through Backend.getJson as the user, from the data object of the
        // /user/info reply. Only the city is compared.
        assertEquals("Shenzhen", Backend.getJson(userId, "/user/info?user_id=" + userId)
                .getAsJsonObject("data").get("hometown").getAsString());
    }

    /** The age picked from the wheel is the one the basic-info screen shows and the backend keeps. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void agePickedFromTheWheelIsShownAndKept() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = Session.logIn("13800001425", "Ager", 1);

        EditBasicInfoActivity screen = Robolectric.buildActivity(EditBasicInfoActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> screen.findViewById(R.id.item_age).getTag() != null, 10000));
        screen.findViewById(R.id.item_age).performClick();
        // The age wheel must list 25 before it is tapped. After the tap the picker must show 25
        // years old, which the next wait requires before confirm.
        assertTrue(Screens.waitFor(() -> Screens.findText("25") != null, 10000));
        Screens.findText("25").performClick();
        assertTrue(Screens.waitFor(() -> Screens.findText("25 years old") != null, 10000));
        Screens.findText(screen.getString(R.string.btn_confirm)).performClick();

        // After confirm, the basic-info screen itself must show the age label. This is checked at
        // once, without waiting.
        assertTrue(Screens.texts(screen.getWindow().getDecorView()).contains("25 years old"));
        // The age is stored as a birthday. The wait ends when the birthday is no longer
        // 2000-01-01, which the test takes as the value before the pick, and the old field must
        // then be 25.
        assertTrue(Screens.waitFor(() -> !"2000-01-01".equals(JsonParser.parseString(server.userInfo(userId))
                .getAsJsonObject().get("birthday").getAsString()), 10000));
        assertEquals(25, JsonParser.parseString(server.userInfo(userId)).getAsJsonObject().get("old").getAsInt());
    }

    /**
     * Runs after every test, including failed ones, so no logged-in session carries over into the
     * next test.
     */
    @After
    public void logOut() {
        Session.logOut();
    }
}
