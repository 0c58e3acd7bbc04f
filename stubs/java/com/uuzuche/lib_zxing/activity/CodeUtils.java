// Stand-in for yipianfengye's zxing-library (com.uuzuche.lib_zxing.activity.CodeUtils), which the package
// registry does not serve. The encoding is done by com.google.zxing:core. Written from the project's callers.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.encoding.CorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/** Makes QR code images. */
public class CodeUtils {

    /**
     * A {@code width} x {@code height} QR code of {@code text}, drawn in {@code color} on white, with
     * {@code logo} (if any) in its middle at a fifth of its size; null when the text is empty or
     * cannot be encoded.
     */
    public static Bitmap createImage(String text, int width, int height, Bitmap logo, int color, CorrectionLevel level) {
        if (TextUtils.isEmpty(text) || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, (level == null ? CorrectionLevel.H : level).getLevel());
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            int logoWidth = width / 5;
            int logoHeight = height / 5;
            int left = (width - logoWidth) / 2;
            int top = (height - logoHeight) / 2;
            new Canvas(bitmap).drawBitmap(logo, null, new Rect(left, top, left + logoWidth, top + logoHeight), null);
        }
        return bitmap;
    }

    /** The same with high error correction. */
    public static Bitmap createImage(String text, int width, int height, Bitmap logo) {
        return createImage(text, width, height, logo, Color.BLACK, CorrectionLevel.H);
    }
}
