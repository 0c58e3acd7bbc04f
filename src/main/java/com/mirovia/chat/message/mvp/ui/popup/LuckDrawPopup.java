/*
 * Shows a web page in a popup and connects that page's JavaScript calls to the app.
 * showPopupWindow picks one of four page addresses from mType and appends the login token and the
 * recipient fields. When a backup host group is in use, it swaps in that group's H5 host, then
 * loads the page with a WebJavaScripInterface registered as "JXBJSBridge". Each bridge method
 * packs its arguments into a Bundle and posts a Message to mHandler. mHandler's handleMessage
 * routes by what: to native navigation, to the gift-send listener, or to a gift-count EventBus
 * post. dismiss and onDestroy turn JavaScript off and drop queued messages.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;

import com.mirovia.chat.commonsdk.core.BackupHostUtils;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.router.ProviderHelper;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.provider.IMProvider;
import com.mirovia.chat.message.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

import timber.log.Timber;

/*********************
 *Description：幸运盒子
 *********************/
public class LuckDrawPopup extends BasePopupWindow {
    private Activity activity;
    private WebView webView;
    private boolean isGroup;
    /**
     * Selects the page. 1 is the lucky draw page, 2 is the tab page with recipient fields, 3 is
     * the same with defTab=1, and 4 is the black box rule page. Any other value leaves mUrl unset,
     * so showPopupWindow loads nothing.
     */
    private int mType;
    /**
     * The last address built. It is rebuilt on every show and on every navigation the page starts,
     * so it always reflects the current token.
     */
    private String mUrl;
    private String mToUserId;
    private String mToUserName;
    private String mToUserAvatar;

    private OnClickSendGiftListener onClickSendGiftListener;
    private IMProvider mIMProvider;

    /**
     * Message.what codes shared by the bridge methods and handleMessage. They only need to be
     * distinct from each other.
     */
    private final int JS_TYPE_JUMP_TO_NATIVE = 2;
    private final int JS_TYPE_SENG_GIFT = 3;
    private final int JS_TYPE_GIFT_COUNT = 4;
    private Handler mHandler;

