/*
 * Stand-in for the ShareTrace install-attribution SDK (cn.net.shoot.sharetracesdk), written from the project's calls. The
 * SDK is not served. There is no attribution server: install parameters are empty unless a test sets
 * them (simulateInstallParams); wake-up parameters are read from the opening intent's URI query.
 */
package cn.net.shoot.sharetracesdk;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Install and wake-up attribution. Answers are posted to the main looper.
 */
public final class ShareTrace {
    /** onError code: init was not called. */
    public static final int ERROR_NOT_INIT = -1;

    private static Application sApplication;
    private static String sInstallParams = "";

    private ShareTrace() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /** The parameters of the link the app was installed from (empty for an organic install). */
    public static void getInstallTrace(ShareTraceInstallListener listener) {
        if (listener == null) {
            return;
        }
        if (sApplication == null) {
            post(() -> listener.onError(ERROR_NOT_INIT, "ShareTrace is not initialised"));
            return;
        }
        String params = sInstallParams;
        post(() -> listener.onInstall(new AppData(params, "")));
    }

    /**
     * Reports the query of the intent's URI when the app was opened by a link; returns whether it was.
     */
    public static boolean getWakeUpTrace(Intent intent, ShareTraceWakeUpListener listener) {
        Uri data = intent == null ? null : intent.getData();
        String query = data == null ? null : data.getEncodedQuery();
        if (query == null || query.isEmpty() || listener == null) {
            return false;
        }
        post(() -> listener.onWakeUp(new AppData(Uri.decode(query), "")));
        return true;
    }

    /** Test hook: the install link's parameters (a query string) the next install trace reports. */
    public static void simulateInstallParams(String params) {
        sInstallParams = params == null ? "" : params;
    }

    private static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }
}
