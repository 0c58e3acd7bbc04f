/*
 * Read-only holder that pairs a plain title and text with cursor objects: a list for the body and
 * one each for a left and a right button. The class has only getters, so every field stays null
 * unless something outside its own code fills it.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom.call;

import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomCursorData;

import java.util.List;

public class CustomMsgTipsWithBtnData {
    private String title;
    private String text;
    private List<CustomCursorData> textCursor;                  // 内容文案
    private CustomCursorData leftButtonCursor;                  // 左按钮文案
    private CustomCursorData rightButtonCursor;                 // 右按钮文案

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public List<CustomCursorData> getTextCursor() {
        return textCursor;
    }

    public CustomCursorData getLeftButtonCursor() {
        return leftButtonCursor;
    }

    public CustomCursorData getRightButtonCursor() {
        return rightButtonCursor;
    }
}
