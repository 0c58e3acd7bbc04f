/*
 * Hosts H5 pages in an X5 WebView and links them to native features. Page scripts call the
 * JXBJSBridge object, whose methods mostly copy their arguments into a Message for MyHandler. The
 * handler runs on the thread that called init, reaches the view and host Activity through weak
 * references, and dispatches by msg.what to sharing, payment, camera, calendar and navigation
 * code. Screens started for a result report back through onActivityResult, which the host must
 * forward, and several of them answer the page by loading a javascript: URL. init must run before
 * pages load; destroy drops the handler and the event-bus registration.
 */
package com.mirovia.chat.expose.wdget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.PermissionUtil;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.core.BackupHostUtils;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.core.ResponseErrorListenerImpl;
import com.mirovia.chat.commonsdk.db.dao.RealNameDao;
import com.mirovia.chat.commonsdk.db.entity.RealNameEntity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.FileWrap;
import com.mirovia.chat.commonsdk.thirty.SDKFileUtils;
import com.mirovia.chat.commonsdk.utils.AppInfoUtils;
import com.mirovia.chat.commonsdk.utils.OkHttpUtils;
import com.mirovia.chat.commonsdk.utils.PermissionUtils;
import com.mirovia.chat.commonsdk.utils.SDKDeviceUtils;
import com.mirovia.chat.commonsdk.utils.SystemCalendarUtils;
import com.mirovia.chat.commonsdk.widget.EncodingUtil;
import com.mirovia.chat.commonsdk.widget.GiftAnimationView;
import com.mirovia.chat.expose.R;
import com.mirovia.chat.expose.model.MessageCode;
import com.mirovia.chat.expose.model.WebC8T0DEBean;
import com.mirovia.chat.expose.model.WebMemoBean;
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.router.ProviderHelper;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.router.provider.IMProvider;
import com.mirovia.chat.expose.router.provider.callback.IMCallBack;
import com.mirovia.chat.expose.router.provider.callback.PAYTYPE;
import com.mirovia.chat.expose.router.provider.callback.PayCallBack;
import com.mirovia.chat.expose.service.BeautyConfigService;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.expose.wdget.share.ShareLinkBean;
import com.mirovia.chat.expose.wdget.share.SharePosterBean;
import com.mirovia.chat.expose.wdget.share.WebShareData;
import com.mirovia.yi.umsharelib.ShareBoardPopup;
import com.mirovia.yi.umsharelib.SharePosterBoardPopup;
import com.mirovia.yi.umsharelib.poster.PosterData;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.pictureselector.GlideCacheEngine;
import com.luck.picture.lib.pictureselector.GlideEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.URLUtil;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebStorage;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wildma.idcardcamera.camera.IDCardCamera;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * Also a LifecycleObserver, so its annotated onResume can be driven by a host lifecycle as well as
 * by direct calls. The host screen gets page events through BaseWebViewCallBack.
 */
public class BaseWebView extends WebView implements LifecycleObserver {

    /**
     * Host hooks for title, progress, uploads, capture, errors and closing. Null until init, and
     * each use in this class checks it for null first.
     */
    private BaseWebViewCallBack callBack;
    /**
     * Name of the page function that receives the outcome of a c8t0de payment. Handler case 17
     * sets it, and the pay callbacks and showResultDialog splice it into calls of the form
     * javascript:NAME('json').
     */
    private String c8t9deJs;
    /**
     * Order from the page's latest c8t0de call; non-null means a payment result is still owed to
     * the page. It is cleared after a success report, so whichever of paySuccess and
     * showResultDialog runs first reports success and the other finds null and sends nothing.
     */
    private WebC8T0DEBean webC8T0DEBean;
    /**
     * MyHandler created in init. It is null before init and after destroy, so bridge calls that
     * test it are dropped in those windows.
     */
    private Handler mHandler;
    /**
     * Pending single-URI file chooser callback from the older openFileChooser overloads.
     * onActivityResult answers it and then clears it.
     */
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending multi-URI callback from onShowFileChooser. When a chooser result arrives it takes
     * precedence over uploadMessage.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Exposed to pages as the Android object. The download listener builds its blob conversion URL
     * with a static helper of the same class.
     */
    DownloadBlobFileJSInterface mDownloadBlobFileJSInterface;
    /**
     * Flag from the page's camera settings, defaulting to true when absent. It is passed through
     * to uploadFile for media picked in the gallery.
     */
    private boolean isLoading;
    /**
     * Media kind the page asked for, set by openPhoto or from callValue in the camera settings.
     * For gallery results, 1 uploads the compressed image path and 2 the original path; it is also
     * forwarded to every uploadFile call.
     */
    private int mType;
    private static final String TAG = "BaseWebView";
    /**
     * IM provider fetched lazily on the first gift send and reused after that.
     */
    private IMProvider mIMProvider;
    /**
     * Set by onResume once it has seen the return from the settings screen. The next resume
     * rechecks location permission and, if it is granted, calls locationPermission.
     */
    private boolean settingGetLocationPer = false;
    /**
     * Set when the user taps the settings button in showRequestLocationPopup. The following resume
     * turns it into settingGetLocationPer.
     */
    private boolean dimissLocationPerPop = false;
    /**
     * Both location permissions. The locationPermission action requests them together, and
     * onResume checks them together after the user returns from settings.
     */
    String[] locationPermissionStr = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Held weakly so the view does not keep a finished Activity alive. Most code that needs an
     * Activity checks get() for null and does nothing when it is gone.
     */
    private WeakReference<Activity> activityReference;

    /**
     * The constructors only forward to WebView and do no setup, so init must be called before the
     * view is used.
     */
    public BaseWebView(Context context, AttributeSet attributeSet, int defStyleAttr, Map<String, Object> javaScriptInterfaces,
                       boolean privateBrowsing) {
        super(context, attributeSet, defStyleAttr, javaScriptInterfaces, privateBrowsing);
    }

    public BaseWebView(Context context, AttributeSet attributeSet, int defStyleAttr, boolean privateBrowsing) {
        super(context, attributeSet, defStyleAttr, privateBrowsing);
    }

    public BaseWebView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public BaseWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BaseWebView(Context context, boolean privateBrowsing) {
        super(context, privateBrowsing);
    }

    public BaseWebView(Context context) {
        super(context);
    }


    /**
     * Runs the two-step permission hand-off. Tapping the popup's settings button sets
     * dimissLocationPerPop. On the next resume the first block is skipped and the second swaps
     * that flag into settingGetLocationPer. On the resume after that, permission is checked and
     * locationPermission runs if both location permissions are granted. Each flag is cleared
     * before it is acted on, so each step runs once per hand-off.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (settingGetLocationPer)//外面设置完权限过后回来
        {
            settingGetLocationPer = false;
            // Rechecks both permissions, because the user may leave settings without granting
            // them.
            if (activityReference != null && activityReference.get() != null && PermissionUtils.isGrantedPermission(activityReference.get(), Arrays.asList(locationPermissionStr)))//开启完定位权限后重新请求
            {
                locationPermission();
            }
        }
        if (dimissLocationPerPop)//请求定位后没开，手动前往手机设置，当发现弹窗没关闭的时候提醒用户打开定位权限
        {
            dimissLocationPerPop = false;
            settingGetLocationPer = true;
        }
    }

    /**
     * Tells the server that the user turned on location, posting with no body. Only a response
     * updates local state; a failure is ignored and leaves everything as it was.
     */
    public void locationPermission() {
        OkHttpUtils.getInstance().postData(ConfigConstants.BASE_URL + "/user/open-position", null, new OkHttpUtils.CallBackData() {
            @Override
            public void onResponse(String url, String result) {
                // Mirrors the change in the cached user, stores a flag in preferences and posts a
                // tagged event on the simple event bus so listeners refresh. This is not the
                // greenrobot bus this view registers on.
                LoginUserService.getInstance().getLoginUerInfo().setSeePeopleNearby(1);
                SPUtils.getInstance().put("key_location_red_pack", true);
                EventBus.getDefault().post(true, "event_bus_refresh_quest");
            }

            @Override
            public void onFail(String reason) {
            }
        });
    }

    /**
     * Gson target for popWebView JSON. Field initialisers run through the implicit no-arg
     * constructor, so btnBack stays true when the JSON omits it. closeCallBackJs names a page
     * function that is called when the dialog is dismissed.
     */
    public static class PopWebViewData {
        public String url;
        public int height;
        public boolean btnBack = true;
        public boolean btnClose;
        public boolean closeOnClickOverlay;
        public String closeCallBackJs;
    }

    /**
     * Teardown that runs before the engine's own destroy. Removing every queued message stops
     * already-posted bridge calls from running against a destroyed view. Nulling the handler makes
     * later bridge calls drop out at their null checks. Finally it unregisters from the greenrobot
     * bus that init registered on.
     */
    @Override
    public void destroy() {
        activityReference = null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;

        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(BaseWebView.this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(BaseWebView.this);
        }

        super.destroy();
    }

