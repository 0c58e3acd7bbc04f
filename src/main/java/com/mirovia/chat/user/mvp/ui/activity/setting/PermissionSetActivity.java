/*
 * Lists permission entries in a RecyclerView and opens the matching system settings page when an
 * entry is tapped. initData fills mDataSource with eight built-in entries, builds
 * PermissionAdapter over that list and asks the presenter for a list under operate type 100.
 * operateSuccess replaces the entries when that list is non-empty. Taps are routed by each entry's
 * label list. The overlay and battery pages open through result launchers, so the adapter redraws
 * when the user comes back from them.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.PermissionUtils;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.model.entity.PermissionBean;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.adapter.PermissionAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class PermissionSetActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Starts empty, gets the defaults from initDefaultPermission, and is refilled in place by
     * operateSuccess; this list is the one handed to the adapter's constructor.
     */
    private List<PermissionBean> mDataSource = new ArrayList<>();
    private PermissionAdapter mAdapter;
    /**
     * Held so that both launchers register with the same StartActivityForResult contract; it is
     * assigned inside the first registration call.
     */
    private ActivityResultContract mActivityResultContract;
    private ActivityResultLauncher mFloatLauncher, mWhiteListLauncher;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerUserInfoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_permission;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);

        // The toolbar title depends on the logged-in user's isMale flag; only the string resource
        // differs.
        if (LoginUserService.getInstance().isMale()) {
            initToolbar(true, getStringById(R.string.setting_permission));
        } else {
            initToolbar(true, getStringById(R.string.setting_per_title));
        }

        // Both pull gestures are off, so the SmartRefreshLayout only wraps the list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        // Defaults go in before the adapter is built, so the first layout shows eight rows even if
        // the presenter's list never arrives or comes back empty.
        initDefaultPermission();

        // Refresh the list when returning from the system settings pages
        mFloatLauncher = registerForActivityResult(mActivityResultContract = new ActivityResultContracts.StartActivityForResult(), result -> {
            mAdapter.notifyDataSetChanged();
        });

        // Reuses mActivityResultContract, which is set only by the registration above, so these
        // two registrations must keep this order. Both callbacks use mAdapter, assigned below.
        // That works because a callback runs only after a launched page returns.
        mWhiteListLauncher = registerForActivityResult(mActivityResultContract, result -> {
            mAdapter.notifyDataSetChanged();
        });

        mAdapter = new PermissionAdapter(mDataSource);
        // Only entries with exactly one label equal to notice, float, whiteList or background get
        // a dedicated page. Every other entry falls through to intentSystemSet, including
        // one-label entries such as android.permission.CAMERA and two-label ones such as location
        // (size 2). None of the defaults carries float, whiteList or background, so those routes
        // serve entries brought in by operateSuccess.
        mAdapter.setOnViewClickListener(it -> {
            if (it.getLabel().size() == 1 && it.getLabel().get(0).equals("notice")) {
                PermissionUtils.intentNoticeSystemSet(this);
            } else if (it.getLabel().size() == 1 && it.getLabel().get(0).equals("float")) {
                // Below API 23 this settings page does not exist, so the general app settings
                // page is opened and the list is not refreshed when the user comes back.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mFloatLauncher.launch(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
                } else {
                    PermissionUtils.intentSystemSet(this);
                }
            } else if (it.getLabel().size() == 1 && it.getLabel().get(0).equals("whiteList")) {
                // The battery-optimization request action exists only from API 23. Below that, the
                // same fallback as the overlay entry applies.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mWhiteListLauncher.launch(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + getPackageName())));
                } else {
                    PermissionUtils.intentSystemSet(this);
                }
            } else if (it.getLabel().size() == 1 && it.getLabel().get(0).equals("background")) {
                // Like notice and the final fallback, this page opens without a launcher, so no
                // callback redraws the list on return.
                PermissionUtils.goSetting(this);
            } else {
                PermissionUtils.intentSystemSet(this);
            }
        });

        recyclerView.setAdapter(mAdapter);

        // Requests with operate type 100, the value operateSuccess switches on. Without a
        // presenter the eight defaults stay.
        if (mPresenter != null) {
            mPresenter.permissionList(100);
        }
    }

    /**
     * Appends eight entries in a fixed order, each with a localized title, a description and a
     * label list that the click handler routes on. Location, storage and calendar carry two labels
     * each; the rest carry one.
     */
    private void initDefaultPermission() {
        PermissionBean bean = new PermissionBean();
        bean.setTitle(getStringById(R.string.permission_locaiton_title));
        bean.setDesc(getStringById(R.string.permission_locaiton_desc));
        List<String> labels_0 = new ArrayList<>();
        labels_0.add("android.permission.ACCESS_FINE_LOCATION");
        labels_0.add("android.permission.ACCESS_COARSE_LOCATION");
        bean.setLabel(labels_0);
        mDataSource.add(bean);

        bean = new PermissionBean();
        bean.setTitle(getStringById(R.string.permission_notice_title));
        bean.setDesc(getStringById(R.string.permission_notice_desc));
        List<String> labels = new ArrayList<>();
        labels.add("notice");
        bean.setLabel(labels);
        mDataSource.add(bean);

        bean = new PermissionBean();
        bean.setTitle(getStringById(R.string.permission_storage_title));
        bean.setDesc(getStringById(R.string.permission_storage_desc));
        List<String> labels_1 = new ArrayList<>();
        labels_1.add("android.permission.WRITE_EXTERNAL_STORAGE");
        labels_1.add("android.permission.READ_EXTERNAL_STORAGE");
        bean.setLabel(labels_1);
        mDataSource.add(bean);

        bean = new PermissionBean();
        bean.setTitle(getStringById(R.string.permission_camera_title));
        bean.setDesc(getStringById(R.string.permission_camera_desc));
        List<String> labels_2 = new ArrayList<>();
        labels_2.add("android.permission.CAMERA");
        bean.setLabel(labels_2);
        mDataSource.add(bean);

        bean = new PermissionBean();
        bean.setTitle(getStringById(R.string.permission_record_title));
        bean.setDesc(getStringById(R.string.permission_record_desc));
        List<String> labels_3 = new ArrayList<>();
        labels_3.add("android.permission.RECORD_AUDIO");
        bean.setLabel(labels_3);
        mDataSource.add(bean);

        bean = new PermissionBean();
        bean.setTitle(getStringById(R.string.permission_phone_title));
        bean.setDesc(getStringById(R.string.permission_phone_desc));
        List<String> labels_4 = new ArrayList<>();
        labels_4.add("android.permission.READ_PHONE_STATE");
        bean.setLabel(labels_4);
        mDataSource.add(bean);

        bean = new PermissionBean();
        bean.setTitle(getStringById(R.string.permission_calendar_title));
        bean.setDesc(getStringById(R.string.permission_calendar_desc));
        List<String> labels_5 = new ArrayList<>();
        labels_5.add("android.permission.READ_CALENDAR");
        labels_5.add("android.permission.WRITE_CALENDAR");
        bean.setLabel(labels_5);
        mDataSource.add(bean);

        bean = new PermissionBean();
        bean.setTitle(getStringById(R.string.permission_install_title));
        bean.setDesc(getStringById(R.string.permission_install_desc));
        List<String> labels_6 = new ArrayList<>();
        labels_6.add("in_application_installation");
        bean.setLabel(labels_6);
        mDataSource.add(bean);
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        switch (operate_type) {
            case 100:
                // Unchecked cast: for this type obj must be a List of PermissionBean.
                List<PermissionBean> beans = (List<PermissionBean>) obj;
                // An empty list keeps the defaults. Otherwise the defaults are dropped rather than
                // merged, so a three-entry reply leaves three rows.
                if (beans.size() > 0) {
                    mDataSource.clear();
                    mDataSource.addAll(beans);
                    mAdapter.notifyDataSetChanged();
                }
                break;

            default:
                break;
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
    public void showMessage(String message) {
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
}
