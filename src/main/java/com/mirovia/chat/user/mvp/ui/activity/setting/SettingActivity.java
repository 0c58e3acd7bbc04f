/*
 * Runs the settings list. initData binds each row to a router jump through onClick, which adds the
 * single-click guard and skips ids missing from the layout. The update row goes through the
 * presenter, whose answer arrives in operateSuccess under OPERATE_CHECK_UPDATE. The cache row
 * measures and clears the cache folder, with the disk work on a worker thread and the UI update
 * back on the main thread. Logout asks for confirmation, then clears the stored login, starts the
 * login screen and closes every screen.
 */
package com.mirovia.chat.user.mvp.ui.activity.setting;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.OptionView;
import com.mirovia.chat.expose.net.entity.AppUpdateBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.wdget.popup.version.UpdateApkUtils;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 设置: the settings list of the Mine tab. Each row opens its screen (account and security,
 * privacy, blacklist, notifications, call prices, language, permissions, teen mode, feedback,
 * help, agreements, about), the cache row clears the image cache, the update row asks the server
 * for a new version, and the logout button signs the user out after a confirmation.
 */
public class SettingActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    /**
     * Operate code given to checkAppUpdate, so that operateSuccess can recognise the update
     * answer.
     */
    private static final int OPERATE_CHECK_UPDATE = 1001;

    /** Charm value handed on to the call price screen. */
    private String mMeili;
    /**
     * Cache row; its right-hand text shows the current cache size.
     */
    private OptionView mClearCache;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, getString(R.string.setting_title));
        // The extra may be null; it is passed on unchanged to the charge screen.
        mMeili = getIntent().getStringExtra("meili");

        onClick(R.id.layoutAccountSecurity, () -> RouterHelper.Setting.jumpAccountAndSafeActivity(this));
        onClick(R.id.privacyLayout, () -> RouterHelper.Setting.jumpPrivacyActivity(this));
        onClick(R.id.blackListLayout, () -> RouterHelper.Setting.jumpBlacklistActivity(this));
        onClick(R.id.notificationMessageLayout, () -> RouterHelper.Setting.jumpNewMessageActivity(this));
        onClick(R.id.chargeLayout, () -> RouterHelper.Setting.jumpChargeActivity(this, mMeili));
        onClick(R.id.selectLanguage, () -> RouterHelper.Setting.jumpLanguageActivity(this));
        onClick(R.id.permissionLayout, () -> RouterHelper.Setting.jumpPermissionSetActivity(this));
        onClick(R.id.beautyLayout, () -> RouterHelper.jumpBeautyActivity(this));
        onClick(R.id.feedbackLayout, () -> RouterHelper.Setting.jumpFeedbackActivity(this, "feedback", 0, 0, "", "", "setting"));
        onClick(R.id.userHelperLayout, () -> RouterHelper.jumpWebActivity(this, ConfigConstants.Web.WEB_USER_HELP, getString(R.string.setting_user_help)));
        onClick(R.id.secretLayout, () -> RouterHelper.jumpWebActivity(this, ConfigConstants.Web.WEB_PRIVACY_AGREEMENT, getString(R.string.setting_privacy_policy)));
        // These two pages are built from the H5 base address plus a fixed path.
        onClick(R.id.option_thirty_share, () -> RouterHelper.jumpWebActivity(this, ConfigConstants.H5_URL + "/third-share-list", getString(R.string.setting_thirty_share)));
        onClick(R.id.option_user_info_collect, () -> RouterHelper.jumpWebActivity(this, ConfigConstants.H5_URL + "/user-info-collect", getString(R.string.setting_user_info_collect)));
        onClick(R.id.aboutLayout, () -> RouterHelper.Setting.jumpAboutYiQiActivity(this));
        onClick(R.id.checkUpdateLayout, () -> {
            if (mPresenter != null) {
                // Sends the signed-in user's id with the update check.
                mPresenter.checkAppUpdate(OPERATE_CHECK_UPDATE, LoginUserService.getInstance().getId());
            }
        });
        onClick(R.id.child_mode, () -> {
            // An open teen mode can only be closed, with its password.
            if (SPUtils.getInstance().getBoolean("key_child_mode_is_open", false)) {
                RouterHelper.Setting.jumpCloseChildMode(this);
            } else {
                RouterHelper.Setting.jumpChildMode(this);
            }
        });

        mClearCache = findViewById(R.id.clearCache);
        // Shows the size as soon as the screen opens.
        showCacheSize();
        mClearCache.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                clearCache();
            }
        });

        findViewById(R.id.tvLogout).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                showLogoutDialog();
            }
        });
    }

    /**
     * A row id not found in this layout is skipped rather than throwing on a null view.
     */
    private void onClick(int viewId, Runnable action) {
        View view = findViewById(viewId);
        if (view == null) {
            return;
        }
        view.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                action.run();
            }
        });
    }

    /**
     * Shows the size of the image cache (Glide's disk cache plus the app cache folder).
     */
    private void showCacheSize() {
        // The size comes from walking getCacheDir recursively; nothing is shown when the row has
        // no right text.
        if (mClearCache != null && mClearCache.getRightText() != null) {
            mClearCache.getRightText().setText(formatSize(folderSize(getCacheDir())));
        }
    }

    /**
     * Clears Glide's memory cache here and its disk cache and the cache folder on a worker thread,
     * then shows the new size.
     */
    private void clearCache() {
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the work is split.
        Glide.get(this).clearMemory();
        new Thread(() -> {
            Glide.get(getApplicationContext()).clearDiskCache();
            deleteChildren(getCacheDir());
            // Back on the UI thread, the cache is measured again and the size shown, unless the
            // screen is finishing.
            runOnUiThread(() -> {
                if (!isFinishing()) {
                    showCacheSize();
                    showMessage(getString(R.string.setting_clear_cache_success));
                }
            });
        }).start();
    }

    /**
     * Sums file lengths recursively. A missing path counts as 0, and so does a folder whose
     * listFiles returns null.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    /**
     * Deletes everything below dir but keeps dir itself. Folders are emptied first because
     * File.delete cannot remove a non-empty folder, and failed deletes are ignored.
     */
    private static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }

    /**
     * Below 1 MiB the size is shown in KB, otherwise in MB, with two decimals: 524288 bytes gives
     * 512.00KB and 3145728 gives 3.00MB.
     */
    private static String formatSize(long bytes) {
        DecimalFormat format = new DecimalFormat("0.00");
        if (bytes < 1024 * 1024) {
            return format.format(bytes / 1024f) + "KB";
        }
        return format.format(bytes / 1024f / 1024f) + "MB";
    }

    private void showLogoutDialog() {
        MessagePopup messagePopup = new MessagePopup(this);
        messagePopup.getTitleView().setText(R.string.tips_reminder);
        messagePopup.getMessageView().setText(R.string.setting_logout_message);
        messagePopup.getCancelView().setText(R.string.btn_cancel);
        messagePopup.getConfirmView().setText(R.string.btn_confirm);
        // Cancel only closes the dialog; only confirm leads to logout.
        messagePopup.getCancelView().setOnClickListener(v -> messagePopup.dismiss());
        messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                messagePopup.dismiss();
                logout();
            }
        });
        messagePopup.showPopupWindow();
    }

    /**
     * Forgets the signed-in user (token, IM signature and cached profile), closes every screen and
     * opens the login screen.
     */
    private void logout() {
        // The stored login has to be cleared before the login screen starts, so that it finds no
        // signed-in user.
        LoginUserService.getInstance().clearLoginUserInfo();
        // The login screen starts after this call returns, so killAll only closes the old screens.
        RouterHelper.jumpLoginActivity(this);
        AppManager.getAppManager().killAll();
    }

    @Override
    public void operateSuccess(int operate_type, Object data) {
        if (operate_type == OPERATE_CHECK_UPDATE && data instanceof AppUpdateBean) {
            UpdateApkUtils.showUpdateDialog(this, (AppUpdateBean) data, false);
        }
    }
}