    /**
     * Reports whether packageName is known to the package manager. A null or empty name returns
     * false without a lookup. GET_UNINSTALLED_PACKAGES also matches packages that were removed but
     * kept their data.
     */
    public boolean checkPackage(String packageName) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            getContext().getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Wires the view up and must run before pages load. It stores the Activity weakly along with
     * the callback, then installs the JS bridges, the chrome and navigation clients, the message
     * handler and the download listener. The handler uses the no-arg Handler constructor, so it
     * runs on the calling thread's Looper, and that thread must have one.
     */
    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void init(Activity context, BaseWebViewCallBack callBack) {
        activityReference = new WeakReference<>(context);
        this.callBack = callBack;
        this.mDownloadBlobFileJSInterface = new DownloadBlobFileJSInterface(context);
        // A finished blob download gets no follow-up here.
        mDownloadBlobFileJSInterface.setDownloadFileSuccessListener(absolutePath -> {
        });

        WebSettings webSettings = this.getSettings();
        /** 设置支持Javascript  */
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Two script-visible objects: JXBJSBridge carries the app actions and Android carries the
        // blob-download helper.
        this.addJavascriptInterface(new WebJavaScripInterface(), "JXBJSBridge");
        this.addJavascriptInterface(this.mDownloadBlobFileJSInterface, "Android");

        // Guarded because greenrobot throws when the same subscriber registers twice, which a
        // second init would otherwise do.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

        WebView.setWebContentsDebuggingEnabled(false);

        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                Timber.d("========" + newProgress);
                // The title is only taken at 100 percent. Empty titles and the two loading
                // placeholders are skipped, so the host keeps its own title until the page shows a
                // real one.
                if (newProgress == 100) {
                    String title = view.getTitle();
                    if (!TextUtils.isEmpty(title) && !TextUtils.equals("加载中...", title) && !TextUtils.equals("loading...", title)) {
                        if (callBack != null) {
                            LogUtils.e(TAG, "title:" + view.getTitle());
                            callBack.setTitle(title);
                        }
                    }
                }
                if (callBack != null) {
                    callBack.setProgress(newProgress);
                }
            }

