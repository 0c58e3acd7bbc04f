/*
 * Read-only holder of two strings, a text and a call type, with getters and no setters.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom.call;

public class CustomMsgCallEndData {
    private String text;
    private String callType;

    public String getText() {
        return text;
    }

    public String getCallType() {
        return callType;
    }
}
