/*
 * Shows a vertically snapping list of voice posts that auto-plays the voice of the centred item
 * while random background music loops underneath. Pages come from the injected presenter, whose
 * results return through operateSuccess keyed by an operate type. Playback goes through the Zego
 * player pair when it is initialised, with the first player for voices and the second for music,
 * and through MediaPlayerHelper otherwise. The isResume flag, set in onResume and cleared in
 * onPause, is checked by every playback callback so that events arriving after the page is hidden
 * are ignored. Holding the record button opens a popup that records a voice reply to the centred
 * item's author.
 */
package com.mirovia.chat.trend.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.db.dao.TrendsLikeDao;
import com.mirovia.chat.commonsdk.db.entity.TrendsLikeEntity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.FileWrap;
import com.mirovia.chat.commonsdk.thirty.SDKFileUtils;
import com.mirovia.chat.commonsdk.utils.MediaPlayerHelper;
import com.mirovia.chat.commonsdk.widget.recylerview.DivItemDecoration;
import com.mirovia.chat.expose.model.PhonographBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.di.component.DaggerTrendComponent;
import com.mirovia.chat.trend.mvp.contract.TrendContract;
import com.mirovia.chat.trend.mvp.presenter.TrendPresenter;
import com.mirovia.chat.trend.mvp.ui.adapter.PhonographAdapter;
import com.mirovia.chat.trend.mvp.ui.popup.LeaveMessagePopup;
import com.mirovia.chat.trend.mvp.ui.widget.CustomLinearSnapHelper;
import com.mirovia.chat.zegoliveroomlibs.ZegoPlayerManagerKit;
import com.liulishuo.filedownloader.FileDownloader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import razerdp.basepopup.BasePopupWindow;

import timber.log.Timber;

/**
 * Both the presenter and the view contract come from the trend module, so results for list, music,
 * like and accost requests all arrive in operateSuccess and are told apart by the operate type
 * passed with each request.
 */
public class PhonographFragment extends YiQiBaseFragment<TrendPresenter> implements TrendContract.View {

    //刷新最新动态
    private static final int OPERATE_TYPE_REFRESH_DATA = 1;
    //加载最新动态
    private static final int OPERATE_TYPE_LOAD_MORE_DATA = 2;
    //背景音乐
    private static final int OPERATE_TYPE_MUSIC = 3;
    //点赞
    private static final int OPERATE_TYPE_ADD_LIKE = 4;

    private static final int OPERATYPE_CLIP = 1000;

    /**
     * View references are filled in initView(inflater, ...) and stay null until then, which is why
     * several methods check refreshLayout or recyclerView before use.
     */
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ImageView ivRecord;
    private PhonographAdapter mAdapter;
    /**
     * Random used by playMuSic to pick the next background track.
     */
    private Random mRandom;

    private LeaveMessagePopup mLeaveMessagePopup;

    /**
     * List passed in through the "data" argument; when present it is shown directly instead of
     * loading the first page.
     */
    private List<PhonographBean> mData;
    private String mUserId;
    /**
     * Last page loaded successfully; load more asks for mPage + 1 and only advances mPage when
     * that page is non-empty.
     */
    private int mPage = 1;
    private int mSize = 20;

    /**
     * Blank space above the first item, computed after layout so the first item can sit in the
     * middle of the list; it is handed to the adapter with each full refresh.
     */
    private int mTopViewHeight;

    /**
     * Adapter position of the item last started by autoPlayVoice(int); the record button replies
     * to this item, and -1 means nothing has played yet so the button does nothing.
     */
    private int mTargetPosition = -1;

    /**
     * True while the list is dragged or settling; a finished voice only auto-scrolls to the next
     * item when this is false, so it does not fight the user's finger.
     */
    private boolean isScrolling;

    private CustomLinearSnapHelper mSnapHelper;

    /**
     * Background music URLs from the last music request; empty until that request succeeds, which
     * onResume uses to decide whether to request it.
     */
    private List<String> mMusics = new ArrayList<>();

    private boolean isResume = false;

    /**
     * Position of the last accost tap, read when the operate type 11 result arrives to update that
     * row.
     */
    private int mClickPosition = -1;

