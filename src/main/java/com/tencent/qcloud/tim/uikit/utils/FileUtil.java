/*
 * Turns a path string into a Uri and checks whether a path names an existing file; both treat null
 * or empty input as no file.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * File helpers of the kit.
 */
public class FileUtil {

    /**
     * A plain path becomes a file:// uri; a string that already has a scheme is parsed as is.
     */
    public static Uri getUriFromPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.contains("://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }
}
