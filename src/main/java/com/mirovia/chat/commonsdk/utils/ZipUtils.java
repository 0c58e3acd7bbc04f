/*
 * Packs one file into a zip archive beside it, copying its bytes through a buffer into a single
 * entry named after the file.
 */
package com.mirovia.chat.commonsdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import timber.log.Timber;

/**
 * Zips files (the log upload).
 */
public class ZipUtils {

    private ZipUtils() {
    }

    /**
     * Zips {@code file} into {@code <file>.zip} next to it; returns the archive, or null when it
     * could not be written.
     */
    public static File zip(File file) {
        // An existing archive at this path is overwritten.
        File zipFile = new File(file.getPath() + ".zip");
        // Both streams are closed on every path; closing the zip stream finishes the archive.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
             InputStream in = new FileInputStream(file)) {
            out.putNextEntry(new ZipEntry(file.getName()));
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at end of file; only the n bytes just read are written, since the
            // last read may fill the buffer only partly.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            out.closeEntry();
            return zipFile;
        } catch (IOException e) {
            Timber.e(e, "zip failed: %s", file);
            return null;
        }
    }
}
