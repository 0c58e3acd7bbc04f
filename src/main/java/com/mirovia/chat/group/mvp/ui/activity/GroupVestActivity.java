/*
 * After ARouter fills mVest, initData shows it, or hides its view when it is empty, pre-fills the
 * nickname field from LoginUserService and wires the save button. Save trims the text and sends it
 * through GroupPresenter.uploadUserInfo. The presenter's answer arrives in operateSuccess, which
 * stores the trimmed field text locally, returns RESULT_OK to the caller and closes the screen.
 */
package com.mirovia.chat.group.mvp.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.group.R;
import com.mirovia.chat.group.di.component.DaggerGroupComponent;
import com.mirovia.chat.group.mvp.contract.GroupContract;
import com.mirovia.chat.group.mvp.presenter.GroupPresenter;

/**
 * 群马甲: shows the group's vest (the title the group gives members of the user's sex) and lets
 * the user change the nickname shown after it. Saving updates the profile nickname
 * (/user/update-other) and closes the screen.
 */
public class GroupVestActivity extends YiQiBaseActivity<GroupPresenter> implements GroupContract.View {

    /**
     * The vest text set by the group for the user's sex; may be empty.
     */
    @Autowired(name = "name")
    String mVest;

    private TextView mTvGroupVest;
    private EditText mEtNickname;
    private Button mBtnSave;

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
        return R.layout.activity_group_vest;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This must run before mVest is read a few lines below.
        ARouter.getInstance().inject(this);
        initToolbar(true, getStringById(R.string.group_vest));
        mTvGroupVest = findViewById(R.id.tvGroupVest);
        mEtNickname = findViewById(R.id.etNickname);
        mBtnSave = findViewById(R.id.btnSave);

        if (TextUtils.isEmpty(mVest)) {
            mTvGroupVest.setVisibility(View.GONE);
        } else {
            mTvGroupVest.setText(mVest);
        }
        // The field starts from the stored login nickname, so saving unchanged text sends the
        // current name again.
        mEtNickname.setText(LoginUserService.getInstance().getNickname());
        mBtnSave.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Trimming means a name of only spaces counts as empty and is refused with a hint;
                // for example, two spaces become an empty string.
                String nickname = mEtNickname.getText().toString().trim();
                if (TextUtils.isEmpty(nickname)) {
                    showMessage(getStringById(R.string.hint_group_nickname));
                    return;
                }
                // Without a presenter the tap does nothing.
                if (mPresenter != null) {
                    mPresenter.uploadUserInfo(nickname);
                }
            }
        });
    }

    /**
     * The saved nickname becomes the stored login user's nickname as well.
     */
    @Override
    public void operateSuccess(int operate_type, Object obj) {
        // Other operation types are ignored, so this screen reacts only to its own upload.
        if (operate_type == GroupPresenter.OPERATE_UPLOAD_USER_INFO) {
            // The field is read again at this point rather than reusing the sent value, so what
            // gets stored is the field's text when the answer arrives.
            LoginUserService.getInstance().setNickname(mEtNickname.getText().toString().trim());
            showMessage(getStringById(R.string.success_save));
            // RESULT_OK reaches the opener only if it started this screen for a result.
            setResult(RESULT_OK);
            killMyself();
        }
    }
}
