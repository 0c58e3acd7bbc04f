/*
 * Stateless helpers that each read one fact from the Context's resources, package manager or
 * system services, or act on the keyboard and clipboard. Unit conversions use DisplayMetrics
 * density for dp and scaledDensity for sp, which follows the user's font scale. System service
 * lookups are null-checked and then do nothing or return null. Package lookups go through the
 * shared packageInfo helper and fall back to "" or 0.
 */
package com.jess.arms.utils;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Device facts and helpers: unit conversion, screen and status bar size, app version, soft
 * keyboard, clipboard, IMEI and CPU word size.
 */
public final class DeviceUtils {

    private DeviceUtils() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /** Converts dp to pixels. */
    public static float dpToPixel(Context context, float dp) {
        // Left unrounded: 10 dp at density 2.75 is 27.5 px, returned as a float for the caller to
        // round.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Converts pixels to dp. */
    public static float pixelsToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    /** Converts sp to whole pixels. */
    public static int sp2px(Context context, float spValue) {
        // scaledDensity includes the user's font size setting; e.g. 14 sp at 3.0 gives 42 + 0.5,
        // cast to 42.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /** Height of the status bar in pixels, 0 when the system does not say. */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the framework dimension does not exist, hence the > 0 test
        // before reading it.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /** The app's version name from the manifest ("" when unknown). */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // versionName is optional in the manifest and can be null, so a missing package and a
        // missing name both become "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** The app's version code from the manifest (0 when unknown). */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Reads the int versionCode field, deprecated in favour of a long version code, hence the
        // suppression.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Returning null lets both version getters fall back to their defaults instead of
            // throwing.
            return null;
        }
    }

    /** Hides the soft keyboard shown for the view's window. */
    public static void hideSoftKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flags of 0 hide the keyboard however it was shown. A view not attached to a window
            // has no token, and then nothing is hidden.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Focuses the view and shows the soft keyboard for it. */
    public static void showSoftKeyboard(Context context, View view) {
        if (view == null) {
            return;
        }
        // The view must hold focus for the input method to attach to it, so focus is requested
        // before asking to show.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not directly from the user, so the system may
            // choose not to show the keyboard.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Puts the text on the clipboard. */
    public static void copyTextToBoard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // "content" is only the clip's label; the text itself is the clip data.
            clipboard.setPrimaryClip(ClipData.newPlainText("content", text));
        }
    }

    /** The phone's IMEI; needs READ_PHONE_STATE and works only before Android 10. */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    @SuppressWarnings("deprecation")
    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Returns null without a telephony service. Without READ_PHONE_STATE, getDeviceId throws
        // SecurityException, which is not caught here.
        return tm == null ? null : tm.getDeviceId();
    }

    /** Whether the device runs 64-bit code. */
    public static boolean isCPUInfo64() {
        // A non-empty list of supported 64-bit ABIs means the device can run 64-bit code,
        // whichever ABI this process uses.
        return Build.SUPPORTED_64_BIT_ABIS != null && Build.SUPPORTED_64_BIT_ABIS.length > 0;
    }
}
