/*
 * Opens the hidden chooser by tapping the login title ten times, picks the debug choice with a
 * custom server address and log recording, confirms, and then reads the saved settings back
 * through RuntimeService and CommonConfigService. It then loads ConfigConstants afresh in its own
 * class loader, so the class's static initialisation runs again and its BASE_URL reflects the
 * saved server the way a new process would. The chooser lives outside the activity's view tree, so
 * its views are found with Screens.findShown.
 */
package com.mirovia.chat.login.mvp.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.mirovia.chat.R;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.expose.service.RuntimeService;
import com.mirovia.chat.host.HostRunner;
import com.mirovia.chat.host.Screens;
import com.mirovia.chat.login.mvp.ui.activity.MobileLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The hidden developer chooser (ten taps on the login title) switches the API server, which the app talks to from
 * its next start, and log recording.
 */
@RunWith(HostRunner.class)
public class ChooseVersionPopupTest {

    @Test
    public void tenTapsOpenTheChooserWhichSavesAnotherServerAndLogRecording() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MobileLoginActivity login = Robolectric.buildActivity(MobileLoginActivity.class).setup().get();
        // Exactly ten taps are made in a row; the chooser is expected only once that count is
        // reached.
        for (int i = 0; i < 10; i++) {
            login.findViewById(R.id.tvTitleLoginInPwd).performClick();
        }
        View[] confirm = new View[1];
        // The confirm button appearing among shown views is the sign the chooser opened.
        assertTrue(Screens.waitFor(() -> (confirm[0] = Screens.findShown(R.id.tvConfirm)) != null, 10000));

        ((RadioButton) Screens.findShown(R.id.rbDebug)).setChecked(true);
        ((RadioButton) Screens.findShown(R.id.rbDebugOther)).setChecked(true);
        ((EditText) Screens.findShown(R.id.editText)).setText("http://api.dev.example");
        ((CheckBox) Screens.findShown(R.id.cb_record_log)).setChecked(true);
        // Confirming saves the choices, which the assertions below read back at once.
        confirm[0].performClick();

        assertEquals(1, RuntimeService.getSpConfigRuntime(app));
        assertEquals("http://api.dev.example", RuntimeService.getConfigRuntimeApi(app));
        assertTrue(CommonConfigService.getRecordLog(app));
        // The next start is a new process, in which the app's classes load again.
        ClassLoader loader = ConfigConstants.class.getClassLoader();
        // The class file's bytes are read as a classpath resource so they can be defined a second
        // time.
        byte[] code = loader.getResourceAsStream(ConfigConstants.class.getName().replace('.', '/') + ".class").readAllBytes();
        // A child loader that defines the class itself yields a separate Class whose static fields
        // start over; loadClass returns it from findLoadedClass before asking the parent, whose
        // copy was initialised before the server changed.
        Class<?> reloaded = new ClassLoader(loader) {
            {
                // The definition runs in the instance initializer, so it is done before loadClass
                // is called.
                defineClass(ConfigConstants.class.getName(), code, 0, code.length);
            }
        }.loadClass(ConfigConstants.class.getName());
        // Reading the static field initialises the reloaded class, which computes BASE_URL from
        // the settings saved above.
        assertEquals("http://api.dev.example", reloaded.getField("BASE_URL").get(null));
    }
}
