/*
 * Runs GroupCreateActivity as a logged-in user. One test fills in the name, answers the icon
 * upload screen with a face_url result, saves and confirms. It then expects ChatGroupActivity to
 * start, the screen to finish and the backend to hold the new name. The other test saves without
 * an icon and reads the hint toast.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.group.R;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Creating a group (name and icon) opens its group chat; saving without an icon gets the screen's hint. */
@RunWith(HostRunner.class)
public class GroupCreateActivityTest {

    @Test
    public void groupWithNameAndIconIsCreatedAndItsChatOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String me = GroupFixture.user("Owen", 1);
        Session.logIn(me);
        GroupCreateActivity create = Robolectric.buildActivity(GroupCreateActivity.class).setup().get();

        ((EditText) create.findViewById(R.id.etGroupName)).setText("Hikers");
        create.findViewById(R.id.ivGroupHead).performClick();
        // getNextStartedActivity removes the intent it returns, so the wait below sees only
        // activities started after this one.
        Intent upload = shadowOf(app).getNextStartedActivity();
        assertEquals(GroupIconUploadActivity.class.getName(), upload.getComponent().getClassName());
        // Feeds in the result the upload screen would return, carrying only the icon URL under
        // face_url.
        shadowOf(create).receiveResult(upload, Activity.RESULT_OK,
                new Intent().putExtra("face_url", "https://img.example.com/hikers.png"));
        create.findViewById(R.id.btnSave).performClick();
        // The test taps the text of R.string.voice_i_know, which appears after the save, before
        // waiting for the next screen.
        Screens.findText(app.getString(R.string.voice_i_know)).performClick();

        // A one-element array lets the lambda keep the intent it found.
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        // Compared by the class name string, not by a class literal.
        assertEquals("com.mirovia.chat.message.mvp.ui.activity.ChatGroupActivity", next[0].getComponent().getClassName());
        assertTrue(create.isFinishing());
        assertEquals("Hikers", Backend.form(me, "/user-group/self-group-info")
                .getAsJsonObject("data").get("Name").getAsString());
    }

    @Test
    public void saveWithoutIconShowsTheIconHint() throws Exception {
        Session.logIn(GroupFixture.user("Ivy", 2));
        GroupCreateActivity create = Robolectric.buildActivity(GroupCreateActivity.class).setup().get();

        ((EditText) create.findViewById(R.id.etGroupName)).setText("Readers");
        create.findViewById(R.id.btnSave).performClick();

        // The hint comes as a toast, so the newest toast's text must equal the resource string.
        assertEquals(create.getString(R.string.group_hint_icon), ShadowToast.getTextOfLatestToast());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
