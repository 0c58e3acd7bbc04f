/*
 * Generic envelope whose data field carries a payload of type T. Because the class is
 * Serializable, serialising an instance succeeds only if the data object is serialisable too. A
 * new instance holds code 0, the success value, with null message and data.
 */
package com.mirovia.chat.commonsdk.model;

import java.io.Serializable;

/**
 * The app server's answer, read from raw responses: {@code code} (0 is success), {@code message} and {@code data}.
 */
public class BaseResponse<T> implements Serializable {

    private int code;
    private String message;
    private T data;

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

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
