/*
 * Plays one video full screen on a black layout built in code, with a close button in the top
 * start corner. onCreate builds the views first, then asks videoUri() for a source and closes the
 * screen at once when there is none. Playback starts only after the player reports it is prepared.
 * onPause pauses a running video and onDestroy stops playback, both through the one VideoView
 * field.
 */
package com.mirovia.chat.message.mvp.ui.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.message.R;

import java.io.File;

/**
 * Plays the video of a chat message full screen (extras camera_image_path: the cover,
 * camera_video_path: the local video uri, camera_video_download: its url, camera_video_file_path:
 * where a downloaded copy is kept, self_message). A local copy is played when there is one,
 * otherwise the video is streamed from its url. The close button ends the screen.
 */
public class VideoViewActivity extends AppCompatActivity {

    /**
     * Created in onCreate before the source is checked, so onPause and onDestroy find it set even
     * when the screen closes straight away.
     */
    private VideoView mVideoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No layout resource: the player fills the frame and the black background shows around a
        // video whose aspect ratio differs from the screen.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        mVideoView = new VideoView(this);
        root.addView(mVideoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        ImageView close = new ImageView(this);
        close.setImageResource(R.drawable.ic_return_white);
        // A 40 dp square button placed 24 dp from the top and 12 dp from the start edge.
        int size = ArmsUtils.dip2px(this, 40);
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START);
        closeParams.topMargin = ArmsUtils.dip2px(this, 24);
        closeParams.leftMargin = ArmsUtils.dip2px(this, 12);
        root.addView(close, closeParams);
        close.setOnClickListener(v -> finish());
        setContentView(root);

        // Null means no local copy and no url, so there is nothing to play.
        Uri uri = videoUri();
        if (uri == null) {
            finish();
            return;
        }
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setVideoURI(uri);
        // setVideoURI prepares in the background; starting here waits until the player is ready.
        mVideoView.setOnPreparedListener(mp -> mVideoView.start());
    }

    /**
     * The local copy (message uri, then the download path), else the url.
     */
    private Uri videoUri() {
        // A local uri is used only while its path still names an existing file, so a deleted copy
        // falls through to the download path and then to the url.
        Uri local = getIntent().getParcelableExtra("camera_video_path");
        if (local != null) {
            String path = local.getPath();
            if (path != null && new File(path).exists()) {
                return local;
            }
        }
        String filePath = getIntent().getStringExtra("camera_video_file_path");
        if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
            return Uri.fromFile(new File(filePath));
        }
        String url = getIntent().getStringExtra("camera_video_download");
        // A missing or empty url gives null, which onCreate treats as nothing to play.
        return TextUtils.isEmpty(url) ? null : Uri.parse(url);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only a running video; a paused or unprepared player is left as it is.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            // Stopping here releases the player when the screen goes away.
            mVideoView.stopPlayback();
        }
    }
}
