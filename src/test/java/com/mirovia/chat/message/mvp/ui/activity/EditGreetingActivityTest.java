package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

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

/** M18: the exclusive-greeting editor adds a text greeting, which the backend then lists. */
@RunWith(HostRunner.class)
public class EditGreetingActivityTest {

    @Test
    public void anAddedTextGreetingIsShownAfterTheReload() throws Exception {
        Session.logIn("13800001801", "Ava", 2);
        EditGreetingActivity editor = Robolectric.buildActivity(EditGreetingActivity.class).setup().get();
        String hint = RuntimeEnvironment.getApplication().getString(R.string.edit_greeting_text_hint);
        assertTrue(Screens.waitFor(() -> Screens.findText(hint) != null, 10000));

        editor.findViewById(R.id.car_add_more).performClick();
        EditText input = popupInput();
        input.setText("Hi there, want to chat?");
        ((android.view.View) input.getRootView()).findViewById(R.id.btn_send).performClick();

        assertTrue(Screens.waitFor(() -> Screens.findText("Hi there, want to chat?") != null, 10000));
        assertTrue(HostRunner.server().calls().contains("/common-language/add"));
    }

    @Test
    public void anEmptyGreetingIsRefusedWithTheCodesMessage() throws Exception {
        Session.logIn("13800001802", "Ivy", 2);
        EditGreetingActivity editor = Robolectric.buildActivity(EditGreetingActivity.class).setup().get();
        String hint = RuntimeEnvironment.getApplication().getString(R.string.edit_greeting_text_hint);
        assertTrue(Screens.waitFor(() -> Screens.findText(hint) != null, 10000));
        int calls = HostRunner.server().calls().size();

        editor.findViewById(R.id.car_add_more).performClick();
        ((android.view.View) popupInput().getRootView()).findViewById(R.id.btn_send).performClick();

        String refused = RuntimeEnvironment.getApplication().getString(R.string.place_input_common_word);
        assertTrue(Screens.waitFor(() -> refused.equals(MessageFixture.toastText()), 10000));
        assertFalse(HostRunner.server().calls().subList(calls, HostRunner.server().calls().size()).contains("/common-language/add"));
    }

    /** The text field of the add-phrase popup now on screen. */
    private static EditText popupInput() throws InterruptedException {
        Screens.waitFor(() -> false, 300);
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
