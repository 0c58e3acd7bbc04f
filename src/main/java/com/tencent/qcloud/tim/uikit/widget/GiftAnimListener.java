/*
 * Callback that a gift item fires when its animation ends, passing that item's index.
 */
package com.tencent.qcloud.tim.uikit.widget;

public interface GiftAnimListener {
    // 动画结束，用于连续播放动画
    void giftAnimEnd(int index);
}
