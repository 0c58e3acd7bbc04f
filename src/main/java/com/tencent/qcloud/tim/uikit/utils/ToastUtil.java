/*
 * Shows short or long toasts from any thread by routing each one through BackgroundTasks to the
 * main thread, where the single mToast slot is replaced.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.widget.Toast;

import com.tencent.qcloud.tim.uikit.TUIKit;

/**
 * Shows toasts with the kit's application context, always from the main thread.
 */
public class ToastUtil {

    /**
     * Read and written only inside the main-thread runnable below, so calls from different threads
     * don't race on it.
     */
    private static Toast mToast;

    public static void toastLongMessage(final String message) {
        toastMessage(message, true);
    }

    public static void toastShortMessage(final String message) {
        toastMessage(message, false);
    }

    private static void toastMessage(final String message, final boolean isLong) {
        BackgroundTasks.getInstance().runOnUiThread(() -> {
            // Nothing is shown before the kit has an application context.
            if (TUIKit.getAppContext() == null) {
                return;
            }
            // Only the newest toast is kept on screen.
            if (mToast != null) {
                mToast.cancel();
            }
            mToast = Toast.makeText(TUIKit.getAppContext(), message,
                    isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            mToast.show();
        });
    }
}
