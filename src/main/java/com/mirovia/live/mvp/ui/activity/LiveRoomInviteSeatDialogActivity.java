/*
 * Dialog-style screen showing a user's avatar and nickname from the route extras, with Cancel and
 * Accept buttons. Cancel just finishes. Accept asks the presenter for record-audio permission and,
 * once it is granted, calls seatUpCheck for the room, seat index and seat type. The presenter
 * reports back through operateSuccess with the same operation code. That callback starts
 * publishing a stream with the returned stream id and push token, then closes the dialog. On every
 * resume the screen hides the message, call and match prompt overlays.
 */
package com.mirovia.live.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.expose.wdget.floatview.FateMatchPromptHelper;
import com.mirovia.chat.message.mvp.model.entity.voiceroom.VoiceRoomOnCheck;
import com.mirovia.chat.tuikit.helper.CallNoticeHelper;
import com.mirovia.chat.tuikit.helper.MessageNoticeHelper;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.base.entity.PublishStreamParams;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.List;

public class LiveRoomInviteSeatDialogActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Operation code passed to seatUpCheck and matched in operateSuccess to pick out that
     * request's result.
     */
    private static final int OPERATE_TYPE_SEAT_UP_CHECK = 0;

    /**
     * These fields are filled by the ARouter injector from the extras named in each annotation.
     * String fields stay null when their key is absent.
     */
    @Autowired(name = "id")
    String mRoomId;

    @Autowired(name = "user_id")
    String mUserId;

    @Autowired(name = "nickname")
    String mUserName;

    @Autowired(name = "face_url")
    String mUserAvatar;

    /**
     * Stays 0 when the "index" extra is missing, because getIntExtra falls back to the field's
     * current value.
     */
    @Autowired(name = "index")
    int mSeatNum;

    @Autowired(name = "type")
    String mSeatType;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component that injects mPresenter. Later code still null-checks
        // mPresenter before each use.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.popup_live_room_invite_seat;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImageView ivUserAvatar = findViewById(R.id.ivUserAvatar);
        TextView tvUserName = findViewById(R.id.tvUserName);
        TextView btnCancel = findViewById(R.id.btnCancel);
        TextView btnAccept = findViewById(R.id.btnAccept);

        // The 12dp corner radius is converted to pixels before the image is loaded.
        GlideUtil.loadRoundImage(mUserAvatar, ivUserAvatar, ScreenUtil.getPxByDp(12.0f));
        tvUserName.setText(mUserName);

        // Declining sends no request; it only closes the dialog.
        btnCancel.setOnClickListener(v -> {
            killMyself();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        btnAccept.setOnClickListener(v -> {
            if (mPresenter != null) {
                // The seat check is sent only from the success callback, so it is never requested
                // without audio permission.
                mPresenter.requestRecordAudioPermission(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        if (mPresenter != null) {
                            // mPresenter is checked again because this callback runs after the
                            // permission prompt, not during the click.
                            mPresenter.seatUpCheck(OPERATE_TYPE_SEAT_UP_CHECK, mRoomId, mSeatNum, mSeatType);
                        }
                    }

                    @Override
                    public void onRequestPermissionFailure(List<String> permissions) {
                        // Both denial paths show the same message and leave the dialog open, so
                        // the user can tap Accept again.
                        showMessage(getStringById(R.string.permission_error_audio));
                    }

                    @Override
                    public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                        showMessage(getStringById(R.string.permission_error_audio));
                    }
                });
            }
            // The click is tracked even when mPresenter is null and nothing was requested.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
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
    public String getStringById(int resourceId) {
        return super.getStringById(resourceId);
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        // Results for any other operation code are ignored.
        if (operate_type == OPERATE_TYPE_SEAT_UP_CHECK) {
            // The cast assumes the presenter passes a VoiceRoomOnCheck for this code.
            VoiceRoomOnCheck check = (VoiceRoomOnCheck) obj;
            // The extra info is a JSON object holding the logged-in user's avatar and the
            // pull-stream token from the check. It is attached to the published stream as a
            // string.
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("avatar", LoginUserService.getInstance().getAvatar());
            jsonObject.addProperty("pullStreamToken", check.getPullStreamToken());

            // The title is left empty. The stream id and push token both come from the seat-check
            // result.
            LiveRoomManageKit.getInstance().startPublishing(
                    new PublishStreamParams()
                            .setTitle("")
                            .setStreamId(check.getStreamId())
                            .setStreamToken(check.getPushStreamToken())
                            .setExtraInfo(jsonObject.toString())
            );
            // The dialog closes only after publishing has been started.
            killMyself();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MessageNoticeHelper.getInstance().hide();
        CallNoticeHelper.getInstance().hide();
        FateMatchPromptHelper.getInstance().hide();
    }
}
