/*
 * A Glide bitmap transformation that first center-crops the picture to the target size and then
 * paints it through a rounded-rectangle mask. Any corner switched off is painted back square.
 * Glide caches by the transformation, so equals, hashCode and updateDiskCacheKey all use the
 * radius and the four corner flags. Set the corners before handing the object to Glide, because
 * changing them afterwards changes its cache identity.
 */
package com.mirovia.chat.message.mvp.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that center-crops the picture and rounds its corners; each corner can be
 * left square with {@link #setNeedCorner(boolean, boolean, boolean, boolean)}.
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.mirovia.chat.message.mvp.ui.widget.CornerTransform";

    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    /**
     * @param radius the corner radius in pixels
     */
    public CornerTransform(Context context, float radius) {
        // The Context is not kept; only the radius is stored.
        this.radius = radius;
    }

    /**
     * Chooses which corners are rounded; the others stay square.
     */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // The result bitmap comes from Glide's pool. Alpha is enabled so the area outside the
        // rounded corners stays transparent instead of black.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With a BitmapShader, every shape drawn with this paint fills with the source pixels at
        // the same coordinates. That is why the later squares restore the original corner content.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Squares off the corners that must not be rounded by painting them over again.
        if (!leftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (!rightTop) {
            // For example, with width 100 and radius 20, this square spans x 80 to 100 and y 0 to
            // 20. It covers exactly the area the rounded corner cut away.
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        // Two transforms are equal only when the radius and all four flags match. That way Glide
        // never reuses a bitmap rounded differently.
        return other.radius == radius && other.leftTop == leftTop && other.rightTop == rightTop
                && other.leftBottom == leftBottom && other.rightBottom == rightBottom;
    }

    @Override
    public int hashCode() {
        // The hash uses the same string as the disk cache key, so it stays consistent with equals.
        return (ID + radius + leftTop + rightTop + leftBottom + rightBottom).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The flags are part of the key. A picture cached with one set of square corners is not
        // served for another set.
        messageDigest.update((ID + radius + leftTop + rightTop + leftBottom + rightBottom).getBytes(CHARSET));
    }
}
