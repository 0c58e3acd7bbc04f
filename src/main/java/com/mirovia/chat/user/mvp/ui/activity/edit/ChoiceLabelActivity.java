/*
 * Lets the user type one label of at most MAX_LABEL_LENGTH characters and, on confirm, returns it
 * trimmed as the result, refusing an empty entry.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

/**
 * Entry of a custom label or hobby (route /user/choice_label): returns the typed title as the
 * "result" extra; the calling screen checks it for duplicates and saves it.
 */
public class ChoiceLabelActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    /** Longest custom label accepted. */
    private static final int MAX_LABEL_LENGTH = 10;

    private EditText mEtLabel;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_choice_label;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getIntent().getStringExtra("title"));
        mEtLabel = findViewById(R.id.cet_add_hobby);
        // The limit counts characters as typed, before trimming, so the returned label can be
        // shorter than 10.
        mEtLabel.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LABEL_LENGTH)});
        findViewById(R.id.tv_confirm).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Treats a null Editable as empty, so a label of only spaces is refused below.
                String label = mEtLabel.getText() == null ? "" : mEtLabel.getText().toString().trim();
                if (TextUtils.isEmpty(label)) {
                    showMessage(getString(R.string.content_cannot_empty));
                    return;
                }
                Intent data = new Intent();
                data.putExtra("result", label);
                // RESULT_OK is set only after a non-empty label; pressing back leaves the default
                // canceled result.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }
}
