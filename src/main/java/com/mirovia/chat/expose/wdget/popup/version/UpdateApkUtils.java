/*
 * Decides how an available app update is offered: either a silent background download on Wi-Fi,
 * capped by a counter kept in SPHelper preferences, or an UpdatePopup whose confirm button calls
 * installApk. installApk either installs an APK already found for the version or starts a download
 * through ApkDownloadInstance, updating a DownloadProgressDialog from the listener callbacks on
 * the UI thread. The cancel and confirm buttons also report the choice, false or true, to the
 * OPEN_HOT_FIX callback when one is registered.
 */
package com.mirovia.chat.expose.wdget.popup.version;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.mirovia.chat.expose.R;
import com.mirovia.chat.expose.net.entity.AppUpdateBean;
import com.mirovia.chat.expose.service.SPHelper;
import com.mirovia.chat.expose.wdget.popup.UpdatePopup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import timber.log.Timber;

public class UpdateApkUtils {
    /**
     * Preference key holding how many silent downloads have been started; this class only ever
     * increments it.
     */
    private static final String PREF_DOWN_APK_COUNT = "autoDownApkCount";
    private static final int MAX_AUTO_DOWNLOAD_COUNT = 2;

    public static void showUpdateDialog(Activity context, AppUpdateBean update, boolean isAuto) {
        if (update == null) return;

        Timber.d("========更新 showUpdateDialog");

        final int count = SPHelper.getIntergerSF(context, PREF_DOWN_APK_COUNT);
        // A stored -1 is read as 0. The silent path needs all of these: an automatic call, a
        // connected Wi-Fi network, a non-forced update, a count below 2, and no APK present for
        // this version. For example, the count goes 0 to 1 to 2, and the third automatic call
        // falls through to the popup.
        int autoDownApkCount = count == -1 ? 0 : count;
        // 静默自动下载
        if (isAuto && isWifiConnected(context)
                && update.getForce() != 1
                && autoDownApkCount < MAX_AUTO_DOWNLOAD_COUNT
                && !ApkDownloadInstance.getInstance().apkFileExists(context, update.getVersion())) {
            // The counter is raised before the download starts, so a failed or interrupted
            // download still uses up one of the two attempts.
            SPHelper.setIntergerSF(context, PREF_DOWN_APK_COUNT, autoDownApkCount + 1);
            installApk(context, update, true);
        } else {
            UpdatePopup popup = new UpdatePopup(context);
            popup.getTitleView().setText("v" + String.format("%s", update.getVersion()));
            popup.getMessageView().setText(Html.fromHtml(TextUtils.isEmpty(update.getIntro()) ? ("版本更新v" + update.getVersion()) : update.getIntro()));
            // When the APK is already present, the hint is shown and the button reads install_now
            // instead of update_now.
            popup.getWifiHint().setVisibility(ApkDownloadInstance.getInstance().apkFileExists(context, update.getVersion()) ? View.VISIBLE : View.GONE);
            popup.getConfirmView().setText(context.getString(ApkDownloadInstance.getInstance().apkFileExists(context, update.getVersion()) ? R.string.install_now : R.string.update_now));

            // A forced update turns off back-press and outside-touch dismissal and hides cancel,
            // which leaves confirm as the only way to act on the popup.
            if (update.getForce() == 1) {
                popup.setBackPressEnable(false);
                popup.setOutSideDismiss(false);
                popup.setOutSideTouchable(false);
                popup.getCancelView().setVisibility(View.GONE);
            }

            popup.getCancelView().setOnClickListener(view -> {
                popup.dismiss();
                IGlobalCallback callback = CallbackManager.getInstance().getCallback(CallbackType.OPEN_HOT_FIX);
                if (callback != null) {
                    callback.executeCallback(false);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            // Confirm does not dismiss the popup, so it stays open while installApk runs.
            popup.getConfirmView().setOnClickListener(view -> {
                installApk(context, update, false);
                IGlobalCallback callback = CallbackManager.getInstance().getCallback(CallbackType.OPEN_HOT_FIX);
                if (callback != null) {
                    callback.executeCallback(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });

            popup.showPopupWindow();
        }
    }

    /**
     * With onBackground true, no progress dialog is shown and nothing is installed when the
     * download ends. The dialog object is created on every call but shown only for foreground
     * downloads.
     */
    private static void installApk(Activity context, final AppUpdateBean update, final boolean onBackground) {
        Timber.d("========更新 installApk");
        DownloadProgressDialog progressDialog = new DownloadProgressDialog(context);
        if (ApkDownloadInstance.getInstance().apkFileExists(context, update.getVersion())) {
            ApkDownloadInstance.getInstance().installApk(context);
        } else {
            if (!onBackground) {
                progressDialog.show();
            }
            ApkDownloadInstance.getInstance().download(context, update.getApkUrl(), new IDownloadListener() {

                @Override
                public void onStartDownload(long fileSize) {
                }

                @Override
                public void onProgress(long readLength, long countLength, int percent) {
                    if (!onBackground) {
                        // Byte counts become megabytes for the label before bigKeepDec formats
                        // them. For example, readLength 5242880 gives 5.0 and countLength 20971520
                        // gives 20.0.
                        double fileSizeProgress = readLength / 1024.0 / 1024.0;
                        String fileSizePercent = BigDecimalExtKt.bigKeepDec(fileSizeProgress, 2, 4);

                        double maxFileSize = countLength / 1024.0 / 1024.0;
                        String maxFileSizePercent = BigDecimalExtKt.bigKeepDec(maxFileSize, 2, 4);

                        // Views are touched only through runOnUiThread because this listener
                        // callback is not assumed to run on the main thread.
                        context.runOnUiThread(() -> {
                            //更新进度
                            progressDialog.setProgress(percent);
                            //更新文件大小
                            progressDialog.setFileSizeProgress(fileSizePercent + "M" + " / " + maxFileSizePercent + "M");
                        });
                    }
                }

                @Override
                public void onFinishDownload(long fileSize) {
                    // A finished background download only leaves the file in place, and a later
                    // showUpdateDialog call then offers install_now through apkFileExists. In the
                    // foreground path, the dialog and install are skipped once the Activity is
                    // finishing.
                    context.runOnUiThread(() -> {
                        if (!onBackground) {
                            if (!context.isFinishing()) {
                                progressDialog.dismiss();
                                ApkDownloadInstance.getInstance().installApk(context);
                            }
                        }
                    });
                }

                @Override
                public void onFail(String errorInfo) {
                    Timber.e("onFail: _--------> 下载错误  %s", errorInfo);
                    // A background failure is only logged. In the foreground, the progress dialog
                    // is replaced by a retry dialog whose positive button calls installApk again,
                    // which builds a fresh progress dialog.
                    if (!onBackground) {
                        context.runOnUiThread(() -> {
                            progressDialog.dismiss();
                            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                                    .setMessage("安装包下载失败！")
                                    .setTitle(update.getApkName())
                                    .setPositiveButton("重新下载", (dialog, which) -> {
                                        installApk(context, update, false);
                                        dialog.dismiss();
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                    });
                            //强制更新 取消不可用
                            if (update.getForce() == 1) {
                                builder.setCancelable(true);
                            } else {
                                // Only non-forced updates get a negative button, which closes the
                                // dialog without retrying.
                                builder.setNegativeButton("取消", (dialog, which) -> {
                                    dialog.dismiss();
                                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                });
                            }
                            builder.show();
                        });
                    }
                }
            });
        }
    }

    private static boolean isWifiEnable(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager.isWifiEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns true only when the Wi-Fi network state is CONNECTED; Wi-Fi that is enabled but not
     * connected gives false.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State wifi = connectivityManager
                .getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        if (NetworkInfo.State.CONNECTED == wifi) {
            return true;
        } else {
            return false;
        }
    }
}
