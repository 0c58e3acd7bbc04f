/*
 * Wraps one count kept as a String, so callers parse it before comparing or subtracting.
 */
package com.mirovia.chat.expose.model.gift;

import java.io.Serializable;

/**
 * How many of a limited gift the user can still send.
 */
public class GiftCount implements Serializable {

    private String cnt;

    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }
}
