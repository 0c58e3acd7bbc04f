/*
 * Small file helpers: an existence check, and a whole-file read into a UTF-8 string that turns
 * every failure into null.
 */
package com.dorviria.mcamera.util;

import com.galravan.baseutil.IOUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * File helpers of the camera module.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * True when the path names an existing file or directory; false for null or empty.
     */
    public static boolean exist(String path) {
        // Null and empty strings are rejected before a File is built from them.
        return path != null && path.length() > 0 && new File(path).exists();
    }

    public static String readString(String path) {
        // A null path gives null without building a File.
        return path == null ? null : readString(new File(path));
    }

    /**
     * The whole file as UTF-8 text, or null when it cannot be read.
     */
    public static String readString(File file) {
        // Missing files return null early instead of going through the exception path.
        if (file == null || !file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Each read fills at most 4096 bytes, and exactly the count returned is appended, so
            // short reads are handled.
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure while opening, reading or decoding yields null, including a path that
            // names a directory.
            return null;
        } finally {
            // Runs on every path, including the returns inside the try. in is still null if
            // opening failed, which closeQuietly accepts.
            IOUtils.closeQuietly(in);
        }
    }
}
