package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.R;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** U16: the payment result screen tells a failed payment from a paid chat-card purchase, which loads its tips. */
@RunWith(HostRunner.class)
public class PayResultActivityTest {

    @Test
    public void failureAndChatCardSuccessAreShown() throws Exception {
        BackendServer server = HostRunner.server();
        Session.logIn(server.createUser("13800001641", "Buyer", 1));

        Intent failed = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class)
                .putExtra("pay_result_status", "pay_result_status_fail");
        PayResultActivity failure = Robolectric.buildActivity(PayResultActivity.class, failed).setup().get();
        assertNotNull(Screens.findText(failure.getString(R.string.pay_failure_hint)));
        failure.finish();

        Intent paid = new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class)
                .putExtra("pay_result_status", "pay_result_status_success").putExtra("param_pay_name", "chatVip");
        PayResultActivity success = Robolectric.buildActivity(PayResultActivity.class, paid).setup().get();
        assertNotNull(Screens.findText(success.getString(R.string.pay_success_hint)));
        assertTrue(Screens.waitFor(() -> server.calls().contains("/user/chat-card-tips"), 5000));
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
