/*
 * Stores the pre-order fields as Strings with getters and setters and no logic. Callers copy them
 * out as they are, since nothing here formats, checks or rebuilds any of them.
 */
package com.mirovia.chat.expose.model;

import java.io.Serializable;

/**
 * A WeChat Pay pre-order returned by the server: the order id ({@code wID}) and the fields the WeChat SDK needs.
 */
public class WxPayOrder implements Serializable {

    private String wID;
    private String timestamp;
    private String noncestr;
    private String prepayid;
    private String partnerid;
    private String sign;

    /**
     * The accessors are named getwID and setwID, with a lowercase w after get and set, so code
     * that looks them up by name must use that spelling.
     */
    public String getwID() {
        return wID;
    }

    public void setwID(String wID) {
        this.wID = wID;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
