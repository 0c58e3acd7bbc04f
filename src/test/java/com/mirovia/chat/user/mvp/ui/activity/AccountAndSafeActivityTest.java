package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.login.mvp.ui.activity.MobileBindActivity;
import com.mirovia.chat.login.mvp.ui.activity.SetNewPasswordActivity;
import com.mirovia.chat.user.R;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** U32: account and security leads an unverified user to binding the phone and to setting a new password. */
@RunWith(HostRunner.class)
public class AccountAndSafeActivityTest {

    @Test
    public void opensPhoneBindingAndPasswordChange() throws Exception {
        BackendServer server = HostRunner.server();
        Session.logIn(server.createUser("13800001691", "Careful", 1));

        AccountAndSafeActivity screen = Robolectric.buildActivity(AccountAndSafeActivity.class).setup().get();
        screen.findViewById(R.id.ov_mobile_verify).performClick();
        assertEquals(MobileBindActivity.class.getName(), next().getComponent().getClassName());
        screen.findViewById(R.id.ov_modify_password).performClick();
        assertEquals(SetNewPasswordActivity.class.getName(), next().getComponent().getClassName());
    }

    @After
    public void logOut() {
        Session.logOut();
    }

    private static Intent next() throws Exception {
        Screens.waitFor(() -> false, 200);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        return intent;
    }
}
