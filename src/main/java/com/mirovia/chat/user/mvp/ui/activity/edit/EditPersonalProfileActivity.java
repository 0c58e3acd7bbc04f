/*
 * Shows and edits the signed-in user's own profile. It covers a horizontal photo strip with the
 * avatar at the front, the real-person verification state, a voice introduction that can be
 * recorded and played, and a completion progress bar. initData sets up views and listeners, then
 * asks the UserInfoPresenter for the full user info, the gift wall and the photo album. Results
 * come back through operateSuccess, which pads the album list and calls setUserInfo to refresh
 * each section. Picker and child-screen results arrive in onActivityResult and trigger reloads or
 * uploads, and EventBus tags let other screens flag a photo upload or close this one. Voice
 * playback shares mIsPlaying, mTimer and mDuration between clickVoice, the countdown and
 * onDestroy.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.hjq.toast.Toaster;
import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonres.popup.AvatarStandardTipsDialog;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.MediaPlayerHelper;
import com.mirovia.chat.commonsdk.utils.ProfessionTypeUtils;
import com.mirovia.chat.commonsdk.utils.beans.ProfessionTypeBean;
import com.mirovia.chat.commonsdk.widget.AudioWaveView;
import com.mirovia.chat.commonsdk.widget.NumberProgressView;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.UserDetailsInfoBean;
import com.mirovia.chat.expose.model.UserPhotoBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.adapter.PhotoAdapter;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.ui.popup.AwardTipsDialog;
import com.mirovia.chat.user.mvp.ui.popup.EditGoldPopup;
import com.mirovia.chat.user.mvp.ui.widget.ItemTitleView;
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

/**
 * The presenter is injected through setupActivityComponent and is null-checked before each call in
 * this class.
 */
