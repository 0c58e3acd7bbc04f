/*
 * Hosts one web page in a BaseWebView and bridges it to native UI and to MainPresenter. initData
 * finds the views, reads the URL from the launching intent, sets up title-bar buttons by URL
 * prefix, and registers a callback through which the page drives the progress bar, title, error
 * panel, uploads, capture and closing; only then is the URL loaded. Native code talks back to the
 * page by loading "javascript:" URLs into the same webView: after an upload, on resume after a
 * stop, and from the event-bus handlers. The url field is shared state read by back handling,
 * resume, the payment refresh and onDestroy. onDestroy destroys webView and nulls it, which the
 * later null checks rely on.
 */
package com.mirovia.chat.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.R;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.utils.QMUIStatusBarHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.di.component.DaggerMainComponent;
import com.mirovia.chat.expose.router.provider.IMProvider;
import com.mirovia.chat.expose.wdget.BaseWebView;
import com.mirovia.chat.expose.wdget.popup.CloseVipDialog;
import com.mirovia.chat.mvp.contract.MainContract;
import com.mirovia.chat.mvp.presenter.MainPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.socialize.UMShareAPI;
import com.wildma.idcardcamera.utils.FileUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

/**
 * Implements MainContract.View so presenter results such as operateSuccess come back to this
 * activity.
 */
