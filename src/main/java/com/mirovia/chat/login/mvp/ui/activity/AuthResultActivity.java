/*
 * Shows the state of the user's avatar verification and lets the user resubmit a photo. initData
 * binds the views and draws the status once from local state. It then calls getUserInfo, which
 * posts to /user/base-info, stores the returned UserCache and redraws on the UI thread. The status
 * from LoginUserService picks a failed, pending or passed layout, and passed leaves for the main
 * screen. A camera shot (request 909) is submitted as the real-person photo, and a gallery pick
 * (CHOOSE_REQUEST) is uploaded as the avatar. The presenter reports success through
 * operateSuccess, which fetches the user info again so the screen follows the server.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.PermissionUtil;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.BaseResponse;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.OkHttpUtils;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.utils.UserInfoUtils;
import com.mirovia.chat.login.R;
import com.mirovia.chat.login.app.pictureselector.GlideCacheEngine;
import com.luck.picture.lib.pictureselector.GlideEngine;
import com.mirovia.chat.login.di.component.DaggerLoginComponent;
import com.mirovia.chat.login.mvp.contract.LoginContract;
import com.mirovia.chat.login.mvp.presenter.LoginPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * The Dagger-injected LoginPresenter is the inherited mPresenter. As LoginContract.View, this
 * activity receives the presenter's callbacks such as operateSuccess.
 */
