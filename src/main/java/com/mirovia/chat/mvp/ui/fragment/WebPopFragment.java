/*
 * Shows a web page in a bottom dialog and connects it to the presenter. initView reads the Intent
 * from the arguments into the display fields and wires the back and close buttons. initData then
 * gets the URL from the WebView, registers the callback that drives the progress bar, uploads and
 * capture, and loads the page; onStart sizes the window from mHeight. Upload results come back
 * through operateSuccess, and notices on the "notifyH5" event tag call into the page. initData
 * relies on webView and mIntent being set by initView, and onDestroyView nulls webView so that
 * later callbacks do nothing.
 */
package com.mirovia.chat.mvp.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.R;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.di.component.DaggerMainComponent;
import com.mirovia.chat.expose.wdget.BaseWebView;
import com.mirovia.chat.mvp.contract.MainContract;
import com.mirovia.chat.mvp.presenter.MainPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.simple.eventbus.Subscriber;

/**
 * Half-screen H5 dialog (route /app/web_dialog). Its settings come in the Intent passed as the
 * "object" argument: "url", "height" (percent of the screen height, 80 when missing),
 * "btnBack" / "btnClose" (show the back or close button), "closeOnClickOverlay" (a tap outside
 * closes it) and "isLoadFinishAlpha" (the page stays invisible until it has loaded). The page
 * gets the same JS bridge as WebActivity through {@link BaseWebView}.
 */
public class WebPopFragment extends YiQiBaseDialogFragment<MainPresenter> implements MainContract.View {

    private BaseWebView webView;
    private ProgressBar progressBar;
    private ImageView ivBack;
    private ImageView ivClose;

    private Intent mIntent;
    private String url;
    /**
     * Percent of the screen height. It stays 80 unless initView reads a positive "height" extra;
     * values above 100 are kept as given.
     */
    private int mHeight = 80;
    private boolean btnBack;
    private boolean btnClose;
    /**
     * True by default, so a tap outside closes the dialog unless the Intent says otherwise;
     * onStart applies it to the dialog.
     */
    private boolean closeOnClickOverlay = true;
    private boolean isLoadFinishAlpha;

    /**
     * Operate type of the last upload started by the page; its result goes back to the page.
     */
    private int mType;

    public WebPopFragment() {
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects into it.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_web_pop, container, false);
        webView = view.findViewById(R.id.webView);
        progressBar = view.findViewById(R.id.progressBar);
        ivBack = view.findViewById(R.id.ivBack);
        ivClose = view.findViewById(R.id.ivClose);

        // A missing argument bundle or "object" extra falls back to an empty Intent, so every read
        // below gets its default: height 80, no back or close button, a tap outside closes, no
        // fade-in.
        if (getArguments() != null) {
            mIntent = getArguments().getParcelable("object");
        }
        if (mIntent == null) {
            mIntent = new Intent();
        }
        mHeight = mIntent.getIntExtra("height", 80);
        // A zero or negative height would give an empty window, so it falls back to 80.
        if (mHeight <= 0) {
            mHeight = 80;
        }
        btnBack = mIntent.getBooleanExtra("btnBack", false);
        btnClose = mIntent.getBooleanExtra("btnClose", false);
        closeOnClickOverlay = mIntent.getBooleanExtra("closeOnClickOverlay", true);
        isLoadFinishAlpha = mIntent.getBooleanExtra("isLoadFinishAlpha", false);
        // The flag goes into mIntent, which initData passes to webView.getUrl.
        mIntent.putExtra("isDialog", true);

