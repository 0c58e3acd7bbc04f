package com.mirovia.chat.expose.router.provider;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.mirovia.chat.expose.router.provider.callback.PAYTYPE;
import com.mirovia.chat.expose.router.provider.callback.PayCallBack;

/**
 * Payment service (route "/pay/provider_pay"): pays a product through WeChat or Alipay.
 */
public interface PayProvider extends IProvider {

    /**
     * Pays the product; {@code params} is a JSON object string of extra order parameters.
     */
    void doPay(Activity activity, PAYTYPE payType, String productId, int typeCode, String typeName,
               int nums, String toUserId, String couponID, String params, PayCallBack callBack);

    /**
     * Pays the product at the given price; {@code params} is a JSON object string of extra order parameters.
     */
    void doPay(Activity activity, String price, PAYTYPE payType, String productId, int typeCode, String typeName,
               int nums, String toUserId, String couponID, String params, PayCallBack callBack);
}
