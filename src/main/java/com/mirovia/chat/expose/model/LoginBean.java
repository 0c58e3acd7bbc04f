/*
 * Carries the outcome of a login: a return message, an access token, an im_sign string and a
 * refresh time, each set and read through plain accessors.
 */
package com.mirovia.chat.expose.model;

public class LoginBean {

    private String returnMessage;
    private String access_token;
    private String im_sign;
    /**
     * A long, so it stays 0 until set; this class does not fix its unit.
     */
    private long refreshTime;

    public String getReturnMessage() {
        return returnMessage;
    }

    public void setReturnMessage(String returnMessage) {
        this.returnMessage = returnMessage;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setIm_sign(String im_sign) {
        this.im_sign = im_sign;
    }

    public String getIm_sign() {
        return im_sign;
    }


    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public long getRefreshTime() {
        return refreshTime;
    }
}
