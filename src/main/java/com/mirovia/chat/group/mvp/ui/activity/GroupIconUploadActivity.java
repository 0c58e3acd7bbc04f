/*
 * Lets the user pick a group icon, either one of the example icons fetched through the presenter
 * or a photo from the device, and returns the chosen URL to the caller as the "face_url" extra
 * with RESULT_OK. initData wires the grid and the button, then asks the presenter for the example
 * icons. Each presenter call passes a request type, and the reply comes back to operateSuccess
 * tagged with that same type. A photo takes the path picker → onActivityResult → presenter upload
 * → operateSuccess, which then finishes the activity. The adapter's chosen icon is the state that
 * both the album entry and the upload button check.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.widget.GridViewInScrollView;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerGroupComponent;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.model.entity.GroupExampleIconBean;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;
import com.mirovia.chat.group.mvp.ui.adapter.GroupIconGridAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 群头像上传
 */
public class GroupIconUploadActivity extends YiQiBaseActivity<GroupPresenter> implements GroupContract.View {
    /**
     * Request types handed to the presenter and echoed back to operateSuccess, where they tell the
     * example-icon reply apart from the upload reply, so the two values must differ.
     */
    private final int REQUEST_TYPE_EXAMPLE_ICON = 0;
    private final int REQUEST_TYPE_UPLOAD_ICON = 1;
    private Button mBtnUpload;
    private GridViewInScrollView mGvDefault;
    private GroupIconGridAdapter mDefaultAdapter;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the group component with this activity as the view and injects it, which is what
        // sets mPresenter.
        DaggerGroupComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_group_icon_upload;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar(true, getStringById(R.string.group_icon_upload));

        bindView();
        initListener();

        // Guarded so that a missing presenter just leaves the grid empty instead of throwing; the
        // grid fills only when the reply reaches operateSuccess.
        if (mPresenter != null) {
            mPresenter.groupExampleIcon(REQUEST_TYPE_EXAMPLE_ICON);
        }
    }

    private void bindView() {
        mGvDefault = findViewById(R.id.gvDefault);
        mBtnUpload = findViewById(R.id.btnUpload);

        mDefaultAdapter = new GroupIconGridAdapter(true);
        // The album entry opens the photo picker only while no example icon is selected; while one
        // is selected it shows an error message instead.
        mDefaultAdapter.setOnClickAlbumListener(() -> {
            if (TextUtils.isEmpty(mDefaultAdapter.getChooseIcon())) {
                if (mPresenter != null)
                    mPresenter.selectorPicture();
            } else {
                showMessage(getStringById(R.string.error_group_icon_default));
            }
        });
        mGvDefault.setAdapter(mDefaultAdapter);
    }

    private void initListener() {
        mBtnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection (null or "") shows an error and keeps the screen open; the
                // click is tracked before returning, so both branches record it.
                if (TextUtils.isEmpty(mDefaultAdapter.getChooseIcon())) {
                    showMessage(getStringById(R.string.error_group_icon_null));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                // An example icon is returned as it is under "face_url" without any upload, and
                // the screen closes.
                Intent intent = new Intent();
                intent.putExtra("face_url", mDefaultAdapter.getChooseIcon());
                setResult(RESULT_OK, intent);
                killMyself();

                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        if (operate_type == REQUEST_TYPE_EXAMPLE_ICON) {
            // The example-icon reply is cast to GroupExampleIconBean; a null reply leaves the grid
            // unchanged.
            GroupExampleIconBean exampleIconBean = (GroupExampleIconBean) obj;
            if (exampleIconBean != null) {
                mDefaultAdapter.setDataSource(exampleIconBean.getDefaultX());
            }
        } else if (operate_type == REQUEST_TYPE_UPLOAD_ICON) {
            // The upload reply carries the uploaded icon as a String and is returned under the
            // same "face_url" key as an example icon, so the caller reads both the same way.
            Intent intent = new Intent();
            intent.putExtra("face_url", (String) obj);
            setResult(RESULT_OK, intent);
            killMyself();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the picker's request code is handled, and a null data intent is ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first selected item is used, by its compressed path; an empty path stops
            // here without uploading.
            String path = selectList.get(0).getCompressPath();
            if (TextUtils.isEmpty(path))
                return;

            if (mPresenter != null) {
                mPresenter.uploadGroupIcon(REQUEST_TYPE_UPLOAD_ICON, path);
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
    public void showMessage(String message) {
        // A null message throws here before anything is shown.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int resourceId) {
        return super.getStringById(resourceId);
    }
}
