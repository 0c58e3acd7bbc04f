/*
 * Copies the bitmap's pixels into an int array and runs two rounds of a sliding-window box blur,
 * first along rows and then down columns. The passes alternate between that array and a scratch
 * buffer, and the result is written back into the bitmap. Repeating a box blur brings the result
 * closer to a Gaussian, and the sliding window makes the cost independent of the radius.
 */
package com.jess.arms.utils;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap on the CPU (two passes of a horizontal and vertical box blur, close to a
 * Gaussian blur of the given radius).
 */
public final class FastBlur {

    private FastBlur() {
        throw new IllegalStateException("you can't instantiate me!");
    }

    /**
     * Returns the blurred bitmap, or null when the radius is below 1. With
     * {@code canReuseInBitmap} the source bitmap itself is blurred (it must be mutable); otherwise
     * a copy is.
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        if (radius < 1) {
            return null;
        }
        Bitmap bitmap;
        // A source passed for reuse that is immutable is copied anyway, since setPixels needs a
        // mutable bitmap.
        if (canReuseInBitmap && sentBitmap.isMutable()) {
            bitmap = sentBitmap;
        } else {
            // getConfig can be null for some bitmaps, in which case the copy uses ARGB_8888.
            bitmap = sentBitmap.copy(sentBitmap.getConfig() != null ? sentBitmap.getConfig() : Bitmap.Config.ARGB_8888, true);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // A bitmap with no pixels is returned unblurred.
        if (w == 0 || h == 0) {
            return bitmap;
        }
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] buffer = new int[w * h];
        // Each round reads pixels into buffer along rows, then buffer back into pixels down
        // columns, so after every round the result is in pixels again for the final setPixels.
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(pixels, buffer, w, h, radius, true);
            boxBlur(buffer, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** One box blur pass along rows (horizontal) or columns, from {@code src} into {@code dst}. */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        for (int line = 0; line < lines; line++) {
            // Rows start at line * w and step by 1; columns start at line and step by w, moving
            // down one row each time.
            int start = horizontal ? line * w : line;
            long a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            // Prime the window with the pixels in [0, radius].
            for (int i = 0; i <= radius && i < length; i++) {
                int p = src[start + i * step];
                // >>> keeps alpha unsigned; >> would sign-extend alpha values above 127 into
                // negative sums.
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
                count++;
            }
            for (int i = 0; i < length; i++) {
                // Each channel is the average of the pixels now in the window. Near the edges the
                // window is cut short and count shrinks, rather than edge pixels being repeated:
                // with radius 2, pixel 0 averages pixels 0..2 (count 3), pixel 1 averages 0..3,
                // and inner pixels average 5.
                dst[start + i * step] = (int) (((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count));
                // After pixel i is written, the window slides to i + 1: pixel i - radius leaves
                // and pixel i + radius + 1 enters, so each step costs the same whatever the
                // radius.
                int out = i - radius;
                if (out >= 0) {
                    int p = src[start + out * step];
                    a -= p >>> 24;
                    r -= (p >> 16) & 0xFF;
                    g -= (p >> 8) & 0xFF;
                    b -= p & 0xFF;
                    count--;
                }
                int in = i + radius + 1;
                if (in < length) {
                    int p = src[start + in * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                    count++;
                }
            }
        }
    }
}
