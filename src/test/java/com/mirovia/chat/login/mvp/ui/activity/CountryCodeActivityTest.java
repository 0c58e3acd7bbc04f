/*
 * Checks the calling-code round trip between MobileLoginActivity and CountryCodeActivity. Clicking
 * the code starts the picker for a result, and the picker is built from that very intent. A row is
 * then clicked, and the picker's result code and intent are handed back to the login screen
 * through receiveResult. The two activities are built separately, so the test carries the result
 * between them.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovia.chat.R;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Picking a country calling code on the phone login screen. */
@RunWith(HostRunner.class)
public class CountryCodeActivityTest {

    @Test
    public void pickedCountrysCodeIsShownOnTheLoginScreen() throws Exception {
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        String before = ((TextView) login.findViewById(R.id.tvCountryCode)).getText().toString();
        login.findViewById(R.id.tvCountryCode).performClick();
        ShadowActivity loginShadow = shadowOf(login);
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        assertTrue(Screens.waitFor(() -> (asked[0] = loginShadow.getNextStartedActivityForResult()) != null, 10000));
        assertEquals(CountryCodeActivity.class.getName(), asked[0].intent.getComponent().getClassName());

        CountryCodeActivity picker = Robolectric.buildActivity(CountryCodeActivity.class, asked[0].intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        // Waits for at least three laid-out rows so the third can be taken.
        Screens.waitFor(() -> list.getChildCount() > 2, 10000);
        View row = list.getChildAt(2);
        String code = ((TextView) row.findViewById(R.id.tv_code)).getText().toString();
        // The chosen code must differ from the one shown before, otherwise the final check could
        // pass without the result changing anything.
        assertNotEquals(before, code);
        row.performClick();
        // The row click must finish the picker, which is when its result code and intent are set.
        assertTrue(picker.isFinishing());

        ShadowActivity pickerShadow = shadowOf(picker);
        loginShadow.receiveResult(asked[0].intent, pickerShadow.getResultCode(), pickerShadow.getResultIntent());
        assertEquals(code, ((TextView) login.findViewById(R.id.tvCountryCode)).getText().toString());
    }
}
