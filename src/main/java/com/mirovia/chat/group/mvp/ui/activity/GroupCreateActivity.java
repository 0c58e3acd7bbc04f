/*
 * Creates a group from a name and an icon URL. Tapping the icon opens the icon upload screen.
 * onActivityResult reads a "face_url" from request-code-100 results, stores it and shows it as a
 * rounded image. Save requires a non-empty name and URL, shows a notice, and only on confirmation
 * asks the presenter to create the group. When operateSuccess receives REQUEST_TYPE_CREATE with a
 * GroupBean, it opens that group's chat and finishes this screen.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.model.GroupBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerGroupComponent;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 功能描述：创建群
 */
public class GroupCreateActivity extends YiQiBaseActivity<GroupPresenter> implements GroupContract.View {
    /**
     * This code is passed to groupCreate and matched in operateSuccess.
     */
    private final int REQUEST_TYPE_CREATE = 0;

    private ImageView mIvGroupHead;
    private EditText mEtGroupName;
    private Button mBtnSave;

    /**
     * Null until an icon result arrives. Save refuses to continue while it is empty.
     */
    private String mGroupFaceUrl;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerGroupComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_group_create;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        bindView();
        initListener();
    }

    private void bindView(){
        initToolbar(true, getStringById(R.string.group_edit_info));
        mIvGroupHead = findViewById(R.id.ivGroupHead);
        mEtGroupName = findViewById(R.id.etGroupName);
        mBtnSave = findViewById(R.id.btnSave);
    }

    private void initListener(){
        mIvGroupHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.jumpGroupUploadIconActivity(GroupCreateActivity.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        mBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked, so a name made only of spaces passes. The value is
                // captured as final for the confirm listener.
                final String name = mEtGroupName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showMessage(getStringById(R.string.group_hint_name));
                    // Each early return still records the click for analytics.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                if (TextUtils.isEmpty(mGroupFaceUrl)) {
                    showMessage(getStringById(R.string.group_hint_icon));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                final MessagePopup messagePopup = new MessagePopup(GroupCreateActivity.this);
                messagePopup.hideTitleView(true);
                messagePopup.getMessageView().setText(R.string.group_auto_destroy_tips);
                // The cancel button is hidden, so confirming the notice is the only action the
                // popup offers, and that action sends the create request.
                messagePopup.getCancelView().setVisibility(View.GONE);
                messagePopup.getConfirmView().setText(R.string.voice_i_know);
                messagePopup.getConfirmView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        messagePopup.dismiss();
                        if (mPresenter != null) {
                            // mGroupFaceUrl is read when the user confirms, not when Save was
                            // tapped.
                            mPresenter.groupCreate(REQUEST_TYPE_CREATE, mGroupFaceUrl, name, "");
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                messagePopup.showPopupWindow();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        if (operate_type == REQUEST_TYPE_CREATE) {
            GroupBean groupBean = (GroupBean) obj;
            // A null result shows an error and keeps the form open.
            if (groupBean == null) {
                showMessage("服务器数据异常");
                return;
            }

            // The chat is opened with the new group's ID, name and icon URL, then this screen
            // closes.
            RouterHelper.jumpGroupChatActivity(GroupCreateActivity.this, groupBean.getGroupId(), groupBean.getName(), groupBean.getFaceUrl(), false);
            killMyself();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            // The stored URL is replaced even when the result is empty, which makes Save ask for
            // an icon again. The image view is updated only for a non-empty URL.
            mGroupFaceUrl = data.getStringExtra("face_url");
            if (TextUtils.isEmpty(mGroupFaceUrl)) return; //头像 没有加载成功
            // The corner radius is 4dp, converted to pixels for the current screen density.
            GlideUtil.loadRoundImage(mGroupFaceUrl, mIvGroupHead, (int) DeviceUtils.dpToPixel(this, 4f));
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
    public void showMessage(@NonNull String message) {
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
}
