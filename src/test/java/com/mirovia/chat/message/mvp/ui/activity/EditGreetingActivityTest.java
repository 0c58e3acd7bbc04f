/*
 * Exercises the exclusive-greeting editor against the backend. It adds a text greeting through the
 * add-phrase popup and checks the phone layout of a loaded greeting. It edits a greeting through
 * the long-press menu and checks that an empty greeting is refused. Every test waits for the
 * editor to finish loading before it acts. The add popup is found through its text field in
 * whichever window holds it. Native graphics mode gives real text and view measurement, which the
 * line-count and position checks need.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.message.MessageFixture;
import com.mirovia.chat.message.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The exclusive-greeting editor adds a text greeting, which the backend then lists, and edits one. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditGreetingActivityTest {

    @Test
    public void anAddedTextGreetingIsShownAfterTheReload() throws Exception {
        Session.logIn("13800001801", "Ava", 2);
        EditGreetingActivity editor = Robolectric.buildActivity(EditGreetingActivity.class).setup().get();
        String hint = RuntimeEnvironment.getApplication().getString(R.string.edit_greeting_text_hint);
        // The text hint appearing marks the end of the first load; clicking before that could race
        // the reload that the add triggers.
        assertTrue(Screens.waitFor(() -> Screens.findText(hint) != null, 10000));

        editor.findViewById(R.id.car_add_more).performClick();
        EditText input = popupInput();
        input.setText("Hi there, want to chat?");
        // The send button is found from the input's root view, because it lives in the popup's
        // window, not in the activity's own view tree.
        input.getRootView().findViewById(R.id.btn_send).performClick();

        assertTrue(Screens.waitFor(() -> Screens.findText("Hi there, want to chat?") != null, 10000));
        // Besides the text showing up, this checks that the backend really received an add call,
        // so a greeting only added locally would fail.
        assertTrue(HostRunner.server().calls().contains("/common-language/add"));
    }

    /** The editor, laid out as on a phone, shows the greeting beside the avatar; a long press edits it. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aGreetingIsEditedAndSaved() throws Exception {
        String userId = Session.logIn("13800001803", "Eve", 2);
        // One text greeting and one picture greeting are stored before the editor opens, so its
        // first load already lists both.
        Backend.post(userId, "/common-language/add", "{\"content\":\"Hello there\",\"isChatUp\":1}");
        Backend.post(userId, "/user-exclusive-greeting/add", "{\"type\":2,\"url\":\"" + HostRunner.server().baseUrl()
                + "/files/greeting.png\",\"width\":600,\"height\":900}");
        EditGreetingActivity editor = Robolectric.buildActivity(EditGreetingActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("Hello there") != null, 10000));
        // The picture greeting's review state reads on one line.
        assertTrue(Screens.waitFor(() -> Screens.findShown(R.id.img_status) != null, 10000));
        // The review state must fit on one line at this 360dp width; a wrapped label would give a
        // line count of 2 or more.
        assertEquals(1, ((TextView) Screens.findShown(R.id.img_status)).getLineCount());
        android.view.View text = Screens.findText("Hello there");
        android.view.View row = (android.view.View) text.getParent();
        // The text's left edge must not start before the avatar's right edge, so the greeting sits
        // beside the avatar and not over it.
        assertTrue(text.getLeft() >= row.findViewById(R.id.iv_head1).getRight());
        // A height above zero shows the add button is still laid out when the list holds both
        // greetings.
        assertTrue(editor.findViewById(R.id.car_add_more).getHeight() > 0);
        Screens.show(editor, "target/greetings.png");

        text.performLongClick();
        assertTrue(Screens.waitFor(() -> Screens.findText(editor.getString(R.string.modify)) != null, 10000));
        android.view.View modify = Screens.findText(editor.getString(R.string.modify));
        // The modify label itself may carry no click listener, so the loop climbs through its
        // parents to the first view that has one and clicks that.
        while (!modify.hasOnClickListeners()) {
            modify = (android.view.View) modify.getParent();
        }
        modify.performClick();
        EditText input = popupInput();
        input.setText("Hello, nice to meet you");
        input.getRootView().findViewById(R.id.btn_send).performClick();

        assertTrue(Screens.waitFor(() -> Screens.findText("Hello, nice to meet you") != null, 10000));
        // The new text must also come back from the backend's list, not just show on screen.
        assertTrue(Backend.post(userId, "/common-language/list", "{}").contains("Hello, nice to meet you"));
    }

    @Test
    public void anEmptyGreetingIsRefusedWithTheCodesMessage() throws Exception {
        Session.logIn("13800001802", "Ivy", 2);
        EditGreetingActivity editor = Robolectric.buildActivity(EditGreetingActivity.class).setup().get();
        String hint = RuntimeEnvironment.getApplication().getString(R.string.edit_greeting_text_hint);
        assertTrue(Screens.waitFor(() -> Screens.findText(hint) != null, 10000));
        // The call count is taken as a snapshot after loading, so only calls made by this send are
        // checked below.
        int calls = HostRunner.server().calls().size();

        editor.findViewById(R.id.car_add_more).performClick();
        popupInput().getRootView().findViewById(R.id.btn_send).performClick();

        String refused = RuntimeEnvironment.getApplication().getString(R.string.place_input_common_word);
        assertTrue(Screens.waitFor(() -> refused.equals(MessageFixture.toastText()), 10000));
        // Only the calls after the snapshot are searched, so an add made earlier in the run cannot
        // make this check fail.
        assertFalse(HostRunner.server().calls().subList(calls, HostRunner.server().calls().size()).contains("/common-language/add"));
    }

    /** The text field of the add-phrase popup now on screen. */
    private static EditText popupInput() throws InterruptedException {
        // The condition never holds, so waitFor simply pauses for its whole 300 ms timeout to let
        // the popup window appear; its false result is ignored.
        Screens.waitFor(() -> false, 300);
        // Each window root is searched for et_content; the first one that is an EditText is taken
        // as the popup's field.
        for (android.view.View root : Screens.windows()) {
            android.view.View v = root.findViewById(R.id.et_content);
            if (v instanceof EditText) {
                return (EditText) v;
            }
        }
        throw new AssertionError("no add-phrase popup");
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
