/*
 * Shows a bottom-anchored dialog whose web view loads a rules page, passing the logged-in user's
 * token as an accessToken query parameter. The URL is rebuilt in the show listener each time the
 * dialog appears and again whenever the page tries to navigate. In both places the base H5 host is
 * swapped for the host group in use when that group is not the base one. show stretches the window
 * to full width at the bottom. onDetachedFromWindow destroys the web view, so a later show loads
 * nothing.
 */
package com.mirovia.chat.message.mvp.ui.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.mirovia.chat.commonsdk.core.BackupHostUtils;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.message.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import timber.log.Timber;

@Deprecated
public class DescDialog extends Dialog {
    private WebView webView;
    /**
     * Rebuilt with the current token on every show and on every intercepted navigation.
     */
    private String mUrl;

    public DescDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_lack_draw);

        webView = findViewById(R.id.webView);
        ImageView ivClose = findViewById(R.id.ivClose);

        WebView.setWebContentsDebuggingEnabled(false);  //禁止调试
        webView.getSettings().setDomStorageEnabled(true);// 启用DOM存储API
        webView.getSettings().setJavaScriptEnabled(true); // 与js交互
        webView.setWebChromeClient(new WebChromeClient());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {

                // Ignores the requested URL, so any navigation inside the page becomes a fresh
                // load of the rules page. Returning true stops the web view from loading the
                // original target.
                mUrl = ConfigConstants.Web.BLACK_BOX_RULE + "?accessToken=" + LoginUserService.getInstance().getToken();

                // If the base group's H5 host is a and the group in use has b, the first a in the
                // URL becomes b. While the base group is in use, the URL is left unchanged.
                if (!BackupHostUtils.isBaseHostGroup(BackupHostUtils.getOnUseHostGroup())
                        && mUrl.contains(BackupHostUtils.BASE_HOST_GROUP.H5Host)) {
                    mUrl = mUrl.replaceFirst(BackupHostUtils.BASE_HOST_GROUP.H5Host, BackupHostUtils.getOnUseHostGroup().H5Host);
                }

                webView.loadUrl(mUrl);
                // 不输出 accessToken
                Timber.d("====================" + mUrl.split("\\?accessToken=")[0]);
                return true;
            }
        });
        ivClose.setOnClickListener((view) -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // Runs on every show, so a token that changed since the last show is picked up.
        setOnShowListener(dialog -> {
            mUrl = ConfigConstants.Web.BLACK_BOX_RULE + "?accessToken=" + LoginUserService.getInstance().getToken();
            // Skips loading once onDetachedFromWindow has set the web view to null.
            if (webView != null && !TextUtils.isEmpty(mUrl)) {
                if (!BackupHostUtils.isBaseHostGroup(BackupHostUtils.getOnUseHostGroup())
                        && mUrl.contains(BackupHostUtils.BASE_HOST_GROUP.H5Host)) {
                    mUrl = mUrl.replaceFirst(BackupHostUtils.BASE_HOST_GROUP.H5Host, BackupHostUtils.getOnUseHostGroup().H5Host);
                }

                webView.loadUrl(mUrl);

                SensorsDataAutoTrackHelper.loadUrl2(webView, mUrl);
            }
        });
    }


    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Zeroing the decor padding lets the MATCH_PARENT width reach both screen edges.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setBackgroundDrawableResource(R.drawable.shape_dialog_bottom_bg);
        window.setAttributes(lp);
    }

    @Override
    public void onDetachedFromWindow() {
        if (webView != null) {
            // JavaScript is turned off before destroy, and the field is set to null so the show
            // listener skips any later load.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.destroy();
            webView = null;
        }
        super.onDetachedFromWindow();
    }
}
