/*
 * Runs the Alipay SDK PayTask off the calling thread and reports its result through a Handler.
 * payV2 starts a new thread that calls PayTask.payV2 and sends the result map as an SDK_PAY_FLAG
 * message. handleMessage wraps the map in PayResult and passes its status and result text to the
 * AlipayCallback, if one is set. Building an instance sets CommonConfigService's Alipay flag, and
 * the deprecated overload builds and signs the order on the device from AliPayConstants instead of
 * taking a prepared order string.
 */
package com.mirovia.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.mirovia.chat.expose.service.CommonConfigService;

import java.util.Map;

public class AlipayUtil {
    /**
     * Message what value for a pay result; handleMessage ignores every other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Read only when the result message is handled; if it is still null then, the result is
     * dropped.
     */
    private AlipayCallback mAlipayCallback;
    private Activity mActivity;

    public AlipayUtil(Activity activity) {
        mActivity = activity;
        CommonConfigService.setIsAliPay(true);
    }

    /**
     * Created with the no-argument Handler constructor while the object is built, so results
     * arrive on the looper of the constructing thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    if (mAlipayCallback != null) {
                        mAlipayCallback.payComplete(resultStatus, resultInfo);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Needs APPID and RSA2_PRIVATE set; otherwise it prints an exception's stack trace and returns
     * without paying or calling back.
     */
    @Deprecated
    public void payV2(String totalAmount, String orderNo, String subject, String callbackUrl) {
        if (TextUtils.isEmpty(AliPayConstants.APPID) || (TextUtils.isEmpty(AliPayConstants.RSA2_PRIVATE))) {
            try {
                throw new Exception("错误: 需要配置 PayDemoActivity 中的 APPID 和 RSA_PRIVATE");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        Map<String, String> params = OrderInfoUtil2_0.INSTANCE.buildOrderParamMap(AliPayConstants.APPID, totalAmount, subject, orderNo, callbackUrl);

        String orderParam = OrderInfoUtil2_0.INSTANCE.buildOrderParam(params);

        String privateKey = AliPayConstants.RSA2_PRIVATE;
        String sign = OrderInfoUtil2_0.INSTANCE.getSign(params, privateKey, true);
        // The final order string is the encoded parameters, then an ampersand, then the signature
        // computed from the same parameter map.
        final String orderInfo = orderParam + "&" + sign;

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // PayTask.payV2 blocks until the Alipay flow ends, which is why it runs on a
                // separate thread and hands its map back through mHandler.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Takes an order string built elsewhere, such as the params value from the server preorder in
     * ZhifuAdapter, and pays it the same way as the deprecated overload.
     */
    public void payV2(String orderInfo) {
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(mActivity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Log.i("msp", result.toString());

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public interface AlipayCallback {
        void payComplete(String resultStatus, String resultInfo);
    }

    public void setAlipayCallback(AlipayCallback alipayCallback) {
        mAlipayCallback = alipayCallback;
    }

    /**
     * Returns whether any installed activity can open the alipays platformapi URI, which tells
     * whether an app handling that scheme is present.
     */
    public static boolean installAliPay(Context context){
        String format = "alipays://platformapi/startApp";
        Uri uri = Uri.parse(format);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

}
