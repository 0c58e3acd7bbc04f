/*
 * Opens the permission guide for a user who was just created and logged in. The test passes once a
 * "Notifications" entry, text that comes from the backend's permission description, appears on
 * screen within ten seconds. No view ids are used; the text search alone decides.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import static org.junit.Assert.assertTrue;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The permission guide lists the system permissions the backend describes. */
@RunWith(HostRunner.class)
public class PermissionSetActivityTest {

    @Test
    public void permissionsFromTheBackendAreListed() throws Exception {
        BackendServer server = HostRunner.server();
        Session.logIn(server.createUser("13800001531", "Careful", 1));

        Robolectric.buildActivity(PermissionSetActivity.class).setup();

        assertTrue(Screens.waitFor(() -> Screens.findText("Notifications") != null, 10000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
