/*
 * A Banner subclass that adds no behaviour of its own; each of its three constructors passes its
 * arguments straight to the matching Banner constructor.
 */
package com.mirovia.chat.message.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * <pre>
 * desc   : 轮播
 * </pre>
 */
public class BannerMoveEnable extends Banner {

    public BannerMoveEnable(Context context) {
        super(context);
    }

    public BannerMoveEnable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerMoveEnable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
