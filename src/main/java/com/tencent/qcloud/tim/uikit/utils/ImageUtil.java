/*
 * Reads an image's pixel size through the kit's application context without decoding its pixels.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.graphics.BitmapFactory;
import android.net.Uri;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.InputStream;

/**
 * Image helpers of the kit.
 */
public class ImageUtil {

    /**
     * Reads only the bounds of the image at uri: {width, height}, or {0, 0} when it cannot be read.
     */
    public static int[] getImageSize(Uri uri) {
        int[] size = new int[2];
        try {
            InputStream is = TUIKit.getAppContext().getContentResolver().openInputStream(uri);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeStream fills only outWidth and outHeight and
            // allocates no bitmap, so even a large image costs only a read of its header.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
            size[0] = options.outWidth;
            size[1] = options.outHeight;
            if (is != null) {
                is.close();
            }
        } catch (Exception e) {
            TUIKitLog.e("ImageUtil", "getImageSize failed: " + e.getMessage());
        }
        return size;
    }
}
