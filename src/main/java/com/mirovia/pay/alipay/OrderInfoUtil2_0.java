/*
 * Assembles the fields of an app-pay order and signs them with a private key. buildOrderParamMap
 * produces the parameter map, which feeds both buildOrderParam and getSign. Both walk the map in
 * sorted key order, but only buildOrderParam URL-encodes values; the signature covers the raw
 * values. The class keeps no state beyond its single instance.
 */
package com.mirovia.pay.alipay;

import android.util.Base64;

import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds and signs an Alipay app-pay order string on the client (used only by the deprecated
 * {@link AlipayUtil#payV2(String, String, String, String)}; the app normally gets the signed
 * order from its server). Used as {@code OrderInfoUtil2_0.INSTANCE}.
 */
public class OrderInfoUtil2_0 {

    public static final OrderInfoUtil2_0 INSTANCE = new OrderInfoUtil2_0();

    private OrderInfoUtil2_0() {
    }

    /**
     * The order parameters (unsigned) for the "alipay.trade.app.pay" method.
     */
    public Map<String, String> buildOrderParamMap(String appId, String totalAmount, String subject,
                                                  String orderNo, String callbackUrl) {
        // HashMap order is arbitrary, but both string builders sort the keys themselves, so
        // insertion order here does not matter.
        Map<String, String> params = new HashMap<>();
        JSONObject biz = new JSONObject();
        // A failure here is only logged, so biz_content may lack fields rather than the call
        // failing.
        try {
            biz.put("timeout_express", "30m");
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            biz.put("total_amount", totalAmount);
            biz.put("subject", subject);
            biz.put("out_trade_no", orderNo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("app_id", appId);
        params.put("biz_content", biz.toString());
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        // Formatted with the device clock and time zone; Locale.CHINA fixes the digits and
        // symbols, not the zone.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        params.put("version", "1.0");
        // notify_url is added only when a callback is given; null or "" leaves it out of both the
        // order string and the signature.
        if (callbackUrl != null && !callbackUrl.isEmpty()) {
            params.put("notify_url", callbackUrl);
        }
        return params;
    }

    /**
     * The order string: key=urlencoded(value) pairs joined by '&', keys sorted.
     */
    public String buildOrderParam(Map<String, String> map) {
        // Example: {b=x y, a=1} gives "a=1&b=x+y", since keys are sorted and URLEncoder turns a
        // space into '+'.
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(key).append('=').append(encode(map.get(key)));
        }
        return sb.toString();
    }

    /**
     * "sign=..." over the sorted, unencoded parameters, with SHA256withRSA when rsa2 is true
     * (SHA1withRSA otherwise). The private key is a Base64 PKCS#8 key.
     */
    public String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
        // Same sorted join as buildOrderParam but without encoding, so {b=x y, a=1} signs the text
        // "a=1&b=x y".
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys);
        StringBuilder content = new StringBuilder();
        for (String key : keys) {
            if (content.length() > 0) {
                content.append('&');
            }
            content.append(key).append('=').append(map.get(key));
        }
        // Stays empty if decoding the key or signing throws, so the result is then "sign=" with no
        // value.
        String sign = "";
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(rsaKey, Base64.DEFAULT));
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(privateKey);
            signature.update(content.toString().getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 signature on one line before it is URL-encoded.
            sign = Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "sign=" + encode(sign);
    }

    private static String encode(String value) {
        try {
            // Null becomes an empty value; an encoding failure also gives "", though UTF-8 is
            // always available.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
