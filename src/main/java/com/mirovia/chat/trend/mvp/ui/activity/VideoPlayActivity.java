/*
 * Plays a video URL passed in the "url" intent extra on a TextureView through the shared
 * ZegoPlayerManagerKit first player, and lets the user long-press a button to download the same
 * URL. onCreate reads the URL and wires the buttons. onResume re-targets the player to this view,
 * starts it, and feeds buffering and progress callbacks into the two progress bars. onDestroy
 * stops playback. Saving asks for storage permission, streams the file on a background thread via
 * getFileFromServer (named by getInsideString), then broadcasts a media-scan intent so the file
 * shows up in the gallery.
 */
package com.mirovia.chat.trend.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.toast.Toaster;
import com.jess.arms.utils.PermissionUtil;
import com.mirovia.chat.commonsdk.core.ResponseErrorListenerImpl;
import com.mirovia.chat.commonsdk.utils.MediaPlayerHelper;
import com.mirovia.chat.commonsdk.utils.QMUIStatusBarHelper;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.zegoliveroomlibs.ZegoPlayerManagerKit;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;

/**
 * <pre>
 *     desc  : 视频播放
 * </pre>
 **/
public class VideoPlayActivity extends AppCompatActivity {

    /**
     * Source URL for both playback and download; set once in onCreate and read by onResume and the
     * save popup.
     */
    private String mVideoUrl;
    private TextureView textureView;
    private Button btSave;
    private ProgressBar loadingProgress;
    private ProgressBar playProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Status bar configuration is applied before super.onCreate and setContentView so the
        // window is translucent from its first layout.
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        textureView = findViewById(R.id.textureView);
        btSave = findViewById(R.id.btSave);
        loadingProgress = findViewById(R.id.loadingProgress);
        playProgress = findViewById(R.id.playProgress);

        mVideoUrl = getIntent().getStringExtra("url");
        // With no URL the method shows an error and returns early, so neither click listener is
        // attached.
        if (TextUtils.isEmpty(mVideoUrl)) {
            Toaster.show(R.string.error_video_play);
            return;
        }

