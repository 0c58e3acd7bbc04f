/*
 * Coordinates a single APK download per process and then installs the result. download() registers
 * callers and starts ApkVersionCheckUtil only once; the inner listener relays every event to all
 * registered callers and updates the shared flags. Once a download has finished, later calls get
 * onFinishDownload at once with the cached length. apkFileExists compares an existing file's
 * version name with the server's, and installApk requests unknown-source permission on Android 8.0
 * and later before installing.
 */
package com.mirovia.chat.expose.wdget.popup.version;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.mirovia.chat.expose.service.SPHelper;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApkDownloadInstance {
    private static final String TAG = "apk 下载： ";

    private static ApkDownloadInstance instance;
    private boolean mDownloading = false;
    private boolean mDownloadFinish = false;
    private long mFileLength = 0;
    private File mFile;
    private List<IDownloadListener> mIDownloadListenerList = new ArrayList<>();

    /**
     * The finish and fail handlers clear the caller list, so each registration gets exactly one
     * final callback. A failure leaves mDownloadFinish false, so the next download() starts over.
     */
    private ApkVersionCheckUtil mApkVersionCheckUtil = new ApkVersionCheckUtil(new IDownloadListener() {
        @Override
        public void onStartDownload(long length) {
            for (IDownloadListener l : mIDownloadListenerList) {
                l.onStartDownload(length);
            }
            Log.i(TAG, "onStartDownload: ");
        }

        @Override
        public void onProgress(long currentLength, long length, int progress) {
            Log.i(TAG, "onProgress: progress:" + progress);
            for (IDownloadListener l : mIDownloadListenerList) {
                l.onProgress(currentLength, length, progress);
            }
        }

        @Override
        public void onFinishDownload(long length) {
            Log.i(TAG, "onFinishDownload: ");
            mDownloadFinish = true;
            mDownloading = false;
            mFileLength = length;
            for (IDownloadListener l : mIDownloadListenerList) {
                l.onFinishDownload(length);
            }
            mIDownloadListenerList.clear();
        }

        @Override
        public void onFail(String errorInfo) {
            mDownloading = false;
            for (IDownloadListener l : mIDownloadListenerList) {
                l.onFail(errorInfo);
            }
            mIDownloadListenerList.clear();
        }
    });

    private ApkDownloadInstance() {
    }

    public void download(Context context, String apkUrl, IDownloadListener downloadListener) {
        // After a finished download, apkUrl is ignored and nothing is fetched again in this
        // process.
        if (mDownloadFinish) {
            if (downloadListener != null) {
                downloadListener.onFinishDownload(mFileLength);
            }
            return;
        }
        if (downloadListener != null) {
            mIDownloadListenerList.add(downloadListener);
        }
        // A caller arriving while a download runs is only added to the list and shares that
        // download's events.
        if (mDownloading) {
            return;
        }
        mDownloading = true;
        setFile(context);
        mApkVersionCheckUtil.download(apkUrl, mFile);
    }

    public File getFile() {
        return mFile;
    }

    public boolean apkFileExists(Context context, String serverApkVersionName) {
        // setFile is called here as well, so the check works even before any download has set the
        // path.
        setFile(context);
        if (!mFile.exists()) {
            return false;
        }
        try {
            PackageInfo packageInfo = APKVersionUtils.getLocalApkInfo(context, mFile.getAbsolutePath());
            if (packageInfo != null && TextUtils.equals(packageInfo.versionName, serverApkVersionName)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void setFile(Context context) {
        // The target path is fixed on first use: a "files" folder in the private cache directory,
        // with a constant file name.
        if (mFile == null) {
            File updateDir = new File(SDCardUtils.getSDCardPrivateCacheDir(context.getApplicationContext()) + "/files/");
            if (!updateDir.exists()) {
                updateDir.mkdirs();
            }
            mFile = new File(updateDir, "yiqi.apk");
        }
    }

    public void installApk(Activity activity) {
        // The stored counter under "autoDownApkCount" is reset to 0 before any install attempt,
        // even when only the permission screen opens.
        SPHelper.setIntergerSF(activity, "autoDownApkCount", 0);
        //Android8.0需要适配
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //判断是否有提前去获取未知来源应用安装的权限,没有就去引导系统授权
            if (!activity.getPackageManager().canRequestPackageInstalls()) {
                // Only the settings screen opens here, with request code 1; nothing is installed
                // until install is called again.
                intentInstallPermissionSetting(activity);
            } else {
                install(activity);
            }
        } else {
            //不需要做权限适配
            install(activity);
        }
    }

    /**
     * 引导去授权
     */
    private void intentInstallPermissionSetting(Activity activity) {
        Uri packageUri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
        activity.startActivityForResult(intent, 1);
    }

    public void install(Activity activity) {
        // mFile stays null until download or apkFileExists has run, and in that case this does
        // nothing.
        if (mFile != null) {
            Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The file is exposed through a URI from AndPermission, and the read-grant flag lets
            // the installer open it.
            install.setDataAndType(AndPermission.getFileUri(activity, mFile), "application/vnd.android.package-archive");
            activity.startActivity(install);
        }
    }

    public static ApkDownloadInstance getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (ApkDownloadInstance.class) {
                if (instance == null) {
                    instance = new ApkDownloadInstance();
                }
            }
        }
        return instance;
    }


}
