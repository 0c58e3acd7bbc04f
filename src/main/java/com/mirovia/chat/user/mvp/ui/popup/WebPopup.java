/*
 * Shows an H5 page in a bottom popup backed by an X5 WebView, and lets that page trigger native
 * actions and payments through a JavaScript bridge. The constructor builds the page URL from the
 * login token and user fields, and sets rules for which links stay inside the WebView.
 * showPopupWindow adds the bridge and loads the page. Bridge calls are posted as messages to
 * mHandler, which acts on them only while the loaded page's host matches mUrl's host. Payment
 * results go back to a page function named by the page, and to WebPopCallBack. The ratio
 * constructor registers for EventBus posts, and onDestroy unregisters and tears down the WebView
 * and payment adapter.
 */
package com.mirovia.chat.user.mvp.ui.popup;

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
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.expose.wdget.popup.CloseVipDialog;
import com.mirovia.chat.user.R;
import com.mirovia.pay.ZhifuAdapter;
import com.mirovia.pay.ZhifuAdapterCallback;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.Type;
import java.net.URISyntaxException;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import razerdp.basepopup.BasePopupWindow;

import timber.log.Timber;

public class WebPopup extends BasePopupWindow {
    private WebView webView;
    private Activity activity;
    private ImageView ivClose;
    /**
     * The fully built page URL. Its host is the reference for link handling and isTrustedPage, and
     * showPopupWindow may swap its H5 host before loading.
     */
    private String mUrl;
    /**
     * May be null, since the ratio constructor passes null, so every use checks it first.
     */
    private WebPopCallBack callBack;
    /**
     * Created on the first pay message and reused for later ones; released in onDestroy.
     */
    private ZhifuAdapter zhifuAdapter;
    /**
     * The latest pay request and its page callback name. The adapter callbacks read these fields
     * rather than captured locals, so results always go to the most recent c8t0de call.
     */
    private WebC8T0DEBean payBean;
    private String payCallJs;
    /**
     * Request code used when the "superBag" action is routed for a result.
     */
    private static final int REQ_TO_PAY = 111;
    /**
     * Message codes that bridge methods post to mHandler.
     */
    private static final int JS_TYPE_JUMP_TO_NATIVE = 2;
    private static final int JS_TYPE_CLEAR_CACHE = 7;

    private static final int JS_TYPE_C8T9DE = 17;

    /**
     * isPaySuccess is true only from paySuccess; cancel and fail pass false.
     */
    public interface WebPopCallBack {
        void onDismiss(boolean isPaySuccess);
    }

