/*
 * Lets the user confirm their identity with two images: their current avatar, taken from
 * LoginUserService, and a photo of the person, whose path arrives in the "path" extra. A tap on
 * either image first passes through the permission callback of presenter.launchCamera. The avatar
 * then opens a picker whose compressed result is uploaded at once, and the photo opens the auth
 * camera screen, whose result replaces mPeoplePath. The submit button sends both paths to the
 * presenter. In operateSuccess, a successful submit shows a message and closes the screen, an
 * accepted avatar is displayed, and a no-face avatar gets a tip that mHandler dismisses after 3
 * seconds.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.dialog.qmui.QMUITipDialog;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.activity.edit.LabelCreator;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.pictureselector.GlideCacheEngine;
import com.luck.picture.lib.pictureselector.GlideEngine;

import java.util.List;

public class SubmitRealPeopleActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    private Button mBtnSubmit;
    private ImageView mRivAvatar;
    private ImageView mRivPicture;
    /**
     * Local path of the picked avatar. It is null until a picture is picked on this screen, and
     * the submit button sends it as it is.
     */
    private String mAvatarPath;
    /**
     * Person photo path from the "path" extra, or null if that extra is missing. It is replaced by
     * the image path returned from the auth camera screen.
     */
    private String mPeoplePath;
    /**
     * Created with the activity, so it posts to the thread that built it, the main thread. It runs
     * delayed dismissals and is emptied in onDestroy.
     */
    private Handler mHandler = new Handler();
    /**
     * Request code that onActivityResult matches for a photo coming back from the auth camera
     * screen.
     */
    private final int REQ_REAL_AUTH = 200;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserInfoComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_submit_real_people;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPeoplePath = getIntent().getStringExtra("path");
        initView();
    }

    private void initView() {
        initToolbar(true, getStringById(R.string.confirm_avatar));
        mRivAvatar = findViewById(R.id.riv_avatar);
        mRivPicture = findViewById(R.id.riv_picture);
        mBtnSubmit = findViewById(R.id.btn_submit);
        // Both images use the same 8 dp corner radius, converted to pixels for the current screen.
        GlideUtil.loadRoundImage(LoginUserService.getInstance().getAvatar(), mRivAvatar, ArmsUtils.dip2px(this, 8f));
        GlideUtil.loadRoundImage(mPeoplePath, mRivPicture, ArmsUtils.dip2px(this, 8f));

        mRivAvatar.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                //头像
                if (mPresenter != null) {
                    // The picker opens only from the permission success callback; both failure
                    // callbacks show the same message and open nothing.
                    mPresenter.launchCamera(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            // Request code CHOOSE_REQUEST must match the branch in
                            // onActivityResult. Single selection, square crop and compression are
                            // used, and the compressed path is what gets uploaded.
                            PictureSelector.create(SubmitRealPeopleActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .loadImageEngine(GlideEngine.createGlideEngine())
                                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                                    .selectionMode(1)
                                    .isCamera(true)
                                    .isDragFrame(true)
                                    .compress(true)
                                    .enableCrop(true)
                                    .withAspectRatio(1, 1)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            showMessage(getStringById(R.string.error_permission_camera_two));
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            showMessage(getStringById(R.string.error_permission_camera_two));
                        }
                    });
                }
            }
        });

        mRivPicture.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mPresenter != null) {
                    mPresenter.launchCamera(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            // Opens the auth camera screen; onActivityResult reads the returned
                            // image from the imagePath extra.
                            RouterHelper.jumpAuthCameraActivity(SubmitRealPeopleActivity.this, 257, 100);
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            showMessage(getStringById(R.string.error_permission_camera_two));
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            showMessage(getStringById(R.string.error_permission_camera_two));
                        }
                    });
                }
            }
        });

        mBtnSubmit.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mPresenter != null) {
                    // Either path may still be null here, for example mAvatarPath when no picture
                    // was picked on this screen.
                    mPresenter.submitRealPeopleAuth(mAvatarPath, mPeoplePath);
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
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        LabelCreator.SIZE = 0;
        finish();
    }


    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    @Override
    public void operateSuccess(int operate_type, Object object) {
        switch (operate_type) {
            // OPERATE_SUBMIT_AUTH is a successful submit. Coming from the register guide it also
            // opens the main screen and clears the from-page marker so this happens only once.
            case UserInfoPresenter.OPERATE_SUBMIT_AUTH:
                showMessage(getStringById(R.string.submit_success_tips));
                if (TextUtils.equals(LoginUserService.getInstance().getFromPage(), "register_guide")) {
                    RouterHelper.jumpMainActivity(SubmitRealPeopleActivity.this, 3, 1);
                    LoginUserService.getInstance().setFromPage("");
                }
                finish();
                break;
            // OPERATE_UPLOAD_USER_AVATAR shows the new avatar only after the upload has been
            // accepted.
            case UserInfoPresenter.OPERATE_UPLOAD_USER_AVATAR:
                // mAvatarPath was set in onActivityResult before the upload started, so this shows
                // the file that was just sent.
                GlideUtil.load(mRivAvatar, mAvatarPath);
                break;
            case UserInfoPresenter.OPERATE_UPLOAD_USER_AVATAR_NO_FACE:
                QMUITipDialog tipDialog = new QMUITipDialog.Builder(SubmitRealPeopleActivity.this)
                        .setIconType(3)
                        .setTipWord(getString(R.string.error_upload_avatar_no_face))
                        .create();
                tipDialog.show();
                // Dismissed through mHandler after 3000 ms; onDestroy removes the pending call if
                // the screen closes first.
                mHandler.postDelayed(tipDialog::dismiss, 3000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == RESULT_OK && data != null) {
                    // Selection mode 1 was requested, so the first entry is the pick. The
                    // compressed path is used because the picker was asked to compress.
                    String path = PictureSelector.obtainMultipleResult(data).get(0).getCompressPath();
                    // No compressed file means there is nothing to upload, and the previous
                    // mAvatarPath is kept.
                    if (TextUtils.isEmpty(path)) return;
                    // Set before the upload reply arrives, so it holds the new path whatever that
                    // reply turns out to be.
                    mAvatarPath = path;
                    if (mPresenter != null)
                        mPresenter.uploadAvatar(path);
                }
                break;
            case REQ_REAL_AUTH:
                if (resultCode == RESULT_OK && data != null) {
                    // Replaces the person photo with the one taken in the auth camera screen;
                    // submit then sends this path.
                    mPeoplePath = data.getStringExtra("imagePath");
                    GlideUtil.load(mRivPicture, mPeoplePath);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading view still showing as the screen goes away.
        hideLoading();
        // Drops pending delayed calls, such as the no-face tip's dismissal, before the handler
        // reference is cleared.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }
}
