/*
 * Shows a full-screen, undimmed dialog that offers two exits: close it, or close it and open the
 * child-mode settings screen. While building its view it also keeps a per-day show counter in
 * shared preferences, using a stored last-show timestamp. The View contract callbacks have empty
 * bodies, so the dialog's behaviour comes only from initView and onStart.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonres.util.DateTimeUtil;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import java.util.TimeZone;

public class ChildDialogFragment extends YiQiBaseDialogFragment<UserInfoPresenter> implements UserInfoContract.View {
    //我知道了
    TextView tvIKnow;
    //到设置页设置
    TextView tv_set_child_mode;

    public ChildDialogFragment() {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_child_model_layout, container, false);
        tvIKnow = view.findViewById(R.id.tv_i_know);
        tv_set_child_mode = view.findViewById(R.id.tv_set_child_mode);

        tvIKnow.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
            }
        });
        // Dismisses before navigating, so the dialog is already gone when the settings screen
        // opens.
        tv_set_child_mode.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                dismiss();
                RouterHelper.Setting.jumpChildMode(getContext());
            }
        });

        if (DateTimeUtil.isSameDay(SPUtils.getInstance().getLong("key_last_show_child_dialog", 0L), System.currentTimeMillis(), TimeZone.getDefault())) {
            // 统计次数
            int number = SPUtils.getInstance().getInt("key_show_child_dialog_number", 0);
            SPUtils.getInstance().put("key_show_child_dialog_number", number + 1);
        } else {
            SPUtils.getInstance().put("key_show_child_dialog_number", 1);
        }
        // Written on every view creation, whether or not the counter was reset, so the next check
        // compares against this show.
        SPUtils.getInstance().put("key_last_show_child_dialog", System.currentTimeMillis());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog or its window can be null, for example when the fragment is used without a
        // dialog. Both checks avoid a NullPointerException before the layout is sized.
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // A dim of 0 leaves the content behind visible, even though the window fills the
                // screen.
                window.setDimAmount(0);
                window.setGravity(Gravity.CENTER);
                window.setWindowAnimations(com.mirovia.chat.commonsdk.R.style.AlphaDialog_Animation);
                WindowManager.LayoutParams params = window.getAttributes();
                // Both sizes are MATCH_PARENT, so the dialog covers the whole screen. The layout
                // decides where the visible card sits inside it.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(params);
            }
        }
    }

    @Override
    public String getStringById(int resId) {
        // Returns null for every id, so a caller that uses the result as text gets null rather
        // than a string.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void requestPermissionSucceed(int requestCode) {

    }

    @Override
    public void operateSuccess(int operate_type, Object object) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void showSuccess(boolean followSuccess) {

    }
}