        // A short tap only closes the screen; saving is reachable only through the long press.
        btSave.setOnClickListener(v -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        btSave.setOnLongClickListener(v -> {
            QuickPopupBuilder.with(this)
                    .contentView(R.layout.popup_save_video)
                    .config(new QuickPopupConfig()
                            .gravity(Gravity.BOTTOM)
                            .withClick(R.id.tvSaveAlbum, view -> {
                                // The download starts only after external storage permission is
                                // granted; a denial, including "never ask again", just shows the
                                // same toast.
                                PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                                    @Override
                                    public void onRequestPermissionSuccess() {
                                        // Checked again because this callback can run later, after
                                        // the permission dialog closes.
                                        if (!TextUtils.isEmpty(mVideoUrl)) {
                                            downMp4(mVideoUrl);
                                        }
                                    }

                                    @Override
                                    public void onRequestPermissionFailure(List<String> permissions) {
                                        Toaster.show(R.string.error_permission_external_storage);
                                    }

                                    @Override
                                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                        Toaster.show(R.string.error_permission_external_storage);
                                    }
                                }, new RxPermissions(this),
                                        RxErrorHandler.builder().with(this).responseErrorListener(new ResponseErrorListenerImpl()).build());

                                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            }, true)
                   .withClick(R.id.tvCancel, view -> SensorsDataAutoTrackHelper.trackViewOnClick(view), true))
                    .show();
            // Returning true consumes the long press so the short-click listener does not also
            // fire and close the activity.
            return true;
        });
    }

    //点击下载按钮保存视频
    private void downMp4(String path) {
        // The network and file work runs on a separate thread because HttpURLConnection must not
        // be used on the main thread; any exception is only printed, so a failed save gives the
        // user no feedback.
        Thread downLoad = new Thread() {
            @Override
            public void run() {
                try {
                    File file = getFileFromServer(VideoPlayActivity.this, path);
                    Intent intent = new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://" + file));
                    VideoPlayActivity.this.sendBroadcast(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        downLoad.start();
    }

    /**
     * Opens the URL, streams the body into a file under a fixed subdirectory of external storage
     * and returns that file; any I/O failure propagates to the caller as an exception.
     */
    public static File getFileFromServer(Context context, String path) throws Exception {
        URL url = new URL(path);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Only the connect phase is bounded, to 5000 ms; no read timeout is set.
        conn.setConnectTimeout(5000);
        InputStream inputStream = conn.getInputStream();
        String filePath = Environment.getExternalStorageDirectory().getPath() + "/yiqiVideo";
        File dirFile = new File(filePath);
        if (!dirFile.exists()) {
            // mkdir creates only the last directory level, relying on the external storage root
            // already existing.
            dirFile.mkdir();
        }

        String p = getInsideString(path, "/", ".mp4");
        File file = new File(dirFile, p + ".mp4");
        FileOutputStream fos = new FileOutputStream(file);
        BufferedInputStream bis = new BufferedInputStream(inputStream);
        byte[] buffer = new byte[1024];
        int len;
        int total = 0;
        while ((len = bis.read(buffer)) != -1) {

            fos.write(buffer, 0, len);

            // The success toast fires only when the running total exactly equals the reported
            // content length, so a response without a length header (reported as -1) finishes
            // without it.
            total += len;
            //获取当前下载量
            if (total == conn.getContentLength()) {

                Toaster.show("保存到相册成功");
            }
        }
        fos.close();
        bis.close();
        inputStream.close();
        return file;
    }

    /**
     * Returns the text between the last head and the last tail; if head is absent it returns "1",
     * and if tail is absent it returns "2". Example: ("a/b/x.mp4", "/", ".mp4") has its last "/"
     * at index 3 and ".mp4" at 5, so substring(4, 5) gives "x".
     */
    public static String getInsideString(String str, String head,
                                         String tail) {
        if (str.lastIndexOf(head) < 0) {
            return "1";
        }
        if (str.lastIndexOf(tail) < 0) {
            return "2";
        }
        return str.substring(str.lastIndexOf(head) + head.length(),
                str.lastIndexOf(tail));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The spinner is shown on every resume until the player reports onPlayStart.
        loadingProgress.setVisibility(View.VISIBLE);
        // When the player kit is not initialized nothing is started and the spinner stays visible.
        if (ZegoPlayerManagerKit.isInit()) {
            // The first player is shared, so it is stopped and re-targeted to this TextureView
            // before starting, which also restarts playback after returning from another screen.
            ZegoPlayerManagerKit.getInstance().stopPlayerFirst();
            ZegoPlayerManagerKit.getInstance().setPlayerFirstPlayView(textureView);
            ZegoPlayerManagerKit.getInstance().setPlayerFirstLoopCount(-1);
            ZegoPlayerManagerKit.getInstance().setPlayerFirstVolume(200);
            ZegoPlayerManagerKit.getInstance().startPlayerFirst(mVideoUrl);

            // Callbacks are registered after startPlayerFirst. onPlayStart hides the spinner and
            // sizes the progress bar to the duration cast to int; stop and error events are
            // ignored.
            ZegoPlayerManagerKit.getInstance().setMediaPlayerFirstCallback(new ZegoPlayerManagerKit.MediaPlayerCallback() {
                @Override
                public void onPlayStart() {
                    loadingProgress.setVisibility(View.GONE);
                    playProgress.setMax((int) ZegoPlayerManagerKit.getInstance().getPlayerFirstDuration());
                }

                @Override
                public void onPlayStop() {
                }

                @Override
                public void onPlayError() {
                }
            });
            // Buffering toggles the spinner, so it reappears whenever playback stalls.
            ZegoPlayerManagerKit.getInstance().setMediaPlayerFirstBufferCallback(new ZegoPlayerManagerKit.MediaPlayerBufferCallback() {
                @Override
                public void onBufferBegin() {
                    loadingProgress.setVisibility(View.VISIBLE);
                }

                @Override
                public void onBufferEnd() {
                    loadingProgress.setVisibility(View.GONE);
                }
            });
            // Progress values are cast to int and share units with the duration passed to setMax.
            ZegoPlayerManagerKit.getInstance().setMediaPlayerFirstProcessCallback(
                    progress -> playProgress.setProgress((int) progress));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors onResume: the Zego player is stopped when initialized, otherwise
        // MediaPlayerHelper is stopped instead.
        if (ZegoPlayerManagerKit.isInit()) {
            ZegoPlayerManagerKit.getInstance().stopPlayerFirst();
        } else {
            MediaPlayerHelper.getInstance().stopPlay();
        }
    }
}
