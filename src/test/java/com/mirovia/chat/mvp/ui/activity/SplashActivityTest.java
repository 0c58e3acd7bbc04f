package com.mirovia.chat.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.mirovia.chat.R;
import com.mirovia.chat.commonsdk.model.DeviceService;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A01: the app's launch, from the launcher screen. */
@RunWith(HostRunner.class)
public class SplashActivityTest {

    @Test
    public void firstStartShowsTheAgreementAndAgreeingMovesOnToLogin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertNotNull(Screens.findText(app.getString(R.string.agreement_and_secret)));
        TextView agree = Screens.findText(app.getString(R.string.agree));
        assertNotNull(agree);
        assertTrue(DeviceService.isFirstStart(splash));

        agree.performClick();

        assertFalse(DeviceService.isFirstStart(splash));
        Intent[] next = new Intent[1];
        assertTrue(Screens.waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000));
        assertEquals("com.mirovia.chat.login.mvp.ui.activity.LoginActivity", next[0].getComponent().getClassName());
    }
}
