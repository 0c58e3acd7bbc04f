/*
 * Profile editing screen for the logged-in user, covering the avatar, real-person verification
 * status, a voice sample and a completion progress bar. initData asks the injected
 * UserInfoPresenter for user info, gifts and the photo album. Results come back through
 * operateSuccess, which stores mDetailInfo and redraws the screen via setUserInfo and
 * setVoiceVerifyState. Avatar changes run through a tips popup, the image picker, onActivityResult
 * and uploadAvatar, while voice samples run through VoiceRecordHelper and uploadVoice. clickVoice,
 * startPlayTimer, the player callbacks and onDestroy share mIsPlaying, mTimer and mDuration, and
 * the EventBus subscribers set flags or close the screen.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonres.popup.AvatarStandardTipsDialog;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.MediaPlayerHelper;
import com.mirovia.chat.commonsdk.widget.AudioWaveView;
import com.mirovia.chat.commonsdk.widget.NumberProgressView;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.UserDetailsInfoBean;
import com.mirovia.chat.expose.model.UserPhotoBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.popup.AwardTipsDialog;
import com.mirovia.chat.user.mvp.ui.widget.UserInfoItemTitleView;
import com.mirovia.chat.user.mvp.utils.VoiceRecordHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.pictureselector.GlideCacheEngine;
import com.luck.picture.lib.pictureselector.GlideEngine;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class EditUserProfileActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    /**
     * Request codes for onActivityResult are consecutive (20001, 20002, 20003) so its switch can
     * tell each result apart. A new code must not collide with these or with
     * PictureConfig.CHOOSE_REQUEST.
     */
    private static final int REQ_PHOTO_ALBUM = 20001;
    private static final int REQ_CODE_EDIT_BASIC = 20001 + 1;
    private static final int REQ_PHOTO_REAL_PERSON = REQ_CODE_EDIT_BASIC + 1;

    /**
     * Upper bound passed with every album load and album upload sent to the presenter.
     */
    private final int mAlbumMax = 100;
    private final int mPageIndex = 1;
    private final int mPageSize = 20;

    private ImageView iv_head;
    private TextView tv_certification;
    private NumberProgressView npNumberProgressBar;

    /**
     * Local compressed path of the last picked avatar. updateHeader redraws from it once the
     * upload succeeds, so it must stay set until then.
     */
    private String headPath;
    /**
     * Set by the upload_user_photo event and cleared by setUserInfo after its toast, so each
     * upload yields at most one reminder.
     */
    private boolean isUploadPhoto = false;//上传形象照，审核之后显示金币提示
    /**
     * True only between picking an avatar and the presenter reporting upload success; uploadAvatar
     * sends nothing while it is false.
     */
    private boolean mSubmitAvatar = false;

    private UserDetailsInfoBean mDetailInfo;
    private UserInfoItemTitleView mItemPhoto;
    private UserInfoItemTitleView mItemAuth;
    private UserInfoItemTitleView mItemRecord;
    private boolean mIsReceivePhotoAward = false;//上传形象照是否领取任务金币

    private Button mBtnRecordVoice;
    private ConstraintLayout mClVoice;
    private ImageView mIvVoicePlayStatus;
    private View mViewPlay;
    private AudioWaveView mAudioWaveView;
    private TextView mTvTime;
    private View mViewRecord;
    /**
     * Playback state shared by clickVoice, the player callbacks, startPlayTimer and onDestroy.
     * mIsPlaying picks the toggle branch, mTimer drives the elapsed-time label, and mIsDestroyed
     * keeps late callbacks away from the views.
     */
    private boolean mIsPlaying;
    private String mVoicePath;
    /**
     * mVoiceDuration is the last recorded clip's length, used for upload. mDuration is the length
     * of whatever clip the panel shows, and CountDownTimer and setTvVoiceDuration treat it as
     * milliseconds.
     */
    private int mVoiceDuration;
    private int mDuration;
    private CountDownTimer mTimer;
    private boolean mIsDestroyed;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view and injects it, which fills
        // mPresenter; the rest of the class still null-checks mPresenter before use.
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity inflates this layout, and initView's findViewById calls depend on its
        // ids.
        return R.layout.activity_edit_user_profile;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initToolbar(true, "编辑个人信息");
        initView();
        initEvent();
        // Three independent requests whose results arrive later through operateSuccess, which is
        // why initView must bind the views first.
        if (mPresenter != null) {
            String userId = LoginUserService.getInstance().getId();
            mPresenter.loadUserAllInfo(userId, "");
            mPresenter.giftsDisplay(userId, 1, 20);
            mPresenter.getPhotoAlbum(userId, mAlbumMax);
        }
    }

    private void initView() {
        mClVoice = findViewById(R.id.cl_voice);
        mBtnRecordVoice = findViewById(R.id.btn_record_voice);
        iv_head = findViewById(R.id.iv_head);
        mItemPhoto = findViewById(R.id.item_photo);
        tv_certification = findViewById(R.id.tv_certification);
        mItemAuth = findViewById(R.id.item_auth);
        npNumberProgressBar = findViewById(R.id.np_numberProgressBar);
        mItemRecord = findViewById(R.id.item_record);
        mTvTime = findViewById(R.id.tv_time);
        mViewRecord = findViewById(R.id.view_record);
        mViewPlay = findViewById(R.id.view_play);
        mIvVoicePlayStatus = findViewById(R.id.iv_voice_play_status);
        mAudioWaveView = findViewById(R.id.audioWaveView);
        mAudioWaveView.setArray(new int[]{12, 16, 6, 16, 12, 16, 6, 10}, "#FFFFFF");
        mAudioWaveView.setSpaceAndMinHeight(2, 4);
        mItemPhoto.setGold(1);
        mItemAuth.setGold(2);
        mItemRecord.setGold(3);
    }

    private void initEvent() {
        mItemPhoto.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Users whose verify status is not 3 are pointed to verification. Users at status
                // 3 see the award popup only while mIsReceivePhotoAward is false.
                if (LoginUserService.getInstance().getRealVerifyStatus() != 3) {
                    showAwardDialog(true);
                } else {
                    if (!mIsReceivePhotoAward) {
                        showAwardDialog(false);
                    }
                }
            }
        });
        mItemAuth.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Unlike the photo item, a user at status 3 gets no popup here.
                if (LoginUserService.getInstance().getRealVerifyStatus() != 3) {
                    showAwardDialog(true);
                }
            }
        });
        iv_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAvatarStandardTipsDialog(false);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_certification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // user info may not be loaded yet
                if (mDetailInfo != null) {
                    // Statuses 0 and 2 open verification, 1 only shows a toast, and any other
                    // value does nothing; setUserInfo also disables this view for those other
                    // values.
                    if (mDetailInfo.getReal_verify_status() == 0 || mDetailInfo.getReal_verify_status() == 2) {
                        RouterHelper.jumpRealPersonAuthTipsActivity(EditUserProfileActivity.this);
                    } else if (mDetailInfo.getReal_verify_status() == 1) {
                        Toaster.show(getString(R.string.post_auth));
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    /**
     * Every caller here passes false. A confirm with true starts a single-image pick whose result
     * lands in onActivityResult under CHOOSE_REQUEST.
     */
    private void showAvatarStandardTipsDialog(boolean isError) {
        AvatarStandardTipsDialog popup = new AvatarStandardTipsDialog(this);
        popup.showErrorState(isError, LoginUserService.getInstance().getSex());
        popup.setOnConfirmClickListener(aBoolean -> {
            if (aBoolean) {
                selectImages(PictureConfig.CHOOSE_REQUEST);
            }
        });
        popup.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://选择头像照
                    if (data != null) {
                        List<LocalMedia> selectListPic = PictureSelector.obtainMultipleResult(data);
                        // Only the first selection is used, and its compressed path is read
                        // because selectImages turns compression on; an empty path ends handling
                        // with no upload.
                        headPath = selectListPic.get(0).getCompressPath();
                        if (TextUtils.isEmpty(headPath)) return;
                        // The flag must be set before uploadAvatar, which sends nothing while it
                        // is false.
                        mSubmitAvatar = true;
                        uploadAvatar(headPath);
                    }
                    break;
                // The album and basic-info returns only reload data from the presenter, and the
                // album case also reloads the photo list.
                case REQ_PHOTO_ALBUM:
                    if (mPresenter != null) {
                        mPresenter.loadUserAllInfo(LoginUserService.getInstance().getId(), "");
                        mPresenter.getPhotoAlbum(LoginUserService.getInstance().getId(), mAlbumMax);
                    }
                    break;
                case REQ_CODE_EDIT_BASIC:
                    if (mPresenter != null) {
                        mPresenter.loadUserAllInfo(LoginUserService.getInstance().getId(), "");
                    }
                    break;
                case REQ_PHOTO_REAL_PERSON:
                    if (data != null) {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        List<String> list = new ArrayList<>();
                        // Only an image first item is added. Otherwise the list stays empty and
                        // the size check below skips both the upload and the reload.
                        if (PictureMimeType.isHasImage(selectList.get(0).getMimeType())) {
                            list.add(selectList.get(0).getCompressPath());
                        }

                        if (mPresenter != null && list.size() > 0) {
                            mPresenter.uploadAlbum(LoginUserService.getInstance().getId(), list, mAlbumMax);
                            mPresenter.loadUserAllInfo(LoginUserService.getInstance().getId(), "");
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void finish() {
        //告诉个人页面显示信息
        EventBus.getDefault().post("", "update_user_info");
        // Posting before super.finish means every close, including one via the edit_complete
        // event, notifies the update_user_info subscribers.
        super.finish();
    }

    @Override
    public void operateSuccess(int type, Object data) {
        switch (type) {
            // OPERATE_ALL_INFO is the full user info, OPERATE_UPLOAD_USER_AVATAR means the avatar
            // upload succeeded, and OPERATE_UPLOAD_USER_AVATAR_NO_FACE is a prompt to upload a
            // photo of oneself.
            case UserInfoPresenter.OPERATE_ALL_INFO://获取个人详细信息
                if (data instanceof UserDetailsInfoBean) {
                    // Kept so the certification click handler can read the status; it stays null
                    // until the first load returns.
                    mDetailInfo = (UserDetailsInfoBean) data;
                    setUserInfo(mDetailInfo);
                }
                break;
            case UserInfoPresenter.OPERATE_UPLOAD_USER_AVATAR://上传头像
                // Clearing the flag blocks repeat uploads. The avatar is redrawn from the local
                // file in headPath, not from the server.
                mSubmitAvatar = false;
                updateHeader();
                break;
            case UserInfoPresenter.OPERATE_UPLOAD_USER_AVATAR_NO_FACE:
                Toaster.show(getString(R.string.please_upload_yourself_photo));
                break;
        }
    }

    @Subscriber(tag = "upload_user_photo")
    public void onUpload(String uploadUserPhoto) {
        isUploadPhoto = true;
    }

    private void setUserInfo(UserDetailsInfoBean detailInfo) {

        mIsReceivePhotoAward = detailInfo.getPhotoAlbumTask() == 1;

        UserPhotoBean photoBean = new UserPhotoBean();

        mItemPhoto.setComplete(detailInfo.getPhotoAlbumTask() == 1);

        photoBean.setAuthState(detailInfo.getReal_verify_status());

        GlideUtil.loadCircleImage(detailInfo.getAvatar(), iv_head);

        // Each branch sets only the label properties it names, so colour, icon and enabled state
        // set by an earlier call can carry over. Where isUploadPhoto is set, the toast fires once
        // and the flag is cleared.
        if (detailInfo.getReal_verify_status() == 0) {
            tv_certification.setText("立即真人认证");
            tv_certification.setSelected(true);
            mItemAuth.setComplete(false);
            if (isUploadPhoto) {
                isUploadPhoto = false;
                Toaster.show(R.string.please_real_person_auth);
            }
        } else if (detailInfo.getReal_verify_status() == 1) {
            tv_certification.setTextColor(Color.parseColor("#975DF3"));
            tv_certification.setText("认证中…");
            tv_certification.setSelected(false);
            mItemAuth.setComplete(false);
            if (isUploadPhoto) {
                isUploadPhoto = false;
                Toaster.show(R.string.please_real_person_auth);
            }
        } else if (detailInfo.getReal_verify_status() == 2) {
            tv_certification.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_user_auth_failed, 0, 0, 0);
            tv_certification.setTextColor(Color.parseColor("#FF7D85"));
            tv_certification.setText("认证不通过");
            mItemAuth.setComplete(false);
            if (isUploadPhoto) {
                isUploadPhoto = false;
                Toaster.show(R.string.please_real_person_auth);
            }
        } else {
            tv_certification.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_user_auth_success, 0, 0, 0);
            tv_certification.setTextColor(Color.parseColor("#975DF3"));
            tv_certification.setText("已认证");
            tv_certification.setEnabled(false);
            tv_certification.setSelected(false);
            mItemAuth.setComplete(true);
            if (!mIsReceivePhotoAward) {
                if (isUploadPhoto) {
                    isUploadPhoto = false;
                    Toaster.show(R.string.not_identify_photo);
                }
            }
        }
        // Progress comes straight from the loaded user info's completion value.
        npNumberProgressBar.setProgress(detailInfo.getCompleteProgress());
        setVoiceVerifyState(detailInfo.getVerify_voice_status(), detailInfo.getVerify_voice(), detailInfo.getVerify_voice_time());

    }

    /**
     * @param status 审核状态 0 未录制 3 已完成
     */
    private void setVoiceVerifyState(int status, String voicePath, int duration) {
        // Kept for the playback label and countdown; a new recording in showVoiceRecordDialog
        // overwrites it.
        mDuration = duration;
        // Status 0 shows the record button, and any other status shows the voice panel. The panel
        // is marked complete only at 3, so a fresh recording, which passes 1, stays incomplete
        // until a reload returns 3.
        if (status == 0) {
            mBtnRecordVoice.setVisibility(View.VISIBLE);
            mClVoice.setVisibility(View.GONE);

            mItemRecord.setComplete(false);

            // Listeners are replaced on each call, so the play handler always captures the latest
            // voicePath.
            mBtnRecordVoice.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    showVoiceRecordDialog();
                }
            });
        } else {
            mBtnRecordVoice.setVisibility(View.GONE);
            mClVoice.setVisibility(View.VISIBLE);

            mItemRecord.setComplete(status == 3);

            setTvVoiceDuration(duration);
            mViewRecord.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    showVoiceRecordDialog();
                }
            });

            mViewPlay.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    clickVoice(voicePath);
                }
            });
        }
    }

    private void clickVoice(String voicePath) {
        // The animation stops on every tap, even when the path is empty and nothing else happens.
        mAudioWaveView.stopAnim();

        if (TextUtils.isEmpty(voicePath)) return;

        // A second tap while playing stops the timer and the player and resets the label to the
        // full length.
        if (mIsPlaying) {
            mIsPlaying = false;
            if (mTimer != null) {
                mTimer.cancel();
                mTimer = null;
            }

            mIvVoicePlayStatus.setImageResource(R.drawable.ic_voice_pause);

            if (MediaPlayerHelper.getInstance().isPlaying()) {
                MediaPlayerHelper.getInstance().stopPlay();
            }
            setTvVoiceDuration(mDuration);

        } else {
            // When starting, any current playback in the shared MediaPlayerHelper is stopped
            // before the new clip begins.
            startPlayTimer();
            mIsPlaying = true;

            mIvVoicePlayStatus.setImageResource(R.drawable.ic_voice_play);
            setTvVoiceDuration(mDuration);

            mAudioWaveView.startAnim();

            MediaPlayerHelper.getInstance().stopPlay();
            MediaPlayerHelper.getInstance().setMediaPlayerDefaultVolume(this);

            MediaPlayerHelper.getInstance().startPlay(voicePath, new MediaPlayerHelper.OnPlayCompleteListener() {
                @Override
                public void onError() {
                    mIsPlaying = false;
                    Toaster.show(R.string.error_audio_play);

                    mAudioWaveView.stopAnim();
                }

                @Override
                public void onComplete() {
                    mIsPlaying = false;
                    mAudioWaveView.stopAnim();
                    // mIsDestroyed skips the view updates when completion arrives after onDestroy,
                    // and the try catches any exception thrown while touching the views.
                    try {
                        if (!mIsDestroyed) {
                            mIvVoicePlayStatus.setImageResource(R.drawable.ic_voice_pause);

                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }
                            setTvVoiceDuration(mDuration);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * 更新头像显示
     */
    private void updateHeader() {
        if (TextUtils.isEmpty(headPath)) return;
        File f = new File(headPath);
        Uri uri;
        // On Android N and above, a content URI from FileProvider is used. The authority, package
        // name plus .fileprovider, must match a provider declared in the manifest, or
        // getUriForFile throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", f);
        } else {
            uri = Uri.fromFile(f);
        }
        GlideUtil.loadCircleImage(uri, iv_head);
    }

    /**
     * 选择图片
     */
    private void selectImages(int requestCost) {
        // Picks a single gallery image, cropped square and compressed. The result returns to
        // onActivityResult with requestCost as its request code.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                .loadImageEngine(GlideEngine.createGlideEngine())//图片加载引擎
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())//缓存图片资源
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .isDragFrame(true)
                .enableCrop(true)
                .minimumCompressSize(1024)
                .compress(true)
                .forResult(requestCost);
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(String path) {
        // Sends only while mSubmitAvatar is set, which onActivityResult does right before calling
        // this.
        if (mSubmitAvatar) {
            if (mPresenter != null)
                mPresenter.uploadAvatar(path);
        }
    }

    /**
     * 前往真人认证
     */
    private void showAwardDialog(boolean showAuth) {
        // showAuth is passed to the dialog unchanged. The click callback handed to it opens
        // verification tips and records the click.
        new AwardTipsDialog(this, showAuth, v -> {
            RouterHelper.jumpRealPersonAuthTipsActivity(EditUserProfileActivity.this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }).showPopupWindow();
    }

    private void setTvVoiceDuration(long duration) {
        // Rounds milliseconds to the nearest second: 4499 gives (4499+500)/1000 = 4s, and 4500
        // gives 5s.
        mTvTime.setText((duration + 500) / 1000 + "s");
    }

    @Subscriber(tag = "edit_complete")
    public void onComplete(String message) {
        finish();
    }

    //录音
    private void showVoiceRecordDialog() {
        // While a voice match or call flag is set, recording is refused and only a message is
        // shown.
        if (ConfigConstants.VOICE_MATCH_SUCCESS || ConfigConstants.IS_VOICE_CALL) {
            showMessage(getStringById(R.string.in_call));
        } else {
            // Playback is stopped before the recorder opens.
            MediaPlayerHelper.getInstance().stopPlay();
            VoiceRecordHelper.newInstance(this, 1,
                    15, (dialog, audioPath, audioDuration) -> {
                        // The result updates both duration fields, shows the panel in status 1
                        // with the new path, and starts the upload.
                        this.mVoiceDuration = audioDuration;
                        this.mVoicePath = audioPath;
                        mDuration = audioDuration;
                        dialog.dismiss();

                        setVoiceVerifyState(1, mVoicePath, mVoiceDuration);
                        MediaPlayerHelper.getInstance().stopPlay();
                        uploadVoice();
                    }).showDialog();
        }
    }

    /**
     * 上传语音
     */
    private void uploadVoice() {
        // Nothing is sent until a recording has set mVoicePath.
        if (mPresenter != null && mVoicePath != null) {
            mPresenter.uploadVoice(mVoicePath, mVoiceDuration, 1);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The flag is set before the timer is cancelled so a pending onComplete skips the views.
        // The player is a shared instance, so it is stopped here explicitly.
        mAudioWaveView.stopAnim();

        mIsDestroyed = true;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        MediaPlayerHelper.getInstance().stopPlay();
    }

    private void startPlayTimer() {
        // A running timer is cancelled before being replaced so two timers never update the label.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Counts down mDuration ms in 1-second ticks, and each tick shows the elapsed time. For
        // example, mDuration 8000 with 5000 left shows (3000+500)/1000 = 3s. start() returns the
        // timer, which is what gets stored.
        mTimer = new CountDownTimer(mDuration, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setTvVoiceDuration(mDuration - millisUntilFinished);
            }

            @Override
            public void onFinish() {
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                setTvVoiceDuration(mDuration);
            }
        }.start();
    }

    @Subscriber(tag = "edit_red_bag")
    public void onUpload(Map<String, String> map) {
    }

}
