/*
 * Screen shown while child mode is on. The back key cannot dismiss it. It offers two actions:
 * going to the password-entry screen to close the mode, or opening a web customer-service chat.
 * The chat action posts to the user-signature endpoint, builds URL-encoded client data from the
 * returned user id and name, and opens a web page with that data and the signature. The loading
 * indicator shown before the request is hidden in both callbacks.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.ServiceConfigBean2;
import com.mirovia.chat.commonsdk.model.ServiceConfigBean3;
import com.mirovia.chat.commonsdk.utils.OkHttpUtils;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.simple.eventbus.EventBus;

public class CloseChildModeActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    private static final String TAG = "CloseChildModeActivity";


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_close_child_mode;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar(false, "青少年模式");

        findViewById(R.id.tv_close).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // false selects the closing flow on the shared password screen.
                RouterHelper.Setting.jumpChildModeInputPassword(CloseChildModeActivity.this, false);
            }
        });

        // Posted each time initData runs, with value 1 under the "switch_foreground" tag, to any
        // subscriber registered for that tag.
        EventBus.getDefault().post(1, "switch_foreground");


        findViewById(R.id.tv_service).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                showLoading();
                // The request has no body. The endpoint identifies the user without parameters
                // from this screen.
                OkHttpUtils.getInstance().postData(ConfigConstants.BASE_URL + "/spring/user/userSig", null, new OkHttpUtils.CallBackData() {
                    @Override
                    public void onResponse(String url, String response) {
                        hideLoading();
                        ServiceConfigBean3 serviceConfigBean = null;
                        // A malformed response is printed and leaves the bean null, so the code
                        // below falls back to empty values instead of failing.
                        try {
                            serviceConfigBean = new Gson().fromJson(response, ServiceConfigBean3.class);
                        } catch (JsonParseException e) {
                            e.printStackTrace();
                        }
                        // Always created, even when the response has no data. The client data then
                        // holds an object without uid or nickname rather than being missing.
                        ServiceConfigBean2 serviceConfigBean2 = new ServiceConfigBean2();
                        if (null != serviceConfigBean && null != serviceConfigBean.getData()) {
                            serviceConfigBean2.setUid(serviceConfigBean.getData().getUserId());
                            serviceConfigBean2.setNickName(serviceConfigBean.getData().getUsername());
                        }
                        String client_data = "";
                        try {
                            // URL-encoding lets the JSON's quotes and braces pass safely as one
                            // query parameter. For example, "{" becomes "%7B".
                            client_data = URLEncoder.encode(new Gson().toJson(serviceConfigBean2), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            // Every Java platform must support UTF-8, so this branch is not
                            // reached in practice.
                            throw new RuntimeException(e);
                        }
                        // Falls back to an empty signature when the bean or its data is null.
                        String sig = serviceConfigBean != null && serviceConfigBean.getData() != null ? serviceConfigBean.getData().getSig() : "";
                        RouterHelper.jumpWebActivity(CloseChildModeActivity.this,"https://tccc.qcloud.com/web/im/chat/?webAppId=YOUR_WEB_APP_ID&clientData="+client_data+"&userSig="+sig,"");

                    }

                    @Override
                    public void onFail(String error) {
                        hideLoading();
                        // Only a non-empty error is shown as a toast. An empty or null error just
                        // hides the loading indicator.
                        if (!TextUtils.isEmpty(error)) {
                            ToastUtils.showShort(error);
                        }
                    }
                });
            }
        });


    }

    /**
     * The body is empty and super is not called, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {

    }

}
