/*
 * Hosts the beauty settings screen for video calls. It shows the camera preview, mounts the beauty
 * panel fragment handed over by LiveRoomManageKit, and downloads beauty resources when the kit
 * asks for them. initData wires the click handlers, registers the kit callback and then requests
 * video call permission; the preview starts only once permission is granted. onReady sets
 * panelReady, and onResUpdate leads through a confirmation popup to downloadBeautyResource, whose
 * listener updates two download flags and calls loadBeauty once both are true. onDestroy stops the
 * preview and clears the callback.
 */
package com.mirovia.live.mvp.ui.activity.c2c;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.TextureView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.popup.DownloadPopup;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomBeautyPanelPrepareCallback;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 视频通话美颜
 */

public class VideoBeautySetActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {
    /**
     * Set only in onReady, after the panel fragment has been placed; until then taps on the
     * preview leave the panel alone.
     */
    private boolean panelReady = false;
    // cosmos美颜资源压缩包是否下载成功
    private boolean cosmosZipDownloadSuccess = true;
    //美颜模型压缩包下载成功
    private boolean modelZipDownloadSuccess = true;


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Building the component with this activity as the view and injecting it fills mPresenter,
        // which initData checks for null before it requests permission.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_beauty_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TextureView mTextureView = findViewById(R.id.textureView);
        ImageView ivReturn = findViewById(R.id.ivReturn);
        TextView tvSave = findViewById(R.id.tvSave);
        ivReturn.setOnClickListener(v -> {
            killMyself();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Saves the current beauty settings through the kit before closing, whereas ivReturn
        // closes without saving.
        tvSave.setOnClickListener(v -> {
            LiveRoomManageKit.getInstance().saveBeautyConfig();
            showMessage(getStringById(R.string.success_save));
            killMyself();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Tapping the preview hides the beauty panel, but only once onReady has mounted it.
        mTextureView.setOnClickListener((v) -> {
            if (panelReady) {
                LiveRoomManageKit.getInstance().hideBeautyPanel();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The kit calls back here in two cases: onReady with the panel fragment to show, and
        // onResUpdate when beauty resources need downloading or updating.
        LiveRoomManageKit.getInstance().setRoomBeautyPanelPrepareCallback(new RoomBeautyPanelPrepareCallback() {
            @Override
            public void onReady(Fragment fragment) {
                panelReady = true;
                // Replaces whatever occupies the beautyPanelFragment container, so a repeated
                // onReady swaps in the new fragment instead of stacking a second one.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.beautyPanelFragment, fragment)
                        .commit();
                Timber.d("============= beauty - replace beautyPanelFragment");
            }

            @Override
            public void onResUpdate(boolean isResRead, String cosmosDownloadUrl, String cosmosFilePath, String modelDownloadUrl, String modelFilePath) {
                MessagePopup popup = new MessagePopup(VideoBeautySetActivity.this);
                // The popup cannot be closed by an outside touch or by back, so the user must pick
                // cancel or confirm.
                popup.setOutSideDismiss(false);
                popup.setBackPressEnable(false);
                // With isResRead true, cancelling only dismisses the popup and the screen stays
                // open. Otherwise the title and message ask for a download, and cancelling closes
                // the screen.
                if (isResRead) {
                    popup.getMessageView().setText(R.string.live_beauty_update_tips);
                    popup.getCancelView().setOnClickListener(v -> {
                        popup.dismiss();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } else {
                    popup.getTitleView().setText(R.string.live_beauty_set_tips);
                    popup.getMessageView().setText(R.string.live_beauty_download_tips);
                    popup.getCancelView().setOnClickListener(v -> {
                        popup.dismiss();
                        killMyself();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
                // In both branches, confirming passes all four URL and path values to
                // downloadBeautyResource, which skips any empty URL.
                popup.getConfirmView().setOnClickListener(v -> {
                    popup.dismiss();
                    downloadBeautyResource(cosmosDownloadUrl, cosmosFilePath, modelDownloadUrl, modelFilePath);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                popup.showPopupWindow();
            }
        });
        if (mPresenter != null) {
            // The camera is enabled and the preview started only from the success callback. On
            // either kind of failure the user sees a message, and the screen stays open without a
            // preview.
            mPresenter.requestVideoCallPermission(this, new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    LiveRoomManageKit.getInstance().enableCamera(true);
                    LiveRoomManageKit.getInstance().startPreview(mTextureView);
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    showMessage(getStringById(R.string.error_permission_video));
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    showMessage(getStringById(R.string.error_permission_video));
                }
            });

        }
    }

    /**
     * Queues one task per non-empty URL, cosmos first and then model, and runs them one after
     * another. The two success flags track completion; a flag stays true for any file that was not
     * requested.
     */
    private void downloadBeautyResource(String cosmosDownloadUrl, String cosmosFilePath, String modelDownloadUrl, String modelFilePath) {
        DownloadPopup downloadPopup = new DownloadPopup(this);
        downloadPopup.getTitleView().setText(R.string.live_beauty_download_progress);
        downloadPopup.getProgressBar().setMax(100);
        downloadPopup.showPopupWindow();

        List<BaseDownloadTask> tasks = new ArrayList<>();
        if (!TextUtils.isEmpty(cosmosDownloadUrl)) {
            // Clearing the flag marks this file as pending; completed sets it back when the task
            // with this URL finishes.
            cosmosZipDownloadSuccess = false;
            downloadPopup.getMessageView().setText(R.string.live_beauty_download_cosmos);
            tasks.add(FileDownloader.getImpl().create(cosmosDownloadUrl).setPath(cosmosFilePath));
        }
        if (!TextUtils.isEmpty(modelDownloadUrl)) {
            modelZipDownloadSuccess = false;
            // The model message is shown up front only when no cosmos download is queued. If one
            // is queued, completed switches to this message after the cosmos file finishes.
            if (cosmosZipDownloadSuccess) {
                downloadPopup.getMessageView().setText(R.string.live_beauty_download_model);
            }
            tasks.add(FileDownloader.getImpl().create(modelDownloadUrl).setPath(modelFilePath));
        }

        FileDownloadListener listener = new FileDownloadListener() {
            @Override
            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Timber.d("-----download pending");
            }

            @Override
            protected void progress(BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
                Timber.d("-----download progress");
                if (downloadPopup.isShowing()) {
                    VideoBeautySetActivity.this.runOnUiThread(() -> {
                        // Shows the percentage of the current task; for example, 512 of 2048 bytes
                        // gives 0.25 * 100 = 25. Each task reports its own byte counts, so the bar
                        // starts over for each file.
                        int progress = (int) ((float) soFarBytes / totalBytes * 100);
                        downloadPopup.getProgressBar().setProgress(progress);
                    });
                }
            }

            @Override
            protected void completed(BaseDownloadTask task) {
                Timber.d("-----download completed");
                // Matches the finished task by its URL. With both files queued, the cosmos
                // completion leaves modelZipDownloadSuccess false, so the popup stays open and its
                // message changes to the model download.
                if (task.getUrl().equals(cosmosDownloadUrl)) {
                    cosmosZipDownloadSuccess = true;
                    if (!modelZipDownloadSuccess) {
                        downloadPopup.getMessageView().setText(R.string.live_beauty_download_model);
                    }
                }
                if (task.getUrl().equals(modelDownloadUrl)) {
                    modelZipDownloadSuccess = true;
                }
                // Passes only when every queued file is done. For example, with only a model URL
                // the cosmos flag was never cleared, so the model completion alone triggers
                // loadBeauty and closes the popup.
                if (cosmosZipDownloadSuccess && modelZipDownloadSuccess) {
                    showSuccess(true);
                    LiveRoomManageKit.getInstance().loadBeauty();
                    if (downloadPopup.isShowing()) {
                        downloadPopup.dismiss();
                    }
                }
            }

            @Override
            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                Timber.d("-----download paused");
            }

            @Override
            protected void error(BaseDownloadTask task, Throwable e) {
                Timber.d("-----download error");
                // A failing task reports failure and closes the progress popup; the success flags
                // are left as they are.
                showSuccess(false);
                if (downloadPopup.isShowing()) {
                    downloadPopup.dismiss();
                }
            }

            @Override
            protected void warn(BaseDownloadTask task) {
                Timber.d("-----download warn");
            }
        };

        // setAutoRetryTimes(1) gives each task one automatic retry before error is reported.
        new FileDownloadQueueSet(listener)
                .setAutoRetryTimes(1)
                .downloadSequentially(tasks)
                .start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the preview started after permission was granted, and detaches the callback so the
        // kit no longer calls into this finished activity.
        LiveRoomManageKit.getInstance().stopPreview();
        LiveRoomManageKit.getInstance().setRoomBeautyPanelPrepareCallback(null);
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
        // Throws on a null message before handing it to the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void operateSuccess(int operate_type, Object object) {

    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }
}
