/*
 * Wraps Glide requests that put an image into an ImageView, each with a fixed crop, placeholder or
 * transition choice. Every entry point first checks that its host can still take a request. The
 * ImageView-based calls return quietly when the view's context is a destroyed Activity, while the
 * load overloads log a warning for a null, finishing, destroyed or detached host. The shorter
 * overloads only fill in a default drawable or take the context from the view, then delegate.
 * Glide.with receives the given Activity, Fragment or Context, so each request is tied to that
 * host.
 */
package com.mirovia.chat.commonsdk.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.mirovia.chat.commonsdk.R;

public final class GlideUtil {

    public static <T> void loadCircleImage(T object, ImageView imageView) {
        // Uses the module's default circle drawable as the placeholder.
        loadCircleImage(object, R.drawable.ic_default_circle, imageView);
    }

    public static <T> void loadCircleImage(T object, int placeholder, ImageView imageView) {
        Context context = imageView.getContext();
        // Only a context that is itself an Activity is checked; any other context, such as a
        // wrapper, goes straight to Glide.
        if (context instanceof Activity && ((Activity) imageView.getContext()).isDestroyed()) {
            return;
        }
        Glide.with(context)
                .load(object)
                .apply(new RequestOptions().placeholder(placeholder).circleCrop())
                .into(imageView);
    }

    public static <T> void loadRoundImage(T object, ImageView imageView, int radius) {
        loadRoundImage(object, R.drawable.ic_default_conner, imageView, radius);
    }

    public static <T> void loadRoundImage(T object, int placeholder, ImageView imageView, int radius) {
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) imageView.getContext()).isDestroyed()) {
            return;
        }
        // The placeholder doubles as the error drawable, so a failed load looks the same as one
        // still in progress.
        RequestBuilder<Drawable> builder = Glide.with(context).load(object).error(placeholder);

        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap; the
        // radius is in pixels.
        builder.apply(new RequestOptions().placeholder(placeholder).transform(new CenterCrop(),
                new RoundedCorners(radius))).into(imageView);
    }

    public static <T> void loadCenterImage(ImageView imageView, T object) {
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) imageView.getContext()).isDestroyed()) {
            return;
        }
        // Cross-fades the image in and scales it to fit wholly inside the view, without cropping.
        Glide.with(context)
                .load(object)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().centerInside())
                .into(imageView);
    }

    public static <T> void loadCenterCropImage(ImageView imageView, T object) {
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) imageView.getContext()).isDestroyed()) {
            return;
        }
        // Same as loadCenterImage, except that centerCrop fills the view and trims the overflow.
        Glide.with(context)
                .load(object)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions().centerCrop())
                .into(imageView);
    }

    public static <T> void loadDynamicImage(ImageView imageView, T object) {
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) imageView.getContext()).isDestroyed()) {
            return;
        }
        CenterCrop centerCrop = new CenterCrop();
        // optionalTransform applies CenterCrop only when the result is an animated WebP drawable;
        // other results load without this transform.
        Glide.with(context)
                .load(object)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(centerCrop))
                .into(imageView);
    }

    public static <T> void load(Activity activity, T object, ImageView imageView, int defDrawable) {
        // Checks isFinishing and isDestroyed, and does nothing besides logging when the check
        // fails.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Log.w("glide", "load: activity is destroy");
        } else {
            RequestBuilder<Drawable> builder = Glide.with(activity).load(object).
                    transition(DrawableTransitionOptions.withCrossFade());
            // A null view leaves the built request unused, so nothing loads.
            if(imageView != null) {
                // A defDrawable of 0 means no placeholder or error image; otherwise the same
                // resource serves as both.
                if(defDrawable != 0) {
                    builder.apply(new RequestOptions().placeholder(defDrawable).error(defDrawable)).
                            into(imageView);
                }else {
                    builder.into(imageView);
                }
            }
        }
    }

    public static <T> void load(Activity activity, T object, ImageView imageView) {
        // Defaults to the module's rounded-corner drawable.
        load(activity, object, imageView, R.drawable.ic_default_conner);
    }

    public static <T> void load(Fragment fragment, T object, ImageView imageView, int defDrawable) {
        // isAdded covers a fragment that was never attached or was removed.
        if (fragment == null || fragment.isDetached() || !fragment.isAdded()) {
            Log.w("glide", "load: fragment is detached");
        } else {
            // Binding to the fragment ties the request to the fragment's lifecycle rather than its
            // Activity's.
            RequestBuilder<Drawable> builder = Glide.with(fragment).load(object).
                    transition(DrawableTransitionOptions.withCrossFade());
            if(imageView != null) {
                if(defDrawable != 0) {
                    builder.apply(new RequestOptions().placeholder(defDrawable).error(defDrawable)).
                            into(imageView);
                }else {
                    builder.into(imageView);
                }
            }
        }
    }

    public static <T> void load(Fragment fragment, T object, ImageView imageView) {
        load(fragment, object, imageView, R.drawable.ic_default_conner);
    }

    /**
     * Unlike the Activity and Fragment overloads, this one accepts any Context and never checks
     * isFinishing.
     */
    public static <T> void load(Context context, T object, ImageView imageView, int defDrawable) {
        if (context == null) {
            Log.w("glide", "load: context is null");
        } else {
            // Skips loading when the Activity passed as context is destroyed.
            if (context instanceof Activity && ((Activity) context).isDestroyed()) {
                return;
            }

            RequestBuilder<Drawable> builder = Glide.with(context).load(object).
                    transition(DrawableTransitionOptions.withCrossFade());
            if(imageView != null) {
                if(defDrawable != 0) {
                    // Only an error drawable is set here, so even with a non-zero defDrawable no
                    // placeholder is shown while loading.
                    builder.apply(new RequestOptions().error(defDrawable)).
                            into(imageView);
                }else {
                    builder.into(imageView);
                }
            }
        }
    }

    public static <T> void load(Context context, T object, ImageView imageView) {
        load(context, object, imageView, R.drawable.ic_default_conner);
    }

    public static <T> void load(ImageView imageView, T object) {
        // imageView must be non-null here, because its context is read before delegating.
        load(imageView.getContext(), object, imageView);
    }

    public static <T> void load(ImageView imageView, T object, int defDrawable) {
        load(imageView.getContext(), object, imageView, defDrawable);
    }


    public static <T> void loadNoAnim(ImageView imageView, T object) {
        Context context = imageView.getContext();
        if (context instanceof Activity && ((Activity) imageView.getContext()).isDestroyed()) {
            return;
        }
        // Uses the view's current drawable as the placeholder, so the old image stays until the
        // new one arrives; no cross-fade is added.
        Glide.with(context)
                .load(object)
                .placeholder(imageView.getDrawable())
                .apply(new RequestOptions().centerInside())
                .into(imageView);
    }
}
