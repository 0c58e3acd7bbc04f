/*
 * Edits beauty values in a working map and writes them only on Save. onCreate loads the stored
 * values and builds one row per key of FaceBeautySource, each with a 0–100 slider that writes
 * progress/100 back into the map, then asks for the camera permission if it is missing. The
 * preview is separate: onResume, onSurfaceTextureAvailable and a granted permission all try
 * startPreview, which opens at most one camera. stopPreview releases it on pause or when the
 * surface is destroyed.
 */
package com.mirovia.xiangxinbeauty.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.faceunity.core.faceunity.FURenderKit;
import com.mirovia.beauty.R;
import com.mirovia.xiangxinbeauty.bean.FaceBeautySource;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Beauty settings of the video call (route /beauty/video_beauty_set): a front camera preview with
 * one slider per beauty parameter. Save keeps the values and gives the renderer a fresh face
 * beauty; leaving through Back drops the changes.
 */
public class FaceBeautyActivity extends AppCompatActivity implements TextureView.SurfaceTextureListener {

    private static final int REQUEST_CAMERA = 1001;

    /** Slider title of each parameter key. */
    private static final Map<String, Integer> NAMES = new LinkedHashMap<>();

    static {
        NAMES.put(FaceBeautySource.KEY_BLUR, R.string.face_beauty_blur_intensity);
        NAMES.put(FaceBeautySource.KEY_COLOR, R.string.face_beauty_color_intensity);
        NAMES.put(FaceBeautySource.KEY_RED, R.string.face_beauty_red_intensity);
        NAMES.put(FaceBeautySource.KEY_SHARPEN, R.string.face_beauty_sharpen_intensity);
        NAMES.put(FaceBeautySource.KEY_EYE_BRIGHT, R.string.face_beauty_eye_bright_intensity);
        NAMES.put(FaceBeautySource.KEY_EYE_ENLARGING, R.string.face_beauty_eye_enlarging_intensity);
        NAMES.put(FaceBeautySource.KEY_CHEEK_THINNING, R.string.face_beauty_cheek_thinning_intensity);
        NAMES.put(FaceBeautySource.KEY_CHIN, R.string.face_beauty_chin_intensity);
    }

    /**
     * Working copy of the values as fractions; each slider shows its value times 100.
     */
    private final Map<String, Float> values = new LinkedHashMap<>();
    /**
     * The slider of each key, which reset uses to move every slider.
     */
    private final Map<String, SeekBar> seekBars = new HashMap<>();
    private TextureView preview;
    private Camera camera;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_beauty);
        preview = findViewById(R.id.face_beauty_preview);
        preview.setSurfaceTextureListener(this);
        findViewById(R.id.face_beauty_back).setOnClickListener(v -> finish());
        findViewById(R.id.face_beauty_save).setOnClickListener(v -> save());
        findViewById(R.id.face_beauty_reset).setOnClickListener(v -> reset());

        values.putAll(FaceBeautySource.loadValues(this));
        LinearLayout container = findViewById(R.id.face_beauty_params);
        LayoutInflater inflater = LayoutInflater.from(this);
        for (String key : FaceBeautySource.getKeys()) {
            View row = inflater.inflate(R.layout.item_face_beauty_param, container, false);
            TextView name = row.findViewById(R.id.face_beauty_param_name);
            Integer nameId = NAMES.get(key);
            name.setText(nameId != null ? getString(nameId) : key);
            TextView valueView = row.findViewById(R.id.face_beauty_param_value);
            SeekBar seekBar = row.findViewById(R.id.face_beauty_param_seekbar);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    // Runs for user drags and for setProgress calls alike, so the initial
                    // setProgress and reset both write into values.
                    values.put(key, progress / 100f);
                    valueView.setText(String.valueOf(progress));
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
            // values must hold an entry for every key from getKeys, or unboxing null throws here;
            // a stored 0.456 shows as round(45.6) = 46 and is written back as 0.46.
            seekBar.setProgress(Math.round(values.get(key) * 100));
            // Set here as well, because setProgress calls the listener only when the progress
            // actually changes.
            valueView.setText(String.valueOf(seekBar.getProgress()));
            seekBars.put(key, seekBar);
            container.addView(row);
        }

        if (!hasCameraPermission()) {
            // If the permission is granted, onRequestPermissionsResult starts the preview, since
            // startPreview refuses to run without it.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    /**
     * Puts every slider back to its default value (not saved until Save).
     */
    private void reset() {
        for (Map.Entry<String, SeekBar> entry : seekBars.entrySet()) {
            // Each setProgress goes through the slider listener, so values follows the defaults as
            // well.
            entry.getValue().setProgress(Math.round(FaceBeautySource.getDefaultValue(entry.getKey()) * 100));
        }
    }

    private void save() {
        FaceBeautySource.saveValues(this, values);
        FURenderKit.getInstance().setFaceBeauty(FaceBeautySource.getDefaultFaceBeauty());
        Toast.makeText(this, R.string.face_beauty_saved, Toast.LENGTH_SHORT).show();
        finish();
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // An empty result, from an interrupted request, counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // If the surface is not ready yet, onSurfaceTextureAvailable starts the preview later.
            if (preview.isAvailable()) {
                startPreview(preview.getSurfaceTexture());
            }
        } else {
            Toast.makeText(this, R.string.face_beauty_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the front camera (the first camera when there is none) and shows it on the preview.
     */
    private void startPreview(SurfaceTexture surface) {
        // The camera != null check means the calls from onResume, the surface callback and the
        // permission result open the camera only once.
        if (camera != null || surface == null || !hasCameraPermission()) {
            return;
        }
        try {
            // Stays 0 when no camera reports front facing; with no cameras at all, open fails and
            // the catch cleans up.
            int cameraId = 0;
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
                Camera.getCameraInfo(i, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    cameraId = i;
                    break;
                }
            }
            camera = Camera.open(cameraId);
            // A fixed 90 degrees, whatever the device rotation or the sensor orientation in info.
            camera.setDisplayOrientation(90);
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (Exception e) {
            // Any failure releases whatever was opened, so a later call can try again.
            stopPreview();
        }
    }

    private void stopPreview() {
        if (camera != null) {
            try {
                // Errors from stopPreview are ignored so that release still runs.
                camera.stopPreview();
            } catch (Exception ignored) {
            }
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (preview.isAvailable()) {
            startPreview(preview.getSurfaceTexture());
        }
    }

    @Override
    protected void onPause() {
        // The camera is released on every pause and reopened in onResume if the surface is still
        // there.
        stopPreview();
        super.onPause();
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        startPreview(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        stopPreview();
        // Returning true tells the TextureView it may release the SurfaceTexture, which the camera
        // no longer draws into.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
