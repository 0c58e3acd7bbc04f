/*
 * Shows a small dialog-style screen with a give count and a message taken from the starting
 * intent, and closes when the close text or the confirm button is tapped. initData first looks up
 * the views and then fills them: the object extra, defaulting to 0, is shown after an X, and the
 * text extra becomes the message. Each time the screen resumes, it hides the prompts of the
 * message, call and match helpers.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.expose.wdget.floatview.FateMatchPromptHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.mirovia.chat.tuikit.helper.CallNoticeHelper;
import com.mirovia.chat.tuikit.helper.MessageNoticeHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CommonGiveDialogActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {
    private TextView tvClose, tvTitle, tvGiveCount, tvMessage, tvHint;
    private Button btnConfirm;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMessageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_common_give;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views must be looked up first, because updateView writes to them and sets the confirm
        // listener.
        initView();
        updateView(getIntent().getIntExtra("object", 0), getIntent().getStringExtra("text"));
    }

    private void initView() {
        tvClose = findViewById(R.id.tv_close);
        tvTitle = findViewById(R.id.tvTitle);
        tvGiveCount = findViewById(R.id.tv_give_count);
        tvMessage = findViewById(R.id.tvMessage);
        tvHint = findViewById(R.id.tv_hint);
        btnConfirm = findViewById(R.id.btnConfirm);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void updateView(int static_give_count, String text) {
        // E.g. an object extra of 5 shows "X5", and a missing extra shows "X0".
        tvGiveCount.setText("X" + static_give_count);
        // If the text extra is missing, this is null and the message shows empty.
        tvMessage.setText(text);

        // Confirm does the same as the close text: it just finishes the screen.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                killMyself();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so prompts shown while the screen was in the background are hidden
        // again.
        MessageNoticeHelper.getInstance().hide();
        CallNoticeHelper.getInstance().hide();
        FateMatchPromptHelper.getInstance().hide();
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
        // A null message fails at checkNotNull before it reaches the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean bool) {
        super.showSuccess(bool);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }
}
