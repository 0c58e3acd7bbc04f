// Stand-in for wildma's IDCardCamera (com.wildma.idcardcamera.utils.FileUtils), which the package registry
// does not serve. Written from the project's callers.
package com.wildma.idcardcamera.utils;

import android.content.Context;

import java.io.File;

/** Files of the ID-card camera. */
public class FileUtils {

    /** The folder the camera keeps its pictures in. */
    public static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "idcardcamera");
    }

    /** Deletes the camera's pictures. */
    public static boolean clearCache(Context context) {
        return delete(getCacheDir(context));
    }

    private static boolean delete(File file) {
        if (!file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
