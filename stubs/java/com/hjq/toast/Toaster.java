// Stand-in for getActivity's Toaster library (com.hjq.toast.Toaster), which the package registry does not
// serve. Written from the project's callers.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

/**
 * Shows texts as {@link Toast}s from any thread, in the style and at the gravity set once for the
 * app. {@link #init(Application)} must come first; before it nothing is shown.
 */
public final class Toaster {

    /** Texts longer than this stay on screen longer. */
    private static final int LONG_TEXT_LENGTH = 20;

    private static Application sApplication;
    private static IToastStyle<?> sStyle;
    private static Integer sGravity;
    private static int sXOffset;
    private static int sYOffset;
    private static Toast sToast;
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static boolean isInit() {
        return sApplication != null;
    }

    public static void setStyle(IToastStyle<?> style) {
        sStyle = style;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void show(int id) {
        if (sApplication == null) {
            return;
        }
        show(sApplication.getResources().getText(id));
    }

    public static void show(Object object) {
        show(object != null ? object.toString() : "null");
    }

    /** Shows {@code text}, replacing the toast on screen; empty texts are not shown. */
    public static void show(CharSequence text) {
        if (sApplication == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            HANDLER.post(() -> showNow(text));
        }
    }

    public static void cancel() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    @SuppressWarnings("deprecation")
    private static void showNow(CharSequence text) {
        cancel();
        int duration = text.length() > LONG_TEXT_LENGTH ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(sApplication, text, duration);
        if (sStyle != null) {
            View view = sStyle.createView(sApplication);
            TextView textView = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setText(text);
                toast.setView(view);
            }
        }
        if (sGravity != null) {
            toast.setGravity(sGravity, sXOffset, sYOffset);
        }
        toast.show();
        sToast = toast;
    }
}
