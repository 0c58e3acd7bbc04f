/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written from the project's calls. The SDK is not served.
 * A share goes to the chosen platform's app by a plain ACTION_SEND intent when that app is installed
 * (the Umeng platform keys are not used); nothing is posted to any platform by the stand-in itself.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * One share: text, an image or a web page, to one platform.
 */
public class ShareAction {
    private final Activity activity;
    private String text;
    private UMImage image;
    private UMWeb web;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Hands the content to the platform's app with an ACTION_SEND intent: text (title, description
     * and URL of a web page; the text; an image's URL), or a bitmap image as a PNG stream. Reports
     * onError when there is no platform, the PNG cannot be written or no app takes it.
     */
    public void share() {
        if (platform == null) {
            if (callback != null) {
                callback.onError(null, new IllegalStateException("no platform"));
            }
            return;
        }
        StringBuilder body = new StringBuilder();
        if (web != null) {
            append(body, web.getTitle());
            append(body, web.getDescription());
            append(body, web.getUrl());
        }
        append(body, text);
        if (image != null) {
            // A picture given by URL goes out only as that URL in the text; an image made from a
            // resource ID adds nothing here, and the web page's thumbnail is never read. The Umeng
            // SDK sends these as images.
            append(body, image.getUrl());
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, body.toString());
        if (image != null && image.getBitmap() != null) {
            try {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(png(image.getBitmap()))).setType("image/png");
            } catch (IOException e) {
                if (callback != null) {
                    callback.onError(platform, e);
                }
                return;
            }
        }
        if (platform.getPackageName() != null) {
            intent.setPackage(platform.getPackageName());
        } else {
            intent = Intent.createChooser(intent, null);
        }
        if (callback != null) {
            callback.onStart(platform);
        }
        try {
            activity.startActivity(intent);
            if (callback != null) {
                callback.onResult(platform);
            }
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(platform, e);
            }
        }
    }

    /** Writes the bitmap to a PNG file in the app's cache, for the receiving app to read. */
    private File png(Bitmap bitmap) throws IOException {
        File file = new File(activity.getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void append(StringBuilder body, String part) {
        if (part != null && !part.isEmpty()) {
            if (body.length() > 0) {
                body.append('\n');
            }
            body.append(part);
        }
    }
}
