/*
 * Answers one yes/no question about the beauty resources by reading three preference files and
 * never writing them, so calling it has no side effects.
 */
package com.mirovia.chat.expose.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * State of the beauty-camera resources (the cosmos and model archives the beauty engine downloads
 * and unpacks), read from the preferences the engine's config loader writes.
 */
public class BeautyConfigService {

    /**
     * True when both resource archives have been unpacked: a version is recorded for each in
     * "beautyConfig", or the copy and unzip flags of the first install are both set.
     */
    public static boolean checkBeautyLoadSuccess(Context context) {
        Context app = context.getApplicationContext();
        SharedPreferences config = app.getSharedPreferences("beautyConfig", Context.MODE_PRIVATE);
        // Both flags must equal 1; missing files or keys read as 0, so a fresh install gives
        // false.
        boolean unpackedBefore = app.getSharedPreferences("configInit", Context.MODE_PRIVATE).getInt("copySuccess", 0) == 1
                && app.getSharedPreferences("unZip", Context.MODE_PRIVATE).getInt("unzipSuccess", 0) == 1;
        // Example: cosmosVersion 3, modelVersion 0 and no flags set give cosmos true, model false,
        // and a false result.
        boolean cosmos = config.getLong("cosmosVersion", 0) > 0 || unpackedBefore;
        boolean model = config.getLong("modelVersion", 0) > 0 || unpackedBefore;
        return cosmos && model;
    }
}
