/*
 * Read-only holder of three strings, call type, call mode and text; no setter or constructor in
 * this class assigns them.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom.call;

public class CustomMsgCallIncomeData {
    private String callType;
    private String callMode;
    private String text;

    public String getCallType() {
        return callType;
    }

    public String getCallMode() {
        return callMode;
    }

    public String getText() {
        return text;
    }
}
