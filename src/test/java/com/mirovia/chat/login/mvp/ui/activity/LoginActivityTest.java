package com.mirovia.chat.login.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;

import com.mirovia.chat.R;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** G01: the logged-out entry screen leads on to phone login once the agreement is ticked. */
@RunWith(HostRunner.class)
public class LoginActivityTest {

    @Test
    public void phoneLoginNeedsTheAgreementThenOpensMobileLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(R.id.btnPhoneLogin).performClick();
        Screens.waitFor(() -> false, 1000);
        assertNull(shadowOf(app).getNextStartedActivity());

        ((CheckBox) login.findViewById(R.id.cbAgree)).setChecked(true);
        login.findViewById(R.id.btnPhoneLogin).performClick();

        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals(MobileLoginActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
