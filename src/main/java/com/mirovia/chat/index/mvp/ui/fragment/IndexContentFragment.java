/*
 * Shows a paged, filterable list of recommended users in a RecyclerView inside a
 * SmartRefreshLayout, and handles what happens when a row or its greet button is tapped. initData
 * wires the scroll, click and refresh listeners. On first visibility the list is filled from a
 * JSON cache and then auto-refreshed. Page requests go to the presenter, and the results come back
 * through the IndexContract.View callbacks, mainly operateSuccess, keyed by an operate type. The
 * listeners share mUserList, page and the isLoadMore flag with those callbacks, while the filter
 * fields set by EventBus subscribers or refreshCityPosition only take effect on the next request.
 */
package com.mirovia.chat.index.mvp.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.popup.ClipFromPopup;
import com.mirovia.chat.commonres.popup.CustomMessagePopup;
import com.mirovia.chat.commonres.popup.TakeTipsPopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.db.dao.UserClipDao;
import com.mirovia.chat.commonsdk.model.ConfigService;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.DataTimeUtils;
import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.chat.expose.location.LocationHelper;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.ChatRoomBean;
import com.mirovia.chat.expose.model.ClipChatUpResultBean;
import com.mirovia.chat.expose.model.ExclusiveGreetingSimple;
import com.mirovia.chat.expose.model.GreetingChangeEvent;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.index.R;
import com.mirovia.chat.index.di.component.DaggerIndexComponent;
import com.mirovia.chat.index.mvp.contract.IndexContract;
import com.mirovia.chat.index.mvp.model.entity.IndexBanner;
import com.mirovia.chat.index.mvp.model.entity.IndexContentBean;
import com.mirovia.chat.index.mvp.model.entity.UserCacheProvide;
import com.mirovia.chat.index.mvp.model.entity.UserInfoBean;
import com.mirovia.chat.index.mvp.presenter.IndexPresenter;
import com.mirovia.chat.index.mvp.ui.adapter.IndexUserAdapter;
import com.mirovia.chat.index.mvp.ui.adapter.IndexUserHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import timber.log.Timber;

public class IndexContentFragment extends YiQiBaseFragment<IndexPresenter> implements IndexContract.View {
    /**
     * Operate-type codes passed with presenter requests and matched again in operateSuccess to
     * tell which result arrived; the literal cases 0, 1 and 100 there have no named constant.
     */
    private static final int OPERATYPE_GET_COMMONWORDS = 0x100;
    private static final int OPERATYPE_ADD_COMMONWORDS = 0x200;
    private static final int OPERATYPE_CLIP = 0x3E8;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Last page applied to the list. Load-more requests ask for page + 1, and page only advances
     * in operateSuccess case 1 when a non-empty page arrives, so an empty result asks for the same
     * page again; onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * Backing list handed to IndexUserAdapter in initData; rows are changed here and then
     * announced with notify calls, and banner rows are spliced into it as extra entries.
     */
    private ArrayList<IndexContentBean> mUserList = new ArrayList<>();
    private ArrayList<ChatRoomBean> mChatRoomList = new ArrayList<>();

    private IndexUserAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Sex filter sent with every request; initData sets it to 2 when the logged-in user's sex is 1
     * and to 1 otherwise, and the index_user_filter_sex event can replace it later.
     */
    private int mSex = 1;

    /**
     * Certification filter; initData reads it from CommonConfigService and the
     * index_user_filter_validate event can overwrite it.
     */
    private int mValidate = 0;
    /**
     * Region and age filters stay empty or 0 until refreshCityPosition sets them.
     */
    private String mProvince = "";
    private String mCity = "";
    private int ageBegin;
    private int ageEnd;

