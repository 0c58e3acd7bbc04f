/*
 * A Robolectric test that opens the about screen and checks its version label. It then
 * long-presses the logo and reads the next activity started on the application, which must be
 * DeveloperSettingActivity.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.login.mvp.ui.activity.DeveloperSettingActivity;
import com.mirovia.chat.user.R;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The about screen shows the version, and a long press on the logo opens the hidden developer settings. */
@RunWith(HostRunner.class)
public class AboutActivityTest {

    @Test
    public void versionShownAndLogoLongPressOpensDeveloperSettings() throws Exception {
        BackendServer server = HostRunner.server();
        Session.logIn(server.createUser("13800001701", "Curious", 1));

        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView version = screen.findViewById(R.id.tv_version_name);
        // Only the Version prefix is fixed, because the number after it comes from the build.
        assertTrue(version.getText().toString().startsWith("Version "));
        screen.findViewById(R.id.iv_app_logo).performLongClick();
        // A fixed pause of up to 200 ms gives the long-press handler time to start its screen
        // before the queue is read. The result is ignored.
        Screens.waitFor(() -> false, 200);

        // The launch is looked for in the application's queue of started activities, not the
        // activity's.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DeveloperSettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
