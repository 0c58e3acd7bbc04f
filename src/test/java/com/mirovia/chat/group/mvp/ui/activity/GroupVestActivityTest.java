/*
 * Tests the screen for the nickname shown after a group's vest. The first test opens it with the
 * "name" extra, which fills the vest label. It then saves a new nickname and reads the stored
 * nickname from the host server's user info. The second test opens it without extras and saves
 * only spaces, expecting the hint as a toast and the screen to stay open.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.mirovia.chat.group.GroupFixture;
import com.mirovia.chat.group.R;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Setting my nickname shown after the group's vest; an empty one gets the screen's hint. */
@RunWith(HostRunner.class)
public class GroupVestActivityTest {

    @Test
    public void savedNicknameIsStoredAndTheScreenCloses() throws Exception {
        String me = GroupFixture.user("Tom", 1);
        Session.logIn(me);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupVestActivity.class).putExtra("name", "Knight");
        GroupVestActivity vest = Robolectric.buildActivity(GroupVestActivity.class, intent).setup().get();
        // The "name" extra is shown unchanged in the vest label.
        assertEquals("Knight", ((TextView) vest.findViewById(R.id.tvGroupVest)).getText().toString());

        ((EditText) vest.findViewById(R.id.etNickname)).setText("Sir Tom");
        vest.findViewById(R.id.btnSave).performClick();

        assertTrue(Screens.waitFor(vest::isFinishing, 10000));
        // The nickname is read from the server's user record, so the check proves it was stored
        // and not only shown.
        assertEquals("Sir Tom", JsonParser.parseString(HostRunner.server().userInfo(me))
                .getAsJsonObject().get("nickname").getAsString());
    }

    @Test
    public void emptyNicknameIsRefusedWithTheScreensHint() throws Exception {
        Session.logIn(GroupFixture.user("Ulla", 2));
        GroupVestActivity vest = Robolectric.buildActivity(GroupVestActivity.class).setup().get();

        ((EditText) vest.findViewById(R.id.etNickname)).setText("  ");
        vest.findViewById(R.id.btnSave).performClick();

        // The toast is checked right after the click with no waiting, so the refusal happens
        // without a request.
        assertEquals(vest.getString(R.string.hint_group_nickname), ShadowToast.getTextOfLatestToast());
        assertFalse(vest.isFinishing());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
