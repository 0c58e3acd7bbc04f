/*
 * Implements the router's PayProvider by handing each payment request to a new ZhifuAdapter. Both
 * doPay overloads wrap the caller's PayCallBack in a ZhifuAdapterCallback that forwards success,
 * cancel and failure unchanged. They map the PAYTYPE to an adapter TYPE, parse the extra params
 * string into a JSONObject and start the order. The overloads differ only in whether a price
 * string reaches the adapter, and init does nothing, so doPay needs no earlier setup.
 */
package com.mirovia.pay;

import android.app.Activity;
import android.content.Context;

import com.mirovia.chat.expose.router.provider.PayProvider;
import com.mirovia.chat.expose.router.provider.callback.PAYTYPE;
import com.mirovia.chat.expose.router.provider.callback.PayCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class PayProviderImpl implements PayProvider {

    @Override
    public void init(Context context) {

    }
    /**
     * Starts a payment with no explicit price; the adapter then passes an empty price, so the
     * order request gets no n_price field.
     */
    @Override
    public void doPay(Activity activity,
                      PAYTYPE payType,
                      String productId,
                      int typeCode,
                      String typeName,
                      int nums,
                      String toUserId,
                      String couponID,
                      String params,
                      PayCallBack callBack) {
        ZhifuAdapter adapter = new ZhifuAdapter(activity, new ZhifuAdapterCallback() {

            @Override
            public void paySuccess() {
                callBack.paySuccess();
            }

            @Override
            public void payCancel() {
                callBack.payCancel();
            }

            @Override
            public void payFail(String msg) {
                callBack.payFail(msg);
            }
        });

        // Any PAYTYPE other than WECHAT or ALI leaves type null, and then no order is created and
        // the callback is never called.
        ZhifuAdapter.TYPE type = null;
        if (payType == PAYTYPE.WECHAT) {
            type = ZhifuAdapter.TYPE.WECHAT;
        } else if (payType == PAYTYPE.ALI) {
            type = ZhifuAdapter.TYPE.ALI;
        }

        JSONObject jsonParams = null;
        // If params is not valid JSON the exception is only logged and jsonParams stays null, so
        // the order is sent without any extra fields.
        try {
            jsonParams = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (type != null) {
            adapter.init(type).toDo(productId, typeCode, typeName, nums, toUserId, couponID, jsonParams);
        }
    }
    /**
     * Same flow as the other overload, but forwards price, which the adapter adds to the order
     * request as n_price when it is not empty.
     */
    @Override
    public void doPay(Activity activity,
                      String price,
                      PAYTYPE payType,
                      String productId,
                      int typeCode,
                      String typeName,
                      int nums,
                      String toUserId,
                      String couponID,
                      String params,
                      PayCallBack callBack) {
        ZhifuAdapter adapter = new ZhifuAdapter(activity, new ZhifuAdapterCallback() {

            @Override
            public void paySuccess() {
                callBack.paySuccess();
            }

            @Override
            public void payCancel() {
                callBack.payCancel();
            }

            @Override
            public void payFail(String msg) {
                callBack.payFail(msg);
            }
        });
        ZhifuAdapter.TYPE type = null;
        if (payType == PAYTYPE.WECHAT) {
            type = ZhifuAdapter.TYPE.WECHAT;
        } else if (payType == PAYTYPE.ALI) {
            type = ZhifuAdapter.TYPE.ALI;
        }

        JSONObject jsonParams = null;
        try {
            jsonParams = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (type != null) {
            adapter.init(type).toDo(price, productId, typeCode, typeName, nums, toUserId, couponID, jsonParams);
        }
    }

}
