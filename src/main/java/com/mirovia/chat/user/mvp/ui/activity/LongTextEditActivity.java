/*
 * Lets the user edit a block of text passed in by the caller and returns the trimmed text in the
 * activity result. initData reads the extras and caps the length with an input filter when "size"
 * is positive. It also keeps the counter in step through a TextWatcher. The confirm button runs
 * save, which either finishes at once or, with the switch on, asks the presenter to publish first
 * and finishes later in operateSuccess.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.kyleduo.switchbutton.SwitchButton;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

/**
 * Multi-line text editor (route /user/long_text_edit), e.g. for the monologue: edits the "text"
 * extra with at most "size" characters and a live count, and returns the text as the "result"
 * extra. With the switch on, the text is also published as a text trend before returning.
 */
public class LongTextEditActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {

    /**
     * Both save and operateSuccess read this field, so the returned text is whatever it holds at
     * that moment.
     */
    private EditText mEditText;
    private TextView mTvCount;
    private SwitchButton mSwitchButton;
    /**
     * Zero or less means no limit: no length filter is set and the counter shows only the current
     * length.
     */
    private int mMaxLength;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects mPresenter.
        DaggerUserInfoComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_long_text_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        initToolbar(true, intent.getStringExtra("title"));
        // A missing "size" extra yields 0, which disables the limit.
        mMaxLength = intent.getIntExtra("size", 0);

        mEditText = findViewById(R.id.editText);
        mTvCount = findViewById(R.id.tv_count);
        mSwitchButton = findViewById(R.id.switch_button);
        if (mMaxLength > 0) {
            // LengthFilter also applies to setText, so a "text" extra longer than the limit is cut
            // to mMaxLength characters when it is set below.
            mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        }
        // Only afterTextChanged is used; it runs both for typing and for the setText below, which
        // keeps the counter current.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showCount(s.length());
            }
        });
        String text = intent.getStringExtra("text");
        if (!TextUtils.isEmpty(text)) {
            mEditText.setText(text);
            // Puts the cursor after the preset text.
            mEditText.setSelection(mEditText.getText().length());
        }
        // Needed when "text" is empty or missing, because setText is then skipped and the watcher
        // never fires; for example, with size 200 this shows "0/200".
        showCount(mEditText.getText().length());

        findViewById(R.id.tv_confirm).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                save();
            }
        });
    }

    private void showCount(int length) {
        // For example, 35 characters with a limit of 200 show "35/200", and with no limit just
        // "35".
        mTvCount.setText(mMaxLength > 0 ? length + "/" + mMaxLength : String.valueOf(length));
    }

    private void save() {
        // Because of the trim, text made only of spaces or newlines counts as empty and is
        // rejected below.
        String result = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(result)) {
            showMessage(getString(R.string.content_cannot_empty));
            return;
        }
        // The switch is null-checked, so a layout without it simply skips publishing.
        if (mSwitchButton != null && mSwitchButton.isChecked() && mPresenter != null) {
            // The result is returned once the trend is published (operateSuccess).
            mPresenter.feedAdd(result, this);
            return;
        }
        finishWithResult(result);
    }

    private void finishWithResult(String result) {
        Intent data = new Intent();
        data.putExtra("result", result);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void operateSuccess(int operate_type, Object data) {
        if (operate_type == UserInfoPresenter.OPERATE_UPLOAD_FEED_BACK_IMAGE_SUCCESS) {
            // The text is read again from the field rather than kept from save, so edits made
            // while the request ran are the ones returned.
            finishWithResult(mEditText.getText().toString().trim());
        }
    }
}
