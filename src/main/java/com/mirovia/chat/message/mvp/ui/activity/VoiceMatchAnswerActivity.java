package com.mirovia.chat.message.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.FastBlur;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.voicematch.InviteUser;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import timber.log.Timber;

/**
 * Incoming voice-match invite screen. The invite ends with a refuse request when the hang-up
 * button, back or the 15-second timer fires, and with an agree request after the audio permission
 * is granted.
 */
public class VoiceMatchAnswerActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View, PermissionUtil.RequestPermission {

    public Vibrator vibrator;

    private TextView mTvName, mTvCallUp, mTvCall;
    private ImageView mIvHead, mIvBg, mIvSex;
    private TextView mTvAge, mTvCity;
    /**
     * Gate for the answer button, so that repeated taps within 2 seconds start at most one
     * permission request.
     */
    private boolean mIsJump=true;
    private InviteUser mUser;

    /**
     * These values are sent to the presenter and come back in operateSuccess, so the two sides
     * must keep the same numbers.
     */
    private static final int OPERATE_TYPE_REFUSE = 1;
    private static final int OPERATE_TYPE_AGREE = 2;

    private CountDownTimer mTimer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMessageComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_voice_room;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        // The invite arrives as the "object" parcelable. If it is missing, the views stay blank
        // and every refuse or agree call is skipped.
        mUser = getIntent().getParcelableExtra("object");

        // This must run after mUser is read, because initView fills the labels from it.
        initView();
        initListener();

        // Auto-refuse after 15 s (15 * 1000 ms). The 1000 ms tick interval is unused because
        // onTick is empty.
        mTimer = new CountDownTimer(15 * 1000, 1000) {
            public void onTick(long millisUntilFinished) { }

            public void onFinish() {
                if (mPresenter != null&&mUser != null) {
                    mPresenter.refuseJoinVoiceMatch(OPERATE_TYPE_REFUSE, mUser.getRoomId());
                }
            }

        }.start();
    }

    /**
     * A new invite that reaches the running instance replaces mUser and restarts the 15 s window.
     * The old timer is cancelled first, so the old room is not refused. The views are not
     * refreshed here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mUser = intent.getParcelableExtra("object");

        // Without this cancel, two timers would run and the earlier one would refuse the new room.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new CountDownTimer(15 * 1000, 1000) {
            public void onTick(long millisUntilFinished) { }

            public void onFinish() {
                if (mPresenter != null&&mUser != null) {
                    mPresenter.refuseJoinVoiceMatch(OPERATE_TYPE_REFUSE, mUser.getRoomId());
                }
            }

        }.start();
    }

    private void initView() {
        mTvName = findViewById(R.id.tv_nickname);
        mIvHead = findViewById(R.id.iv_head);
        mTvAge = findViewById(R.id.tv_age);
        mTvCity = findViewById(R.id.tv_city);
        mTvCallUp = findViewById(R.id.tv_call_hand_up);
        mTvCall = findViewById(R.id.tv_call_answer);

        mIvBg = findViewById(R.id.iv_bg);
        mIvSex = findViewById(R.id.iv_sex);


        if (mUser != null) {
            if (!TextUtils.isEmpty(mUser.getNickname())) {
                mTvName.setText(mUser.getNickname() );
            }

            // Gender 1 shows the boy icon; any other value, including an unknown one, shows the
            // girl icon.
            if (mUser.getGender() == 1) {
                mIvSex.setImageResource(R.drawable.icon_boy);
            } else {
                mIvSex.setImageResource(R.drawable.ic_girl);
            }

            if (!TextUtils.isEmpty(mUser.getAvatar())) {
                GlideUtil.loadRoundImage(mUser.getAvatar(), mIvHead, QMUIDisplayHelper.dpToPx(10));
                Glide.with(this)
                        .asBitmap()
                        .centerCrop()
                        .load(mUser.getAvatar())
                        .into(new ImageViewTarget<Bitmap>(mIvBg) {
                            @Override
                            protected void setResource(Bitmap resource) {
                                if (resource != null) {
                                    Bitmap map = FastBlur.doBlur(resource, 50, true);
                                    if (map != null) {
                                        mIvBg.setImageBitmap(map);
                                    }else {
                                        mIvBg.setImageBitmap(resource);
                                    }
                                }
                            }
                        });
            }
            // The age is always shown, and 0 is shown when it is unset.
            mTvAge.setText(String.valueOf(mUser.getAge()));
            if (!TextUtils.isEmpty(mUser.getCity())) {
                mTvCity.setText(mUser.getCity() );
                mTvCity.setVisibility(View.VISIBLE);
            } else {
                mTvCity.setVisibility(View.GONE);
            }
        }
    }

    private void initListener() {
        // The vibrator is cleared in onPause, so it is fetched again here whenever it is null.
        if (vibrator == null) vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        if (vibrator != null) {
            // Repeat index 1 loops the pattern from its second entry until cancel(). In each
            // timing pair, the first value is off and the second is on, in ms.
            vibrator.vibrate(new long[]{
                    0, 200, 400, 300, 200, 300, 500, 400, 400, 500,
                    0, 200, 400, 300, 200, 300, 500, 400, 400, 500,
                    0, 200, 400, 300, 200, 300, 500, 400, 400, 500
            }, 1);
        }

        mTvCallUp.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mPresenter != null&&mUser != null) {
                    mPresenter.refuseJoinVoiceMatch(OPERATE_TYPE_REFUSE, mUser.getRoomId());
                }
            }
        });

        mTvCall.setOnClickListener(view -> {
            if (mIsJump) {
                mIsJump=false;
                if (mPresenter != null) {
                    mPresenter.requestAudioPermission(this);
                }
            }
            // The gate is reopened 2 s after every tap, including taps that were ignored.
            view.postDelayed(()-> mIsJump=true, 2000);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Back does not close the screen directly. It sends a refuse request, and finish happens in
     * operateSuccess.
     */
    @Override
    public void onBackPressed() {
        if (mPresenter != null&&mUser != null) {
            mPresenter.refuseJoinVoiceMatch(OPERATE_TYPE_REFUSE, mUser.getRoomId());
        }
    }

    /**
     * Vibration stops whenever the screen loses focus. The field is nulled so that initListener
     * can get it again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here prevents a refuse request from a screen that is already destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void operateSuccess(int operate_type, Object data) {
        if (operate_type == OPERATE_TYPE_REFUSE) {
            Timber.d("=========TODO  退出速配语音队列");
            ConfigConstants.VOICE_MATCH_SUCCESS  = false;
            finish();
        } else if (operate_type == OPERATE_TYPE_AGREE) {
            ConfigConstants.VOICE_MATCH_SUCCESS = false;
            mIvBg.postDelayed(this::finish,1000);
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
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    /**
     * The agree request is sent only after the audio permission is granted.
     */
    @Override
    public void onRequestPermissionSuccess() {
        if (mPresenter != null&&mUser != null) {
            mPresenter.agreeJoinVoiceMatch(OPERATE_TYPE_AGREE, mUser.getRoomId());
        }
    }

    @Override
    public void onRequestPermissionFailure(List<String> deniedPermissions) {
        showMessage(getStringById(R.string.error_permission_audio));
    }

    @Override
    public void onRequestPermissionFailureWithAskNeverAgain(List<String> deniedPermissions) {
        showMessage(getStringById(R.string.error_permission_audio));
    }
}