    //背景音乐播放回调
    private final ZegoPlayerManagerKit.MediaPlayerCallback mZegoPlayerCallback = new ZegoPlayerManagerKit.MediaPlayerCallback() {
        @Override
        public void onPlayStart() {
            // A track that starts after onPause is stopped right away, since pausing cannot cancel
            // a start already in progress.
            if (isResume) {
                return;
            }
            ZegoPlayerManagerKit.getInstance().stopPlayerSecond();
        }

        @Override
        public void onPlayStop() {
            if (!isResume) {
                return;
            }
            playMuSic();
        }

        @Override
        public void onPlayError() {
            if (!isResume) {
                return;
            }
            playMuSic();
        }
    };
    /**
     * Same looping rule for the MediaPlayerHelper path: after completion or error, a new random
     * track starts only while the page is visible.
     */
    private final MediaPlayerHelper.OnPlayCompleteListener mMediaPlayerCallback = new MediaPlayerHelper.OnPlayCompleteListener() {
        @Override
        public void onError() {
            if (!isResume) {
                return;
            }
            playMuSic();
        }

        @Override
        public void onComplete() {
            if (!isResume) {
                return;
            }
            playMuSic();
        }
    };

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the trend component with this fragment as the view and injects mPresenter,
        // which most other methods null-check before use.
        DaggerTrendComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phonograph, container, false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        ivRecord = view.findViewById(R.id.ivRecord);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Arguments are optional; without them mUserId stays null and the list starts empty until
        // autoRefresh loads it.
        if (getArguments() != null) {
            mUserId = getArguments().getString("userId");
            mData = getArguments().getParcelableArrayList("data");
        }
        initView();
        initListener();
    }

    private void initView() {
        //计算列表顶部留白高度
        recyclerView.post(() -> {
            mTopViewHeight = (recyclerView.getHeight() - ArmsUtils.dip2px(getContext(), 260f)) / 2;
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The custom snap helper both centres the nearest item when scrolling stops and supplies
        // findSnapView, getOrientationHelper and distanceToCenter for autoPlayVoice.
        mSnapHelper = new CustomLinearSnapHelper();
        mSnapHelper.attachToRecyclerView(recyclerView);

        // Adds a 60 dp item decoration between entries.
        recyclerView.addItemDecoration(new DivItemDecoration(ArmsUtils.dip2px(getContext(), 60f), true));
        mAdapter = new PhonographAdapter();
        recyclerView.setAdapter(mAdapter);

        // The given list is shown as is; mTopViewHeight is passed at this point, before the posted
        // calculation has set it.
        if (mData != null) {
            mAdapter.refreshData(mTopViewHeight, mData);
        } else {
            // Without given data (the Trends tab) the list loads its first page.
            refreshLayout.autoRefresh();
        }
        // Turns off over-scroll dragging and stops the content and footer from moving while
        // loading, so the snap positions are not shifted by the footer.
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableScrollContentWhenLoaded(false);
        refreshLayout.setEnableFooterTranslationContent(false);
    }

    private void initListener() {
        // Both paths request 20 items per page; the refresh also reloads the music list, whose
        // result restarts the background music.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Example: after a refresh mPage is 1, so this asks for page 2; only a
                    // non-empty result makes mPage 2, so a failed or empty load is retried with
                    // page 2 again.
                    mPresenter.phonographList(OPERATE_TYPE_LOAD_MORE_DATA, mPage + 1, 20, mUserId);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull to refresh resets paging and requests the first page and the music list.
                mPage = 1;
                if (mPresenter != null) {
                    mPresenter.phonographList(OPERATE_TYPE_REFRESH_DATA, mPage, 20, mUserId);
                    mPresenter.phonographMusic(OPERATE_TYPE_MUSIC);
                }
            }
        });

        // First scroll listener: when scrolling settles the snapped item is played, and
        // isScrolling tracks whether a drag or fling is under way for the auto-advance check.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVoice(recyclerView);
                    isScrolling = false;
                } else {
                    isScrolling = true;
                }
            }
        });

        mAdapter.setOnItemClickListener(new PhonographAdapter.OnPhonographItemClickListener() {
            @Override
            public void onClickAccost(PhonographBean data, int position) {
                mClickPosition = position;

                if (mPresenter != null) {
                    // Male users send the accost through the presenter with source "dynamic" and
                    // the post id; other users open the chat screen directly. Neither happens when
                    // the presenter is null.
                    if (LoginUserService.getInstance().isMale()) {
                        mPresenter.accordChatUp(data.getUserId(), "dynamic",
                                data.getId(), data.getAvarar(), data.getName()
                        );
                    } else {
                        RouterHelper.jumpC2CChatActivity(requireActivity(), data.getUserId(), data.getName(), data.getAvarar(), "");
                    }
                }
            }

            @Override
            public void onClickVoice(PhonographBean data, int position) {
                // Tapping the item that is already playing stops it; tapping any other item starts
                // it and makes it the reply target.
                if (position == mAdapter.getPlayingPosition()) {
                    if (ZegoPlayerManagerKit.isInit()) {
                        ZegoPlayerManagerKit.getInstance().stopPlayerFirst();
                    } else {
                        MediaPlayerHelper.getInstance().stopPlay();
                    }
                    mAdapter.stopPlayVoice();
                } else {
                    autoPlayVoice(position);
                }
            }

            @Override
            public void onClickLike(PhonographBean data, int position) {
                if (mPresenter != null) {
                    // The bean itself is passed so the like result can update its count in place.
                    mPresenter.phonographLike(OPERATE_TYPE_ADD_LIKE, data);
                }
            }
        });

        // Returning true consumes every touch event, so the whole press, move and release sequence
        // reaches the recording popup.
        ivRecord.setOnTouchListener((view, event) -> {
            showLeaveMessagePopup(event);
            return true;
        });

        // Second scroll listener: when scrolling settles with the last item visible and no load
        // running, load more is triggered as if the footer had been pulled.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (llm == null) {
                        return;
                    }
                    int totalItemCount = llm.getItemCount();
                    // 获取最后一个可见view的位置
                    int lastVisibleItemPosition = llm.findLastVisibleItemPosition();

                    // 判断是否滚动到底部
                    if (refreshLayout != null && !refreshLayout.isLoading()) {
                        // Example: with 20 items, reaching index 19 starts loading page mPage + 1.
                        if (lastVisibleItemPosition == totalItemCount - 1) {
                            //加载更多功能的代码
                            refreshLayout.autoLoadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * Called for every touch event on the record button; each event is forwarded to the popup's
     * recorder, and the popup is shown and aimed at the target item's author only on ACTION_DOWN.
     */
    private void showLeaveMessagePopup(MotionEvent motionEvent) {
        // mTargetPosition is -1 until something has played, and may point past the end after data
        // changes, so both bounds are checked.
        if (mTargetPosition >= 0 && mTargetPosition < mAdapter.getDataListSize()) {
            PhonographBean data = mAdapter.getItem(mTargetPosition);
            // Users cannot reply to their own post. The check runs on every event of the gesture;
            // the message is shown only on ACTION_DOWN.
            if (TextUtils.equals(data.getUserId(), LoginUserService.getInstance().getId())) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    showMessage(getStringById(R.string.error_audio_reply));
                }
                return;
            }

            // Refresh and load more are turned off while recording so list gestures cannot start a
            // reload; the dismiss listener turns them back on.
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableLoadMore(false);

            // Both voice and music are stopped so neither is captured by the recording.
            if (ZegoPlayerManagerKit.isInit()) {
                ZegoPlayerManagerKit.getInstance().stopPlayerFirst();
                ZegoPlayerManagerKit.getInstance().stopPlayerSecond();
            } else {
                MediaPlayerHelper.getInstance().stopPlay();
            }

            if (mAdapter != null) {
                mAdapter.stopPlayVoice();
            }

            // The popup and its listeners are created once and reused for later presses; the
            // target author is set again on each ACTION_DOWN.
            if (mLeaveMessagePopup == null) {
                mLeaveMessagePopup = new LeaveMessagePopup(getContext());
                mLeaveMessagePopup.setListener(new LeaveMessagePopup.LeaveMessageListener() {
                    @Override
                    public void onLeaveMessage(String toUserId, String toUserName, String toUserAvatar, String path, int duration) {
                        if (data != null) {
                            ARouter.getInstance().build("/message/c2c_chat")
                                    .withString("user_id", toUserId)
                                    .withString("name", toUserName)
                                    .withString("face_url", toUserAvatar)
                                    .withInt("action", 4)
                                    .withString("filePath", path)
                                    .withString("pageFrom", "Phonograph")
                                    .withInt("duration", duration)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .navigation(getContext());
                        }
                    }

                    @Override
                    public void onError(int error) {
                        // Error code 1102 shows the too-short recording message; any other code
                        // shows the generic recording failure.
                        if (error == 1102) {
                            showMessage(getStringById(R.string.error_audio_record_short));
                        } else {
                            showMessage(getStringById(R.string.error_audio_record_failed));
                        }
                    }
                });

                mLeaveMessagePopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        // Closing the popup undoes the recording state: gestures come back, and
                        // the centred item's voice and the background music restart.
                        if (refreshLayout != null) {
                            refreshLayout.setEnableRefresh(true);
                            refreshLayout.setEnableLoadMore(true);
                        }
                        autoPlayVoice(recyclerView);
                        playMuSic();
                    }
                });
            }
            mLeaveMessagePopup.startRecord(motionEvent);
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                mLeaveMessagePopup.showPopupWindow();
                mLeaveMessagePopup.setToUserId(data.getUserId(), data.getName(), data.getAvarar());
            }
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        if (operate_type == OPERATE_TYPE_REFRESH_DATA) {
            // The refresh time is stored even when the page comes back empty.
            CommonConfigService.savePhonographRefreshTime(getContext(), System.currentTimeMillis());
            List<PhonographBean> phonographBeanArrayList = (List<PhonographBean>) obj;
            if (phonographBeanArrayList.size() > 0) {
                // An empty first page leaves the current list on screen.
                mAdapter.refreshData(mTopViewHeight, phonographBeanArrayList);
                //自动播放第一个
                autoPlayVoice(1);
            }
        } else if (operate_type == OPERATE_TYPE_LOAD_MORE_DATA) {
            List<PhonographBean> phonographBeanArrayList = (List<PhonographBean>) obj;
            if (phonographBeanArrayList.size() > 0) {
                mPage += 1;
                mAdapter.loadMoreData(phonographBeanArrayList);
                // An empty page ends paging with the "no more data" footer, so load more stops
                // firing until a refresh resets it.
                refreshLayout.finishLoadMore();
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else if (operate_type == OPERATE_TYPE_ADD_LIKE) {
            PhonographBean bean = (PhonographBean) obj;
            // The like count is raised locally rather than reloaded, and a like record keyed by
            // the current user, post id and author is stored in the local like table.
            bean.setLikes(bean.getLikes() + 1);
            TrendsLikeDao.getInstance().put(new TrendsLikeEntity(LoginUserService.getInstance().getId(), bean.getId(), bean.getUserId(), true));
            showSuccess(true);
            // notifyDataSetChanged redraws every row, because only the bean is known here, not its
            // position.
            mAdapter.notifyDataSetChanged();
        } else if (operate_type == OPERATE_TYPE_MUSIC) {
            List<String> musicList = (List<String>) obj;
            // The list is replaced, not appended, so repeated refreshes never duplicate tracks.
            mMusics.clear();
            mMusics.addAll(musicList);
            if (mMusics.size() > 0) {
                playMuSic();

                //调整语音与背景音乐的音量比例
                if (ZegoPlayerManagerKit.isInit()) {
                    ZegoPlayerManagerKit.getInstance().setPlayerFirstVolume(140);
                    ZegoPlayerManagerKit.getInstance().setPlayerSecondVolume(80);
                } else {
                    MediaPlayerHelper.getInstance().setMediaPlayerVolume(getContext(), 0.7f);
                }
            }
        } else if (operate_type == 11) {
            // findViewHolderForAdapterPosition returns null when the row is off screen or the
            // position is -1, in which case nothing is updated.
            PhonographAdapter.ViewHolder holder = (PhonographAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(mClickPosition);
            if (holder != null) {
                holder.setAccost();
            }
        }
    }

    /**
     * Picks a random track, makes sure it is being downloaded to its local music path, and, if the
     * page is visible, plays the local copy when it exists or streams the URL otherwise.
     */
    private void playMuSic() {
        if (mMusics.isEmpty()) {
            return;
        }
        if (mRandom == null || mMusics.size() != 0) {
            mRandom = new Random();
        }
        // nextInt(size) gives an index from 0 to size - 1, so with 3 tracks any of indexes 0, 1 or
        // 2 can be chosen, including the one that just played.
        String url = mMusics.get(mRandom.nextInt(mMusics.size()));
        String path = FileWrap.wrapMusicPath(getContext(), url);

        FileDownloader fileDownloader = FileDownloader.getImpl();
        fileDownloader.stopForeground(true);
        // The download runs even when the page is hidden; without forced re-download a finished
        // file is kept, and the URL tag identifies the task.
        fileDownloader
                .create(url)
                .setPath(path)
                .setForceReDownload(false)//是否强制覆盖重新下载，无论文件是否下载完整
                .setAutoRetryTimes(3)
                .setTag(url)
                .start();

        // When the page is hidden only the download is started, not playback.
        if (!isResume) {
            return;
        }

        if (ZegoPlayerManagerKit.isInit()) {
            // The music callback is registered before each start so stop and error events keep the
            // loop going.
            ZegoPlayerManagerKit.getInstance().setMediaPlayerSecondCallback(mZegoPlayerCallback);
            ZegoPlayerManagerKit.getInstance().setPlayerSecondVolume(200);
            if (SDKFileUtils.isFileExists(path)) {
                ZegoPlayerManagerKit.getInstance().startPlayerSecond(path);
            } else {
                ZegoPlayerManagerKit.getInstance().startPlayerSecond(url);
            }
        } else {
            if (SDKFileUtils.isFileExists(path)) {
                MediaPlayerHelper.getInstance().startPlay(path, mMediaPlayerCallback);
            } else {
                MediaPlayerHelper.getInstance().startPlay(url, mMediaPlayerCallback);
            }
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with an OK result and an "object" extra is handled; action 1
        // removes that bean from the list, and any other action updates it in place.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            int action = data.getIntExtra("action", 0);
            PhonographBean object = (PhonographBean) data.getSerializableExtra("object");

            if (mAdapter == null || object == null) {
                return;
            }

            if (action == 1) {
                mAdapter.removeData(object);
            } else {
                mAdapter.refreshData(object);
            }
        }
    }

    /**
     * Jumps to the top without animation, then starts a refresh that goes through onRefresh,
     * resetting mPage to 1 and reloading music.
     */
    public void scrollToTop() {
        if (recyclerView != null && refreshLayout != null) {
            recyclerView.scrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 获取最中间的Item,实现Player吸附效果并播放
     *
     * @param recyclerView
     */
    private void autoPlayVoice(RecyclerView recyclerView) {
        // Finds the item the snap helper would centre and plays it; does nothing when there is no
        // layout manager or no child to snap to.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        //获得每次滑动停止时最中间的item
        View snapView = mSnapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        // getChildAdapterPosition can return NO_POSITION (-1) for a view being removed, which
        // autoPlayVoice(int) then rejects.
        int position = recyclerView.getChildAdapterPosition(snapView);
        autoPlayVoice(position);
    }

    /**
     * Plays the voice at the given position and records it as the reply target; when a voice ends
     * while the user is not scrolling, the list is smoothly scrolled to centre the next item, and
     * the first scroll listener then plays that item when the scroll settles, so voices advance
     * one after another.
     */
    private void autoPlayVoice(int position) {
        // Rejects -1 and positions past the end, so callers may pass raw adapter positions.
        if (position < 0 || position >= mAdapter.getItemCount()) {
            return;
        }

        PhonographBean data = mAdapter.getItem(position);
        if (data == null) {
            return;
        }

        mTargetPosition = position;

        if (mAdapter != null) {
            mAdapter.startPlayVoice(position);
        }
        Timber.d("======Player autoPlayVideo index：" + position);

        if (ZegoPlayerManagerKit.isInit()) {
            // The previous voice is stopped before a new callback is set, so its stop event
            // reaches the old callback with its own position.
            ZegoPlayerManagerKit.getInstance().stopPlayerFirst();
            ZegoPlayerManagerKit.getInstance().setMediaPlayerFirstCallback(new ZegoPlayerManagerKit.MediaPlayerCallback() {
                @Override
                public void onPlayStart() {
                    if (isResume) {
                        return;
                    }
                    //页面不可见时停止播放
                    ZegoPlayerManagerKit.getInstance().stopPlayerFirst();
                }

                @Override
                public void onPlayStop() {
                    if (!isResume) {
                        return;
                    }

                    if (mAdapter == null) {
                        return;
                    }
                    mAdapter.stopPlayVoice();
                    //for auto slide
                    //没有滑动，自动滚动到下一个位置。
                    if (isScrolling) {
                        return;
                    }
                    //判断是否还有下一条
                    if (position + 1 >= mAdapter.getItemCount()) {
                        return;
                    }
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    // findViewByPosition returns null when the next item is not laid out, so
                    // auto-advance only works when the next item is at least partly on screen.
                    View snapView = layoutManager.findViewByPosition(position + 1);
                    if (snapView == null) {
                        return;
                    }
                    OrientationHelper orientationHelper = mSnapHelper.getOrientationHelper(layoutManager);
                    if (orientationHelper == null) {
                        return;
                    }
                    // distanceToCenter gives the scroll needed to centre the next item;
                    // smoothScrollBy ends in an idle state that starts its voice.
                    int distance = mSnapHelper.distanceToCenter(snapView, orientationHelper);

                    //滑动调整
                    Timber.d("======Player startPlay Complete distance：" + distance);
                    recyclerView.smoothScrollBy(0, distance);
                }

                @Override
                public void onPlayError() {
                    if (!isResume) {
                        return;
                    }
                    showMessage(getStringById(R.string.error_audio_play_internet));
                    if (mAdapter != null) {
                        mAdapter.stopPlayVoice();

                    }
                }
            });
            // The voice player is raised to 200 before starting, and each voice is streamed from
            // its URL with no local caching.
            ZegoPlayerManagerKit.getInstance().setPlayerFirstVolume(200);
            ZegoPlayerManagerKit.getInstance().startPlayerFirst(data.getVoiceUrl());
        } else {
            // The MediaPlayerHelper path mirrors the Zego callbacks: an error shows the network
            // message and clears the playing state, and completion auto-advances under the same
            // conditions.
            MediaPlayerHelper.getInstance().startPlay(data.getVoiceUrl(), new MediaPlayerHelper.OnPlayCompleteListener() {
                @Override
                public void onError() {
                    if (!isResume) {
                        return;
                    }
                    showMessage(getStringById(R.string.error_audio_play_internet));
                    if (mAdapter != null) {
                        mAdapter.stopPlayVoice();

                    }
                }

                @Override
                public void onComplete() {
                    if (!isResume) {
                        return;
                    }

                    if (mAdapter == null) {
                        return;
                    }
                    mAdapter.stopPlayVoice();
                    //for auto slide
                    //没有滑动，自动滚动到下一个位置。
                    if (isScrolling) {
                        return;
                    }
                    //判断是否还有下一条
                    if (position + 1 >= mAdapter.getItemCount()) {
                        return;
                    }
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    View snapView = layoutManager.findViewByPosition(position + 1);
                    if (snapView == null) {
                        return;
                    }
                    OrientationHelper orientationHelper = mSnapHelper.getOrientationHelper(layoutManager);
                    if (orientationHelper == null) {
                        return;
                    }
                    int distance = mSnapHelper.distanceToCenter(snapView, orientationHelper);

                    //滑动调整
                    Timber.d("======Player startPlay Complete distance：" + distance);
                    recyclerView.smoothScrollBy(0, distance);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // isResume must be set before playback starts, since both playMuSic and the player
        // callbacks check it.
        isResume = true;
        // Without a music list yet, only the music request is sent, and its result starts the
        // music. Otherwise the centred voice and a new random track are resumed together.
        if (mMusics.size() == 0) {
            if (mPresenter != null) {
                mPresenter.phonographMusic(OPERATE_TYPE_MUSIC);
            }
        } else {
            autoPlayVoice(recyclerView);
            playMuSic();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing isResume first makes late callbacks stop their players instead of starting new
        // tracks. MediaPlayerHelper is stopped on both paths.
        isResume = false;
        if (ZegoPlayerManagerKit.isInit()) {
            ZegoPlayerManagerKit.getInstance().stopPlayerFirst();
            ZegoPlayerManagerKit.getInstance().stopPlayerSecond();
        }
        MediaPlayerHelper.getInstance().stopPlay();

        if (mAdapter != null) {
            mAdapter.stopPlayVoice();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Zego players are released when the fragment is destroyed; playback on the Zego path
        // needs initialisation again afterwards.
        if (ZegoPlayerManagerKit.isInit()) {
            ZegoPlayerManagerKit.getInstance().release();
        }
    }

    @Override
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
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
    public void showSuccess(boolean isShowLove) {
        super.showSuccess(isShowLove);
    }

    @Override
    public String getStringById(int resId) {
        return super.getStringById(resId);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions.checkNotNull throws on a null message before it reaches the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }
}
