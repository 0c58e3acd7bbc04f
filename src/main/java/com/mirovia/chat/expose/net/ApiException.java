/*
 * Checked exception pairing an error message with a numeric code and an optional child code, which
 * stays 0 when the two-argument constructor is used.
 */
package com.mirovia.chat.expose.net;

public class ApiException extends Exception {
    private int code;
    private int childCode;

    public ApiException(String msg, int code) {
        // For code 100015 the message is discarded, so getMessage returns null; the three-argument
        // constructor does the same.
        super(code == 100015 ? null : msg);
        this.code = code;
    }

    public ApiException(String msg, int code, int childCode) {
        super(code == 100015 ? null : msg);
        this.code = code;
        this.childCode = childCode;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public int getChildCode() {
        return childCode;
    }
}
