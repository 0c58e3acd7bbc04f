/*
 * Presents an incoming video-match invite taken from the intent and waits for one decision.
 * initData fills in the inviter's cover, avatar, nickname, age and city line, and per-minute
 * charge, wires answer and refuse, then posts "stop" on the "match_sign" tag and starts the ring.
 * onDestroy clears IS_SHOW, stops the ring and posts "start". mHandled is the shared latch between
 * answer, refuse and back, so at most one refusal is sent per screen.
 */
package com.mirovia.live.mvp.ui.activity.c2c;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.utils.OkHttpUtils;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.utils.ZegoLiveTimerUtils;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.presenter.MainPresenter;

import java.text.MessageFormat;

import org.simple.eventbus.EventBus;

/**
 * 接单邀请: full-screen incoming video-match invite (the "object" extra, a {@link CallRoomInfo}).
 * It rings and shows who invites and what the call costs; "answer" opens the call room in its
 * waiting state, "refuse" tells the server and closes. While it is open, {@link #IS_SHOW} keeps
 * the app from offering other matches, and automatic matching is paused.
 */
public class VideoMatchInviteActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /** True while an invite screen is open. */
    public static boolean IS_SHOW = false;

    private CallRoomInfo mCallRoomInfo;
    /** Set once answered or refused, so closing does not refuse again. */
    private boolean mHandled;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_match_invite;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Set before the null check, so onDestroy, which clears it, stays paired with this even
        // when the screen closes at once.
        IS_SHOW = true;
        mCallRoomInfo = (CallRoomInfo) getIntent().getSerializableExtra("object");
        // Without room info there is nothing to show or answer, so the screen closes before any
        // view, ring or listener is set up.
        if (mCallRoomInfo == null) {
            finish();
            return;
        }

        ImageView ivVideoCover = findViewById(R.id.ivVideoCover);
        ImageView ivAvatar = findViewById(R.id.ivAvatar);
        TextView tvNickname = findViewById(R.id.tvNickname);
        TextView tvDesc = findViewById(R.id.tvDesc);
        TextView tvCharge = findViewById(R.id.tvCharge);

        CallRoomInfo.CallUser user = mCallRoomInfo.getCallUser();
        if (user != null) {
            GlideUtil.load(this, user.getVideoCover(), ivVideoCover);
            GlideUtil.loadRoundImage(user.getAvatar(), R.drawable.default_head, ivAvatar, ArmsUtils.dip2px(this, 12));
            tvNickname.setText(user.getNickname());
            // Adds " · " only when both parts exist: age 24 with a city gives "24 · city", age 0
            // with a city gives only the city, and neither leaves the line empty.
            StringBuilder desc = new StringBuilder();
            if (user.getAge() > 0) {
                desc.append(user.getAge());
            }
            if (!TextUtils.isEmpty(user.getCity())) {
                desc.append(desc.length() > 0 ? " · " : "").append(user.getCity());
            }
            tvDesc.setText(desc);
        }
        // A charge of 50 shows "50 golds/min"; a free call hides it.
        if (mCallRoomInfo.getCharge() > 0) {
            tvCharge.setVisibility(View.VISIBLE);
            // MessageFormat fills the charge into the first argument slot of the string resource.
            tvCharge.setText(MessageFormat.format(getStringById(R.string.live_call_price), mCallRoomInfo.getCharge()));
        } else {
            tvCharge.setVisibility(View.GONE);
        }

        findViewById(R.id.btnAccept).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Marks the invite handled first, so a later back press sends no refusal; the call
                // room opens with the "waiting" and "video_match_invite" arguments.
                mHandled = true;
                RouterHelper.jumpC2cCallRoomActivity(VideoMatchInviteActivity.this, "waiting", "video_match_invite", mCallRoomInfo);
                finish();
            }
        });
        findViewById(R.id.btnRefuse).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // refuse sends the request before finish, because closing alone does not tell the
                // server anything.
                refuse();
                finish();
            }
        });

        // Stop automatic matching while the invite is on screen.
        EventBus.getDefault().post("stop", "match_sign");
        // The ring starts after views and listeners are ready, and onDestroy stops it on every
        // exit path.
        ZegoLiveTimerUtils.getInstance().playRing(this);
    }

    @Override
    public void onBackPressed() {
        // Back counts as a refusal; refuse does nothing if answer or refuse already ran.
        refuse();
        super.onBackPressed();
    }

    /** Tells the server the invite was refused (fire and forget). */
    private void refuse() {
        // Returns early once handled, so answer followed by back, or a double refuse, sends no
        // second request.
        if (mHandled || mCallRoomInfo == null) {
            return;
        }
        mHandled = true;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("roomId", mCallRoomInfo.getRoomId());
        // The callback is null, so the outcome of the request is neither checked nor shown.
        OkHttpUtils.getInstance().postData(ConfigConstants.BASE_URL + "/spring/video/refuse", jsonObject.toString(), null);
    }

    @Override
    protected void onDestroy() {
        // Runs however the screen ends: it resets the shared flag, stops the ring and resumes
        // automatic matching.
        IS_SHOW = false;
        ZegoLiveTimerUtils.getInstance().stopRing();
        EventBus.getDefault().post("start", "match_sign");
        super.onDestroy();
    }

    @Override
    public void killMyself() {
        finish();
    }
}
