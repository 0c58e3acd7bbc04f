/*
 * Same shape as BaseResponse, but with the payload fixed to ServiceConfigBean and without
 * Serializable; code, message and data start as 0, null and null.
 */
package com.mirovia.chat.commonsdk.model;

/**
 * Answer of {@code /spring/user/userSig}: code, message and the customer service login.
 */
public class ServiceConfigBean3 {

    private int code;
    private String message;
    private ServiceConfigBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ServiceConfigBean getData() {
        return data;
    }

    public void setData(ServiceConfigBean data) {
        this.data = data;
    }
}
