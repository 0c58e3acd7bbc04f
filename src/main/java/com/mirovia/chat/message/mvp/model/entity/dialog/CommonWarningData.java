/*
 * Public fields for a warning dialog: title, message, image, a ban flag and a CustomCursorData
 * list. There are no accessors.
 */
package com.mirovia.chat.message.mvp.model.entity.dialog;

import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomCursorData;

import java.util.List;

public class CommonWarningData {

    public String title;
    public String message;
    public String img;//弹窗图片
    public boolean ban;
    public List<CustomCursorData> cursor;

}
