/*
 * Runs a sign-up screen that first uploads an avatar and then takes a verification photo, with the
 * int field step choosing which container refresh() shows. Gallery and camera picks come back
 * under CHOOSE_REQUEST and are uploaded by the presenter. A successful upload (operate_type 0)
 * calls completeInfoGirl with values from the launching intent, and the presenter's operate_type 1
 * moves the screen to step 2. A capture under request 909 stores authPath and moves to step 3,
 * where the user can retake that photo, replace the avatar (request 1000, success as operate_type
 * 10) or confirm. Confirming submits authPath, and success opens the result screen.
 */
package com.mirovia.chat.login.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonres.popup.AvatarStandardTipsDialog;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.ConfigService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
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
 * 女性上传头像
 */
public class GirlUpLoadAvatorActivity extends YiQiBaseActivity<LoginPresenter> implements LoginContract.View {

    /**
     * Containers for the avatar step and the verification step; refresh() switches between them,
     * while the step-3 container is looked up by id each time it is shown.
     */
    private View ll_step1;
    private TextView tv_n_title;
    private View ll_step2;
    private TextView tv_index_avator;
    private View ll_index_name;
    private View ll_index_avator;
    private Button btn_pic;
    private Button btn_camera;
    /**
     * Starts the verification capture (request 909) from step 2.
     */
    private Button btn_auth;

    /**
     * 当前步骤：
     * 2 真人认证
     * 3 确认头像与认证照片
     */
    int step = 0;
    //头像
    private String avatorPath;
    //鉴定图片
    private String authPath;

    /**
     * Builds the Dagger login component with this activity as the contract view and injects it,
     * which is how mPresenter gets set; the picker methods and onActivityResult null-check it
     * before use.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Asks for storage and camera permission through the presenter and, once granted, opens a
     * single-image gallery with a forced 1:1 crop and compression off. The result returns under
     * CHOOSE_REQUEST, so onActivityResult uploads it as the avatar. Both denial callbacks show the
     * same camera-permission message.
     */
    void openGallery() {
        if (mPresenter != null) {
            mPresenter.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    // With crop on and compression off, onActivityResult's path choice normally
                    // lands on the cut path, not the compressed one.
                    PictureSelector.create(GirlUpLoadAvatorActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .withAspectRatio(1, 1)
                            .isSingleDirectReturn(true)
                            .rotateEnabled(false)
                            .isDragFrame(true)
                            .enableCrop(true)
                            .cutOutQuality(100)
                            .isOriginalImageControl(true)
                            .compress(false)
                            .isGif(false) // 是否显示gif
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
            }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        }

    }

    /**
     * Same permission check and crop settings as openGallery, but it takes a new photo; it shares
     * CHOOSE_REQUEST, so the photo goes through the same upload path.
     */
    void openCamera() {
        if (mPresenter != null) {
            mPresenter.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    PictureSelector.create(GirlUpLoadAvatorActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .withAspectRatio(1, 1)
                            .isSingleDirectReturn(true)
                            .rotateEnabled(false)
                            .isDragFrame(true)
                            .enableCrop(true)
                            .cutOutQuality(100)
                            .isOriginalImageControl(true)
                            .compress(false)
                            .isGif(false) // 是否显示gif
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
            }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        }

    }

