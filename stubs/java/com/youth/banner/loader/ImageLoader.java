// Stand-in for youth5201314's Banner 1.4.x (com.youth.banner.loader.ImageLoader); the package registry
// serves only Banner 2.x, whose API differs. Written from the project's callers.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** An {@link ImageLoaderInterface} whose pages are plain {@link ImageView}s. */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
