/*
 * Plain holder of public string fields and an int type, with no behaviour.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

public class CustomCursorData {

    public String key;
    public String value;
    public String link;
    public String textColor;
    public int type;
    public String data;
}
