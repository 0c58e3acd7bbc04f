/*
 * Wraps the Zego live-room engine and the FaceUnity beauty renderer behind the
 * ZegoLiveRoomEventListener base, so one object handles init, login, publishing, playing and
 * teardown. initSDK first checks for the native library. If it is absent, the library is
 * downloaded with a progress notification, and on completion initSDK runs again. That second pass
 * sets the SDK context, configures FURenderer for the current camera facing, installs the video
 * filter factory and initialises the engine. loginRoom registers the engine callbacks and forwards
 * each event to the base-class hook of the same name; logoutRoom detaches them. The static busy
 * flag turns true on a successful login and false on failure or logout.
 */
package com.mirovia.chat.zegoliveroomlibs.base;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.faceunity.core.callback.OperateCallback;
import com.faceunity.core.entity.FUBundleData;
import com.faceunity.core.enumeration.CameraFacingEnum;
import com.faceunity.core.enumeration.FUAIProcessorEnum;
import com.faceunity.core.enumeration.FUAITypeEnum;
import com.faceunity.core.enumeration.FUTransformMatrixEnum;
import com.faceunity.core.faceunity.FUAIKit;
import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.core.faceunity.FURenderManager;
import com.faceunity.core.model.facebeauty.FaceBeauty;
import com.faceunity.core.model.prop.expression.ExpressionRecognition;
import com.faceunity.core.utils.CameraUtils;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomBeautyPanelPrepareCallback;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomLoginCallback;
import com.mirovia.chat.zegoliveroomlibs.base.entity.LiveRoomEvent;
import com.mirovia.chat.zegoliveroomlibs.base.entity.LoginParams;
import com.mirovia.chat.zegoliveroomlibs.base.entity.PublishStreamParams;
import com.mirovia.chat.zegoliveroomlibs.base.entity.RoomStreamInfo;
import com.mirovia.chat.zegoliveroomlibs.module.beauty.VideoFilterFactory;
import com.mirovia.chat.zegoliveroomlibs.module.beauty.VideoFilterSurfaceTexture;
import com.mirovia.chat.zegoliveroomlibs.utils.ProgressNotificationHelper;
import com.mirovia.chat.zegoliveroomlibs.utils.ZGFilterHelper;
import com.mirovia.xiangxinbeauty.DemoConfig;
import com.mirovia.xiangxinbeauty.FURenderer;
import com.mirovia.xiangxinbeauty.authpack;
import com.mirovia.xiangxinbeauty.bean.FaceBeautySource;
import com.mirovia.xiangxinbeauty.data.FaceUnityDataFactory;
import com.mirovia.xiangxinbeauty.listener.FURendererListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.zego.zegoavkit2.audiodevice.ZegoAudioDevice;
import com.zego.zegoavkit2.soundlevel.IZegoSoundLevelCallback;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelInfo;
import com.zego.zegoavkit2.soundlevel.ZegoSoundLevelMonitor;
import com.zego.zegoavkit2.videofilter.ZegoExternalVideoFilter;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoAudioRecordCallback2;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback2;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLogHookCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.callback.im.IZegoIMCallback;
import com.zego.zegoliveroom.constants.ZegoAvConfig;
import com.zego.zegoliveroom.entity.ZegoAudioRecordConfig;
import com.zego.zegoliveroom.entity.ZegoBigRoomMessage;
import com.zego.zegoliveroom.entity.ZegoPlayStats;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoRoomInfo;
import com.zego.zegoliveroom.entity.ZegoRoomMessage;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zego.zegoliveroom.entity.ZegoUserState;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Concrete engine calls live here, while the base class holds shared state such as application,
 * isInit, mRoomId, mPlayStreamList and TAG. Most overrides call super first and then act only when
 * mZegoLiveRoom exists, so before init completes they reach only the base class.
 */
public abstract class ZegoLiveRoomManager extends ZegoLiveRoomEventListener {


    /**
     * Static, so every instance and the static setter share one value even though the getter is an
     * instance method.
     */
    private static boolean isBusy;
    /**
     * Created only in initZego, after the SDK context succeeds; null until then, which is why
     * every engine call below is guarded.
     */
    private ZegoLiveRoom mZegoLiveRoom;
    /**
     * Created lazily on the first download and reused, so repeated downloads update one
     * notification instead of stacking new ones.
     */
    private ProgressNotificationHelper helper;

    public boolean isBusy() {
        return isBusy;
    }

