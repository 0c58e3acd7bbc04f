/*
 * Hosts a dialog fragment inside a full-screen activity. ARouter fills dialogPath and the three
 * Intent fields; initData builds the fragment routed at dialogPath, passes it one Intent under
 * object plus the data Intent, shows it, and finishes the activity when the dialog is dismissed.
 * The MinePresenter view callbacks either delegate to the base class or do nothing.
 */
package com.mirovia.chat.user.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.expose.wdget.floatview.FateMatchPromptHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerMineComponent;
import com.mirovia.chat.user.mvp.contract.MineContract;
import com.mirovia.chat.user.mvp.presenter.MinePresenter;

public class FragmentDialogActivity extends YiQiBaseActivity<MinePresenter> implements MineContract.View {

    /**
     * Route of the fragment to open; the cast in initData requires this route to produce a
     * YiQiBaseDialogFragment.
     */
    String dialogPath;

    Intent data;

    Intent webData;

    Intent startData;

    @Override
    public void showSuccess(boolean show) {
        super.showSuccess(show);
    }

    @Override
    public String getStringById(int id) {
        return getString(id);
    }

    /**
     * Messages from the presenter are dropped on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMineComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_fragment_dialog;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setFinishOnTouchOutside(false);
        // webData takes priority as the object argument; startData is forwarded only when webData
        // is null, and it may be null as well.
        if (webData != null) {
            YiQiBaseDialogFragment dialogFragment = (YiQiBaseDialogFragment) ARouter.getInstance().build(dialogPath).withParcelable("object", webData).navigation(this);
            dialogFragment.setData(data);
            dialogFragment.show(getSupportFragmentManager(), "DIALOG");
            // Dismissing the dialog finishes this host, so the transparent activity does not
            // outlive its dialog.
            dialogFragment.setDismissListener(() -> finish());
        } else {
            YiQiBaseDialogFragment dialogFragment = (YiQiBaseDialogFragment) ARouter.getInstance().build(dialogPath).withParcelable("object", startData).navigation(this);
            dialogFragment.setData(data);
            dialogFragment.show(getSupportFragmentManager(), "DIALOG");
            dialogFragment.setDismissListener(() -> finish());
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the floating match prompt each time this host returns to the foreground.
        FateMatchPromptHelper.getInstance().hide();
    }

}