public class AuthResultActivity extends YiQiBaseActivity<LoginPresenter> implements LoginContract.View {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // inject goes through AuthResultActivity_MembersInjector and sets mPresenter from the
        // component's provider.
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Returns the layout whose views initData and refreshStatus look up by id.
        return R.layout.activity_auth_result;
    }

    ImageView iv_auth_photo;
    Button btn_reauth;
    View ll_wait;
    View tv_wait_tip;
    Button btn_refresh;
    TextView tvTitle;
    TextView tv_tip;
    /**
     * Starts as the "auth" intent extra and is replaced by the camera result path. It is shown
     * only while no UserCache is available.
     */
    String authPath;
    ImageView ivCurrent;

    /**
     * Uses iv_auth_photo, which is assigned only in refreshStatus, so refreshStatus must have run
     * once first; initData does this through refreshStatus(null).
     */
    private void refresh()
    {
        GlideUtil.loadCircleImage(authPath,iv_auth_photo);
    }

    /**
     * Builds {"user_id": <current id>} and posts it. The response is parsed as
     * BaseResponse<UserCache>. On code 0 with data, the user info is saved; otherwise the server
     * message is toasted. In both cases the screen is redrawn with whatever data came back. onFail
     * is empty, so a failed request leaves the screen and local data as they were.
     */
    public void getUserInfo() {
        String idStr = LoginUserService.getInstance().getId();
        String toUserId = idStr;
        String USER_INFO_URL = ConfigConstants.BASE_URL + "/user/base-info";
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", toUserId);

        OkHttpUtils.getInstance().postData(USER_INFO_URL, jsonObject.toString(), new OkHttpUtils.CallBackData() {
            @Override
            public void onResponse(String tag, String data) {
                Gson gson = new Gson();
                BaseResponse response = gson.fromJson(data, new TypeToken<BaseResponse<UserCache>>() {
                }.getType());
                if (response.getCode() == 0) {
                    if (response.getData() != null) {
                        UserCache userCache = (UserCache) response.getData();
                        UserInfoUtils.saveUserInfo(userCache);
                    }

                } else {
                    Toaster.show(response.getMessage());
                }
                // refreshStatus touches views, so it is posted to the UI thread. When the data is
                // null, refreshStatus falls back to authPath for the photo.
                runOnUiThread(() ->refreshStatus((UserCache) response.getData()));
            }

            @Override
            public void onFail(String message) {

            }
        });


    }

    /**
     * The status comes from LoginUserService, not from the userCache argument. The argument only
     * chooses the images: avatar into ivCurrent, real_avatar into iv_auth_photo, and authPath when
     * userCache is null. If userCache is present but has no real_avatar, iv_auth_photo is left as
     * it was.
     */
    private void refreshStatus(UserCache userCache)
    {
        int status = LoginUserService.getInstance().getRealVerifyStatus();
        // These two views are looked up on every call rather than in initData, and refresh depends
        // on this lookup.
        iv_auth_photo = findViewById(R.id.iv_auth_photo);
        ivCurrent = findViewById(R.id.iv_current);
        if(userCache != null && !TextUtils.isEmpty(userCache.getAvatar())){
            GlideUtil.loadCircleImage(userCache.getAvatar(),ivCurrent);
        }
        if(userCache != null && !TextUtils.isEmpty(userCache.getReal_avatar())){
            GlideUtil.loadCircleImage(userCache.getReal_avatar(),iv_auth_photo);
        }else if(userCache == null){
            if(!TextUtils.isEmpty(authPath)){
                GlideUtil.loadCircleImage(authPath,iv_auth_photo);
            }
        }


        // Appends the logged-in user's id to the wait tip, so getLoginUerInfo must not return null
        // here.
        SpanUtils
                .with((TextView) tv_wait_tip)
                .append("将在1天内会有审核结果，请耐心等候")
                .append("(ID: " + LoginUserService.getInstance().getLoginUerInfo().id + ")")
                .create();

        // 0 and 2 show the failure layout, 1 shows the pending layout, and 3 leaves for the main
        // screen. Any other value leaves the views untouched. Click listeners are replaced on each
        // call, so taps always follow the latest status.
        switch (status)
        {
            case 0:
            case 2:
                //初始认证  失败
                tvTitle.setTextColor(Color.parseColor("#F43333"));
                tvTitle.setText("认证失败，请重新上传");
                tv_tip.setText("请确保头像与自拍为同一人，否则无法通过审核");
                ll_wait.setVisibility(View.GONE);
                btn_reauth.setVisibility(View.VISIBLE);
                ivCurrent.setOnClickListener(view -> {
                    openGallery();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                btn_reauth.setOnClickListener(view -> {
                    goAuth();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                break;
            case 1:
                tvTitle.setTextColor(Color.parseColor("#333333"));
                tvTitle.setText("头像认证");
                ll_wait.setVisibility(View.VISIBLE);
                btn_reauth.setVisibility(View.GONE);
                ivCurrent.setOnClickListener(view -> {
                    Toaster.show("正在审核，请等待审核完毕");
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);

                });
                tv_tip.setText("认证完成，等待审核");
                break;
            case 3:
                // Auto-login is set before the jump, so the user is not sent back through sign-in.
                LoginUserService.getInstance().setAutoLogin(true);
                RouterHelper.jumpMainActivity(this,0);
                AppManager.getAppManager().killAll("com.needou.her.mvp.ui.activity.MainActivity");
                break;
        }

    }

    /**
     * The back key opens the login screen and returns true, which consumes the event so the
     * default finish does not run. The ivBack button does the same.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            RouterHelper.jumpLoginActivity(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The views and authPath must be bound before refreshStatus(null), which reads them.
     * getUserInfo then replaces this first local drawing with the server state.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        authPath = intent.getStringExtra("auth");
        btn_reauth = findViewById(R.id.btn_reauth);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tv_tip = (TextView) findViewById(R.id.tv_tip);
        ll_wait = findViewById(R.id.ll_wait);
        tv_wait_tip = findViewById(R.id.tv_wait_tip);
        btn_refresh = (Button) findViewById(R.id.btn_refresh);
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getUserInfo();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.jumpLoginActivity(AuthResultActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.tv_man_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginUserService.getInstance();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        refreshStatus(null);
        getUserInfo();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST is the gallery request from openGallery; the picked image becomes the new
        // avatar, uploaded through the presenter.
        if(requestCode == PictureConfig.CHOOSE_REQUEST){
            if(data != null){
                // Takes the first picked item, so it assumes the picker returned at least one. The
                // path prefers the compressed file, then the cropped one, then the original. With
                // compress(false) and enableCrop(true) set in the pickers, a cropped image
                // resolves to getCutPath.
                LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                String path = localMedia.isCompressed() ? localMedia.getCompressPath() :
                        (localMedia.isCut() ? localMedia.getCutPath() : localMedia.getRealPath());

                if (mPresenter != null) {
                    AnalyticsUtils.sendImage(getApplicationContext());
                    mPresenter.uploadAvatar(path, false);
                }

            }
        }else if(requestCode == 909 && data != null){
            LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
            String path = localMedia.isCompressed() ? localMedia.getCompressPath() :
                    (localMedia.isCut() ? localMedia.getCutPath() : localMedia.getRealPath());
            Log.i("path123",path);
            authPath= path;

            mPresenter.submitRealPeopleAuth("",authPath);

            // Shows the new photo right away, before the server confirms the submission.
            refresh();
        }
    }

    /**
     * Left empty: this screen takes no action on it.
     */
    @Override
    public void messageNeedSM() {

    }

    /**
     * Type 2 is ignored; 0, OPERATE_SUBMIT_AUTH and OPERATE_UPLOAD_USER_AVATAR_NO_FACE trigger a
     * re-fetch so the status view matches the server; 18 opens the main screen.
     */
    @Override
    public void operateSuccess(int operate_type, Object param) {
        if (operate_type == 2) {
            return;
        }
        // 以下操作成功后重新拉取用户信息
        if (operate_type == LoginPresenter.OPERATE_SUBMIT_AUTH) {
            getUserInfo();
        } else if(operate_type == LoginPresenter.OPERATE_UPLOAD_USER_AVATAR_NO_FACE) {
            getUserInfo();

        }else if(operate_type == 0){
            getUserInfo();

        }else if(operate_type == 18){
            RouterHelper.jumpMainActivity(this, 0);
            AppManager.getAppManager().killAll("com.mirovia.chat.mvp.ui.activity.MainActivity");

        }

    }

    /**
     * Left empty, because this screen has no countdown to show.
     */
    @Override
    public void timeStatus(int timerSecond) {

    }


    /**
     * Asks the presenter for storage and camera permissions. When they are granted, it opens the
     * camera for one image with a 1:1 crop at quality 100 and no compression. The result comes
     * back to onActivityResult under request code 909.
     */
    private void goAuth() {
        if (mPresenter != null) {
            mPresenter.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    PictureSelector.create(AuthResultActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                            .selectionMode(1)
                            .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .isSingleDirectReturn(true)//单选
                            .rotateEnabled(false) // 是否可旋转图片
                            .isDragFrame(true)
                            .enableCrop(true)// 是否裁剪
                            .cutOutQuality(100)// 裁剪输出质量
                            .isOriginalImageControl(true)//是否显示原图控制按钮
                            .compress(false)
                            .isGif(false)// 是否显示gif图片
                            .forResult(909);
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    // A plain denial and a never-ask-again denial show the same camera-permission
                    // message, and nothing is opened.
                    showMessage(getStringById(R.string.error_permission_camera));
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    showMessage(getStringById(R.string.error_permission_camera));
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }
    /**
     * Same picker setup as goAuth but opens the gallery, and the result arrives under request code
     * CHOOSE_REQUEST.
     */
    void openGallery() {
        if (mPresenter != null) {
            mPresenter.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    PictureSelector.create(AuthResultActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                            .selectionMode(1)
                            .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                            .isSingleDirectReturn(true)//单选
                            .rotateEnabled(false) // 是否可旋转图片
                            .isDragFrame(true)
                            .enableCrop(true)// 是否裁剪
                            .cutOutQuality(100)// 裁剪输出质量
                            .isOriginalImageControl(true)//是否显示原图控制按钮
                            .compress(false)
                            .isGif(false)// 是否显示gif图片
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                }
                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    showMessage(getStringById(R.string.error_permission_camera));
                }
                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    showMessage(getStringById(R.string.error_permission_camera));
                }
            }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
    }

}
