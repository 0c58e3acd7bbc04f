/*
 * Banner image-loader base that supplies each item's view by inflating poster_view; subclasses
 * implement the remaining loading methods.
 */
package com.mirovia.yi.umsharelib.poster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.mirovia.yi.umsharelib.R;
import com.youth.banner.loader.ImageLoaderInterface;

public abstract class PosterImageLoaderImpl implements ImageLoaderInterface<View> {
    /**
     * With a null parent, the layout root's layout_ attributes are ignored during inflation.
     */
    @Override
    public View createImageView(Context context) { return LayoutInflater.from(context).inflate(R.layout.poster_view, null);
    }
}
