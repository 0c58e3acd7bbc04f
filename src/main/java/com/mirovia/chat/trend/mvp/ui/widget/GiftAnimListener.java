/*
 * Callback for the end of a gift animation, receiving giftNum.
 */
package com.mirovia.chat.trend.mvp.ui.widget;

public interface GiftAnimListener {

    /**
     * 动画执行完毕
     */
    void giftAnimEnd(int giftNum);

}
