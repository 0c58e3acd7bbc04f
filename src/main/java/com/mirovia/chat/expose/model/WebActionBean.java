/*
 * Public-field holder with no behaviour; serverParm is typed Object, so callers must check its
 * runtime type before using it.
 */
package com.mirovia.chat.expose.model;

public class WebActionBean {

    public String result;
    public Object serverParm;
    public String toUserId;
    public int number;
    public int type;
    public String typeName;
    public String freeId;
    public String payloadText;
    public String detailText;
    public int channel;

}
