/*
 * Bridges the auth screens and the picture selector's camera. initData launches the camera for a
 * result only on a fresh start, and onActivityResult turns the selector's answer into this
 * activity's own result and then finishes. The result carries the chosen path and returns the
 * caller's "action" extra, so the caller can tell which capture it asked for. The loading
 * callbacks are empty because nothing loads here.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.pictureselector.GlideEngine;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

import java.util.List;

/**
 * Real-person photo capture ("/message/auth_photo", extras "type": the camera features, 257 =
 * capture only, and "action"), started for a result by the real-person auth screens. It opens the
 * front camera of the picture selector for one compressed photo and returns its path as
 * "imagePath" (RESULT_OK), or RESULT_CANCELED when no photo was taken. It has no layout of its own
 * and injects nothing.
 */
public class AuthCameraActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    private static final int REQUEST_CODE_CAMERA = 1;
    /** Capture only, no video (the picture selector's custom camera features). */
    private static final int CAMERA_ONLY_CAPTURE = 257;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The camera is already open; its result comes back to onActivityResult.
            return;
        }
        // The caller's feature value goes to setButtonFeatures unchanged; when the extra is
        // absent, 257 keeps the camera to capture only.
        int type = getIntent().getIntExtra("type", CAMERA_ONLY_CAPTURE);
        // Custom front-facing camera, single selection and compression, so the answer is read as
        // one entry with its compressed path preferred.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .setButtonFeatures(type)
                .isUseCustomCamera(true)
                .isCameraAroundState(true)
                .selectionMode(PictureConfig.SINGLE)
                .isCompress(true)
                .forResult(REQUEST_CODE_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code is ignored, and the activity stays open.
        if (requestCode != REQUEST_CODE_CAMERA) {
            return;
        }
        String path = null;
        if (resultCode == RESULT_OK && data != null) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Only the first entry is used; a null or empty list leaves path null, which ends as a
            // cancel.
            if (result != null && !result.isEmpty() && result.get(0) != null) {
                LocalMedia media = result.get(0);
                // Takes the first non-empty of compressed path, real path and plain path; e.g.
                // with no compressed file but a real path, the real path is used, and when both
                // are empty the plain path is taken as it is.
                path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath()
                        : !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
            }
        }
        // A cancelled camera, a missing intent and an empty path all end the same way: the caller
        // gets RESULT_CANCELED with no data.
        if (TextUtils.isEmpty(path)) {
            setResult(RESULT_CANCELED);
        } else {
            Intent intent = new Intent();
            intent.putExtra("imagePath", path);
            // Returned so the caller's result handler knows which action started the capture; 0
            // when the caller sent none.
            intent.putExtra("action", getIntent().getIntExtra("action", 0));
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void killMyself() {
        finish();
    }
}
