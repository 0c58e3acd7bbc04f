/*
 * Hosts the on-screen side of a one-to-one audio or video call and wires it to the shared
 * LiveRoomManageKit room engine. The constructor inflates the layout and registers room, stream,
 * remote-device and beauty-panel callbacks on the engine singleton; onDetachedFromWindow clears
 * them again. The host calls setCallListener and then initCallLayout with a state of "waiting" or
 * "calling". Those states swap either a CallWaitAnswerLayout or a CallingLayout into relationView,
 * and later engine events find that child by id to push durations, sound levels and error
 * visibility. Two TextureViews carry local and remote video, and isFullScreenPreview records which
 * one shows which.
 */
package com.mirovia.uikit.call;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.utils.ZegoLiveTimerUtils;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.ZegoPlayerManagerKit;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomBeautyPanelPrepareCallback;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomCallback;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomRemoteDeviceCallback;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomStreamCallback;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.mirovia.chat.zegoliveroomlibs.base.entity.PublishStreamParams;
import com.mirovia.chat.zegoliveroomlibs.base.entity.RoomStreamInfo;
import com.mirovia.live.R;

import java.util.List;

import timber.log.Timber;

public class CallLayout extends ConstraintLayout {
    /**
     * Null until initCallLayout accepts valid input; the sound-level, mic and duration paths check
     * for null before using it.
     */
    private CallRoomInfo mCallRoomInfo;
    private Group groupMaskFull;
    private Group groupMaskSmall;
    private TextView tvCameraOffTipsSelf;
    private TextView tvCameraOffTipsOther;
    private TextureView textureViewFull;
    private TextureView textureViewSmall;
    private ImageView ivBackgroundFull;
    private ImageView ivBackgroundSmall;
    /**
     * Container that holds the current call-stage child; each stage change calls removeAllViews
     * first, so it holds at most one of the waiting layout or the calling bar.
     */
    private FrameLayout relationView;
    private CallListener mCallListener;

    /**
     * False means the remote stream is on the full surface and the local preview is on the small
     * one; true means they are swapped. Mask groups and blurred backgrounds follow this flag.
     */
    private boolean isFullScreenPreview = false;

    public CallLayout(Context context) {
        this(context, null);
    }