    /**
     * 最近一次点击的列表位置
     */
    private int mClickPosition = -1;
    /**
     * 是否开启聊天室
     */
    private boolean isEnableChatRoom;
    /**
     * Latest greeting from the OPERATYPE_GET_COMMONWORDS result; it stays null until that arrives
     * and decides which popup follows a successful clip in operateSuccess.
     */
    private ExclusiveGreetingSimple greetingSimple;
    private final int OPERATE_TYPE_BANNER = 0x300;
    /**
     * Banner configuration from the OPERATE_TYPE_BANNER result; insertBanner returns at once while
     * it is null.
     */
    private IndexBanner mIndexBanner;

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Dagger injection supplies mPresenter; every presenter call below still checks it for
        // null first.
        DaggerIndexComponent
                .builder().appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The two views found here are used by initData and later callbacks, so initView has to
        // run before them.
        View view = inflater.inflate(R.layout.include_recycler_list, container, false);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without arguments, type defaults to 1 and countryCode to an empty string; both are
        // captured by the listeners below, so later argument changes are not seen.
        int type = getArguments() != null ? getArguments().getInt("type") : 1;
        String countryCode = getArguments() != null ? getArguments().getString("countryCode") : "";


        mValidate = CommonConfigService.isEnableCertification(getContext());

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        mAdapter = new IndexUserAdapter(mUserList);
        // The scroll listener does two jobs: it offers voice match to male users and preloads the
        // next page before the end of the list is reached.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The check is for exactly position 5 and runs on every scroll event, so it can
                // call showVoiceMatch again while that row stays first; the cast needs the parent
                // to be an IndexFragment.
                if (mLinearLayoutManager.findFirstVisibleItemPosition() == 5 && LoginUserService.getInstance().isMale()) {
                    if (getParentFragment() != null)
                        ((IndexFragment) getParentFragment()).showVoiceMatch();
                }