public class WebActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    private Toolbar topBar;

    private FrameLayout flContent;
    private TextView toolbarTitle;
    private TextView tvTitleRightText;
    private ImageView ivWebHelp;
    private ImageView ivWebShare;
    private ProgressBar progressBar;
    private BaseWebView webView;
    private RelativeLayout rlError;
    private Button btnRetry;

    private ImageView ivBack;

    private IMProvider mIMProvider;

    /**
     * Upload type from the latest uploadFile callback; operateSuccess forwards only results whose
     * operate_type equals it, so a newer upload replaces the one being awaited.
     */
    private int mType;

    /**
     * Set on the first onStop and never cleared, so every onResume after the activity was once
     * stopped calls into the page.
     */
    private boolean isNoticeH5 = false;

    /**
     * Raw URL from the intent, before any decoding; every prefix check below uses this form rather
     * than the decoded one or the page's current address.
     */
    private String url;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with this activity as the view and injects mPresenter through
        // WebActivity_MembersInjector.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Only supplies the layout; view lookup happens in the private initView called from
        // initData.
        return R.layout.activity_web;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        new KeyBoardHelp(this);
        topBar = (Toolbar) findViewById(R.id.toolbar);
        flContent = (FrameLayout) findViewById(R.id.flContent);
        toolbarTitle = (TextView) findViewById(R.id.toolbarTitle);
        ivWebHelp = (ImageView) findViewById(R.id.ivTitleHelp);
        ivWebShare = (ImageView) findViewById(R.id.ivTitleShare);
        tvTitleRightText = (TextView) findViewById(R.id.tvTitleRightText);
        progressBar = (ProgressBar) findViewById(R.id.progressBar1);
        webView = (BaseWebView) findViewById(R.id.webView);
        rlError = (RelativeLayout) findViewById(R.id.rl_error);
        btnRetry = (Button) findViewById(R.id.btn_retry);
        // The web view is registered as a lifecycle observer so it receives this activity's
        // lifecycle events.
        getLifecycle().addObserver(webView);
        Intent intent = getIntent();
        // Must run after topBar and flContent are found, because it changes topBar's margins and
        // adds ivBack to flContent; setTopBar later depends on ivBack existing.
        setBackIcon();
        Log.i("X5", "x5 hasLoad:" + webView.getX5WebViewExtension() + "  version:" + QbSdk.getTbsSdkVersion());
        url = webView.getUrl(intent);
        // On an empty URL nothing below runs: no button setup, no callback registration, and
        // nothing is loaded.
        if (TextUtils.isEmpty(url)) return;
        if (!TextUtils.isEmpty(url) && url.startsWith(ConfigConstants.Web.WEB_APP_INVITE)) {//邀请好友
            ivWebShare.setVisibility(View.GONE);
            ivWebShare.setImageResource(R.drawable.ic_web_share);
            ivWebShare.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    // The share click does not share natively; it calls the page's
                    // nativeMenuBarCallJs and lets the page decide. Each injected call is also
                    // passed to the tracking helper.
                    webView.loadUrl("javascript:nativeMenuBarCallJs()");
                    SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:nativeMenuBarCallJs()");
                }
            });
        }

        if (!TextUtils.isEmpty(url) && url.startsWith(ConfigConstants.Web.WEB_GOLD_ANSWER)) {//金币回答
            ivWebShare.setVisibility(View.VISIBLE);
            ivWebShare.setImageResource(R.drawable.ic_web_share);
            ivWebShare.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    webView.loadUrl("javascript:nativeMenuBarCallJs()");
                    SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:nativeMenuBarCallJs()");
                }
            });
        }

        if (!TextUtils.isEmpty(url) && url.startsWith(ConfigConstants.Web.WEB_CARVE_UP_COIN)) {//瓜分金币
            ivWebShare.setVisibility(View.VISIBLE);
            ivWebShare.setImageResource(R.drawable.ic_web_share);
            ivWebShare.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    webView.loadUrl("javascript:nativeMenuBarCallJs()");
                    SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:nativeMenuBarCallJs()");
                }
            });
        }

        // These prefix checks are separate ifs, not else-if, so a URL matching several prefixes
        // would get the later block's settings. Here the share icon is hidden and the help icon
        // loads the help page inside this same web view.
        if (!TextUtils.isEmpty(url) && url.startsWith(ConfigConstants.Web.YIQI_CUSTOMER_SERVICE_URL)) {//用户帮助与反馈
            ivWebShare.setVisibility(View.GONE);
            ivWebHelp.setVisibility(View.VISIBLE);
            Glide.with(this).load(R.drawable.ic_web_help).into(ivWebHelp);
            ivWebHelp.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    webView.loadUrl(ConfigConstants.Web.WEB_USER_HELP);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, ConfigConstants.Web.WEB_USER_HELP);
                }
            });
        }
        webView.init(this, new BaseWebView.BaseWebViewCallBack() {
            @Override
            public void setProgress(int setProgress) {
                // Only exactly 100 hides the bar; any other value such as 40 shows it and sets it
                // to 40.
                if (setProgress == 100) {
                    progressBar.setVisibility(View.GONE);

                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(setProgress);
                }
            }

            @Override
            public void setTitle(String title) {
                toolbarTitle.setText(title);
            }

            @Override
            public void uploadFile(String cosPath, String filePath, int type, boolean isLoading) {
                // The type is stored even when there is no presenter and no upload starts.
                mType = type;
                if (mPresenter != null)
                    mPresenter.upload("YOUR_COS_BUCKET", cosPath, filePath, type, isLoading);
            }

            @Override
            public void loadUrl(String url) {
            }

            @Override
            public void showError() {
                // Swaps content for the error panel. The retry listener is replaced on every
                // error, so one click does one reload and restores the content.
                rlError.setVisibility(View.VISIBLE);
                flContent.setVisibility(View.GONE);
                btnRetry.setOnClickListener(v -> {
                    webView.reload();
                    rlError.setVisibility(View.GONE);
                    flContent.setVisibility(View.VISIBLE);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            @Override
            public void startCapture() {

                if (mPresenter != null) mPresenter.startCapture(WebActivity.this);
            }

            @Override
            public void finish() {
                killMyself();
            }

            @Override
            public void setTopBar(boolean show) {
                // A true value hides the toolbar and shows the floating back icon over the
                // content; false does the reverse.
                topBar.setVisibility(show ? View.GONE : View.VISIBLE);
                ivBack.setVisibility(show ? View.VISIBLE : View.GONE);
            }

            @Override
            public void setRightTitleData(BaseWebView.RightTitleData data) {
                // Type "-1" hides both right-side views, "0" shows the text (and its colour, if
                // one is given), and "1" shows an image loaded from data.url. Any other type
                // changes no visibility but still resets the text's click listener below.
                if (TextUtils.equals(data.type, "-1")) {
                    tvTitleRightText.setVisibility(View.GONE);
                    ivWebHelp.setVisibility(View.GONE);
                } else if (TextUtils.equals(data.type, "0")) {
                    if (!TextUtils.isEmpty(data.name)) {
                        tvTitleRightText.setText(data.name);
                        tvTitleRightText.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(data.textColor)) {
                            tvTitleRightText.setTextColor(Color.parseColor(data.textColor));
                        }
                    }
                    ivWebHelp.setVisibility(View.GONE);
                } else if (TextUtils.equals(data.type, "1")) {
                    tvTitleRightText.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(data.url)) {
                        GlideUtil.loadCenterImage(ivWebHelp, data.url);
                        ivWebHelp.setVisibility(View.VISIBLE);
                    }
                }
                tvTitleRightText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When there is no menu list, the click calls the page function named in
                        // callJs with callValue; for example, callJs "share" and callValue "a"
                        // become javascript:share('a').
                        if (TextUtils.isEmpty(data.menuList)) {
                            webView.loadUrl("javascript:" + data.callJs + "('" + data.callValue + "')");
                            SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:" + data.callJs + "('" + data.callValue + "')");
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        });
        String decode;
        try {
            decode = url.contains("://") ? url : URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
            decode = "";
        }
        // An empty decode result falls back to loading the raw url.
        if (!TextUtils.isEmpty(decode)) {
            webView.loadUrl(decode);
            SensorsDataAutoTrackHelper.loadUrl2(webView, decode);
        } else {
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
        // For chat-card pages, loads the user's base info only while the logged-in user is not a
        // chat VIP; onResume repeats the same check.
        if (mPresenter != null && url.startsWith(ConfigConstants.Web.WEB_CHAT_CARD) && !LoginUserService.getInstance().getLoginUerInfo().isChatVip()) {
            mPresenter.loadUserBaseInfo(LoginUserService.getInstance().getId(), 0);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isNoticeH5 = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only after a stop: the mobile-bind page is told to query again via noticeH5('queryAli');
        // any other page gets nativeGoBackH5. The check uses the web view's current address, held
        // in a local that shadows the field.
        if (webView != null && isNoticeH5) {
            String url = webView.getUrl();
            if (!TextUtils.isEmpty(url) && BaseWebView.compareUrl(url, ConfigConstants.Web.WEB_MOBILE_BIND)) {
                webView.loadUrl("javascript:noticeH5('queryAli')");
                SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:noticeH5('queryAli')");
            } else {
                webView.loadUrl("javascript:nativeGoBackH5()");
                SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:nativeGoBackH5()");
            }
        }
        // Here url is the field again, because the local in the block above is out of scope.
        if (mPresenter != null && !TextUtils.isEmpty(url) && url.startsWith(ConfigConstants.Web.WEB_CHAT_CARD) && !LoginUserService.getInstance().getLoginUerInfo().isChatVip()) {
            mPresenter.loadUserBaseInfo(LoginUserService.getInstance().getId(), 0);
        }
    }

    private void setBackIcon() {
        initToolbar(true, "");
        // The same status-bar height is the toolbar's top margin and the back icon's top margin,
        // so both sit below the status bar.
        int statuBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
        ViewGroup.MarginLayoutParams topBarlp = (ViewGroup.MarginLayoutParams) topBar.getLayoutParams();
        topBarlp.topMargin = statuBarHeight;
        topBar.setLayoutParams(topBarlp);

        ivBack = new ImageView(this);
        // Padding mixes raw pixels (15) with dp: with a 72 px status bar and 8 dp equal to 24 px,
        // the top padding is 48 px.
        ivBack.setPadding(15, statuBarHeight - QMUIDisplayHelper.dp2px(this, 8), 15, 15);
        ivBack.setImageResource(R.drawable.ic_return_shadow);
        ivBack.setVisibility(View.GONE);
        flContent.addView(ivBack);

        // addView without parameters gives the icon default FrameLayout parameters, which is why
        // this cast works; it must come after addView.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ivBack.getLayoutParams();
        layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.topMargin = statuBarHeight;
        layoutParams.leftMargin = ArmsUtils.dip2px(this, 15);
        ivBack.setLayoutParams(layoutParams);
        ivBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // On chat-card pages a male user gets the close dialog, and only its give-up
                // button closes the activity. Unlike onBackPressed, this path does not check
                // chat-VIP status.
                if (null != url && url.startsWith(ConfigConstants.Web.WEB_CHAT_CARD) && LoginUserService.getInstance().isMale()) {
                    new CloseVipDialog(WebActivity.this, new CloseVipDialog.OnBottomClickListener() {
                        @Override
                        public void onNext(View view) {
                            if (view.getId() == R.id.tv_giveup) {
                                killMyself();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    }).showPopupWindow();
                } else {
                    killMyself();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Page history is walked back first; the activity closes or prompts only when the page
        // cannot go back.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (null != url && url.startsWith(ConfigConstants.Web.WEB_CHAT_CARD) && !LoginUserService.getInstance().getLoginUerInfo().isChatVip() && LoginUserService.getInstance().isMale()) {
                new CloseVipDialog(WebActivity.this, new CloseVipDialog.OnBottomClickListener() {
                    @Override
                    public void onNext(View view) {
                        if (view.getId() == R.id.tv_giveup) {
                            killMyself();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                }).showPopupWindow();
            } else {
                killMyself();
            }
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object data) {
        // Results for other types or with null data are dropped. A match clears the cache and
        // passes the type and result to the page, e.g. type 2 and "a/b.jpg" become
        // javascript:uploadPhoto('2','a/b.jpg').
        if (operate_type == mType) {
            if (data != null) {
                FileUtils.clearCache(this);
                webView.loadUrl("javascript:uploadPhoto('" + mType + "','" + data.toString() + "')");
                SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:uploadPhoto('" + mType + "','" + data.toString() + "')");
            }
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int strid) {
        return super.getStringById(strid);
    }

    @Override
    public void showMessage(String message) {
        // A null message is rejected before it reaches the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        // The single exit path used by the callback, the dialogs and the finishWebView event.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to both the share library and the web view, so both can handle activities
        // they started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        webView.onActivityResult(requestCode, resultCode, data);
    }

    //收到关闭WebView的通知
    @Subscriber(tag = "finishWebView")
    public void onFinish(Object object) {
        killMyself();
    }

    //收到H5刷新的通知
    @Subscriber(tag = "notifyH5")
    public void notifyH5(String str) {
        // The null check covers events that arrive after onDestroy has nulled webView.
        if (webView != null) {
            webView.loadUrl("javascript:noticeH5()");
            SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:noticeH5()");
            Timber.d("==============noticeH5");
        }
    }

    //收到支付结果刷新的通知
    @Subscriber(tag = "event_pay_result_refresh")
    public void payResultSuccess(boolean isSuccess) {
        // Reloads only secret-setting pages and only while the activity is still alive; isSuccess
        // itself is ignored.
        if (webView != null && !TextUtils.isEmpty(url) && url.contains(ConfigConstants.Web.WEB_SET_SECRET)) {
            if (!isFinishing() && !isDestroyed()) webView.reload();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null && flContent != null) {
            // JavaScript is disabled before destroy. removeAllViews also removes ivBack, and
            // nulling webView makes the later null checks skip their work.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.destroy();
            flContent.removeAllViews();
            webView = null;
        }
        // Leaving a mobile-bind page posts an empty string with tag event_real_name so other
        // listeners can react.
        if (url != null && url.contains(ConfigConstants.Web.WEB_MOBILE_BIND)) {
            EventBus.getDefault().post("", "event_real_name");
        }
        super.onDestroy();
        // The share library is released after the base class's own teardown.
        UMShareAPI.get(this).release();
    }
}
