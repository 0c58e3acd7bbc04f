/*
 * Tells global callbacks apart for the hot-fix window and the hot-fix status.
 */
package com.mirovia.chat.expose.wdget.popup.version;

public enum CallbackType {
    //打开热更新窗口
    OPEN_HOT_FIX,
    //热更新状态
    HOT_FIX_STATUS
}
