/*
 * Shows a popup that slides in from the bottom and holds a WebView, which loads an H5 page with
 * login, invite, user and app-version parameters added to its URL. The page calls native code
 * through a JavaScript bridge. Each bridge method only packs its arguments into a Message for
 * mHandler, and the handler then clears web caches, routes action codes to native screens, or
 * starts a payment. Payment results go back to the page by running a script function that the page
 * named, and go to the owner through WebPopCallBack. The constructor builds the URL,
 * showPopupWindow registers the bridge and loads the page, dismiss turns off JavaScript and drops
 * queued messages, and onDestroy releases the view and the payment adapter.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.commonsdk.core.BackupHostUtils;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.BaseResponse;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.OkHttpUtils;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.model.WebC8T0DEBean;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.expose.wdget.popup.CloseVipDialog;
import com.mirovia.chat.message.R;
import com.mirovia.pay.ZhifuAdapter;
import com.mirovia.pay.ZhifuAdapterCallback;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import razerdp.basepopup.BasePopupWindow;

import timber.log.Timber;

public class WebPopup extends BasePopupWindow {
    private ImageView ivClose;
    private WebView webView;
    private Activity activity;

    private WebPopCallBack callBack;
    private String mUrl;
    /**
     * Message codes for mHandler. The values only need to differ from each other so the switch can
     * tell the three bridge calls apart.
     */
    private static final int JS_TYPE_C8T9DE = 17;
    private static final int JS_TYPE_JUMP_TO_NATIVE = 2;//h5调native
    private static final int JS_TYPE_CLEAR_CACHE = 7;

    /**
     * Request code handed to jumpToNativeActivityForResult when the page asks for the "superBag"
     * action.
     */
    private static final int REQ_TO_PAY = 111;//superBag跳转请求码


    /**
     * Holds the adapter from the latest payment message so onDestroy can release it. Each payment
     * message replaces it.
     */
    private ZhifuAdapter zhifuAdapter;
    //处理H5通过JS桥发来的消息
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages come from WebJavaScripInterface. A what value with no case here is ignored.
            switch (msg.what) {
                case JS_TYPE_CLEAR_CACHE:
                    // Clears the shared web storage and two database files by name first. The
                    // WebView's own cache, history and form data are cleared only while webView is
                    // set, and onDestroy sets it to null.
                    WebStorage.getInstance().deleteAllData();
                    activity.getBaseContext().deleteDatabase("webview.db");
                    activity.getBaseContext().deleteDatabase("webviewCache.db");
                    if (webView != null) {
                        Timber.d("======h5调用了 clearAllWebCache: 清空webView缓存");
                        webView.clearCache(true);
                        webView.clearHistory();
                        webView.clearFormData();
                    }
                    break;
                case JS_TYPE_JUMP_TO_NATIVE:
                    //跳转到原生页面
                    String actionCode = msg.getData().getString("action_code");
                    String data = msg.getData().getString("data");
                    // 返回登录
                    if (TextUtils.equals(actionCode, "goLogin")) {
                        // Removes the stored login data before opening the login screen. The
                        // popup's context is cast to Activity for the router.
                        LoginUserService.getInstance().clearLoginUserInfo();
                        RouterHelper.jumpLoginActivity((Activity) getContext());
                    } else if (TextUtils.equals(actionCode, "superBag"))
                        RouteUtils.jumpToNativeActivityForResult(actionCode, data, REQ_TO_PAY, "");
                        // 打开微信
                    else if (TextUtils.equals(actionCode, "OpenWeChat")) {
                        try {
                            Intent in = new Intent();
                            // Builds an explicit launcher intent for the named package's main
                            // activity, with NEW_TASK set. Any exception, including the app not
                            // being installed, becomes a toast instead of a crash.
                            ComponentName cn = new ComponentName("com.tencent.mm",
                                    "com.tencent.mm.ui.LauncherUI");
                            in.setAction(Intent.ACTION_MAIN);
                            in.addCategory(Intent.CATEGORY_LAUNCHER);
                            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            in.setComponent(cn);
                            getContext().startActivity(in);
                        } catch (Exception e) {
                            Toaster.show("跳转微信失败，请检查是否安装微信");
                        }
                    } else if (TextUtils.equals(actionCode, "openCustomerService")) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            jsonObject.optString("groupId");
                            TextUtils.isEmpty(jsonObject.optString("staffId"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (TextUtils.equals(actionCode, "finish")) {
                        dismiss();
                    } else if (actionCode.equals("voiceParty") && !TextUtils.isEmpty(data)) {//带数据的语音派对不做处理
                    } else if (TextUtils.equals(actionCode, "goADVideo")) {//观看广告短视频
                        // This action is handled here only by a log line when advertising is
                        // enabled, so it never reaches the generic route below.
                        if (CommonConfigService.getAdvertisingEnable(getContext())) {
                            Timber.d("adload-----网页弹窗");
                        }
                    } else {
                        // Any other action code goes with its data to the generic router, tagged
                        // with the source "webH5".
                        RouteUtils.jumpToNativeActivity(getContext(), actionCode, data, "webH5");
                    }
                    break;
                case JS_TYPE_C8T9DE://支付对应
                    // 1.检查jsondate字段，解析
                    // 2.拉支付，支付之后，回调
                    String jsonData = msg.getData().getString("jsonData");
                    String callJs = msg.getData().getString("callJs");
                    // The bridge always puts 1 under this key, so a successful payment started
                    // from the page closes the popup.
                    int closeWebView = msg.getData().getInt("isCloseWebView");
                    // With an empty jsonData nothing is started, and the page never gets a
                    // callback.
                    if (TextUtils.isEmpty(jsonData))
                        return;
                    //解析jsondate
                    WebC8T0DEBean c8T0DEBean = new Gson().fromJson(jsonData, WebC8T0DEBean.class);
                    JSONObject objectParmInfo = null;
                    try {
                        // serverParm is turned into a string and parsed as a JSON object. If
                        // parsing fails, objectParmInfo stays null and the payment still goes
                        // ahead with null.
                        objectParmInfo = new JSONObject(String.valueOf(c8T0DEBean.serverParm));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //拉起支付
                    // Each payment gets its own adapter, so its result goes to that payment's bean
                    // and callback; an earlier adapter is left to finish its own order.
                    zhifuAdapter = new ZhifuAdapter(activity, new ZhifuAdapterCallback() {
                            @Override
                            public void paySuccess() {
                                // Each callback sets result and calls the page function with the
                                // whole bean serialized inside single quotes. For example, callJs
                                // "payBack" gives javascript:payBack('{"result":"success",...}').
                                c8T0DEBean.result = "success";
                                String js = "javascript:" + callJs + "('" + new Gson().toJson(c8T0DEBean) + "')";
                                webView.loadUrl(js);
                                // Every script this class loads is also passed, with the same
                                // string, to the analytics helper's loadUrl2.
                                SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                                // Only success with closeWebView set to 1 dismisses the popup and
                                // reports true. Cancel and fail leave it open and report false.
                                if (closeWebView == 1) {
                                    dismiss();
                                    if (callBack != null) {
                                        callBack.onDismiss(true);
                                    }
                                }
                            }

                            @Override
                            public void payCancel() {
                                c8T0DEBean.result = "cancel";
                                String js = "javascript:" + callJs + "('" + new Gson().toJson(c8T0DEBean) + "')";
                                webView.loadUrl(js);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                                if (callBack != null) {
                                    callBack.onDismiss(false);
                                }

                            }

                            @Override
                            public void payFail(String msg) {
                                c8T0DEBean.result = "fail";
                                String js = "javascript:" + callJs + "('" + new Gson().toJson(c8T0DEBean) + "')";
                                webView.loadUrl(js);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, js);
                                if (callBack != null) {
                                    callBack.onDismiss(false);
                                }
                                // The failure reason is shown as a long toast only when it is
                                // non-empty.
                                if (!TextUtils.isEmpty(msg))
                                    ToastUtil.toastLongMessage(msg);
                            }
                        });

                    // Channel 1 picks WECHAT and 2 picks ALI. Any other value leaves the type
                    // null, so the adapter is created but no payment starts and no callback
                    // reaches the page.
                    ZhifuAdapter.TYPE zhifuType = null;
                    if (c8T0DEBean.channel == 1)
                        zhifuType = ZhifuAdapter.TYPE.WECHAT;
                    else if (c8T0DEBean.channel == 2)
                        zhifuType = ZhifuAdapter.TYPE.ALI;
                    if (zhifuType != null)
                        zhifuAdapter.init(zhifuType).toDo(c8T0DEBean.gu4D, c8T0DEBean.type,
                                c8T0DEBean.typeName, c8T0DEBean.gu4N, c8T0DEBean.toUserId,
                                c8T0DEBean.freeId, objectParmInfo);
                    break;
            }
        }
    };


    /**
     * Sizes the WebView to a fraction of the screen height. On a 2000 px screen, height 0.3 gives
     * 600 px, and height 0 falls back to 0.5, which gives 1000 px. Only this constructor registers
     * for EventBus events, and it passes no callback.
     */
    public WebPopup(Activity context, String url, float height) {
        this(context, url, null);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) (ArmsUtils.getScreenHeigth(context) * (height == 0 ? 0.5f : height));
        webView.setLayoutParams(params);

        EventBus.getDefault().register(this);
    }

    /**
     * If the url is empty, the method returns right after the views are found. Then no URL
     * parameters, WebView settings, clients, close listener or user-info request are set up.
     */
    public WebPopup(Activity context, String url, WebPopCallBack callBack) {
        super(context);
        this.activity = context;
        this.callBack = callBack;
        webView = findViewById(R.id.webView);
        ivClose = findViewById(R.id.ivClose);
        //判空
        if (TextUtils.isEmpty(url))
            return;

        Log.i("X5", "x5 hasLoad:" + webView.getX5WebViewExtension() + "  version:" + QbSdk.getTbsSdkVersion());

        if (!url.contains("accessToken")) {
            if (url.contains("?"))
                url += "&accessToken=" + LoginUserService.getInstance().getToken();
            else
                url += "?accessToken=" + LoginUserService.getInstance().getToken();
        }
        if (url.contains("?"))
            url += "&isDialog=1";
        else
            url += "?isDialog=1";
        if (!url.contains("invite_code"))
            url += "&invite_code=" + LoginUserService.getInstance().getUnique();
        if (!url.contains("userId"))
            url += "&userId=" + LoginUserService.getInstance().getId();
        if (!url.contains("version"))
            url += "&version=" + DeviceUtils.getVersionName(getContext());
        mUrl = url;
        //关闭H5调试
        WebView.setWebContentsDebuggingEnabled(false);

        //开启DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        //开启JS
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());

        // Decides which navigations stay inside the popup and which are handed to other apps.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) return false;
                Log.i("WebActivity", " shouldOverrideUrlLoading: " + url);
                // Web links to mUrl's host, or to the two payment page prefixes, load inside the
                // view. Any other web link is sent to an ACTION_VIEW activity and is consumed even
                // when no app can open it.
                if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                    if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mUrl).getHost())
                            || url.startsWith("http://h5.pay-site.example/webpay") || url.startsWith("http://h5test.pay-site.example/webpay"))
                        return false;
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Timber.d("no activity for url: " + url);
                    }
                    return true;
                }

                if (url.startsWith("http://h5.pay-site.example/webpay") || url.startsWith("http://h5test.pay-site.example/webpay"))
                    return super.shouldOverrideUrlLoading(view, url);

                // 处理自定义scheme-->>例如 tel scheme
                Intent intent;
                try {
                    // Any other scheme is parsed as an intent URI. If it is malformed, the method
                    // returns false and the WebView handles the link itself.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } catch (URISyntaxException e) {
                    return false;
                }
                // Clearing the component and selector and adding BROWSABLE limits the parsed
                // intent to browsable activities that resolve implicitly. The page cannot name a
                // specific component to start.
                intent.setComponent(null);
                intent.setSelector(null);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);

                try {
                    activity.startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    return false;
                }
            }
        });

        // The close button dismisses first and then records the click for analytics.
        ivClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        getUserInfo();
    }

    /**
     * On the chat card page, for a male user without chat VIP, closing is routed through
     * CloseVipDialog. Only a tv_giveup click really dismisses; a click on any other view leaves
     * the popup open. Both dismiss paths turn off JavaScript and drop messages still queued in
     * mHandler, so bridge calls made before closing are not handled.
     */
    @Override
    public void dismiss(boolean animateDismiss) {//聊天卡页面：未开通聊天VIP的男性用户关闭前先提示VIP
        if (mUrl.startsWith(ConfigConstants.Web.WEB_CHAT_CARD) &&
                !LoginUserService.getInstance().getLoginUerInfo().isChatVip() &&
                LoginUserService.getInstance().isMale()) {
            CloseVipDialog vipDialog = new CloseVipDialog(getContext(), v -> {
                if (v.getId() == R.id.tv_giveup) {
                    super.dismiss(animateDismiss);
                    webView.getSettings().setJavaScriptEnabled(false);
                    mHandler.removeCallbacksAndMessages(null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            vipDialog.showPopupWindow();
        } else {
            super.dismiss(animateDismiss);
            webView.getSettings().setJavaScriptEnabled(false);
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // Runs only on the chat card page for a user without chat VIP. It posts {"user_id": id} to
        // the base-info endpoint.
        if (mUrl.startsWith(ConfigConstants.Web.WEB_CHAT_CARD) &&
                !LoginUserService.getInstance().getLoginUerInfo().isChatVip()) {
            String userId = LoginUserService.getInstance().getId();
            String requestApi = ConfigConstants.BASE_URL + "/user/base-info";
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("user_id", userId);
            OkHttpUtils.getInstance().postData(requestApi, jsonObject.toString(), new OkHttpUtils.CallBackData() {
                @Override
                public void onResponse(String requestApi, String json) {
                    BaseResponse<UserCache> result = new Gson().fromJson(json, new TypeToken<BaseResponse<UserCache>>() {
                    }.getType());
                    // On code 0, non-null data is saved through UserInfoUtils. Any other code
                    // shows the server message as a toast, and request failures are ignored.
                    if (result.getCode() == 0) {
                        if (result.getData() != null) {
                            UserInfoUtils.saveUserInfo(result.getData());
                        }
                    } else {
                        Toaster.show(result.getMessage());
                    }
                }

                @Override
                public void onFail(String err) {
                }
            });
        }
    }

    public void hideCloseButton(boolean isHide) {
        if (ivClose != null)
            ivClose.setVisibility(isHide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();

        // The bridge is registered under the name JXBJSBridge before the page loads, so scripts on
        // the page can reach it.
        webView.addJavascriptInterface(new WebJavaScripInterface(), "JXBJSBridge");

        // When a backup host group is in use, the first occurrence of the base H5 host is swapped
        // for the active group's host. mUrl itself is updated, so the same-host check in
        // shouldOverrideUrlLoading compares against the swapped host.
        if (!BackupHostUtils.isBaseHostGroup(BackupHostUtils.getOnUseHostGroup()) && mUrl.contains(BackupHostUtils.BASE_HOST_GROUP.H5Host)) {

            mUrl = mUrl.replaceFirst(BackupHostUtils.BASE_HOST_GROUP.H5Host, BackupHostUtils.getOnUseHostGroup().H5Host);
        }
        String url = mUrl;
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_web);
    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.enter_bottom);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.exit_bottom);
    }

    /**
     * 收到更新事件后通知H5
     */
    @Subscriber(tag = "event_update_webview")
    public void updateWebView(String message) {
        // The posted string is ignored; any event with this tag makes the page refresh through
        // noticeH5.
        noticeH5();
    }


    /**
     * Calls the page's global noticeH5 function. After onDestroy has cleared webView, this does
     * nothing.
     */
    private void noticeH5() {
        if (webView != null) {
            webView.loadUrl("javascript:noticeH5()");
            SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:noticeH5()");
        }
    }

    /**
     * Unregisters the event bus, turns off JavaScript and destroys the view. Setting webView to
     * null makes noticeH5 and cache clearing skip it. After that, queued messages are dropped and
     * the last payment adapter is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.destroy();
        webView = null;
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (zhifuAdapter != null) {
            zhifuAdapter.destory();
            zhifuAdapter = null;
        }
    }

    /**
     * Methods the page calls by name on the JXBJSBridge object. Each one only builds a Message and
     * posts it to mHandler, so the real work runs inside handleMessage.
     */
    public class WebJavaScripInterface {

        /**
         * 用于支付：H5传入支付参数jsonData，支付结束后通过callJs回调H5
         */
        @JavascriptInterface
        public void c8t0de(String jsonData, String callJs) {
            Message msg = new Message();
            msg.what = JS_TYPE_C8T9DE;
            if (mHandler != null) {
                Bundle data = new Bundle();
                data.putString("jsonData", jsonData);
                data.putString("callJs", callJs);
                // The flag is fixed at 1, so a successful payment started through this method
                // dismisses the popup.
                data.putInt("isCloseWebView", 1);
                msg.setData(data);
                mHandler.sendMessage(msg);
            }
        }

        @JavascriptInterface
        public void clearAllWebCache() {
            Message msg = new Message();
            msg.what = JS_TYPE_CLEAR_CACHE;
            if (mHandler != null) {
                mHandler.sendMessage(msg);
            }
        }

        @JavascriptInterface
        public void jumpToNative(String action_code, String data) {
            // Logs both arguments before posting them under the keys the handler reads.
            Timber.d("======h5调用了jumpToNative action_code: " + action_code + "  data: " + data);
            Message msg = new Message();
            msg.what = JS_TYPE_JUMP_TO_NATIVE;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("action_code", action_code);
                bundle.putString("data", data);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * The owner is told true only after a successful payment, and false after a cancelled or
     * failed one.
     */
    public interface WebPopCallBack {
        void onDismiss(boolean rechargeSuccess);
    }
}
