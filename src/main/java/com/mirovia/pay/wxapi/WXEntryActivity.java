/*
 * Forwards WeChat answers carried by the incoming intent to WxBus and then closes. onCreate and
 * onNewIntent both hand the intent to the shared API from WechatStarInit, which calls back onReq
 * or onResp; onResp decides between a login result and a generic answer.
 */
package com.mirovia.pay.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * Receives WeChat login (auth) answers (WeChat starts {@code <applicationId>.wxapi.WXEntryActivity},
 * which the manifest aliases to this class). A granted login hands its code and state to
 * {@link WxBus} for the server login; other answers are passed on as their error string.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WechatStarInit.getInstance().getWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the new one, not the launch
        // intent.
        setIntent(intent);
        WechatStarInit.getInstance().getWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth answer carries a usable code; every other type or error code goes
        // to the request observer.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            WxBus.getInstance().notifyServerLogin(authResp.code, authResp.state);
        } else {
            // String.valueOf turns a null errStr into "null" rather than passing null on.
            WxBus.getInstance().notifyRequest(String.valueOf(resp.errStr));
        }
        // Finishes after every answer, so this screen never stays in front.
        finish();
    }
}