public class EditPersonalProfileActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    /**
     * Request codes must stay distinct from each other and from PictureConfig.CHOOSE_REQUEST,
     * which is used for avatar picks.
     */
    private static final int REQ_PHOTO_ALBUM = 20001;
    /**
     * An OK result from the basic-info editor reloads the full user info.
     */
    private static final int REQ_CODE_EDIT_BASIC = 20002;
    /**
     * onActivityResult handles this code by uploading the first picked image to the album and then
     * reloading the user info.
     */
    private static final int REQ_PHOTO_REAL_PERSON = 20003;

    private ItemTitleView mItemAuth, mItemPhoto, mItemRecord;

    private RecyclerView mRecyclerView;
    private TextView mTvAdd;
    private PhotoAdapter mAdapter;
    private final int mPageIndex = 1;
    private final int mPageSize = 20;
    private ImageView mIvBack;
    private ConstraintLayout mClVoice;
    private Button mBtnRecordVoice;
    private LinearLayout mLlExample;
    private UserDetailsInfoBean mDetailInfo;
    /**
     * Compressed local path of the last picked avatar. updateHeader shows it in the first strip
     * cell once the upload succeeds.
     */
    private String headPath;
    /**
     * Length and path of the latest recording from the voice dialog; uploadVoice sends these.
     */
    private int mVoiceDuration;
    private String mVoicePath;

    /**
     * Voice length used by the time label and the playback countdown. setTvVoiceDuration treats it
     * as milliseconds. It is set from server info and from each new recording.
     */
    private int mDuration;
    /**
     * Set in onDestroy so that a late playback-complete callback leaves the views alone.
     */
    private boolean mIsDestroyed;
    private boolean mIsPlaying = false;
    /**
     * uploadAvatar sends the file only while this is true. A fresh avatar pick sets it, and a
     * successful upload clears it.
     */
    private boolean mSubmitAvatar = false;
    /**
     * 是否领取上传相册的奖励
     */
    private boolean mIsReceivePhotoAward = false;
    private AudioWaveView mAudioWaveView;
    private ImageView mIvVoicePlayStatus;
    private TextView mTvTime;
    private View mViewPlay, mViewRecord;
    private ImageView mIvPre;
    private LinearLayout mLlNext;
    private TextView mTvMoney;
    private TextView mTvMore;
    private FrameLayout mFlMore;
    private FrameLayout mBtnCertification;
    private TextView mTvCertification;
    /**
     * Handed to the PhotoAdapter at construction. Later album loads replace the adapter data
     * through setData.
     */
    private final List<UserPhotoBean> mediaList = new ArrayList<>();
    private TextView mTvBottomGold;

    private NumberProgressView npNumberProgressBar;
    /**
     * Counts playback time to update the elapsed label. It is cancelled on stop, on completion, at
     * the end of the count and in onDestroy.
     */
    private CountDownTimer mTimer;

    /**
     * Set by the upload_user_photo event. setUserInfo consumes it once to show a single
     * verification toast.
     */
    private boolean isUploadPhoto = false;

    /**
     * Number of photos requested per album load, and the cap below which a trailing empty add slot
     * is appended.
     */
    private final int mAlbumMax = 100;

    @Override
    public String getStringById(int resId) {
        // Delegates to the base class; updateCompleteState and the in-call check read strings
        // through it.
        return super.getStringById(resId);
    }

    @Override
    public void showSuccess(boolean success) {

    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view so that mPresenter gets
        // injected.
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource that the base activity inflates.
        return R.layout.activity_edit_personal_profile;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views and listeners are ready before any presenter call, so results reaching
        // operateSuccess find their views set.
        initView();
        initListener();
        if (mPresenter != null) {
            String userId = LoginUserService.getInstance().getId();
            // The full info comes back as OPERATE_ALL_INFO and fills the certification, voice,
            // progress and avatar sections.
            mPresenter.loadUserAllInfo(userId, "");

            /*
             * 礼物墙
             */
            mPresenter.giftsDisplay(userId, 1, 20);
            // Requests up to mAlbumMax photos; the list comes back as OPERATE_LOAD_LIST.
            mPresenter.getPhotoAlbum(userId, mAlbumMax);

        }
    }

    private void initView() {
        mTvAdd = findViewById(R.id.tv_add);
        mLlExample = findViewById(R.id.ll_example);
        mTvBottomGold = findViewById(R.id.tv_gold_bottom);
        mFlMore = findViewById(R.id.fl_more);
        mClVoice = findViewById(R.id.cl_voice);
        mItemAuth = findViewById(R.id.item_auth);
        mTvMoney = findViewById(R.id.tv_money);
        mIvBack = findViewById(R.id.iv_back);
        mItemPhoto = findViewById(R.id.item_photo);
        mRecyclerView = findViewById(R.id.recyclerView);
        mTvCertification = findViewById(R.id.tv_cer_complete);
        mBtnCertification = findViewById(R.id.btn_certification);
        mItemRecord = findViewById(R.id.item_record);
        mBtnRecordVoice = findViewById(R.id.btn_record_voice);
        mIvVoicePlayStatus = findViewById(R.id.iv_voice_play_status);
        mAudioWaveView = findViewById(R.id.audioWaveView);
        mTvTime = findViewById(R.id.tv_time);
        mViewPlay = findViewById(R.id.view_play);
        mViewRecord = findViewById(R.id.view_record);
        mIvPre = findViewById(R.id.iv_pre);
        mLlNext = findViewById(R.id.ll_next);
        mTvMore = findViewById(R.id.tv_more);
        npNumberProgressBar = findViewById(R.id.np_numberProgressBar);
        // The adapter starts on mediaList until an album load swaps in a padded list.
        mAdapter = new PhotoAdapter(mediaList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mAdapter);

        // Fixed bar heights for the idle wave, drawn in white with a 2 spacing and a minimum
        // height of 4.
        mAudioWaveView.setArray(new int[]{12, 16, 6, 16, 12, 16, 6, 10}, "#FFFFFF");
        mAudioWaveView.setSpaceAndMinHeight(2, 4);

        // The previous arrow stays invisible but keeps its layout space.
        mIvPre.setVisibility(View.INVISIBLE);

        // Male users see the gold label with 8. Other users get an empty gold label, and tv_money
        // shows 0.1 followed by the R.string.yuan text.
        if (LoginUserService.getInstance().isMale()) {
            mTvBottomGold.setText(getString(R.string.gold));
            mTvMoney.setText("8");
        } else {
            mTvBottomGold.setText("");
            mTvMoney.setText(0.1 + getString(R.string.yuan));
        }


        // Every example child is selected for non-male users and unselected for male users, so
        // their selectors change appearance by sex.
        for (int i = 0; i < mLlExample.getChildCount(); i++) {
            mLlExample.getChildAt(i).setSelected(!LoginUserService.getInstance().isMale());
        }

        mItemPhoto.setGold(1);
        mItemRecord.setGold(3);
        mItemAuth.setGold(2);
    }

    private void initListener() {
        // While the real-person status is not 3, a tap opens the auth dialog. A verified user gets
        // the photo dialog only while the album award is unclaimed; otherwise the tap does
        // nothing.
        mItemPhoto.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (LoginUserService.getInstance().getRealVerifyStatus() != 3) {
                    showAwardDialog(true);
                } else {
                    if (!mIsReceivePhotoAward)
                        showAwardDialog(false);
                }
            }
        });

        mItemAuth.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Does nothing once the real-person status is 3.
                if (LoginUserService.getInstance().getRealVerifyStatus() != 3)
                    showAwardDialog(true);
            }
        });

        mTvAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Opens the album manager for the current user. An OK result reloads both the info
                // and the album.
                RouterHelper.jumpUserPhotoAlbumActivityForResult(EditPersonalProfileActivity.this, REQ_PHOTO_ALBUM,
                        LoginUserService.getInstance().getId(), LoginUserService.getInstance().getNickname(),
                        LoginUserService.getInstance().getAvatar());
            }
        });


        mIvBack.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                finish();
            }
        });

        mLlNext.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Uses REQ_CODE_EDIT_BASIC so that coming back with OK reloads the user info.
                RouterHelper.jumpEditBasicInfo(EditPersonalProfileActivity.this, REQ_CODE_EDIT_BASIC);
            }
        });

        mBtnCertification.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Taps are ignored until the first OPERATE_ALL_INFO result has set mDetailInfo.
                if (mDetailInfo == null)
                    return;
                // Status 0 or 2 opens the verification tips and status 1 shows a pending toast.
                // Any other value does nothing, and setUserInfo disables the button in that case.
                if (mDetailInfo.getReal_verify_status() == 0 || mDetailInfo.getReal_verify_status() == 2) {
                    RouterHelper.jumpRealPersonAuthTipsActivity(EditPersonalProfileActivity.this);
                } else if (mDetailInfo.getReal_verify_status() == 1) {
                    Toaster.show(getString(R.string.post_auth));
                }
            }
        });

        // Request code 0 matches no case in onActivityResult, so returning from this editor
        // triggers no reload.
        mFlMore.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                //查看更多
                RouterHelper.jumpEditBasicInfo(EditPersonalProfileActivity.this, 0);
            }
        });

        // The tapped item picks one of three paths. The avatar item (type 1) opens the avatar
        // tips, an empty slot opens the album manager, and a real photo opens the full-screen
        // viewer.
        mAdapter.setOnImageClickListener((bean, position) -> {
            if (bean != null && bean.getType() == 1) {
                showAvatarStandardTipsDialog(false);
            } else if (bean == null || TextUtils.isEmpty(bean.getUrl())) {   //添加
                RouterHelper.jumpUserPhotoAlbumActivityForResult(EditPersonalProfileActivity.this,
                        REQ_PHOTO_ALBUM, LoginUserService.getInstance().getId(),
                        LoginUserService.getInstance().getNickname(), LoginUserService.getInstance().getAvatar());
            } else {   // 点击查看
                // Works on a copy so the viewer list can drop non-photo items without touching the
                // adapter.
                ArrayList<UserPhotoBean> temp = new ArrayList<>();
                temp.addAll(mAdapter.getInfos());
                // Only the final item is checked for an empty add slot.
                UserPhotoBean lastItem = temp.get(temp.size() - 1);
                if (TextUtils.isEmpty(lastItem.getUrl())) {
                    temp.remove(lastItem);
                }

                // Removing the leading avatar shifts every index down by one, so position is
                // decremented. For example, [avatar, p1, p2, empty] tapped at 2 becomes [p1, p2]
                // with position 1.
                if (temp.get(0).getType() == 1) {
                    temp.remove(0);
                    position--;
                }
                //看自己相册，所以获取自己的信息
                RouterHelper.jumpAlbumBigImageActivity(false, EditPersonalProfileActivity.this,
                        1, 1, LoginUserService.getInstance().getId(),
                        LoginUserService.getInstance().getNickname(), LoginUserService.getInstance().getAvatar(),
                        temp, position);
            }
        });
    }

    /**
     * Opens a single-image gallery with a square drag crop and compression. The result returns to
     * onActivityResult under mRequestCode, where only the compressed path of the first item is
     * read.
     */
    private void selectImages(int mRequestCode) {
        //图片选择
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(1)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                .withAspectRatio(1, 1)
                .isDragFrame(true)
                .enableCrop(true)
                .minimumCompressSize(1024)
                .compress(true)
                .forResult(mRequestCode);
    }

    /**
     * Shows the avatar rules for the user's sex. Confirming opens the picker under CHOOSE_REQUEST,
     * which onActivityResult treats as an avatar upload.
     */
    private void showAvatarStandardTipsDialog(boolean isError) {
        AvatarStandardTipsDialog dialog = new AvatarStandardTipsDialog(this);
        dialog.showErrorState(isError, LoginUserService.getInstance().getSex());
        dialog.setOnConfirmClickListener(confirm -> {
            // Request code CHOOSE_REQUEST is handled in onActivityResult as the avatar pick.
            if (confirm)
                selectImages(PictureConfig.CHOOSE_REQUEST);
        });
        dialog.showPopupWindow();
    }


    /**
     * Shows ll_next while any basic field is missing and fl_more once all are filled. Nothing
     * changes before mDetailInfo is loaded, and a null profession always counts as missing.
     */
    private void updateCompleteState() {
        if (mDetailInfo != null) {
            if (mDetailInfo.getProfessionV2() != null) {
                ProfessionTypeBean professionTypeBean = ProfessionTypeUtils.getProfessionTypeBeanWithIds(this, mDetailInfo.getProfessionV2Str());
                // The profession counts as filled only when its looked-up entry exists and has at
                // least one sub item.
                boolean appearance = (professionTypeBean != null && professionTypeBean.getSubDatas() != null && professionTypeBean.getSubDatas().size() != 0);
                // Each numeric field must be above zero and each text field non-empty. For
                // example, an age of 0 keeps the next prompt visible even when everything else is
                // set.
                if (!TextUtils.isEmpty(mDetailInfo.getNickname()) && mDetailInfo.getOld() > 0 && mDetailInfo.getHeight() > 0
                        && mDetailInfo.getWeight() > 0 && !TextUtils.isEmpty(mDetailInfo.getHometown()) && mDetailInfo.getIncome() > 0
                        && mDetailInfo.getEducation() > 0 && appearance) {
                    mLlNext.setVisibility(View.INVISIBLE);
                    mFlMore.setVisibility(View.VISIBLE);
                    mTvMore.setText(getStringById(R.string.personal_info));
                    return;
                }
                mLlNext.setVisibility(View.VISIBLE);
                mFlMore.setVisibility(View.GONE);
            } else {
                mLlNext.setVisibility(View.VISIBLE);
                mFlMore.setVisibility(View.GONE);
            }
        }
    }

    @Subscriber(tag = "upload_user_photo")
    public void onUpload(String userPhotoBean) {
        isUploadPhoto = true;

    }

    @Subscriber(tag = "edit_red_bag")
    public void onUpload(Map<String, String> map) {
    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * Single entry point for presenter results, switched on the operation type.
     */
    @Override
    public void operateSuccess(int operate_type, Object o) {
        switch (operate_type) {
            case UserInfoPresenter.OPERATE_LOAD_LIST: {
                if (o instanceof ArrayList) {
                    ArrayList<UserPhotoBean> temp = (ArrayList<UserPhotoBean>) o;
                    int count = temp.size();
                    // Pads the strip to at least four cells with empty beans, or adds one trailing
                    // add slot while under mAlbumMax. For example, 2 photos become 4 items and 10
                    // photos become 11; 100 photos get no slot.
                    if (count < 4) {
                        for (int i = 0; i < 4 - count; i++) {
                            temp.add(new UserPhotoBean());
                        }
                    } else {
                        if (temp.size() < mAlbumMax)
                            temp.add(new UserPhotoBean());
                    }
                    mAdapter.setData(temp);
                    // The new list has no avatar item, so setUserInfo runs again to put it back at
                    // the front.
                    if (mDetailInfo != null)
                        setUserInfo(mDetailInfo);
                }


                if (mPresenter != null) {
                    // Every album load is followed by a full info reload, so the photo task and
                    // verification state match the new album.
                    mPresenter.loadUserAllInfo(LoginUserService.getInstance().getId(), "");
                }

                break;
            }

            case UserInfoPresenter.OPERATE_ALL_INFO: {
                if (o instanceof UserDetailsInfoBean) {
                    // Kept for the certification button and for updateCompleteState.
                    mDetailInfo = (UserDetailsInfoBean) o;
                    setUserInfo(mDetailInfo);
                }
                break;
            }
            case UserInfoPresenter.OPERATE_UPLOAD_USER_AVATAR:
                // Clears the submit flag and shows the local file in the first cell without
                // reloading.
                mSubmitAvatar = false;
                updateHeader();
                break;

            case UserInfoPresenter.REQ_PHOTO_UPLOAD:
                // Reads isReality, realVerifyStatus and completeTask from the JSON result of a
                // photo upload.
                JsonObject jsonObject = (JsonObject) o;
                int isReality = jsonObject.get("isReality").getAsInt();
                byte realVerifyStatus = jsonObject.get("realVerifyStatus").getAsByte();
                // A realVerifyStatus of 0 is checked first, so at most one of the two toasts
                // shows.
                if (realVerifyStatus == 0) {
                    Toaster.show(getString(R.string.please_real_person_auth));
                } else if (isReality == 0) { // 您还未上传真人照片
                    Toaster.show(getString(R.string.please_upload_yourself_photo));
                }
                // The award state comes from completeTask. The album is then reloaded, which in
                // turn reloads the full info.
                mIsReceivePhotoAward = jsonObject.get("completeTask").getAsInt() == 1;
                if (mPresenter != null)
                    mPresenter.getPhotoAlbum(LoginUserService.getInstance().getId(), mAlbumMax);
                break;
            case UserInfoPresenter.OPERATE_UPLOAD_USER_VOICE:
                // Reloading the info runs setVoiceVerifyState again with the server's status for
                // the new voice.
                if (mPresenter != null) {
                    mPresenter.loadUserAllInfo(LoginUserService.getInstance().getId(), "");
                }
                break;
            case UserInfoPresenter.OPERATE_UPLOAD_USER_AVATAR_NO_FACE:
                //未上传真人照片
                Toaster.show(getString(R.string.please_upload_yourself_photo));
                break;
        }
    }

    private void showAwardDialog(boolean isRealPersonAuth) {
        // The confirm click opens the verification tips and reports the click to the analytics
        // helper.
        new AwardTipsDialog(this, isRealPersonAuth, (View.OnClickListener) v -> {
            RouterHelper.jumpRealPersonAuthTipsActivity(this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }).showPopupWindow();
    }

    private void setUserInfo(UserDetailsInfoBean userInfo) {
        // Here the award state comes from photoAlbumTask; after a photo upload it comes from
        // completeTask instead.
        mIsReceivePhotoAward = userInfo.getPhotoAlbumTask() == 1;
        // Avatar cell built from this info. It is inserted only if the strip has no avatar at the
        // front.
        UserPhotoBean user = new UserPhotoBean();
        mItemPhoto.setComplete(userInfo.getPhotoAlbumTask() == 1);
        user.setAuthState(userInfo.getReal_verify_status());
        // Statuses 0, 1 and 2 leave the auth item incomplete. Any other value is shown as
        // verified, disables the button and marks the item complete.
        if (userInfo.getReal_verify_status() == 0) {
            mTvCertification.setText(R.string.person_certification);
            mBtnCertification.setSelected(true);
            mItemAuth.setComplete(false);
            // Each branch consumes isUploadPhoto, so the toast shows once per upload event.
            if (isUploadPhoto) {
                isUploadPhoto = false;
                Toaster.show(R.string.please_real_person_auth);
            }
        } else if (userInfo.getReal_verify_status() == 1) {
            mTvCertification.setTextColor(Color.parseColor("#975DF3"));
            mTvCertification.setText("认证中…");
            mBtnCertification.setSelected(false);
            mItemAuth.setComplete(false);
            if (isUploadPhoto) {
                isUploadPhoto = false;
                Toaster.show(R.string.please_real_person_auth);
            }
        } else if (userInfo.getReal_verify_status() == 2) {
            mBtnCertification.setBackgroundResource(R.drawable.shape_user_notauth_bg);
            mTvCertification.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_user_auth_failed, 0, 0, 0);
            mTvCertification.setTextColor(Color.parseColor("#FF7D85"));
            mTvCertification.setText("认证不通过");
            mItemAuth.setComplete(false);
            if (isUploadPhoto) {
                isUploadPhoto = false;
                Toaster.show(R.string.please_real_person_auth);
            }
        } else {
            mTvCertification.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_user_auth_success, 0, 0, 0);
            mTvCertification.setTextColor(Color.parseColor("#975DF3"));
            mTvCertification.setText("已认证");
            mBtnCertification.setEnabled(false);
            mBtnCertification.setSelected(false);
            mItemAuth.setComplete(true);
            // A verified user gets the toast only while the photo award is still unclaimed.
            if (!mIsReceivePhotoAward && isUploadPhoto) {
                isUploadPhoto = false;
                Toaster.show(R.string.not_identify_photo);
            }
        }

        npNumberProgressBar.setProgress(userInfo.getCompleteProgress());

        setVoiceVerifyState(userInfo.getVerify_voice_status(), userInfo.getVerify_voice(), userInfo.getVerify_voice_time());

        // 更改头像

        if (mAdapter.getInfos().isEmpty() || mAdapter.getInfos().get(0).getType() == 0) {
            // Inserts only when the strip is empty or starts with a non-avatar item, so repeated
            // info loads never add a second avatar cell.
            user.setType(1);
            user.setUrl(userInfo.getAvatar());
            mAdapter.getInfos().add(0, user);
            mAdapter.notifyDataSetChanged();
        }

        // Refreshes the next and more prompts from the same info.
        updateCompleteState();

    }

    private void showGoldeDialog(String show, String unit) {
        // An empty label means no popup.
        if (TextUtils.isEmpty(show))
            return;
        EditGoldPopup editGoldPopup = new EditGoldPopup(this, show, unit);
        editGoldPopup.showPopupWindow();
    }


    @Override
    public void finish() {
        // Posted before closing on every path through finish, including the edit_complete event,
        // so other screens can refresh the user info.
        EventBus.getDefault().post("", "update_user_info");
        super.finish();
    }


    private void setVoiceVerifyState(int status, String path, int duration) {
        // Play and timer calls read mDuration later rather than this argument.
        mDuration = duration;
        // Status 0 shows only the record button. Any other status shows the player and re-record
        // views, with the item marked complete only at status 3.
        if (status == 0) {
            // 未录制
            mBtnRecordVoice.setVisibility(View.VISIBLE);
            mClVoice.setVisibility(View.GONE);
            mItemRecord.setComplete(false);
            // Listeners are set again on every call. The play listener captures this call's path,
            // so a new recording plays its own file.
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
                    clickVoice(path);
                }
            });


        }
    }

    private void clickVoice(String path) {
        // The wave stops on every tap, even without a path, and restarts only when playback
        // begins.
        mAudioWaveView.stopAnim();

        if (TextUtils.isEmpty(path))
            return;
        // A tap during playback stops the player, cancels the timer and restores the full-length
        // label.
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
            // Starts the countdown first, stops any current sound and resets the volume, then
            // plays the path.
            startPlayTimer();
            mIsPlaying = true;
            mIvVoicePlayStatus.setImageResource(R.drawable.ic_voice_play);
            setTvVoiceDuration(mDuration);
            mAudioWaveView.startAnim();
            MediaPlayerHelper.getInstance().stopPlay();
            MediaPlayerHelper.getInstance().setMediaPlayerDefaultVolume(this);
            MediaPlayerHelper.getInstance().startPlay(path, new MediaPlayerHelper.OnPlayCompleteListener() {

                @Override
                public void onError() {
                    mIsPlaying = false;
                    Toaster.show(R.string.error_audio_play);
                    mAudioWaveView.stopAnim();
                }

                @Override
                public void onComplete() {
                    // Completion can arrive after destroy, so views are touched only while
                    // mIsDestroyed is false.
                    mIsPlaying = false;
                    mAudioWaveView.stopAnim();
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

    private void startPlayTimer() {
        // Cancels any running timer so that only one updates the label.
        if (mTimer != null) {
            mTimer.cancel();
        }
        int length = mDuration;
        // Ticks once a second over mDuration milliseconds and shows the elapsed time. For example,
        // with mDuration 5000 and 4000 left, the label reads 1s.
        mTimer = new CountDownTimer(length, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setTvVoiceDuration(mDuration - millisUntilFinished);
            }

            @Override
            public void onFinish() {
                // At the end of the count the label returns to the full length.
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                setTvVoiceDuration(mDuration);
            }
        };
        mTimer.start();
    }

    private void setTvVoiceDuration(long duration) {
        // Rounds milliseconds to the nearest second: 1499 shows 1s and 1500 shows 2s.
        mTvTime.setText(((duration + 500) / 1000) + "s");
    }

    @Subscriber(tag = "edit_complete")
    public void onComplete(String empty) {
        // Lets another screen close this one; finish still posts update_user_info.
        finish();
    }


    private void showVoiceRecordDialog() {
        // Recording is refused while either the voice-match flag or the call flag is set.
        if (ConfigConstants.VOICE_MATCH_SUCCESS || ConfigConstants.IS_VOICE_CALL) {
            showMessage(getStringById(R.string.in_call));
            return;
        }
        // Playback stops before the recorder opens so the two don't overlap.
        MediaPlayerHelper.getInstance().stopPlay();
        // After a recording, the path and length are stored and the player shows status 1, so the
        // item stays incomplete. The voice is then uploaded.
        VoiceRecordHelper.newInstance(this, 1, 15, (dialog, path, duration) -> {
            mVoiceDuration = duration;
            mVoicePath = path;
            mDuration = duration;
            dialog.dismiss();
            setVoiceVerifyState(1, mVoicePath, mVoiceDuration);
            MediaPlayerHelper.getInstance().stopPlay();
            uploadVoice();
        }).showDialog();
    }


    private void uploadVoice() {
        // Skips the upload when nothing has been recorded yet or the presenter is missing.
        if (mPresenter != null && mVoicePath != null) {
            mPresenter.uploadVoice(mVoicePath, mVoiceDuration, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_PHOTO_ALBUM: {
                    if (mPresenter != null) {
                        // Both info and album reload, since the album screen can change the photos
                        // and the task state.
                        mPresenter.loadUserAllInfo(LoginUserService.getInstance().getId(), "");
                        mPresenter.getPhotoAlbum(LoginUserService.getInstance().getId(), mAlbumMax);
                    }
                    break;
                }
                case REQ_CODE_EDIT_BASIC: {
                    if (mPresenter != null) {
                        mPresenter.loadUserAllInfo(LoginUserService.getInstance().getId(), "");
                    }
                    break;
                }
                case REQ_PHOTO_REAL_PERSON: {
                    // A null intent ends handling without an upload.
                    if (data == null)
                        return;

                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<String> list = new ArrayList<>();
                    // Only the first selection is used, and only if its MIME type is an image.
                    if (PictureMimeType.isHasImage(selectList.get(0).getMimeType())) {
                        list.add(selectList.get(0).getCompressPath());
                    }

                    if (mPresenter != null && list.size() > 0) {
                        mPresenter.uploadAlbum(LoginUserService.getInstance().getId(), list, mAlbumMax);
                        mPresenter.loadUserAllInfo(LoginUserService.getInstance().getId(), "");
                    }

                    break;
                }

                case PictureConfig.CHOOSE_REQUEST: {
                    if (data == null)
                        return;

                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Takes the compressed path of the first selection; an empty path stops before
                    // any upload.
                    headPath = selectList.get(0).getCompressPath();
                    if (TextUtils.isEmpty(headPath))
                        return;
                    // The flag must be set before uploadAvatar runs, because uploadAvatar checks
                    // it.
                    mSubmitAvatar = true;
                    uploadAvatar(headPath);
                    break;
                }

                default:
                    break;
            }
        }
    }


    private void updateHeader() {

        // Returns when no avatar has been picked.
        if (TextUtils.isEmpty(headPath))
            return;

        File file = new File(headPath);
        Uri uri;
        // Android N and later get a FileProvider content Uri under the package name plus
        // .fileprovider; older versions get a plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }

        // Loads the picked file into iv_header of the first strip cell, where setUserInfo keeps
        // the avatar item, with a corner radius of 18.
        View view = mRecyclerView.getLayoutManager().findViewByPosition(0);
        ImageView imgHeader = view.findViewById(R.id.iv_header);
        GlideUtil.loadRoundImage(uri, imgHeader, 18);
    }

    private void uploadAvatar(String path) {
        // Uploads only after a fresh pick has set mSubmitAvatar. Success comes back as
        // OPERATE_UPLOAD_USER_AVATAR.
        if (mSubmitAvatar && mPresenter != null) {
            mPresenter.uploadAvatar(path);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the wave and marks the screen destroyed for late callbacks. It then cancels the
        // timer and stops the shared player.
        mAudioWaveView.stopAnim();
        mIsDestroyed = true;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        MediaPlayerHelper.getInstance().stopPlay();
    }
}
