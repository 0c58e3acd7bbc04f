/*
 * Shows a web page in a WebView inside this activity. initData reads an optional title and a url
 * from the launching Intent, and getUrl adds the logged-in user's token, ids, app version, channel
 * and other query parameters that the url lacks. initWebView sets up JavaScript, DOM storage, link
 * handling and SSL handling before the page is loaded. A WebChromeClient moves the progress bar
 * until loading reaches 100. If there is no url extra, the activity shows an error toast and
 * closes itself. The MainContract.View callbacks are empty or plain delegation.
 */
package com.mirovia.chat.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.mirovia.chat.R;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.AppInfoUtils;
import com.mirovia.chat.commonsdk.utils.SDKDeviceUtils;
import com.mirovia.chat.expose.service.BeautyConfigService;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.mvp.contract.MainContract;
import com.mirovia.chat.mvp.presenter.MainPresenter;
import com.luck.picture.lib.tools.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.reflect.Method;

public class WebViewActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {
    private WebView mWebView;
    private ProgressBar progressBar;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        // getUrl returns null when the url extra is missing or empty, which leads to the
        // toast-and-finish branch below.
        String url = getUrl(getIntent());
        mWebView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
        // initWebView must run before loadUrl so that JavaScript, storage and the WebViewClient
        // are already in place for the first request.
        initWebView(mWebView);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The animated setProgress overload exists only from API 24 (N), so older devices
                // set the value without animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    progressBar.setProgress(newProgress, true);
                } else {
                    progressBar.setProgress(newProgress);
                }
                // Once the page reports full progress, the bar is removed from the layout so it no
                // longer takes space.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        // The toolbar is set up only when the caller passed a non-empty title, so it is left as it
        // is when there is none.
        if (!TextUtils.isEmpty(title)) {
            initToolbar(true, title);
        }

        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
            // Each load is also passed to the analytics helper with the same url, and in-page
            // navigation repeats this pairing.
            SensorsDataAutoTrackHelper.loadUrl2(mWebView, url);
        } else {
            ToastUtils.s(this, "网页地址错误");
            finish();
        }
    }

    private void initWebView(final WebView webview) {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置能够解析Javascript
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        } else {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // On KitKat and later, remote WebView debugging is set through reflection to true only
        // when the app's ApplicationInfo has FLAG_DEBUGGABLE, so non-debuggable builds pass false.
        // Any reflection failure is swallowed and leaves the WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                Class<?> clazz = Class.forName("android.webkit.WebView");
                Method method = clazz.getMethod("setWebContentsDebuggingEnabled", boolean.class);
                if (method != null) {
                    method.setAccessible(true);
                    // The target is null because setWebContentsDebuggingEnabled is a static
                    // WebView method.
                    method.invoke(null, (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
                }
            } catch (Exception e) {

            }
        }

        webview.setFocusable(true);
        webview.setDrawingCacheEnabled(true);
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                // Grants geolocation to the requesting origin without asking the user; the final
                // false means the grant is not retained, so the prompt is raised again on later
                // requests.
                callback.invoke(origin, true, false);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links are loaded in this same WebView and reported to analytics,
                // and returning true tells WebView the load is already handled. Any other scheme
                // returns false, so WebView loads it with its default handling.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                    return true;
                }
                return false;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //如果覆写了onReceivedSslError()，发生错误时不会默认的终止网页加载，需要手动处理
                handler.cancel();
            }
        });
    }

    public String getUrl(Intent intent) {
        String url = intent.getStringExtra("url");
        // Returns early, before any user or device data is read, when the url extra is missing or
        // empty.
        if (TextUtils.isEmpty(url)) return null;
        String groupId = intent.getStringExtra("toGroupId");
        boolean isMyGroup = intent.getBooleanExtra("isMyGroup", false);
        String liveUser = intent.getStringExtra("lookUserId");
        String privateUser = intent.getStringExtra("toUserId");
        boolean isFirstVist = intent.getBooleanExtra("isFirstVist", false);
        String toRoomId = intent.getStringExtra("toRoomId");
        boolean dialog = intent.getBooleanExtra("isDialog", false);
        if (!url.contains("accessToken")) {
            if (url.contains("?")) {
                url = url + "&accessToken=" + LoginUserService.getInstance().getToken();
            } else {
                url = url + "?accessToken=" + LoginUserService.getInstance().getToken();
            }
        }
        if (!url.contains("invite_code")) {
            url = url + "&invite_code=" + LoginUserService.getInstance().getUnique();
        }

        if (!url.contains("userId")) {
            url = url + "&userId=" + LoginUserService.getInstance().getId();
        }

        if (!url.contains("version")) {
            url = url + "&version=" + DeviceUtils.getVersionName(this);
        }

        if (!url.contains("isFirstVist")) {
            url = url + "&isFirstVist=" + (isFirstVist ? "1" : "0");
        }

        // Target ids are added only when the Intent carried a non-empty value for them.
        if (!url.contains("toUserId") && !TextUtils.isEmpty(privateUser)) {
            url = url + "&toUserId=" + privateUser;
        }

        if (!url.contains("toGroupId") && !TextUtils.isEmpty(groupId)) {
            url = url + "&toGroupId=" + groupId;
        }

        if (!url.contains("toRoomId") && !TextUtils.isEmpty(toRoomId)) {
            url = url + "&toRoomId=" + toRoomId;
        }

        if (!url.contains("vest")) {
            url = url + "&vest=" + AppInfoUtils.getAppProcessName(this);
        }

        // The channel comes from the app's meta-data and falls back to official when that entry is
        // missing or empty.
        String umengChannelInfo = SDKDeviceUtils.getAppMetaData(this, "UMENG_CHANNEL");
        if (TextUtils.isEmpty(umengChannelInfo)) {
            umengChannelInfo = "official";
        }
        if (!url.contains("channel")) {
            url = url + "&channel=" + umengChannelInfo;
        }
        if (!url.contains("onSH")) {
            url = url + "&onSH=" + CommonConfigService.onSH(this);
        }

        // isDialog is added only when the Intent flag is true, and always as 1.
        if (dialog && !url.contains("isDialog")) {
            url = url + "&isDialog=1";
        }
        // groupId repeats the value already sent as toGroupId under a second name.
        if (!url.contains("groupId") && !TextUtils.isEmpty(groupId)) {
            url = url + "&groupId=" + groupId;
        }
        // These page-specific flags are added only when the url starts with the matching
        // configured address. isMyGroup is written as true or false, and beautyLoad is 0 when the
        // beauty check succeeds and 1 otherwise.
        if (url.startsWith(ConfigConstants.Web.WEB_GROUP_CONTRIBUTE) && !url.contains("isMyGroup")) {
            url = url + "&isMyGroup=" + isMyGroup;
        }
        if (url.startsWith(ConfigConstants.Web.WEB_GODDESS_LEVEL) && !url.contains("beautyLoad")) {
            url = url + "&beautyLoad=" + (BeautyConfigService.checkBeautyLoadSuccess(this) ? 0: 1);
        }
        // lookUserId is the one parameter added without first checking whether the url already
        // contains it.
        if (!TextUtils.isEmpty(liveUser)) {
            url = url + "&lookUserId=" + liveUser;
        }
        return url;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }


    @Override
    public String getStringById(int id) {
        return super.getString(id);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void showSuccess(boolean isSuccess) {

    }
}
