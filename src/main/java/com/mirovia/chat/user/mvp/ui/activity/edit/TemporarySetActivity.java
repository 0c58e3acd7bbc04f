/*
 * Lets the user record two voice clips and switch one setting on or off, all drawn from the cached
 * login user held by LoginUserService. initData binds the views, draws them from that cache, then
 * wires the handlers. Each voice row asks the presenter for audio permission and, once it is
 * granted, opens the recorder; the recorded clip is uploaded and shown at once. Presenter results
 * arrive in operateSuccess: a finished upload triggers a reload of the base user info, that reload
 * triggers a redraw, and the checkbox result is written back into the cache.
 */
package com.mirovia.chat.user.mvp.ui.activity.edit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserInfo;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.MediaPlayerHelper;
import com.mirovia.chat.commonsdk.widget.VoicePlayView;
import com.mirovia.chat.user.R;
import com.mirovia.chat.user.di.component.DaggerUserInfoComponent;
import com.mirovia.chat.user.mvp.contract.UserInfoContract;
import com.mirovia.chat.user.mvp.presenter.UserInfoPresenter;
import com.mirovia.chat.user.mvp.utils.VoiceRecordHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 类描述：服从调剂设置
 **/
public class TemporarySetActivity extends YiQiBaseActivity<UserInfoPresenter> implements UserInfoContract.View {
    /**
     * Operation code sent with temporarySetting and matched in operateSuccess. That method tests
     * OPERATE_UPLOAD_USER_VOICE first, so this value must differ from it or the setting branch
     * would never run.
     */
    private static final int OPERATE_TYPE_TEMPORARY_SETTING = 1;

    /**
     * The User views show the clip recorded with voice type 1 and the Call views the clip recorded
     * with type 2; each row has a player and a tip text.
     */
    private LinearLayout mLayoutUser;
    private VoicePlayView mVoicePlayViewUser;
    private TextView mTvUserTips;
    private LinearLayout mLayoutCall;
    private VoicePlayView mVoicePlayViewCall;
    private TextView mTvCallTips;
    private CheckBox mCheckbox;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Building the component with this view and calling inject fills mPresenter, which each
        // handler below checks for null before use.
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_fcwr_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar(true, getStringById(R.string.group_chat_call_set));
        // Must run before updateViewState and the listener setup, since both dereference the view
        // fields it assigns.
        initView();

        updateViewState();