    public LuckDrawPopup(Activity context, boolean isGroup, int type, String toUserId, String toUserName, String toUserAvatar) {
        super(context);

        // A Handler built with no Looper argument is bound to the constructing thread's looper.
        // Constructing the popup on the UI thread therefore makes handleMessage run there,
        // whatever thread the bridge methods run on.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == JS_TYPE_JUMP_TO_NATIVE) {
                    String actionCode = msg.getData().getString("action_code");
                    String data = msg.getData().getString("data");
                    RouteUtils.jumpToNativeActivity(getContext(), actionCode, data, "luckDrowPop");
                } else if (msg.what == JS_TYPE_SENG_GIFT) {
                    String jsonData = msg.getData().getString("jsonData");

                    // A null payload from the page drops the request without calling the listener.
                    if (jsonData == null) return;
                    try {
                        JSONObject jsonObject = new JSONObject(jsonData);

                        // getString throws JSONException when a key is absent. All ten keys must
                        // be present, or the catch below runs and no gift is sent.
                        String toUser_Id = jsonObject.getString("toUserId");
                        String toUser_Name = jsonObject.getString("toUserName");
                        String toUser_Avatar = jsonObject.getString("toUserAvatar");
                        String giftId = jsonObject.getString("giftId");
                        String giftName = jsonObject.getString("giftName");
                        String giftPrice = jsonObject.getString("giftPrice");
                        String giftImage = jsonObject.getString("giftImage");
                        String giftSvgaUrl = jsonObject.getString("giftSvgaUrl");
                        String giftsNumber = jsonObject.getString("giftsNumber");
                        String giftTotal = jsonObject.getString("giftTotal");

                        // The listener is not null-checked, so setOnClickSendGiftListener must be
                        // called before the page can ask for a gift. giftTotal is read but only
                        // logged. The argument order here (image and price before id and name)
                        // must match OnClickSendGiftListener.
                        onClickSendGiftListener.onSendGiftClick(toUser_Id, toUser_Name, toUser_Avatar, giftImage, giftPrice, giftId, giftName, giftSvgaUrl, giftsNumber);

                        Timber.d("JS_TYPE_SENG_GIFT " + "  " +
                                "giftId " + giftId + "  " +
                                "giftName  " + giftName + "   " +
                                "giftPrice " + giftPrice + "   " +
                                "giftsNumber " + giftsNumber + "   " +
                                "giftTotal  " + giftTotal + "   " +
                                "toUserId  " + toUser_Id + " " +
                                "toUserName " + toUser_Name + "   " +
                                "toUserAvatar " + toUser_Avatar);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (msg.what == JS_TYPE_GIFT_COUNT) {
                    String jsonData = msg.getData().getString("jsonData");

                    // A null payload is ignored. Otherwise both giftId and giftCount must be
                    // present or nothing is posted.
                    if (jsonData == null) return;
                    try {
                        JSONObject jsonObject = new JSONObject(jsonData);

                        String giftId = jsonObject.getString("giftId");
                        String giftCount = jsonObject.getString("giftCount");

                        // Only the count string is posted, tagged "giftCount", so subscribers
                        // never see which gift it belongs to.
                        EventBus.getDefault().post(giftCount, "giftCount");

                        Timber.d("JS_TYPE_GIFT_COUNT " + "  " +
                                "giftId " + giftId + "giftCount" + giftCount);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        };

        this.activity = context;
        this.isGroup = isGroup;
        this.mType = type;
        this.mToUserId = toUserId;
        this.mToUserName = toUserName;
        this.mToUserAvatar = toUserAvatar;
        // The content view from onCreateContentView already exists once super(context) returns,
        // which is why these lookups can run here.
        webView = findViewById(R.id.webView);
        ImageView ivClose = findViewById(R.id.ivClose);
        mIMProvider = ProviderHelper.getIMProvider(activity);
        WebView.setWebContentsDebuggingEnabled(false);
        // 设置 可以使用localStorage
        webView.getSettings().setDomStorageEnabled(true);
        // 设置 JavaScript可用
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Every navigation the page starts is cancelled and replaced by a reload of the popup's
        // own mType address, so links inside the page never lead elsewhere. For example, with
        // mType 2 in a private chat the address is WEB_LUCKY_DRAW_TAB +
        // "?isPrivate=1&accessToken=" + token + "&toUserId=" + id + "&toUserName=" + name +
        // "&toUserAvatar=" + avatar.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (mType == 1) {
                    mUrl =
                            ConfigConstants.Web.WEB_LUCKY_DRAW +
                                    "?isPrivate=" +
                                    (isGroup ? "0" : "1") +
                                    "&accessToken=" + LoginUserService.getInstance().getToken();
                } else if (mType == 2) {
                    mUrl =
                            ConfigConstants.Web.WEB_LUCKY_DRAW_TAB +
                                    "?isPrivate=" +
                                    (isGroup ? "0" : "1") +
                                    "&accessToken=" +
                                    LoginUserService.getInstance().getToken() +
                                    "&toUserId=" + mToUserId +
                                    "&toUserName=" + mToUserName +
                                    "&toUserAvatar=" + mToUserAvatar;
                } else if (mType == 3) {
                    mUrl =
                            ConfigConstants.Web.WEB_LUCKY_DRAW_TAB +
                                    "?isPrivate=" +
                                    (isGroup ? "0" : "1") +
                                    "&accessToken=" +
                                    LoginUserService.getInstance().getToken() +
                                    "&toUserId=" + mToUserId +
                                    "&toUserName=" + mToUserName +
                                    "&toUserAvatar=" + mToUserAvatar +
                                    "&defTab=1";
                } else if (mType == 4) {
                    mUrl =
                            ConfigConstants.Web.BLACK_BOX_RULE +
                                    "?accessToken=" +
                                    LoginUserService.getInstance().getToken();
                }

                // The host is only rewritten when the active group is not the base group and the
                // address contains the base H5 host. Only the first occurrence is replaced, e.g.
                // base host A with active group B turns "A/page?x" into "B/page?x".
                if (!BackupHostUtils.isBaseHostGroup(BackupHostUtils.getOnUseHostGroup()) && mUrl.contains(BackupHostUtils.BASE_HOST_GROUP.H5Host)) {
                    mUrl = mUrl.replaceFirst(BackupHostUtils.BASE_HOST_GROUP.H5Host, BackupHostUtils.getOnUseHostGroup().H5Host);
                }
                view.loadUrl(mUrl);

                // Returning true stops the WebView from loading the originally requested address.
                return true;
            }
        });
        ivClose.setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void setOnClickSendGiftListener(OnClickSendGiftListener onClickSendGiftListener) {
        this.onClickSendGiftListener = onClickSendGiftListener;
    }

    /**
     * Runs the page's global noticeH5 function. Calls made after onDestroy do nothing because
     * webView is null by then.
     */
    public void noticeH5() {
        if (webView != null) {
            webView.loadUrl("javascript:noticeH5()");
            SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:noticeH5()");
            Timber.d("==============noticeH5");
        }
    }

    /**
     * Copies the four gift fields into a new GiftItem and sets classId to an empty string.
     */
    private GiftItem giftReceived2Send(String id, String img, String price, String title) {
        GiftItem giftSend = new GiftItem();
        giftSend.setClassId("");
        giftSend.setId(id);//礼物ID
        giftSend.setImg(img);//礼物图片地址
        giftSend.setPrice(price);//礼物价格
        giftSend.setTitle(title);//礼物名称
        return giftSend;
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // isPrivate is "0" for a group chat and "1" for a private one. The token is read fresh on
        // each show.
        if (mType == 1) {
            mUrl =
                    ConfigConstants.Web.WEB_LUCKY_DRAW +
                            "?isPrivate=" +
                            (isGroup ? "0" : "1") +
                            "&accessToken=" + LoginUserService.getInstance().getToken();
        } else if (mType == 2) {
            mUrl =
                    ConfigConstants.Web.WEB_LUCKY_DRAW_TAB +
                            "?isPrivate=" +
                            (isGroup ? "0" : "1") +
                            "&accessToken=" +
                            LoginUserService.getInstance().getToken() +
                            "&toUserId=" + mToUserId +
                            "&toUserName=" + mToUserName +
                            "&toUserAvatar=" + mToUserAvatar;
        } else if (mType == 3) {
            mUrl =
                    ConfigConstants.Web.WEB_LUCKY_DRAW_TAB +
                            "?isPrivate=" +
                            (isGroup ? "0" : "1") +
                            "&accessToken=" +
                            LoginUserService.getInstance().getToken() +
                            "&toUserId=" + mToUserId +
                            "&toUserName=" + mToUserName +
                            "&toUserAvatar=" + mToUserAvatar +
                            "&defTab=1";
        } else if (mType == 4) {
            mUrl =
                    ConfigConstants.Web.BLACK_BOX_RULE +
                            "?accessToken=" +
                            LoginUserService.getInstance().getToken();
        }

        // dismiss turns JavaScript off, so it must be turned back on here or a reopened popup's
        // page could not run or reach the bridge.
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes the @JavascriptInterface methods of a new WebJavaScripInterface to the page
        // under the name "JXBJSBridge".
        webView.addJavascriptInterface(new WebJavaScripInterface(), "JXBJSBridge");

        // An empty mUrl (unknown mType) skips loading and leaves the WebView showing whatever it
        // had before.
        if (webView != null && !TextUtils.isEmpty(mUrl)) {
            if (!BackupHostUtils.isBaseHostGroup(BackupHostUtils.getOnUseHostGroup()) && mUrl.contains(BackupHostUtils.BASE_HOST_GROUP.H5Host)) {
                mUrl = mUrl.replaceFirst(BackupHostUtils.BASE_HOST_GROUP.H5Host, BackupHostUtils.getOnUseHostGroup().H5Host);
            }
            webView.loadUrl(mUrl);
            SensorsDataAutoTrackHelper.loadUrl2(webView, mUrl);
        }
    }

    @Override
    public void dismiss() {
        // Turning JavaScript off and clearing the handler queue keeps bridge calls that are
        // already queued from navigating or sending gifts after the popup has closed.
        super.dismiss();
        webView.getSettings().setJavaScriptEnabled(false);
        mHandler.removeCallbacksAndMessages(null);

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_lack_draw);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.getSettings().setJavaScriptEnabled(false);
        // After destroy the field is nulled so that noticeH5 and its own null check skip the dead
        // WebView.
        webView.destroy();
        webView = null;
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Inner class so that its methods can reach mHandler and the JS_TYPE codes. Each method only
     * queues work; none of them touches views directly.
     */
    public class WebJavaScripInterface {
        @JavascriptInterface
        public String getToken() {
            // Returns the current login token to the page on request. It is the same value that
            // was placed in the page address.
            Timber.d("======h5调用了getToken()");
            return LoginUserService.getInstance().getToken();
        }

        @JavascriptInterface
        public void jumpToNative(String action_code, String data) {
            Timber.d("======h5调用了jumpToNative" + " action_code: " + action_code + "  data: " + data);


            // The Message is only sent when mHandler exists. The action code and data reach
            // RouteUtils unchanged in handleMessage.
            Message message = new Message();
            message.what = JS_TYPE_JUMP_TO_NATIVE;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("action_code", action_code);
                bundle.putString("data", data);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
        }

        @JavascriptInterface
        public void notice() {

            // Only logs. It triggers no native work.
            Timber.d("======h5 通知H5去获取是否支付成功");
        }

        @JavascriptInterface
        public void nativeGiveGift(String jsonData) {
            Timber.d("======skip nativeGiveGift ");

            // The raw JSON is forwarded unparsed; parsing and key checks happen in handleMessage
            // under JS_TYPE_SENG_GIFT.
            Message message = new Message();
            message.what = JS_TYPE_SENG_GIFT;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonData", jsonData);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
        }

        @JavascriptInterface
        public void notifyBageCount(String jsonData) {
            Timber.d("======skip notifyBageCount ");

            // The raw JSON is forwarded unparsed; it becomes an EventBus "giftCount" post in
            // handleMessage.
            Message message = new Message();
            message.what = JS_TYPE_GIFT_COUNT;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonData", jsonData);
                message.setData(bundle);
                mHandler.sendMessage(message);
            }
        }
    }

    /**
     * 点击赠送礼物，跳转到发送界面
     */
    public interface OnClickSendGiftListener {
        /**
         * Receives the recipient and gift fields parsed from the page's JSON, all as strings,
         * including the price and number.
         */
        void onSendGiftClick(String toUserId, String toUserName, String toUserAvatar,
                             String giftImage, String giftPrice, String giftId, String giftName, String giftSvgaUrl, String giftsNumber);
    }


}
