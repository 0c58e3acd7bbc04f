/*
 * Plain holder whose fields have no setters, so only subclasses or classes in this package can
 * fill them; strategies read them through the getters.
 */
package com.jess.arms.http.imageloader;

import android.widget.ImageView;

/**
 * What to load and where: the URL, the target view and the placeholder/error images.
 */
public class ImageConfig {
    protected String url;
    protected ImageView imageView;
    protected int placeholder;
    protected int errorPic;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }
}
