/*
 * Drives a record-voice dialog for either a FragmentActivity or a Fragment: it requests the
 * microphone permission, shows the dialog once that is granted, and wires the dialog's buttons to
 * recording, playback and submission. showDialog builds a new RecordVoiceDialog, then the
 * permission success callback shows it and attaches the listeners. Recording writes
 * mCurrentFilePath, which playback, submit and deletion then read. The submitted path and duration
 * go to the caller's OnSubmitClickListener, while closing, cancelling or re-recording deletes the
 * current file. Each factory sets only one of mFragment and mActivity.
 */
package com.mirovia.chat.user.mvp.utils;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.utils.PermissionUtil;
import com.mirovia.chat.commonsdk.R;
import com.mirovia.chat.commonsdk.thirty.SDKFileUtils;
import com.mirovia.chat.commonsdk.utils.MediaPlayerHelper;
import com.mirovia.chat.commonsdk.widget.dialog.RecordVoiceDialog;
import com.mirovia.chat.zegoliveroomlibs.module.record.AudioRecorderKit;
import com.mirovia.chat.zegoliveroomlibs.module.record.RecordCallback;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class VoiceRecordHelper {
    private Fragment mFragment;
    private FragmentActivity mActivity;
    @Deprecated
    private RxErrorHandler mErrorHandler;
    @Deprecated
    private PermissionUtil.RequestPermission mRequestPermission;

    private RecordVoiceDialog mDialog;

    private OnSubmitClickListener mSubmitClickListener;

    private String mCurrentFilePath;
    /**
     * Shortest and longest allowed recording, passed through to the dialog; both constructors
     * overwrite the default of 1.
     */
    private int mMinTime = 1;
    private int mMaxTime;
    private int mFileDuration;

    private VoiceRecordHelper(Fragment fragment, OnSubmitClickListener listener, int minTime, int maxTime) {
        this.mFragment = fragment;
        this.mMaxTime = maxTime;
        this.mMinTime = minTime;
        this.mSubmitClickListener = listener;
    }

    private VoiceRecordHelper(FragmentActivity activity, OnSubmitClickListener listener, int minTime, int maxTime) {
        this.mActivity = activity;
        this.mMaxTime = maxTime;
        this.mMinTime = minTime;
        this.mSubmitClickListener = listener;
    }

    public static VoiceRecordHelper newInstance(FragmentActivity activity, int minTime, int maxTime, OnSubmitClickListener listener) {
        return new VoiceRecordHelper(activity, listener, minTime, maxTime);
    }

    public static VoiceRecordHelper newInstance(Fragment fragment, int minTime, int maxTime, OnSubmitClickListener listener) {
        return new VoiceRecordHelper(fragment, listener, minTime, maxTime);
    }

    public void showDialog() {
        showDialog(0, 0);
    }

    /**
     * Activity takes precedence over Fragment, and if neither is set no dialog is built and no
     * permission is requested. Each call replaces mDialog, but the permission callback is created
     * once and reads mDialog only when it fires, so it shows the latest dialog.
     */
    public void showDialog(int strResId, int contentResId) {
        if (mActivity != null) {
            mDialog = new RecordVoiceDialog(mActivity, mMinTime, mMaxTime, strResId, contentResId);
        } else if (mFragment != null) {
            mDialog = new RecordVoiceDialog(mFragment, mMinTime, mMaxTime, strResId, contentResId);
        }

        if (mActivity != null) {
            // The dialog is shown only from onRequestPermissionSuccess; a denial just shows a
            // toast.
            PermissionUtil.requestPermission(getRequestPermission(mActivity), new RxPermissions(mActivity), getErrorHandler(mActivity), Manifest.permission.RECORD_AUDIO);
        } else if (mFragment != null) {
            PermissionUtil.requestPermission(getRequestPermission(mFragment.getContext()), new RxPermissions(mFragment), getErrorHandler(mFragment.getContext()), Manifest.permission.RECORD_AUDIO);
        }
    }

    /**
     * Built lazily and cached, so the toasts always use the Context captured on the first call.
     */
    private PermissionUtil.RequestPermission getRequestPermission(Context context) {
        if (mRequestPermission == null) {
            mRequestPermission = new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    // setListener runs after show, attaching the listeners to whichever dialog is
                    // current each time permission is granted.
                    mDialog.show();

                    setListener();
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    Toast.makeText(context, context.getString(R.string.error_permission_microphone), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    Toast.makeText(context, context.getString(R.string.error_permission_microphone), Toast.LENGTH_SHORT).show();
                }
            };
        }
        return mRequestPermission;
    }

    /**
     * Also cached after the first call; errors reported through it are only printed.
     */
    private RxErrorHandler getErrorHandler(Context context) {
        if (mErrorHandler == null) {
            mErrorHandler = RxErrorHandler
                    .builder()
                    .with(context)
                    .responseErrorListener((context1, t) -> t.printStackTrace())
                    .build();
        }
        return mErrorHandler;
    }

    private void setListener() {
        mDialog.addListener(new RecordVoiceDialog.OnListener() {
            @Override
            public void onRecordLongClick() {
                // Passes mActivity, or the Fragment's activity when the helper was built from a
                // Fragment.
                AudioRecorderKit.startRecord(mActivity != null ? mActivity : mFragment.getActivity(), new RecordCallback() {
                    @Override
                    public void onCompletion(String file, int time) {
                        mCurrentFilePath = file;
                        mFileDuration = time;
                    }

                    @Override
                    public void onError(int errorCode) {

                    }
                });
            }

            @Override
            public void onStopRecord(boolean success) {
                // The success flag is ignored, so recording is stopped in every case.
                AudioRecorderKit.stopRecord();
            }

            @Override
            public void onPlayVoice() {
                if (MediaPlayerHelper.getInstance().isPlaying()) {
                    MediaPlayerHelper.getInstance().stopPlay();
                }
                MediaPlayerHelper.getInstance().stopPlay();
                MediaPlayerHelper.getInstance().setMediaPlayerDefaultVolume(mDialog.getContext());
                // Plays the file from the last completed recording; completion and errors are
                // ignored.
                MediaPlayerHelper.getInstance().startPlay(mCurrentFilePath, new MediaPlayerHelper.OnPlayCompleteListener() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError() {

                    }
                });
            }

            @Override
            public void onStopVoice() {
                MediaPlayerHelper.getInstance().stopPlay();
            }

            @Override
            public void onRerecordClick() {
                MediaPlayerHelper.getInstance().stopPlay();
                // Deletes the current take; mCurrentFilePath keeps the old path until the next
                // onCompletion replaces it.
                deleteFile();
            }

            @Override
            public void onSubmitClick(DialogInterface dialog, int time) {
                MediaPlayerHelper.getInstance().stopPlay();
                // The dialog's time is multiplied by 1000 before it reaches the caller, e.g. 5
                // becomes 5000; the dialog is passed on and is not dismissed here.
                mSubmitClickListener.onClick(dialog, mCurrentFilePath, time * 1000);
            }

            @Override
            public void onCloseClick(DialogInterface dialog) {
                // Closing deletes the recording just as cancelling does through the listener
                // below, so neither path leaves the file behind.
                dialog.dismiss();
                deleteFile();
            }
        });

        mDialog.setOnCancelListener((dialog)-> deleteFile());
    }

    /**
     * Any exception from the delete is printed and swallowed, so closing or re-recording continues
     * even if the removal fails.
     */
    private void deleteFile() {
        try {
            SDKFileUtils.delete(mCurrentFilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the dialog, the recorded file path and the dialog's reported time scaled by 1000.
     */
    public interface OnSubmitClickListener {
        void onClick(DialogInterface dialog, String filePath, int time);
    }
}
