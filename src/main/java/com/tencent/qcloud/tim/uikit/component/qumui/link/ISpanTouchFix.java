/*
 * Lets a view record whether the current touch landed on a clickable span.
 */
package com.tencent.qcloud.tim.uikit.component.qumui.link;

// 用于解决span点击事件，子类所处的布局可能抢响应的问题
public interface ISpanTouchFix {

    void setTouchSpanHit(boolean isHit);
}
