/*
 * Names the kit's download folders relative to the app's private files dir and builds their
 * absolute paths on demand. Also formats names for HTML tips.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

/**
 * Constants of the kit: the download folders under the app's files dir, and a helper for text
 * shown through Html.fromHtml.
 */
public class TUIKitConstants {

    public static final String IMAGE_DOWNLOAD_DIR = "image/download/";
    public static final String VIDEO_DOWNLOAD_DIR = "video/download/";
    public static final String RECORD_DIR = "record/";
    public static final String RECORD_DOWNLOAD_DIR = "record/download/";
    public static final String FILE_DOWNLOAD_DIR = "file/download/";

    /**
     * Returns the absolute folder path (ending with "/") for one of the *_DIR names under the
     * app's files dir, creating it when missing.
     */
    public static String getDIR(Context context, String dir) {
        // dir already ends with a slash, so a result such as <filesDir>/image/download/ can have a
        // file name appended directly.
        String path = context.getFilesDir().getAbsolutePath() + File.separator + dir;
        File file = new File(path);
        if (!file.exists()) {
            // mkdirs also creates missing parents, for example record/ before record/download/.
            file.mkdirs();
        }
        return path;
    }

    /**
     * Escapes the HTML special characters of a user-supplied name so it shows literally inside
     * an HTML-formatted tip.
     */
    public static String covert2HTMLString(String original) {
        if (TextUtils.isEmpty(original)) {
            return "";
        }
        // & is replaced first so that the & of the later &lt; and &gt; is not escaped again. For
        // example, a<b becomes a&lt;b inside the font tag, and the whole result is wrapped in
        // literal double quotes.
        return "\"<font color=\"#5B6B92\">" + original.replace("&", "&amp;").replace("<", "&lt;")
                .replace(">", "&gt;") + "</font>\"";
    }
}
