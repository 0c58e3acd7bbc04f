/*
 * Picks a directory for downloaded files, preferring external storage and falling back to internal
 * storage, so a path is returned even when external storage is not mounted.
 */
package com.mirovia.chat.expose.wdget.popup.version;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Storage locations for downloaded update files.
 */
public class SDCardUtils {

    /**
     * The app's private cache directory on external storage when it is mounted, else the internal
     * cache directory.
     */
    public static String getSDCardPrivateCacheDir(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File dir = context.getExternalCacheDir();
            // getExternalCacheDir can return null even when the state reads mounted, hence this
            // second check.
            if (dir != null) {
                return dir.getAbsolutePath();
            }
        }
        return context.getCacheDir().getAbsolutePath();
    }
}
