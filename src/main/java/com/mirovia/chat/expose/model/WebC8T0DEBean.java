/*
 * Holds request and result as public mutable fields with no getters, no setters and no
 * Serializable; callers read and write them directly.
 */
package com.mirovia.chat.expose.model;

import com.google.gson.JsonObject;

/**
 * Payment request sent by an H5 page through the JS bridge, and the result written back to it:
 * pay channel ({@code channel} 1 = WeChat, 2 = Alipay), price ({@code gu4P}), product id
 * ({@code gu4D}), product type and name, quantity ({@code gu4N}), the receiving user, the coupon
 * ({@code freeId}), extra order parameters ({@code serverParm}) and {@code result}
 * ("success", "cancel" or "fail").
 */
public class WebC8T0DEBean {

    public int channel;
    public String gu4P;
    public String gu4D;
    public int type;
    public String typeName;
    public int gu4N;
    public String toUserId;
    public String freeId;
    /**
     * A Gson JsonObject, so it can carry any JSON object without a fixed class; it is null when
     * absent.
     */
    public JsonObject serverParm;
    public String result;
}
