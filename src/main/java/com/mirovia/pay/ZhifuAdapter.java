package com.mirovia.pay;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GsonExtKt;
import com.mirovia.chat.commonsdk.utils.OkHttpUtils;
import com.mirovia.chat.expose.model.WxPayOrder;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.SPHelper;
import com.mirovia.pay.alipay.AlipayUtil;
import com.mirovia.pay.wxapi.WxUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.Iterator;

import org.json.JSONObject;

public class ZhifuAdapter {

    /**
     * The on* methods check this for null, so results that arrive after destory are not forwarded.
     */
    private ZhifuAdapterCallback callback;
    private Activity activity;
    private TYPE type = TYPE.WECHAT;
    /**
     * Created in the constructor, so it posts to the looper of the thread that built the adapter;
     * the network callbacks use it to return to that thread.
     */
    private Handler handler;
    private String typeName = "";

    /**
     * Request code sent with every jump to the pay result screen.
     */
    public static final int PAY_REQUEST_CODE = 1900;
    public enum TYPE {
        ALI, WECHAT
    }

    public ZhifuAdapter(Activity activity, ZhifuAdapterCallback callback) {
        this.activity = activity;
        this.callback = callback;
        handler = new Handler();
    }

    public ZhifuAdapter init(TYPE type) {
        this.type = type;
        return this;
    }

    /**
     * Alipay orders send the numeric typeCode as type while WeChat orders send typeName; the empty
     * price means no n_price field is added.
     */
    public void toDo(String productId, int typeCode, String typeName, int nums, String oppUid, String couponID, JSONObject params) {
        this.typeName = typeName;
        if (type == TYPE.ALI) {
            createAliOr(typeCode, productId, nums, oppUid, couponID, params,"");
        } else if (type == TYPE.WECHAT) {
            createWxOr(typeName, productId, nums, oppUid, couponID, params,"");
        }
    }
    public void toDo(String price, String productId, int typeCode, String typeName, int nums, String oppUid, String couponID, JSONObject params) {
        this.typeName = typeName;
        if (type == TYPE.ALI) {
            createAliOr(typeCode, productId, nums, oppUid, couponID, params,price);
        } else if (type == TYPE.WECHAT) {
            createWxOr(typeName, productId, nums, oppUid, couponID, params,price);
        }
    }

    /**
     * Clears the activity, callback and handler; afterwards payment results are no longer passed
     * to the callback.
     */
    public void destory() {
        activity = null;
        callback = null;
        handler = null;
    }

    /**
     * Hands the server-built order string to AlipayUtil, which runs the SDK on its own thread and
     * delivers the status through the callback registered next.
     */
    private void toAliPay(String result) {
        AlipayUtil util = new AlipayUtil(activity);
        util.payV2(result);
        util.setAlipayCallback((resultStatus, result1) -> {
            // 9000 also stores zhifubao under is_winxin before succeeding, 8000 and 6004 also
            // count as success, 6001 cancels, and every other status fails with an empty tip,
            // which opens the failure screen.
            switch (resultStatus) {
                case "9000":
                    activity.getString(R.string.pay_success);
                    SPHelper.setStringSF(activity, "is_winxin", "zhifubao");
                    onPaySuccess();
                    break;
                case "8000":
                case "6004":
                    activity.getString(R.string.pay_processing);
                    onPaySuccess();
                    break;
                case "5000":
                    activity.getString(R.string.pay_repeat_request);
                    onPayFail("");
                    break;
                case "6001":
                    activity.getString(R.string.pay_cancel);
                    onPayCancel();
                    break;
                case "6002":
                    activity.getString(R.string.pay_network_error);
                    onPayFail("");
                    break;
                default:
                    onPayFail("");
            }
        });
    }

    /**
     * Only an empty tip opens the failure result screen, so a failure carrying a server message is
     * reported to the callback alone.
     */
    private void onPayFail(String tip) {
        if (callback != null) {
            callback.payFail(tip);
        }

        if (TextUtils.isEmpty(tip)) {
            RouterHelper.jumpPayResultActivity(activity, "pay_result_status_fail", "", PAY_REQUEST_CODE);
        }
    }

    /**
     * Notifies the callback, marks the logged-in user as a paying user and opens the success
     * screen with typeName, in that order.
     */
    private void onPaySuccess() {
        if (callback != null) {
            callback.paySuccess();
        }
        LoginUserService.getInstance().setPayUser(true);

        RouterHelper.jumpPayResultActivity(activity, "pay_result_status_success", "", PAY_REQUEST_CODE, typeName);
    }

    /**
     * Cancel only notifies the callback and opens no result screen.
     */
    private void onPayCancel() {
        if (callback != null) {
            callback.payCancel();
        }
    }

