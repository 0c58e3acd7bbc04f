/*
 * Lets the user pick a new group icon and returns it to the caller with "type" set to "group_icon"
 * and the icon in "text". On start it asks the presenter for example icons and fills three grids
 * with the passing, failing and default sets. The result comes either from a chosen default icon
 * when the upload button is pressed, or from an album picture. The picture is uploaded through the
 * presenter, and its reply in operateSuccess ends the page with the returned string.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 修改群头像规则
 */
public class GroupIconRuleActivity extends YiQiBaseActivity<GroupPresenter> implements GroupContract.View {
    /**
     * Request tags echoed back in operateSuccess to tell the example-icon reply from the upload
     * reply.
     */
    private final int REQUEST_TYPE_EXAMPLE_ICON = 0;
    private final int REQUEST_TYPE_UPLOAD_ICON = 1;

    private TextView tvExample;
    private GridViewInScrollView gvExample;

    private TextView tvError;
    private GridViewInScrollView gvError;

    private TextView tvDefault;
    private GridViewInScrollView gvDefault;

    private Button btnUpload;

    private GroupIconGridAdapter mExampleAdapter;
    private GroupIconGridAdapter mErrorAdapter;
    private GroupIconGridAdapter mDefaultAdapter;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerGroupComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_group_icon_rule;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar(true, getStringById(R.string.group_icon_rule));

        // The no-argument initView binds the views and must run before initListener, which sets
        // adapters on them. The example request comes last so its reply finds the adapters in
        // place.
        initView();
        initListener();

        if (mPresenter != null) {
            mPresenter.groupExampleIcon(REQUEST_TYPE_EXAMPLE_ICON);
        }
    }

    private void initListener() {
        mExampleAdapter = new GroupIconGridAdapter();
        gvExample.setAdapter(mExampleAdapter);
        mErrorAdapter = new GroupIconGridAdapter();
        gvError.setAdapter(mErrorAdapter);
        // Only the default grid is built with the true flag and given the album listener.
        mDefaultAdapter = new GroupIconGridAdapter(true);

        mDefaultAdapter.setOnClickAlbumListener(new GroupIconGridAdapter.OnClickAlbumListener() {
            @Override
            public void onClickAlbum() {
                // Opening the album is allowed only while no default icon is chosen; otherwise an
                // error message is shown instead.
                if (TextUtils.isEmpty(mDefaultAdapter.getChooseIcon())) {
                    if (mPresenter != null) {
                        mPresenter.selectorPicture();
                    }
                } else {
                    showMessage(getStringById(R.string.error_group_icon_default));
                }
            }
        });
        gvDefault.setAdapter(mDefaultAdapter);

        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requires a chosen default icon and returns its value directly, with no upload.
                if (TextUtils.isEmpty(mDefaultAdapter.getChooseIcon())) {
                    showMessage(getStringById(R.string.error_group_icon_null));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("type", "group_icon");
                    intent.putExtra("text", mDefaultAdapter.getChooseIcon());
                    setResult(RESULT_OK, intent);
                    killMyself();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        // The example reply fills the three grids from the pass, nopass and defaultX lists, and a
        // null bean leaves them unchanged. The upload reply is cast to String and returned the
        // same way as a chosen default icon.
        if (operate_type == REQUEST_TYPE_EXAMPLE_ICON) {
            GroupExampleIconBean bean = (GroupExampleIconBean) obj;
            if (bean != null) {
                mExampleAdapter.setDataSource(bean.getPass());
                mErrorAdapter.setDataSource(bean.getNopass());
                mDefaultAdapter.setDataSource(bean.getDefaultX());
            }
        } else if (operate_type == REQUEST_TYPE_UPLOAD_ICON) {
            Intent intent = new Intent();
            intent.putExtra("type", "group_icon");
            intent.putExtra("text", (String) obj);
            setResult(RESULT_OK, intent);
            killMyself();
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
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: picture selector request code
        if (requestCode == 188 && data != null) {
            // Only the first picked item and its compressed path are used. An empty path stops
            // here; otherwise the upload reply later finishes the page through operateSuccess.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            String photo = selectList.get(0).getCompressPath();
            if (TextUtils.isEmpty(photo)) return;
            if (mPresenter != null) {
                mPresenter.uploadGroupIcon(REQUEST_TYPE_UPLOAD_ICON, photo);
            }
        }
    }


    /**
     * Binds views only. It overloads the inherited initView(Bundle), which returns the layout id.
     */
    private void initView() {
        tvExample = findViewById(R.id.tvExample);
        gvExample = findViewById(R.id.gvExample);
        tvError = findViewById(R.id.tvError);
        gvError = findViewById(R.id.gvError);
        tvDefault = findViewById(R.id.tvDefault);
        gvDefault = findViewById(R.id.gvDefault);
        btnUpload = findViewById(R.id.btnUpload);
    }
}
