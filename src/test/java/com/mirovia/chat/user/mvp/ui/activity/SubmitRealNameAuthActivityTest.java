/*
 * Drives real-name certification through a faked Alipay hand-off. The package manager is given a
 * resolver for the alipays scheme so the screen finds Alipay installed. Submitting the form then
 * starts an alipays intent whose url parameter points at the backend's certify page, and that
 * page's certify_id lets the server pass the certification or leave it unpassed. Coming back to
 * the app is played as pause, stop, restart and resume. On success the screen finishes with
 * RESULT_OK and real_name_status becomes 1. On failure the screen stays open and the status stays
 * 0.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.mirovia.chat.host.Backend;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.host.Session;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.UserSession;
import com.mirovia.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The name and ID number go to a certification the app opens in Alipay; back in the app, the certification's
 * result is queried and shown.
 */
@RunWith(HostRunner.class)
public class SubmitRealNameAuthActivityTest {

    @Test
    public void certifiedInAlipayIsShownOnReturn() throws Exception {
        BackendServer server = HostRunner.server();
        ActivityController<SubmitRealNameAuthActivity> screen = submit("13800002301");
        // The certify_id is read from the query of the page that Alipay was asked to show.
        String certifyId = Uri.parse(openedAlipayPage(screen.get())).getQueryParameter("certify_id");
        assertTrue(server.passCertification(certifyId));

        // Walking the lifecycle through pause, stop, restart and resume is how returning from
        // Alipay reaches the activity, and the screen must query the result then.
        screen.pause().stop().restart().resume();
        String done = screen.get().getString(R.string.success_auth);
        assertTrue(Screens.waitFor(() -> Screens.findText(done) != null, 10000));
        assertTrue(Screens.waitFor(screen.get()::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(screen.get()).getResultCode());
        // submit did not keep the id that Session.logIn returned, so the user is found again by
        // phone.
        String userId = server.userIdByPhone("13800002301");
        assertEquals("1", UserSession.field(server, userId, "real_name_status"));
        // The name typed into the form must be kept on the backend as cert_name, read back through
        // the form endpoint.
        JsonObject kept = Backend.form(userId, "/user-real-verify/get-user-real-info").getAsJsonObject("data");
        assertEquals("Li Ming", kept.get("cert_name").getAsString());
    }

    @Test
    public void notCertifiedKeepsTheFormOpen() throws Exception {
        ActivityController<SubmitRealNameAuthActivity> screen = submit("13800002302");
        // The certification is never passed on the server here, so the query made on return
        // reports failure.
        openedAlipayPage(screen.get());

        screen.pause().stop().restart().resume();
        String failed = screen.get().getString(R.string.error_auth);
        assertTrue(Screens.waitFor(() -> Screens.findText(failed) != null, 10000));
        // assertFalse on a 2500 ms wait means the screen stayed unfinished for the whole wait, not
        // just at one moment.
        assertFalse(Screens.waitFor(screen.get()::isFinishing, 2500));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen.get()).getResultCode());
        BackendServer server = HostRunner.server();
        assertEquals("0", UserSession.field(server, server.userIdByPhone("13800002302"), "real_name_status"));
    }

    /** A logged-in user with Alipay installed fills in the form and submits it. */
    private static ActivityController<SubmitRealNameAuthActivity> submit(String phone) {
        Session.logIn(phone, "Named", 2);
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "AlipayLauncher";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")), alipay);

        ActivityController<SubmitRealNameAuthActivity> screen =
                Robolectric.buildActivity(SubmitRealNameAuthActivity.class).setup();
        SubmitRealNameAuthActivity activity = screen.get();
        ((EditText) activity.findViewById(R.id.et_real_name)).setText("Li Ming");
        ((EditText) activity.findViewById(R.id.et_account)).setText(phone);
        ((EditText) activity.findViewById(R.id.etIdCard)).setText("110101199001011234");
        activity.findViewById(R.id.btn_submit).performClick();
        return screen;
    }

    /** Waits for the app to open Alipay and returns the certification page it was asked to show. */
    private static String openedAlipayPage(Activity activity) throws InterruptedException {
        Intent[] opened = new Intent[1];
        // The lambda cannot assign a local, so the started intent is captured in a one-element
        // array.
        assertTrue(Screens.waitFor(() -> (opened[0] = shadowOf(activity).getNextStartedActivity()) != null, 10000));
        assertEquals("alipays", opened[0].getScheme());
        String page = opened[0].getData().getQueryParameter("url");
        // The page itself is the assertion message, so a wrong address is printed when the check
        // fails.
        assertTrue(page, page.startsWith(HostRunner.server().baseUrl() + "/h5/alipay-certify"));
        return page;
    }

    @After
    public void logOut() {
        Session.logOut();
    }
}
