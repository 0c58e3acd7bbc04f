/*
 * Shows a paged feed of posts (TrendsBean) mixed with header entries, such as an advert list and a
 * LoveParticipantsBean block, all kept in mTrendsList, which is handed to the TrendsAdapter. Taps
 * on rows go to the presenter (like, delete, report, accost, click events), and the presenter
 * answers through operateSuccess with an operation code that decides how the list is changed.
 * Pull-to-refresh, load-more and a scroll-time preload all request pages through the presenter,
 * with the shared isLoadMore flag blocking overlapping requests until finishRefresh or
 * finishLoadMore clears it. When scrolling stops, the first fully visible video post plays muted
 * in a loop, and event bus subscriptions bring back results from the image viewer, the likes
 * screen, the gift panel and the publish flow. Page type 0 loads nearby posts after a location
 * permission check, while the other types go through trendsList, with type 3 sent as 1.
 */
package com.mirovia.chat.trend.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonres.popup.SingleChoosePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.db.dao.TrendsLikeDao;
import com.mirovia.chat.commonsdk.db.entity.TrendsLikeEntity;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.QMUIDisplayHelper;
import com.mirovia.chat.commonsdk.utils.TextureVideoViewOutlineProvider;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.location.LocationHelper;
import com.mirovia.chat.expose.model.TrendsBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.expose.service.SPHelper;
import com.mirovia.chat.expose.utils.TrendUtils;
import com.mirovia.chat.trend.R;
import com.mirovia.chat.trend.di.component.DaggerTrendComponent;
import com.mirovia.chat.trend.mvp.contract.TrendContract;
import com.mirovia.chat.trend.mvp.model.entity.LoveParticipantsBean;
import com.mirovia.chat.trend.mvp.model.entity.TrendCacheProvide;
import com.mirovia.chat.trend.mvp.model.entity.ViewBigImage;
import com.mirovia.chat.trend.mvp.presenter.TrendPresenter;
import com.mirovia.chat.trend.mvp.ui.activity.GreatActivity;
import com.mirovia.chat.trend.mvp.ui.adapter.TrendsAdapter;
import com.mirovia.chat.trend.mvp.ui.adapter.TrendsViewHolder;
import com.mirovia.chat.trend.mvp.ui.popup.TrendCommendFragmentDialog;
import com.mirovia.chat.trend.mvp.ui.utils.AnimController;
import com.mirovia.chat.zegoliveroomlibs.ZegoPlayerManagerKit;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class TrendContentFragment extends YiQiBaseFragment<TrendPresenter> implements TrendContract.View {

    private RecyclerView recyclerView;
    private TrendsAdapter mAdapter;
    private SmartRefreshLayout refreshLayout;
    private LinearLayoutManager mLayoutManager;
    private TextView tvTip;
    /**
     * Container that the gift panel fragment is added into; it is made visible each time the panel
     * opens and hides itself when tapped.
     */
    private FrameLayout maskView;
    /**
     * The gift panel is kept and reused while giftUserId still matches the recipient;
     * showGiftPanelDialog swaps it out when a different user id arrives.
     */
    private Fragment giftFragment;
    private String giftUserId;

    //动态类型
    private int mPageType = 2;
    //用户ID
    private String mUserId;

    /**
     * Operation codes passed to the presenter and echoed back into operateSuccess as case labels,
     * so they must stay distinct from the other codes handled there (0, 1, 3, 7, 8, 9, 10, 11,
     * 10002).
     */
    private final int OPERATE_TYPE_LOVE_SUBJECT = 101;
    private final int OPERATE_TYPE_LOCATION_ALLOW = 102;
    private final int OPERATE_TYPE_LOCATION_FAILED = 103;
    private final int OPERATE_TYPE_LOCATION_RED_PACK = 104;
    /**
     * Request codes for screens opened for a result; each one has its own branch in
     * onActivityResult.
     */
    private final int REQ_VIEW_BIG_IMAGE = 9527;
    private final int REQ_VIEW_TREND_DETAILS = 9528;
    private final int REQ_PUBLISH_TRENDS = 9529;

    //动态评论弹出框
    private TrendCommendFragmentDialog commendPop;

    /**
     * Last page that was loaded: load-more asks for page + 1, operateSuccess case 1 increments it
     * only when that page came back non-empty, and onRefresh resets it to 1.
     */
    private int page = 1;

    private View mViewEmpty;

    /**
     * Adapter position of the video now bound to the shared player, or -1 when none; startPlay
     * compares against it so an already playing row is not restarted.
     */
    private int mCurrentPlayPosition = -1;

    /**
     * Mixed list of posts and header objects, given to the adapter at construction; the code works
     * on it through positions, so every structural change is followed by an adapter notify call.
     */
    private ArrayList<Object> mTrendsList = new ArrayList<>();

    //是否显示删除
    private boolean showDelete = false;
    //记录点击的动态位置
    private int mClickPosition = -1;
    //当前动态的type（热门动态和关注动态）
    private int mClickPageType = -1;
    /**
     * Position whose images were opened in the big image viewer; the REQ_VIEW_BIG_IMAGE result
     * likes or refreshes this row.
     */
    private int mViewBigImageTrendsPosition;

    /**
     * Position and post for which the gift panel was opened; showSVGA uses the post to find the
     * current row even if the list has shifted.
     */
    private int giftPosition = -1;// 赠送礼物
    private TrendsBean giftTrend;
    /**
     * Position whose likes screen was opened, or -1; both event_close_great handlers act only when
     * the posted position equals it.
     */
    private int mGreatPosition = -1;

    private static final int OPERATYPE_CLIP = 1000;

    private SVGAImageView mSVGAImageView;
    private AnimController mSVGAController;

    /**
     * Preference key prefix; the logged-in user id is appended so the publish prompt is tracked
     * per user.
     */
    private final String SP_SHOW_TREND_DIALOG = "show_trend_dialog_time_";

    /**
     * Launcher for the system location settings screen; registered in onCreate and launched from
     * the location red pack popup.
     */
    private ActivityResultLauncher<Intent> launcher;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the dependency component for this view and injects it, which is how mPresenter
        // gets set.
        DaggerTrendComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trend_content, container, false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        maskView = view.findViewById(R.id.maskview);
        tvTip = view.findViewById(R.id.tvTip);
        mViewEmpty = view.findViewById(R.id.include_empty);

        mSVGAImageView = view.findViewById(R.id.svgaImage);
        mSVGAController = new AnimController();
        mSVGAController.onAttachedToWindow(requireActivity(), mSVGAImageView);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The result can come back after the fragment has been removed; the isAdded check
            // keeps requireContext from throwing.
            if (isAdded()) {
                LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
                // After returning from system settings, an enabled GPS provider re-runs the
                // permission request with the ALLOW code, which ends in operateSuccess loading
                // nearby posts; otherwise only a short toast is shown.
                boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                if (isOpen) {
                    mPresenter.requestLocationPermission(OPERATE_TYPE_LOCATION_ALLOW);
                } else {
                    Toast.makeText(requireActivity(), "未开启位置信息", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Page type and delete mode come from the fragment arguments, and so does the user id
        // whose posts are listed.
        mPageType = getArguments() != null ? getArguments().getInt("type") : 1;
        showDelete = getArguments() != null && getArguments().getBoolean("showDelete");
        tvTip.setVisibility(View.GONE);
        mUserId = getArguments().getString("user_id");
        Timber.d("=================mUserId:" + mUserId);

        mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);

        // 动态列表滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Timber.d("trend--------" + "dy=" + dy + ";scre=" + QMUIDisplayHelper.getScreenHeight(requireContext()) * 2);
                // The estimate from getDistance is compared with twice the screen height, e.g. on
                // a 2000 px screen the publish prompt is considered once more than 4000 px have
                // been scrolled; showTrendDialog itself ensures it appears only once per user.
                if (getDistance() > QMUIDisplayHelper.getScreenHeight(requireContext()) * 2) {
                    showTrendDialog();
                }
                // Nothing to preload while the adapter holds no items.
                if (mAdapter.getInfos().size() == 0) {
                    return;
                }
                //判断是否接近列表底部，提前加载
                if (mAdapter.getItemCount() - mLayoutManager.findLastVisibleItemPosition() < 10) {
                    // isLoadMore stays true until finishRefresh or finishLoadMore runs, so the
                    // many scroll callbacks produce only one request at a time.
                    if (isLoadMore) {
                        return;
                    }
                    Timber.d("================= 预加载 " + mLayoutManager.findLastVisibleItemPosition());
                    //加载更多功能的代码
                    if (mPresenter != null) {
                        isLoadMore = true;
                        // lastId is the id of the last post and serves as the paging cursor; it
                        // stays empty when the list is empty or ends with a non-post entry.
                        String lastId = "";
                        int num = mTrendsList.size();
                        if (num > 0 && (mTrendsList.get(num - 1) instanceof TrendsBean)) {
                            lastId = ((TrendsBean) mTrendsList.get(num - 1)).getId();
                        }
                        // Nearby posts page by number only, while the other types send the cursor
                        // and page number, with type 3 sent as type 1.
                        if (mPageType == 0) {
                            mPresenter.getNearbyTrends(false, page + 1, 20);
                        } else {
                            mPresenter.trendsList(false, mUserId, lastId, mPageType == 3 ? 1 : mPageType, page + 1, 20);
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Playback is re-evaluated only once scrolling has come to rest, not on every
                // frame of a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    startPlay();
                }
            }
        });

        mAdapter = new TrendsAdapter(mTrendsList, mPageType, 0, showDelete);
        mAdapter.setOnItemClickListener((view1, viewType1, entity1, position) -> {
            //允许定位
            if (viewType1 == 4) {
                if (mPresenter != null) {
                    mPresenter.requestLocationPermission(OPERATE_TYPE_LOCATION_ALLOW);
                }
                return;
            }
            //判断是否是动态，排除其他类型
            if (!(mTrendsList.get(position) instanceof TrendsBean)) {
                return;
            }
            // Remembered so that later presenter results and screen results can find the tapped
            // row again.
            mClickPageType = mPageType;
            mClickPosition = position;
            TrendsBean trendsBean = (TrendsBean) mTrendsList.get(position);
            if (view1.getId() == R.id.ivHead || view1.getId() == R.id.tvNickname) {
                RouterHelper.jumpUserDetailsActivity(getContext(), trendsBean.getU_id(), trendsBean.getAvatar(), trendsBean.getId(),"trendList");
            } else if (view1.getId() == R.id.ivMore) {
                // The user's own post offers only delete; anyone else's post opens the report
                // reasons.
                if (TextUtils.equals(LoginUserService.getInstance().getId(), trendsBean.getU_id())) {
                    SingleChoosePopup deletePopup = new SingleChoosePopup(getContext(), new String[]{getString(R.string.btn_delete)});
                    deletePopup.getTitleView().setVisibility(View.GONE);
                    deletePopup.getPopupListView().setOnItemClickListener((parent, view3, position3, id) -> {//删除动态
                        if (mPresenter != null) {
                            mPresenter.trendsDelete(trendsBean.getId());
                            deletePopup.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackListView(parent, view3, position3);
                    });
                    deletePopup.showPopupWindow();
                } else {
                    String[] opts = getResources().getStringArray(R.array.report_trends);
                    SingleChoosePopup reportDanmuPopup = new SingleChoosePopup(getContext(), opts);
                    reportDanmuPopup.getTitleView().setText(R.string.popup_title_report);
                    reportDanmuPopup.getPopupListView().setOnItemClickListener((parent, view4, position1, id1) -> {
                        if (mPresenter != null) {
                            // Report reasons are sent 1-based: tapping the first option sends 1.
                            mPresenter.report(trendsBean.getU_id(), trendsBean.getId(), position1 + 1, 0);
                        }
                        reportDanmuPopup.dismiss();
                        SensorsDataAutoTrackHelper.trackListView(parent, view4, position1);
                    });
                    reportDanmuPopup.showPopupWindow();
                }

            } else if (view1.getId() == R.id.tvGift) {//打开礼物面板

                // Stored so that showSVGA can add the sent gift to this post's total after the
                // animation event arrives.
                giftPosition = position;
                giftTrend = trendsBean;
                showGiftPanelDialog(0, trendsBean.getU_id(), trendsBean.getNickname(), trendsBean.getAvatar());
            } else if (view1.getId() == R.id.ll_great) {
                mGreatPosition = position;
                // The second value is 0 when the post has no likes yet and 1 otherwise; the post
                // itself travels as JSON.
                GreatActivity.start(requireActivity(), position, trendsBean.getLikes() == 0 ? 0 : 1, new Gson().toJson(trendsBean));
            } else if (view1.getId() == R.id.tvLike) {
                //点赞
                if (mPresenter != null) {
                    // The tap flag is true here, while the like sent after the big image viewer
                    // passes false.
                    mPresenter.trendsLike(position, trendsBean.getId(), trendsBean.getU_id(), true, trendsBean.getC_type(), trendsBean.getSubject(), trendsBean.getImgs());
                }
            } else if (view1.getId() == R.id.tvAccost) {//打招呼
                // In delete mode the accost button deletes the post after confirmation instead of
                // starting a chat.
                if (showDelete) {//删除动态
                    showDeleteDialog(trendsBean);
                } else if (mPresenter != null) {
                    // Male users go through the presenter's accordChatUp call; all others open the
                    // chat screen directly.
                    if (LoginUserService.getInstance().isMale()) {
                        mPresenter.accordChatUp(trendsBean.getU_id(), "dynamic", trendsBean.getId(), trendsBean.getAvatar(), trendsBean.getNickname());
                    } else {
                        RouterHelper.jumpC2CChatActivity(requireContext(), trendsBean.getU_id(), trendsBean.getNickname(), trendsBean.getAvatar(), "");
                    }
                }
            } else if (view1.getId() == R.id.flVideo) {
                if (mPresenter != null) {
                    // Each tapped area reports its own click event code to the presenter: 2 for
                    // video here, 8 for the text, 3 for voice and 1 for images in viewBigImage.
                    mPresenter.trendsClickEvent(2, trendsBean.getId());
                }
                RouterHelper.jumpVideoPlayActivity(getContext(), trendsBean.getVideo().getUrl());

            } else if (view1.getId() == R.id.etvContent) {//点击内容部分
                if (mPresenter != null) {
                    mPresenter.trendsClickEvent(8, trendsBean.getId());
                }

            } else if (view1.getId() == R.id.voicePlayView) {//点击播放了语音
                if (mPresenter != null) {
                    mPresenter.trendsClickEvent(3, trendsBean.getId());
                }
            } else if (view1.getId() == R.id.tvComment) {
                // The comment dialog is created once and reused; its callback redraws the list
                // after a comment is made.
                if (commendPop == null) {
                    commendPop = new TrendCommendFragmentDialog();
                    commendPop.setTrendCommendCallBack(data -> {
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
                // Skips the show when the dialog is already added; the preference flag is written
                // before the redraw so rows are drawn with the new value.
                if (!commendPop.isAdded()) {
                    SPHelper.setBooleanSF(getContext(), "spKeyTrendsReplyHint", true);
                    mAdapter.notifyDataSetChanged();
                    commendPop.setTrendsBean(trendsBean);
                    commendPop.show(getFragmentManager(), "commendPop");
                }
            } else if (view1.getId() == R.id.layoutLabelLove) {
                RouterHelper.jumpTrendLoveActivity(getContext(), trendsBean.getSubject_tabs().getId(), null);
            } else if (view1.getId() == R.id.tv_chat) {
                RouterHelper.jumpC2CChatActivity(getContext(), trendsBean.getU_id(), trendsBean.getNickname(), trendsBean.getAvatar(), "");
            } else {// 点击整个item
                SPHelper.setBooleanSF(getActivity(), "spKeyTrendsReplyHint", true);
                // The detail screen is opened for a result so that deletions and new comments made
                // there can be applied in onActivityResult.
                RouterHelper.jumpTrendsDetailActivityForResult(getActivity(), REQ_VIEW_TREND_DETAILS, trendsBean.getId(), 0, trendsBean.getGroupName());
                mAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Cached posts are shown at once for every type except 0 and 3, before the first network
        // refresh arrives.
        if (mPageType != 3 && mPageType != 0) {
            setDefaultData();
        }
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same in-flight guard as the scroll preload, so a pull-up while a preload is
                // running does nothing.
                if (isLoadMore) {
                    return;
                }
                //加载更多功能的代码
                if (mPresenter != null) {
                    isLoadMore = true;
                    String lastId = "";
                    int num = mTrendsList.size();
                    if (num > 0 && (mTrendsList.get(num - 1) instanceof TrendsBean)) {
                        lastId = ((TrendsBean) mTrendsList.get(num - 1)).getId();
                    }
                    if (mPageType == 0) {
                        mPresenter.getNearbyTrends(false, page + 1, 20);
                    } else {
                        mPresenter.trendsList(false, mUserId, lastId, mPageType == 3 ? 1 : mPageType, page + 1, 20);
                    }
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                Timber.d("=====================" + "onRefresh");
                // isLoadMore is set to block preloads during the refresh. Type 0 goes through the
                // permission request, whose success case loads nearby posts, while type 2 also
                // asks for the advert list (case 9) and the subject block (case 101) before the
                // first page.
                if (mPresenter != null) {
                    isLoadMore = true;
                    page = 1;
                    if (mPageType == 0) {
                        mPresenter.requestLocationPermission(OPERATE_TYPE_LOCATION_ALLOW);
                    } else {
                        if (mPageType == 2) {
                            mPresenter.advertList();
                            mPresenter.loveSubject(OPERATE_TYPE_LOVE_SUBJECT);
                        }
                        mPresenter.trendsList(true, mUserId, "", mPageType == 3 ? 1 : mPageType, 1, 20);
                    }
                }
            }
        });
    }

    //删除动态
    private void showDeleteDialog(TrendsBean entity) {
        // Confirming calls trendsDelete; the list is only changed when the presenter reports case
        // 10, which removes the row at mClickPosition.
        MessagePopup messagePopup = new MessagePopup(requireContext());
        messagePopup.getTitleView().setText(R.string.delete_trend_title);
        messagePopup.getMessageView().setText(R.string.delete_trend_tips);
        messagePopup.getCancelView().setText(R.string.btn_cancel);
        messagePopup.getConfirmView().setText(R.string.btn_confirm);
        messagePopup.getCancelView().setOnClickListener(view -> {
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        messagePopup.getConfirmView().setOnClickListener(view -> {
            if (mPresenter != null) {
                mPresenter.trendsDelete(entity.getId());
                messagePopup.dismiss();
            }
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        messagePopup.showPopupWindow();

    }

    private void startPlay() {
        // Completely visible positions are used so a half-shown video does not start; -1 means
        // nothing is fully on screen.
        int first = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        int end = mLayoutManager.findLastCompletelyVisibleItemPosition();
        if (first < 0 || end < 0) {
            return;
        }
        if (mAdapter.getInfos() == null || mAdapter.getInfos().size() == 0) {
            return;
        }
        // Skips when either bound falls outside the adapter's data, which can happen while the
        // list is being replaced.
        if (first >= mAdapter.getInfos().size() || end >= mAdapter.getInfos().size())
            return;
        // Only the first video post in the visible range matters: both branches break after it.
        // Example: rows 3 to 5 visible, row 4 is a video and mCurrentPlayPosition is -1, so row 4
        // starts; on the next idle with row 4 still first, nothing is restarted.
        for (int i = first; i < end + 1; i++) {
            View view = mLayoutManager.findViewByPosition(i);
            Object entity = mAdapter.getItem(i);
            if (view != null && entity instanceof TrendsBean) {
                TrendsBean trends = (TrendsBean) entity;
                if (trends.getC_type() == 2) {
                    if (mCurrentPlayPosition != i) {
                        // The previous row's texture is hidden only if that row is still laid out;
                        // a recycled row has no view to hide.
                        View lastView = mLayoutManager.findViewByPosition(mCurrentPlayPosition);
                        if (lastView != null) {
                            View changeView = lastView.findViewById(R.id.textureView);
                            if (changeView != null) {
                                changeView.setVisibility(View.GONE);
                            }
                        }
                        mCurrentPlayPosition = i;
                        TextureView mTextureView = view.findViewById(R.id.textureView);
                        mTextureView.setVisibility(View.VISIBLE);
                        //设置圆角Outline
                        mTextureView.setOutlineProvider(new TextureVideoViewOutlineProvider(ArmsUtils.dip2px(getContext(), 12.0F)));
                        mTextureView.setClipToOutline(true);
                        //静音循环播放动态视频
                        ZegoPlayerManagerKit.getInstance().stopPlayerFirst();
                        ZegoPlayerManagerKit.getInstance().setPlayerFirstVolume(0);
                        ZegoPlayerManagerKit.getInstance().setPlayerFirstViewMode(1);
                        ZegoPlayerManagerKit.getInstance().setPlayerFirstLoopCount(-1);
                        ZegoPlayerManagerKit.getInstance().setPlayerFirstPlayView(mTextureView);
                        ZegoPlayerManagerKit.getInstance().startPlayerFirst(trends.getVideo().getUrl());
                        break;
                    }
                    break;
                }
            }
        }
    }

    protected void showGiftPanelDialog(int action, String userId, String nickname, String avatar) {
        // No panel is opened without a recipient id.
        if (TextUtils.isEmpty(userId))
            return;
        // The gift fragment is reused while the recipient stays the same; a different user id
        // replaces it with a new panel for that user.
        if (giftFragment != null && !TextUtils.equals(giftUserId, userId)) {
            if (giftFragment.isAdded()) {
                getChildFragmentManager().beginTransaction().remove(giftFragment).commitAllowingStateLoss();
            }
            giftFragment = null;
        }
        if (giftFragment == null) {
            // The router may return null, which the next check handles by not opening anything.
            giftFragment = RouterHelper.getGiftInputFragment(requireActivity(), true, false, false, action, 0, userId, nickname, avatar);
            giftUserId = userId;
        }
        if (giftFragment == null)
            return;
        if (!giftFragment.isAdded()) {
            // Added into the mask container; commitAllowingStateLoss lets the transaction go
            // through even after the fragment's state has been saved.
            getChildFragmentManager().beginTransaction().add(R.id.maskview, giftFragment).commitAllowingStateLoss();
            // The mask listener is set only when the panel is newly added; tapping the mask hides
            // the mask while the panel stays in the child fragment manager.
            maskView.setOnClickListener(view -> {
                view.setVisibility(View.GONE);
                if (getParentFragment() instanceof TrendFragment) {
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        if (giftFragment.isHidden()) {
            getChildFragmentManager().beginTransaction().show(giftFragment);
        }
        // The mask is shown on every call, including when the panel was already added.
        maskView.setVisibility(View.VISIBLE);
        if (getParentFragment() instanceof TrendFragment) {
        }
    }

    @Subscriber(tag = "show_gift_anim")
    public void showSVGA(String msg) {
        //开始播放动画
        if (mSVGAController != null) {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                jsonObject.optString("url");
                jsonObject.optString("giftSvgaUrl");
                jsonObject.optInt("giftPlayNum");
                jsonObject.optString("nums");
                mSVGAController.startGiftAnim(jsonObject.optString("url"), jsonObject.optString("giftSvgaUrl"), jsonObject.optInt("giftPlayNum"), jsonObject.optString("nums"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Each animation event counts as one gift sent to the trend remembered in giftTrend.
        if (giftPosition >= 0 && giftTrend != null) {
            // The row is looked up again by equality because refreshes and insertions may have
            // moved the post since the panel opened; indexOf gives -1 when it is gone, and then
            // nothing is changed.
            giftPosition = mAdapter.getInfos().indexOf(giftTrend);
        }
        if (giftPosition >= 0) {
            Object object = mAdapter.getInfos().get(giftPosition);
            if (object instanceof TrendsBean) {
                TrendsBean trendsBean = (TrendsBean) object;
                // Each event adds exactly one to the post's gift total, whatever count the
                // animation shows.
                trendsBean.setSendGiftTotal(trendsBean.getSendGiftTotal() + 1);
                mAdapter.notifyItemChanged(giftPosition);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from the likes screen: its events no longer belong to this fragment.
        mGreatPosition = -1;
        // Coming back to the screen restarts playback for the visible video, since onPause stopped
        // it.
        startPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The position is cleared together with stopping the player, so the next startPlay treats
        // the visible video as new and starts it again.
        mCurrentPlayPosition = -1;
        ZegoPlayerManagerKit.getInstance().stopPlayerFirst();
    }

    /**
     * 获取列表已滑动的距离
     *
     * @return
     */
    private int getDistance() {
        // Estimates scroll distance from the first visible row, assuming every row is as tall as
        // that one: position 3, height 500 and decorated bottom 200 give 4 × 500 − 200 = 1800 px.
        // With rows of mixed height the result is only approximate.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View firstVisibleItem = layoutManager.getChildAt(0);
        if (firstVisibleItem == null) {
            return 0;
        }
        int position = layoutManager.findFirstVisibleItemPosition();
        int itemHeight = firstVisibleItem.getHeight();
        int bottom = layoutManager.getDecoratedBottom(firstVisibleItem);
        return (position + 1) * itemHeight - bottom;
    }

    /**
     * True while a page request is in flight; set by load-more, preload and refresh, and cleared
     * only by finishRefresh and finishLoadMore.
     */
    private boolean isLoadMore = false;

    // 每个用户只弹出一次发布动态的提示
    private void showTrendDialog() {
        // The flag is stored before the popup is shown, so the many scroll callbacks that follow
        // return here instead of opening more popups.
        if (SPHelper.getIntergerSF(requireContext().getApplicationContext(), SP_SHOW_TREND_DIALOG + LoginUserService.getInstance().getId()) == 1) {
            return;
        }

        SPHelper.setIntergerSF(requireContext().getApplicationContext(), SP_SHOW_TREND_DIALOG + LoginUserService.getInstance().getId(), 1);
        MessagePopup messagePopup = new MessagePopup(requireActivity());
        // The string array is read 1-based: entry 1 for male users and entry 2 otherwise, then
        // placed into the trend_tips pattern.
        String sex = getStringByNum(R.array.users_array, LoginUserService.getInstance().isMale() ? 1 : 2);
        messagePopup.getMessageView().setText(MessageFormat.format(getString(R.string.trend_tips), sex));
        messagePopup.hideTitleView(true);
        messagePopup.getCancelView().setVisibility(View.GONE);
        messagePopup.getConfirmView().setText(R.string.publish_trend);
        messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                messagePopup.dismiss();
                //发布动态
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                // The publish screen is opened for a result; REQ_PUBLISH_TRENDS inserts the new
                // post into the list when it returns OK.
                RouterHelper.jumpTrendsPublishActivityForResult(getActivity(), REQ_PUBLISH_TRENDS, bundle);
            }
        });
        messagePopup.showPopupWindow();
    }

    private String getStringByNum(int arrayId, int form) {
        // Takes a 1-based index and returns "" when it is out of range, e.g. form 2 in a
        // three-item array gives arrays[1], while 0 or 4 give "".
        String[] arrays = getResources().getStringArray(arrayId);
        if (form <= 0 || form > arrays.length) {
            return "";
        }
        return arrays[form - 1];
    }

    private void setDefaultData() {
        // Followed posts (type 1) and the other types read different caches. An empty cache, an
        // empty list or any parse error leaves the list untouched, and duplicates are dropped by
        // the set while keeping first-seen order.
        try {
            String json;
            if (mPageType == 1) {
                json = TrendCacheProvide.getAttentionTrend(getContext());
            } else {
                json = TrendCacheProvide.getRecommendTrend(getContext());
            }
            if (TextUtils.isEmpty(json))
                return;
            List<TrendsBean> dataList = new Gson().fromJson(json, new TypeToken<List<TrendsBean>>() {
            }.getType());
            if (dataList.size() > 0) {
                mTrendsList.clear();
                LinkedHashSet<TrendsBean> dataSet = new LinkedHashSet<>(dataList);
                mTrendsList.addAll(dataSet);
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void operateSuccess(int operateType, Object object) {
        switch (operateType) {
            case 0:
                //返回空时保留缓存数据
                if (object == null) {
                    // A null refresh result keeps whatever is on screen, including cached data
                    // from setDefaultData.
                    return;
                }
                refreshLayout.finishRefresh();

                if (mPageType == 1) {
                    // A refreshed followed feed posts 0 under trend_unread.
                    EventBus.getDefault().post(0, "trend_unread");
                }

                //保留头部的位置
                List<Object> headDataList = new ArrayList<>();
                if (!mTrendsList.isEmpty()) {
                    //判断集合第一个是否是TrendsBean
                    if (!(mTrendsList.get(0) instanceof TrendsBean)) {
                        headDataList.add(mTrendsList.get(0));
                    }
                    //判断集合第二个是否是TrendsBean
                    if (mTrendsList.size() > 1) {
                        if (!(mTrendsList.get(1) instanceof TrendsBean)) {
                            headDataList.add(mTrendsList.get(1));
                        }
                    }
                }
                mTrendsList.clear();
                if (!headDataList.isEmpty() && mPageType == 2) {//把保留的头部数据放回列表
                    mTrendsList.addAll(headDataList);
                }

                // The payload is cast without a check, so the presenter must deliver an ArrayList
                // of posts for case 0.
                ArrayList<TrendsBean> dataList = (ArrayList<TrendsBean>) object;
                if (dataList.size() > 0) {
                    mViewEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                    if (mPageType == 1) {
                        // The first post of a followed refresh is saved as the latest seen id.
                        CommonConfigService.saveTrendLastId(getContext(), dataList.get(0).getId());
                    }

                    mTrendsList.addAll(dataList);
                    //去掉集合中重复的TrendsBean
                    listDeduplication(mTrendsList);

                    //标记第一条异性的动态
                    for (Object item : mTrendsList) {
                        if (!(item instanceof TrendsBean)) continue;
                        TrendsBean data = (TrendsBean) item;
                        if (!TextUtils.equals(data.getSex(), String.valueOf(LoginUserService.getInstance().getSex()))) {
                            data.firstOpposite = true;
                            break;
                        }
                    }

                    //处理可能存在的空数据
                    mTrendsList.removeAll(Collections.singleton(null));
                    mAdapter.notifyDataSetChanged();
                    startPlay();

                } else if (mPageType != 1) {//非关注动态为空
                    mViewEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }


                break;
            case 1:// 加载更多时
                ArrayList listData = (ArrayList) object;
                // An empty page marks the end of the data and leaves page unchanged, so a later
                // load-more asks for the same page number.
                if (listData.size() == 0) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }

                page++;
                refreshLayout.finishLoadMore();
                // Deduplication keeps first occurrences, so rows before start never move and only
                // the new tail is announced: 20 rows plus 20 loaded with 2 repeats gives 38 rows,
                // reported as 18 inserted at 20.
                int start = mTrendsList.size();
                mTrendsList.addAll(listData);
                //去掉集合中重复的TrendsBean
                mTrendsList.removeAll(Collections.singleton(null));
                listDeduplication(mTrendsList);

                mAdapter.notifyItemRangeInserted(start, mTrendsList.size() - start);
                break;

            case 10: { //删除动态成功
                // A position outside the list is ignored; otherwise the row remembered from the
                // last tap is removed.
                if (mClickPosition >= mTrendsList.size()) {
                    return;
                }
                mTrendsList.remove(mClickPosition);
                mAdapter.notifyDataSetChanged();
                break;
            }
            case 7: { //举报成功
                showMessage(getStringById(R.string.success_report));
                break;
            }
            case 3: { //点赞
                // The payload is the adapter position sent with trendsLike. is_like is set to 2,
                // the count goes up by one and the like is stored locally, so a later check in
                // onActivityResult will not like the post again.
                if (mTrendsList.get((Integer) object) instanceof TrendsBean) {
                    TrendsBean entity = (TrendsBean) mTrendsList.get((Integer) object);
                    entity.setIs_like(2);
                    entity.setLikes(entity.getLikes() + 1);
                    //更新已赞db
                    TrendsLikeDao.getInstance().put(new TrendsLikeEntity(LoginUserService.getInstance().getId(), entity.getId(), entity.getU_id(), true));
                    mAdapter.notifyItemChanged((Integer) object);
                }
                break;
            }
            case 10002: {//标记已赞，点赞数不变
                // Same as case 3 but keeps the like count unchanged.
                if (mTrendsList.get((Integer) object) instanceof TrendsBean) {
                    TrendsBean entity = (TrendsBean) mTrendsList.get((Integer) object);
                    entity.setIs_like(2);
                    //更新已赞db
                    TrendsLikeDao.getInstance().put(new TrendsLikeEntity(LoginUserService.getInstance().getId(), entity.getId(), entity.getU_id(), true));
                    mAdapter.notifyItemChanged((Integer) object);
                }
                break;
            }
            case 8: {
                showMessage(getStringById(R.string.success_follow));
                // The payload is the followed user id; every post by that user in the list is
                // marked as followed and redrawn.
                for (int i = 0; i < mTrendsList.size(); i++) {
                    if (mTrendsList.get(i) instanceof TrendsBean) {
                        TrendsBean entity = (TrendsBean) mTrendsList.get(i);
                        if (TextUtils.equals(entity.getU_id(), (String) object)) {
                            entity.setIs_follows(2);
                            mAdapter.notifyItemChanged(i);
                        }
                    }
                }
                break;
            }
            case 9://广告数据
                List<?> advertDataList = (List<?>) object;
                // Any advert container (a List entry) in slot 0 or 1 is removed first, so repeated
                // refreshes never stack banners. A new non-empty list is then put at slot 0, for
                // page type 2 only.
                if (mTrendsList.size() > 1) {//删除第一个或第二个（集合中广告容器List类型）
                    if (mTrendsList.get(0) instanceof List) {
                        mTrendsList.remove(0);
                    } else if (mTrendsList.get(1) instanceof List) {
                        mTrendsList.remove(1);
                    }
                } else if (mTrendsList.size() > 0) {
                    if (mTrendsList.get(0) instanceof List) {
                        mTrendsList.remove(0);
                    }
                }
                if (advertDataList != null && advertDataList.size() > 0 && mPageType == 2) {//热门动态才添加广告banner
                    mTrendsList.add(0, advertDataList);
                }
                mAdapter.notifyDataSetChanged();
                break;
            case 11:
                // Runs after a successful accost on the remembered row. The view holder is null
                // when the row is off screen, in which case only the event below is posted.
                if (!(mTrendsList.get(mClickPosition) instanceof TrendsBean)) {
                    return;
                }
                TrendsViewHolder holder = (TrendsViewHolder) recyclerView.findViewHolderForAdapterPosition(mClickPosition);
                if (holder != null) {
                    holder.setAccost();
                }
                TrendsBean bean = (TrendsBean) mTrendsList.get(mClickPosition);
                EventBus.getDefault().post(bean, "show_trend_popup");
                break;
            case OPERATE_TYPE_LOCATION_FAILED:
                // Marks location as not allowed in the adapter and asks the user to grant the
                // permission in system settings.
                mAdapter.setAllowLocation(false);
                showRequestLocationPopup();
                break;
            case OPERATE_TYPE_LOCATION_ALLOW:
                // Re-enables refresh and load-more and starts both an auto refresh and location,
                // then requests the current page of nearby posts.
                mAdapter.setAllowLocation(true);
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.autoRefresh();
                //获取定位
                LocationHelper.getInstance().startLocation();
                //获取附近的动态
                mPresenter.getNearbyTrends(true, this.page, 20);
                //定位红包
                if (!SPUtils.getInstance().getBoolean("key_location_red_pack", false)) {
                    mPresenter.locationRedPack(OPERATE_TYPE_LOCATION_RED_PACK);
                }
                break;
            case OPERATE_TYPE_LOCATION_RED_PACK:
                // Offers to open the system location settings through the launcher, whose callback
                // checks the GPS provider again.
                MessagePopup messagePopup = new MessagePopup(requireContext());
                messagePopup.getMessageView().setText("未开启位置信息，是否前往开启");
                messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        launcher.launch(intent);
                        messagePopup.dismiss();
                    }
                });
                messagePopup.getCancelView().setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick() {
                        messagePopup.dismiss();
                    }
                });
                messagePopup.showPopupWindow();
                break;
            case OPERATE_TYPE_LOVE_SUBJECT:
                // The subject list is wrapped in one block. An existing block in slot 0 or 1 is
                // replaced in the same slot; otherwise the block goes in at slot 0.
                List subjectList = (List) object;
                LoveParticipantsBean loveParticipantsBean = new LoveParticipantsBean();
                loveParticipantsBean.setList(subjectList);
                int insertIndex = 0;
                if (!mTrendsList.isEmpty()) {
                    if (mTrendsList.get(0) instanceof LoveParticipantsBean) {
                        mTrendsList.remove(0);
                    } else {
                        if (mTrendsList.size() > 1) {
                            if (mTrendsList.get(1) instanceof LoveParticipantsBean) {
                                mTrendsList.remove(1);
                                insertIndex = 1;
                            }
                        }
                    }
                }
                mTrendsList.add(insertIndex, loveParticipantsBean);
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    /**
     * 弹窗引导去系统设置开启定位权限
     */
    private void showRequestLocationPopup() {
        // Confirming opens this app's details page in system settings as a new task; cancelling
        // only shows a hint.
        MessagePopup messagePopup = new MessagePopup(getContext());
        messagePopup.getTitleView().setText(R.string.permission_request);
        messagePopup.getMessageView().setText(R.string.location_system_setting);
        messagePopup.getConfirmView().setText(R.string.empower);
        messagePopup.getConfirmView().setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        messagePopup.getCancelView().setOnClickListener(view -> {
            showMessage(getString(R.string.tips_location));
            messagePopup.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        messagePopup.showPopupWindow();
    }


    //==================图片预览

    @Subscriber(tag = "trends_view_big_image")
    public void viewBigImage(ViewBigImage data) {
        Timber.d("========================" + "viewBigImage" + data.getPage_type());
        // Several feed fragments can receive the same event, so only the one whose page type
        // matches and with subject 0 acts on it.
        if (data.getPage_type() == mPageType && data.getSubject() == 0) {
            mViewBigImageTrendsPosition = data.getTrendsPosition();
            //记录当前的type和position
            mClickPageType = data.getPage_type();
            mClickPosition = data.getTrendsPosition();
            int trendPosition = data.getTrendsPosition();
            // Header rows are skipped; for a post the click event is sent and the viewer opens for
            // a result, told whether the post is already liked.
            if (mTrendsList.get(trendPosition) instanceof TrendsBean) {
                if (mPresenter != null) {
                    mPresenter.trendsClickEvent(1, data.getTrendId());
                }
                TrendsBean entity = (TrendsBean) mTrendsList.get(trendPosition);
                RouterHelper.jumpTrendsToBigImageActivityForResult(getActivity(), REQ_VIEW_BIG_IMAGE, entity.getId(), entity.getU_id(), entity.getNickname(), entity.getAvatar(), data.getUrls(), data.getIndex(), entity.getIs_like() == 2);
            }
        }
    }

    //去掉集合中重复的TrendsBean
    private <T> void listDeduplication(ArrayList<T> mTrendsList) {
        // Keeps the first occurrence of each element in order, using the elements' equals and
        // hashCode, e.g. [a, b, a, c] becomes [a, b, c].
        LinkedHashSet<T> set = new LinkedHashSet<>(mTrendsList);
        mTrendsList.clear();
        mTrendsList.addAll(set);
    }

    @Override
    public void onLazyLoadData(boolean isFirstVisible) {
        // Loads when first shown or when still empty: type 0 goes through the location permission
        // request, the others through an auto refresh that ends in onRefresh.
        super.onLazyLoadData(isFirstVisible);
        if (mPageType == 0) {
            if (isFirstVisible || mAdapter.getItemCount() == 0) {
                mPresenter.requestLocationPermission(OPERATE_TYPE_LOCATION_ALLOW);
            }
        } else {
            if (isFirstVisible || mTrendsList.size() == 0) {
                refreshLayout.autoRefresh();
            }
        }
    }

    public void scrollToTop() {
        // Can be called before the views exist, in which case it does nothing; otherwise it jumps
        // to the top and refreshes.
        if (recyclerView == null || refreshLayout == null) {
            return;
        }
        recyclerView.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void finishRefresh() {
        // Clearing isLoadMore here is what lets the next scroll or pull request a page.
        isLoadMore = false;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void finishLoadMore() {
        // Same as finishRefresh, for the load-more indicator.
        isLoadMore = false;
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
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Rejects a null message before passing it on.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public boolean useEventBus() {
        // Opts this fragment into event bus registration, which the @Subscriber methods below
        // depend on.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_VIEW_BIG_IMAGE:
                // Results for a click made under another page type are ignored.
                if (mClickPageType != mPageType) {
                    return;
                }
                // An OK result from the viewer likes the post unless the local store already
                // records a like by this user, which avoids a second like.
                if (resultCode == Activity.RESULT_OK) {
                    if (!(mTrendsList.get(mViewBigImageTrendsPosition) instanceof TrendsBean)) {
                        return;
                    }
                    TrendsBean entity = (TrendsBean) mTrendsList.get(mViewBigImageTrendsPosition);
                    //判断当前动态是否点过赞了
                    boolean isLike = TrendsLikeDao.getInstance().isLike(LoginUserService.getInstance().getId(), entity.getId());
                    if (isLike) {
                        return;
                    }
                    if (mPresenter != null) {
                        mPresenter.trendsLike(mViewBigImageTrendsPosition, entity.getId(), entity.getU_id(), false, entity.getC_type(), entity.getSubject(), entity.getImgs());
                    }
                } else {
                    //浏览图片后返回时将点赞状态进行刷新，适应点赞不成功时进行刷新点赞状态
                    mAdapter.notifyItemChanged(mViewBigImageTrendsPosition);
                }
                break;
            case REQ_VIEW_TREND_DETAILS:
                //详情返回或者点赞后返回
                if (mClickPageType != mPageType) {
                    return;
                }
                if (data != null) {
                    String action = data.getStringExtra("action");
                    if (TextUtils.isEmpty(action)) {
                        return;
                    }
                    // The detail screen reports what happened through the action extra: a deletion
                    // removes the remembered row, and a new comment adds one to that post's reply
                    // count.
                    if (TextUtils.equals("delete_trend", action)) {//删除动态后需要对UI进行更新
                        mTrendsList.remove(mClickPosition);
                        mAdapter.notifyDataSetChanged();
                    } else if (TextUtils.equals("comment_trend", action)) {//评论动态后，动态列表中评论数+1
                        TrendsBean entity = (TrendsBean) mTrendsList.get(mClickPosition);
                        entity.replyCount++;
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case REQ_PUBLISH_TRENDS:// 动态发布，在列表第一条动态的位置插入数据
                // Needs an OK result and a post held by TrendUtils.
                if (Activity.RESULT_OK != resultCode ||
                        TrendUtils.getInstance().getTrendsBean() == null) {
                    return;
                }
                if (mTrendsList.size() > 0) {
                    // The new post goes in front of the first post, after any header entries, e.g.
                    // [adverts, subject, post, …] gets it at index 2. An empty list or one with no
                    // posts gets nothing.
                    for (int i = 0; i < mTrendsList.size(); i++) {
                        if (mTrendsList.get(i) instanceof TrendsBean) {
                            mAdapter.getInfos().add(i, TrendUtils.getInstance().getTrendsBean());
                            break;
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the animation controller attached in initView.
        if (mSVGAController != null) {
            mSVGAController.onDetachedFromWindow();
        }
    }

    @Subscriber(tag = "push_text_trend")
    public void onPush(String message) {
        // Same insertion rule as the publish result; the list is redrawn and scrolled to the top
        // even when nothing was inserted.
        if (TrendUtils.getInstance().getTrendsBean() != null) {
            if (mTrendsList.size() > 0) {
                for (int i = 0; i < mTrendsList.size(); i++) {
                    if (mTrendsList.get(i) instanceof TrendsBean) {
                        mAdapter.getInfos().add(i, TrendUtils.getInstance().getTrendsBean());
                        break;
                    }
                }
            }
            mAdapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(0);
        }
    }

    @Subscriber(tag = "event_close_great")
    public void refreshUI(int position) {
        // Only the fragment that opened the likes screen for this position applies the like.
        if (position != mGreatPosition) {
            return;
        }
        // Marks the post as liked, adds one to its count and stores the like locally, as case 3
        // does.
        Object object = mAdapter.getInfos().get(position);
        if (object instanceof TrendsBean) {
            TrendsBean entity = (TrendsBean) object;
            entity.setIs_like(2);
            entity.setLikes(entity.getLikes() + 1);
            //更新已赞db
            TrendsLikeDao.getInstance().put(new TrendsLikeEntity(LoginUserService.getInstance().getId(), entity.getId(), entity.getU_id(), true));
            mAdapter.notifyItemChanged(position);
        }
    }

    @Subscriber(tag = "event_close_great")
    public void refreshUI(JsonObject object) {
        // The payload carries position, svgaUrl and firstUserAvatar; only the fragment whose
        // mGreatPosition matches goes on.
        int position = object.get("position").getAsInt();
        // Only the fragment that opened the likes screen for this position applies the gift.
        if (position != mGreatPosition) {
            return;
        }
        String svgaUrl = object.get("svgaUrl").getAsString();
        String firstUserAvatar = object.get("firstUserAvatar").getAsString();
        Object data = mAdapter.getInfos().get(position);
        if (!TextUtils.isEmpty(svgaUrl)) {
            // A non-empty svgaUrl is played once with count "1" and no second URL.
            mSVGAController.startGiftAnim("", svgaUrl, 1, "1");
        }
        if (data instanceof TrendsBean) {
            TrendsBean entity = (TrendsBean) data;
            entity.setFirstUserAvatar(firstUserAvatar);
            // Shows the given first avatar and adds one to the post's gift total.
            entity.setSendGiftTotal(entity.getSendGiftTotal() + 1);
            mAdapter.notifyItemChanged(position);
        }

    }

    @Subscriber(tag = "send_gift_failed")
    public void sendGiftFailed(int code) {
        // The failure code is not looked at; every failure opens the free gold limit dialog with
        // the same message, provided that string is not empty.
        String tip = requireContext().getString(R.string.error_msg_send_gift_free_gold_limit);
        if (!TextUtils.isEmpty(tip)) {
            RouterHelper.jumpFreeGoldLimitDialogActivity(requireContext(), tip, "other");
        }
    }
}
