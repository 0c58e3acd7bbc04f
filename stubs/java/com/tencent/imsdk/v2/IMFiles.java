/*
 * Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), written from the project's calls. The served
 * build needs an Android native library, so this in-memory replacement is used instead. See V2TIMManager.
 */
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * File side of the stand-in: media elements keep the sender's path (or URL); "downloading" copies
 * that file (or fetches that URL) to the asked path on a worker thread and reports on the main thread.
 */
final class IMFiles {
    private static final ExecutorService IO = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-stand-in-io");
        t.setDaemon(true);
        return t;
    });

    private IMFiles() {
    }

    static String uuidOf(String path) {
        if (path == null) {
            return "";
        }
        // A name-based UUID of the path without dashes, so the same path always gives the same ID;
        // the SDK assigns IDs on upload.
        return UUID.nameUUIDFromBytes(path.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    static long sizeOf(String path) {
        if (path == null) {
            return 0;
        }
        File f = new File(path);
        return f.isFile() ? f.length() : 0;
    }

    /** Width and height of a local image file, or zeros. */
    static int[] imageSize(String path) {
        if (path == null || !new File(path).isFile()) {
            return new int[]{0, 0};
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    static void url(String path, V2TIMValueCallback<String> callback) {
        if (callback == null) {
            return;
        }
        if (path == null || path.isEmpty()) {
            IMStore.get().post(() -> callback.onError(IMStore.ERR_INVALID_PARAMETERS, "no file"));
        } else {
            // Hands back the stored path or URL itself; the SDK answers with a download URL from
            // its server.
            IMStore.get().post(() -> callback.onSuccess(path));
        }
    }

    static void download(String source, String savePath, V2TIMDownloadCallback callback) {
        IO.execute(() -> {
            try {
                if (source == null || source.isEmpty() || savePath == null) {
                    throw new IllegalArgumentException("nothing to download");
                }
                File target = new File(savePath);
                if (target.getParentFile() != null) {
                    target.getParentFile().mkdirs();
                }
                if (source.startsWith("http://") || source.startsWith("https://")) {
                    try (InputStream in = new URL(source).openStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                        }
                    }
                } else {
                    File src = new File(source.startsWith("file://") ? source.substring(7) : source);
                    if (!src.getCanonicalPath().equals(target.getCanonicalPath())) {
                        Files.copy(src.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    }
                }
                long size = target.length();
                IMStore.get().post(() -> {
                    if (callback != null) {
                        // Progress is reported once, after the copy, as complete; the SDK reports
                        // it while downloading.
                        callback.onProgress(new V2TIMElem.V2ProgressInfo(size, size));
                        callback.onSuccess();
                    }
                });
            } catch (Exception e) {
                IMStore.get().post(() -> {
                    if (callback != null) {
                        callback.onError(IMStore.ERR_FILE_DOWNLOAD, String.valueOf(e.getMessage()));
                    }
                });
            }
        });
    }
}
