/*
 * Shows a vertically paged feed of dating users' video clips, seeded with the user passed in the
 * launching intent and extended page by page through the presenter. Scroll and snap callbacks keep
 * mCurrentPosition on the visible item and call playVideo, which drives one shared player on that
 * item's texture view, first fetching user details when the item has no price. Presenter results
 * return through operateSuccess, tagged by operate type: list pages are de-duplicated and
 * appended, refreshed items are replayed, and a call result logs into a room and hands off to the
 * call screen. isLoading must be cleared by finishLoadMore before another page can be requested.
 */
package com.mirovia.live.mvp.ui.activity.c2c;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.PermissionUtil;
import com.jess.arms.utils.Preconditions;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonsdk.base.YiQiBaseActivity;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.ConfigService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.svga.SVGAParserUtils;
import com.mirovia.chat.commonsdk.utils.QMUIStatusBarHelper;
import com.mirovia.chat.expose.model.UserCache;
import com.mirovia.chat.expose.net.entity.DatingBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.message.utils.ZegoLiveTimerUtils;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.ZegoPlayerManagerKit;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomLoginCallback;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.mirovia.chat.zegoliveroomlibs.base.entity.LoginParams;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerMainComponent;
import com.mirovia.live.mvp.contract.MainContract;
import com.mirovia.live.mvp.model.entity.c2c.LiveUserCallInfo;
import com.mirovia.live.mvp.presenter.MainPresenter;
import com.mirovia.live.mvp.ui.adapter.VideoShowAdapter;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频秀页面
 */
public class VideoShowActivity extends YiQiBaseActivity<MainPresenter> implements MainContract.View {

    /**
     * Tags passed to presenter calls; operateSuccess branches on them to tell results apart. Calls
     * made with -1 match none of them, so their results are ignored there.
     */
    private static final int OPERATE_TYPE_GET_USER_VIDEO_INFO = 0;
    private static final int OPERATE_TYPE_LOAD_MORE = 1;
    private static final int OPERATE_TYPE_CALL_USER = 2;
    private static final int OPERATE_TYPE_RECHARGE_TIPS = 3;
    private static final int OPERATE_TYPE_USER_INFO = 4;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private VideoShowAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    /**
     * isLoading blocks overlapping page requests and is cleared only in finishLoadMore.
     * isDragLoadMore is true when the footer pull started the request and false for automatic
     * loads, and decides whether new items are scrolled into view.
     */
    private boolean isLoading = false,//是否正在加载
            isDragLoadMore = false;//是否是主动触发的loadMore
    /**
     * mPage starts at 1 and advances only when a page adds at least one item not already in the
     * list; mCurrentPosition is the adapter index that playVideo plays.
     */
    private int mPage = 1,//页码
            mCurrentPosition = 0;//当前显示的位置
    /**
     * Remembered so onResume can restart the same clip after onPause stopped the player; it stays
     * empty until playVideo reaches an item with a video URL.
     */
    private String mCurrentVideo = "";//当前播放的URL
    private boolean isShowVideoShowGuid = true;//是否显示视频导航
    /**
     * Gate for the first automatic playback: 0 waiting, 1 one of two awaited results in, 2 ready,
     * 3 first video started. initData sets 2 directly unless the user is a non-VIP male, who must
     * wait for both the list page and his user info.
     */
    private int playState = 0;
    /**
     * -1 until known; 1 when the logged-in user is a chat VIP, otherwise the value from user info.
     * It is pushed to the adapter only once it is no longer -1.
     */
    private int isChatVip = -1;
    private String mPageFrom;

