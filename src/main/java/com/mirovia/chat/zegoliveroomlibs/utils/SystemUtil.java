/*
 * Static helpers that read sizes and density from the context's display metrics, plus a reflective
 * check on whether the current runtime process is 64-bit.
 */
package com.mirovia.chat.zegoliveroomlibs.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

public class SystemUtil {

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel, e.g. 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * 通过 VMRuntime 反射判断当前运行时是否为64位
     */
    public static boolean isCPUInfo64() {
        boolean isArch64 = false;
        try {
            // Below Lollipop the method returns false without any reflection.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
                Log.d("####isCPUInfo64()", " is not arch64");
                return false;
            }
            // VMRuntime is a hidden platform class, so it is reached by name; getRuntime is static
            // and is invoked with a null receiver.
            Class<?> VMRuntime = Class.forName("dalvik.system.VMRuntime");
            if (VMRuntime == null) {
                Log.d("####isCPUInfo64()", " is not arch64");
                return false;
            }
            Method currentRuntime = VMRuntime.getDeclaredMethod("getRuntime");
            if (currentRuntime == null) {
                Log.d("####isCPUInfo64()", " is not arch64");
                return false;
            }
            Object runtime = currentRuntime.invoke(null);
            if (runtime == null) {
                Log.d("####isCPUInfo64()", " is not arch64");
                return false;
            }
            Method is64BitMethod = VMRuntime.getDeclaredMethod("is64Bit");
            if (is64BitMethod == null) {
                Log.d("####isCPUInfo64()", " is not arch64");
                return false;
            }
            // The reflective result is boxed, and only a Boolean is accepted; any other type falls
            // through to false.
            Object is64BitResult = is64BitMethod.invoke(runtime);
            if (is64BitResult instanceof Boolean) {
                isArch64 = (Boolean) is64BitResult;
                Log.d("####isCPUInfo64()", " contains is arch64--" + is64BitResult);
                return isArch64;
            }
        } catch (Throwable e) {
            // Any Throwable, such as a missing class or blocked reflective access, ends with false
            // instead of propagating.
            Log.d("####isCPUInfo64()", " error = " + e.toString());
        }
        return isArch64;
    }
}
