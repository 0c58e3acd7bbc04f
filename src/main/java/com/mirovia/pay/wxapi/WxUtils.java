/*
 * Wraps a WeChat SDK IWXAPI to start payments, run an OAuth login request and pass results back to
 * one caller. Results arrive through WxBus: each setter stores a callback and subscribes a
 * matching observer field, and that observer forwards to the callback only while it is non-null.
 * wxPay first fetches a prepay order on a background task and then hands the parsed reply to
 * WxPayMain, while wxPayV2 sends an already signed PayReq directly. destroy drops the context, the
 * API and every callback, so call it last.
 */
package com.mirovia.pay.wxapi;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirovia.chat.expose.service.CommonConfigService;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WxUtils {

    /**
     * Built over the same IWXAPI as this object and used only by GetPrepayIdTask, in the order set
     * result, generate request, send request.
     */
    private WxPayMain wxPayMain;
    private IWXAPI wxapi;
    private Context mContext;
    /**
     * Stays subscribed after removeWxPayCallback or destroy clear mPayCallback, so the null check
     * turns later notifications into no-ops.
     */
    private WxBus.WxPayObserver mPayObserver = new WxBus.WxPayObserver() {
        @Override
        public void notify(int errorCode) {
            if (mPayCallback != null) {
                mPayCallback.payComplete(errorCode);
            }
        }
    };
    private String initAppKey;
    private WxPayCallback mPayCallback;


    private WxBus.WxRequestObserver mReqObserver = new WxBus.WxRequestObserver() {
        @Override
        public void notify(String resp) {
            if (mReqCallback != null) {
                mReqCallback.callback(resp);
            }
        }
    };
    private WxRequestCallback mReqCallback;
    private WxServerLoginCallback mServerLoginCallback;
    private WxClientLoginCallback mClientLoginCallback;


    private WxBus.WxServerLoginObserver mServerLoginObserver = new WxBus.WxServerLoginObserver() {

        @Override
        public void notify(String code, String state) {
            if (mServerLoginCallback != null) {
                mServerLoginCallback.callback(code, state);
            }
        }
    };
    private WxBus.WxClientLoginObserver mClientLoginObserver = new WxBus.WxClientLoginObserver() {

        @Override
        public void notify(String openid, String unionid) {
            if (mClientLoginCallback != null) {
                mClientLoginCallback.callback(openid, unionid);
            }
        }
    };

    /**
     * The application context is kept so the object can outlive the caller's Activity. The key is
     * remembered for wxPayV2 and registered with the SDK before WxPayMain is built on the API.
     */
    public WxUtils(@NonNull Context context, @NonNull String appkey) {
        mContext = context.getApplicationContext();
        initAppKey = appkey;
        wxapi = WXAPIFactory.createWXAPI(context, appkey);
        wxapi.registerApp(appkey);
        wxPayMain = new WxPayMain(wxapi);
    }

    /**
     * Without a key the app is not registered and initAppKey stays null, so wxPayV2 falls back to
     * its fixed appId string.
     */
    public WxUtils(@NonNull Context context) {
        mContext = context.getApplicationContext();
        wxapi = WXAPIFactory.createWXAPI(context, null);
        wxPayMain = new WxPayMain(wxapi);
    }

    /**
     * Only queues the task; the order request and the payment launch happen later on the task's
     * threads.
     */
    public synchronized void wxPay(String orderID, String orderinfo, String detail, String PayID) {
        GetPrepayIdTask task = new GetPrepayIdTask();
        // The list order must match the argument order of genProductArgs: detail, amount, order
        // id, pay id.
        List<String> values = new ArrayList<String>();
        values.add(detail);
        // Converts the amount to hundredths and drops the fraction, so "12.5" becomes "1250". A
        // non-numeric orderinfo throws NumberFormatException here, before any task starts.
        values.add((int) (Float.valueOf(orderinfo) * 100) + "");
        values.add(orderID);
        values.add(PayID);
        task.execute(values);
    }

    /**
     * 微信支付
     */
    public synchronized void wxPayV2(String timestamp, String noncestr, String PrepayId, String PartnerId, String sign) {
        try {
            // Checks installation through the WechatStarInit API, but the request is sent through
            // this object's wxapi.
            if (WechatStarInit.getInstance().getWXAPI().isWXAppInstalled()) {
                PayReq request = new PayReq();
                request.appId = TextUtils.isEmpty(initAppKey)?"YOUR_WX_APP_ID":initAppKey;// 微信开放平台审核通过的应用APPID
                request.partnerId = PartnerId;// 微信支付分配的商户号
                request.prepayId = PrepayId;// 预支付订单号
                request.packageValue = "Sign=WXPay";// 固定值Sign=WXPay
                request.nonceStr = noncestr;// 随机字符串
                request.timeStamp = timestamp;// 时间戳
                request.signType = "MD5";
                request.sign = sign;// 签名
                wxapi.sendReq(request);// 发送调起微信的请求
                // Runs only after sendReq has returned without throwing. Any exception in this
                // block is printed and swallowed, so the caller gets no failure signal.
                CommonConfigService.setIsAliPay(false);
            } else {
                Toast.makeText(mContext, "微信未安装", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * info is sent as the request state. The callback, when given, replaces any earlier one and is
     * reached through mServerLoginObserver with the returned code and state.
     */
    public void wechatServerLogin(String info, @Nullable WxServerLoginCallback callback) {
        if (!WechatStarInit.getInstance().getWXAPI().isWXAppInstalled()) {
            Toast.makeText(mContext, "未安装微信", Toast.LENGTH_SHORT).show();
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = info;
        WechatStarInit.getInstance().getWXAPI().sendReq(req);
        if (callback != null) {
            setServerLoginCallback(callback);
        }
    }


    /**
     * Each setter replaces the single stored callback, so only the most recent caller is notified.
     */
    public void setWxPayCallback(@NonNull WxPayCallback callback) {
        mPayCallback = callback;
        WxBus.getInstance().subscribe(mPayObserver);
    }

    public void setReqCallback(@NonNull WxRequestCallback callback) {
        mReqCallback = callback;
        WxBus.getInstance().subscribe(mReqObserver);
    }

    public void setServerLoginCallback(@NonNull WxServerLoginCallback callback) {
        mServerLoginCallback = callback;
        WxBus.getInstance().subscribe(mServerLoginObserver);
    }

    public void setClientLoginCallback(@NonNull WxClientLoginCallback callback) {
        mClientLoginCallback = callback;
        WxBus.getInstance().subscribe(mClientLoginObserver);
    }

    /**
     * Unsubscribes before clearing the field; a notification between the two steps still finds a
     * callback.
     */
    public void removeWxPayCallback() {
        WxBus.getInstance().removePaySubscribe();
        mPayCallback = null;
    }

    public void removeReqCallback() {
        WxBus.getInstance().removeReqSubscribe();
        mReqCallback = null;
    }

    /**
     * Observers are not unsubscribed here. They stay harmless only because every callback they
     * forward to is set to null.
     */
    public void destroy() {
        mContext = null;
        wxPayMain = null;
        if (wxapi != null) {
            wxapi.detach();
        }
        wxapi = null;
        mPayCallback = null;
        mReqCallback = null;
        mClientLoginCallback = null;
        mServerLoginCallback = null;
    }

    public interface WxPayCallback {
        void payComplete(int errorCode);
    }

    public interface WxRequestCallback {
        void callback(String resp);
    }

    public interface WxServerLoginCallback {
        void callback(String code, String state);
    }

    public interface WxClientLoginCallback {
        void callback(String openId, String unionId);
    }

    /**
     * Runs on AsyncTask threads. It fetches a unified order in the background and then launches
     * payment on the UI thread.
     */
    private class GetPrepayIdTask extends AsyncTask<List<String>, Void, Map<String, String>> {
        private ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            // Uses the application context that was stored in the constructor.
            dialog = ProgressDialog.show(mContext, "提示", "正在支付");
        }

        @Override
        protected void onPostExecute(Map<String, String> result) {
            // Dismisses the dialog only after the pay request is generated and just before it is
            // sent. result is null if the background step threw.
            wxPayMain.setResultnifiedorder(result);
            wxPayMain.genPayReq();
            if (dialog != null) {
                dialog.dismiss();
            }
            wxPayMain.sendPayReq();
        }

        @Override
        protected Map<String, String> doInBackground(List<String>... params) {
            try {
                String url = String.format("https://api.mch.weixin.qq.com/pay/unifiedorder");
                // The params arrive in the order built by wxPay: detail, amount in hundredths,
                // order id and pay id.
                String entity = wxPayMain.genProductArgs(params[0].get(0), params[0].get(1), params[0].get(2), params[0].get(3));
                // The reply bytes are decoded with the platform default charset. The text is
                // logged and parsed into a map.
                byte[] buf = Util.httpPost(url, entity);
                String wxbuf = new String(buf);
                Log.e("微信buf", wxbuf + "");
                return wxPayMain.decodeXml(wxbuf);
            } catch (Exception e) {
                return null;
            }
        }
    }


}
