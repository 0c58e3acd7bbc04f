/*
 * Tests the group prestige ranking against the test backend. The owner logs in and a second user
 * is created. Backend calls build the group, the owner approves the other user's application, and
 * that user signs in. The ranking screen is then opened and its names and scores are checked. Each
 * test logs out afterwards, so the next one starts with no session.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The group's prestige ranking lists its members, a newly approved member too, by the prestige they earned today. */
@RunWith(HostRunner.class)
public class PrestigeActivityTest {

    @After
    public void logOut() {
        Session.logOut();
    }

    @Test
    public void rankingListsTheGroupsMembersByTheirPrestige() throws Exception {
        String me = Session.logIn("13800035001", "Mia", 1);
        String other = HostRunner.server().createUser("13800035002", "Leo", 0);
        // The group id is read from the create response's data object, and the apply, approve and
        // sign calls below all need it.
        String groupId = Backend.postJson(me, "/user-group/create", "{\"Name\":\"Night owls\"}")
                .getAsJsonObject("data").get("GroupId").getAsString();
        Backend.post(other, "/user-group/apply-into", "{\"groupId\":\"" + groupId + "\",\"reason\":\"hi\"}");
        // Status 1 with the other user's id in userIDStr approves his application, so he is a
        // member before he signs in.
        Backend.post(me, "/user-group/many-pass", "{\"groupId\":\"" + groupId + "\",\"status\":1,\"userIDStr\":\"" + other + "\"}");
        // Leo signs in in the group from his app: his prestige today puts him above the owner.
        Backend.post(other, "/user-group/sign", "{\"groupId\":\"" + groupId + "\"}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrestigeActivity.class).putExtra("group_id", groupId);
        Robolectric.buildActivity(PrestigeActivity.class, intent).setup();

        // Waits up to 10000 ms for the list to load, so the text checks below only run once Leo's
        // row is shown.
        assertTrue(Screens.waitFor(() -> Screens.findText("Leo") != null, 10000));
        assertNotNull(Screens.findText("1"));
        assertNotNull(Screens.findText("Prestige 10"));
        // The owner has not signed in, so she follows Leo as number 2 with prestige 0.
        assertNotNull(Screens.findText("No.2  Prestige 0"));
    }
}
