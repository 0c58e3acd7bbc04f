/*
 * Static helpers with no shared state. getFileType wraps getFileExtensionFromUrl and adds the dot.
 * isFileExists and delete treat a null or empty path as no file. savePhoto writes through
 * MediaStore on Android Q and later; on older versions it writes the file directly and then adds a
 * MediaStore entry.
 */
package com.mirovia.chat.commonsdk.thirty;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * File helpers: file types from paths and urls, existence checks, deletion and saving pictures
 * to the gallery.
 */
public class SDKFileUtils {

    private SDKFileUtils() {
    }

    /**
     * The extension of {@code filePath} with its dot ({@code ".jpg"}), or "" when it has none.
     */
    public static String getFileType(String filePath) {
        String ext = getFileExtensionFromUrl(filePath);
        // An empty extension gives "" rather than ".". For example, "song" gives "" and "song.mp3"
        // gives ".mp3".
        return TextUtils.isEmpty(ext) ? "" : "." + ext;
    }

    /**
     * The extension of a path or url without its dot ({@code "mp3"}), ignoring any query or
     * fragment; "" when it has none.
     */
    public static String getFileExtensionFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int cut = url.length();
        int query = url.indexOf('?');
        if (query >= 0) {
            cut = query;
        }
        int fragment = url.indexOf('#');
        if (fragment >= 0 && fragment < cut) {
            cut = fragment;
        }
        String path = url.substring(0, cut);
        int slash = path.lastIndexOf('/');
        String name = slash >= 0 ? path.substring(slash + 1) : path;
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /**
     * True when {@code path} names an existing file.
     */
    public static boolean isFileExists(String path) {
        // isFile is false for a directory, so an existing folder reports false.
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /**
     * Deletes the file at {@code path}; true when it is gone.
     */
    public static boolean delete(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // A path that does not exist counts as deleted and returns true. A directory that still
        // has entries fails to delete and returns false.
        return !file.exists() || file.delete();
    }

    /**
     * Saves {@code bitmap} as a JPEG into the gallery (Pictures); true on success.
     */
    public static boolean savePhoto(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        try {
            // The MediaStore insert returns the new entry's Uri, or null, which ends with false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // Stops with false before any write if the Pictures directory is missing and cannot be
            // created.
            if (!dir.exists() && !dir.mkdirs()) {
                return false;
            }
            File file = new File(dir, name);
            try (OutputStream out = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                    return false;
                }
            }
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getPath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // Registers the file by its DATA path. The insert's result is not checked, so true
            // means only that the file was written.
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            return true;
        } catch (Exception e) {
            Timber.e(e, "save photo failed");
            return false;
        }
    }
}