    public CallLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * All shorter constructors end here. The callbacks set below replace whatever the engine
     * singleton held before, so the most recently built CallLayout receives the events.
     */
    public CallLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);

        //初始化监听
        LiveRoomManageKit.getInstance().setRoomCallback(new RoomCallback() {
            @Override
            public void kickRoom(String roomId, String reason) {
                // Being kicked and losing the connection are both reported to the host as a plain
                // room exit.
                if (mCallListener != null)
                    mCallListener.onExitRoom();
            }

            @Override
            public void onDisconnect(String roomId) {
                if (mCallListener != null)
                    mCallListener.onExitRoom();
            }

            @Override
            public void onUpdateLiveDuration(long duration, String formatDuration) {
                // Timer ticks from the engine are routed to whichever stage child is present.
                updateCallDuration(duration, formatDuration);
            }

            @Override
            public void onUpdateOnlineCount(int count) {
            }
        });
        LiveRoomManageKit.getInstance().setRoomStreamCallback(new RoomStreamCallback() {
            @Override
            public void onPublishStateUpdate(int stateCode, String streamID) {
                // A nonzero state code counts as a publish failure. On success the self-error
                // layout is hidden only if there is no remote stream or the first remote stream is
                // playing, so a still-broken playback keeps the error visible.
                if (stateCode != 0) {
                    showErrorSelfLayout(true);
                } else {
                    List<RoomStreamInfo> playStreamList = LiveRoomManageKit.getInstance().getPlayStreamList();
                    if (playStreamList.size() == 0 || playStreamList.get(0).isPlaying()) {
                        showErrorSelfLayout(false);
                    }
                }
            }

            @Override
            public void onPlayStateUpdate(int stateCode, String streamID) {
                // Mirror of the publish rule: a successful play hides the error only when local
                // publishing is also up.
                if (stateCode != 0) {
                    showErrorSelfLayout(true);
                } else {
                    if (LiveRoomManageKit.getInstance().isPublish()) {
                        showErrorSelfLayout(false);
                    }
                }
            }

            @Override
            public void onStreamUpdated(boolean isAdd, List<RoomStreamInfo> list) {
                // A remote stream appearing is treated as the other side answering: the calling
                // bar is built and the call timer starts. For video calls the first added stream
                // is drawn on the full surface. Stream removal is ignored here.
                if (isAdd) {
                    onAnswered();
                    showOtherErrorLayout(false);
                    if (mCallRoomInfo.getCallType().equals("video")) {
                        LiveRoomManageKit.getInstance().updatePlayView(list.get(0).getStreamId(), textureViewFull);
                    }
                }
            }

        });
        LiveRoomManageKit.getInstance().setRoomRemoteDeviceCallback(new RoomRemoteDeviceCallback() {
            @Override
            public void onSoundLevelUpdate(String streamId, float soundLevel) {
                if (mCallRoomInfo == null) return;
                // The meter is driven only for audio calls in the calling state. Levels arriving
                // before any remote stream exists are dropped, and so is the local publish stream,
                // which is matched by a prefix test on the publish stream id.
                if (LiveRoomManageKit.getInstance().getCallState().equals("calling")) {
                    if (!mCallRoomInfo.getCallType().equals("video")) {
                        if (LiveRoomManageKit.getInstance().getPlayStreamList().size() == 0) return;
                        if (LiveRoomManageKit.getInstance().isPublish() && streamId.startsWith(LiveRoomManageKit.getInstance().getPublishStreamId()))
                            return;

                        CallingLayout callingLayout = findViewById(R.id.callingLayout);
                        if (callingLayout != null) {
                            callingLayout.onUpdateSoundLevel(soundLevel);
                        }
                    }
                }
            }

            @Override
            public void onRemoteCameraStatusUpdate(String streamId, boolean open) {
                // The camera-off mask goes on whichever surface currently shows the remote stream:
                // the small one when swapped, otherwise the full one. The remote tip text ignores
                // the swap.
                if (mCallRoomInfo.getCallType().equals("video")) {
                    if (isFullScreenPreview) {
                        groupMaskSmall.setVisibility(open ? View.GONE : View.VISIBLE);
                    } else {
                        groupMaskFull.setVisibility(open ? View.GONE : View.VISIBLE);
                    }
                    tvCameraOffTipsOther.setVisibility(open ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onRemoteMicStatusUpdate(String streamId, boolean open) {
                // Any mic status change, whether opened or closed, resets the audio meter to zero.
                if (mCallRoomInfo == null) return;
                if (LiveRoomManageKit.getInstance().getCallState().equals("calling")) {
                    if (!mCallRoomInfo.getCallType().equals("video")) {
                        CallingLayout callingLayout = findViewById(R.id.callingLayout);
                        if (callingLayout != null) {
                            callingLayout.onUpdateSoundLevel(0);
                        }

                    }
                }
            }

            @Override
            public void onRemoteSpeakerStatusUpdate(String streamId, boolean open) {

            }
        });
        LiveRoomManageKit.getInstance().setRoomBeautyPanelPrepareCallback(new RoomBeautyPanelPrepareCallback() {
            @Override
            public void onResUpdate(boolean isDownloadSuccess, String cosmosDownloadUrl, String cosmosDestPath, String mediaDownloadUrl, String mediaDestPath) {

            }

            // Casts the view's context to FragmentActivity, so this layout must live inside one;
            // the plugin fragment replaces whatever sits in the beautyPanelFragment container.
            @Override
            public void onReady(Fragment zegoBeautyPluginPanelFragment) {
                ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction().replace(R.id.beautyPanelFragment, zegoBeautyPluginPanelFragment).commit();
                Timber.d("============= beauty - replace beautyPanelFragment");
            }
        });
    }

    /**
     * Stage detection relies on the child ids: if the calling bar exists it gets the duration plus
     * the experience time, otherwise the waiting layout gets only the raw duration. If neither
     * child exists, nothing happens.
     */
    private void updateCallDuration(long duration, String formatDuration) {
        if (mCallRoomInfo == null) return;
        CallingLayout callingLayout = findViewById(R.id.callingLayout);
        if (callingLayout != null) {
            callingLayout.updateCallDuration(duration, formatDuration, mCallRoomInfo.getExperienceTime());
        } else {
            CallWaitAnswerLayout callWaitLayout = findViewById(R.id.callWaitLayout);
            if (callWaitLayout != null) {
                callWaitLayout.updateWaitDuration(duration);
            }
        }
    }

    /**
     * Both helpers look the view up on each call and do nothing when the id is not found.
     */
    private void showErrorSelfLayout(boolean isShow) {
        View viewById = findViewById(R.id.layoutErrorSelf);
        if (viewById != null) {
            viewById.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    private void showOtherErrorLayout(boolean isShow) {
        View viewById = findViewById(R.id.tvErrorOther);
        if (viewById != null) {
            viewById.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Inflates into this view, caches the surfaces, masks and containers, then installs the swap
     * gesture on the small surface.
     */
    private void initView(Context context) {
        inflate(context, R.layout.live_call_room_layout, this);
        textureViewFull = findViewById(R.id.textureViewFull);
        textureViewSmall = findViewById(R.id.textureViewSmall);
        groupMaskFull = findViewById(R.id.groupMaskFull);
        ivBackgroundFull = findViewById(R.id.ivBackgroundFull);
        tvCameraOffTipsSelf = findViewById(R.id.tvCameraOffTipsSelf);
        tvCameraOffTipsOther = findViewById(R.id.tvCameraOffTipsOther);
        groupMaskSmall = findViewById(R.id.groupMaskSmall);
        ivBackgroundSmall = findViewById(R.id.ivBackgroundSmall);
        relationView = findViewById(R.id.relationView);

        textureViewSmall.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Swapping needs a video call and at least one remote stream. When the flag
                // becomes true, the local preview moves to the full surface and the first remote
                // stream moves to the small one. Mask visibilities are exchanged so each mask
                // stays with its stream, and updateMaskView reloads the blurred backgrounds onto
                // the new targets.
                if (mCallRoomInfo != null && TextUtils.equals(mCallRoomInfo.getCallType(), "video")) {
                    List<RoomStreamInfo> playStreamList = LiveRoomManageKit.getInstance().getPlayStreamList();
                    if (playStreamList.size() > 0) {
                        isFullScreenPreview = !isFullScreenPreview;

                        LiveRoomManageKit.getInstance().setPreviewView(isFullScreenPreview ? textureViewFull : textureViewSmall);
                        LiveRoomManageKit.getInstance().updatePlayView(playStreamList.get(0).getStreamId(), isFullScreenPreview ? textureViewSmall : textureViewFull);

                        int smallVisibility = groupMaskSmall.getVisibility();
                        int fullVisibility = groupMaskFull.getVisibility();
                        groupMaskFull.setVisibility(smallVisibility);
                        groupMaskSmall.setVisibility(fullVisibility);

                        updateMaskView();
                    }
                }
            }
        });
    }

    /**
     * Entry point from the host. An empty state or a null room info logs and leaves the layout
     * unconfigured. A state other than "waiting" or "calling" skips UI setup but still reaches
     * waitLoginRoom below.
     */
    public void initCallLayout(String callState, CallRoomInfo callRoomInfo) {
        if (TextUtils.isEmpty(callState) || callRoomInfo == null) {
            Timber.e("------通话信息异常");
            return;
        }

        mCallRoomInfo = callRoomInfo;
        // Backgrounds are loaded before the stage UI so the masks have images from the start.
        updateMaskView();

        if (callState.equals("waiting")) {  //等待接听
            initWaitAnswerUI();

            //视频匹配
            if (callRoomInfo.getCallType().equals("video") && callRoomInfo.getCallMode().equals("c2c_match")) {
                //主播且有视频
                if (isRoomOwner(callRoomInfo.getRoomOwnerId()) && callRoomInfo.getCallUser() != null && !TextUtils.isEmpty(callRoomInfo.getCallUser().getVideoUrl())) {
                    // Applies when the current user owns the room in a matched video call and the
                    // caller has a video URL: that video plays on the full surface while the call
                    // waits. stopPlayerFirst in onDetachedFromWindow ends it.
                    ZegoPlayerManagerKit.getInstance().setPlayerFirstLoopCount(-1);
                    ZegoPlayerManagerKit.getInstance().setPlayerFirstPlayView(textureViewFull);
                    ZegoPlayerManagerKit.getInstance().setPlayerFirstVolume(200);
                    ZegoPlayerManagerKit.getInstance().startPlayerFirst(callRoomInfo.getCallUser().getVideoUrl());
                }
            } else if (callRoomInfo.getCallType().equals("video") && callRoomInfo.getCallMode().equals("c2c_call")) {  //视频通话
                //主播
                if (isRoomOwner(callRoomInfo.getRoomOwnerId())) {
                    // In a direct video call the room owner sees their own camera on the full
                    // surface while waiting.
                    LiveRoomManageKit.getInstance().startPreview(textureViewFull);
                }
            }
        } else if (callState.equals("calling")) {  //通话中
            initCallingUI();

            //拉流
            List<RoomStreamInfo> playStreamList = LiveRoomManageKit.getInstance().getPlayStreamList();
            // Entering mid-call with no remote stream shows the other-side error text; otherwise a
            // video call binds the first remote stream to the full surface.
            if (playStreamList.size() > 0) {
                if (callRoomInfo.getCallType().equals("video")) {
                    LiveRoomManageKit.getInstance().updatePlayView(playStreamList.get(0).getStreamId(), textureViewFull);
                }
            } else {
                showOtherErrorLayout(true);
            }
            //时间长
            if (callRoomInfo.getExperienceTime() > 0 && ZegoLiveTimerUtils.getInstance().getCallTime() > 0) {
                long duration = ZegoLiveTimerUtils.getInstance().getCallTime();
                updateCallDuration(duration, ZegoLiveTimerUtils.durationFormat(duration));
            }
        }

        //登录房间
        LiveRoomManageKit.getInstance().waitLoginRoom(callRoomInfo.getRoomId(), callRoomInfo.getCallType(), callRoomInfo.getCallMode(), callState, "", callRoomInfo);
    }

    /**
     * The remote user's blur comes from the video cover, or from the avatar when no cover is set,
     * and goes to the surface showing the remote stream. The logged-in user's avatar goes to the
     * other surface. Without a call user no images load.
     */
    private void updateMaskView() {
        if (mCallRoomInfo == null || mCallRoomInfo.getCallUser() == null) return;

        CallRoomInfo.CallUser callUser = mCallRoomInfo.getCallUser();

        if (TextUtils.isEmpty(callUser.getVideoCover())) {
            Glide.with(this).load(callUser.getAvatar()).apply(new RequestOptions().transform(new jp.wasabeef.glide.transformations.BlurTransformation(), new CenterCrop())).into(isFullScreenPreview ? ivBackgroundSmall : ivBackgroundFull);
        } else {
            Glide.with(this).load(callUser.getVideoCover()).apply(new RequestOptions().transform(new jp.wasabeef.glide.transformations.BlurTransformation(), new CenterCrop())).into(isFullScreenPreview ? ivBackgroundSmall : ivBackgroundFull);
        }

        Glide.with(this).load(LoginUserService.getInstance().getAvatar()).apply(new RequestOptions().transform(new jp.wasabeef.glide.transformations.BlurTransformation(), new CenterCrop())).into(isFullScreenPreview ? ivBackgroundFull : ivBackgroundSmall);
    }

    /**
     * Ownership means the owner id belongs to the logged-in user.
     */
    private boolean isRoomOwner(String roomOwnerId) {
        return LoginUserService.getInstance().isSelf(roomOwnerId);
    }

    /**
     * Public and also called from onStreamUpdated; each call rebuilds the calling bar and calls
     * startCallTimer again.
     */
    public void onAnswered() {
        initCallingUI();
        ZegoLiveTimerUtils.getInstance().startCallTimer();
    }

    /**
     * Expects mCallRoomInfo to be set. The full mask is hidden only when the caller has a video
     * URL, leaving room for that video. The id assigned below is what updateCallDuration searches
     * for.
     */
    private void initWaitAnswerUI() {
        groupMaskFull.setVisibility(mCallRoomInfo.getCallUser() == null || TextUtils.isEmpty(mCallRoomInfo.getCallUser().getVideoUrl()) ? View.VISIBLE : View.GONE);
        relationView.removeAllViews();
        CallWaitAnswerLayout callWaitLayout = new CallWaitAnswerLayout(getContext());
        callWaitLayout.setId(R.id.callWaitLayout);
        relationView.addView(callWaitLayout);
        callWaitLayout.initLayout(mCallRoomInfo);
        callWaitLayout.setOnClickAnswerListener(new CallWaitAnswerLayout.OnWaitAnswerListener() {
            @Override
            public void onViewUser() {
                if (mCallRoomInfo != null && mCallRoomInfo.getCallUser() != null && mCallListener != null) {
                    CallRoomInfo.CallUser callUser = mCallRoomInfo.getCallUser();
                    mCallListener.onViewUser(callUser.getUserId(), callUser.getAvatar(), callUser.getNickname());
                }
            }

            @Override
            public void onRefuse() {
                // A male user refusing a matched video call is first sent back to video matching;
                // the host is then told of the refusal in every case where a listener and room
                // info exist.
                if (mCallRoomInfo != null && LoginUserService.getInstance().isMale() && mCallRoomInfo.getCallType().equals("video") && mCallRoomInfo.getCallMode().equals("c2c_match")) {
                    //视频聊天，跳转到视频匹配
                    RouterHelper.jumpVideoMatchActivity(getContext(), 1, "c2cVideo");
                }
                if (mCallListener != null && mCallRoomInfo != null)
                    mCallListener.onRefuse(mCallRoomInfo.getRoomId());

            }

            @Override
            public void onAnswer() {
                // Answering does not join the call here; it asks the host for permissions, passing
                // whether camera access is needed.
                if (mCallListener != null && mCallRoomInfo != null)
                    mCallListener.onRequestPermission(mCallRoomInfo.getCallType().equals("video"));
            }
        });
    }

    /**
     * Starting masks assume the unswapped arrangement: the full mask follows the remote camera and
     * the small mask follows the local camera. If there is no remote stream, the remote camera
     * counts as off.
     */
    private void initCallingUI() {
        if (mCallRoomInfo.getCallType().equals("video")) {//是否是视频
            boolean isEnableCamera = LiveRoomManageKit.getInstance().isEnableCamera();
            boolean isPlayEnableCamera = LiveRoomManageKit.getInstance().getPlayStreamList().size() > 0 && LiveRoomManageKit.getInstance().getPlayStreamList().get(0).isEnableCamera();
            groupMaskFull.setVisibility(isPlayEnableCamera ? View.GONE : View.VISIBLE);
            tvCameraOffTipsOther.setVisibility(isPlayEnableCamera ? View.GONE : View.VISIBLE);
            groupMaskSmall.setVisibility(isEnableCamera ? View.GONE : View.VISIBLE);
            tvCameraOffTipsSelf.setVisibility(isEnableCamera ? View.GONE : View.VISIBLE);
        }
        //加载通话操作栏
        relationView.removeAllViews();
        // This id is what the sound-level, duration and scroll paths use to find the calling bar.
        CallingLayout callingLayout = new CallingLayout(getContext());
        callingLayout.setId(R.id.callingLayout);
        //本地状态
        if (mCallRoomInfo.getCallType().equals("video")) {
            // The local preview always starts on the small surface here, and the bar shows camera
            // state for video calls or mic and speaker state for audio calls.
            LiveRoomManageKit.getInstance().startPreview(textureViewSmall);
            callingLayout.updateCameraEnable(LiveRoomManageKit.getInstance().isEnableCamera());
        } else {
            callingLayout.updateMikeEnable(LiveRoomManageKit.getInstance().isEnableMic());
            callingLayout.updateSpeakerEnable(LiveRoomManageKit.getInstance().isBuiltInSpeakerOn());
        }
        relationView.addView(callingLayout);
        // Added to the container before initLayout, the same order used for the waiting layout.
        callingLayout.initLayout(mCallRoomInfo);
        callingLayout.setOnCallingClickListener(new CallingLayout.OnCallingClickListener() {
            @Override
            public void onWindow() {
                if (mCallListener != null) {
                    mCallListener.onWindowRoom();
                }
            }

            @Override
            public void onEndCall() {
                // Leaves the engine room before telling the host, so the host sees the exit only
                // after the logout call.
                LiveRoomManageKit.getInstance().logoutRoom();
                if (mCallListener != null) {
                    mCallListener.onExitRoom();
                }
            }

            @Override
            public void onCameraTurnOff() {
                // Reads the engine's camera flag, inverts it, and pushes the new value to both the
                // engine and the button. The masks are then recomputed with the swap flag: the
                // self state goes to the full mask when swapped and to the small mask otherwise.
                // The tip texts stay bound to self and other.
                boolean enableCamera = LiveRoomManageKit.getInstance().isEnableCamera();
                LiveRoomManageKit.getInstance().enableCamera(!enableCamera);

                callingLayout.updateCameraEnable(!enableCamera);

                if (mCallRoomInfo.getCallType().equals("video")) {
                    boolean isSelfCameraOn = !enableCamera;
                    boolean isOtherCameraOn = LiveRoomManageKit.getInstance().getPlayStreamList().size() > 0 && LiveRoomManageKit.getInstance().getPlayStreamList().get(0).isEnableCamera();
                    if (isFullScreenPreview) {
                        groupMaskFull.setVisibility(isSelfCameraOn ? View.GONE : View.VISIBLE);
                        groupMaskSmall.setVisibility(isOtherCameraOn ? View.GONE : View.VISIBLE);
                    } else {
                        groupMaskFull.setVisibility(isOtherCameraOn ? View.GONE : View.VISIBLE);
                        groupMaskSmall.setVisibility(isSelfCameraOn ? View.GONE : View.VISIBLE);
                    }

                    tvCameraOffTipsSelf.setVisibility(isSelfCameraOn ? View.GONE : View.VISIBLE);
                    tvCameraOffTipsOther.setVisibility(isOtherCameraOn ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onCameraSwitch() {
                // Flips between the front and rear camera based on the engine's current flag.
                boolean frontCamera = LiveRoomManageKit.getInstance().isFrontCamera();
                LiveRoomManageKit.getInstance().switchFrontCamera(!frontCamera);
            }

            @Override
            public void onMikeTurnOff() {
                // Mic and speaker toggles follow the same read, invert, apply and update-button
                // order as the camera.
                boolean enableMic = LiveRoomManageKit.getInstance().isEnableMic();
                LiveRoomManageKit.getInstance().enableMic(!enableMic);
                callingLayout.updateMikeEnable(!enableMic);
            }

            @Override
            public void onSpeakerTurnOff() {
                boolean builtInSpeakerOn = LiveRoomManageKit.getInstance().isBuiltInSpeakerOn();
                LiveRoomManageKit.getInstance().setBuiltInSpeakerOn(!builtInSpeakerOn);
                callingLayout.updateSpeakerEnable(!builtInSpeakerOn);
            }

            @Override
            public void onRetryConnect() {
                //发布
                if (!LiveRoomManageKit.getInstance().isPublish()) {
                    LiveRoomManageKit.getInstance().startPublishing(new PublishStreamParams().setStreamId(mCallRoomInfo.getStreamId()).setStreamToken(mCallRoomInfo.getPushStreamToken()));
                }
                List<RoomStreamInfo> playStreamList = LiveRoomManageKit.getInstance().getPlayStreamList();
                if (playStreamList.size() > 0) {
                    if (!playStreamList.get(0).isPlaying()) {
                        LiveRoomManageKit.getInstance().startPlayingStream(playStreamList.get(0).getStreamId(), "", null);
                    }
                }
            }

            @Override
            public void onRecharge() {
                if (mCallListener != null) {
                    mCallListener.onRecharge();
                }
            }
        });
    }

    /**
     * Showing the full call view turns the floating window off.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        //关闭悬浮窗
        LiveRoomManageKit.getInstance().enableFloatView(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Stops the local preview and nulls all four engine callbacks so the singleton no longer
        // calls into a detached view; the room itself is not left here.
        LiveRoomManageKit.getInstance().stopPreview();
        LiveRoomManageKit.getInstance().setRoomCallback(null);
        LiveRoomManageKit.getInstance().setRoomStreamCallback(null);
        LiveRoomManageKit.getInstance().setRoomRemoteDeviceCallback(null);
        LiveRoomManageKit.getInstance().setRoomBeautyPanelPrepareCallback(null);
        ZegoPlayerManagerKit.getInstance().stopPlayerFirst();
    }

    public void setCallListener(CallListener callListener) {
        mCallListener = callListener;
    }

    /**
     * The floating window is enabled only during an active call, but its play view is refreshed in
     * every state.
     */
    public void onWindow() {
        if (LiveRoomManageKit.getInstance().getCallState().equals("calling")) {
            LiveRoomManageKit.getInstance().enableFloatView(true);
        }
        LiveRoomManageKit.getInstance().updateFloatPlayView();
    }

    /**
     * Forwarded only in the calling state, when the calling bar is the current child.
     */
    public void scrollToBottom() {
        if (LiveRoomManageKit.getInstance().getCallState().equals("calling")) {
            CallingLayout callingLayout = findViewById(R.id.callingLayout);
            if (callingLayout != null) {
                callingLayout.scrollToBottom();
            }
        }
    }

    /**
     * Host hooks: onExitRoom covers kicks, disconnects and the end-call button, and
     * onRequestPermission is how an answer proceeds.
     */
    public interface CallListener {
        void onExitRoom();

        void onWindowRoom();

        void onRequestPermission(boolean isVideo);

        void onViewUser(String userId, String avatar, String nickname);

        void onRecharge();

        void onRefuse(String roomId);
    }
}
