/*
 * Shows a pull-to-refresh list of users in one of two modes picked by the "type" argument: 1 pages
 * through nearby users with userNear, and any other value pages through new users by age range
 * with newUser. Each request goes through the presenter, and the presenter answers through
 * operateSuccess with an operate-type code. In that method, 0 replaces the list, 1 appends the
 * rows not already shown, 3 or 4 reports the location-permission result, 768 delivers the banner
 * config, 256 the greeting and 1000 a clip result. The paging fields page and timeFlag and the
 * filters mSex and mValidate are shared between the refresh listener and operateSuccess, and
 * EventBus subscribers change the filters and trigger autoRefresh. In nearby mode loading starts
 * only after the permission request returns code 3; that branch enables refresh, starts location
 * and fetches banners.
 */
package com.mirovia.chat.index.mvp.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonres.popup.ClipFromPopup;
import com.mirovia.chat.commonres.popup.CustomMessagePopup;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonres.popup.TakeTipsPopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.db.dao.UserClipDao;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.DataTimeUtils;
import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.chat.expose.location.LocationHelper;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.ClipChatUpResultBean;
import com.mirovia.chat.expose.model.ExclusiveGreetingSimple;
import com.mirovia.chat.expose.model.GreetingChangeEvent;
import com.mirovia.chat.expose.net.entity.ResponseArrayWrapBean;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.index.R;
import com.mirovia.chat.index.di.component.DaggerIndexComponent;
import com.mirovia.chat.index.mvp.contract.IndexContract;
import com.mirovia.chat.index.mvp.model.entity.IndexBanner;
import com.mirovia.chat.index.mvp.model.entity.IndexContentBean;
import com.mirovia.chat.index.mvp.model.entity.UserCacheProvide;
import com.mirovia.chat.index.mvp.model.entity.UserInfoBean;
import com.mirovia.chat.index.mvp.model.entity.UserNearBean;
import com.mirovia.chat.index.mvp.presenter.IndexPresenter;
import com.mirovia.chat.index.mvp.ui.adapter.IndexUserNearAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class IndexUserNearFragment extends YiQiBaseFragment<IndexPresenter>
        implements IndexContract.View {

    private static final String TAG = "IndexUserNearFragment";
    /**
     * Operate-type codes passed to presenter calls and echoed back to operateSuccess; 256 and 1000
     * select their own switch branches there, while 251 is only handed to locationRedPack.
     */
    private static final int OPERATYPE_GET_COMMONWORDS = 256;
    private static final int OPERATYPE_ADD_COMMONWORDS = 512;
    private static final int OPERATYPE_CLIP = 1000;
    private static final int OPERATE_HAS_LOCATION_PERMISSION = 251;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private IndexUserNearAdapter mAdapter;
    private ExclusiveGreetingSimple greetingSimple;

    private int number = 0;
    /**
     * Last page number reported by the server; load-more asks for page + 1, and the field changes
     * only when a response arrives, so a failed load retries the same page.
     */
    private int page = 1;
    /**
     * Sex filter sent to userNear; initData sets it to the opposite of the logged-in user's
     * (getSex() == 1 gives 2, anything else gives 1), and the sex filter event replaces it.
     */
    private int mSex = 1;
    /**
     * Read from the arguments in initData: 1 selects the nearby list, any other value the new-user
     * list.
     */
    private int type = 1;
    private String mProvince = "";
    private String mCity = "";
    /**
     * Age range used only by newUser requests; refreshCityPosition replaces both bounds.
     */
    private int ageBegin = 18;
    private int ageEnd = 60;
    /**
     * Certification filter forwarded to userNear; it starts from the common config and is replaced
     * by the validate filter event.
     */
    private int mValidate = 0;
    /**
     * Taken from the first user of each response and sent with the next userNear call; refresh
     * resets it to 0 so the server starts over.
     */
    private long timeFlag = 0L;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Adapter position of the last clicked row, read by operate type 100 to update that row, so a
     * click must happen before that result arrives.
     */
    private int mClickPosition = -1;
    /**
     * Banner config from getBanner; while it is null, insertBanner adds nothing.
     */
    private IndexBanner mIndexBanner;
    /**
     * Same value as the 768 case in operateSuccess, which stores the banner result.
     */
    private final int OPERATE_TYPE_BANNER = 768;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this view and injects it, which supplies mPresenter.
        DaggerIndexComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both views looked up here are used without checks in initData, so initView must run
        // first.
        View view = inflater.inflate(R.layout.include_recycler_list, container, false);

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing "type" key reads as 0, which takes the new-user path everywhere.
        type = getArguments().getInt("type");

        mValidate = CommonConfigService.isEnableCertification(getContext());

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLinearLayoutManager);
        // On every scroll callback where position 5 is the first visible row, the parent, cast to
        // IndexFragment, is asked to show voice match, so it can fire many times while that row
        // stays on top.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mLinearLayoutManager.findFirstVisibleItemPosition() == 5) {
                    if (getParentFragment() != null) {
                        ((IndexFragment) getParentFragment()).showVoiceMatch();
                    }
                }
            }
        });

        mAdapter = new IndexUserNearAdapter();
        // View type 0 is the empty-state row, whose button asks for location permission with
        // request code 3 only in nearby mode; every other view type carries a UserNearBean.
        mAdapter.setOnItemClickListener((view, position, viewType, data) -> {
            mClickPosition = position;
            if (viewType == 0) {
                if (view.getId() == R.id.btnEmpty) {
                    if (mPresenter == null)
                        return;

                    if (type == 1) {
                        mPresenter.requestLocationPermission(3, this);
                    }
                }
            } else {
                // Male users accost through the presenter, whose result comes back as operate type
                // 100; other users open a one-to-one chat directly.
                if (view.getId() == R.id.tvAccost) {
                    if (mPresenter == null)
                        return;

                    if (LoginUserService.getInstance().isMale()) {
                        mPresenter.accordChatUp(((UserNearBean) data).getUserID(), ((UserNearBean) data).getAvatar(), ((UserNearBean) data).getNickname(), "homePage");
                    } else {
                        RouterHelper.jumpC2CChatActivity(requireContext(), ((UserNearBean) data).getUserID(), ((UserNearBean) data).getNickname(), ((UserNearBean) data).getAvatar(), "");
                    }
                    //引导点击
                    int clipHint = SPHelper.getIntergerSF(getContext(), "clip_hint_doing");
                    if (clipHint == -1) {
                        SPHelper.setIntergerSF(getContext(), "clip_hint", 1);
                        EventBus.getDefault().post("", "msg_update_clip");
                        SPHelper.setIntergerSF(getContext(), "clip_hint_doing", 1);
                    } else if (clipHint == 1) {
                        EventBus.getDefault().post("", "msg_update_clip");
                        SPHelper.setIntergerSF(getContext(), "clip_hint_doing", 2);
                    }
                } else {
                    // This one fixed user ID opens the free chat room instead of a profile.
                    if (TextUtils.equals(((UserNearBean) data).getUserID(), "100005")) {
                        RouterHelper.jumpFreeChatRoomActivity(getContext());
                        return;
                    }
                    RouterHelper.jumpUserDetailsActivity(getContext(), ((UserNearBean) data).getUserID(), ((UserNearBean) data).getAvatar(), "", "homePage", "indexNear");
                }
            }
        });
        recyclerView.setAdapter(mAdapter);

        mSex = LoginUserService.getInstance().getSex() == 1 ? 2 : 1;
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more runs only with more than one row; otherwise the footer is finished at
                // once so it stops spinning.
                if (mAdapter != null && mAdapter.getDataSize() > 1) {
                    if (mPresenter == null)
                        return;

                    if (type == 1) {
                        mPresenter.userNear(false, page + 1, 20, mSex, mValidate, timeFlag);
                    } else {
                        mPresenter.newUser(false, ageBegin, ageEnd, 0, 1, page + 1, 20);
                    }
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mPresenter == null)
                    return;
                // Refresh restarts paging; the new-user branch then sets page to 0, so its first
                // request uses page 0 while nearby uses 1.
                page = 1;
                timeFlag = 0L;
                if (type == 1) {
                    mPresenter.userNear(true, page, 20, mSex, mValidate, timeFlag);
                } else {
                    page = 0;
                    mPresenter.newUser(true, ageBegin, ageEnd, 0, 1, page, 20);
                }
            }
        });

        //获取专属打招呼语
        if (mPresenter != null) {
            // The result lands in operate type 256; greetingChange fetches it again when the
            // greeting is edited.
            mPresenter.getExclusiveGreetingSimple(OPERATYPE_GET_COMMONWORDS);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called after location permission is granted (operate type 3); mPresenter is not null-checked
     * here.
     */
    public void locationPermission() {
        mPresenter.locationRedPack(OPERATE_HAS_LOCATION_PERMISSION);
    }

    /**
     * Stores the region and age range, then autoRefresh runs onRefresh, which sends the new
     * ageBegin and ageEnd when in new-user mode.
     */
    public void refreshCityPosition(String province, String city, int mAgeBegin, int mAgeEnd) {
        mProvince = province;
        mCity = city;
        ageBegin = mAgeBegin;
        ageEnd = mAgeEnd;

        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    private boolean dimissLocationPerPop = false;
    String[] locationPermissionStr = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * 跳转到设置页面开启权限提示框
     */
    private void showRequestLocationPopup() {
        // Confirm opens this app's system settings page, built from a package URI; cancel only
        // shows the location tip.
        MessagePopup popup = new MessagePopup(getContext());

        popup.getTitleView().setText(getContext().getString(R.string.permission_request));
        popup.getMessageView().setText(getContext().getString(R.string.location_system_setting));
        popup.getConfirmView().setText(getContext().getString(R.string.empower));

        popup.getConfirmView().setOnClickListener(v -> {
            Intent intent = new Intent();
            //下面这种方案是直接跳转到当前应用的设置界面。
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
            dimissLocationPerPop = true;
            popup.dismiss();
        });

        popup.getCancelView().setOnClickListener(v -> {
            showMessage(getString(R.string.tips_location));
            popup.dismiss();
        });

        popup.showPopupWindow();

    }

    /**
     * 使用缓存的附近用户作为默认数据
     */
    private void setDefaultData() {
        // Fills the adapter from the cached JSON of nearby users; an empty cache returns early,
        // and any parse or other exception is only printed.
        try {
            String data = UserCacheProvide.getNearUsers(getContext());
            if (TextUtils.isEmpty(data))
                return;

            Gson gson = new Gson();
            // The TypeToken keeps the generic element type that erasure would drop; Gson builds an
            // ArrayList for a List type, which lets the assignment work.
            ArrayList<UserNearBean> userInfos = gson.fromJson(data, new TypeToken<List<UserNearBean>>() {
            }.getType());
            if (userInfos.size() > 0) {
                mAdapter.onRefresh(userInfos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void scrollToTop() {
        // Scrolls up and refreshes only when rows exist; the adapter is not null-checked, so
        // initData must have run.
        if (refreshLayout != null && recyclerView != null && mAdapter.getDataSize() > 0) {
            recyclerView.smoothScrollToPosition(0);
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Replaces the sex filter and reloads through onRefresh.
     */
    @Subscriber(tag = "index_user_filter_sex")
    public void onReceiveSexFilterEvent(int sex) {
        mSex = sex;
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Subscriber(tag = "show_index_accord_popup")
    public void showTrendPopup(List<String> list) {
        if (mAdapter != null)
            mAdapter.notifyItemChanged(0);
    }

    @Subscriber(tag = "GreetingChangeEvent")
    public void greetingChange(GreetingChangeEvent greetingChangeEvent) {
        //刷新数据
        if (mPresenter != null) {
            mPresenter.getExclusiveGreetingSimple(OPERATYPE_GET_COMMONWORDS);
        }
    }

    @Subscriber(tag = "msg_update_clip")
    public void onUpdateClip(Object object) {
        int clipHint = SPHelper.getIntergerSF(requireContext(), "clip_hint_doing");
        if (clipHint == 1) {
            mAdapter.getDataSource().get(0).setShowHint(false);
            mAdapter.notifyItemChanged(0);
        } else if (clipHint == 2) {//结束
            mAdapter.getDataSource().get(0).setShowHint(false);
            mAdapter.notifyItemChanged(0);
        }
    }

    @Subscriber(tag = "index_user_filter_validate")
    public void onReceiveValidateFilterEvent(int validate) {
        mValidate = validate;
        refreshLayout.autoRefresh();
    }

    @Override
    public void onLazyLoadData(boolean isFirstVisible) {
        super.onLazyLoadData(isFirstVisible);
        if (isFirstVisible && type != 1) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object data) {
        switch (operate_type) {
            case 0:
                // Result of a refresh: a non-empty response replaces the list, while an empty or
                // null one leaves the old rows in place.
                ResponseArrayWrapBean<ArrayList<UserNearBean>> result = (ResponseArrayWrapBean<ArrayList<UserNearBean>>) data;
                if (result.getData() != null && result.getData().size() > 0) {
                    page = result.getPage();
                    timeFlag = result.getData().get(0).getTimeFlag();
                    //对位置进行插入
                    IndexContentBean bean = new IndexContentBean(new UserInfoBean());
                    bean.type = 2;
                    ArrayList<AdvertBean> beans = new ArrayList<>();
                    // One advert row built here is inserted at index 7 only for male users without
                    // the chat VIP card and only when at least 7 users came back; with 20 users it
                    // becomes the 8th row of 21, with exactly 7 it is appended last.
                    AdvertBean advertBean = new AdvertBean();
                    advertBean.setType("2");
                    advertBean.setUrl("vipChatCard");
                    advertBean.setImg("https://cdn.chatapp.example/app/chat/10761690966244_.pic.jpg");
                    beans.add(advertBean);
                    bean.bannerLists = beans;

                    if (result.getData().size() >= 7) {
                        UserNearBean userNearBean = new UserNearBean();
                        userNearBean.setAdvertBeanList(beans);
                        if (LoginUserService.getInstance().isMale() && !LoginUserService.getInstance().getLoginUerInfo().getIsChatVipCard()) {
                            (result.getData()).add(7, userNearBean);
                        }
                    }

                    // After the new list is set, non-male users get the clip hint on row 0, then
                    // configured banners are inserted at absolute positions with nowSize 0.
                    mAdapter.onRefresh(result.getData());

                    if (!LoginUserService.getInstance().isMale()) {
                        //去拍照
                        showTakeShot();
                    }
                    insertBanner(0, mAdapter.getDataSource());
                }
                break;
            case 1:
                // Result of a load-more: each new user is compared by userID with every current
                // row and kept only if absent; with 20 rows shown and 20 returned, 3 of them
                // repeats, 17 are appended.
                result = (ResponseArrayWrapBean<ArrayList<UserNearBean>>) data;
                if (result.getData() != null && result.getData().size() > 0) {
                    page = result.getPage();
                    timeFlag = result.getData().get(0).getTimeFlag();
                    //本次记录
                    int nowSize = mAdapter.getDataSize();
                    List<UserNearBean> newData = result.getData();

                    boolean isNear;
                    ArrayList<UserNearBean> dataChange = new ArrayList<>();
                    for (int i = 0; i < newData.size(); i++) {
                        isNear = false;
                        for (int n = 0; n < nowSize; n++) {
                            if (TextUtils.equals(newData.get(i).getUserID(), mAdapter.getDataSource().get(n).getUserID())) {
                                isNear = true;
                                break;
                            }
                        }
                        if (!isNear) {//不重复
                            dataChange.add(newData.get(i));
                        }
                    }
                    // Passing the old row count keeps banner positions absolute across pages.
                    insertBanner(nowSize, dataChange);
                    if (dataChange.size() > 0)
                        mAdapter.onLoadMore(dataChange);
                }

                break;
            case 3:
                // Permission granted: refresh and load-more are enabled, the list reloads,
                // location starts, banners are requested and the location red pack is fetched;
                // requireNonNull throws if there is no presenter.
                mAdapter.setAllowLocation(true);
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.autoRefresh();
                LocationHelper.getInstance().startLocation();

                Objects.requireNonNull(mPresenter);
                mPresenter.getBanner(OPERATE_TYPE_BANNER);

                locationPermission();
                break;
            case 4:
                // Permission denied: the adapter is told location is off and the settings prompt
                // is shown.
                mAdapter.setAllowLocation(false);
                showRequestLocationPopup();
                break;
            case 100:
                // Accost succeeded for the clicked row; the holder is null when that row is off
                // screen, and then nothing is redrawn.
                if (!(mAdapter.getDataSource().get(mClickPosition) instanceof UserNearBean))
                    return;

                IndexUserNearAdapter.UserNearHolder holder = (IndexUserNearAdapter.UserNearHolder) recyclerView.findViewHolderForAdapterPosition(mClickPosition);
                if (holder != null)
                    holder.setAccost();

                break;
            case OPERATYPE_GET_COMMONWORDS:
                // Any other payload type keeps the previous greeting.
                if (data instanceof ExclusiveGreetingSimple) {
                    greetingSimple = (ExclusiveGreetingSimple) data;
                }
                break;
            case 768:
                // A late banner result is merged into the rows already shown and the whole list is
                // redrawn.
                mIndexBanner = (IndexBanner) data;
                if (mAdapter != null) {
                    insertBanner(0, mAdapter.getDataSource());
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case OPERATYPE_CLIP:
                ClipChatUpResultBean clipChatUpResultBean = (ClipChatUpResultBean) data;
                // After a successful clip, a user with no custom greeting sees the add-greeting
                // popup at most once per local calendar day, with the time saved under a per-user
                // key; every other success gets the clip animation.
                if (clipChatUpResultBean.isSuccess()) {//拍照成功
                    String key = "add_common_word_" + LoginUserService.getInstance().getId();
                    //如果没有自定义打招呼语，并且当天未提示过，那么需要拉起弹窗
                    if (greetingSimple != null && greetingSimple.allNull()) {
                        //判断是否还在当天，如果在那么不显示
                        if (!DataTimeUtils.isSameDay(SPHelper.getLongSF(requireContext(), key), System.currentTimeMillis(), TimeZone.getDefault())) {//不是一天就显示
                            SPHelper.setLongSF(requireContext(), key, System.currentTimeMillis());
                            showAddCommonWord(clipChatUpResultBean);
                        } else {
                            showClipAnim(clipChatUpResultBean);
                        }
                    } else {
                        showClipAnim(clipChatUpResultBean);
                    }
                } else {//拍照失败
                    //对用户提示
                    if (clipChatUpResultBean.resultStatus == 2) {
                        RouterHelper.getClipGiftDialogFragment(getContext(), clipChatUpResultBean.toUserId, clipChatUpResultBean.nickName, clipChatUpResultBean.avatar, clipChatUpResultBean.errorMessage)
                                .show(getFragmentManager(), "clipGiftDialog");
                    } else if (clipChatUpResultBean.resultStatus == 3) {//没有完成个人信息
                        if (LoginUserService.getInstance().isMale())
                            return;
                        new TakeTipsPopup(requireActivity(), v -> {
                            RouterHelper.jumpEditUserInfo(getActivity(), 0, LoginUserService.getInstance().getId(), false);
                        }).showPopupWindow();
                    }
                }
                break;
        }
    }

    /**
     * 将banner插入
     */
    private void insertBanner(int nowSize, List<UserNearBean> newData) {
        // Banner lists and positions are parallel lists; each position is a 1-based absolute row
        // and 0 disables it. A banner goes into newData only when nowSize < position < nowSize +
        // newData.size(), at index position - 1 - nowSize; with nowSize 20, 20 new rows and
        // position 25 it lands at index 4, the 25th row overall. The size is checked after earlier
        // inserts, so positions given in ascending order each keep their row: positions 5 and 10
        // on a first page go to indexes 4 and 9.
        if (mIndexBanner == null || newData == null)
            return;
        if (mIndexBanner.getBannerList() == null || mIndexBanner.getBannerList().size() == 0)
            return;
        //进行位置插入
        int length = mIndexBanner.getBannerList().size();
        for (int i = 0; i < length; i++) {
            if (mIndexBanner.getBannerPosition() != null && i < mIndexBanner.getBannerPosition().size()) {
                if (mIndexBanner.getBannerPosition().get(i) != 0 && mIndexBanner.getBannerList().get(i) != null
                        && mIndexBanner.getBannerList().get(i).size() != 0) {
                    if ((newData.size() + nowSize > mIndexBanner.getBannerPosition().get(i))
                            && (nowSize < mIndexBanner.getBannerPosition().get(i))) {
                        UserNearBean advertBean = new UserNearBean();
                        advertBean.setAdvertBeanList(mIndexBanner.getBannerList().get(i));
                        newData.add(mIndexBanner.getBannerPosition().get(i) - 1 - nowSize, advertBean);
                    }
                }
            }
        }
    }


    private void showAddCommonWord(ClipChatUpResultBean clipChatUpResultBean) {
        // Confirm closes the popup and opens the greeting editor; cancel and outside taps only
        // close it.
        CustomMessagePopup messagePopup = new CustomMessagePopup(getContext());
        CustomMessagePopup.CustomMessagePopupDate popupDate = new CustomMessagePopup.CustomMessagePopupDate();
        popupDate.setTitle(getContext().getString(R.string.greeting_pop_title)).setShowCancel(true)
                .setShowConfirm(true).setBtnInfo(getString(R.string.greeting_pop_confirm)).setHint(getStringById(R.string.greeting_pop_content)).setOutSideDismiss(true);
        messagePopup.setCustomMessagePopupDate(popupDate);

        messagePopup.setCallBack(new CustomMessagePopup.CustomMessagePopupCallBack() {
            @Override
            public void onConfirm() {
                messagePopup.dismiss();
                //添加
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
     * 去拍照部分
     */
    private void showClipAnim(ClipChatUpResultBean clipChatUpResultBean) {
        //记录已拍过该用户
        UserClipDao.getInstance().setClap(LoginUserService.getInstance().getId(), clipChatUpResultBean.toUserId, true);

        ClipFromPopup clipFromPopup = new ClipFromPopup(getContext());
        ClipFromPopup.ClipFromPopData data = new ClipFromPopup.ClipFromPopData();
        data.fromHeadUrl = LoginUserService.getInstance().getAvatar();
        data.toHeadUrl = clipChatUpResultBean.avatar;
        data.clipTitle = getString(R.string.clip_pop_title, clipChatUpResultBean.nickName);
        data.clipContent = getStringById(R.string.clip_pop_content);
        data.showFloat = true;//需要showfloat
        data.clipFloatContent = getString(R.string.clip_pop_float_content, clipChatUpResultBean.nickName);
        clipFromPopup.setCallBack(new ClipFromPopup.CallBack() {
            @Override
            public void toChat() {
                RouterHelper.jumpC2CChatActivity(getContext(), clipChatUpResultBean.toUserId, clipChatUpResultBean.nickName, clipChatUpResultBean.avatar, "indexNearClipPop");
            }
        });
        clipFromPopup.setData(data);
        clipFromPopup.showPopupWindow();

        // Both the visible holder and the bean are updated, so the row still shows the accost
        // state after it scrolls away and is rebound; the bean is only touched when the position
        // is within the item count.
        IndexUserNearAdapter.UserNearHolder holder = (IndexUserNearAdapter.UserNearHolder) recyclerView.findViewHolderForAdapterPosition(clipChatUpResultBean.position);
        if (holder != null)
            holder.setAccost();

        if (mAdapter.getItemCount() > clipChatUpResultBean.position) {
            UserNearBean nearUser = mAdapter.getDataSource().get(clipChatUpResultBean.position);
            if (nearUser != null)
                nearUser.setAccost(true);
        }
    }

    private void showTakeShot() {
        //查看拍一拍引导状态：-1 未开始，1 进行中
        int clipHint = SPHelper.getIntergerSF(getContext(), "clip_hint_doing");
        boolean isComplete = LoginUserService.getInstance().getIsComplete();
        if (clipHint == -1) {
            mAdapter.getDataSource().get(0).setShowHint(true);
            mAdapter.getDataSource().get(0).setHintTips(getStringById(R.string.take_tips));
            mAdapter.notifyItemChanged(0);
        } else if (clipHint == 1) {
            if (isComplete) {
                if (CommonConfigService.getHandTotal(getContext()) > 0) {
                    mAdapter.getDataSource().get(0).setHintTips(MessageFormat.format(getStringById(R.string.clap_hint), CommonConfigService.getHandTotal(getContext()) + ""));
                } else
                    mAdapter.getDataSource().get(0).setHintTips(MessageFormat.format(getStringById(R.string.clap_hint), "3"));
                mAdapter.getDataSource().get(0).setShowHint(true);
                mAdapter.notifyItemChanged(0);
            }
        }
    }

    private void showTakeTipsDialog() {
        // Male users get nothing; others are sent to edit their own profile from the popup.
        if (LoginUserService.getInstance().isMale())
            return;
        new TakeTipsPopup(requireActivity(), v -> {
            RouterHelper.jumpEditUserInfo(getActivity(), 0, LoginUserService.getInstance().getId(), false);
        }).showPopupWindow();
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    @Override
    public void finishRefresh() {
        // The null check lets the presenter finish loading before the layout is inflated without a
        // crash.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        if (refreshLayout != null)
            refreshLayout.finishLoadMore();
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
        // A null message throws here before reaching the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void showSuccess(boolean isSuccess) {
        super.showSuccess(isSuccess);
    }

    @Subscriber(tag = "INDEX_NEAR_SHOW_REFRESH")
    public void refreshEvent(Byte[] data) {
        // Only nearby mode reacts, and only once per fragment instance; the permission request
        // with code 3 leads to operate type 3, which does the first refresh. The byte array is not
        // read.
        if (type == 1) {//缘寻
            if(isLoadData){
                return;
            }
            isLoadData = true;
            mPresenter.requestLocationPermission(3, this);
        }
    }

    //是否已触发过加载
    private boolean isLoadData = false;
}