    private YiQiBaseDialogFragment<?> mPayDialogFragment;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Supplies the layout resource; the findViewById calls in the no-arg initView below rely on
     * this layout being in place.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_show;
    }

    private void initView() {
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);

        SVGAImageView svgaImageView = findViewById(R.id.svgaImageView);
        // The guide animation plays only while the config flag is set; scrolling past the first
        // item clears the flag so it is not shown again.
        isShowVideoShowGuid = ConfigService.isShowVideoShowGuid(this);
        if (isShowVideoShowGuid) {
            // A loop count of 0 keeps the guide repeating until the scroll listener stops it.
            svgaImageView.setLoops(0);
            svgaImageView.setClearsAfterDetached(true);
            SVGAParser.ParseCompletion callback = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            };
            SVGAParserUtils.getInstance().decodeFromAssets("video_show_guide.svga", callback);
        }

        // The footer never loads on its own: automatic paging is done by the scroll listener when
        // the last item settles, and the footer loads only on a manual pull.
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setEnableScrollContentWhenLoaded(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Set even when a load is already running, so the result of that running load will
            // still scroll to the new items.
            isDragLoadMore = true;
            if (!isLoading && mPresenter != null) {
                isLoading = true;
                mPresenter.getDatingList(1, mPage);//1: 视频秀列表
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acts only once scrolling has settled. A position equal to mCurrentPosition was
                // usually already played from findTargetSnapPosition, so the inequality check
                // avoids restarting the same clip.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        int position = layoutManager.findLastCompletelyVisibleItemPosition();
                        if (position != RecyclerView.NO_POSITION && position != mCurrentPosition) {
                            mCurrentPosition = position;
                            playVideo(true);
                        }
                        if (position > 0 && isShowVideoShowGuid) {
                            ConfigService.hideVideoShowGuid(VideoShowActivity.this);
                            svgaImageView.stopAnimation(true);
                        }
                        // Reaching the last item requests the next page; autoLoadMore ignores this
                        // while a load is in flight.
                        if (position == layoutManager.getItemCount() - 1) {
                            autoLoadMore();
                        }
                    }
                }
            }
        });
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        PagerSnapHelper snapHelper = new PagerSnapHelper() {

            // Updating mCurrentPosition here starts the next clip as soon as a fling picks its
            // target, before scrolling settles.
            @Override
            public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                int position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
                if (mCurrentPosition != position) {
                    mCurrentPosition = position;
                    playVideo(true);
                }
                return position;
            }

        };
        snapHelper.attachToRecyclerView(recyclerView);

        mAdapter = new VideoShowAdapter();

        // btnCall either opens the level web page for one's own item or asks for video permissions
        // before calling; ivClose finishes the activity.
        mAdapter.setOnItemViewClickListener((view, position, viewType, obiect) -> {
            if (view.getId() == R.id.btnCall) {
                if (LoginUserService.getInstance().isSelf(obiect.getUserId())) {
                    //如果是自己，则跳转到女神等级页面
                    RouterHelper.jumpWebActivity(this, ConfigConstants.Web.WEB_GODDESS_LEVEL, "");
                } else {
                    //视频通话
                    if (mPresenter != null) {
                        mPresenter.requestVideoCallPermission(this, new PermissionUtil.RequestPermission() {
                            @Override
                            public void onRequestPermissionSuccess() {
                                //开始视频
                                if (mPresenter != null) {
                                    // Maps the launch source to the call source tag:
                                    // "ImWindowsDating" becomes "ImWindows", "ImMsgInvite" becomes
                                    // "Invite", and anything else, including null, becomes
                                    // "Dating".
                                    String pageFrom = "Dating";
                                    if ("ImWindowsDating".equals(mPageFrom)) {
                                        pageFrom = "ImWindows";
                                    } else if ("ImMsgInvite".equals(mPageFrom)) {
                                        pageFrom = "Invite";
                                    }
                                    mPresenter.callUser(OPERATE_TYPE_CALL_USER, 3, obiect.getUserId(),
                                            "video", "c2c_call", pageFrom);
                                }
                            }

                            @Override
                            public void onRequestPermissionFailure(List<String> permissions) {
                                showMessage(getStringById(R.string.error_permission_video));
                            }

                            @Override
                            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                                showMessage(getStringById(R.string.error_permission_video));
                            }
                        });
                    }
                }
            } else if (view.getId() == R.id.ivClose) {
                killMyself();
            } else if (view.getId() == R.id.tv_chatvip) {
            }
        });

        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarDarkMode(this);

        // Must run before the intent is read, because the seeded item below is added to mAdapter,
        // which initView creates.
        initView();

        //播放视频循环播放次数
        ZegoPlayerManagerKit.getInstance().setPlayerFirstLoopCount(-1);

        Intent intent = getIntent();

        // With no extras nothing is seeded or loaded and playState stays 0, so no video starts
        // automatically.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            String userId = bundle.getString("user_id");
            String nickname = bundle.getString("nickname");
            String showCover = bundle.getString("showCover");
            String age = bundle.getString("age");
            String city = bundle.getString("city");
            String videoShow = bundle.getString("videoShow");
            String price = bundle.getString("price");
            String labelText = bundle.getString("labelText");
            boolean isOnline = intent.getBooleanExtra("online", false);
            mPageFrom = bundle.getString("pageFrom");

            //填充模版数据
            DatingBean data = new DatingBean();
            // Item 0 is built from the launching extras so the tapped user's clip shows first
            // while the first page loads.
            data.setNickname(nickname);
            data.setAge(age);
            data.setCity(city);
            data.setOnline(isOnline);
            data.setPrice(price);
            data.setUserId(userId);
            data.setVideo(videoShow);
            data.setVideoCover(showCover);
            data.setLabelText(labelText);
            mAdapter.getDataSources().add(data);
            // Requests page 1; an entry equal to the seeded user is dropped when the page arrives.
            autoLoadMore();

            if (LoginUserService.getInstance().isMale()) {
                if (LoginUserService.getInstance().getLoginUerInfo().isChatVip()) {
                    playState = 2;
                    isChatVip = 1;
                } else {
                    //男性且非VIP
                    if (mPresenter != null) {
                        // playState stays 0 here; playback waits until both this user info and the
                        // first page have arrived.
                        mPresenter.userBaseInfo(OPERATE_TYPE_USER_INFO, LoginUserService.getInstance().getId());
                    }
                }
            } else {
                //非男性用户
                playState = 2;
            }
        }
    }

    /**
     * Starts a page request unless one is running; clearing isDragLoadMore keeps the view from
     * jumping to the new items.
     */
    private void autoLoadMore() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        isDragLoadMore = false;
        //1: 视频秀列表
        if (mPresenter != null) {
            mPresenter.getDatingList(1, mPage);
        }
    }

    /**
     * isReport is true for user-driven changes and false when replaying after an item refresh, so
     * the report is not sent twice for one view.
     */
    private void playVideo(boolean isReport) {
        // Cleared in onDestroy, which makes delayed calls posted earlier return here instead of
        // touching released views.
        if (mLayoutManager == null) {
            return;
        }
        View snapView = mLayoutManager.findViewByPosition(mCurrentPosition);

        // Positions that are off-screen or not yet laid out have no view, and the call then does
        // nothing.
        if (snapView == null) {
            return;
        }

        View textureView = snapView.findViewById(R.id.textureView);
        View loadingProgress = snapView.findViewById(R.id.loading_progress);

        DatingBean datingBean = mAdapter.getItem(mCurrentPosition);

        AnalyticsUtils.videoShowExport(this, datingBean.getUserId(), mPageFrom);

        // An empty price marks an item whose details were not loaded. operateSuccess handles the
        // fetch result, refreshes the item and calls back here with isReport false if it is still
        // current.
        if (TextUtils.isEmpty(datingBean.getPrice())) {
            //如果为空，则需要请求用户信息
            if (mPresenter != null) {
                mPresenter.getVideoCallUserInfo(OPERATE_TYPE_GET_USER_VIDEO_INFO, datingBean.getUserId());
            }
        } else {
            //上报视频播放状态
            if (mPresenter != null && isReport) {
                // Operate type -1 matches no branch in operateSuccess, so this call only reports
                // the view.
                mPresenter.getVideoCallUserInfo(-1, datingBean.getUserId());
            }

            mCurrentVideo = datingBean.getVideo();

            // The single shared player is stopped before being pointed at the new item's texture
            // view.
            ZegoPlayerManagerKit.getInstance().stopPlayerFirst();
            ZegoPlayerManagerKit.getInstance().setPlayerFirstViewMode(1);
            ZegoPlayerManagerKit.getInstance().setPlayerFirstVolume(200);

            ZegoPlayerManagerKit.getInstance().setPlayerFirstPlayView(textureView);

            // Callbacks are set anew on each play so they toggle the spinner of the item now
            // playing, not an earlier one.
            ZegoPlayerManagerKit.getInstance().setMediaPlayerFirstBufferCallback(new ZegoPlayerManagerKit.MediaPlayerBufferCallback() {
                @Override
                public void onBufferBegin() {
                    loadingProgress.setVisibility(View.VISIBLE);
                }

                @Override
                public void onBufferEnd() {
                    loadingProgress.setVisibility(View.GONE);
                }
            });

            ZegoPlayerManagerKit.getInstance().setMediaPlayerFirstCallback(new ZegoPlayerManagerKit.MediaPlayerCallback() {
                @Override
                public void onPlayStart() {
                    loadingProgress.setVisibility(View.GONE);
                }

                @Override
                public void onPlayError() {
                }

                @Override
                public void onPlayStop() {
                }
            });

            // Items without a video URL only hide the spinner; mCurrentVideo is then empty, so
            // onResume will not restart anything.
            if (!TextUtils.isEmpty(mCurrentVideo)) {
                loadingProgress.setVisibility(View.VISIBLE);
                ZegoPlayerManagerKit.getInstance().startPlayerFirst(mCurrentVideo);
            } else {
                loadingProgress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object obiect) {
        if (operate_type == OPERATE_TYPE_GET_USER_VIDEO_INFO) {
            //刷新当前Item的信息
            LiveUserCallInfo liveUserCallInfo = (LiveUserCallInfo) obiect;
            //填充模版数据
            DatingBean data = new DatingBean();
            data.setUserId(liveUserCallInfo.getToUserId());
            data.setLabelText(liveUserCallInfo.getLabelText());
            data.setVideoCover(liveUserCallInfo.getVideoCover());
            data.setVideo(liveUserCallInfo.getVideoUrl());
            data.setPrice(liveUserCallInfo.getPrice());
            data.setOnline(liveUserCallInfo.isOnline());
            data.setAge(liveUserCallInfo.getAge());
            data.setCity(liveUserCallInfo.getCity());
            data.setNickname(liveUserCallInfo.getNickname());

            int position = mAdapter.refreshData(data);

            // Playback is retried only when refreshData reports the current position, and it is
            // posted after 100 ms rather than run directly so the refreshed item is rebound before
            // playVideo looks up its view.
            if (position == mCurrentPosition) {
                //播放视频
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playVideo(false);
                    }
                }, 100);
            }
        } else if (operate_type == OPERATE_TYPE_LOAD_MORE) {
            List<DatingBean> datingList = (List<DatingBean>) obiect;

            //集合去重
            List<DatingBean> newList = new ArrayList<>();
            List<DatingBean> repeatList = mAdapter.getDataSources();
            // contains relies on DatingBean's equals, so only items unequal to every existing one
            // are kept; for example, a page of 10 where 3 are already shown appends 7.
            for (DatingBean bean : datingList) {
                if (!repeatList.contains(bean)) {
                    newList.add(bean);
                }
            }

            // An all-duplicate page leaves mPage unchanged and does not advance playState.
            if (newList.isEmpty()) {
                //如果无数据，则不处理
                return;
            }

            mPage = mPage + 1;
            // Index of the first appended item: with 6 items shown, new items start at 6, which is
            // where a manual load scrolls.
            int oldPosition = repeatList.size();

            if (isChatVip != -1) {
                mAdapter.setChatVip(isChatVip == 1);
            }
            mAdapter.addDatas(newList);

            //如果是主动加载更多，则滚动到新加载的第一条
            if (isDragLoadMore) {
                recyclerView.smoothScrollToPosition(oldPosition);
            }

            // Trace for a non-VIP male: the first page moves 0 to 1, then the user info moves 1 to
            // 2, which plays once and sets 3. For other users playState is already 2, so the first
            // page with new items starts playback; once at 3 it stays 3.
            if (playState == 0) {
                playState = 1;
            } else if (playState != 3) {
                playState = 2;
            }

            if (playState == 2) {
                playState = 3;
                recyclerView.postDelayed(() -> playVideo(true), 100);
            }
        } else if (operate_type == OPERATE_TYPE_CALL_USER) {
            CallRoomInfo callRoomInfo = (CallRoomInfo) obiect;
            LoginParams loginParams = new LoginParams(callRoomInfo.getRoomId(),
                    callRoomInfo.getRoomToken(), "video",
                    "c2c_call",
                    LoginUserService.getInstance().getId(),
                    LoginUserService.getInstance().getNickname());

            // On login the activity marks the room as waiting, starts the wait timer and ring,
            // opens the call screen with the room info and finishes itself; a failed login only
            // shows the error text.
            LiveRoomManageKit.getInstance().loginRoom(loginParams, new RoomLoginCallback() {
                @Override
                public void loginSuccess(String roomID) {
                    LiveRoomManageKit.getInstance().waitLoginRoom(roomID, callRoomInfo.getCallType(),
                            callRoomInfo.getCallMode(), "waiting",
                            "", callRoomInfo);
                    ZegoLiveTimerUtils.getInstance().startCallWaitTimer();
                    ZegoLiveTimerUtils.getInstance().playRing(getApplicationContext());
                    RouterHelper.jumpC2cCallRoomActivity(VideoShowActivity.this,
                            "waiting", mPageFrom, callRoomInfo);
                    killMyself();
                }

                @Override
                public void loginFailed(int errorCode, String errorInfo) {
                    showMessage(errorInfo);
                }
            });
        } else if (operate_type == OPERATE_TYPE_USER_INFO) {
            if (obiect instanceof UserCache) {
                UserCache model = (UserCache) obiect;
                isChatVip = model.getIsChatVip();
                if (mAdapter != null) {
                    mAdapter.setChatVip(isChatVip == 1);
                }
                // Only item 0, the seeded user, is rebound here; items added later get the flag
                // from setChatVip in the list branch.
                mAdapter.notifyItemChanged(0);

                if (playState == 0) {
                    playState = 1;
                } else if (playState != 3) {
                    playState = 2;
                }

                if (playState == 2) {
                    playState = 3;
                    recyclerView.postDelayed(() -> playVideo(true), 100);
                }
            }
        }
    }

    /**
     * Reuses one pay dialog instance; showing a dialog fragment that is already added throws,
     * hence the dismiss first.
     */
    private void showRechargeDialog() {

        if (mPayDialogFragment == null) {
            mPayDialogFragment = RouterHelper.getFastPayFragment(this);
        }

        if (mPayDialogFragment.isAdded()) {
            mPayDialogFragment.dismiss();
        }
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("payDialog");
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment);
        }

        // "pageFrom" is an int extra here, unlike the string extra of the same name read in
        // initData.
        Intent intent = new Intent().putExtra("pageFrom", 100)
                .putExtra("other_avatar", "default");
        mPayDialogFragment.setData(intent);

        mPayDialogFragment.show(getSupportFragmentManager(), "payDialog");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(mCurrentVideo)) {
            ZegoPlayerManagerKit.getInstance().setPlayerFirstVolume(200);
            if (!TextUtils.isEmpty(mCurrentVideo)) {
                ZegoPlayerManagerKit.getInstance().startPlayerFirst(mCurrentVideo);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the activity leaves the foreground; onResume restarts the
        // remembered clip.
        ZegoPlayerManagerKit.getInstance().stopPlayerFirst();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling this stops pending delayed playVideo calls; the player callbacks are cleared
        // because they hold item views.
        mLayoutManager = null;
        ZegoPlayerManagerKit.getInstance().release();
        ZegoPlayerManagerKit.getInstance().setMediaPlayerFirstCallback(null);
        ZegoPlayerManagerKit.getInstance().setMediaPlayerFirstBufferCallback(null);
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
    public void finishLoadMore() {
        // The only place isLoading is cleared; without this call both the footer and autoLoadMore
        // stop requesting pages.
        isLoading = false;
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
        }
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
    public String getStringById(int id) {
        return super.getStringById(id);
    }
}
