/*
 * Carries an add or remove flag with a target id, plus a constant tag string.
 */
package com.mirovia.chat.commonsdk.model;

public class ReceiveChangeEventBean {
    public static final String TAG = "ReceiveChange";
    public ReceiveChangeEventBean(boolean isAdd, String toId) {
        this.isAdd = isAdd;
        this.toId = toId;
    }

    public boolean isAdd;
    public String toId;
}