        ivBack.setVisibility(btnBack ? View.VISIBLE : View.GONE);
        ivClose.setVisibility(btnClose ? View.VISIBLE : View.GONE);
        ivBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Back first steps through the page history and closes the dialog only when there
                // is none.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    dismiss();
                }
            }
        });
        ivClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });
        if (isLoadFinishAlpha) {
            // The page stays hidden until setProgress reaches 100 or showError runs; both set the
            // alpha back to 1.
            webView.setAlpha(0f);
        }
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The WebView is registered as a lifecycle observer, so it receives this fragment's
        // lifecycle events.
        getLifecycle().addObserver(webView);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        url = webView.getUrl(mIntent);
        // Without a URL the dialog closes at once and returns before init, so no callback is
        // registered and nothing loads.
        if (TextUtils.isEmpty(url)) {
            dismiss();
            return;
        }
        webView.init(requireActivity(), new BaseWebView.BaseWebViewCallBack() {
            // The dialog ignores the page's title, loadUrl, top-bar and right-title requests.
            @Override
            public void setTitle(String title) {
            }

            @Override
            public void setProgress(int progress) {
                // At 100 the bar hides; a lower value such as 40 shows the bar filled to 40.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                    // The page is shown only once it has loaded, so no blank frame flashes.
                    if (isLoadFinishAlpha) {
                        webView.setAlpha(1f);
                    }
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                }
            }

            @Override
            public void finish() {
                dismiss();
            }

            @Override
            public void uploadFile(String cosPath, String filePath, int type, boolean isLoading) {
                // The type is remembered so that operateSuccess forwards only a result of this
                // kind; a later upload overwrites it.
                mType = type;
                if (mPresenter != null) {
                    mPresenter.upload("YOUR_COS_BUCKET", cosPath, filePath, type, isLoading);
                }
            }

            @Override
            public void startCapture() {
                // Capture needs an attached activity, so a request is dropped while the fragment
                // is detached.
                if (mPresenter != null && getActivity() != null) {
                    mPresenter.startCapture(getActivity());
                }
            }

            @Override
            public void loadUrl(String url) {
            }

            @Override
            public void setTopBar(boolean isTransparent) {
            }

            @Override
            public void setRightTitleData(BaseWebView.RightTitleData rightTitleData) {
            }

            @Override
            public void showError() {
                // On an error the bar hides and the WebView becomes visible even when fade-in was
                // requested, so the error page is not left at alpha 0.
                progressBar.setVisibility(View.GONE);
                webView.setAlpha(1f);
            }
        });
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
    }

    /**
     * Bottom sheet of the requested height over the full width, on a transparent window.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // This is set here because the dialog exists by onStart.
            dialog.setCanceledOnTouchOutside(closeOnClickOverlay);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                // Multiplying before dividing keeps integer precision: a 2000-pixel screen at 80
                // gives 2000 * 80 / 100 = 1600 pixels, while 80 / 100 alone would be 0.
                params.height = getResources().getDisplayMetrics().heightPixels * mHeight / 100;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the WebView unchanged. Nothing is forwarded once onDestroyView
        // has nulled it.
        if (webView != null) {
            webView.onActivityResult(requestCode, resultCode, data);
        }
    }

    //收到H5刷新的通知
    @Subscriber(tag = "notifyH5")
    public void notifyH5(String str) {
        // The string payload is ignored and only the page's noticeH5 function is called. The null
        // check skips notices that arrive after onDestroyView.
        if (webView != null) {
            webView.loadUrl("javascript:noticeH5()");
            SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:noticeH5()");
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // JavaScript is turned off before destroy. The field is nulled so that notifyH5,
            // onActivityResult and operateSuccess then do nothing.
            webView.getSettings().setJavaScriptEnabled(false);
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    /**
     * The upload result (the file's URL) goes back to the page, as in WebActivity.
     */
    @Override
    public void operateSuccess(int operate_type, Object data) {
        // Results of another operate type, null data or a destroyed WebView are ignored. For
        // example, an upload of type 3 that finishes with data X calls uploadPhoto('3','X') in the
        // page.
        if (operate_type == mType && data != null && webView != null) {
            webView.loadUrl("javascript:uploadPhoto('" + mType + "','" + data.toString() + "')");
            SensorsDataAutoTrackHelper.loadUrl2(webView, "javascript:uploadPhoto('" + mType + "','" + data.toString() + "')");
        }
    }

    @Override
    public String getStringById(int resId) {
        return getString(resId);
    }

    /**
     * The remaining MainContract.View callbacks have no use in this dialog and stay empty.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        // killMyself closes only the dialog, not the host activity.
        dismiss();
    }

    @Override
    public void requestPermissionSucceed(int requestCode) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void showSuccess(boolean success) {

    }
}
