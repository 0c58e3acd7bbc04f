/*
 * Sets up one EditText from the intent extras, keeps a clear button visible only while there is
 * text, and on confirm returns the trimmed text as the result. Input that is empty after trimming
 * is refused with a message, and the screen stays open.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
 * One-line text editor (route /user/simple_info_edit), e.g. for the nickname: shows the "text"
 * extra under the "title", with the "hint_text" hint and at most "size" characters, and returns the
 * edited text as the "result" extra. The caller saves it.
 */
public class SimpleInfoEditActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    private EditText mEditText;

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
        return R.layout.activity_simple_info_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        initToolbar(true, intent.getStringExtra("title"));
        // A missing "size" or a value of 0 means no length limit, and the filter below is not set.
        int maxLength = intent.getIntExtra("size", 0);

        mEditText = findViewById(R.id.editText);
        View ivClear = findViewById(R.id.iv_clear);
        if (maxLength > 0) {
            // setFilters replaces any filters the EditText already has, so this limit is the only
            // one that applies.
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        mEditText.setHint(intent.getStringExtra("hint_text"));
        String text = intent.getStringExtra("text");
        if (!TextUtils.isEmpty(text)) {
            mEditText.setText(text);
            // Puts the cursor after the prefilled text.
            mEditText.setSelection(mEditText.getText().length());
        }
        // Sets the starting visibility here, because the text was set before the watcher was added
        // and the watcher only reacts to later edits.
        ivClear.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ivClear.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }
        });
        // Clearing the field triggers afterTextChanged, which hides the button again.
        ivClear.setOnClickListener(v -> mEditText.setText(""));

        findViewById(R.id.tv_confirm).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                save();
            }
        });
    }

    private void save() {
        // Trimmed, so "  Tom " is returned as "Tom" and text made only of spaces is refused.
        String result = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(result)) {
            showMessage(getString(R.string.content_cannot_empty));
            return;
        }
        Intent data = new Intent();
        data.putExtra("result", result);
        setResult(RESULT_OK, data);
        finish();
    }
}