    public static void setIsBusy(boolean busy) {
        isBusy = busy;
    }

    private static final int NOTIFICATION_ID = 48;
    /**
     * Set from FURenderer.getInstance() in initSDK and handed to VideoFilterFactory, so the filter
     * and switchFrontCamera act on the same renderer object.
     */
    protected FURenderer mFURenderer;
    private FaceUnityDataFactory mFaceUnityDataFactory;
    /**
     * Kept so switchFrontCamera can reach the active filter and tell it the camera changed.
     */
    private VideoFilterFactory mFilterFactory;
    /**
     * 1 means front and 0 means back, as every ternary below reads it; switchFrontCamera flips it
     * with 1 - value.
     */
    private int mCameraFacing = 1;

    @Override
    public void initSDK(final String downloadSoURL) {
        // The base implementation runs first; hasSoLib, getSoLibFilePath and isInit all come from
        // it.
        super.initSDK(downloadSoURL);
        if (!hasSoLib(application)) {
            // After this download completes, its listener calls initSDK again, which then takes
            // the else branch with the library present.
            downloadSoLib(downloadSoURL, getSoLibFilePath(application));
            initXiangxin();
        } else {
            // Guards against double initialisation, because isInit is set true only by the
            // successful initSDK callback in initZego.
            if (isInit) {
                //已经初始化
                return;
            }
            // The returned state picks the branch below: zero or more continues setup, -1 deletes
            // the file and downloads it again, and -2 shows a toast.
            int state = ZegoLiveRoom.setSDKContext(new ZegoLiveRoom.SDKContextEx() {
                @Override
                public String getSoFullPath() {
                    return getSoLibFilePath(application);
                }

                @Override
                public String getLogPath() {
                    // Returning null here and in the two hooks below leaves log path, hook and
                    // sub-folder to the engine's own handling.
                    return null;
                }

                @Override
                public long getLogFileSize() {
                    // 10 * 1024 * 1024 = 10,485,760 bytes; the L suffix makes the result a long,
                    // as the signature requires.
                    return 10 * 1024 * 1024L;
                }

                @Override
                public IZegoLogHookCallback getLogHookCallback() {
                    return null;
                }

                @Override
                public String getSubLogFolder() {
                    return null;
                }

                @Override
                public Application getAppContext() {
                    return application;
                }
            });
            Timber.d("setSDKContext - state：" + state);
            if (state >= 0) {
                Timber.d("setSDKContext - success");
                //关闭测试环境
                ZegoLiveRoom.setTestEnv(false);

                //初始化相芯
                initXiangxin();

                //初始化相芯渲染器
                mFURenderer = FURenderer.getInstance();
                // Every renderer setting is chosen from mCameraFacing. The same choices are
                // repeated in switchFrontCamera, so changes to one must be mirrored in the other.
                mFURenderer.setCameraFacing(mCameraFacing == 1 ? CameraFacingEnum.CAMERA_FRONT : CameraFacingEnum.CAMERA_BACK);
                mFURenderer.setInputOrientation(CameraUtils.INSTANCE.getCameraOrientation(mCameraFacing));
                mFURenderer.setMarkFPSEnable(true);
                mFURenderer.setInputBufferMatrix(mCameraFacing == 1 ? FUTransformMatrixEnum.CCROT0_FLIPVERTICAL : FUTransformMatrixEnum.CCROT180);
                mFURenderer.setInputTextureMatrix(mCameraFacing == 1 ? FUTransformMatrixEnum.CCROT0_FLIPVERTICAL : FUTransformMatrixEnum.CCROT180);
                // With mCameraFacing = 1 the input is CCROT0_FLIPVERTICAL and the output CCROT0.
                // With 0 the input is CCROT180 and the output CCROT0_FLIPHORIZONTAL.
                mFURenderer.setOutputMatrix(mCameraFacing == 1 ? FUTransformMatrixEnum.CCROT0 : FUTransformMatrixEnum.CCROT0_FLIPHORIZONTAL);
                mFaceUnityDataFactory = new FaceUnityDataFactory(0);
                mFURenderer.setFURendererListener(new FURendererListener() {
                    @Override
                    public void onPrepare() {
                        // Binds the data factory to the renderer each time the renderer reports it
                        // is prepared, using whichever factory instance the field holds at that
                        // moment.
                        mFaceUnityDataFactory.bindCurrentRenderer();
                    }

                    @Override
                    public void onFpsChanged(double fps, double callTime) {
                        // The fps value is truncated to an int and the render time formatted to
                        // two decimals, for example 29.87 becomes 29 and 12.3456 becomes "12.35".
                        Log.v(TAG, "onFpsChanged OES : fps:" + (int) fps + ", renderTime:" + String.format("%.2f", callTime));
                    }

                    @Override
                    public void onRelease() {

                    }

                    @Override
                    public void onTrackStatusChanged(FUAIProcessorEnum type, int status) {

                    }
                });

                mFaceUnityDataFactory = new FaceUnityDataFactory(0);

                // Must run after mFURenderer is assigned above, because initZego passes it into
                // VideoFilterFactory.
                initZego();
            } else {
                // Left false on any negative state, so the next initSDK call does not hit the
                // early return and retries.
                isInit = false;
                Timber.d("setSDKContext - failed");
                if (state == -1) {
                    // On -1 the local library file is removed before downloading. With
                    // setForceReDownload(false), a leftover file at the same path could otherwise
                    // count as already downloaded.
                    File file = new File(getSoLibFilePath(application));
                    if (file.exists()) {
                        file.delete();
                    }
                    downloadSoLib(downloadSoURL, getSoLibFilePath(application));
                } else if (state == -2) {
                    //内存空间不足，音视频组件加载失败
                    Toast.makeText(application, "内存空间不足，音视频组件加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Receives the result of FURenderManager.registerFURender started in initXiangxin, on whatever
     * thread that library reports from.
     */
    private OperateCallback operateCallback = new OperateCallback() {
        @Override
        public void onSuccess(int code, String msg) {

            Log.e("美颜初始化", "美颜初始化成功:" + code + "-----msg:" + msg);

            // Only code 200 loads the AI processors, default beauty and face limit; any other code
            // in onSuccess, and every onFail, leaves the renderer without them.
            if (code == 200) {
                //加载ai模型
                //加载AI人脸
                FURenderKit.getInstance().getFUAIController().loadAIProcessor(DemoConfig.BUNDLE_AI_FACE, FUAITypeEnum.FUAITYPE_FACEPROCESSOR);
                //加载AI身体
                FURenderKit.getInstance().getFUAIController().loadAIProcessor(DemoConfig.BUNDLE_AI_HUMAN, FUAITypeEnum.FUAITYPE_HUMAN_PROCESSOR);

                //初始化美颜
                FaceBeauty faceBeauty = FaceBeautySource.getDefaultFaceBeauty();
                // Beauty parameters come from FaceBeautySource.getDefaultFaceBeauty, so there is
                // no saved configuration to restore at this point.
                FURenderKit.getInstance().setFaceBeauty(faceBeauty);
                //设置人脸数
                FUAIKit.getInstance().setMaxFaces(4);
                //加载脸部驱动
                if (DemoConfig.IS_OPEN_LAND_MARK) {
                    // Runs only when DemoConfig.IS_OPEN_LAND_MARK is set; the prop is added to the
                    // shared render kit container and stays there for later frames.
                    ExpressionRecognition recognition = new ExpressionRecognition(new FUBundleData(DemoConfig.BUNDLE_LANDMARKS));
                    recognition.setLandmarksType(FUAITypeEnum.FUAITYPE_FACELANDMARKS239);
                    FURenderKit.getInstance().getPropContainer().addProp(recognition);
                }
            }
        }

        @Override
        public void onFail(int errCode, String errMsg) {
        }

    };


    private void initXiangxin() {

        // Registration runs on ThreadUtils' single-thread executor, so it does not block the
        // caller. Its outcome arrives through operateCallback, not through this task's empty
        // callbacks.
        ThreadUtils.executeBySingle(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                FURenderManager.registerFURender(application, authpack.A(), operateCallback);
                return null;
            }

            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onFail(Throwable t) {

            }

            @Override
            public void onCancel() {

            }
        });

    }

    private void initZego() {
        //设置自定义视频滤镜类
        mFilterFactory = new VideoFilterFactory(mFURenderer, application);
        // The filter factory is installed before the engine object is created and initialised
        // below.
        ZegoExternalVideoFilter.setVideoFilterFactory(mFilterFactory, 0);
        mZegoLiveRoom = new ZegoLiveRoom();
        // Initialisation is asynchronous. isInit turns true, and initSuccess applies the audio
        // setup, only when stateCode is 0.
        mZegoLiveRoom.initSDK(ConfigConstants.ZegoAppid.currentAppid, ConfigConstants.ZegoAppid.currentAppSign, stateCode -> {
            if (stateCode == 0) {
                Timber.d("============= onInitSDKComplete - 初始化成功 so Version:" + ZegoLiveRoom.version());
                isInit = true;
                initSuccess();
            } else {
                Timber.d("============= <onInitSDK> - 初始化失败 stateCode：" + stateCode + "  so Version:" + ZegoLiveRoom.version());
                isInit = false;
            }
        });

    }

    /**
     * 初始化成功的回调
     */
    private void initSuccess() {
        // Called from the initSDK completion callback after mZegoLiveRoom has been assigned, so
        // the null check only matters if the field is cleared elsewhere.
        if (mZegoLiveRoom != null) {
            // 打开agc
            mZegoLiveRoom.enableAGC(true);
            //打开ANS（降噪）
            mZegoLiveRoom.enableNoiseSuppress(true);
            //开启立体声
            ZegoAudioDevice.enableCaptureStereo(2);

            //设置音频码率
            mZegoLiveRoom.setAudioBitrate(44100);
            //延迟模式
            mZegoLiveRoom.setLatencyMode(4);

            //开启AEC（回声消除）
            ZegoLiveRoom.setAudioDeviceMode(2);

            // Applied after setAudioDeviceMode in the same block, so both audio device settings
            // are in place by the time the block ends.
            mZegoLiveRoom.enableAEC(true);
            //设置允许当耳机插上后，总是启用回声消除
            mZegoLiveRoom.enableAECWhenHeadsetDetected(true);

            //关闭耳返
            mZegoLiveRoom.enableLoopback(false);
        }
    }


    @Override
    public void downloadSoLib(final String downloadSoURL, String filePath) {
        super.downloadSoLib(downloadSoURL, filePath);
        Timber.d("downloadSoLib");
        // Creates the directory from getSoLibPath, the parent folder used here, before the
        // download writes to the full file path.
        File file = new File(getSoLibPath(application));
        if (!file.exists()) {
            file.mkdirs();
        }

        // setup is called on every download before getImpl, so FileDownloader is initialised even
        // when this is the first use.
        FileDownloader.setup(application);
        final FileDownloader fileDownloader = FileDownloader.getImpl();
        fileDownloader.stopForeground(true);
        if (helper == null) {
            helper = new ProgressNotificationHelper(application, "语音相关功能下载", "正在下载");
        }
        if (!helper.isShow()) {
            helper.show();
        }
        // The task is tagged "zegoFile" below, and completed checks that tag before restarting
        // initialisation.
        fileDownloader.create(downloadSoURL)
                .setPath(filePath)
                .setForceReDownload(false)
                .setAutoRetryTimes(3)
                .setListener(new FileDownloadListener() {

                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (totalBytes != 0) {
                            // The byte count is widened to long before multiplying, because
                            // soFarBytes * 100 would overflow an int past about 21 MB. For
                            // example, 5,242,880 of 20,971,520 bytes gives 25. A zero total is
                            // skipped to avoid dividing by zero.
                            helper.updateProgress((int) ((long) soFarBytes * 100 / totalBytes));
                        }
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        Timber.d("downloadSoLib completed");
                        // Re-enters initSDK only for this manager's tagged task; the notification
                        // is dismissed either way.
                        if (TextUtils.equals(String.valueOf(task.getTag()), "zegoFile")) {
                            initSDK(downloadSoURL);
                        }
                        helper.dismissNotification();
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // On error or warn, the notification is dismissed and no retry or re-init
                        // happens, so initSDK must be called again to recover.
                        Timber.d("downloadSoLib error：" + e.getMessage() + "  downloadUrl:" + downloadSoURL);
                        fileDownloader.stopForeground(true);
                        helper.dismissNotification();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        Timber.d("downloadSoLib warn");
                        fileDownloader.stopForeground(true);
                        helper.dismissNotification();
                    }

                }).setTag("zegoFile").start();
    }

    @Override
    public void setAudioRecordConfig() {
        super.setAudioRecordConfig();
        // 指定录制通道和声道数 (可选)
        if (mZegoLiveRoom != null) {
            // Sample rate 16000 Hz and 2 channels are set here. mask and capture volume take the
            // literal values shown.
            ZegoAudioRecordConfig config = new ZegoAudioRecordConfig();
            config.mask = 1;
            config.sampleRate = 16000;
            config.channels = 2;
            mZegoLiveRoom.enableSelectedAudioRecord(config);
            mZegoLiveRoom.setCaptureVolume(200);
        }
    }

    @Override
    protected void setUser(String userId, String userName) {
        super.setUser(userId, userName);
        // Also sets the user on the engine statically, so it applies to whichever ZegoLiveRoom
        // instance logs in next.
        ZegoLiveRoom.setUser(userId, userName);
    }

    @Override
    public void loginRoom(LoginParams loginParams, RoomLoginCallback roomLoginCallback) {
        super.loginRoom(loginParams, roomLoginCallback);
        if (mZegoLiveRoom != null) {
            // 设置回调
            setZegoCallback();
            //设置编码效果参数
            mZegoLiveRoom.setAVConfig(new ZegoAvConfig(3));
            //设置房间状态
            mZegoLiveRoom.setRoomConfig(false, true);
            //设置Token，使用 Token 鉴权功能时必填
            mZegoLiveRoom.setToken(loginParams.getToken(), loginParams.getRoomId());
            // 登录房间
            mZegoLiveRoom.loginRoom(loginParams.getRoomId(), 1, (errorCode, zegoStreamInfos) -> {
                Timber.d("============= <loginRoom> onLoginCompletion - stateCode: " + errorCode);
                // 登录成功
                if (errorCode == 0) {
                    //语聊房间才使用到了音浪
                    if (loginParams.getRoomType().equals("voice")) {
                        // The sound-level monitor is started only for roomType "voice"; onLogout
                        // stops it when isInit is true.
                        ZegoSoundLevelMonitor.getInstance().start();
                    }
                    // The list is cleared before refilling, so a second login does not keep
                    // streams from the previous room.
                    mPlayStreamList.clear();
                    // 开始拉流
                    for (ZegoStreamInfo stream : zegoStreamInfos) {
                        mPlayStreamList.add(new RoomStreamInfo().setStreamId(stream.streamID).setUserId(stream.userID));
                        // Each stream already in the room is played with an empty token and no
                        // view; updatePlayView can attach a view later.
                        startPlayingStream(stream.streamID, "", null);
                    }
                    onLogged(loginParams.getRoomId(), loginParams.getRoomType(), loginParams.getRoomMode());

                    if (roomLoginCallback != null) {
                        roomLoginCallback.loginSuccess(loginParams.getRoomId());
                    }

                    // Set only after onLogged and the success callback, so listeners run while
                    // isBusy still holds its earlier value.
                    isBusy = true;
                } else {
                    isBusy = false;
                    // A failed login clears the busy flag and runs onLogout before the failure
                    // callback.
                    onLogout();
                    if (roomLoginCallback != null) {
                        roomLoginCallback.loginFailed(errorCode, "进入房间失败 - " + errorCode);
                    }
                }
            });
        }
    }

    private void setZegoCallback() {
        if (mZegoLiveRoom != null) {
            //IM回调
            mZegoLiveRoom.setZegoIMCallback(new IZegoIMCallback() {
                @Override
                public void onUserUpdate(ZegoUserState[] listUser, int updateType, String roomID) {
                    Timber.d("============= <ZegoIMCallback> onUserUpdate - updateType: " + updateType);
                    // Each engine callback with a body here forwards to the matching base-class
                    // hook. Those with empty bodies drop the event.
                    ZegoLiveRoomManager.this.onUserUpdate(listUser, updateType);
                }

                @Override
                public void onRecvRoomMessage(String roomID, ZegoRoomMessage[] listMsg) {
                }

                @Override
                public void onRecvBigRoomMessage(String roomID, ZegoBigRoomMessage[] listMsg) {
                }

                @Override
                public void onUpdateOnlineCount(String roomId, int count) {
                    ZegoLiveRoomManager.this.onUpdateOnlineCount(roomId, count);
                }
            });

            //房间回调
            mZegoLiveRoom.setZegoRoomCallback(new IZegoRoomCallback() {
                @Override
                public void onKickOut(int errorCode, String roomID, String customReason) {
                    ZegoLiveRoomManager.this.onKickOut(errorCode, roomID, customReason);

                    // Kick-out and disconnect both post a fresh LiveRoomEvent after the hook runs,
                    // so subscribers learn the room ended without access to errorCode.
                    EventBus.getDefault().post(new LiveRoomEvent());
                }

                @Override
                public void onDisconnect(int errorCode, String roomID) {
                    ZegoLiveRoomManager.this.onDisconnect(errorCode, roomID);

                    EventBus.getDefault().post(new LiveRoomEvent());
                }

                @Override
                public void onReconnect(int errorCode, String roomID) {
                    ZegoLiveRoomManager.this.onReconnect(errorCode, roomID);
                }

                @Override
                public void onTempBroken(int errorCode, String roomID) {
                    ZegoLiveRoomManager.this.onTempBroken(errorCode, roomID);
                }

                @Override
                public void onTokenWillExpired(String roomID, int remainTimeInSecond) {

                }

                @Override
                public void onStreamUpdated(int type, ZegoStreamInfo[] listStream, String roomID) {
                    ZegoLiveRoomManager.this.onStreamUpdated(type, listStream, roomID);
                }

                @Override
                public void onNetworkQuality(String userID, int txQuality, int rxQuality) {

                }

                @Override
                public void onRecvCustomCommand(String userID, String userName, String content, String roomID) {

                }

                @Override
                public void onRoomInfoUpdated(ZegoRoomInfo info, String roomID) {

                }

                @Override
                public void onStreamExtraInfoUpdated(ZegoStreamInfo[] listStream, String roomID) {

                }
            });
            //拉流回调
            mZegoLiveRoom.setZegoLivePlayerCallback(new IZegoLivePlayerCallback2() {
                @Override
                public void onPlayStateUpdate(int stateCode, String streamID) {
                    ZegoLiveRoomManager.this.onPlayStateUpdate(stateCode, streamID);
                }

                @Override
                public void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality zegoPlayStreamQuality) {

                }

                @Override
                public void onInviteJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {

                }

                @Override
                public void onPlayStatsUpdate(ZegoPlayStats zegoPlayStats) {

                }

                @Override
                public void onRemoteCameraStatusUpdate(String streamID, int status, int reason) {
                    ZegoLiveRoomManager.this.onRemoteCameraStatusUpdate(streamID, status, reason);
                }

                @Override
                public void onRemoteMicStatusUpdate(String streamID, int status, int reason) {
                    ZegoLiveRoomManager.this.onRemoteMicStatusUpdate(streamID, status, reason);

                }

                @Override
                public void onRecvRemoteAudioFirstFrame(String streamID) {

                }

                @Override
                public void onRecvRemoteVideoFirstFrame(String streamID) {

                }

                @Override
                public void onRenderRemoteVideoFirstFrame(String streamID) {

                }

                @Override
                public void onRecvEndJoinLiveCommand(String fromUserID, String fromUserName, String roomID) {

                }

                @Override
                public void onVideoSizeChangedTo(String streamID, int width, int height) {

                }

                @Override
                public void onVideoDecoderError(int codecID, int errorCode, String streamID) {

                }

                @Override
                public void onPlayVideoSuperResolutionUpdate(String streamID, int state, int errorCode) {

                }

                @Override
                public void onRemoteSpeakerStatusUpdate(String streamID, int status, int reason) {
                    ZegoLiveRoomManager.this.onRemoteSpeakerStatusUpdate(streamID, status, reason);
                }
            });

            //推流回调
            mZegoLiveRoom.setZegoLivePublisherCallback(new IZegoLivePublisherCallback() {
                @Override
                public void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> streamInfo) {
                    ZegoLiveRoomManager.this.onPublishStateUpdate(stateCode, streamID, streamInfo);
                }

                @Override
                public void onPublishQualityUpdate(String streamID, ZegoPublishStreamQuality zegoPublishStreamQuality) {

                }

                @Override
                public void onCaptureVideoSizeChangedTo(int width, int height) {

                }

                @Override
                public void onCaptureVideoFirstFrame() {

                }

                @Override
                public void onCaptureAudioFirstFrame() {

                }

                @Override
                public void onJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID) {

                }

            });
        }
        //音浪监听回调
        ZegoSoundLevelMonitor.getInstance().setCallback(new IZegoSoundLevelCallback() {
            @Override
            public void onSoundLevelUpdate(ZegoSoundLevelInfo[] zegoSoundLevelInfos) {
                ZegoLiveRoomManager.this.onSoundLevelUpdate(zegoSoundLevelInfos);
            }

            @Override
            public void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo zegoSoundLevelInfo) {
                ZegoLiveRoomManager.this.onCaptureSoundLevelUpdate(zegoSoundLevelInfo);
            }
        });

    }

    /**
     * Empty here; as a public non-final method of an abstract class, a subclass can override it
     * along with the two below.
     */
    public void loadBeauty() {

    }

    public void saveBeautyConfig() {

    }

    public void hideBeautyPanel() {

    }

    @Override
    public void logoutRoom() {
        super.logoutRoom();
        // Callbacks are detached before the engine logout call, so events raised during logout are
        // no longer routed to this manager.
        removeZegoCallback();
        if (mZegoLiveRoom != null) {
            mZegoLiveRoom.logoutRoom();
        }
        // Cleared regardless of whether the engine existed, so the shared flag is always false
        // after logoutRoom.
        isBusy = false;
    }

    @Override
    protected void onLogout() {
        super.onLogout();
        // Stopping the monitor is skipped before init completes.
        if (isInit) {
            ZegoSoundLevelMonitor.getInstance().stop();
        }
    }

    /**
     * 移除回调，防止内存泄漏
     */
    private void removeZegoCallback() {
        if (mZegoLiveRoom != null) {
            mZegoLiveRoom.setZegoIMCallback(null);
            mZegoLiveRoom.setZegoRoomCallback(null);
            mZegoLiveRoom.setZegoLivePlayerCallback(null);
            mZegoLiveRoom.setZegoLivePublisherCallback(null);
        }
        // Cleared outside the null check, matching setZegoCallback, which also sets this callback
        // regardless of the engine.
        ZegoSoundLevelMonitor.getInstance().setCallback(null);
    }

    public void setRoomBeautyPanelPrepareCallback(RoomBeautyPanelPrepareCallback callback) {
    }

    public void setZegoAudioRecordCallback(IZegoAudioRecordCallback2 callback) {
        if (mZegoLiveRoom != null) {
            // Ignored until the engine exists, so a callback passed before init completes is not
            // kept.
            mZegoLiveRoom.setZegoAudioRecordCallback(callback);
        }
    }

    @Override
    public void startPreview(View view) {
        super.startPreview(view);
        // The view is attached before startPreview, and through the override, so both the base
        // class and the engine receive it.
        setPreviewView(view);
        if (mZegoLiveRoom != null) {
            // View mode 1 is applied on each preview start; the same value is used for played
            // streams in startPlayingStream.
            mZegoLiveRoom.setPreviewViewMode(1);
            mZegoLiveRoom.startPreview();
        }
    }

    @Override
    public void setPreviewView(View view) {
        super.setPreviewView(view);
        if (mZegoLiveRoom != null) {
            mZegoLiveRoom.setPreviewView(view);
        }
    }

    @Override
    public void stopPreview() {
        super.stopPreview();
        if (mZegoLiveRoom != null) {
            mZegoLiveRoom.stopPreview();
        }
    }

    @Override
    public void onStreamUpdated(int type, ZegoStreamInfo[] listStream, String roomID) {
        super.onStreamUpdated(type, listStream, roomID);
    }

    @Override
    public void startPublishing(PublishStreamParams publishStreamParams) {
        super.startPublishing(publishStreamParams);
        if (mZegoLiveRoom != null) {
            // Passes the stream id, title, extra info and stream token from the params; the two
            // numeric arguments are fixed at 0.
            mZegoLiveRoom.startPublishing2(publishStreamParams.getStreamId(), publishStreamParams.getTitle(), 0,
                    publishStreamParams.getExtraInfo(), publishStreamParams.getStreamToken(), 0);
        }
    }

    @Override
    public void stopPublishing() {
        super.stopPublishing();
        if (mZegoLiveRoom != null) {
            mZegoLiveRoom.stopPublishing();
        }
    }

    @Override
    public void startPlayingStream(String streamId, String pullStreamToken, View view) {
        super.startPlayingStream(streamId, pullStreamToken, view);
        if (mZegoLiveRoom != null) {
            // The engine takes the view before the token, unlike this method's parameter order;
            // the view mode is set after playback starts for that stream id.
            mZegoLiveRoom.startPlayingStream(streamId, view, pullStreamToken);
            mZegoLiveRoom.setViewMode(1, streamId);
        }
    }

    @Override
    public void stopPlayingStream(String streamId) {
        super.stopPlayingStream(streamId);
        if (mZegoLiveRoom != null) {
            mZegoLiveRoom.stopPlayingStream(streamId);
        }
    }

    @Override
    public void enableMic(boolean enable) {
        super.enableMic(enable);
        if (mZegoLiveRoom != null) {
            mZegoLiveRoom.enableMic(enable);
        }
    }

    @Override
    public void enableCamera(boolean enableCamera) {
        super.enableCamera(enableCamera);
        if (mZegoLiveRoom != null) {
            mZegoLiveRoom.enableCamera(enableCamera);
        }
    }

    @Override
    public void switchFrontCamera(boolean isFront) {
        super.switchFrontCamera(isFront);
        //前后摄像头互相切换
        mCameraFacing = 1 - mCameraFacing;
        // The camera is switched through ZGFilterHelper's engine instance rather than
        // mZegoLiveRoom.
        ZGFilterHelper.sharedInstance().getZegoLiveRoom().setFrontCam(mCameraFacing == 1);
        // Only a VideoFilterSurfaceTexture filter is told about the switch; other filter types get
        // no notice.
        if (mFilterFactory.getFilter() instanceof VideoFilterSurfaceTexture) {
            ((VideoFilterSurfaceTexture) mFilterFactory.getFilter()).onCameraChange();
        }
        // Facing state and the engine camera are already updated at this point, so only the
        // renderer settings are skipped.
        if (mFURenderer == null) {
            return;
        }
        mFURenderer.setCameraFacing(mCameraFacing == 1 ? CameraFacingEnum.CAMERA_FRONT : CameraFacingEnum.CAMERA_BACK);
        mFURenderer.setInputOrientation(CameraUtils.INSTANCE.getCameraOrientation(mCameraFacing));
        // These are the same matrix pairs that initSDK chooses, so the renderer ends up in the
        // state it would have had if first set up with the new facing.
        if (mCameraFacing == 1) {
            mFURenderer.setInputBufferMatrix(FUTransformMatrixEnum.CCROT0_FLIPVERTICAL);
            mFURenderer.setInputTextureMatrix(FUTransformMatrixEnum.CCROT0_FLIPVERTICAL);
            mFURenderer.setOutputMatrix(FUTransformMatrixEnum.CCROT0);
        } else {
            mFURenderer.setInputBufferMatrix(FUTransformMatrixEnum.CCROT180);
            mFURenderer.setInputTextureMatrix(FUTransformMatrixEnum.CCROT180);
            mFURenderer.setOutputMatrix(FUTransformMatrixEnum.CCROT0_FLIPHORIZONTAL);
        }
    }

    @Override
    public void setBuiltInSpeakerOn(boolean on) {
        super.setBuiltInSpeakerOn(on);
        if (mZegoLiveRoom != null) {
            mZegoLiveRoom.setBuiltInSpeakerOn(on);
        }
    }

    @Override
    public void setPlayVolume(int volume) {
        super.setPlayVolume(volume);
        if (mZegoLiveRoom != null) {
            mZegoLiveRoom.setPlayVolume(volume);
        }
    }

    @Override
    public void updatePlayView(String streamID, Object view) {
        super.updatePlayView(streamID, view);
        if (mZegoLiveRoom != null) {
            mZegoLiveRoom.updatePlayView(streamID, view);
        }
    }

    public String getRoomId() {
        // Returns the room id held by the base class.
        return mRoomId;
    }

    /**
     * Reaches the manager only through a weak reference, so this listener does not keep the
     * manager alive.
     */
    static class MyFURendererListener implements FURendererListener {

        WeakReference<ZegoLiveRoomManager> zegoLiveRoomManagerWeakReference;

        public MyFURendererListener(WeakReference<ZegoLiveRoomManager> zegoLiveRoomManagerWeakReference) {

            this.zegoLiveRoomManagerWeakReference = zegoLiveRoomManagerWeakReference;
        }

        @Override
        public void onPrepare() {
            // Returns quietly when no reference was given or the manager has been collected, so
            // onPrepare never dereferences a cleared manager.
            if (zegoLiveRoomManagerWeakReference == null || zegoLiveRoomManagerWeakReference.get() == null) {
                return;
            }
            zegoLiveRoomManagerWeakReference.get().mFaceUnityDataFactory.bindCurrentRenderer();
        }

        @Override
        public void onTrackStatusChanged(FUAIProcessorEnum type, int status) {

        }


        @Override
        public void onFpsChanged(final double fps, final double callTime) {
            Log.v(TAG, "onFpsChanged OES : fps:" + (int) fps + ", renderTime:" + String.format("%.2f", callTime));
        }

        @Override
        public void onRelease() {

        }

    }
}