            // Older engines call these openFileChooser overloads with a single-URI callback. Each
            // one stores the callback for onActivityResult to answer and opens the same chooser.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
                openImageChooserActivity();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                openImageChooserActivity();
                return true;
            }
        });

        this.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int i, String s, String s1) {
                super.onReceivedError(webView, i, s, s1);
                Message message = new Message();
                message.what = MessageCode.JS_TYPE_CLEAR_CACHE;
                if (mHandler != null) {
                    mHandler.sendMessage(message);
                }
                if (callBack != null) {
                    callBack.showError();
                }
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // the default handling cancels the load on an invalid certificate
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {

                Log.e("WebActivity", " shouldOverrideUrlLoading: ");
                String url = webResourceRequest.getUrl().toString();

                if (url == null) {
                    return false;
                }
                Log.i("WebActivity", " shouldOverrideUrlLoading: " + url);
                // The http prefix also covers https. String.valueOf turns a null current URL into
                // the text null, so Uri.parse still gets a string and the hosts simply differ.
                if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                    // only the shown site's own pages stay in view, where the JS bridge is; others open in the browser
                    if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(String.valueOf(webView.getUrl())).getHost())
                            || url.startsWith("http://h5.app.example/webpay") || url.startsWith("http://h5test.app.example/webpay")) {
                        return false;
                    }
                    openBrowser(url);
                    return true;
                }

                // Each of the two shopping-app schemes is consumed (true) when its app is not
                // installed, so the engine never tries to load it.
                if (url.startsWith("taobao://")) {
                    if (!checkPackage("com.taobao.taobao")) {
                        return true;
                    }
                }

                if (url.startsWith("openapp.jdmobile://")) {
                    if (!checkPackage("com.jingdong.app.mall")) {
                        return true;
                    }
                }

                Intent intent;
                if (url.startsWith("http://h5.app.example/webpay") || url.startsWith("http://h5test.app.example/webpay")) {
                    return super.shouldOverrideUrlLoading(webView, webResourceRequest);
                }

                // URI_INTENT_SCHEME reads intent: URLs together with their extras. Any other
                // scheme becomes a plain VIEW intent on that URI.
                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } catch (URISyntaxException ex) {
                    return false;
                }
                // Only BROWSABLE activities can match. Clearing the component and the selector
                // forces resolution through intent filters, not through any class named in the
                // URL.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);

                // context is the Activity passed to init, captured by this client. A missing
                // handler activity falls back to the engine by returning false.
                if (null != context) {
                    try {
                        context.startActivity(intent);
                    } catch (android.content.ActivityNotFoundException ex2) {
                        return false;
                    }
                }
                return true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.e("WebActivity", " shouldOverrideUrlLoading: ");
                if (url == null) {
                    return false;
                }
                Log.i("WebActivity", " shouldOverrideUrlLoading: " + url);
                if (url.startsWith("http") || url.startsWith("https") || url.startsWith("ftp")) {
                    // only the shown site's own pages stay in view, where the JS bridge is; others open in the browser
                    if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(String.valueOf(view.getUrl())).getHost())
                            || url.startsWith("http://h5.app.example/webpay") || url.startsWith("http://h5test.app.example/webpay")) {
                        return false;
                    }
                    openBrowser(url);
                    return true;
                }

                if (url.startsWith("taobao://")) {
                    if (!checkPackage("com.taobao.taobao")) {
                        return true;
                    }
                }

                if (url.startsWith("openapp.jdmobile://")) {
                    if (!checkPackage("com.jingdong.app.mall")) {
                        return true;
                    }
                }

                Intent intent;
                if (url.startsWith("http://h5.app.example/webpay") || url.startsWith("http://h5test.app.example/webpay")) {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                try {
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } catch (URISyntaxException ex) {
                    return false;
                }
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);

                if (null != context) {
                    try {
                        context.startActivity(intent);
                    } catch (android.content.ActivityNotFoundException ex2) {
                        return false;
                    }
                }
                return true;
            }
        });
        mHandler = new MyHandler(this);

        // Blob URLs are handled in this same view: the URL built by DownloadBlobFileJSInterface is
        // loaded here to start the conversion. Any other download opens in the external browser.
        // For example, a blob URL ending ?filename=report.pdf splits into two parts and report.pdf
        // is taken as the name. Without that marker, the name is guessed from the URL,
        // Content-Disposition and MIME type.
        setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            if (!TextUtils.isEmpty(url) && url.startsWith("blob:")) {
                String fileName = "";
                if (url.contains("?filename=")) {
                    String[] blobUrl = url.split("\\?filename=");
                    fileName = blobUrl[1];
                } else {
                    fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                }
                String webUrl = DownloadBlobFileJSInterface.getBase64StringFromBlobUrl(url, fileName);
                loadUrl(webUrl);
                // Every loadUrl in this class is followed by loadUrl2, so the analytics SDK
                // records the same URL.
                SensorsDataAutoTrackHelper.loadUrl2(this, webUrl);
            } else {
                openBrowser(url);
            }
        });
    }

    /**
     * Shown when location permission is denied. The settings button opens this app's details
     * screen for a result and sets dimissLocationPerPop, which onResume later turns into a
     * permission recheck. Cancel only shows a toast. A null Activity shows nothing.
     */
    private void showRequestLocationPopup(Activity context) {
        if (context == null) {
            return;
        }
        MessagePopup messagePopup = new MessagePopup(context);
        messagePopup.getTitleView().setText("权限申请");
        messagePopup.getMessageView().setText("只因需要定位权限，以便为你提供完整服务。点击跳转到系统设置开启");
        messagePopup.getConfirmView().setText("授权");
        messagePopup.getConfirmView().setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            context.startActivityForResult(intent, MessageCode.REQUEST_PERMISSION);
            dimissLocationPerPop = true;
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        messagePopup.getCancelView().setOnClickListener(view -> {
            ToastUtils.showShort("请开启定位权限以获得更好地体验");
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        messagePopup.showPopupWindow();
    }

    /**
     * Hands the URL to whichever app handles ACTION_VIEW, starting it from getContext() rather
     * than the weak Activity. An empty or null URL is ignored.
     */
    private void openBrowser(String url) {
        if (TextUtils.isEmpty(url)) return;

        Uri uri = Uri.parse(url);

        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        getContext().startActivity(intent);
    }

    /**
     * Builds the launch URL from Intent extras and returns null when the url extra is missing or
     * empty. Each parameter is added only when its key text is absent, tested by a substring match
     * over the whole URL, so a key that appears anywhere counts as present. Example: with no query
     * and no keys present, ?accessToken=T comes first and the rest follow with &, as
     * &invite_code=U&userId=I&version=V&isFirstVist=0&vest=P&channel=C&onSH=S, then any non-empty
     * target ids.
     */
    public String getUrl(Intent intent) {
        String url = intent.getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String toGroupId = intent.getStringExtra("toGroupId");
        boolean isMyGroup = intent.getBooleanExtra("isMyGroup", false);
        String lookUserId = intent.getStringExtra("lookUserId");
        String toUserId = intent.getStringExtra("toUserId");
        boolean isFirstVist = intent.getBooleanExtra("isFirstVist", false);
        String toRoomId = intent.getStringExtra("toRoomId");
        boolean isDialog = intent.getBooleanExtra("isDialog", false);

        // The token step picks the separator: ? when the URL has no query yet, otherwise &.
        if (!url.contains("accessToken")) {
            if (url.contains("?")) {
                url += "&accessToken=" + LoginUserService.getInstance().getToken();
            } else {
                url += "?accessToken=" + LoginUserService.getInstance().getToken();
            }
        }

        // From this point on, parameters are always joined with &.
        if (!url.contains("invite_code")) {
            url += "&invite_code=" + LoginUserService.getInstance().getUnique();
        }

        if (!url.contains("userId")) {
            url += "&userId=" + LoginUserService.getInstance().getId();
        }
        if (!url.contains("version")) {
            url += "&version=" + DeviceUtils.getVersionName(getContext());
        }
        if (!url.contains("isFirstVist")) {
            url += "&isFirstVist=" + (isFirstVist ? "1" : "0");
        }

        // Target ids are added only when their extra is non-empty.
        if (!url.contains("toUserId") && !TextUtils.isEmpty(toUserId)) {
            url += "&toUserId=" + toUserId;
        }
        if (!url.contains("toGroupId") && !TextUtils.isEmpty(toGroupId)) {
            url += "&toGroupId=" + toGroupId;
        }
        if (!url.contains("toRoomId") && !TextUtils.isEmpty(toRoomId)) {
            url += "&toRoomId=" + toRoomId;
        }
        if (!url.contains("vest")) {
            url += "&vest=" + AppInfoUtils.getAppProcessName(getContext());
        }

        // The channel comes from the UMENG_CHANNEL manifest meta-data and defaults to official
        // when that is empty.
        String channel = SDKDeviceUtils.getAppMetaData(getContext(), "UMENG_CHANNEL");
        if (TextUtils.isEmpty(channel)) {
            channel = "official";
        }
        if (!url.contains("channel")) {
            url += "&channel=" + channel;
        }

        if (!url.contains("onSH")) {
            url += "&onSH=" + CommonConfigService.onSH(getContext());
        }

        // isDialog is added only when the extra is true, and then as 1.
        if (isDialog && !url.contains("isDialog")) {
            url += "&isDialog=" + 1;
        }
        //下面几种情况需要加一个群聊参数
        if (!url.contains("groupId") && !TextUtils.isEmpty(toGroupId)) {
            url += "&groupId=" + toGroupId;
        }

        // isMyGroup is appended as true or false, and only for URLs that start with the
        // group-contribution page.
        if (url.startsWith(ConfigConstants.Web.WEB_GROUP_CONTRIBUTE) && !url.contains("isMyGroup")) {
            url += "&isMyGroup=" + isMyGroup;
        }

        // beautyLoad is 0 when the beauty resources loaded and 1 otherwise, and is added only for
        // the goddess-level page prefix.
        if (url.startsWith(ConfigConstants.Web.WEB_GODDESS_LEVEL) && !url.contains("beautyLoad")) {
            url += "&beautyLoad=" + (BeautyConfigService.checkBeautyLoadSuccess(getContext()) ? 0 : 1);
        }
        // lookUserId has no presence check, so it is appended even when the URL already carries
        // one.
        if (!TextUtils.isEmpty(lookUserId)) {
            url += "&lookUserId=" + lookUserId;
        }

        return url;
    }

    /**
     * Every load passes through here, javascript: calls included. When a backup host group is
     * active, the first occurrence of the base H5 host is replaced by the active group's host. The
     * host callback then sees the final URL before the engine loads it. Empty or null URLs are
     * ignored entirely, with no callback.
     */
    @Override
    public void loadUrl(String baseUrl) {
        if (!TextUtils.isEmpty(baseUrl)) {
            // 适配H5
            if (!BackupHostUtils.isBaseHostGroup(BackupHostUtils.getOnUseHostGroup()) && baseUrl.contains(BackupHostUtils.BASE_HOST_GROUP.H5Host)) {
                baseUrl = baseUrl.replaceFirst(BackupHostUtils.BASE_HOST_GROUP.H5Host, BackupHostUtils.getOnUseHostGroup().H5Host);
            }
            if (callBack != null) {
                callBack.loadUrl(baseUrl);
            }
            super.loadUrl(baseUrl);
            Timber.d("====================webView          baseUrl=  " + baseUrl);
        }
    }

    /**
     * Tests a live URL against a base-host address prefix. With a backup group active, url must
     * contain the active H5 host, which is swapped back to the base host before the prefix test.
     * Example: active host B, url B/invite?x, localUrl base/invite gives base/invite?x, which
     * starts with the prefix, so the result is true. With the base group active it returns true
     * without looking at either argument.
     */
    public static boolean compareUrl(String url, String localUrl) {
        if (!BackupHostUtils.isBaseHostGroup(BackupHostUtils.getOnUseHostGroup())) {
            if (TextUtils.isEmpty(url) || !url.contains(BackupHostUtils.getOnUseHostGroup().H5Host)) return false;

            url = url.replaceFirst(BackupHostUtils.getOnUseHostGroup().H5Host, BackupHostUtils.BASE_HOST_GROUP.H5Host);

            return url.startsWith(localUrl);
        }
        return true;
    }

    private String getStringById(int resId) {
        return getContext().getString(resId);
    }

    /**
     * Adapts the page's gift fields into the GiftItem that the IM provider sends. The class id is
     * left empty.
     */
    private GiftItem giftReceived2Send(String id, String imgPath, String price, String giftName) {
        GiftItem giftItem = new GiftItem();
        giftItem.setClassId("");
        giftItem.setId(id);
        giftItem.setImg(imgPath);
        giftItem.setPrice(price);
        giftItem.setTitle(giftName);
        return giftItem;
    }

    /**
     * Routes results from screens started for page actions, matching request codes in order. Most
     * branches either upload a picked or captured file through the host callback with the current
     * mType, or answer the page by loading a javascript: URL. The file-chooser branch and the
     * final fallback make sure a pending chooser callback is answered once and then cleared.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("==================onActivityResult" + requestCode + "  " + resultCode);
        if (requestCode == 111) {
            Timber.d("==================onActivityResult");
            String respond = null;
            // On success with a non-empty respond extra, the current page is reloaded with
            // &status=respond appended.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("respond"))) {
                    respond = data.getStringExtra("respond");
                    Timber.d("==================onActivityResult" + respond);
                    if (!TextUtils.isEmpty(getUrl())) {
                        String statusUrl = getUrl() + "&status=" + respond;
                        loadUrl(statusUrl);
                        SensorsDataAutoTrackHelper.loadUrl2 (this, statusUrl);
                        Timber.d("==================onActivityResult" + getUrl() + "&status=" + respond);
                    }
                } else {
                    Timber.d("==================onActivityResult" + respond);
                    if (TextUtils.isEmpty(getUrl())) {
                        String statusUrl = getUrl() + "&status=" + getUrl() + "&status=fail";
                        loadUrl(statusUrl);
                        SensorsDataAutoTrackHelper.loadUrl2 (this, statusUrl);
                    }
                }
            }
        } else if (requestCode == 99) {
            // Results carrying an imagePath extra are uploaded with the current mType and
            // isLoading false. The same applies in the matching branch below.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String photoPath = data.getStringExtra("imagePath");
                    if (callBack != null) {
                        callBack.uploadFile(FileWrap.wrapMobilePhoto(photoPath), photoPath, mType, false);
                    }
                }
            }
        } else if (resultCode == 17) {
            String path = IDCardCamera.getImagePath(data);
            if (callBack != null) {
                callBack.uploadFile(FileWrap.wrapMobilePhoto(path), path, mType, false);
            }
        } else if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String photoPath = data.getStringExtra("imagePath");
                    if (callBack != null) {
                        callBack.uploadFile(FileWrap.wrapMobilePhoto(photoPath), photoPath, mType, false);
                    }
                }
            }
        } else if (requestCode == 188) {
            // Results from selectImages and selectVideo; only the first item is used. mType 1
            // needs a non-empty compressed path, which selectImages turns on. mType 2 takes the
            // original file path. Any other mType uploads nothing.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0 && selectList.get(0) != null) {
                if (mType == 1 && !TextUtils.isEmpty(selectList.get(0).getCompressPath())) {
                    if (callBack != null) {
                        callBack.uploadFile(FileWrap.wrapMobilePhoto(selectList.get(0).getCompressPath()), selectList.get(0).getCompressPath(), mType, isLoading);
                    }
                } else if (mType == 2) {
                    if (callBack != null) {
                        callBack.uploadFile(FileWrap.wrapMobilePhoto(selectList.get(0).getRealPath()), selectList.get(0).getRealPath(), mType, isLoading);
                    }
                }
            }
        } else if (requestCode == MessageCode.REQ_SELECT_FRIENDS) {
            Timber.d("==================onActivityResult" + " select_friends");
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String respond = data.getStringExtra("userId");
                    String result = data.getStringExtra("webJsonData");
                    String callJs = data.getStringExtra("callJs");
                    Timber.d("==================onActivityResult" + " select_friends -" + "\nuserId: " + respond + "\nwebJsonData: " + result + "\ncallJs: " + callJs);
                    String javascript = "javascript:" + callJs + "('" + respond + "','" + result + "')";
                    loadUrl(javascript);
                    SensorsDataAutoTrackHelper.loadUrl2(this, javascript);

                }
            }
        } else if (requestCode == 112) {//支付方式选择后刷新页面
            // The pay-type screen started by handler case 15 returns a string under result, and it
            // is loaded as is.
            if (resultCode == Activity.RESULT_OK && data != null && !TextUtils.isEmpty(data.getStringExtra("result"))) {
                String result = data.getStringExtra("result");
                loadUrl(result);
                SensorsDataAutoTrackHelper.loadUrl2(this, result);
            }
        } else if (requestCode == MessageCode.FILE_CHOOSER_RESULT_CODE) {
            // Nothing to answer when no chooser is pending. A cancelled or data-less result gives
            // a null URI.
            if (null == uploadMessage && null == uploadMessageAboveL) return;
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null : data.getData();
            // The multi-URI callback wins when both are pending.
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else {
            // Any unmatched result answers a pending chooser with null, so the page is not left
            // waiting on its file input.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            } else if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
        }
    }

    /**
     * Opens the system chooser for any openable content under FILE_CHOOSER_RESULT_CODE. When the
     * Activity is gone nothing opens, and the stored callback stays pending until some later
     * result reaches onActivityResult.
     */
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        if (null != activityReference && null != activityReference.get()) {
            activityReference.get().startActivityForResult(Intent.createChooser(i, "Image Chooser"), MessageCode.FILE_CHOOSER_RESULT_CODE);
        }
    }

    /**
     * Turns a chooser result into the URI array. Multi-select fills one entry per ClipData item,
     * but a non-null data string then replaces them with a single URI. Example: three items and no
     * data string give three URIs; a plain single pick gives one. A cancelled result, or one
     * without an intent, sends null. The callback is cleared after it is answered.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != MessageCode.FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Shows the web-link share board. When the board closes, the page's closePopup function is
     * called. Nothing is shown once the Activity is gone.
     */
    private void showShareBoard(String imageUrl, String title, String targetUrl, String desc) {
        if (null != activityReference && null != activityReference.get()) {
            ShareBoardPopup shareBoardPopup = ShareBoardPopup.Builder.newBuilder().shareWeb(title, desc, imageUrl, targetUrl).backgroundColor(0).dismissListener(() -> {
                loadUrl("javascript:closePopup()");
                SensorsDataAutoTrackHelper.loadUrl2 (this, "javascript:closePopup()");
            }).build();
            shareBoardPopup.show(activityReference.get());
        }
    }

    /**
     * Renders the page's shareV2 request. Type 1 builds a link board titled with titleHtml when
     * present, otherwise with title. Type 2 maps each poster to PosterData, using its url as the
     * QR code target, and opens the poster board. Other types, and a missing bubble or poster
     * list, show nothing. Saving a poster casts the host to FragmentActivity, so the host must be
     * one.
     */
    private void showSharePopup(WebShareData shareData) {
        if (shareData.getType() == 1) {//分享链接
            ShareLinkBean shareBubble = shareData.getShareBubble();
            if (shareBubble == null) {
                return;
            }
            if (null != activityReference && null != activityReference.get()) {
                ShareBoardPopup shareBoardPopup = ShareBoardPopup.Builder.newBuilder()
                        .boardTitle(TextUtils.isEmpty(shareData.getTitleHtml()) ? shareData.getTitle() : shareData.getTitleHtml())
                        .boardDesc(shareData.getDesc())
                        .shareWeb(shareBubble.getTitle(), shareBubble.getDesc(), shareBubble.getImgUrl(), shareBubble.getUrl())
                        .backgroundColor(0).dismissListener(() -> {
                            loadUrl("javascript:closePopup()");
                            SensorsDataAutoTrackHelper.loadUrl2 (this, "javascript:closePopup()");
                        }).build();
                shareBoardPopup.show(activityReference.get());
            }
        } else if (shareData.getType() == 2) {//分享海报
            if (shareData.getPoster() == null) {
                return;
            }

            if (null != activityReference && null != activityReference.get()) {
                SharePosterBoardPopup sharePosterBoardPopup = new SharePosterBoardPopup(activityReference.get(), LoginUserService.getInstance().getUnique());

                List<PosterData> posterDataList = new ArrayList<>();
                for (SharePosterBean posterData : shareData.getPoster()) {
                    PosterData data = new PosterData();
                    data.setImg(posterData.getImg());
                    data.setTitle(posterData.getTitle());
                    data.setQRCodeUrl(posterData.getUrl());
                    posterDataList.add(data);
                }

                // Saving needs external-storage permission. The bitmap is written only after the
                // permission is granted; a refusal shows a toast instead.
                sharePosterBoardPopup.setOnClickSaveListener(bitmap -> PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        SDKFileUtils.savePhoto(activityReference.get(), bitmap);
                        Toaster.show(getStringById(R.string.save_photo_success));
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        Toaster.show(R.string.error_permission_external_storage);
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        Toaster.show(R.string.error_permission_external_storage);
                    }
                }, new RxPermissions((FragmentActivity) activityReference.get()), RxErrorHandler.builder().with(activityReference.get()).responseErrorListener(new ResponseErrorListenerImpl()).build()));

                sharePosterBoardPopup.showShareWithImage(posterDataList);
            }
        }
    }

    /**
     * Greenrobot subscriber for any posted JSONObject. If a c8t0de order is still pending, it is
     * reported to the page as success, the tagged recharge_payment event goes out on the simple
     * bus, and the order is cleared so the page hears success once. A null event, or a call with
     * no pending order, does nothing.
     */
    @Subscribe
    public void showResultDialog(JSONObject json) {
        if (json != null) {
            if (webC8T0DEBean != null) {
                webC8T0DEBean.result = "success";
                String webJs = "javascript:" + c8t9deJs + "('" + new Gson().toJson(webC8T0DEBean) + "')";
                loadUrl(webJs);
                SensorsDataAutoTrackHelper.loadUrl2 (this, webJs);
                EventBus.getDefault().post("", "recharge_payment");
                webC8T0DEBean = null;
            }
        }
    }

    /**
     * Opens the external payment app for certification. It first asks the package manager whether
     * anything handles the alipays scheme. If so, it opens the fixed startapp link with aliUrl
     * URI-encoded as its url parameter, then stores the name, phone, card number and certify id
     * for the current user in RealNameDao. Otherwise a toast asks the user to install the app.
     * Nothing happens once the Activity is gone.
     */
    private void toOpenAlipay(String aliUrl, String name, String mobile, String cardNo, String certifyID) {
        final Context context;
        if (null != activityReference && null != activityReference.get()) {
            context = activityReference.get();
        } else {
            return;
        }
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0) {
            String url = "alipays://platformapi/startapp?appId=20000067&url=" + EncodingUtil.encodeURIComponent(aliUrl);
            Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent1);

            RealNameDao.getInstance().put(new RealNameEntity(LoginUserService.getInstance().getId(),
                    name,
                    mobile,
                    cardNo,
                    true,
                    certifyID));
        } else {
            Toaster.show("请安装支付宝");
        }
    }

    /**
     * Gson target for the page's nativeMenuBar JSON, handed unchanged to the host's
     * setRightTitleData.
     */
    public static class RightTitleData {
        public String type;
        public String name;
        public String url;
        public String textColor;
        public String menuList;
        public String callJs;
        public String callValue;
    }

    /**
     * Methods pages call on JXBJSBridge. JavascriptInterface methods are invoked on a thread owned
     * by the engine, so most of them only copy their arguments into a Bundle and post to mHandler.
     * The three getters return session values straight to the page. When mHandler is null, before
     * init or after destroy, most calls are dropped.
     */
    public class WebJavaScripInterface {

        @JavascriptInterface
        public void pay(String strWay, String strName, String type, String typeName, String num) {
            Timber.d("======pay(): " + strWay + "---------" + strName + "-----" + type + "---" + typeName + "--------" + num);
            if (mHandler != null) {
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putString("payWay", strWay);
                bundle.putString("productId", strName);
                bundle.putString("typeCode", type);
                bundle.putString("typeName", typeName);
                bundle.putString("nums", num);
                msg.setData(bundle);
                msg.what = 202;
                mHandler.sendMessage(msg);
            }
        }

        /**
         * These three getters are synchronous: the page receives the login token, nickname and
         * unique code as return values.
         */
        @JavascriptInterface
        public String getToken() {
            Timber.d("======h5调用了getToken()");
            return LoginUserService.getInstance().getToken();
        }

        @JavascriptInterface
        public String getUserName() {
            Timber.d("======h5调用了getUserName()");
            return LoginUserService.getInstance().getNickname();
        }

        @JavascriptInterface
        public String getUnique() {
            Timber.d("======h5调用了getUnique()");
            return LoginUserService.getInstance().getUnique();
        }

        /**
         * The name argument is only logged. The handler copies the user's own unique code to the
         * clipboard.
         */
        @JavascriptInterface
        public void copyUnique(String name) {
            Timber.d("======copyUnique(): " + name);
            mHandler.sendEmptyMessage(MessageCode.JS_TYPE_COPY_UNIQUE);
        }

        /**
         * Maps link, poster and goldAnswer to their share messages. An empty type returns before
         * anything is posted.
         */
        @JavascriptInterface
        public void share(String type) {
            Timber.d("======h5调用了share" + type);
            if (TextUtils.isEmpty(type)) {
                return;
            }
            Message msg = new Message();
            if (TextUtils.equals(type, "link")) {
                msg.what = MessageCode.JS_TYPE_SHARE_LINK;
            } else if (TextUtils.equals(type, "poster")) {
                msg.what = MessageCode.JS_TYPE_SHARE_POSTER;
            } else if (TextUtils.equals(type, "goldAnswer")) {
                msg.what = 8;
            }
            if (mHandler != null) {
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Forwards an action code and its JSON to the JUMP_TO_NATIVE case. That case covers
         * permissions, login, screens and rooms, and falls back to a generic native route.
         */
        @JavascriptInterface
        public void jumpToNative(String action_code, String data) {
            Timber.d("======h5调用了jumpToNative action_code: " + action_code + "  data: " + data);
            Message msg = new Message();
            msg.what = MessageCode.JS_TYPE_JUMP_TO_NATIVE;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("action_code", action_code);
                bundle.putString("data", data);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Posts straight to the simple event bus, without the handler. Type 2 first posts
         * openAlbum, and then every request with a type key posts finishWebView. Unparseable or
         * type-less JSON posts nothing.
         */
        @JavascriptInterface
        public void issueDynamic(String data) {
            if (TextUtils.isEmpty(data)) {
                return;
            }
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (jsonObject != null && jsonObject.has("type")) {
                //作用是在动态页面跳转到相册，完成后finish这个界面
                if (jsonObject.optInt("type") == 2) {
                    EventBus.getDefault().post(jsonObject, "openAlbum");
                }
                EventBus.getDefault().post(jsonObject, "finishWebView");
            }
        }

        /**
         * Only isTransparent reaches the host. statueColor is bundled, but the handler does not
         * read it.
         */
        @JavascriptInterface
        public void setTitleBar(boolean isTransparent, String statueColor) {
            Timber.d("======h5调用了setTitleBarTransparent isTransparent: " + isTransparent + "  statueColor: " + statueColor);
            Message msg = new Message();
            msg.what = MessageCode.JS_TYPE_SET_TITLEBAR;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isTransparent", isTransparent);
                bundle.putString("statueColor", statueColor);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * The handler reads titleName from the JSON and sets it as the host title; parse errors
         * leave the title unchanged.
         */
        @JavascriptInterface
        public void setTitleName(String jsonData) {
            Timber.d("======nativeMenuBar jsonData: " + jsonData);
            Message msg = new Message();
            msg.what = MessageCode.JS_TYPE_SET_TITLE_NAME;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonData", jsonData);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * The JSON becomes a RightTitleData for the host's right-side menu.
         */
        @JavascriptInterface
        public void nativeMenuBar(String jsonData) {
            Timber.d("======nativeMenuBar jsonData: " + jsonData);
            Message msg = new Message();
            msg.what = MessageCode.JS_TYPE_SET_TITLE_RIGHT_VIEW;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonData", jsonData);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Posts message code 2 with the action code and data.
         */
        @JavascriptInterface
        public void on2Pay(String action_code, String data) {
            Timber.d("======on2Pay action_code: " + action_code + "  data: " + data);
            Message msg = new Message();
            msg.what = 2;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("action_code", action_code);
                bundle.putString("data", data);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }


        /**
         * Performs the same cache wipe that a load error triggers.
         */
        @JavascriptInterface
        public void clearAllWebCache() {
            Message msg = new Message();
            msg.what = MessageCode.JS_TYPE_CLEAR_CACHE;
            if (mHandler != null) {
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Records the upload kind and asks the host to start capture directly, on the calling
         * thread, not through the handler.
         */
        @JavascriptInterface
        public void openPhoto(int type) {
            mType = type;
            Timber.d("======openPhoto type: " + type);
            if (callBack != null) {
                callBack.startCapture();
            }
        }

        /**
         * The JSON needs title, desc, imgUrl, url and parm; the handler builds the share link from
         * them.
         */
        @JavascriptInterface
        public void shareIteration(String newShare) {
            Message msg = new Message();
            msg.what = MessageCode.JS_TYPE_NEW_SHARE;
            Timber.d("===================" + newShare.toString());
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("newShare", newShare);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Camera settings JSON handled by case 9: type 1 picks an image, 2 a video, 3 starts
         * capture and 4 opens the ID-card camera.
         */
        @JavascriptInterface
        public void openCamera(String cameraSeting) {
            Message msg = new Message();
            msg.what = 9;
            Timber.d("===================" + cameraSeting.toString());
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("cameraSeting", cameraSeting);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Handled by the certification flow in toOpenAlipay. The type argument is bundled but
         * never read.
         */
        @JavascriptInterface
        public void skip(String type, String data) {
            Timber.d("======skip type: " + type + "  data: " + data);
            Message msg = new Message();
            msg.what = MessageCode.JS_TYPE_SKIP_ALIPAY;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("data", data);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Gift JSON that is checked against the user's gold before the IM provider sends it.
         */
        @JavascriptInterface
        public void nativeGiveGift(String jsonData) {
            Timber.d("======skip nativeGiveGift ");
            Message msg = new Message();
            msg.what = MessageCode.JS_TYPE_SENG_GIFT;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonData", jsonData);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Opens the honor medal screen with img, name and desc from the JSON.
         */
        @JavascriptInterface
        public void lookMedal(String jsonData) {
            Timber.d("======skip lookMedal");
            Message msg = new Message();
            msg.what = MessageCode.JS_TYPE_MEDAL;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonData", jsonData);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * callJs names the page function that receives the chosen user when the friends screen
         * returns under REQ_SELECT_FRIENDS.
         */
        @JavascriptInterface
        public void selectFriends(String webJsonData, String callJs) {
            Timber.d("====== " + "selectFriends");
            Message msg = new Message();
            msg.what = MessageCode.JS_TYPE_SELECT_FRIENDS;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonData", webJsonData);
                bundle.putString("callJs", callJs);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Posts message 15. The pay-type screen answers under request code 112.
         */
        @JavascriptInterface
        public void selectPayType(String jsonData, String callJs) {
            Timber.d("====== " + "selectPayType");
            Message msg = new Message();
            msg.what = 15;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonData", jsonData);
                bundle.putString("callJs", callJs);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Share request rendered by showSharePopup.
         */
        @JavascriptInterface
        public void shareV2(String jsonData) {
            Timber.d("====== " + "shareV2 ");
            Message msg = new Message();
            msg.what = MessageCode.JS_TYPE_SHARE_V2;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonData", jsonData);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Posts message 21, which opens the recharge screen with the coupon JSON as its object
         * extra.
         */
        @JavascriptInterface
        public void nativeUseCoupon(String couponJson) {
            Timber.d("====== " + "nativeUseCoupon " + "couponJson：" + couponJson);
            Message msg = new Message();
            msg.what = 21;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonData", couponJson);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Adds a calendar reminder from the JSON, asking for calendar permission first when
         * needed.
         */
        @JavascriptInterface
        public void memo(String jsonData) {
            Message msg = new Message();
            msg.what = MessageCode.JS_TYPE_ADD_CALENDAR;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonData", jsonData);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Starts a payment whose outcome is reported back to the callJs function; see handler case
         * 17.
         */
        @JavascriptInterface
        public void c8t0de(String jsonData, String callJs) {
            Message msg = new Message();
            msg.what = 17;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonData", jsonData);
                bundle.putString("callJs", callJs);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Opens the friends screen with the url and params. Its result returns under
         * REQ_SELECT_FRIENDS, as for selectFriends.
         */
        @JavascriptInterface
        public void shareFriends(String url, String params) {
            Timber.d("====== " + "shareFriends " + "url：" + url + " params：" + params);
            Message msg = new Message();
            msg.what = MessageCode.JS_TYPE_SHARE_FRIENDS;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("jsonData", params);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Reports a payment status; see handler case 23.
         */
        @JavascriptInterface
        public void noticeApp(String jsonData) {
            Timber.d("====== " + "noticeApp " + "jsonData：" + jsonData);
            Message msg = new Message();
            msg.what = 23;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonData", jsonData);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Only tells the handler to set RESULT_OK on the Activity. The JSON is logged, not
         * forwarded.
         */
        @JavascriptInterface
        public void commonWordsChange(String jsonData) {
            Timber.d("====== " + "commonWordsChange " + "jsonData：" + jsonData);
            Message msg = new Message();
            msg.what = 25;
            if (mHandler != null) {
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Returns text and id to whoever started the Activity, and may close it; see its handler
         * case.
         */
        @JavascriptInterface
        public void sendMessage(String jsonData) {
            Timber.d("====== " + "sendMessage " + "jsonData：" + jsonData);
            Message msg = new Message();
            msg.what = MessageCode.JS_TYPE_SEND_MESSAGE;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonData", jsonData);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * The JSON is carried along, but the handler keeps the screen on regardless of it.
         */
        @JavascriptInterface
        public void keepScreenOn(String jsonData) {
            Timber.d("====== " + "noticeApp " + "jsonData：" + jsonData);
            Message msg = new Message();
            msg.what = MessageCode.JS_TYPE_KEEP_SCREEN_ON;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonData", jsonData);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Opens another page in a pop-up dialog described by PopWebViewData.
         */
        @JavascriptInterface
        public void popWebView(String jsonData) {
            Timber.d("====== " + "popWebView " + "jsonData：" + jsonData);
            Message msg = new Message();
            msg.what = MessageCode.JS_TYPE_OPEN_DIALOG_WEB;
            if (mHandler != null) {
                Bundle bundle = new Bundle();
                bundle.putString("jsonData", jsonData);
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Opens the photo album screen for uploading an image.
         */
        @JavascriptInterface
        public void uploadImage() {
            Message msg = new Message();
            msg.what = MessageCode.JS_TYPE_UPLOAD_IMAGE;
            if (mHandler != null) {
                mHandler.sendMessage(msg);
            }
        }

        /**
         * Unlike the other methods, it builds the Bundle before the null check. The handler calls
         * the outer openBrowser with the url.
         */
        @JavascriptInterface
        public void openBrowser(String url) {
            Message msg = new Message();
            msg.what = MessageCode.JS_TYPE_OPEN_BROWSER;
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            msg.setData(bundle);
            if (mHandler != null) {
                mHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Static, with a weak reference, so queued messages do not keep the view alive. Each message
     * first resolves the view and its Activity and is dropped when either is gone, so every case
     * can use context without its own null check. A return inside a case ends handling of that
     * message, just as break does.
     */
    static class MyHandler extends Handler {
        WeakReference<BaseWebView> webViewWeakReference;

        MyHandler(BaseWebView webView) {
            webViewWeakReference = new WeakReference<>(webView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (null == webViewWeakReference) {
                return;
            }
            BaseWebView baseWebView = webViewWeakReference.get();
            if (null == baseWebView || null == baseWebView.activityReference) {
                return;
            }
            Activity context = baseWebView.activityReference.get();
            if (null == context) {
                return;
            }
            switch (msg.what) {
                case MessageCode.JS_TYPE_SHARE_LINK: {
                    String url = baseWebView.getUrl();
                    // With the base host group active, compareUrl is true for any URL, so every
                    // non-empty page shares the new invite with &new=1. With a backup group, only
                    // pages matching the invite address do, and others share the older invite. In
                    // both branches the share target falls back to WEB_SHARE when no share URL is
                    // configured.
                    if (!TextUtils.isEmpty(url) && BaseWebView.compareUrl(url, ConfigConstants.Web.WEB_APP_INVITE)) {//新的邀请
                        String shareTitle = baseWebView.getStringById(R.string.web_title_one);
                        String shareUrl = CommonConfigService.getShareUrl(context);

                        baseWebView.showShareBoard("https://cdn.app.example/public/api/v1.0/img/share2.png", shareTitle,
                                (TextUtils.isEmpty(shareUrl) ? ConfigConstants.Web.WEB_SHARE : shareUrl)
                                        + "?invite_code=" + LoginUserService.getInstance().getUnique()
                                        + "&new=1",
                                baseWebView.getStringById(R.string.web_conten_one));
                    } else if (!TextUtils.isEmpty(url)) {//老的邀请
                        String shareTitle = baseWebView.getStringById(R.string.web_title_two);
                        String shareUrl = CommonConfigService.getShareUrl(context);

                        baseWebView.showShareBoard("https://cdn.app.example/public/api/v1.0/img/share1.png", shareTitle,
                                (TextUtils.isEmpty(shareUrl) ? ConfigConstants.Web.WEB_SHARE : shareUrl)
                                        + "?invite_code=" + LoginUserService.getInstance().getUnique(),
                                baseWebView.getStringById(R.string.web_content_two));
                    }
                    break;
                }
                case MessageCode.JS_TYPE_SKIP_ALIPAY:
                    // optString gives empty strings for missing keys, so only malformed JSON stops
                    // the flow.
                    String data = msg.getData().getString("data");
                    try {
                        JSONObject json = new JSONObject(data);
                        String aliUrl = json.optString("url");
                        String certifyID = json.optString("certifyID");
                        String name = json.optString("cert_name");
                        String cardNo = json.optString("cert_no");
                        String mobile = json.optString("mobile");
                        Timber.d("=========aliUrl" + aliUrl + "            cerID" + certifyID +
                                "           name" + name +
                                "        cert_no" + cardNo +
                                "           phone" + mobile);
                        baseWebView.toOpenAlipay(aliUrl, name, mobile, cardNo, certifyID);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case MessageCode.JS_TYPE_CLEAR_CACHE:
                    // Clears web storage, the two engine database files, the disk cache, the back
                    // history and saved form data.
                    WebStorage.getInstance().deleteAllData();
                    context.deleteDatabase("webview.db");
                    context.deleteDatabase("webviewCache.db");
                    Timber.d("======h5调用了 clearAllWebCache: 清空webView缓存");
                    baseWebView.clearCache(true);
                    baseWebView.clearHistory();
                    baseWebView.clearFormData();
                    break;
                case MessageCode.JS_TYPE_COPY_UNIQUE:
                    // The success toast appears only when the clipboard service exists.
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("Label", LoginUserService.getInstance().getUnique());
                    if (cmb != null) {
                        cmb.setPrimaryClip(clip);
                        Toaster.show(baseWebView.getStringById(R.string.success_copy));
                    }
                    break;
                case MessageCode.JS_TYPE_SET_TITLEBAR:
                    boolean isTransparent = msg.getData().getBoolean("isTransparent");
                    if (baseWebView.callBack != null) {
                        baseWebView.callBack.setTopBar(isTransparent);
                    }
                    break;
                case 8://金币问答
                    // Shares the gold-answer page with the user's invite code appended.
                    baseWebView.showShareBoard("https://cdn.app.example/public/api/v1.0/img/%E5%88%86%E4%BA%AB3.png",
                            baseWebView.getStringById(R.string.web_title_three),
                            ConfigConstants.Web.WEB_SHARE_GOLD_ANSWER
                                    + "?invite_code=" + LoginUserService.getInstance().getUnique(),
                            baseWebView.getStringById(R.string.web_content_three));
                    break;
                case 9:
                    // Missing settings end the handling. The JSON sets isLoading (default true)
                    // and mType from callValue before the chosen picker opens, so the later upload
                    // uses them. Each type value matches at most one branch.
                    String cameraSeting = msg.getData().getString("cameraSeting");
                    if (cameraSeting == null) {
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject(cameraSeting);
                        int type = json.optInt("type");
                        boolean isIdCardFront = json.optBoolean("isIdCardFront");
                        int cameraDevice = json.optInt("cameraDevice");
                        int defaultDevice = json.optInt("defaultDevice");
                        int cutdown = json.optInt("cutdown");
                        baseWebView.isLoading = json.optBoolean("isLoading", true);
                        baseWebView.mType = json.optInt("callValue");
                        Timber.d("========type " + type + "  isIdCardFront " + isIdCardFront + "  cameraDevice  "
                                + cameraDevice + "  defaultDevice  " + defaultDevice + "  cutdown " + cutdown + " mType  " + baseWebView.mType);
                        if (type == 4) {//身份证
                            if (isIdCardFront) {
                                IDCardCamera.create(context).openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
                            } else {
                                IDCardCamera.create(context).openCamera(IDCardCamera.TYPE_IDCARD_BACK);
                            }
                        }
                        if (type == 3) {//拍照
                            if (baseWebView.callBack != null) {
                                baseWebView.callBack.startCapture();
                            }
                        }
                        if (type == 1) {//相册图片
                            // cutdown 1 turns on square cropping.
                            baseWebView.selectImages((cutdown == 1));
                        }
                        if (type == 2) {//相册视频
                            baseWebView.selectVideo();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case MessageCode.JS_TYPE_NEW_SHARE:
                    // getString throws for any missing key, so a share with any absent field is
                    // skipped. Example: url /a and parm x=1 give SHARE_WEB_URL followed by
                    // /a?invite_code=U&x=1.
                    String newShare = msg.getData().getString("newShare");
                    if (newShare == null) {
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject(newShare);
                        String title = json.getString("title");
                        String desc = json.getString("desc");
                        String imgUrl = json.getString("imgUrl");
                        String url = json.getString("url");
                        String parm = json.getString("parm");
                        baseWebView.showShareBoard(imgUrl, title,
                                ConfigConstants.Web.SHARE_WEB_URL + url + "?invite_code="
                                        + LoginUserService.getInstance().getUnique() + "&" + parm,
                                desc);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case MessageCode.JS_TYPE_SENG_GIFT:
                    // All nine keys are required. giftTotal must parse as an integer no greater
                    // than the user's gold; otherwise a toast reports too little gold. On success
                    // the animation is shown before the send, and the send result is not acted on.
                    // Parse errors are caught by the broad catch.
                    String jsonData = msg.getData().getString("jsonData");
                    if (jsonData == null) {
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject(jsonData);
                        String toUserId = json.getString("toUserId");
                        String toUserName = json.getString("toUserName");
                        String toUserAvatar = json.getString("toUserAvatar");
                        String giftId = json.getString("giftId");
                        String giftName = json.getString("giftName");
                        String giftPrice = json.getString("giftPrice");
                        String giftImage = json.getString("giftImage");
                        String giftsNumber = json.getString("giftsNumber");
                        String giftTotal = json.getString("giftTotal");
                        Timber.d("JS_TYPE_SENG_GIFT   giftId " + giftId + "  giftName  " + giftName +
                                "   giftPrice " + giftPrice + "   giftsNumber " + giftsNumber + "   giftTotal  " + giftTotal);
                        if (LoginUserService.getInstance().getGold() >= Integer.parseInt(giftTotal)) {
                            GiftAnimationView.addToWindow(context, giftImage);
                            if (baseWebView.mIMProvider == null) {
                                baseWebView.mIMProvider = ProviderHelper.getIMProvider(context);
                            }
                            baseWebView.mIMProvider.sendCustomGiftMessage(
                                    baseWebView.giftReceived2Send(giftId,
                                            giftImage, giftPrice,
                                            giftName), Integer.parseInt(giftsNumber), toUserId, toUserName, toUserAvatar, new IMCallBack() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError(int reason) {

                                        }

                                    });
                        } else {
                            Toaster.show("金币不足");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MessageCode.JS_TYPE_MEDAL:
                    jsonData = msg.getData().getString("jsonData");
                    if (jsonData == null) {
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject(jsonData);
                        String img = json.getString("img");
                        String name = json.getString("name");
                        String desc = json.getString("desc");
                        RouterHelper.jumpHonorMedal(img, name, desc);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case 202:
                    // Message 202 from the pay bridge method; a missing Bundle ends the handling.
                    Bundle bundle = msg.getData();
                    if (bundle == null) {
                        return;
                    }
                    String payWay = bundle.getString("payWay");
                    String productId = bundle.getString("productId");
                    String typeCode = bundle.getString("typeCode");
                    String typeName = bundle.getString("typeName");
                    String nums = bundle.getString("nums");
                    // WECHAT is the default; only payWay 1, after trimming, selects ALI.
                    PAYTYPE paytypeNew = PAYTYPE.WECHAT;
                    if (!TextUtils.isEmpty(payWay)) {
                        if (payWay.trim().equals("1")) {
                            paytypeNew = PAYTYPE.ALI;
                        } else {
                            paytypeNew = PAYTYPE.WECHAT;
                        }
                    }

                    // Both type code and count are required. An empty one ends the handling
                    // without paying.
                    if (TextUtils.isEmpty(typeCode)) {
                        return;
                    }
                    if (TextUtils.isEmpty(nums)) {
                        return;
                    }
                    int typeNew = Integer.parseInt(typeCode);
                    int numsNew = Integer.parseInt(nums);
                    // The two trailing empty strings fill the optional ids, and all three pay
                    // outcomes are ignored here.
                    RouterHelper.payProvider().doPay(context, paytypeNew, productId, typeNew, typeName, numsNew, LoginUserService.getInstance().getId(), "", "", new PayCallBack() {
                        @Override
                        public void paySuccess() {
                        }

                        @Override
                        public void payCancel() {

                        }

                        @Override
                        public void payFail(String msg) {

                        }
                    });
                    break;

                case MessageCode.JS_TYPE_SET_TITLE_RIGHT_VIEW:
                    jsonData = msg.getData().getString("jsonData");
                    if (jsonData == null) {
                        return;
                    }
                    try {
                        // Parse errors are swallowed and the menu stays as it was.
                        RightTitleData data2 = new Gson().fromJson(jsonData, RightTitleData.class);
                        if (baseWebView.callBack != null) {
                            baseWebView.callBack.setRightTitleData(data2);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MessageCode.JS_TYPE_SELECT_FRIENDS:
                    //前往选择好友
                    String jsonDataResult = msg.getData().getString("jsonData");
                    String callJs = msg.getData().getString("callJs");
                    // Mode 5 and the JSON go to the friends screen. Its result returns to
                    // onActivityResult under REQ_SELECT_FRIENDS, which calls callJs.
                    RouterHelper.jumpFriendsActivityWithInviteJoinGroup(context, MessageCode.REQ_SELECT_FRIENDS, 5, jsonDataResult, callJs);
                    break;

                case 15:
                    //选择支付方式
                    String jsonDataResult1 = msg.getData().getString("jsonData");
                    String callJs1 = msg.getData().getString("callJs");
                    // callJs gets the javascript: prefix here. The result arrives under request
                    // code 112.
                    RouteUtils.jumpToSelectPayTypeForResult(context, jsonDataResult1, "javascript:" + callJs1, 112);
                    break;
                case MessageCode.JS_TYPE_ADD_CALENDAR:
                    jsonData = msg.getData().getString("jsonData");
                    if (TextUtils.isEmpty(jsonData)) {
                        return;
                    }
                    // title, content, running and remind come from WebMemoBean. With permission
                    // already granted the event is added at once; otherwise it is added only after
                    // the request succeeds, and a refusal is silent. A toast confirms only when
                    // the add returns true.
                    WebMemoBean webMemoBean = new Gson().fromJson(jsonData, WebMemoBean.class);
                    final String description = webMemoBean.content;
                    if (SystemCalendarUtils.checkPermissions(context)) {  // 已获取读取日历数据权限
                        if (SystemCalendarUtils.checkAndAddCalendarEvent(context, webMemoBean.title, description, webMemoBean.running, webMemoBean.remind, 0)) {
                            Toaster.show(context.getString(R.string.open_calendar_remind));
                        }
                    } else {
                        // 不具有读取日历数据权限，申请日历权限，在permission回调实现添加日历提醒事件
                        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                if (SystemCalendarUtils.checkAndAddCalendarEvent(context, webMemoBean.title, description, webMemoBean.running, webMemoBean.remind, 0)) {
                                    Toaster.show(context.getString(R.string.open_calendar_remind));
                                }
                            }

                            @Override
                            public void onRequestPermissionFailure(List<String> permissions) {

                            }

                            @Override
                            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                            }
                        }, new RxPermissions((FragmentActivity) context), RxErrorHandler.builder()
                                .with(context).responseErrorListener(new ResponseErrorListenerImpl()).build(), SystemCalendarUtils.mPermissions);
                    }

                    break;
                case 17:
                    jsonData = msg.getData().getString("jsonData");
                    // callJs is stored before the empty check, so it is replaced even when the
                    // payment is skipped.
                    baseWebView.c8t9deJs = msg.getData().getString("callJs");
                    if (TextUtils.isEmpty(jsonData)) {
                        return;
                    }
                    Log.d("payment", "msg=" + msg);
                    baseWebView.webC8T0DEBean = new Gson().fromJson(jsonData, WebC8T0DEBean.class);
                    // The parsed order becomes the pending webC8T0DEBean. Channel 2 selects ALI,
                    // and any other value stays WECHAT.
                    PAYTYPE paytype = PAYTYPE.WECHAT;
                    if (baseWebView.webC8T0DEBean.channel == 1) {
                        paytype = PAYTYPE.WECHAT;
                    } else if (baseWebView.webC8T0DEBean.channel == 2) {
                        paytype = PAYTYPE.ALI;
                    }
                    RouterHelper.payProvider().doPay(context,
                            baseWebView.webC8T0DEBean.gu4P,
                            paytype,
                            baseWebView.webC8T0DEBean.gu4D,
                            baseWebView.webC8T0DEBean.type,
                            baseWebView.webC8T0DEBean.typeName,
                            baseWebView.webC8T0DEBean.gu4N,
                            baseWebView.webC8T0DEBean.toUserId,
                            baseWebView.webC8T0DEBean.freeId,
                            String.valueOf(baseWebView.webC8T0DEBean.serverParm),
                            new PayCallBack() {
                                @Override
                                public void paySuccess() {
                                    // Whichever of this callback and showResultDialog runs second
                                    // finds the order cleared and sends nothing. On success the
                                    // Activity is also finished.
                                    if (baseWebView.webC8T0DEBean != null) {
                                        baseWebView.webC8T0DEBean.result = "success";
                                        String webJs = "javascript:" + baseWebView.c8t9deJs + "('" + new Gson().toJson(baseWebView.webC8T0DEBean) + "')";
                                        baseWebView.loadUrl(webJs);
                                        SensorsDataAutoTrackHelper.loadUrl2 (baseWebView, webJs);
                                        EventBus.getDefault().post("", "recharge_payment");
                                        baseWebView.webC8T0DEBean = null;
                                        if (context != null) {
                                            context.finish();
                                        }
                                    }
                                }

                                @Override
                                public void payCancel() {
                                    // Cancel and fail keep the order, so a later JSONObject event
                                    // can still report it as success.
                                    baseWebView.webC8T0DEBean.result = "cancel";
                                    String webJs = "javascript:" + baseWebView.c8t9deJs + "('" + new Gson().toJson(baseWebView.webC8T0DEBean) + "')";
                                    baseWebView.loadUrl(webJs);
                                    SensorsDataAutoTrackHelper.loadUrl2 (baseWebView, webJs);
                                }

                                @Override
                                public void payFail(String msg) {
                                    baseWebView.webC8T0DEBean.result = "fail";
                                    String webJs = "javascript:" + baseWebView.c8t9deJs + "('" + new Gson().toJson(baseWebView.webC8T0DEBean) + "')";
                                    baseWebView.loadUrl(webJs);
                                    SensorsDataAutoTrackHelper.loadUrl2 (baseWebView, webJs);
                                    if (!TextUtils.isEmpty(msg)) {
                                        Toaster.show(msg);
                                    }
                                }
                            });
                    break;
                case MessageCode.JS_TYPE_SHARE_V2:
                    jsonData = msg.getData().getString("jsonData");
                    // Parsed data is rendered by showSharePopup.
                    WebShareData shareData = new Gson().fromJson(jsonData, WebShareData.class);
                    baseWebView.showSharePopup(shareData);
                    break;
                case 21:
                    jsonData = msg.getData().getString("jsonData");
                    // Opens the recharge route with the coupon JSON in the object extra.
                    RouterHelper.build("/user/recharge_golds").withString("object", jsonData).navigation(context);
                    break;
                case MessageCode.JS_TYPE_SHARE_FRIENDS:
                    // Mode 6 carries the page's url and params; results share REQ_SELECT_FRIENDS.
                    RouterHelper.jumpFriendsActivityWithInviteJoinGroup(context, MessageCode.REQ_SELECT_FRIENDS, 6, msg.getData().getString("url"), msg.getData().getString("jsonData"));
                    break;
                case 23:
                    jsonData = msg.getData().getString("jsonData");
                    if (TextUtils.isEmpty(jsonData)) {
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject(jsonData);
                        // Both status and closeWebView are required. Status 0 and 1 open the pay
                        // result screen, and 1 also marks the user as a paying user. Status 2 ends
                        // the handling with no screen and no close. Any other value opens the
                        // result screen with an empty status. closeWebView 1 then finishes the
                        // host.
                        int status = json.getInt("status");
                        int closeWebView = json.getInt("closeWebView");
                        String str = "";
                        switch (status) {
                            case 0://失败
                                str = "pay_result_status_fail";
                                break;
                            case 1:
                                str = "pay_result_status_success";
                                LoginUserService.getInstance().setPayUser(true);
                                break;
                            case 2://处理中
                                return;
                        }
                        RouterHelper.jumpPayResultActivity(context, str, "", 201);
                        if (closeWebView == 1 && baseWebView.callBack != null) {
                            baseWebView.callBack.finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

                case MessageCode.JS_TYPE_KEEP_SCREEN_ON:
                    // Always keeps the screen on. The JSON is not read, and nothing in this class
                    // turns it off again.
                    baseWebView.setKeepScreenOn(true);
                    break;

                case 25:
                    // Only marks the Activity result OK, with no data.
                    context.setResult(Activity.RESULT_OK);
                    break;

                case MessageCode.JS_TYPE_SEND_MESSAGE:
                    jsonData = msg.getData().getString("jsonData");
                    if (TextUtils.isEmpty(jsonData)) {
                        return;
                    }
                    try {
                        // content, toUserId, id and closeWebView are all required, though toUserId
                        // is not used. A missing key aborts before the result is set. The text and
                        // id go back as the Activity result.
                        JSONObject json = new JSONObject(jsonData);
                        String content = json.getString("content");
                        String toUserId = json.getString("toUserId");
                        String resultId = json.getString("id");
                        int closeWebView = json.getInt("closeWebView");

                        Intent intent = new Intent();
                        intent.putExtra("text", content);
                        intent.putExtra("id", resultId);
                        context.setResult(Activity.RESULT_OK, intent);
                        if (closeWebView == 1 && baseWebView.callBack != null) {
                            baseWebView.callBack.finish();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case MessageCode.JS_TYPE_OPEN_DIALOG_WEB:
                    jsonData = msg.getData().getString("jsonData");
                    if (TextUtils.isEmpty(jsonData)) {
                        return;
                    }
                    try {

                        if (TextUtils.isEmpty(jsonData)) {
                            return;
                        }

                        // Builds the pop-up page from PopWebViewData; the host must be a
                        // FragmentActivity. The page's close callback is wired only when the
                        // fragment is a YiQiBaseDialogFragment.
                        PopWebViewData popWebViewData = new Gson().fromJson(jsonData, PopWebViewData.class);

                        Intent intent = new Intent();
                        intent.putExtra("url", popWebViewData.url);
                        intent.putExtra("height", popWebViewData.height);
                        intent.putExtra("btnBack", popWebViewData.btnBack);
                        intent.putExtra("btnClose", popWebViewData.btnClose);
                        intent.putExtra("closeOnClickOverlay", popWebViewData.closeOnClickOverlay);
                        DialogFragment dialogFragment = RouterHelper.getWebPopFragment(context, intent);
                        dialogFragment.show(((FragmentActivity) context).getSupportFragmentManager(), "webPop");

                        if (dialogFragment instanceof YiQiBaseDialogFragment) {
                            ((YiQiBaseDialogFragment) dialogFragment).setDismissListener(() -> {
                                // Dismissing the dialog calls the page's closeCallBackJs function
                                // with no arguments.
                                String webUrl = "javascript:" + popWebViewData.closeCallBackJs + "()";
                                baseWebView.loadUrl(webUrl);
                                SensorsDataAutoTrackHelper.loadUrl2 (baseWebView, webUrl);
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case MessageCode.JS_TYPE_SET_TITLE_NAME: {
                    jsonData = msg.getData().getString("jsonData");
                    if (TextUtils.isEmpty(jsonData)) {
                        return;
                    }
                    try {
                        JSONObject json = new JSONObject(jsonData);
                        // Missing titleName is caught and leaves the title unchanged.
                        String titleName = json.getString("titleName");
                        if (baseWebView.callBack != null) {
                            baseWebView.callBack.setTitle(titleName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                case MessageCode.JS_TYPE_ADD_TREND: {//跳转动态发布
                    // Opens the publish screen with type 1, as the addTrend action does.
                    Bundle videoBundle = new Bundle();
                    videoBundle.putInt("type", 1);
                    RouterHelper.jumpTrendsPublishActivity(context, videoBundle);
                    break;
                }

                case MessageCode.JS_TYPE_UPLOAD_IMAGE://跳转上传个人形象照相册
                    // Opens the photo album screen with empty user fields.
                    RouterHelper.jumpUserPhotoAlbumActivity(context, "", "", "");
                    break;

                case MessageCode.JS_TYPE_OPEN_BROWSER://通过外部浏览器打开
                    String url = msg.getData().getString("url");
                    // Calls the outer openBrowser, which ignores an empty url.
                    baseWebView.openBrowser(url);
                    break;

                case MessageCode.JS_TYPE_JUMP_TO_NATIVE:
                    String actionCode = msg.getData().getString("action_code");
                    String nativeData = msg.getData().getString("data");
                    // Action codes are compared in order and the first match wins. Any other code
                    // except goADVideo falls through to the generic native route with pageFrom;
                    // goADVideo is ignored here.
                    if (null == webViewWeakReference || null == webViewWeakReference.get()) {
                        return;
                    }
                    if (TextUtils.equals(actionCode, "locationPermission")) {
                        // Asks for both location permissions. Granting calls locationPermission;
                        // any denial shows the settings popup that drives the onResume recheck.
                        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                webViewWeakReference.get().locationPermission();
                            }

                            @Override
                            public void onRequestPermissionFailure(List<String> permissions) {
                                webViewWeakReference.get().showRequestLocationPopup(context);
                            }

                            @Override
                            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                webViewWeakReference.get().showRequestLocationPopup(context);
                            }
                        }, new RxPermissions((FragmentActivity) context), RxErrorHandler.builder().with(context).responseErrorListener(new ResponseErrorListenerImpl()).build(), webViewWeakReference.get().locationPermissionStr);
                    } else if (TextUtils.equals(actionCode, "chatDesc")) {
                        RouterHelper.jumpChatCardRuleDialogActivity();
                    } else if (TextUtils.equals(actionCode, "goLogin")) {
                        // Clears the cached login before opening the login screen.
                        LoginUserService.getInstance().clearLoginUserInfo();
                        RouterHelper.jumpLoginActivity(context);
                    } else if (TextUtils.equals(actionCode, "superBag")) {
                        // Launched with request code 111. Its respond extra is appended to the
                        // page URL as status in onActivityResult.
                        RouteUtils.jumpToNativeActivityForResult(actionCode, nativeData, 111, "");
                    } else if (TextUtils.equals(actionCode, "OpenWeChat")) {//打开微信
                        try {
                            // Starts the messaging app's launcher screen by explicit component; if
                            // it cannot be started, a toast says so.
                            Intent intent = new Intent();
                            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_LAUNCHER);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setComponent(comp);
                            context.startActivity(intent);
                        } catch (Exception ex) {
                            Toaster.show(baseWebView.getStringById(R.string.web_jump_wechat));
                        }
                    } else if (TextUtils.equals(actionCode, "pageMoblie")) {//跳转认证手机页面
                        // Verification status 3 only shows a toast; any other status opens account
                        // security.
                        if (LoginUserService.getInstance().getVerifyMobileStatus() == 3) {
                            Toaster.show(R.string.edit_info_mobile_auth_pass);
                        } else {
                            RouterHelper.Setting.jumpAccountAndSafeActivity(context);
                        }
                    } else if (TextUtils.equals(actionCode, "openCustomerService")) {//在线客服
                        try {
                            JSONObject json = new JSONObject(nativeData);
                            String groupId = json.optString("groupId");
                            String staffId = json.optString("staffId");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else if (TextUtils.equals(actionCode, "finish")) {//关闭Web
                        if (baseWebView.callBack != null) {
                            baseWebView.callBack.finish();
                        }
                    } else if (TextUtils.equals(actionCode, "addTrend")) {//跳转动态发布
                        Bundle pubBundle = new Bundle();
                        pubBundle.putInt("type", 1);
                        RouterHelper.jumpTrendsPublishActivity(context, pubBundle);
                    } else if (TextUtils.equals(actionCode, "openMyAlbum")) {//我的相册
                        RouterHelper.jumpUserPhotoAlbumActivity(context,
                                LoginUserService.getInstance().getId(),
                                LoginUserService.getInstance().getNickname(),
                                LoginUserService.getInstance().getAvatar());
                    } else if (actionCode.equals("voiceParty") && !TextUtils.isEmpty(nativeData)) {//语音派对  userId toRoomId isJoinRoom isOpenGiftPannel
                        // Needs non-empty data. A toRoomId goes straight to that room. Otherwise
                        // isJoinRoom 0 opens the room square, and any other value opens the
                        // current voice-party room, or the square when there is none.
                        // isOpenGiftPannel 1 passes giftId; otherwise an empty gift id is passed.
                        Gson gson = new Gson();
                        JumpLive jumpLive = gson.fromJson(nativeData,
                                new TypeToken<JumpLive>() {
                                }.getType());
                        if (!TextUtils.isEmpty(jumpLive.getToRoomId())) {
                            if (jumpLive.getIsOpenGiftPannel() == 1) {
                                RouterHelper.jumpLiveRoomActivity(context, 1, jumpLive.getToRoomId(), jumpLive.getGiftId());
                            } else {
                                RouterHelper.jumpLiveRoomActivity(context, 1, jumpLive.getToRoomId(), "");
                            }
                        } else if (jumpLive.getIsJoinRoom() == 0) {
                            RouterHelper.jumpLiveSquareActivity(context);
                        } else {
                            String roomId = ProviderHelper.getLiveRoomProvider(context).getVoicePartyRoomId();
                            if (TextUtils.isEmpty(roomId)) {
                                RouterHelper.jumpLiveSquareActivity(context);
                            } else {
                                if (jumpLive.getIsOpenGiftPannel() == 1) {
                                    RouterHelper.jumpLiveRoomActivity(context, 1, roomId, jumpLive.getGiftId());
                                } else {
                                    RouterHelper.jumpLiveRoomActivity(context, 1, roomId, "");
                                }
                            }
                        }
                    } else if (!TextUtils.equals(actionCode, "goADVideo")) {
                        RouteUtils.jumpToNativeActivity(context, actionCode, nativeData, "pageFrom");
                    }
            }
        }
    }

    /**
     * Gson target for voiceParty data. Missing ints read as 0, so an absent isJoinRoom leads to
     * the square and an absent isOpenGiftPannel passes no gift.
     */
    private static class JumpLive {
        private String userId;
        private String toRoomId;
        private int isJoinRoom;
        private int isOpenGiftPannel;
        private String giftId;

        public String getToRoomId() {
            return toRoomId;
        }

        public void setToRoomId(String toRoomId) {
            this.toRoomId = toRoomId;
        }

        public void setIsJoinRoom(int isJoinRoom) {
            this.isJoinRoom = isJoinRoom;
        }

        public int getIsJoinRoom() {
            return isJoinRoom;
        }

        public void setIsOpenGiftPannel(int isOpenGiftPannel) {
            this.isOpenGiftPannel = isOpenGiftPannel;
        }

        public int getIsOpenGiftPannel() {
            return isOpenGiftPannel;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }


        public String getGiftId() {
            return giftId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }


        public String getUserId() {
            return userId;
        }

    }

    /**
     * Opens the gallery for at most one image, without the camera; cutdown adds a 1:1 crop.
     * Compression is on, so the result carries the compressed path that onActivityResult needs for
     * mType 1. Results return under 188.
     */
    private void selectImages(boolean cutdown) {
        if (null != activityReference && null != activityReference.get()) {
            PictureSelector.create(activityReference.get())
                    .openGallery(PictureMimeType.ofImage())
                    .isCamera(false)
                    .selectionMode(2)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)
                    .isEnableCrop(cutdown)
                    .withAspectRatio(1, 1)
                    .isDragFrame(true)
                    .isCompress(true)
                    .minimumCompressSize(100)
                    .forResult(188);
        }
    }

    /**
     * Opens the gallery for one video between 3 and 60 seconds long. The result returns under 188
     * and is uploaded by its original path when mType is 2.
     */
    private void selectVideo() {
        if (null != activityReference && null != activityReference.get()) {

            PictureSelector.create(activityReference.get())
                    .openGallery(PictureMimeType.ofVideo())
                    .isCamera(false)
                    .selectionMode(1)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                    .videoMaxSecond(60)
                    .videoMinSecond(3)
                    .forResult(188);
        }
    }

    /**
     * Implemented by the host screen. loadUrl is called before every load with the final URL.
     * setTitle comes both from page load and from setTitleName. uploadFile receives the wrapped
     * file, its path, mType and a loading flag. finish is requested by several page actions.
     */
    public interface BaseWebViewCallBack {
        void setTitle(String title);

        void setProgress(int progress);

        void finish();

        void uploadFile(String file, String path, int type, boolean isLoading);

        void startCapture();

        void loadUrl(String url);

        void setTopBar(boolean isTransparent);

        void setRightTitleData(RightTitleData rightTitleData);

        void showError();
    }

}
