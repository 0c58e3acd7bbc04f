package com.mirovia.chat.expose.surpport;

import android.text.TextUtils;

/**
 * Adds the image-processing parameters of the app's cloud storage to image URLs, so the server
 * sends WebP and, for lists, small thumbnails. Local paths, empty values and URLs that already
 * carry a query string are returned unchanged.
 */
public class ImageFormat {

    /** Longest side of a list thumbnail, in pixels. */
    private static final int THUMB_SIZE = 400;

    private static boolean canFormat(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("http") && !url.contains("?");
    }

    /**
     * The image as WebP at full size.
     */
    public static String formatWebp(String url) {
        if (!canFormat(url)) {
            return url;
        }
        return url + "?imageView2/format/webp";
    }

    /**
     * A WebP thumbnail whose longest side is at most {@value #THUMB_SIZE} pixels.
     */
    public static String formatThumbWebp(String url) {
        if (!canFormat(url)) {
            return url;
        }
        return url + "?imageView2/2/w/" + THUMB_SIZE + "/h/" + THUMB_SIZE + "/q/75/format/webp";
    }

    /**
     * A WebP thumbnail of an image of known size: scaled down so its longest side is at most
     * {@value #THUMB_SIZE} pixels, keeping the aspect ratio; without a size, as
     * {@link #formatThumbWebp(String)}.
     */
    public static String formatThumbWebp(String url, int width, int height) {
        if (!canFormat(url)) {
            return url;
        }
        if (width <= 0 || height <= 0) {
            return formatThumbWebp(url);
        }
        // A small image keeps its own size; MultiImageView reads w and h back from the URL.
        int longest = Math.max(THUMB_SIZE, Math.max(width, height));
        int w = Math.max(1, width * THUMB_SIZE / longest);
        int h = Math.max(1, height * THUMB_SIZE / longest);
        return url + "?imageView2/2/w/" + w + "/h/" + h + "/q/75/format/webp";
    }
}
