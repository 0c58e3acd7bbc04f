/*
 * Holds the app id and signing key read by the deprecated AlipayUtil.payV2 overload.
 */
package com.mirovia.pay.alipay;

public class AliPayConstants {
    // 商户appid
    public static final String APPID = "";
    // 私钥
    public static final String RSA2_PRIVATE = "";
}
