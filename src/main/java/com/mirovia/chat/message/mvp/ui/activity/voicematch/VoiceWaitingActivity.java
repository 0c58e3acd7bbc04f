/*
 * Runs the waiting step of a voice match between the two sides. initData shows the other user and
 * sets the buttons by role, then starts a looping ring and a 60-second timer. The refuse button,
 * the back icon, the back key and the timer all go through giveUp(). giveUp() cancels the timer,
 * stops the ring and asks the presenter to exit or refuse. Accept asks the presenter to join. The
 * screen closes only when operateSuccess reports one of the three operations, or directly when
 * there is no presenter; onDestroy clears the timer and the ring in every case.
 */
package com.mirovia.chat.message.mvp.ui.activity.voicematch;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.VoiceUser;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMessageComponent;
import com.mirovia.chat.message.mvp.contract.MessageContract;
import com.mirovia.chat.message.mvp.presenter.MessagePresenter;

/**
 * Voice-match waiting screen ("/message/waiting", extras "user": the other side, a
 * {@link VoiceUser}, and "passive"). The caller (passive false) waits for the answer with a ring
 * and can hang up (/spring/voicematch/exit); the called user (passive true) accepts
 * (/spring/voicematch/join) or refuses (/spring/voicematch/refuse). Without an answer the wait
 * ends after 60 seconds as a hang-up or a refusal.
 */
public class VoiceWaitingActivity extends YiQiBaseActivity<MessagePresenter> implements MessageContract.View {

    /**
     * Sent to the presenter and returned in operateSuccess; these three are the values that close
     * the screen.
     */
    private static final int OPERATE_TYPE_EXIT = 1;
    private static final int OPERATE_TYPE_AGREE = 2;
    private static final int OPERATE_TYPE_REFUSE = 3;
    /**
     * The wait lasts 60 seconds.
     */
    private static final long WAIT_TIMEOUT_MS = 60_000L;

    boolean passive;
    private VoiceUser mUser;
    private MediaPlayer mRing;
    /**
     * Bound to the main looper, so the timeout runs on the UI thread like a button tap.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The timeout does exactly what a tap on refuse or hang-up does.
     */
    private final Runnable mTimeout = this::giveUp;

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
        return R.layout.activity_voice_calling;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing extra means the caller's side.
        passive = getIntent().getBooleanExtra("passive", false);
        mUser = getIntent().getParcelableExtra("user");
        // Without a user the screen closes before the ring and the timer are started, so onDestroy
        // has nothing to clean up.
        if (mUser == null) {
            finish();
            return;
        }
        setFinishOnTouchOutside(false);
        GlideUtil.loadCircleImage(mUser.getAvatar(), (ImageView) findViewById(R.id.iv_head));
        ((TextView) findViewById(R.id.tv_nickname)).setText(mUser.getNickname());
        ((TextView) findViewById(R.id.tv_age)).setText(mUser.getAge() > 0 ? String.valueOf(mUser.getAge()) : "");
        findViewById(R.id.iv_sex).setVisibility(View.GONE);
        TextView tvCity = findViewById(R.id.tv_city);
        tvCity.setText(mUser.getCity());
        tvCity.setVisibility(TextUtils.isEmpty(mUser.getCity()) ? View.GONE : View.VISIBLE);

        TextView tvTips = findViewById(R.id.tv_tips);
        TextView tvRefuse = findViewById(R.id.tv_refuse);
        TextView tvAccept = findViewById(R.id.tv_accept);
        // The back icon, the refuse button, the back key and the timeout all end the wait the same
        // way.
        findViewById(R.id.iv_back).setOnClickListener(v -> giveUp());
        tvRefuse.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                giveUp();
            }
        });
        if (passive) {
            tvTips.setText(R.string.voice_waiting_passive);
            tvRefuse.setText(R.string.voice_waiting_refuse);
            tvAccept.setText(R.string.voice_waiting_accept);
            tvAccept.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    // Accepting leaves the ring and the timer running. They end when
                    // operateSuccess closes the screen and onDestroy runs.
                    if (mPresenter != null) {
                        mPresenter.agreeJoinVoiceMatch(OPERATE_TYPE_AGREE, mUser.getRoomId());
                    }
                }
            });
        } else {
            tvTips.setText(R.string.voice_waiting_active);
            tvRefuse.setText(R.string.voice_waiting_hang_up);
            tvAccept.setVisibility(View.GONE);
        }
        startRing();
        // Posted last, after the ring has started.
        mHandler.postDelayed(mTimeout, WAIT_TIMEOUT_MS);
    }

    /**
     * Hang-up for the caller, refusal for the called user.
     */
    private void giveUp() {
        // Removing the timer first means a manual give-up cannot be followed by a second give-up
        // from the timeout.
        mHandler.removeCallbacks(mTimeout);
        stopRing();
        // With no presenter nobody would report back, so the screen closes itself.
        if (mPresenter == null) {
            // With a presenter the screen stays open until operateSuccess reports the result.
            finish();
        } else if (passive) {
            mPresenter.refuseJoinVoiceMatch(OPERATE_TYPE_REFUSE, mUser.getRoomId());
        } else {
            mPresenter.exitVoiceMatch(OPERATE_TYPE_EXIT);
        }
    }

    private void startRing() {
        try {
            // MediaPlayer.create returns null when the sound cannot be opened, and then no ring is
            // played.
            mRing = MediaPlayer.create(this, R.raw.call);
            if (mRing != null) {
                mRing.setLooping(true);
                mRing.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void stopRing() {
        if (mRing != null) {
            try {
                // stop() throws IllegalStateException when the player is in a state that cannot
                // stop; release still runs after the catch.
                mRing.stop();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mRing.release();
            // Clearing the field makes a second call a no-op, for example giveUp followed by
            // onDestroy.
            mRing = null;
        }
    }

    @Override
    public void operateSuccess(int operateType, Object obj) {
        // Accepted, refused or hung up: the call itself is started by the voice-match IM message.
        if (operateType == OPERATE_TYPE_AGREE || operateType == OPERATE_TYPE_REFUSE || operateType == OPERATE_TYPE_EXIT) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; it ends the wait like the refuse button and
        // waits for the reply.
        giveUp();
    }

    @Override
    protected void onDestroy() {
        // Runs before super, so a pending timeout cannot fire on a destroyed screen.
        mHandler.removeCallbacks(mTimeout);
        stopRing();
        super.onDestroy();
    }

    @Override
    public void killMyself() {
        finish();
    }
}
