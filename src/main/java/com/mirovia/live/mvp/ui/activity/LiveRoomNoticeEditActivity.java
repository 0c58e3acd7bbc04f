/*
 * Edit screen for a room's notice text. The editor is filled with the notice from the extras, and
 * a clear button empties it. The Save menu item sends the trimmed text to the presenter's
 * editNotice. When the presenter reports success, the text it returns goes back to the caller as
 * the "text" extra with RESULT_OK, and the screen finishes.
 */
package com.mirovia.live.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class LiveRoomNoticeEditActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Operation code sent with editNotice and matched in operateSuccess.
     */
    private static final int OPERATE_TYPE_EDIT_NOTICE = 1;

    @Autowired(name = "id")
    String mRoomId;

    @Autowired(name = "text")
    String mNotice;

    private EditText editText;
    private TextView tvClear;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_live_room_notice_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getStringById(R.string.room_notice_edit));

        editText = findViewById(R.id.editText);
        // If no notice extra arrived, mNotice is null and TextView treats a null text as empty.
        editText.setText(mNotice);

        tvClear = findViewById(R.id.tvClear);
        tvClear.setOnClickListener(v -> {
            editText.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more, menu);
        // The shared menu item is retitled to Save. onOptionsItemSelected relies on that title to
        // recognise the save action.
        menu.findItem(R.id.menu_more).setTitle(R.string.btn_save);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_more) {
            // Compares the item title with the Save string, which onCreateOptionsMenu always sets.
            if (item.getTitle().equals(getStringById(R.string.btn_save))) {
                // Surrounding whitespace is trimmed, and an empty string is still sent, so the
                // notice can be cleared.
                String text = editText.getText().toString().trim();
                if (mPresenter != null) {
                    mPresenter.editNotice(OPERATE_TYPE_EDIT_NOTICE, mRoomId, text);
                }
            }
        }

        // super runs for every selected item, including Save, and its result is what this method
        // returns.
        boolean result = super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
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
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int resourceId) {
        return super.getStringById(resourceId);
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        if (operate_type == OPERATE_TYPE_EDIT_NOTICE) {
            // The result carries the string the presenter reports, not the editor contents read
            // here.
            String text = (String) obj;
            Intent intent = new Intent();
            intent.putExtra("text", text);
            // setResult is called before finishing so the caller receives the new notice.
            setResult(RESULT_OK, intent);
            killMyself();
        }
    }
}
