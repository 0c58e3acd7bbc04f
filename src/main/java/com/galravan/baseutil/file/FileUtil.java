/*
 * Installs downloaded resource archives: unzip streams each zip entry into a target directory and
 * refuses any entry whose resolved path leaves it, and deleteDir removes a file or a whole tree
 * depth first. Both are static and keep no state. A failed unzip stops at the bad entry and keeps
 * whatever it had already written.
 */
package com.galravan.baseutil.file;

import com.galravan.baseutil.IOUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File helpers used to install the downloaded beauty resource archives.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Deletes a file, or a directory with everything in it; a missing file is ignored.
     */
    public static boolean deleteDir(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        // listFiles gives null for a plain file, so only directories recurse. Children go first
        // because delete cannot remove a directory that still holds files. The result reports only
        // the top file, and a child left behind makes that final delete return false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
        }
        return file.delete();
    }

    /**
     * Unpacks the zip file into the target directory; false when the zip cannot be read or an
     * entry would land outside the target directory.
     */
    public static boolean unzip(String zipPath, String targetDir) {
        File target = new File(targetDir);
        // An existing target is reused as it is; the result is false only when the target is
        // missing and cannot be created.
        if (!target.exists() && !target.mkdirs()) {
            return false;
        }
        ZipInputStream zip = null;
        try {
            // The trailing separator stops a sibling with a longer name from passing the prefix
            // check. With root /data/res/, the canonical path /data/res2/a fails, while
            // /data/res/a passes.
            String root = target.getCanonicalPath() + File.separator;
            zip = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)));
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(target, entry.getName());
                // Canonical paths resolve "..", so an entry named ../x lands outside root and ends
                // the unzip with false; entries already written stay.
                if (!out.getCanonicalPath().startsWith(root)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                File parent = out.getParentFile();
                // A zip may list a file before its directory entry or leave out directory entries,
                // so the parent is made here.
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                OutputStream os = new BufferedOutputStream(new FileOutputStream(out));
                try {
                    int read;
                    // ZipInputStream.read returns -1 at the end of the current entry, not of the
                    // archive; the same buffer is reused for every entry.
                    while ((read = zip.read(buffer)) != -1) {
                        os.write(buffer, 0, read);
                    }
                } finally {
                    IOUtils.closeQuietly(os);
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            IOUtils.closeQuietly(zip);
        }
    }
}
