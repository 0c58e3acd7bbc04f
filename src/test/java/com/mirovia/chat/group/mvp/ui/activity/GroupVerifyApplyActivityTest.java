/*
 * The owner approves an application that was made on the server. The applicant applies with a
 * reason; the owner opens the verify screen, checks every application, presses the primary button
 * and waits for the success toast. The member list, read as the owner, must then contain the
 * applicant.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

/** The owner reviews the applications to join and lets the applicant in. */
@RunWith(HostRunner.class)
public class GroupVerifyApplyActivityTest {

    @Test
    public void ownerLetsTheCheckedApplicantIn() throws Exception {
        String owner = GroupFixture.user("Olga", 2);
        String groupId = GroupFixture.group(owner, "Runners");
        String applicant = GroupFixture.user("Abel", 1);
        // The application is made straight on the server as the applicant, so the screen only has
        // to load it.
        Backend.form(applicant, "/user-group/apply-into", "GroupId", groupId, "reason", "I run too");
        Session.logIn(owner);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupVerifyApplyActivity.class)
                .putExtra("group_id", groupId);
        GroupVerifyApplyActivity verify = Robolectric.buildActivity(GroupVerifyApplyActivity.class, intent).setup().get();
        assertTrue(Screens.waitFor(() -> Screens.findText("Abel") != null, 10000));

        // The select-all text checks every application, and the only one here is the applicant's.
        Screens.findText(verify.getString(R.string.select_all)).performClick();
        verify.findViewById(R.id.btnPrimaryOperate).performClick();

        String success = verify.getString(R.string.tips_success);
        // The approval runs asynchronously, so the toast's text is polled until it matches
        // tips_success.
        assertTrue(Screens.waitFor(() -> success.equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(members(owner, groupId).contains("Abel"));
    }

    /**
     * Rethrows the checked exceptions of Backend.form unchecked, the same wrapping used for the
     * mute list.
     */
    private static String members(String owner, String groupId) {
        try {
            return Backend.form(owner, "/user-group/members-list", "GroupId", groupId, "page", "1", "size", "20").toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
