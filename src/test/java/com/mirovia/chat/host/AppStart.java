/*
 * Runs the app from its launcher intent and then replays the taps listed in start.taps. Every
 * opened controller is kept in OPENED so that, after each tap, the finished ones can be destroyed.
 * Each screen is printed and saved as screen-N.png, counting from 1.
 */
package com.mirovia.chat.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its launcher would (README: the start command): boots the application from the manifest, opens
 * the launcher activity, prints which activity shows and its texts, and writes a PNG of the screen under target/.
 * Then, for each text in -Dstart.taps (comma-separated), taps the view showing it, follows the screen it opens and
 * shows that too.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /** The activities opened so far that have not been destroyed. */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    @Test
    public void start() throws Exception {
        System.out.println("== Backend stand-in: " + System.getProperty("chat.base_url"));
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = open(launcher);
        int step = 1;
        Screens.show(activity, "target/screen-" + step + ".png");
        // With no property the default "" splits into one empty entry, which is skipped, as are
        // empty entries from doubled commas.
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            TextView view = Screens.findText(tap);
            if (view == null) {
                System.out.println("== Nothing on the screen shows \"" + tap + "\"");
                // A text that nothing shows ends the run at once. The pictures already written
                // stay.
                return;
            }
            System.out.println("== Tap \"" + tap + "\"");
            view.performClick();
            // Idling lets the click's posted work start any activity. A null next intent means the
            // tap stayed on the same screen, which is then pictured again.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                activity = open(next);
            }
            // Finished activities are destroyed before the picture so their windows drop out of
            // Screens.windows().
            destroyFinished();
            Screens.show(activity, "target/screen-" + (++step) + ".png");
        }
    }

    /** Opens the activity the intent names, as the system would, and lets its start-up work run. */
    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        System.out.println("== Open " + name);
        // A name with no class throws ClassNotFoundException, which fails the run.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        // setup() runs create, start and resume. The idle afterwards runs what those callbacks
        // posted.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Destroys the opened activities that have finished, as the system does, so their windows leave the screen. */
    private static void destroyFinished() {
        // Controllers of unfinished activities are kept. Finished ones go through pause, stop and
        // destroy in the order the lifecycle requires before they leave the list.
        OPENED.removeIf(controller -> {
            if (!controller.get().isFinishing()) {
                return false;
            }
            controller.pause().stop().destroy();
            return true;
        });
        shadowOf(Looper.getMainLooper()).idle();
    }
}