    /**
     * Delegates with no callback, then sizes the WebView to full width and ratio times screen
     * height. The cast assumes the WebView's parent is a FrameLayout.
     */
    public WebPopup(Activity context, String url,float ratio) {
        this(context, url, null);
        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) layoutParams;
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        // A zero ratio means half height: for example a 2000 px screen with ratio 0 gives 1000 px.
        if(ratio==0){
            ratio=0.5f;
        }
        float height = ArmsUtils.getScreenHeigth(context) *ratio;
        params.height = (int) height;
        webView.setLayoutParams(params);
        // Only this constructor registers for EventBus, so updateWebView reaches popups built this
        // way.
        EventBus.getDefault().register(this);
    }

    public WebPopup(Activity context, String url, WebPopCallBack callBack) {
        super(context);
        this.activity = context;
        this.callBack = callBack;

        webView = findViewById(R.id.webView);
        ivClose = findViewById(R.id.ivClose);

        // An empty url returns before mUrl, the WebView clients, the close listener and
        // getUserInfo are set up.
        if (TextUtils.isEmpty(url)) return;
        Log.i("X5", "x5 hasLoad:" + webView.getX5WebViewExtension() + "  version:" + QbSdk.getTbsSdkVersion());
        // The parameter checks below match substrings anywhere in the URL. A URL that contains the
        // text "accessToken" anywhere gets no token appended.
        if (!url.contains("accessToken")) {
            if (url.contains("?")) {
                url = url + "&accessToken=" + LoginUserService.getInstance().getToken();
            } else {
                url = url + "?accessToken=" + LoginUserService.getInstance().getToken();
            }
        }

        // isDialog=1 is always added, so after this the URL always has a '?' and later parameters
        // can safely start with '&'. For example, a bare page path becomes
        // path?accessToken=T&isDialog=1.
        if (url.contains("?")) {
            url = url + "&isDialog=1";
        } else {
            url = url + "?isDialog=1";
        }

        // Any occurrence of the key text, even inside a path or value, suppresses the parameter.
        if (!url.contains("invite_code")) {
            url = url + "&invite_code=" + LoginUserService.getInstance().getUnique();
        }

        if (!url.contains("userId")) {
            url = url + "&userId=" + LoginUserService.getInstance().getId();
        }

        if (!url.contains("version")) {
            url = url + "&version=" + DeviceUtils.getVersionName(getContext());
        }
        mUrl = url;
        //开启javaScript交互
        WebView.setWebContentsDebuggingEnabled(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Decides which navigations load inside this WebView and which are handed to other apps.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                if (url == null) return false;

                Log.i("WebActivity", " shouldOverrideUrlLoading: " + url);

                // The "http" prefix test also matches https links.
                if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                    // only the shown site's own pages and the web pay pages stay in view, where the JS bridge is
                    if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mUrl).getHost())
                            || url.startsWith("http://h5.chatapp.example/webpay") || url.startsWith("http://h5test.chatapp.example/webpay"))
                        return false;
                    // Other web links open in an external ACTION_VIEW handler. If no handler
                    // exists, the failure is only logged and true is still returned, so nothing
                    // loads.
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException ex) {
                        Timber.d("no activity for url: " + url);
                    }
                    return true;
                } else {
                    // Links that match the webpay prefixes fall back to the default handling.
                    if (url.startsWith("http://h5.chatapp.example/webpay") || url.startsWith("http://h5test.chatapp.example/webpay")) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    Intent intent;
                    // Other schemes are parsed as intent URIs. A parse failure returns false,
                    // leaving the load to the WebView.
                    try {
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    } catch (URISyntaxException ex) {
                        return false;
                    }
                    // forbid explicit call
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // With BROWSABLE added and the component and selector cleared, only activities
                    // that accept browser links can resolve. If none resolves, false is returned.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    try {
                        activity.startActivity(intent);
                        return true;
                    } catch (ActivityNotFoundException ex) {
                        return false;
                    }
                }
            }


        });

        // Goes through dismiss(), so the chat-card VIP prompt also applies to the close button.
        ivClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        getUserInfo();
    }

    /**
     * Has no effect if the close view was not found.
     */
    public void hideCloseButton(boolean hide) {
        if (ivClose != null) {
            ivClose.setVisibility(hide ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
        // The bridge is added only when shown, under the name "JXBJSBridge", before the first
        // load.
        webView.addJavascriptInterface(new WebJavaScripInterface(), "JXBJSBridge");
        // When the active backup host group is not the base group, the first occurrence of the
        // base H5 host in mUrl is replaced by the active group's H5 host.
        if (!BackupHostUtils.isBaseHostGroup(BackupHostUtils.getOnUseHostGroup()) && mUrl.contains(BackupHostUtils.BASE_HOST_GROUP.H5Host)) {
            mUrl = mUrl.replaceFirst(BackupHostUtils.BASE_HOST_GROUP.H5Host, BackupHostUtils.getOnUseHostGroup().H5Host);
        }
        webView.loadUrl(mUrl);
        // Mirrors each loadUrl to the analytics helper, as every load in this class does.
        SensorsDataAutoTrackHelper.loadUrl2(webView, mUrl);
    }

    /**
     * On the chat-card page, a male user without chat VIP gets CloseVipDialog instead of a close.
     * Only tapping tv_giveup there closes the popup. Closing turns off JavaScript and drops queued
     * bridge messages, so no action runs after the popup is gone.
     */
    @Override
    public void dismiss(boolean tryAnimation) {

        if (mUrl.startsWith(ConfigConstants.Web.WEB_CHAT_CARD) && !LoginUserService.getInstance().getLoginUerInfo().isChatVip() && LoginUserService.getInstance().isMale()) {
            new CloseVipDialog(getContext(), v -> {
                if (v.getId() == R.id.tv_giveup) {
                    // super here is BasePopupWindow's dismiss, called from inside the lambda.
                    super.dismiss(tryAnimation);
                    webView.getSettings().setJavaScriptEnabled(false);
                    mHandler.removeCallbacksAndMessages(null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }).showPopupWindow();
        } else {
            super.dismiss(tryAnimation);
            webView.getSettings().setJavaScriptEnabled(false);
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_web);
    }

    /**
     * Runs only for the chat-card page and a user without chat VIP. It posts user_id to
     * /user/base-info; code 0 with data saves the user cache, any other code toasts the server
     * message, and network failure is ignored.
     */
    public void getUserInfo() {
        if (!mUrl.startsWith(ConfigConstants.Web.WEB_CHAT_CARD) || LoginUserService.getInstance().getLoginUerInfo().isChatVip()) {
            return;
        }

        String userId = LoginUserService.getInstance().getId();

        String url = ConfigConstants.BASE_URL + "/user/base-info";
        JsonObject obj = new JsonObject();
        obj.addProperty("user_id", userId);

        OkHttpUtils.getInstance().postData(url, obj.toString(), new OkHttpUtils.CallBackData() {
            @Override
            public void onResponse(String url, String backMsg) {
                Gson gson = new Gson();
                Type type = new TypeToken<BaseResponse<UserCache>>() {
                }.getType();
                BaseResponse<UserCache> response = gson.fromJson(backMsg, type);
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        UserInfoUtils.saveUserInfo(response.getData());
                    }
                } else {
                    Toaster.show(response.getMessage());
                }
            }

            @Override
            public void onFail(String errMsg) {

            }
        });
    }

    /**
     * Fired by EventBus posts tagged "event_update_webview". The message text is not used.
     */
    @Subscriber(tag = "event_update_webview")
    public void updateWebView(String message) {
        noticeH5();
    }

    /**
     * Calls the page's global noticeH5(). Does nothing once onDestroy has nulled the WebView.
     */
    private void noticeH5() {
        if (webView != null) {
            webView.loadUrl("javascript:noticeH5()");
            SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:noticeH5()");
        }
    }

    /**
     * Each bridge method only packs its arguments into a Message for mHandler. The trust check and
     * the actual work happen there, not on the calling thread.
     */
    public class WebJavaScripInterface {

        @JavascriptInterface // sdk17版本以上加上注解
        public void jumpToNative(String action_code, String data) {
            Timber.d("======h5调用了jumpToNative action_code: " + action_code + "  data: " + data);
            // If mHandler is null the call is dropped silently.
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

        @JavascriptInterface
        public void clearAllWebCache() {
            Message msg = new Message();
            msg.what = JS_TYPE_CLEAR_CACHE;
            if (mHandler != null) {
                mHandler.sendMessage(msg);
            }
        }

        /**
         * jsonData carries the pay request, and callJsCback names the page function that receives
         * the result.
         */
        @JavascriptInterface
        public void c8t0de(String jsonData, String callJsCback) {
            Message msg = new Message();
            msg.what = JS_TYPE_C8T9DE;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonData", jsonData);
                bundle.putString("callJs", callJsCback);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Compares the host of the page currently shown with mUrl's host, ignoring case. A null
     * WebView, page URL, mUrl or host counts as untrusted.
     */
    private boolean isTrustedPage() {
        if (webView == null || webView.getUrl() == null || mUrl == null) return false;
        String host = Uri.parse(webView.getUrl()).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(mUrl).getHost());
    }

    /**
     * Bound to the looper of the thread that builds the popup. Every message is dropped unless
     * isTrustedPage holds at handling time.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isTrustedPage()) return;
            switch (msg.what) {
                case JS_TYPE_JUMP_TO_NATIVE:
                    String action_code = msg.getData().getString("action_code");
                    String actionData = msg.getData().getString("data");
                    // Clears the stored login, then opens login with the popup context cast to
                    // Activity.
                    if (TextUtils.equals(action_code, "goLogin")) {
                        LoginUserService.getInstance().clearLoginUserInfo();
                        RouterHelper.jumpLoginActivity((Activity) getContext());
                    } else if (TextUtils.equals(action_code, "superBag")) {
                        //jumpMysuperbag
                        RouteUtils.jumpToNativeActivityForResult(action_code, actionData, REQ_TO_PAY, "");
                    } else if (TextUtils.equals(action_code, "OpenWeChat")) {
                        // Launches an explicit component. Any exception, such as the package being
                        // absent, only shows a toast.
                        try {
                            Intent intent = new Intent();
                            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(cmp);
                            getContext().startActivity(intent);
                        } catch (Exception e) {
                            Toaster.show("跳转微信失败，请检查是否安装微信");
                        }
                    } else if (TextUtils.equals(action_code, "openCustomerService")) {
                        try {
                            JSONObject object = new JSONObject(actionData);
                            String groupId = object.optString("groupId");
                            String staffId = object.optString("staffId");
                            if (!TextUtils.isEmpty(staffId)) {

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else if (TextUtils.equals(action_code, "finish")) {
                        dismiss();
                    } else if (action_code.equals("voiceParty") && !TextUtils.isEmpty(actionData) ||
                            TextUtils.equals(action_code, "goADVideo")) {
                        // these actions are not routed to a native page here
                    } else {
                        // Any action code not handled above is routed through RouteUtils with
                        // source "webH5".
                        RouteUtils.jumpToNativeActivity(getContext(), action_code, actionData, "webH5");
                    }
                    break;
                // Deletes all web storage and the two named WebView databases, then clears the
                // WebView's cache including disk files, its history and its form data.
                case JS_TYPE_CLEAR_CACHE:
                    //清除所有缓存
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
                case JS_TYPE_C8T9DE:
                    String jsonData = msg.getData().getString("jsonData");
                    String callJs = msg.getData().getString("callJs");
                    // Empty pay data ends handling without a reply to the page.
                    if (TextUtils.isEmpty(jsonData)) {
                        return;
                    }
                    final WebC8T0DEBean webC8T0DEBean = new Gson().fromJson(jsonData, WebC8T0DEBean.class);
                    JSONObject jsonObject = null;
                    try {
                        // serverParm is converted with String.valueOf. If parsing fails,
                        // jsonObject stays null and is still passed on.
                        jsonObject = new JSONObject(String.valueOf(webC8T0DEBean.serverParm));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Stored before the adapter exists, because its callbacks read these fields
                    // when they fire.
                    payBean = webC8T0DEBean;
                    payCallJs = callJs;
                    if (zhifuAdapter == null) {
                        zhifuAdapter = new ZhifuAdapter(WebPopup.this.activity, new ZhifuAdapterCallback() {
                            @Override
                            public void paySuccess() {
                                // The bean is serialized with Gson and passed as a single-quoted
                                // string. For example, payCallJs "onPay" yields
                                // javascript:onPay('{...,"result":"success"}'). Success also
                                // closes the popup and reports true.
                                payBean.result = "success";
                                String url = "javascript:" + payCallJs + "('" + new Gson().toJson(payBean) + "')";
                                webView.loadUrl(url);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                                dismiss();
                                if (callBack != null)
                                    callBack.onDismiss(true);
                            }

                            @Override
                            public void payCancel() {
                                payBean.result = "cancel";
                                String url = "javascript:" + payCallJs + "('" + new Gson().toJson(payBean) + "')";
                                webView.loadUrl(url);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                                if (callBack != null)
                                    callBack.onDismiss(false);
                            }

                            @Override
                            public void payFail(String msg) {
                                // Failure reports back and toasts the adapter's message if one is
                                // given.
                                payBean.result = "fail";
                                String url = "javascript:" + payCallJs + "('" + new Gson().toJson(payBean) + "')";
                                webView.loadUrl(url);
                                SensorsDataAutoTrackHelper.loadUrl2(webView, url);

                                if (callBack != null)
                                    callBack.onDismiss(false);

                                if (!TextUtils.isEmpty(msg))
                                    Toaster.show(msg);
                            }
                        });
                    }
                    // Channel 1 selects WECHAT and channel 2 selects ALI. Any other value leaves
                    // type null, so no payment starts and the page gets no result.
                    ZhifuAdapter.TYPE type = null;
                    if (webC8T0DEBean.channel == 1) {
                        type = ZhifuAdapter.TYPE.WECHAT;
                    } else if (webC8T0DEBean.channel == 2) {
                        type = ZhifuAdapter.TYPE.ALI;
                    }
                    if (type != null) {
                        zhifuAdapter.init(type)
                                .toDo(webC8T0DEBean.gu4P, webC8T0DEBean.gu4D, webC8T0DEBean.type,
                                        webC8T0DEBean.typeName, webC8T0DEBean.gu4N, webC8T0DEBean.toUserId,
                                        webC8T0DEBean.freeId, jsonObject
                                );
                    }

                    break;
            }
        }
    };

    /**
     * Unregisters from EventBus, disables and destroys the WebView, and nulls it so later noticeH5
     * calls do nothing. It then clears pending messages and releases the payment adapter.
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

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides in from the bottom; dismissal uses the matching exit animation.
        return AnimationUtils.loadAnimation(getContext(), R.anim.enter_bottom);
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.exit_bottom);
    }
}
