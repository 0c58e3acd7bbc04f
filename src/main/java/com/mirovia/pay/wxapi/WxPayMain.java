/*
 * Builds the client side of a WeChat Pay APP trade. genProductArgs signs the order fields and
 * renders them as flat XML, and decodeXml turns the answer back into a map. setResultnifiedorder
 * stores that map, genPayReq fills and signs the single PayReq from its prepay_id, and sendPayReq
 * sends it, so the calls must run in that order. Both signatures come from sign, which sorts the
 * keys, skips null or empty values and appends the API key before hashing.
 */
package com.mirovia.pay.wxapi;

import android.util.Xml;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.StringReader;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.xmlpull.v1.XmlPullParser;

/**
 * Client-side WeChat Pay flow (used by {@link WxUtils#wxPay}): builds the signed unified-order
 * XML, reads the unified-order answer, and turns its prepay id into a signed {@link PayReq} that
 * is sent to the WeChat app. The app normally uses the server-made order instead
 * ({@link WxUtils#wxPayV2}).
 */
public class WxPayMain {

    private static final String MCH_ID = "YOUR_WX_MCH_ID";
    private static final String API_KEY = "YOUR_WX_API_KEY";

    private final IWXAPI wxapi;
    /**
     * One request object reused by every genPayReq call; sendPayReq sends whatever fields it
     * holds, so calling it before genPayReq sends them unfilled.
     */
    private final PayReq req = new PayReq();
    /**
     * Set only through setResultnifiedorder and null until then, in which case genPayReq leaves
     * prepayId null.
     */
    private Map<String, String> resultUnifiedOrder;

    public WxPayMain(IWXAPI wxapi) {
        this.wxapi = wxapi;
    }

    private String appId() {
        return WechatStarInit.DEFAULT_APP_ID;
    }

    /**
     * The unified-order request body.
     *
     * @param body       goods description
     * @param totalFee   amount in fen
     * @param outTradeNo the app's order id
     * @param attach     extra data echoed back in the payment notice
     */
    public String genProductArgs(String body, String totalFee, String outTradeNo, String attach) {
        Map<String, String> params = new HashMap<>();
        params.put("appid", appId());
        params.put("mch_id", MCH_ID);
        params.put("nonce_str", genNonceStr());
        params.put("body", body);
        params.put("out_trade_no", outTradeNo);
        params.put("total_fee", totalFee);
        params.put("attach", attach);
        params.put("spbill_create_ip", "127.0.0.1");
        params.put("trade_type", "APP");
        // The sign is computed before it joins the map, so it never signs itself; sign sorts the
        // keys itself, so the HashMap's order does not change the signature.
        params.put("sign", sign(params));
        return toXml(params);
    }

    /**
     * Flat map of the element texts of a unified-order answer (return_code, prepay_id, ...).
     */
    public Map<String, String> decodeXml(String content) {
        Map<String, String> xml = new HashMap<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                // The root element is skipped and every other start tag's text is stored, so a
                // repeated element name keeps its last value; an element with child elements makes
                // nextText throw, which ends in the null return below.
                if (event == XmlPullParser.START_TAG && !"xml".equals(parser.getName())) {
                    String name = parser.getName();
                    xml.put(name, parser.nextText());
                }
                event = parser.next();
            }
            return xml;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any parse error gives null rather than a partial map, so callers must check for null
        // before passing the result to setResultnifiedorder.
        return null;
    }

    public void setResultnifiedorder(Map<String, String> result) {
        this.resultUnifiedOrder = result;
    }

    /**
     * Fills the pay request from the stored unified-order answer.
     */
    public void genPayReq() {
        req.appId = appId();
        req.partnerId = MCH_ID;
        // A missing answer or a missing prepay_id leaves prepayId null, and sign then drops that
        // pair from the signature.
        req.prepayId = resultUnifiedOrder == null ? null : resultUnifiedOrder.get("prepay_id");
        req.packageValue = "Sign=WXPay";
        req.nonceStr = genNonceStr();
        // Whole seconds since the epoch, e.g. 1234567890123 ms becomes "1234567890".
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);

        // The signed keys are lower case without underscores, unlike the PayReq fields, and the
        // values are read back from req so the signature covers exactly what is sent.
        Map<String, String> signParams = new HashMap<>();
        signParams.put("appid", req.appId);
        signParams.put("noncestr", req.nonceStr);
        signParams.put("package", req.packageValue);
        signParams.put("partnerid", req.partnerId);
        signParams.put("prepayid", req.prepayId);
        signParams.put("timestamp", req.timeStamp);
        req.sign = sign(signParams);
    }

    public void sendPayReq() {
        if (wxapi != null) {
            // The app id is registered before every send; with a null wxapi nothing is sent and
            // nothing is reported.
            wxapi.registerApp(appId());
            wxapi.sendReq(req);
        }
    }

    /**
     * MD5 (upper case) of the sorted key=value pairs followed by the API key.
     */
    private String sign(Map<String, String> params) {
        List<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = params.get(key);
            // Null and empty values are left out, e.g. {b=2, a=1, c=""} gives "a=1&b=2&key="
            // followed by the API key.
            if (value == null || value.isEmpty()) {
                continue;
            }
            sb.append(key).append('=').append(value).append('&');
        }
        sb.append("key=").append(API_KEY);
        // md5 returns lower-case hex, so this gives 32 upper-case hex characters; if hashing fails
        // md5 returns an empty string and so does the sign.
        return md5(sb.toString()).toUpperCase();
    }

    private static String toXml(Map<String, String> params) {
        StringBuilder sb = new StringBuilder("<xml>");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // A null value becomes an empty element, so every key gets an element whatever its
            // value.
            sb.append('<').append(entry.getKey()).append('>')
                    .append(entry.getValue() == null ? "" : entry.getValue())
                    .append("</").append(entry.getKey()).append('>');
        }
        return sb.append("</xml>").toString();
    }

    private static String genNonceStr() {
        // A random number below 10000 joined with the nanosecond clock, hashed to 32 hex
        // characters.
        return md5(String.valueOf(new Random().nextInt(10000)) + System.nanoTime());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns the signed byte into 0..255, so -1 prints as ff, and %02x pads
                // one digit, so 10 prints as 0a.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
