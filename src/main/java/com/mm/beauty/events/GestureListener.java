package com.mm.beauty.events;

import android.view.MotionEvent;
import android.view.View;

/**
 * Receives touch input, either as a coordinate pair or as the view that was touched.
 */
public interface GestureListener {

    /**
     * 点击了指定的点。
     *
     * @param nativeViewX x坐标
     * @param nativeViewY y坐标
     */
    void onTouchPoint(MotionEvent event, float nativeViewX, float nativeViewY);

    /**
     * 通知点击了哪一块视图。
     */
    void onTouchView(MotionEvent event, View whichView);

}
