/*
 * Drives a voice-recording dialog for either an Activity or a Fragment host. showDialog builds a
 * RecordVoiceDialog with the min and max durations and requests the microphone permission. Only
 * when it is granted is the dialog shown and its listeners wired; a denial shows a toast. The
 * listeners start and stop AudioRecorderKit, whose completion callback stores the file path. Play,
 * re-record, submit and close then act on that stored path: submit hands it, with the dialog's
 * time in milliseconds, to OnSubmitClickListener, while re-record, close and cancel delete the
 * file.
 */
package com.mirovia.chat.message.utils;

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

/**
 * ================================================
 * 录制语音工具类
 * <p>
 * ================================================
 */
public class VoiceRecordHelper {

    /**
     * Default of 1 s is always overwritten by the constructors with the caller's value.
     */
    private int mMinTime = 1;//多少秒以上的语音才允许发送
    private int mMaxTime;

    private RecordVoiceDialog mDialog;
    private FragmentActivity mActivity;
    private Fragment mFragment;
    private OnSubmitClickListener mSubmitClickListener;
    private int mFileDuration;
    /**
     * 录音地址
     */
    private String mCurrentFilePath;

    /**
     * 请求权限
     */
    @Deprecated
    private PermissionUtil.RequestPermission mRequestPermission;
    /**
     * 权限请求的错误处理
     */
    @Deprecated
    private RxErrorHandler mErrorHandler;

    /**
     * Exactly one of mFragment and mActivity is set, by the matching newInstance.
     */
    private VoiceRecordHelper(Fragment fragment, OnSubmitClickListener submitClickListener, int minTime, int maxTime) {
        this.mFragment = fragment;
        this.mMaxTime = maxTime;
        this.mMinTime = minTime;
        this.mSubmitClickListener = submitClickListener;
    }

    private VoiceRecordHelper(FragmentActivity activity, OnSubmitClickListener submitClickListener, int minTime, int maxTime) {
        this.mActivity = activity;
        this.mMaxTime = maxTime;
        this.mMinTime = minTime;
        this.mSubmitClickListener = submitClickListener;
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
     * Each call builds a new dialog and replaces mDialog; funId and commentId are only passed
     * through to the dialog.
     */
    public void showDialog(int funId, int commentId) {
        if (mActivity != null) {
            mDialog = new RecordVoiceDialog(mActivity, mMinTime, mMaxTime, funId, commentId);
        } else if (mFragment != null) {
            mDialog = new RecordVoiceDialog(mFragment, mMinTime, mMaxTime, funId, commentId);
        }

        if (mActivity != null) {
            PermissionUtil.requestPermission(getRequestPermission(mActivity),new RxPermissions(mActivity), getErrorHandler(mActivity),  "android.permission.RECORD_AUDIO");
        } else if (mFragment != null) {
            PermissionUtil.requestPermission(getRequestPermission(mFragment.getContext()),new RxPermissions(mFragment), getErrorHandler(mFragment.getContext()), "android.permission.RECORD_AUDIO");
        }
    }

    /**
     * Created once and cached, so toasts use the context of the first call; the success callback
     * reads mDialog when it runs, so it shows the dialog from the latest showDialog.
     */
    private PermissionUtil.RequestPermission getRequestPermission(Context context) {
        if (mRequestPermission == null) {
            mRequestPermission = new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    // The dialog is shown before its listeners are attached, and only after
                    // permission is granted.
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
     * Cached like the permission callback; errors are only printed.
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
                    public void onError(int code) {

                    }

                    @Override
                    public void onCompletion(String filePath, int duration) {
                        // The path is set only when recording completes; until then
                        // mCurrentFilePath holds the previous recording or null.
                        mCurrentFilePath = filePath;
                        mFileDuration = duration;
                    }

                });
            }

            @Override
            public void onStopRecord(boolean isTimeOver) {
                AudioRecorderKit.stopRecord();
            }

            @Override
            public void onPlayVoice() {
                // Any playback in progress is stopped before the stored recording is started.
                if (MediaPlayerHelper.getInstance().isPlaying()) {
                    MediaPlayerHelper.getInstance().stopPlay();
                }
                MediaPlayerHelper.getInstance().stopPlay();
                MediaPlayerHelper.getInstance().setMediaPlayerDefaultVolume(mDialog.getContext());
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
                deleteFile();
            }

            @Override
            public void onSubmitClick(DialogInterface dialog, int time) {
                MediaPlayerHelper.getInstance().stopPlay();
                // The dialog reports seconds, and the listener receives milliseconds, e.g. 12
                // becomes 12000; the file is not deleted on submit.
                mSubmitClickListener.onClick(dialog, mCurrentFilePath, time * 1000);
            }

            @Override
            public void onCloseClick(DialogInterface dialog) {
                dialog.dismiss();
                // Close both dismisses and deletes; the cancel listener below also deletes when
                // the dialog is cancelled.
                deleteFile();
            }
        });

        mDialog.setOnCancelListener(dialog -> deleteFile());
    }

    /**
     * Failures are only printed, including a delete attempted before any recording exists.
     */
    private void deleteFile() {
        try {
            SDKFileUtils.delete(mCurrentFilePath);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public interface OnSubmitClickListener {
        /**
         * @param dialog    Dialog
         * @param filePath  文件路径
         * @param sendVoice 录制的时长
         */
        void onClick(DialogInterface dialog, String filePath, int sendVoice);

    }
}