                // An empty adapter never preloads, so scrolling a blank list sends no page request
                // before the first refresh fills it.
                if (mAdapter.getInfos().size() == 0) return;
                // Preloads when fewer than 20 rows remain past the last visible one; with 60 items
                // and last visible 41, 60 - 41 = 19 < 20 triggers a request, and isLoadMore stops
                // repeats until finishLoadMore.
                if (mAdapter.getItemCount() - mLinearLayoutManager.findLastVisibleItemPosition() < 20) {
                    Timber.d("================= 预加载 " + mLinearLayoutManager.findLastVisibleItemPosition());
                    if (isLoadMore)
                        return;

                    // Prefers a live location fix and falls back to the coordinates stored for the
                    // logged-in user.
                    String longitude;
                    String latitude;
                    if (LocationHelper.getInstance().getLocationInfo() != null) {
                        longitude = String.valueOf(LocationHelper.getInstance().getLocationInfo().getLongitude());
                        latitude = String.valueOf(LocationHelper.getInstance().getLocationInfo().getLatitude());
                    } else {
                        longitude = String.valueOf(LoginUserService.getInstance().getLongitude());
                        latitude = String.valueOf(LoginUserService.getInstance().getLatitude());
                    }

                    // Time cursor for paging: the list is scanned backwards for the last row with
                    // a non-null userInfoBean and its time is sent, or an empty string when no
                    // such row exists.
                    String time = "";
                    if (mUserList != null && mUserList.size() > 0) {
                        for (int i = mUserList.size() - 1; i >= 0; i--) {
                            if (mUserList.get(i).userInfoBean != null) {
                                time = mUserList.get(i).userInfoBean.getTime();
                                break;
                            }
                        }
                    }
                    if (mPresenter != null) {
                        // The flag is set before the request and cleared only in finishLoadMore;
                        // the request sends the current list size as offset, page + 1, and a page
                        // size of 30.
                        isLoadMore = true;
                        mPresenter.zipUserRecommend(false, mUserList != null ? mUserList.size() : 0, type, page + 1, 30, longitude, latitude, "", mSex, "", mValidate, time, countryCode, mCity, mProvince, ageBegin, ageEnd);
                    }
                }
            }
        });

        // Stores the tapped position first so case 100 in operateSuccess can find the row's holder
        // later.
        mAdapter.setOnItemClickListener((view, viewType, data, position) -> {
            mClickPosition = position;
            // Greet button: male users go through presenter accordChatUp, others open a one-to-one
            // chat directly. The clip_hint_doing preference then moves forward: -1 sets clip_hint
            // to 1, posts msg_update_clip and becomes 1; 1 posts and becomes 2; other values
            // change nothing.
            if (view.getId() == R.id.tvAccost) {
                if (mPresenter != null && data.userInfoBean != null) {
                    if (LoginUserService.getInstance().isMale()) {
                        mPresenter.accordChatUp(data.userInfoBean.getU_id(), data.userInfoBean.getAvatar(), data.userInfoBean.getNickname(), "homePage");
                    } else {
                        RouterHelper.jumpC2CChatActivity(requireContext(), data.userInfoBean.getU_id(), data.userInfoBean.getNickname(), data.userInfoBean.getAvatar(), "");
                    }
                    int clipHintDoing = SPHelper.getIntergerSF(getContext(), "clip_hint_doing");

                    if (clipHintDoing == -1) {
                        SPHelper.setIntergerSF(getContext(), "clip_hint", 1);
                        EventBus.getDefault().post("", "msg_update_clip");
                        SPHelper.setIntergerSF(getContext(), "clip_hint_doing", 1);
                    } else if (clipHintDoing == 1) {
                        EventBus.getDefault().post("", "msg_update_clip");
                        SPHelper.setIntergerSF(getContext(), "clip_hint_doing", 2);
                    }
                }
                return;
            }

            // The order of these checks sets priority: a room id wins over everything, the vp room
            // id only applies to avatar taps, then the matched user id opens the free chat room,
            // and any other user row opens the details page. Rows with a null userInfoBean do
            // nothing.
            if (data instanceof IndexContentBean && data.userInfoBean != null && !TextUtils.isEmpty(data.userInfoBean.getRoomId())) {
                RouterHelper.jumpLiveRoomActivity(getContext(), 1, data.userInfoBean.getRoomId(), "", "", "");
                return;
            }

            if (data instanceof IndexContentBean && data.userInfoBean != null && view.getId() == R.id.ivHead && !TextUtils.isEmpty(data.userInfoBean.getVpRoomId())){
                RouterHelper.jumpLiveRoomActivity(getContext(), 1, data.userInfoBean.getVpRoomId(), "", "", "");
                return;
            }

            if (data instanceof IndexContentBean && data.userInfoBean != null && TextUtils.equals(data.userInfoBean.getU_id(), "100005")) {
                RouterHelper.jumpFreeChatRoomActivity(getContext());
                return;
            }

            if (data instanceof IndexContentBean && data.userInfoBean != null) {
                RouterHelper.jumpUserDetailsActivity(getContext(), data.userInfoBean.getU_id(), data.userInfoBean.getAvatar(), "", "homePage", "indexOnline");
            }
        });
        refreshLayout.setEnableNestedScroll(true);
        recyclerView.setAdapter(mAdapter);
        // Read once here from ConfigService.
        isEnableChatRoom = ConfigService.isEnableChatRoom(getContext());

        mSex = LoginUserService.getInstance().getSex() == 1 ? 2 : 1;
        // Pull-up loading repeats the preload path and uses the same isLoadMore guard, so a scroll
        // preload and a pull-up can't both request the same page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (isLoadMore)
                    return;

                if (mPresenter != null) {
                    String longitude;
                    String latitude;
                    if (LocationHelper.getInstance().getLocationInfo() != null) {
                        longitude = String.valueOf(LocationHelper.getInstance().getLocationInfo().getLongitude());
                        latitude = String.valueOf(LocationHelper.getInstance().getLocationInfo().getLatitude());
                    } else {
                        longitude = String.valueOf(LoginUserService.getInstance().getLongitude());
                        latitude = String.valueOf(LoginUserService.getInstance().getLatitude());
                    }

                    String time = "";
                    if (mUserList != null && mUserList.size() > 0) {
                        for (int i = mUserList.size() - 1; i >= 0; i--) {
                            if (mUserList.get(i).userInfoBean != null) {
                                time = mUserList.get(i).userInfoBean.getTime();
                                break;
                            }
                        }
                    }
                    isLoadMore = true;
                    mPresenter.zipUserRecommend(false, mUserList != null ? mUserList.size() : 0, type, page + 1, 30, longitude, latitude, "", mSex, "", mValidate, time, countryCode, mCity, mProvince, ageBegin, ageEnd);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (mPresenter != null) {
                    // Refresh ignores isLoadMore and sends offset 0 and an empty time cursor
                    // instead of values taken from the list; its result arrives as case 0, which
                    // replaces the whole list.
                    page = 1;
                    String longitude;
                    String latitude;
                    if (LocationHelper.getInstance().getLocationInfo() != null) {
                        longitude = String.valueOf(LocationHelper.getInstance().getLocationInfo().getLongitude());
                        latitude = String.valueOf(LocationHelper.getInstance().getLocationInfo().getLatitude());
                    } else {
                        longitude = String.valueOf(LoginUserService.getInstance().getLongitude());
                        latitude = String.valueOf(LoginUserService.getInstance().getLatitude());
                    }
                    mPresenter.zipUserRecommend(true, 0, type, page, 30, longitude, latitude, "", mSex, "", mValidate, "", countryCode, mCity, mProvince, ageBegin, ageEnd);
                }
            }
        });

        // Greeting and banner are requested once at setup; the banner may arrive before or after
        // the users, which is why insertBanner is called from both results.
        if (mPresenter != null) {
            //获取打招呼
            mPresenter.getExclusiveGreetingSimple(OPERATYPE_GET_COMMONWORDS);
            mPresenter.getBanner(OPERATE_TYPE_BANNER);
        }
    }

    /**
     * Estimates the pixels left below the viewport, assuming every row is as tall as the first
     * attached child: (itemCount - firstVisible - 1) * rowHeight - viewHeight. For 50 items, first
     * visible 10, rows of 200 and a view of 1600, that gives 39 * 200 - 1600 = 6200. At least one
     * child must be attached.
     */
    private int getDistance() {
        View firstVisView = recyclerView.getChildAt(0);
        int firstItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();

        int itemTop = firstVisView.getHeight();

        int recyclerViewItemCount = mLinearLayoutManager.getItemCount();

        int rv_h = mLinearLayoutManager.getHeight();

        return (recyclerViewItemCount - firstItemPosition - 1) * itemTop - rv_h;
    }

    /**
     * 设置缓存数据
     */
    private void setDefaultData() {
        try {
            // An empty cache returns early; any parse error is caught and printed, and the list is
            // left as it was.
            String result = UserCacheProvide.getRecommendUsers(getContext());
            if (TextUtils.isEmpty(result)) return;
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic List<UserInfoBean> type so Gson
            // can build the elements.
            Type type = new TypeToken<List<UserInfoBean>>() {
            }.getType();
            List<UserInfoBean> defaultData = gson.fromJson(result, type);
            // The list is replaced only when the cache holds at least one user, and each user is
            // wrapped as a row.
            if (defaultData.size() > 0) {
                mUserList.clear();
                for (UserInfoBean user : defaultData) {
                    mUserList.add(new IndexContentBean(user));
                }
                mAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscriber(tag = "msg_update_clip")
    public void onUpdateClip(Object o) {
        SPHelper.getIntergerSF(requireContext(), "clip_hint_doing");
        if (mAdapter.getItem(0).userInfoBean != null) {
            mAdapter.getItem(0).userInfoBean.setShowHint(false);
            mAdapter.notifyItemChanged(0);
        }
    }

    @Subscriber(tag = "GreetingChangeEvent")
    public void greetingChange(GreetingChangeEvent event) {
        //重新获取打招呼
        if (mPresenter != null) {
            //获取打招呼
            mPresenter.getExclusiveGreetingSimple(OPERATYPE_GET_COMMONWORDS);
        }
    }

    @Subscriber(tag = "index_user_filter_sex")
    public void onReceiveSexFilterEvent(int sex) {
        mSex = sex;
    }

    /**
     * 返回顶部
     */
    public void scrollToTop() {
        // Does nothing on an empty list; autoRefresh leads to onRefresh, which reloads from page
        // 1.
        if (refreshLayout != null && mUserList.size() > 0) {
            refreshLayout.scrollTo(0, 0);
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 按省市和年龄范围刷新界面
     */
    public void refreshCityPosition(String province, String city, int ageBegin, int ageEnd) {
        // The filters are stored even when the view is not yet created, and are used by the next
        // request.
        mProvince = province;
        mCity = city;
        this.ageBegin = ageBegin;
        this.ageEnd = ageEnd;

        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Subscriber(tag = "index_user_filter_validate")
    public void onReceiveValidateFilterEvent(int validate) {
        mValidate = validate;
    }

    @Subscriber(tag = "show_index_accord_popup")
    public void showTrendPopup(List<String> strings) {
        if (mAdapter != null) {
            mAdapter.notifyItemChanged(0);
        }
    }

    /**
     * True from sending a page request until finishLoadMore, blocking both preload and pull-up
     * meanwhile.
     */
    private boolean isLoadMore = false;

    @Override
    public void operateSuccess(int operateType, Object data) {
        switch (operateType) {
            // Refresh result: null is ignored. Otherwise the list is replaced, scrolled to the top
            // and given the first-row hint, and banners are inserted last with bound 0, so a
            // banner at position 1 lands at index 0 and pushes the hinted user to index 1.
            case 0:
                if (data == null) {

                } else {
                    mUserList.clear();
                    mUserList.addAll((ArrayList<IndexContentBean>) data);
                    mAdapter.notifyDataSetChanged();

                    if (mUserList.size() > 0) {
                        recyclerView.smoothScrollToPosition(0);

                        showTakeShot();
                    }

                    insertBanner(0, mUserList);
                }
                break;
            case 1:
                // Page result: a null or empty page returns without advancing page. Otherwise the
                // old size is kept as the insertion start, and banners use it as their lower bound
                // so only positions inside the new rows are filled.
                ArrayList<IndexContentBean> newUser = (ArrayList<IndexContentBean>) data;

                if (data == null || newUser.size() == 0) {
                    return;
                }
                int nowSize = mUserList.size();

                page++;

                mUserList.addAll(newUser);

                insertBanner(nowSize,mUserList);

                mAdapter.notifyItemRangeInserted(nowSize, newUser.size());
                break;
            case 100:
                // Updates the row at mClickPosition through its holder, which only exists while
                // that row is on screen; the row data is not changed here.
                if (!(mUserList.get(mClickPosition) instanceof IndexContentBean)) {
                    return;
                }
                IndexUserHolder holder = (IndexUserHolder) recyclerView.findViewHolderForAdapterPosition(mClickPosition);
                if (holder != null) {
                    holder.setAccost();
                }
                break;
            case OPERATYPE_GET_COMMONWORDS:
                if (data instanceof ExclusiveGreetingSimple)
                    greetingSimple = (ExclusiveGreetingSimple) data;
                break;
            case OPERATYPE_CLIP:
                // On success, the clip animation is shown when no greeting has arrived yet or the
                // greeting has content. With an all-empty greeting, the add-greeting prompt shows
                // once per calendar day in the device time zone, stored per user id; a stamp from
                // yesterday 23:00 checked at 09:00 today is a different day, so the prompt shows
                // and the stamp is reset.
                ClipChatUpResultBean resultBean = (ClipChatUpResultBean) data;
                if (resultBean.isSuccess()) {
                    String key = "add_common_word_" + LoginUserService.getInstance().getId();
                    if (greetingSimple == null || !greetingSimple.allNull()) {
                        showClipAnim(resultBean);
                    } else {
                        if (!DataTimeUtils.isSameDay(SPHelper.getLongSF(requireContext(), key), System.currentTimeMillis(), TimeZone.getDefault())) {
                            SPHelper.setLongSF(requireContext(), key, System.currentTimeMillis());
                            showAddCommonWord(resultBean);
                        } else {
                            showClipAnim(resultBean);
                        }
                    }
                } else {
                    // Failure status 2 opens the gift dialog with the returned name and error
                    // text, 3 opens the photo tips popup, and any other status shows nothing.
                    if (resultBean.resultStatus == 2) {
                        RouterHelper.getClipGiftDialogFragment(getContext(), resultBean.toUserId, resultBean.nickName, resultBean.avatar, resultBean.errorMessage).show(getFragmentManager(), "clipGiftDialog");
                    } else if (resultBean.resultStatus == 3) {
                        showTakeTipsDialog();
                    }
                }
                break;
            case OPERATYPE_ADD_COMMONWORDS:
                ToastUtils.showShort(R.string.dashan_set_success);
                break;
            case OPERATE_TYPE_BANNER:
                // Banners go into the adapter's current rows with bound 0, so every configured
                // position that fits the present list is filled.
                mIndexBanner = (IndexBanner) data;
                if (mAdapter != null) {
                    insertBanner(0, mAdapter.getInfos());
                }

            default:

                break;
        }
    }

    /**
     * 根据哪一位置插入
     *
     * @param nowSize
     * @param list
     */
    private void insertBanner(int nowSize, List<IndexContentBean> list) {
        if (mIndexBanner == null || list == null )
            return;

        List<List<AdvertBean>> bannerList = mIndexBanner.getBannerList();

        if (bannerList == null || bannerList.size() == 0) return;

        int size = bannerList.size();

        for (int i = 0; i < size; i++) {
            // A banner is inserted only when its position falls inside the newly added range. For
            // example, with nowSize 30 and 30 new rows, list.size() is 60, so the test is 60 > pos
            // and 30 < pos, which accepts positions 31 through 59. A position of 0 means the
            // banner is turned off.
            if (mIndexBanner.getBannerPosition() != null
                    && i < mIndexBanner.getBannerPosition().size()
                    && mIndexBanner.getBannerPosition().get(i) != 0
                    && bannerList.get(i) != null && bannerList.get(i).size() != 0
                    && list.size() > mIndexBanner.getBannerPosition().get(i)
                    && nowSize < mIndexBanner.getBannerPosition().get(i)) {
                list.add(mIndexBanner.getBannerPosition().get(i) - 1 , new IndexContentBean(bannerList.get(i)));
                mAdapter.notifyItemInserted(mIndexBanner.getBannerPosition().get(i) - 1);
            }
        }
    }

    /**
     * 显示捏了一下弹出框
     *
     * @param resultBean
     */
    private void showClipAnim(ClipChatUpResultBean resultBean) {
        // Records the clip for the current user and the target before the popup shows; tapping the
        // popup opens a chat with the target.
        UserClipDao.getInstance().setClap(LoginUserService.getInstance().getId(), resultBean.toUserId, true);

        ClipFromPopup clipFromPopup = new ClipFromPopup(getContext());
        ClipFromPopup.ClipFromPopData data = new ClipFromPopup.ClipFromPopData();
        data.fromHeadUrl = LoginUserService.getInstance().getAvatar();
        data.toHeadUrl = resultBean.avatar;
        data.clipTitle = getString(R.string.clip_pop_title, resultBean.nickName);
        data.clipContent = getStringById(R.string.clip_pop_content);
        data.showFloat = true;
        data.clipFloatContent = getString(R.string.clip_pop_float_content, resultBean.nickName);

        clipFromPopup.setCallBack(() -> {
            RouterHelper.jumpC2CChatActivity(getContext(), resultBean.toUserId, resultBean.nickName, resultBean.avatar, "indexOnlineClipPop");
        });
        clipFromPopup.setData(data);
        clipFromPopup.showPopupWindow();

        // Marks the row as greeted both in its visible holder and in its data, so the state
        // survives when the row is bound again; the position comes from the result and is only
        // checked against the item count.
        IndexUserHolder holder = (IndexUserHolder) recyclerView.findViewHolderForAdapterPosition(resultBean.position);
        if (holder != null) {
            holder.setAccost();
        }
        if (mAdapter.getItemCount() > resultBean.position) {
            UserInfoBean userInfoBean = mAdapter.getItem(resultBean.position).userInfoBean;
            if (userInfoBean != null) {
                userInfoBean.setIs_accost(1);
            }
        }
    }

    /**
     * 显示添加常用语弹框
     *
     * @param resultBean
     */
    private void showAddCommonWord(ClipChatUpResultBean resultBean) {
        // Confirm dismisses the popup and opens the greeting editor; cancel or a tap outside only
        // dismisses it.
        CustomMessagePopup messagePopup = new CustomMessagePopup(getContext());
        CustomMessagePopup.CustomMessagePopupDate date = new CustomMessagePopup.CustomMessagePopupDate();
        date.setTitle(getContext().getString(R.string.greeting_pop_title))
                .setShowCancel(true)
                .setShowConfirm(true)
                .setBtnInfo(getString(R.string.greeting_pop_confirm))
                .setHint(getStringById(R.string.greeting_pop_content))
                .setOutSideDismiss(true);
        messagePopup.setCustomMessagePopupDate(date);
        messagePopup.setCallBack(new CustomMessagePopup.CustomMessagePopupCallBack() {
            @Override
            public void onConfirm() {
                messagePopup.dismiss();
                RouterHelper.jumpEditGreetingActivity(getContext());
            }

            @Override
            public void onCancel() {
                messagePopup.dismiss();
            }
        });
        messagePopup.showPopupWindow();
    }

    /**
     * 显示拍照或者加v
     */
    private void showTakeShot() {
        // Only for non-male users whose first row has user info, and callers must ensure the list
        // is not empty. Stage -1 shows the photo tip. Stage 1 with a complete profile shows the
        // clap hint formatted with the configured hand total, or 3 when that total is 0 or less;
        // other stages show nothing.
        int clipHintDoing = SPHelper.getIntergerSF(getContext(), "clip_hint_doing");
        boolean isComplete = LoginUserService.getInstance().getIsComplete();
        if (!LoginUserService.getInstance().isMale())
            if (mAdapter.getItem(0).userInfoBean != null)
                if (clipHintDoing == -1) {
                    mAdapter.getItem(0).userInfoBean.setHintTips(getStringById(R.string.take_tips));
                    mAdapter.getItem(0).userInfoBean.setShowHint(true);
                    mAdapter.notifyItemChanged(0);
                } else if (clipHintDoing == 1 && isComplete) {
                    if (CommonConfigService.getHandTotal(getContext()) > 0) {
                        mAdapter.getItem(0).userInfoBean.setHintTips(MessageFormat.format(getStringById(R.string.clap_hint), "" + CommonConfigService.getHandTotal(getContext())));
                    } else {
                        mAdapter.getItem(0).userInfoBean.setHintTips(MessageFormat.format(getStringById(R.string.clap_hint), "3"));
                    }
                    mAdapter.getItem(0).userInfoBean.setShowHint(true);
                    mAdapter.notifyItemChanged(0);
                }
    }

    /**
     * 显示拍照弹窗
     */
    private void showTakeTipsDialog() {
        // Male users never see this popup; tapping it opens profile editing and reports the click
        // to Sensors analytics.
        if (LoginUserService.getInstance().isMale())
            return;
        TakeTipsPopup popup = new TakeTipsPopup(requireActivity(), v -> {
            RouterHelper.jumpEditUserInfo(getActivity(), 0, LoginUserService.getInstance().getId(), false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        popup.showPopupWindow();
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
        // Rejects a null message before handing it to the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    @Override
    public void showSuccess(boolean isShow) {
        super.showSuccess(isShow);
    }

    @Override
    public void finishRefresh() {
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        // The only place that clears isLoadMore, so each page request must be followed by this
        // call, or preload and pull-up stay blocked.
        isLoadMore = false;
        if (refreshLayout != null)
            refreshLayout.finishLoadMore();
    }

    /**
     * 第一次进入可见执行此方法
     */
    @Override
    public void onLazyLoadData(boolean isFirstVisible) {
        super.onLazyLoadData(isFirstVisible);
        // Posting to the refresh layout makes the work run after the current layout pass. On first
        // visibility the cached users show at once, the view jumps to the top, and autoRefresh
        // fetches live data whose case 0 result replaces the cached rows; later visibility does
        // nothing here.
        refreshLayout.post(() -> {
            if (isFirstVisible) {
                setDefaultData();
                if (recyclerView != null && mAdapter.getItemCount() > 0)
                    recyclerView.scrollToPosition(0);
                if (refreshLayout != null)
                    refreshLayout.autoRefresh();
            }
        });

    }
}
