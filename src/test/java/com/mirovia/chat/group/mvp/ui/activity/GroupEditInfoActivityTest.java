/*
 * Opens GroupEditInfoActivity for a group its owner just made and waits until the loaded name
 * shows. It then edits fields, saves, and reads the group back from the backend. The second test
 * saves with the woman-one radio checked and reopens the screen to see that choice restored. It
 * then changes only the introduction and checks that the vest order survives in markType and the
 * two mark texts.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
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

/** The owner edits the group's name, introduction and member vests. */
@RunWith(HostRunner.class)
public class GroupEditInfoActivityTest {

    @Test
    public void ownerSavesNewNameIntroAndVests() throws Exception {
        String owner = GroupFixture.user("Bea", 2);
        String groupId = GroupFixture.group(owner, "Bakers");
        Session.logIn(owner);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupEditInfoActivity.class)
                .putExtra("group_id", groupId);
        GroupEditInfoActivity edit = Robolectric.buildActivity(GroupEditInfoActivity.class, intent).setup().get();
        EditText name = edit.findViewById(R.id.etGroupName);
        // The fields fill from an asynchronous load; text typed before the name shows could be
        // overwritten when the load arrives.
        assertTrue(Screens.waitFor(() -> name.getText().toString().equals("Bakers"), 10000));

        name.setText("Bakers Club");
        ((EditText) edit.findViewById(R.id.etGroupIntro)).setText("Bread every Sunday");
        ((EditText) edit.findViewById(R.id.etGroupVestOne)).setText("Baker");
        ((EditText) edit.findViewById(R.id.etGroupVestTwo)).setText("Pastry chef");
        // Saving finishes the activity, and the wait below uses that as the sign that the save
        // completed.
        edit.findViewById(R.id.btnSave).performClick();

        assertTrue(Screens.waitFor(edit::isFinishing, 10000));
        JsonObject info = Backend.form(owner, "/user-group/get-info", "GroupId", groupId).getAsJsonObject("data");
        assertEquals("Bakers Club", info.get("Name").getAsString());
        assertEquals("Bread every Sunday", info.get("Introduction").getAsString());
        // With the default choice, vest one is stored as markTextMan and vest two as
        // markTextWoman.
        assertEquals("Baker", info.get("markTextMan").getAsString());
        assertEquals("Pastry chef", info.get("markTextWoman").getAsString());
    }

    /** Vests saved woman first stay woman first when the owner later edits only the introduction. */
    @Test
    public void womanFirstVestsStayWomanFirstWhenTheIntroIsEdited() throws Exception {
        String owner = GroupFixture.user("Cleo", 2);
        String groupId = GroupFixture.group(owner, "Weavers");
        Session.logIn(owner);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupEditInfoActivity.class)
                .putExtra("group_id", groupId);
        GroupEditInfoActivity edit = Robolectric.buildActivity(GroupEditInfoActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> ((EditText) edit.findViewById(R.id.etGroupName)).getText().toString().equals("Weavers"), 10000));
        // Clicked before the vests are typed, so vest one holds the woman's text and Queen should
        // land in markTextWoman.
        edit.findViewById(R.id.radioBtnWomanOne).performClick();
        ((EditText) edit.findViewById(R.id.etGroupVestOne)).setText("Queen");
        ((EditText) edit.findViewById(R.id.etGroupVestTwo)).setText("King");
        edit.findViewById(R.id.btnSave).performClick();
        assertTrue(Screens.waitFor(edit::isFinishing, 10000));

        // Later she opens the screen again and changes only the introduction.
        GroupEditInfoActivity again = Robolectric.buildActivity(GroupEditInfoActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> ((EditText) again.findViewById(R.id.etGroupName)).getText().toString().equals("Weavers"), 10000));
        assertEquals("Queen", ((EditText) again.findViewById(R.id.etGroupVestOne)).getText().toString());
        // The reopened screen restores from the saved data both the woman-first radio and Queen in
        // the first vest field.
        assertTrue(((RadioButton) again.findViewById(R.id.radioBtnWomanOne)).isChecked());
        ((EditText) again.findViewById(R.id.etGroupIntro)).setText("Looms on Fridays");
        again.findViewById(R.id.btnSave).performClick();

        assertTrue(Screens.waitFor(again::isFinishing, 10000));
        JsonObject info = Backend.form(owner, "/user-group/get-info", "GroupId", groupId).getAsJsonObject("data");
        assertEquals("Looms on Fridays", info.get("Introduction").getAsString());
        // "2" is the markType the backend holds after the woman-first save; this save leaves it
        // untouched, so it must stay.
        assertEquals("2", info.get("markType").getAsString());
        assertEquals("Queen", info.get("markTextWoman").getAsString());
        // The man's text stays in markTextMan even though it sits in the second field.
        assertEquals("King", info.get("markTextMan").getAsString());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
