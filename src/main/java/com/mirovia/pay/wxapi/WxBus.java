/*
 * Relays results from the WeChat callback activities to subscribers through four single-slot
 * observer fields on one shared instance. A subscriber must be in place before the answer arrives;
 * the entry activities then call the matching notify method, which does nothing when that slot is
 * empty. Nothing is queued, so a result that arrives with no observer is lost, and only the pay
 * and request slots have remove methods.
 */
package com.mirovia.pay.wxapi;

/**
 * Hands WeChat callbacks (delivered to WXPayEntryActivity / WXEntryActivity) to the WxUtils that
 * started the request. One observer of each kind is held; subscribing again replaces it.
 */
public class WxBus {

    private static final WxBus INSTANCE = new WxBus();

    private WxPayObserver mPayObserver;
    private WxRequestObserver mReqObserver;
    private WxServerLoginObserver mServerLoginObserver;
    private WxClientLoginObserver mClientLoginObserver;

    private WxBus() {
    }

    public static WxBus getInstance() {
        return INSTANCE;
    }

    /**
     * Each subscribe overwrites its slot, and the previous observer gets no further calls.
     */
    public void subscribe(WxPayObserver observer) {
        mPayObserver = observer;
    }

    public void subscribe(WxRequestObserver observer) {
        mReqObserver = observer;
    }

    public void subscribe(WxServerLoginObserver observer) {
        mServerLoginObserver = observer;
    }

    public void subscribe(WxClientLoginObserver observer) {
        mClientLoginObserver = observer;
    }

    /**
     * With the slot cleared, later pay results are dropped silently.
     */
    public void removePaySubscribe() {
        mPayObserver = null;
    }

    public void removeReqSubscribe() {
        mReqObserver = null;
    }

    /**
     * The result of a WeChat Pay request (BaseResp.ErrCode: 0 paid, -1 error, -2 cancelled).
     */
    public void notifyPay(int errorCode) {
        // Null-checked because a result may arrive after the observer was removed or before any
        // subscribed.
        if (mPayObserver != null) {
            mPayObserver.notify(errorCode);
        }
    }

    public void notifyRequest(String resp) {
        if (mReqObserver != null) {
            mReqObserver.notify(resp);
        }
    }

    /**
     * The auth code of a WeChat login, to be exchanged by the app server.
     */
    public void notifyServerLogin(String code, String state) {
        if (mServerLoginObserver != null) {
            mServerLoginObserver.notify(code, state);
        }
    }

    public void notifyClientLogin(String openid, String unionid) {
        if (mClientLoginObserver != null) {
            mClientLoginObserver.notify(openid, unionid);
        }
    }

    public interface WxPayObserver {
        void notify(int errorCode);
    }

    public interface WxRequestObserver {
        void notify(String resp);
    }

    public interface WxServerLoginObserver {
        void notify(String code, String state);
    }

    public interface WxClientLoginObserver {
        void notify(String openid, String unionid);
    }
}
