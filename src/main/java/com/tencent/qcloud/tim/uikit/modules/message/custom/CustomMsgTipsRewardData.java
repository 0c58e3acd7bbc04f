/*
 * System tip with text, background image, link with type and parameter, and cursor placeholders.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import java.util.List;

/**
 * 系统消息合成的数据结构
 *
 */
public class CustomMsgTipsRewardData {
    public String text;//提示文本
    public String backgroundImg;//背景图
    public int linkType;//链接类型
    public String link;//链接
    public String linkParam;//链接参数
    public List<CustomCursorData> cursors;
}