        // Both voice rows follow the same flow and differ only in the type passed to
        // showVoiceRecordDialog: 1 here, 2 for the call row. The click is tracked even when no
        // presenter is set.
        mLayoutUser.setOnClickListener(v -> {
            if (mPresenter != null) {
                mPresenter.requestRecordAudioPermission(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        showVoiceRecordDialog(1);
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        // A plain denial and a never-ask-again denial both end in the same
                        // message, and no recorder opens.
                        showMessage(getStringById(R.string.error_permission_recode_audio));
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        showMessage(getStringById(R.string.error_permission_recode_audio));
                    }

                });
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mLayoutCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPresenter != null) {
                    mPresenter.requestRecordAudioPermission(new PermissionUtil.RequestPermission() {
                        @Override
                        public void onRequestPermissionSuccess() {
                            showVoiceRecordDialog(2);
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {
                            showMessage(getStringById(R.string.error_permission_recode_audio));
                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                            showMessage(getStringById(R.string.error_permission_recode_audio));
                        }

                    });
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a touch, so the setChecked call in updateViewState
                // does not send a request back through the presenter.
                if (buttonView.isPressed() && mPresenter != null) {
                    // Checked maps to 1 and unchecked to 0, matching the getJoinTemporary() == 1
                    // test used when drawing.
                    mPresenter.temporarySetting(OPERATE_TYPE_TEMPORARY_SETTING, isChecked ? 1 : 0);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    private void updateViewState() {
        // Redraws both rows and the checkbox from the cached login user. A status of 0 gives the
        // not-recorded tip, 3 gives the record-voice tip, and any other status leaves the tip text
        // as it was; path and duration are set only when a clip path is present.
        LoginUserInfo loginUserInfo = LoginUserService.getInstance().getLoginUerInfo();
        mVoicePlayViewUser.setVoiceStatus(true, loginUserInfo.getVerifyVoiceStatus());
        if (!TextUtils.isEmpty(loginUserInfo.getVoice())) {
            mVoicePlayViewUser.setPath(loginUserInfo.getVoice());
            mVoicePlayViewUser.setDuration(loginUserInfo.getVoiceTime());
        }
        if (loginUserInfo.getVerifyVoiceStatus() == 0) {
            mTvUserTips.setText(R.string.not_record);
        } else if (loginUserInfo.getVerifyVoiceStatus() == 3) {
            mTvUserTips.setText(R.string.personal_detail_record_voice);
        }

        mVoicePlayViewCall.setVoiceStatus(true, loginUserInfo.getMatchVoiceStatus());
        if (!TextUtils.isEmpty(loginUserInfo.getMatchVoice())) {
            mVoicePlayViewCall.setPath(loginUserInfo.getMatchVoice());
            mVoicePlayViewCall.setDuration(loginUserInfo.getMatchVoiceTime());
        }
        if (loginUserInfo.getMatchVoiceStatus() == 0) {
            mTvCallTips.setText(R.string.not_record);
        } else if (loginUserInfo.getMatchVoiceStatus() == 3) {
            mTvCallTips.setText(R.string.personal_detail_record_voice);
        }

        mCheckbox.setChecked(loginUserInfo.getJoinTemporary() == 1);
    }

    /**
     * 语音录制dialog
     *
     * @param voiceType 1=个人简介  2=服从匹配
     */
    private void showVoiceRecordDialog(int voiceType) {
        // Recording is refused while either call flag is set; otherwise any playing clip is
        // stopped before the recorder opens.
        if (ConfigConstants.VOICE_MATCH_SUCCESS || ConfigConstants.IS_VOICE_CALL) {
            showMessage(getStringById(R.string.in_call));
        } else {
            MediaPlayerHelper.getInstance().stopPlay();
            // The callback dismisses the dialog, stops playback, uploads the clip and shows the
            // local file at once with status 1; the server state replaces it after operateSuccess
            // reloads the base info. The views change only when a presenter is set, type 1 fills
            // the user row and any other type the call row, and the dialog title is chosen the
            // same way.
            VoiceRecordHelper.newInstance(this, 1, 15, (dialog, voicePath, duration) -> {
                dialog.dismiss();
                MediaPlayerHelper.getInstance().stopPlay();
                if (mPresenter != null) {
                    mPresenter.uploadVoice(voicePath, duration, voiceType);
                    if (voiceType == 1) {
                        mVoicePlayViewUser.setVoiceStatus(true, 1);
                        mVoicePlayViewUser.setPath(voicePath);
                        mVoicePlayViewUser.setDuration(duration);
                        mTvUserTips.setText(R.string.personal_detail_record_voice);
                    } else {
                        mVoicePlayViewCall.setVoiceStatus(true, 1);
                        mVoicePlayViewCall.setPath(voicePath);
                        mVoicePlayViewCall.setDuration(duration);
                        mTvCallTips.setText(R.string.personal_detail_record_voice);
                    }
                }
            }).showDialog(voiceType == 1 ? R.string.user_intro_voice : R.string.being_greeted_voice, 0);
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object t) {
        // OPERATE_UPLOAD_USER_VOICE reloads the base user info, and OPERATE_BASIC_INFO then
        // redraws from the refreshed cache, so the views follow the server state.
        if (operate_type == UserInfoPresenter.OPERATE_UPLOAD_USER_VOICE) {
            mPresenter.loadUserBaseInfo("", false);
        } else if (operate_type == OPERATE_TYPE_TEMPORARY_SETTING) {
            // t must be an Integer or the cast throws; caching it keeps the checkbox correct the
            // next time updateViewState runs.
            LoginUserService.getInstance().setJoinTemporary(((int) t));
        } else if (operate_type == UserInfoPresenter.OPERATE_BASIC_INFO) {
            updateViewState();
        }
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
    public void showMessage(String message) {
        // A null message throws here instead of reaching the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    /**
     * Binds every view field from the layout; the ids must exist in activity_fcwr_setting or the
     * later calls dereference null.
     */
    private void initView() {
        mLayoutUser = findViewById(R.id.layoutUser);
        mVoicePlayViewUser = findViewById(R.id.voicePlayViewUser);
        mTvUserTips = findViewById(R.id.tvUserTips);
        mLayoutCall = findViewById(R.id.layoutCall);
        mVoicePlayViewCall = findViewById(R.id.voicePlayViewCall);
        mTvCallTips = findViewById(R.id.tvCallTips);
        mCheckbox = findViewById(R.id.checkbox);
    }
}
