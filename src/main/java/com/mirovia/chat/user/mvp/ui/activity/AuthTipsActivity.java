/*
 * Explains real-person avatar verification and starts it. The screen shows a gender-specific
 * example picture and tip block. The auth button has the presenter request camera permission and
 * then opens a single-image capture with a 1:1 crop and compression. onActivityResult receives the
 * photo under REQ_TAKE_PHOTO, forwards its compressed path to the real-person submit screen, and
 * finishes this screen a second later through killMyself, which also resets LabelCreator.SIZE. If
 * permission is refused, in either form, the screen only shows a message.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.activity.edit.LabelCreator;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.pictureselector.GlideEngine;

import java.util.List;

public class AuthTipsActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    private ImageView mIvExample;
    private Button mBtnAuth;
    private LinearLayout mLinman;
    private LinearLayout mLinwoman;

    /**
     * The same request code is used by forResult and checked in onActivityResult. If one changes
     * without the other, the captured photo is ignored.
     */
    private final int REQ_TAKE_PHOTO = 200;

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
        return R.layout.activity_auth_tips;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {

        initToolbar(true, getStringById(R.string.real_people_avatar_auth));

        mIvExample = findViewById(R.id.iv_example);
        mBtnAuth = findViewById(R.id.btn_auth);
        mLinman = findViewById(R.id.lin_man);
        mLinwoman = findViewById(R.id.lin_woman);

        // Male users get a circular example and the man block. Everyone else gets an example with
        // 24dp rounded corners and the woman block. Exactly one of the two blocks is visible.
        if (LoginUserService.getInstance().isMale()) {
            GlideUtil.loadCircleImage(R.drawable.ic_auth_man, mIvExample);

            mLinwoman.setVisibility(View.GONE);
            mLinman.setVisibility(View.VISIBLE);
        } else {
            GlideUtil.loadRoundImage(R.drawable.real_people_example, mIvExample, QMUIDisplayHelper.dpToPx(24));

            mLinwoman.setVisibility(View.VISIBLE);
            mLinman.setVisibility(View.GONE);
        }


        mBtnAuth.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // With no presenter the button does nothing. launchCamera reports its outcome
                // through one of the three callbacks below.
                if (mPresenter != null) {
                    mPresenter.launchCamera(new PermissionUtil.RequestPermission() {

                        @Override
                        public void onRequestPermissionSuccess() {
                            // Captures images only, in single selection mode, with a 1:1 crop and
                            // compression enabled. This is why onActivityResult reads the
                            // compressed path of the first item.
                            PictureSelector.create(AuthTipsActivity.this)
                                    .openCamera(PictureMimeType.ofImage())
                                    .imageEngine(GlideEngine.createGlideEngine())
                                    .setButtonFeatures(257)
                                    .isEnableCrop(true)
                                    .isUseCustomCamera(true)
                                    .isCameraAroundState(true)
                                    .isWeChatStyle(true)
                                    .selectionMode(PictureConfig.SINGLE)
                                    .isCompress(true)
                                    .withAspectRatio(1, 1)
                                    .isCamera(true)
                                    .forResult(REQ_TAKE_PHOTO);

                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            showMessage(getStringById(R.string.error_permission_camera_two));
                        }

                        // "Never ask again" shows the same message as a plain denial and offers no
                        // other route.
                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            showMessage(getStringById(R.string.error_permission_camera_two));
                        }
                    });
                }
            }
        });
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
    public void showMessage(String message) {
        // Shows the message as a snackbar through ArmsUtils instead of calling the base
        // showMessage, unlike AccountAndSafeActivity. A null message throws first.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // LabelCreator.SIZE is static, so resetting it to 0 affects every later reader, not just
        // this screen.
        LabelCreator.SIZE = 0;

        finish();
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture, another request code or a null intent leaves the screen open and
        // does nothing.
        if (requestCode == REQ_TAKE_PHOTO && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                // Only index 0 is read, because single selection mode returns at most one item.
                LocalMedia media = result.get(0);
                String compress = media.getCompressPath();
                // If there is no compressed path the method returns here, the submit screen is not
                // opened and this screen stays.
                if (TextUtils.isEmpty(compress)) {
                    return;
                }
                RouterHelper.jumpRealPersonSubmitActivity(this, compress);
                // The finish is posted 1000 ms later on the button's handler, after the submit
                // screen has already been launched.
                mBtnAuth.postDelayed(this::killMyself, 1000);
            }
        }
    }
}
