/*
 * Shows a full-window reminder with an optional icon URL and message, and closes when the outer
 * area or the confirm button is tapped. Both values come from fields filled from intent extras.
 * Each resume hides the prompts of three notice helper singletons. The remaining view methods
 * mostly delegate to the base activity.
 */
package com.mirovia.live.mvp.ui.activity.c2c;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.expose.wdget.floatview.FateMatchPromptHelper;
import com.mirovia.chat.tuikit.helper.CallNoticeHelper;
import com.mirovia.chat.tuikit.helper.MessageNoticeHelper;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class CallEndReminderDialogActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Holds the icon URL, and the next field holds the message. Both are read in initData, so they
     * must be set before it runs. If either is empty, the layout's own icon or text stays in
     * place.
     */
    String icon;

    String text;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_call_end_reminder;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout parentView = findViewById(R.id.parentView);
        LinearLayout rootView = findViewById(R.id.rootView);
        ImageView ivIcon = findViewById(R.id.ivIcon);
        TextView tvMessage = findViewById(R.id.tvMessage);
        Button button = findViewById(R.id.btnConfirm);

        parentView.setOnClickListener(view -> {
            killMyself();

            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Giving the inner container its own click listener makes it clickable. Taps inside the
        // dialog are consumed there and do not reach the outer container's dismiss handler.
        rootView.setOnClickListener(view -> SensorsDataAutoTrackHelper.trackViewOnClick(view));
        if (!TextUtils.isEmpty(icon)) {
            // The same drawable serves as the placeholder while loading, on error, and when the
            // model resolves to null.
            Glide.with(this).load(icon)
                    .apply(new RequestOptions().fitCenter()
                            .error(R.drawable.ic_call_end_reminder)
                            .fallback(R.drawable.ic_call_end_reminder)
                            .placeholder(R.drawable.ic_call_end_reminder))
                    .into(ivIcon);
        }

        if (!TextUtils.isEmpty(text)) {
            tvMessage.setText(text);
        }

        button.setOnClickListener(view -> {
            killMyself();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void operateSuccess(int operate_type, Object result) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only at creation, so the three helpers' prompts are
        // hidden again each time this activity returns to the front.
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
        // A null message throws here, before it reaches the base implementation.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        // Both dismiss paths end here. finish closes only this activity.
        finish();
    }

    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }
}