    //只是选择头像
    void justOpen() {
        // Same gallery setup as openGallery but with request code 1000, which onActivityResult
        // sends to modifyAvatar rather than uploadAvatar; it is reached by tapping the current
        // avatar in step 3.
        if (mPresenter != null) {
            mPresenter.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    PictureSelector.create(GirlUpLoadAvatorActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .withAspectRatio(1, 1)
                            .isSingleDirectReturn(true)
                            .rotateEnabled(false)
                            .isDragFrame(true)
                            .enableCrop(true)
                            .cutOutQuality(100)
                            .isOriginalImageControl(true)
                            .compress(false)
                            .isGif(false) // 是否显示gif
                            .forResult(1000);
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    showMessage(getStringById(R.string.error_permission_camera));
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    showMessage(getStringById(R.string.error_permission_camera));
                }
            }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        }
    }

    /**
     * Opens the camera with isCameraAroundState set and request code 909; the photo is kept as
     * authPath and not uploaded until the step-3 confirm. It is called from btn_auth and again
     * from the step-3 verification image to retake it.
     */
    private void goAuth() {
        if (mPresenter != null) {
            mPresenter.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    PictureSelector.create(GirlUpLoadAvatorActivity.this)
                            .openCamera(PictureMimeType.ofImage())
                            .isCameraAroundState(true)
                            .loadImageEngine(GlideEngine.createGlideEngine())
                            .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                            .selectionMode(PictureConfig.SINGLE)
                            .withAspectRatio(1, 1)
                            .isSingleDirectReturn(true)
                            .rotateEnabled(false)
                            .isDragFrame(true)
                            .enableCrop(true)
                            .cutOutQuality(100)
                            .isOriginalImageControl(true)
                            .compress(false)
                            .isGif(false) // 是否显示gif
                            .forResult(909);
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    showMessage(getStringById(R.string.error_permission_camera));
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    showMessage(getStringById(R.string.error_permission_camera));
                }
            }, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_girl_upload_avator;
    }

    /**
     * Reads the starting step, seeds avatorPath with the logged-in user's avatar so step 3 has an
     * image even without a new upload, binds views and listeners, then calls refresh() to apply
     * the step.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra gives 0, so refresh() changes nothing and the avatar container set
        // visible below stays on screen; an extra of 2 switches straight to the verification
        // container.
        step = getIntent().getIntExtra("step", 0);
        avatorPath = LoginUserService.getInstance().getLoginUerInfo().avatar;
        ll_step1 = findViewById(R.id.ll_step1);
        tv_n_title = findViewById(R.id.tv_n_title);
        tv_n_title.setText("上传头像");
        ll_step2 = findViewById(R.id.ll_step2);
        // Step-1 layout is the default; refresh() at the end overrides it when step is 2 or 3.
        ll_step1.setVisibility(View.VISIBLE);
        ll_step2.setVisibility(View.GONE);

        View view = findViewById(R.id.line2);
        view.setBackgroundResource(R.drawable.shape_line_auth);
        tv_index_avator = findViewById(R.id.tv_index_avator);
        tv_index_avator.setTextColor(Color.WHITE);
        tv_index_avator.setBackgroundResource(R.drawable.shape_index_auth);
        ll_index_name = findViewById(R.id.ll_index_name);
        ll_index_avator = findViewById(R.id.ll_index_avator);
        ll_index_avator.setBackgroundResource(R.drawable.shape_index_father_auth);
        btn_pic = findViewById(R.id.btn_pic);
        btn_camera = findViewById(R.id.btn_camera);
        btn_auth = findViewById(R.id.btn_auth);

        btn_pic.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                openGallery();
            }
        });

        btn_camera.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                openCamera();
            }
        });

        // Unlike the two picker buttons, this uses a plain lambda, followed by the analytics
        // click-tracking call.
        btn_auth.setOnClickListener(v -> {
            goAuth();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Back rule: from step 3 return to the verification step in place; from any other step
        // route to the login activity.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: step 3 becomes 2, and refresh() shows the verification container again
                // without leaving the activity.
                if (step == 3) {
                    step = 2;
                    refresh();
                } else {
                    RouterHelper.jumpLoginActivity(GirlUpLoadAvatorActivity.this);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        refresh();
    }

    /**
     * Routes the system back key through ivBack so both back paths share the step rule;
     * super.onBackPressed() is not called, so back never simply finishes this activity.
     */
    @Override
    public void onBackPressed() {
        findViewById(R.id.ivBack).performClick();
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Dispatches picker results by request code: CHOOSE_REQUEST uploads, 909 stores the
     * verification photo, 1000 modifies the avatar. resultCode is not checked; only a null intent
     * stops a branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST comes from openGallery, openCamera and the rules dialog; the result
        // uploads the picked file as the avatar. A null intent (picker cancelled) is ignored.
        // get(0) assumes a non-empty result, which single selection with direct return is set up
        // to give.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
            // Path preference: compressed file first, then the cropped file, then the original;
            // for example, a cropped but uncompressed pick uses getCutPath().
            String fileName = localMedia.isCompressed() ? localMedia.getCompressPath() : (localMedia.isCut() ? localMedia.getCutPath() : localMedia.getRealPath());
            if (mPresenter != null) {
                AnalyticsUtils.sendImage(getApplicationContext());
                mPresenter.uploadAvatar(fileName);
            }
        } else if (requestCode == 909 && data != null) {
            LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
            String fileName = localMedia.isCompressed() ? localMedia.getCompressPath() : (localMedia.isCut() ? localMedia.getCutPath() : localMedia.getRealPath());
            Log.i("path123", fileName);
            authPath = fileName;

            step = 3;
            refresh();
        } else if (requestCode == 1000 && data != null) {
            LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
            String fileName = localMedia.isCompressed() ? localMedia.getCompressPath() : (localMedia.isCut() ? localMedia.getCutPath() : localMedia.getRealPath());
            if (mPresenter != null) {
                AnalyticsUtils.sendImage(getApplicationContext());
                mPresenter.modifyAvatar(fileName);
            }
        }
    }

    /**
     * Rebuilds the screen from step alone and may be called repeatedly. Step 1 only resets the
     * title, and step 0 leaves the layout as initData set it. Step 3 looks up its views, rebinds
     * their listeners and reloads both images on every call, so calling it after avatorPath or
     * authPath changes redraws the pictures.
     */
    private void refresh() {
        if (step == 1) {
            tv_n_title.setText("上传头像");
        }
        if (step == 2) {
            tv_n_title.setText("真人认证");
            ll_step1.setVisibility(View.GONE);
            ll_step2.setVisibility(View.VISIBLE);
        } else if (step == 3) {
            ll_step1.setVisibility(View.GONE);
            ll_step2.setVisibility(View.GONE);
            findViewById(R.id.ll_step3).setVisibility(View.VISIBLE);
            ImageView iv_current = findViewById(R.id.iv_current);
            ImageView iv_auth = findViewById(R.id.iv_auth);
            iv_auth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goAuth();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            iv_current.setOnClickListener(v -> {
                justOpen();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            // Both images get 10dp rounded corners, converted to pixels for this screen's density.
            GlideUtil.loadRoundImage(avatorPath, iv_current, ArmsUtils.dip2px(this, 10));
            GlideUtil.loadRoundImage(authPath, iv_auth, ArmsUtils.dip2px(this, 10));

            Button btn_confirm = findViewById(R.id.btn_confirm);
            // Sends an empty first argument and authPath; success returns as OPERATE_SUBMIT_AUTH
            // and opens the result screen. mPresenter is used here without a null check.
            btn_confirm.setOnClickListener(v -> {
                mPresenter.submitRealPeopleAuth("", authPath);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public void messageNeedSM() {

    }

    @Override
    public void timeStatus(int status) {

    }

    /**
     * Presenter callback keyed by operate_type: 0 avatar uploaded, 1 move to verification, 2 or 12
     * avatar rejected, OPERATE_SUBMIT_AUTH or OPERATE_UPLOAD_USER_AVATAR_NO_FACE open the result
     * screen, 10 avatar replaced; any other code is ignored.
     */
    @Override
    public void operateSuccess(int operate_type, Object data) {
        // After an upload, avatar_url replaces avatorPath, and the sign-up fields passed in the
        // launching intent are sent with it to completeInfoGirl, with 2 as the third argument.
        // This refresh() does not change step; the move to step 2 waits for operate_type 1.
        if (operate_type == 0) {
            if (data != null) {
                JsonObject jsonData = (JsonObject) data;
                if (jsonData.has("avatar_url")) {
                    avatorPath = jsonData.get("avatar_url").getAsString();
                    String nickName = getIntent().getStringExtra("nickname");
                    String shareData = getIntent().getStringExtra("shareData");
                    String birthday = getIntent().getStringExtra("birthday");
                    String phone = getIntent().getStringExtra("phone");
                    String password = getIntent().getStringExtra("pwd");
                    String verifyCode = getIntent().getStringExtra("code");
                    // TextUtils.isEmpty covers both a missing extra and an empty one, so either
                    // falls back to the stored user's birthday.
                    if(TextUtils.isEmpty(birthday)){
                        birthday = LoginUserService.getInstance().getLoginUerInfo().getBirthday();
                    }
                    mPresenter.completeInfoGirl(avatorPath, nickName, 2, birthday, verifyCode, shareData, phone, password);
                    refresh();
                }
            }
        }
        // 头像不符合规范：弹出头像规范说明弹框（错误状态）
        else if (operate_type == 2 || operate_type == 12) {
            showAvatarStandardTipsDialog(true);
        }
        //女性提交认证成功了-跳成功界面
        else if (operate_type == LoginPresenter.OPERATE_SUBMIT_AUTH) {
            RouterHelper.jumpGirlAuthResultActivity(GirlUpLoadAvatorActivity.this, authPath);
        }
        else if (operate_type == LoginPresenter.OPERATE_UPLOAD_USER_AVATAR_NO_FACE) {
            RouterHelper.jumpGirlAuthResultActivity(GirlUpLoadAvatorActivity.this, authPath);
        } else if (operate_type == 1) {
            step = 2;
            refresh();
        }//更新头像成功
        else if (operate_type == 10) {
            if (data != null) {
                JsonObject jsonData = (JsonObject) data;
                if (jsonData.has("avatar_url")) {
                    avatorPath = jsonData.get("avatar_url").getAsString();
                    refresh();
                }
            }
        }
    }

    /**
     * 显示头像规范说明弹框/ 操作失败弹框
     * 女性登陆的时候选择头像使用的。
     */
    private void showAvatarStandardTipsDialog(boolean isError) {
        AvatarStandardTipsDialog standardTipsDialog = new AvatarStandardTipsDialog(this);
        // Opens the dialog in error mode (argument true) with the value 3. On confirm, the "show
        // avatar rules" preference is cleared and the gallery reopens with CHOOSE_REQUEST, so the
        // result goes back through the upload path.
        standardTipsDialog.showErrorState(isError, 3);
        standardTipsDialog.setOnConfirmClickListener(isConfirm -> {
            if (isConfirm) {
                ConfigService.saveTipsAvatarStandard(this, false);
                PictureSelector.create(GirlUpLoadAvatorActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                        .selectionMode(PictureConfig.SINGLE)
                        .withAspectRatio(1, 1)
                        .isSingleDirectReturn(true)
                        .rotateEnabled(false)
                        .isDragFrame(true)
                        .enableCrop(true)
                        .cutOutQuality(100)
                        .isOriginalImageControl(true)
                        .compress(false)
                        .isGif(false) // 是否显示gif
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        standardTipsDialog.showPopupWindow();
    }

}
