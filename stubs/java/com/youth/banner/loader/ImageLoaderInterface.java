// Stand-in for youth5201314's Banner 1.4.x (com.youth.banner.loader.ImageLoaderInterface); the package
// registry serves only Banner 2.x, whose API differs. Written from the project's callers.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/** Makes the view of one banner page and loads one image (any object the caller passed) into it. */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
