/*
 * Checks the verifications screen with the backend set to show the user's real-person check as
 * under review. The real-person button must show the in-review text and be disabled, while the
 * real-name button stays enabled and shows its go text.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.R;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** The verifications overview shows each verification's state as the backend holds it. */
@RunWith(HostRunner.class)
public class MyAuthActivityTest {

    @Test
    public void realPersonInReviewAndRealNameToDo() throws Exception {
        BackendServer server = HostRunner.server();
        String userId = server.createUser("13800001601", "Newbie", 2);
        // The backend state set here is what the screen must show as the real-person check under
        // review.
        server.setRealVerify(userId, 1);
        Session.logIn(userId);

        MyAuthActivity screen = Robolectric.buildActivity(MyAuthActivity.class).setup().get();
        Button realPerson = screen.findViewById(R.id.btnRealPersonAuth);
        Button realName = screen.findViewById(R.id.btnRealNameAuth);
        String reviewing = screen.getString(R.string.auth_ing);

        // Polled because the state arrives after the screen loads its data; the checks that follow
        // run once this text has appeared.
        assertTrue(Screens.waitFor(() -> reviewing.equals(realPerson.getText().toString()), 10000));
        assertFalse(realPerson.isEnabled());
        assertTrue(realName.isEnabled());
        assertTrue(screen.getString(R.string.auth_go).equals(realName.getText().toString()));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