    /**
     * Builds WxUtils with the order's wID when present, otherwise with the activity alone; the SDK
     * then gets the timestamp, nonce, prepay id, partner id and sign from the server order.
     */
    private void toWechatPay(WxPayOrder order) {
        String wid = order.getwID();
        WxUtils wxUtils;
        if (TextUtils.isEmpty(wid)) {
            wxUtils = new WxUtils(activity);
        } else {
            wxUtils = new WxUtils(activity, wid);
        }
        wxUtils.wxPayV2(order.getTimestamp(),order.getNoncestr(),order.getPrepayid(),order.getPartnerid(),order.getSign());

        wxUtils.setWxPayCallback(code -> {
            // ERR_OK stores weixin under is_winxin and succeeds, ERR_USER_CANCEL cancels, and
            // ERR_COMM or any other code fails with an empty tip.
            if (code == BaseResp.ErrCode.ERR_OK) {
                SPHelper.setStringSF(activity, "is_winxin", "weixin");

                onPaySuccess();
            } else if (code == BaseResp.ErrCode.ERR_COMM) {
                onPayFail("");
            } else if (code == BaseResp.ErrCode.ERR_USER_CANCEL) {
                onPayCancel();
            } else {
                onPayFail("");
            }
        });
    }

    /**
     * Builds the Alipay preorder body: type and item_id always, nums only above 1 (so 1, 0 and
     * negative counts are all left out), n_price and couponID when not empty, and to_user_id only
     * for a user other than the logged-in one.
     */
    private void createAliOr(int typeCode, String productId, int nums, String oppUid, String couponID, JSONObject params,String price) {
        JsonObject object = new JsonObject();

        object.addProperty("type",typeCode);
        object.addProperty("item_id", productId);

        if (nums > 1) {
            object.addProperty("nums",String.valueOf(nums));
        }
        if (!TextUtils.isEmpty(price)) {
            object.addProperty("n_price",price);
        }

        if (!TextUtils.isEmpty(oppUid) && !isMyself(oppUid)) {
            object.addProperty("to_user_id",oppUid);
        }
        if (!TextUtils.isEmpty(couponID)) {
            object.addProperty("couponID", couponID);
        }
        // Each params key is copied as a string through optString and added last, so a key equal
        // to one set above, such as type, replaces that value.
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                object.addProperty(key, params.optString(key));
            }
        }

        OkHttpUtils.getInstance().postData(ConfigConstants.BASE_URL + "/ali/make-preorder", object.toString(), new OkHttpUtils.CallBackData() {
            @Override
            public void onResponse(String url, final String result) {

                // The data stays a raw JsonObject because only its params field, the order string
                // for the SDK, is read.
                final ResponseWrapBean<JsonObject> response = new Gson().fromJson(result, new TypeToken<ResponseWrapBean<JsonObject>>() {
                }.getType());

                // A null handler means destory has run, and the response is dropped.
                if (handler != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Code 0 means the order was made; an error while reading params or
                            // starting Alipay is reported with an empty tip, while any other code
                            // passes the server message on as the tip.
                            if (response.getCode() == 0) {
                                try {
                                    String realRes = GsonExtKt.getString(response.getData(), "params");
                                    toAliPay(realRes);
                                } catch (Exception e) {
                                    onPayFail("");
                                }
                            } else {
                                onPayFail(response.getMessage());
                            }
                        }
                    });
                }
            }

            @Override
            public void onFail(String err) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPayFail("");
                    }
                });
            }
        });
    }

    /**
     * Same body as the Alipay order, except type carries the name string instead of the numeric
     * code, and the response data is read as a WxPayOrder.
     */
    private void createWxOr(String name, String productId, int nums, String oppUid, String couponID, JSONObject params,String price) {

        JsonObject object = new JsonObject();

        object.addProperty("type", name);
        object.addProperty("item_id", productId);

        if (nums > 1) {
            object.addProperty("nums", String.valueOf(nums));
        }
        if (!TextUtils.isEmpty(price)) {
            object.addProperty("n_price",price);
        }
        if (!TextUtils.isEmpty(oppUid) && !isMyself(oppUid)) {
            object.addProperty("to_user_id", oppUid);
        }
        if (!TextUtils.isEmpty(couponID)) {
            object.addProperty("couponID", couponID);
        }
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                object.addProperty(key, params.optString(key));
            }
        }

        OkHttpUtils.getInstance().postData(ConfigConstants.BASE_URL + "/weixin/make-pre", object.toString(), new OkHttpUtils.CallBackData() {
            @Override
            public void onResponse(String url, final String result) {

                final ResponseWrapBean<WxPayOrder> response = new Gson().fromJson(result, new TypeToken<ResponseWrapBean<WxPayOrder>>() {
                }.getType());

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Code 0 hands the order to toWechatPay; otherwise the server message
                        // becomes the failure tip, which opens no result screen.
                        if (response.getCode() == 0) {
                            final WxPayOrder wxOr = response.getData();
                            toWechatPay(wxOr);
                        } else {
                            onPayFail(response.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onFail(String err) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onPayFail("");
                    }
                });
            }
        });
    }

    /**
     * True for an empty id or the logged-in user's id, which keeps to_user_id out of the order
     * when the recipient would be the payer.
     */
    private boolean isMyself(String oppUid) {
        return TextUtils.isEmpty(oppUid) || TextUtils.equals(oppUid, LoginUserService.getInstance().getId());

    }
}
