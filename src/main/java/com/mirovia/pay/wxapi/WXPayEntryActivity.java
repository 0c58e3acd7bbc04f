/*
 * Reuses the parent's intent handling and replaces only onResp, with pay handling.
 */
package com.mirovia.pay.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Receives the WeChat Pay result (WeChat starts {@code <applicationId>.wxapi.WXPayEntryActivity},
 * which the manifest aliases to this class), passes the error code to {@link WxBus} and closes.
 * Hands the intent to the WeChat API as {@link WXEntryActivity} does.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        // Answers that are not pay results are dropped here rather than passed to the login
        // observers.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WxBus.getInstance().notifyPay(resp.errCode);
        }
        finish();
    }
}
