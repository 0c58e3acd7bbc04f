/*
 * Shows a gift panel whose pages, either the gift grid alone or the gift grid plus a backpack
 * grid, sit in a ViewPager under a sliding tab bar. Selecting an item, picking a quantity and
 * choosing receivers lead to a send, which goes out as a presenter request, as an IM custom
 * message handed to GiftSendListener, or both. Presenter calls carry an OPERATE_TYPE code, and
 * operateSuccess branches on that code to refresh lists, the gold balance or the backpack red dot.
 * Two pieces of state are shared by every send path. mReceiverList holds the receivers, filled
 * from setArguments or by cloning the selected seat members at send time. mTotalGold is a local
 * balance that is reduced by mCostGold, and only checkGoldNun and the seal price result set
 * mCostGold, so a gold check has to run before each deduction.
 */
package com.mirovia.live.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.analyze.impl.SCAnalyticsImpl;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.OnTabSelectListener;
import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIViewPager;
import com.mirovia.chat.expose.model.WalletBean;
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.model.gift.KnapsackGiftItem;
import com.mirovia.chat.expose.model.gift.SealItem;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.expose.service.SPHelper;
import com.mirovia.chat.message.mvp.model.entity.GroupMember;
import com.mirovia.chat.message.mvp.model.entity.PrivilegeGiftItem;
import com.mirovia.chat.message.mvp.model.entity.imconfig.SealRealTimeInfoBean;
import com.mirovia.chat.message.mvp.ui.adapter.GiftPagerAdapter;
import com.mirovia.chat.message.mvp.ui.adapter.GiftRecyclerAdapter;
import com.mirovia.chat.message.mvp.ui.adapter.KnapsackRecyclerAdapter;
import com.mirovia.chat.message.mvp.ui.adapter.PrivilegeGiftRecyclerAdapter;
import com.mirovia.chat.message.mvp.ui.adapter.SealRecyclerAdapter;
import com.mirovia.chat.message.mvp.ui.popup.CustomSealPopup;
import com.mirovia.chat.message.mvp.ui.popup.GiftPanelQuantityPopup;
import com.mirovia.chat.message.mvp.ui.popup.LuckDrawPopup;
import com.mirovia.chat.message.mvp.ui.popup.SealPopup;
import com.mirovia.chat.tuikit.widget.combo.ComboButton;
import com.mirovia.chat.tuikit.widget.combo.ComboGiftHelper;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerLiveMainComponent;
import com.mirovia.live.mvp.contract.LiveMainContract;
import com.mirovia.live.mvp.presenter.LiveMainPresenter;
import com.mirovia.live.mvp.ui.adapter.SeatUserAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessageUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

import razerdp.basepopup.BasePopupWindow;

import timber.log.Timber;

/**
 * GiftFragment V2 版本
 */
public class GiftV2Fragment extends YiQiBaseFragment<LiveMainPresenter> implements LiveMainContract.View {
    /**
     * Request codes passed as the first argument of presenter calls; operateSuccess compares
     * against the same values, so each code must stay distinct or two results would run the same
     * branch.
     */
    private static final int OPERATE_TYPE_GOLD = 0;
    private static final int OPERATE_TYPE_GIFT_LIST = 1;
    private static final int OPERATE_TYPE_SEAL_LIST = 2;
    private static final int OPERATE_TYPE_BACKPACK = 3;
    /**
     * operateSuccess has no branch for the send codes 4 and 5, so results carrying them leave the
     * panel unchanged.
     */
    private static final int OPERATE_TYPE_GIFT_SEND = 4;
    private static final int OPERATE_TYPE_GIVE_BLACK_BOX = 5;
    private static final int OPERATE_TYPE_GIFT_PRIVILEGE = 6;
    private static final int OPERATE_TYPE_SEND_KNAPSACK_GIFT = 7;
    private static final int OPERATE_TYPE_SEND_KNAPSACK_GIFT_V2 = 8;
    private static final int OPERATE_TYPE_SEAL_REAL_TIME_INFO = 9;
    private static final int OPERATE_TYPE_SEAL = 10;
    private static final int OPERATE_TYPE_SEAL_PAY = 11;
    /**
     * View references filled by bindView from the inflated layout; they are null until initView
     * has run, which is why several public methods check them first.
     */
    private ViewGroup mParentView;
    private ConstraintLayout mLayoutRich;
    private TextView mTvRichText;
    private TextView mTvLevel;
    private ProgressBar mProgressBarRich;
    private LinearLayout mLayoutGiftInfo;
    private TextView mTvGiftName;
    private TextView mTvGiftDesc;
    private LinearLayout mLayoutReceiver;
    private TextView mTvSendTips;
    private ImageView mIvReceiverAvatar;
    private TextView mTvReceiverName;
    private RecyclerView mRecyclerViewReceiver;
    private Button mBtnAllSeat;
    private View mViewLine;
    private SDKSlidingTabLayout mTabLayout;
    private TextView mTvDesc;
    private QMUIViewPager mViewPager;
    private TextView mTvGoldNum;
    private TextView mTvCharge;
    private ComboButton mComboButton;
    private TextView mTvTouTiao;
    // gift list
    private GiftRecyclerAdapter mGiftAdapter;
    /**
     * Host callback that actually sends gift messages and plays animations; sendCustomGiftMessage
     * and playGiftSvga do nothing while it is null, and onDestroyView sets it back to null.
     */
    private GiftSendListener mGiftSendListener;
    // privilege gift
    private PrivilegeGiftRecyclerAdapter mPrivilegeGiftAdapter;
    // seat user list
    private SeatUserAdapter mSeatUserAdapter;
    // seal list
    private SealRecyclerAdapter mSealAdapter;
    // backpack
    private KnapsackRecyclerAdapter mKnapsackAdapter;
    /**
     * Passed to every item adapter and to the quantity popup at construction, so it has to be set
     * before initData builds the pages.
     */
    boolean isDarkMode;// 背景是否为深色
    /**
     * 是否仅显示礼物
     */
    boolean isOnlyGift;
    /**
     * When true, initData hides the rich, gift info and receiver areas, and every later visibility
     * toggle keeps mLayoutRich and mLayoutGiftInfo gone.
     */
    boolean isHideSendGift = false;
    boolean enableGiftCombo;// 开启连击
    /**
     * Read throughout: 0 takes the single-chat branches, 1 to 3 the group branches, and 4 the
     * live-room branches; it picks the message type, whether mRoomId is sent, the gift filter
     * rules and the web route.
     */
    int mConversationType;
    String mOwnerName;// 群主昵称
    String mOwnerAvatar;// 群主头像
    String mRoomId;// 房间id
    /**
     * 打开时的Action参数
     */
    int mAction;
    // 选择礼物数量
    private int mSelectedCount = 1;
    // 接收礼物用户
    private List<GroupMember> mSeatUserList = new ArrayList<>();
    /**
     * Explicit receivers; it is filled by onSelectMember, by updateReceiverList, or by copying
     * clones of the selected seat members when a send finds it empty.
     */
    private List<GroupMember> mReceiverList = new ArrayList<>();
    /**
     * Created lazily by showWebPopup and set back to null by its dismiss listener, so a fresh
     * popup is built after each dismissal.
     */
    private LuckDrawPopup luckDrawPopup;
    /**
     * Reused between showPayDialogFragment calls and replaced only when null or when it reports
     * isNeedReCreate; both onDestroy and onDestroyView dismiss it and drop it.
     */
    private YiQiBaseDialogFragment<?> payFragment;
    /**
     * Local balance: initData seeds it from the cached user, the OPERATE_TYPE_GOLD result replaces
     * it, and send paths reduce it by mCostGold without waiting for the server.
     */
    private long mTotalGold = 0;// 当前用户金币
    /**
     * Cost of the last checked action, set by checkGoldNun as price times count or by the seal
     * price result; every deduction subtracts whatever value is stored here.
     */
    private long mCostGold = 0;// 当前消耗金币
    private TextView tvLevelNext;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the injection component with this fragment as the view and injects it, which
        // supplies mPresenter used by every request below.
        DaggerLiveMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with attachToRoot false because the base class returns the view to the fragment
        // machinery, and bindView has to run before any other method touches the view fields.
        View view = layoutInflater.inflate(R.layout.fragment_gift_panel_v2, viewGroup, false);
        bindView(view);
        return view;
    }

    //此方法是让外部调用使fragment做一些初始化操作的，因为fragment的生命周期问题，所以这些代码实际是在onActivityCreated（）之后才运行的
    @Override
    public void initData(Bundle savedInstanceState) {
        // Shows the cached balance at once, before the userGold request from onResume returns and
        // replaces it.
        mTotalGold = LoginUserService.getInstance().getGold();

        mParentView.setClipChildren(true);
        mParentView.setClipToPadding(true);

        // initListener only registers callbacks that read adapters at click time, so it can run
        // before resetPanel creates mSeatUserAdapter and setViewPager creates the item adapters
        // and chooses the first page.
        initListener();
        resetPanel();
        setPanelStyle();
        setViewPager();
        // Runs last, so any receiver placed in mReceiverList before initData is dropped;
        // setArguments after this point is what selects a receiver.
        resetReceiver();

        // The gift list is always requested; seal and backpack lists are requested only when the
        // panel is not gift-only, because a gift-only panel has no backpack page.
        if (mPresenter != null) {
            mPresenter.giftList(OPERATE_TYPE_GIFT_LIST, mConversationType);
            if (!isOnlyGift) {
                mPresenter.sealList(OPERATE_TYPE_SEAL_LIST);
                mPresenter.backpack(OPERATE_TYPE_BACKPACK);
            }
        }

        // Both branches hide mViewLine, which resetPanel had just made visible; the hide-send mode
        // also removes the rich, gift info and receiver areas.
        if (isHideSendGift) {
            mViewLine.setVisibility(View.GONE);
            mLayoutRich.setVisibility(View.GONE);
            mLayoutGiftInfo.setVisibility(View.GONE);
            mLayoutReceiver.setVisibility(View.GONE);
        } else {
            mViewLine.setVisibility(View.GONE);
        }

        //从礼物面板进入充值金币。
        SCAnalyticsImpl.pay_entrance = "送礼弹窗";
    }

    /**
     * 麦位或点击刷新麦位列表时刷新数据
     */
    public void updateSeatUsers(List<GroupMember> users) {
        // Ignored unless the fragment is visible and the seat list is the current receiver mode,
        // which only setData switches on; the incoming list is copied into mSeatUserList rather
        // than kept.
        if (isVisible() && mRecyclerViewReceiver.getVisibility() == View.VISIBLE) {
            mSeatUserList.clear();
            mSeatUserList.addAll(users);
            mSeatUserAdapter.onRefresh(mSeatUserList);
        }
    }

    /**
     * Replaces the receivers without touching any view, so the receiver name and avatar on screen
     * stay as they were.
     */
    public void updateReceiverList(List<GroupMember> list) {
        mReceiverList.clear();
        mReceiverList.addAll(list);
    }

    @Override
    public void setData(Object data) {
        // Does nothing while the fragment is not visible; otherwise it clears explicit receivers,
        // so later sends use the seat selection unless a receiver is set again.
        if (isVisible()) {
            mReceiverList.clear();

            // Unchecked cast: a non-list argument throws ClassCastException here, and null keeps
            // the current receiver mode while still updating the charge label.
            List<GroupMember> users = (List<GroupMember>) data;
            if (users != null) {
                mIvReceiverAvatar.setVisibility(View.GONE);
                mTvReceiverName.setVisibility(View.GONE);
                mRecyclerViewReceiver.setVisibility(View.VISIBLE);
                mBtnAllSeat.setVisibility(View.VISIBLE);
                mSeatUserList.clear();
                mSeatUserList.addAll(users);
                mSeatUserAdapter.onRefresh(mSeatUserList);
            }
            //检测改用户是否是普通用户
            if (mTvCharge != null) {
                // Paying users see the plain recharge label, other users the first-recharge reward
                // label; bindView and setArguments set the same label the same way.
                if (LoginUserService.getInstance().isPayUser()) {
                    mTvCharge.setText(R.string.recharge);
                } else {
                    mTvCharge.setText(R.string.first_recharge_reward);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the balance each time the panel resumes, for example after returning from the
        // recharge page, and tells an open lucky-draw popup about the resume.
        if (mPresenter != null) {
            mPresenter.userGold(OPERATE_TYPE_GOLD);
        }
        if (luckDrawPopup != null && luckDrawPopup.isShowing()) {
            luckDrawPopup.noticeH5();
        }
    }

    private void resetReceiver() {
        mReceiverList.clear();
    }

    /**
     * With exactly three args they are read as user id, nickname and avatar; for example
     * ("u1","Amy","a.png") becomes new GroupMember("u1","a.png","Amy"), matching the (id, avatar,
     * nickname) order used in onSelectMember. Any other count leaves receivers empty.
     */
    public void setArguments(int action, String... args) {
        // 选中接收礼物用户
        mReceiverList.clear();

        if (args.length == 3) {
            GroupMember item = new GroupMember(args[0], args[2], args[1]);
            onSelectMember(item);
        }
        //检测改用户是否是普通用户
        if (mTvCharge != null) {
            if (LoginUserService.getInstance().isPayUser()) {
                mTvCharge.setText(R.string.recharge);
            } else {
                mTvCharge.setText(R.string.first_recharge_reward);
            }
        }
        // 默认显示【礼物】标签
        if (mViewPager != null) {
            // Runs only after the view is bound; ViewPager clamps an action larger than the last
            // page index to the last page.
            mViewPager.setCurrentItem(action);
        }
    }

    @Override
    public void operateSuccess(int operate_type, Object obj) {
        // Stores the wallet total in both the user service and mTotalGold, so later local
        // deductions start from the server value.
        if (operate_type == OPERATE_TYPE_GOLD) {// 更新金币数
            WalletBean bean = (WalletBean) obj;
            LoginUserService.getInstance().setGold(bean.getGolds());
            this.mTotalGold = bean.getGolds();
            LoginUserService.getInstance().setGold(mTotalGold);
            mTvGoldNum.setText(String.valueOf(bean.getGolds()));
            updateRichLevelLayout(bean.getTuhHaoInfo());

        } else if (operate_type == OPERATE_TYPE_GIFT_LIST) {// 更新礼物列表
            List<GiftItem> gifts = (List<GiftItem>) obj;
            // Caches the raw list per conversation type; createGiftPanelView reads this cache to
            // fill the grid before the network result arrives.
            CommonConfigService.saveGiftList(getContext(), gifts, mConversationType);

            // The cached copy is unfiltered, but the adapter always receives the list after
            // filterGift.
            this.mGiftAdapter.refreshDatas(filterGift(gifts));
        } else if (operate_type == OPERATE_TYPE_SEAL_LIST) {// 更新贴纸列表
            List<SealItem> seal = (List<SealItem>) obj;
            mSealAdapter.refreshDatas(seal);
        } else if (operate_type == OPERATE_TYPE_BACKPACK) {// 更新背包
            List<KnapsackGiftItem> knapsack = (List<KnapsackGiftItem>) obj;
            mKnapsackAdapter.refreshDatas(knapsack);
            // Red dot on tab 1 tracks backpack type 5 items across sessions, using two persisted
            // keys. The last total count is stored, plus whether the dot is still pending.
            int preCount = SPHelper.getIntergerSF(getContext(), "last_KnapsackGiftItem_type_5");
            // The status flag keeps the dot lit after the count stops growing; only the tab-select
            // handler and a zero count clear it.
            boolean showBackDot = SPHelper.getBooleanSF(getContext(), "KnapsackGiftItem_type_5_status", false);
            int curCount = 0;
            for (KnapsackGiftItem item : knapsack) {
                if (item.getBackpackType() == 5) {
                    curCount += item.getCount();
                }
            }

            // Example: stored count 0 and current count 2 lights the dot and sets the flag; a
            // later load with 2 to 3 items takes the else branch and keeps the flag; after the tab
            // is opened the flag is false, so the dot stays off until the count drops to 0 and
            // rises again.
            if (preCount < 1 && curCount >= 1) {//预存储礼物为0，并当前礼物为1.打点。
                mTabLayout.showRedDotView(1, true);
                SPHelper.setBooleanSF(getContext(), "KnapsackGiftItem_type_5_status", true);
            } else if (curCount == 0) {
                mTabLayout.showRedDotView(1, false);
                SPHelper.setBooleanSF(getContext(), "KnapsackGiftItem_type_5_status", false);
            } else {
                mTabLayout.showRedDotView(1, showBackDot);
            }
            // Saved every time, so the next load compares against this result and not against the
            // first one ever seen.
            SPHelper.setIntergerSF(getContext(), "last_KnapsackGiftItem_type_5", curCount);
        } else if (operate_type == OPERATE_TYPE_GIFT_PRIVILEGE) {//更新贵族礼物列表
            List<PrivilegeGiftItem> privileges = (List<PrivilegeGiftItem>) obj;
            mPrivilegeGiftAdapter.refreshDatas(privileges);
        } else if (operate_type == OPERATE_TYPE_SEND_KNAPSACK_GIFT
                || operate_type == OPERATE_TYPE_SEND_KNAPSACK_GIFT_V2) {
            // Removes the checked entry only when its count reads 0, then redraws, so the
            // remaining entries show their updated counts.
            if (mKnapsackAdapter.getCheckItem() != null && mKnapsackAdapter.getCheckItem().getCount() == 0) {
                mKnapsackAdapter.removeItem();
            }
            mKnapsackAdapter.notifyDataSetChanged();
        } else if (operate_type == OPERATE_TYPE_SEAL_REAL_TIME_INFO) {
            SealRealTimeInfoBean data = (SealRealTimeInfoBean) obj;
            long costGold;
            try {
                // A missing or non-numeric realtime price becomes 0, so the later
                // OPERATE_TYPE_SEAL deduction takes nothing off.
                costGold = Long.parseLong(data.getRealtimePrice());
            } catch (Exception no) {
                costGold = 0;
            }
            this.mCostGold = costGold;
            // The popup reads mReceiverList.get(0); the send paths that request realtime info have
            // already limited receivers to one.
            showSealPopup(data);
        } else if (operate_type == OPERATE_TYPE_SEAL) {
            // Deducts the price stored from the realtime info result and shows the new balance
            // without clamping at zero.
            mTotalGold -= mCostGold;
            mTvGoldNum.setText(MessageFormat.format("{0}", mTotalGold));
        } else if (operate_type == OPERATE_TYPE_SEAL_PAY) {
            // 103 is the pay type used when the seal request asks for payment; gift checks use
            // 106.
            showPayDialogFragment(103);
        }
    }

    /**
     * 更新财富等级数据与样式
     */
    private void updateRichLevelLayout(WalletBean.TuhHaoInfo tuhHaoInfo) {
        // The next-level text uses level plus one; for example level 7 reads "Lv.7" here and
        // "Lv.8" in the upgrade text and in tvLevelNext.
        mTvLevel.setText(MessageFormat.format("Lv.{0}", tuhHaoInfo.getTuHaoLevel()));
        SpanUtils.with(mTvRichText).append(MessageFormat.format("(需{0}金币)", tuhHaoInfo.getTuHaoGolds()))
                .setForegroundColor(Color.parseColor("#FF9100"))
                .append(MessageFormat.format("升级至Lv.{0}", tuhHaoInfo.getTuHaoLevel() + 1))
                .setForegroundColor(Color.parseColor("#975DF3"))
                .create();
        // Max is start plus remain and progress is start, so start 300 and remain 700 give a bar
        // of 1000 filled to 300, or 30%; both values are cast to int.
        mProgressBarRich.setMax((int) (tuhHaoInfo.getTuHaoStart() + tuhHaoInfo.getTuHaoRemain()));
        mProgressBarRich.setProgress((int) tuhHaoInfo.getTuHaoStart());
        tvLevelNext.setText("Lv." + (tuhHaoInfo.getTuHaoLevel() + 1));
    }

    /**
     * Every later method relies on these references, so new views need to be bound here before
     * initData runs.
     */
    private void bindView(View view) {
        mParentView = view.findViewById(R.id.parentView);
        mLayoutRich = view.findViewById(R.id.layoutRich);
        mTvRichText = view.findViewById(R.id.tvRichText);
        mTvLevel = view.findViewById(R.id.tv_level_current);
        mProgressBarRich = view.findViewById(R.id.progressBarRich);
        mLayoutGiftInfo = view.findViewById(R.id.layoutGiftInfo);
        mTvGiftName = view.findViewById(R.id.tvGiftName);
        mTvGiftDesc = view.findViewById(R.id.tvGiftDesc);
        mLayoutReceiver = view.findViewById(R.id.layoutReceiver);
        mTvSendTips = view.findViewById(R.id.tvSendTips);
        mIvReceiverAvatar = view.findViewById(R.id.ivReceiverAvatar);
        mTvReceiverName = view.findViewById(R.id.tvReceiverName);
        mRecyclerViewReceiver = view.findViewById(R.id.recyclerViewReceiver);
        mBtnAllSeat = view.findViewById(R.id.btnAllSeat);
        mViewLine = view.findViewById(R.id.viewLine);
        mTabLayout = view.findViewById(R.id.tabLayout);
        mTvDesc = view.findViewById(R.id.tvDesc);
        mViewPager = view.findViewById(R.id.viewPager);
        mTvGoldNum = view.findViewById(R.id.tvGoldNum);
        mTvCharge = view.findViewById(R.id.tvCharge);
        mComboButton = view.findViewById(R.id.comboView);
        mTvTouTiao = view.findViewById(R.id.tv_toutiao);
        // This id comes from the message module's R class, not from this module's R like the other
        // lookups.
        tvLevelNext = view.findViewById(com.mirovia.chat.message.R.id.tv_level_next);

        //检测改用户是否是普通用户
        if (LoginUserService.getInstance().isPayUser()) {
            mTvCharge.setText(R.string.recharge);
        } else {
            mTvCharge.setText(R.string.first_recharge_reward);
        }
    }

    /**
     * 设置礼物页面数据
     */
    private void setViewPager() {
        // Titles and views are built in matching order, so tab index 0 is always the gift grid and
        // index 1 is the backpack when it is present.
        List<String> titles = new ArrayList<>();
        List<View> views = new ArrayList<>();

        RecyclerView giftView = createGiftPanelView();
        titles.add(getStringById(R.string.gift_party));
        views.add(giftView);

        if (!isOnlyGift) {
            RecyclerView knapsackView = createKnapsackPanelView();
            titles.add(getStringById(R.string.knapsack));
            views.add(knapsackView);
        }

        // The tab bar is bound to the pager here, which keeps the tab's current index equal to the
        // page index that the send code branches on.
        GiftPagerAdapter adapter = new GiftPagerAdapter(views);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager, titles.toArray(new String[0]));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                GiftItem giftItem;
                // Position 2 hides the rich layout; any other position shows it unless
                // isHideSendGift is set.
                if (position == 2) {
                    mLayoutRich.setVisibility(View.GONE);
                } else {
                    if (!isHideSendGift) {
                        mLayoutRich.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutRich.setVisibility(View.GONE);
                    }
                }
                // Only the gift and second pages look up a checked item; every branch below hides
                // mTvTouTiao.
                if (position == 0 || position == 1) {
                    giftItem = checkItem();
                    if ((isHideSendGift || giftItem == null || giftItem.getGiftType() == 2 || CommonConfigService.getHeadlinesState(requireActivity()) == 3 || TextUtils.equals(giftItem.getId(), "5555") || TextUtils.equals(giftItem.getId(), "5556"))) {
                        mTvTouTiao.setVisibility(View.GONE);
                    } else {
                        mTvTouTiao.setVisibility(View.GONE);
                    }
                } else {
                    mTvTouTiao.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // mAction 1 asks for page 2 and anything else for page 0; with only one or two pages
        // ViewPager clamps 2 to the last page.
        mViewPager.setCurrentItem(mAction == 1 ? 2 : 0);
    }

    /**
     * 过滤礼物
     */
    private List<GiftItem> filterGift(List<GiftItem> list) {
        // Example with ids 9999, 8888, 6667 and 1: in single chat with a non-official room only
        // 6667 and 1 remain; in single chat with an official room only 1 remains; in any group or
        // live type only 9999, 8888 and 1 remain. A null list gives an empty one.
        List<GiftItem> gifts = new ArrayList<>();
        if (list == null) return gifts;
        for (int i = 0; i < list.size(); i++) {
            if (mConversationType == 0 && (TextUtils.equals(list.get(i).getId(), "9999") || TextUtils.equals(list.get(i).getId(), "8888"))) {
                // 单聊不显示 9999、8888
            } else {
                if (mConversationType > 0 || ConversationUtils.isOfficial(mRoomId)) {
                    // 非单聊或官方会话不显示 6667
                    if (TextUtils.equals(list.get(i).getId(), "6667")) {
                        continue;
                    }
                }
                gifts.add(list.get(i));
            }
        }
        return gifts;
    }

    /**
     * Example: price "20" and num 3 give 60; with 50 gold the pay dialog opens and false is
     * returned; with 100 gold mCostGold becomes 60 and true is returned. A non-numeric price also
     * opens the dialog.
     */
    private boolean checkGoldNun(String price, int num) {
        long gold;
        try {
            gold = Long.parseLong(price);
        } catch (Exception no) {
            showPayDialogFragment(106);
            return false;
        }

        // The product is long, but num arrives as an int count, so the total is at most price
        // times a count of receivers multiplied by quantity.
        long value = gold * num;
        if (mTotalGold < value) {
            showPayDialogFragment(106);
            return false;
        }

        // Only a passing check updates mCostGold; a failing one leaves the previous cost in place.
        this.mCostGold = value;
        return true;
    }

    /**
     * Returns early when there is no live activity, since showing a dialog on a finishing activity
     * would fail.
     */
    private void showPayDialogFragment(int payType) {
        if (getActivity() == null || getActivity().isFinishing()) return;
        // The pay fragment is reused and rebuilt only when it asks to be recreated.
        if (payFragment == null || payFragment.isNeedReCreate()) {
            payFragment = RouterHelper.getFastPayFragment(getContext());
        }
        // Assumes the host is an AppCompatActivity; the cast throws ClassCastException for any
        // other host.
        FragmentManager fragmentManager = ((AppCompatActivity) getActivity()).getSupportFragmentManager();
        // Dismisses either the instance found under the "payDialog" tag or this fragment itself,
        // so at most one pay dialog is shown after the show call below.
        if (!payFragment.isAdded()) {
            DialogFragment fragmentByTag = (DialogFragment) fragmentManager.findFragmentByTag("payDialog");
            if (fragmentByTag != null) {
                fragmentByTag.dismiss();
            }
        } else {
            payFragment.dismiss();
        }

        String otherAvatar = mOwnerAvatar;
        List<GroupMember> members = mSeatUserAdapter.getSelectMembers();
        // Example: one explicit receiver and no seat selection uses that receiver's avatar; no
        // receivers, as for an all-seat send, or two or more, falls back to mOwnerAvatar.
        int count = (mReceiverList.size() + members.size());

        if (count == 0) {//全麦发送，或者神秘人
            otherAvatar = mOwnerAvatar;
        } else if (count == 1) {
            if (mReceiverList.size() != 0) {
                otherAvatar = mReceiverList.get(0).userAvatar;
            } else {
                otherAvatar = members.get(0).userAvatar;
            }
        } else {
            otherAvatar = mOwnerAvatar;
        }
        // The pay page receives a fixed pageFrom of 100 and the chosen avatar.
        Intent intent = new Intent().putExtra("pageFrom", 100).putExtra("other_avatar", otherAvatar);

        payFragment.setData(intent);
        payFragment.show(fragmentManager, "payDialog");
    }

    /**
     * 设置礼物面板样式
     */
    private void setPanelStyle() {
        // Starts in single-receiver mode, showing the placeholder avatar and name; setData
        // switches to the seat list.
        mRecyclerViewReceiver.setVisibility(View.GONE);
        mBtnAllSeat.setVisibility(View.GONE);
        mIvReceiverAvatar.setVisibility(View.VISIBLE);
        mTvReceiverName.setVisibility(View.VISIBLE);

        // Reads the cached user gold again rather than mTotalGold, which holds the same value at
        // this point in initData.
        mTvGoldNum.setText(String.valueOf(LoginUserService.getInstance().getGold()));
    }

    /**
     * 重置面板
     */
    private void resetPanel() {
        // Resets the receiver area to the placeholder and creates mSeatUserAdapter, which the send
        // and seat-update paths use without a null check.
        mLayoutReceiver.setVisibility(View.VISIBLE);
        mViewLine.setVisibility(View.VISIBLE);
        mTvReceiverName.setText(R.string.gift_receiver);
        mIvReceiverAvatar.setScaleType(ImageView.ScaleType.CENTER);
        mIvReceiverAvatar.setImageResource(R.drawable.ic_gift_add_receiver);
        mSeatUserAdapter = new SeatUserAdapter();
        // Both branches below clear mReceiverList right after filling it, so after any seat click
        // it is empty and the send paths copy the adapter's selected members at send time.
        mSeatUserAdapter.setOnItemClickListener(chooseMemberItem -> {
            // 图标换成多选,并将多选用户添加到接收用户集合
            for (GroupMember item : mSeatUserAdapter.getSelectMembers()) {
                mReceiverList.add((GroupMember) item.clone());
            }

            // 全麦选择
            if (mSeatUserAdapter.getSelectMembers().size() == mSeatUserAdapter.getItemCount()) {
                // 移除部分麦上选中用户
                mReceiverList.clear();
                // 切换全麦,按钮状态切换为取消
                mBtnAllSeat.setSelected(true);
                mBtnAllSeat.setText(R.string.btn_cancel);
                mBtnAllSeat.setBackgroundResource(R.drawable.selector_btn_bg_primary);
                mBtnAllSeat.setTextColor(getResources().getColor(R.color.selector_btn_text_common));
            } else {
                // 移除部分麦上选中用户
                mReceiverList.clear();
                // 切换至部分麦，按钮状态切换为全麦
                mBtnAllSeat.setSelected(false);
                mBtnAllSeat.setText(R.string.all_seat);
                mBtnAllSeat.setBackgroundResource(R.drawable.selector_btn_bg_stroke_grey);
                mBtnAllSeat.setTextColor(getResources().getColor(R.color.selector_btn_text_grey));
            }
        });
        // Horizontal list with a fixed size, since seat items change only through onRefresh.
        mRecyclerViewReceiver.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewReceiver.setHasFixedSize(true);
        mRecyclerViewReceiver.setAdapter(mSeatUserAdapter);
    }

    /**
     * 监听事件
     */
    private void initListener() {
        // The description text is hidden here; its click handler only fires if other code makes it
        // visible again.
        mTvDesc.setVisibility(View.GONE);
        mTvDesc.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                Intent i = new Intent();
                i.putExtra("url", ConfigConstants.Web.BLACK_BOX_RULE);
                i.putExtra("btnBack", false);
                i.putExtra("btnClose", true);
                i.putExtra("closeOnClickOverlay", true);

                RouterHelper.getWebPopFragment(requireActivity(), i).show(getChildFragmentManager(), "webPop");
            }
        });

        mTvCharge.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Example: type 2 and type 3 share the group source with type 1; a type not
                // listed, such as 5, keeps "other".
                String from = "other";
                switch (mConversationType) {
                    case 0:// 单聊
                        from = "c2cChatGiftRecharge";
                        break;
                    case 1:// 群聊
                    case 2:
                    case 3:
                        from = "groupChatGiftRecharge";
                        break;
                    case 4:// 直播房间
                        from = "liveRoomGiftRecharge";
                        break;
                }
                RouterHelper.jumpRechargeGoldActivity(getActivity(), from);
            }
        });

        mTvReceiverName.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                //超时结束连击
                mComboButton.enableCombo(false);
                ComboGiftHelper.getInstance().onFinish();
                if (mConversationType == 4) {
                    RouterHelper.jumpLiveRoomOnlineUserActivity(getActivity(), mRoomId, 1, 100);
                }
            }
        });

        mIvReceiverAvatar.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                //超时结束连击
                mComboButton.enableCombo(false);
                ComboGiftHelper.getInstance().onFinish();
                if (mConversationType == 4) {
                    RouterHelper.jumpLiveRoomOnlineUserActivity(getActivity(), mRoomId, 1, 100);
                }
            }
        });

        // Toggles between the all-seat and partial modes; both directions clear mReceiverList so
        // sends rely on the adapter's selection, which selectAll and selectNon change.
        mBtnAllSeat.setOnClickListener(v -> {
            if (mBtnAllSeat.isSelected()) {
                // 移除用户
                mReceiverList.clear();
                // 切换至部分麦，按钮状态切换为全麦
                mBtnAllSeat.setSelected(false);
                mBtnAllSeat.setText(R.string.all_seat);
                // 切换按钮背景
                mBtnAllSeat.setBackgroundResource(R.drawable.selector_btn_bg_stroke_grey);
                mBtnAllSeat.setTextColor(getResources().getColor(R.color.selector_btn_text_grey));
                // 取消列表频道图标选择标记，以及清除麦上选中用户集合
                if (mSeatUserAdapter != null) {
                    mSeatUserAdapter.selectNon();
                }
            } else {
                // 移除用户
                mReceiverList.clear();
                // 切换至全麦，按钮状态切换为取消
                mBtnAllSeat.setSelected(true);
                mBtnAllSeat.setText(R.string.btn_cancel);
                // 切换按钮背景
                mBtnAllSeat.setBackgroundResource(R.drawable.selector_btn_bg_primary);
                mBtnAllSeat.setTextColor(getResources().getColor(R.color.selector_btn_text_common));
                // 麦上频道图标全部加载标记，以及清除麦上选中用户集合
                if (mSeatUserAdapter != null) {
                    mSeatUserAdapter.selectAll();
                }
            }
            // Passes the click to the analytics auto-track helper, as the lambda form is not
            // tracked automatically.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        mComboButton.setOnComboClickListener(new ComboButton.OnComboClickListener() {
            @Override
            public void onClickCount(View v) {
                // Example: a checked gift priced "520" with num 10 limits the quantity popup to
                // 10; a price of "1314" passes 0; a non-numeric price stays 0 and so also uses the
                // gift's num.
                int curTab = mTabLayout.getCurrentTab();
                int limitData = 0;
                if (curTab == 0 && mGiftAdapter != null && mGiftAdapter.getCheckItem() != null) {
                    GiftItem temp = mGiftAdapter.getCheckItem();
                    int price = 0;
                    try {
                        price = Integer.parseInt(temp.getPrice());
                    } catch (Exception no) {
                    }
                    if (price < 999) {
                        limitData = temp.getNum();
                    }
                }

                GiftPanelQuantityPopup panel = new GiftPanelQuantityPopup(getContext(), isDarkMode, limitData);
                panel.setOnItemClickListener(returnData -> {
                    // 检测是否有足够金币发送礼物
                    int quantity = (int) returnData.get("quantity");
                    if (checkCostGold(true, quantity, 1)) {
                        mSelectedCount = quantity;
                        //设置数量
                        setGiftQuantity(mSelectedCount);
                    } else {
                        // Runs when the gold check fails and picks a hint from the tab; on tab 1
                        // the backpack hint is reached only when the privilege adapter is null.
                        int currentTab = mTabLayout.getCurrentTab();
                        if (currentTab == 0 && mGiftAdapter != null && mGiftAdapter.getCheckItem() == null) {
                            showMessage("请先选择礼物");
                        } else if (currentTab == 1 && mPrivilegeGiftAdapter != null && mPrivilegeGiftAdapter.getCheckItem() == null) {
                            showMessage("请先选择礼物");
                        } else if (currentTab == 2 && mSealAdapter != null && mSealAdapter.getCheckItem() == null) {
                            showMessage("请先选择盖章");
                        } else if (currentTab == 1 && mKnapsackAdapter != null && mKnapsackAdapter.getCheckItem() == null) {
                            showMessage("请先选择背包物品");
                        }
                    }
                });
                panel.showAsDropUp(v);
            }

            @Override
            public void onClickSend() {
                int curTab = mTabLayout.getCurrentTab();

                // A send needs explicit receivers or at least one selected seat member; on page 2
                // the hint asks for a seal target.
                if (mReceiverList == null || mReceiverList.size() == 0) {
                    if (mSeatUserAdapter.getSelectMembers().size() == 0) {
                        if (curTab == 2) {
                            showMessage(getStringById(R.string.tips_select_seal_one));
                        } else {
                            showMessage(getStringById(R.string.tips_select_give_some_one));
                        }
                        return;
                    }
                }

                // 选中用户赠送
                if (mReceiverList.size() == 0) {
                    // Clones are copied so later changes to the seat adapter's selection do not
                    // change the receivers of this send.
                    for (GroupMember item : mSeatUserAdapter.getSelectMembers()) {
                        // 拷贝麦上选中用户
                        mReceiverList.add((GroupMember) item.clone());
                    }
                }

                // Example: 3 items for 2 receivers at price 10 checks 6 units, 60 gold, and stores
                // 60 in mCostGold for the deduction in comboGift.
                if (checkCostGold(true, mSelectedCount, mReceiverList.size())) {
                } else {
                    return;
                }

                // Tab 1 goes to the privilege path only when that adapter exists; otherwise it
                // falls through to the backpack branch.
                if (curTab == 0) {// 礼物
                    comboGift();
                } else if (curTab == 1 && mPrivilegeGiftAdapter != null) {// 贵族礼物
                    comboPrivilegeGift();
                } else if (curTab == 2) {// 贴纸礼物
                    // Seals go to exactly one receiver; the realtime price request comes back
                    // through OPERATE_TYPE_SEAL_REAL_TIME_INFO to open the seal popup.
                    if (mReceiverList.size() > 1) {
                        showMessage(getStringById(R.string.seal_not_support_all));
                        return;
                    }
                    SealItem sealItem = mSealAdapter.getCheckItem();
                    if (mPresenter != null) {
                        mPresenter.sealRealTimeInfo(OPERATE_TYPE_SEAL_REAL_TIME_INFO, sealItem.getId(), mReceiverList.get(0).userId, mSelectedCount, "");
                    }
                } else {// 背包
                    KnapsackGiftItem item = mKnapsackAdapter.getCheckItem();
                    // Backpack types 4 and 5 only open their web page; 2 starts the seal flow with
                    // the backpack id, 3 sends to one receiver, and every other type is sent to
                    // all receivers through the V2 call.
                    if (item.getBackpackType() == 4 || item.getBackpackType() == 5) {// 盲盒
                        if (!TextUtils.isEmpty(item.getUrl())) {
                            jumpWeb(item.getUrl());
                        }
                    } else if (item.getBackpackType() == 2) {// 贴纸
                        if (mReceiverList.size() > 1) {
                            showMessage(getStringById(R.string.seal_not_support_all));
                            return;
                        }

                        if (mPresenter != null) {
                            mPresenter.sealRealTimeInfo(OPERATE_TYPE_SEAL_REAL_TIME_INFO, item.getPrizeId(), mReceiverList.get(0).userId, mSelectedCount, item.getBackpackId());
                        }
                    } else if (item.getBackpackType() == 3) {// 座驾
                        if (mReceiverList.size() > 1) {
                            showMessage(getStringById(R.string.car_not_support_all));
                            return;
                        }

                        // The room id is sent only for non-single-chat types, together with the
                        // count, backpack id and type; the empty last argument is the custom seal
                        // name.
                        if (mPresenter != null) {
                            mPresenter.sendKnapsackGift(OPERATE_TYPE_SEND_KNAPSACK_GIFT,
                                    item,
                                    mConversationType > 0,
                                    mConversationType > 0 ? mRoomId : "",
                                    mReceiverList.get(0).userId,
                                    mSelectedCount,
                                    item.getBackpackId(), item.getBackpackType(), "");
                        }
                    } else {// 礼物（贵族、普通）
                        // Joins receiver ids with commas; for example "u1", "u2" and "u3" become
                        // "u1,u2,u3".
                        StringBuilder ids = new StringBuilder();
                        for (GroupMember receiver : mReceiverList) {
                            if (ids.length() > 0) {
                                ids.append(",");
                            }
                            ids.append(receiver.userId);
                        }
                        if (mPresenter != null) {
                            mPresenter.sendKnapsackGiftV2(OPERATE_TYPE_SEND_KNAPSACK_GIFT_V2,
                                    item,
                                    mConversationType > 0,
                                    mConversationType > 0 ? mRoomId : "",
                                    ids.toString(),
                                    mSelectedCount,
                                    item.getBackpackId());
                        }
                    }
                }
            }

            @Override
            public void onComboClick(CustomMsgGiftData data) {
                // Runs the gold check with the current receiver count before checking that any
                // receiver exists; only tabs 0 and 1 send here.
                Timber.d("=======Combo - onComboClick");
                // 检测是否有足够金币发送礼物
                if (checkCostGold(true, mSelectedCount, mReceiverList.size())) {
                } else {
                    Timber.d("=======Combo - onComboClick checkCostGold false");
                    return;
                }
                if ((mReceiverList != null && mReceiverList.size() != 0) || mSeatUserAdapter.getSelectMembers().size() != 0) {
                    int curTab = mTabLayout.getCurrentTab();
                    if (curTab == 0) {// 礼物
                        comboGift();
                    } else if (curTab == 1) {// 贵族礼物
                        comboPrivilegeGift();
                    }
                } else {
                    Timber.d("=======Combo - onComboClick 请选择送礼对象");
                    showMessage(getStringById(R.string.tips_select_give_some_one));
                }
            }
        });

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Each tab change hides the gift info and clears the selection of the page being
                // entered, so quantity and cost start fresh.
                mLayoutGiftInfo.setVisibility(View.GONE);
                mTvTouTiao.setVisibility(View.GONE);
                if (!isHideSendGift) {
                    mLayoutRich.setVisibility(View.VISIBLE);
                } else {
                    mLayoutRich.setVisibility(View.GONE);
                }
                GiftItem giftItem;
                // Selection is reset before checkItem runs, so checkItem sees the state after the
                // reset.
                if (position == 0 && mGiftAdapter != null) {
                    mGiftAdapter.resetCheckPosition();
                    giftItem = checkItem();
                    if ((isHideSendGift || giftItem == null || giftItem.getGiftType() == 2 || CommonConfigService.getHeadlinesState(requireActivity()) == 3 || TextUtils.equals(giftItem.getId(), "5555") || TextUtils.equals(giftItem.getId(), "5556"))) {
                        mTvTouTiao.setVisibility(View.GONE);
                    } else {
                        mTvTouTiao.setVisibility(View.GONE);
                    }
                } else if (position == 1 && mPrivilegeGiftAdapter != null) {
                    giftItem = checkItem();
                    if ((isHideSendGift || giftItem == null || giftItem.getGiftType() == 2 || CommonConfigService.getHeadlinesState(requireActivity()) == 3 || TextUtils.equals(giftItem.getId(), "5555") || TextUtils.equals(giftItem.getId(), "5556"))) {
                        mTvTouTiao.setVisibility(View.GONE);
                    } else {
                        mTvTouTiao.setVisibility(View.GONE);
                    }
                    mPrivilegeGiftAdapter.resetCheckPosition();
                } else if (position == 2 && mSealAdapter != null) {
                    mLayoutRich.setVisibility(View.GONE);
                    mSealAdapter.resetCheckPosition();
                } else if (position == 1 && mKnapsackAdapter != null) {
                    //清除新物品的标识数量
                    mKnapsackAdapter.resetCheckPosition();
                    mTabLayout.showRedDotView(1, false);
                    SPHelper.setBooleanSF(getContext(), "KnapsackGiftItem_type_5_status", false);
                    if (mPresenter != null) {
                        mPresenter.backpack(OPERATE_TYPE_BACKPACK);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * 设置礼物大小
     */
    private void setGiftQuantity(int num) {
        // Keeps the combo button's count and mSelectedCount in step; costs and messages read
        // mSelectedCount.
        mComboButton.setCount(num);
        mSelectedCount = num;
    }

    /**
     * 礼物描述信息
     */
    private void previewGiftInfo(String title, String giftDesc, int selectCount, float intimacyVal, int fireVal) {
        // With no description, intimacy or fire value, only the rich area is shown and the info
        // block is hidden.
        if (TextUtils.isEmpty(giftDesc) && intimacyVal == 0 && fireVal == 0) {
            if (!isHideSendGift) {
                mLayoutRich.setVisibility(View.VISIBLE);
            } else {
                mLayoutRich.setVisibility(View.GONE);
            }
            mLayoutGiftInfo.setVisibility(View.GONE);
            return;
        }
        if (!isHideSendGift) {
            mLayoutRich.setVisibility(View.VISIBLE);
            mLayoutGiftInfo.setVisibility(View.VISIBLE);
        } else {
            mLayoutRich.setVisibility(View.GONE);
            mLayoutGiftInfo.setVisibility(View.GONE);
        }
        mTvGiftName.setText(title);
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(giftDesc)) {
            sb.append(giftDesc).append("\n");
        }
        if (intimacyVal > 0) {
            // Multiplies the per-item value by the count; for example intimacy 1.5 with 3 items
            // passes 4.5 into the intimacy_add format.
            sb.append(MessageFormat.format(getStringById(R.string.intimacy_add), intimacyVal * selectCount));
        }
        if (fireVal > 0) {
            // Fire value 2 with 5 items appends "+10" after the fire label.
            sb.append("\n").append(getStringById(R.string.fire_value)).append("+").append(fireVal * selectCount);
        }
        mTvGiftDesc.setText(Html.fromHtml(sb.toString()));
    }

    /**
     * Returns without any effect when no gift is checked; ids 5555 and 5556 go to giveBlackBox as
     * kinds 1 and 2, gift type 2 goes to giftSend, and other gifts become one custom message per
     * receiver.
     */
    private void comboGift() {
        Timber.d("=======Combo - comboGift");
        GiftItem giftItem = mGiftAdapter.getCheckItem();
        if (giftItem == null) {
            return;
        }
        if (TextUtils.equals(giftItem.getId(), "5555") || TextUtils.equals(giftItem.getId(), "5556")) {
            List<String> ids = new ArrayList<>();
            for (GroupMember receiver : mReceiverList) {
                // A self receiver is rejected unless the gift allows sending to self; the return
                // also skips the gold deduction below, though earlier receivers in the loop have
                // already been animated.
                if (!giftItem.isSendSelf() && LoginUserService.getInstance().isSelf(receiver.userId)) {
                    showMessage(getStringById(R.string.tips_can_not_give_self));
                    return;
                }
                ids.add(receiver.userId);

                CustomMsgGiftData data = buildCustomGiftMessage(receiver);
                playGiftSvga(data);
            }

            if (mPresenter != null) {
                mPresenter.giveBlackBox(OPERATE_TYPE_GIVE_BLACK_BOX,
                        TextUtils.equals(giftItem.getId(), "5555") ? 1 : 2,
                        mConversationType > 0 ? mRoomId : "",
                        ids,
                        mSelectedCount);
            }
        } else {
            // Type 2 plays the animation locally for each receiver and sends one giftSend request
            // with comma-joined ids.
            if (giftItem.getGiftType() == 2) {
                StringBuilder ids = new StringBuilder();
                for (GroupMember receiver : mReceiverList) {
                    if (!giftItem.isSendSelf() && LoginUserService.getInstance().isSelf(receiver.userId)) {
                        showMessage(getStringById(R.string.tips_can_not_give_self));
                        return;
                    }
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(receiver.userId);

                    CustomMsgGiftData data = buildCustomGiftMessage(receiver);
                    playGiftSvga(data);
                }

                if (mPresenter != null) {
                    mPresenter.giftSend(OPERATE_TYPE_GIFT_SEND,
                            giftItem.getUrl(),
                            mConversationType > 0 ? mRoomId : "",
                            ids.toString(),
                            String.valueOf(mSelectedCount),
                            giftItem.getId());
                }
            } else {
                for (GroupMember receiver : mReceiverList) {
                    if (!giftItem.isSendSelf() && LoginUserService.getInstance().isSelf(receiver.userId)) {
                        showMessage(getStringById(R.string.tips_can_not_give_self));
                        return;
                    }
                    CustomMsgGiftData data = buildCustomGiftMessage(receiver);
                    sendCustomGiftMessage(data);
                }
            }
        }

        // 扣除本次消耗的金币
        mTotalGold = mTotalGold - mCostGold;
        mTvGoldNum.setText(MessageFormat.format("{0}", mTotalGold < 0 ? 0 : mTotalGold));

        // A combo is recorded only for a single receiver with combo on: the data is stored, the
        // combo count is raised, and the next combo step is started.
        if (enableGiftCombo && mReceiverList.size() == 1) {
            CustomMsgGiftData data = buildCustomGiftMessage(mReceiverList.get(0));
            ComboGiftHelper.getInstance().setComboGiftData(data);
            // 礼物连击次数+1
            ComboGiftHelper.getInstance().addComboCount();
            // 记录next
            ComboGiftHelper.getInstance().onCombo();
        }
    }

    /**
     * Deducts gold and shows the combo view before any send, and sends the room id only for type
     * 4, unlike comboGift which sends it for every non-single-chat type.
     */
    private void comboPrivilegeGift() {
        // 扣除本次消耗的金币
        mTotalGold = mTotalGold - mCostGold;
        mTvGoldNum.setText(MessageFormat.format("{0}", mTotalGold < 0 ? 0 : mTotalGold));
        if (enableGiftCombo && mReceiverList.size() == 1) {
            CustomMsgGiftData data = buildCustomPrivilegeGiftMessage(mReceiverList.get(0));
            ComboGiftHelper.getInstance().setComboGiftData(data);
            ComboGiftHelper.getInstance().onShowComboView();
        }
        GiftItem giftItem = mPrivilegeGiftAdapter.getCheckItem();
        // Follows the same three paths as comboGift but builds privilege message data for type 2
        // and plain sends, and has no self-receiver check.
        if (TextUtils.equals(giftItem.getId(), "5555") || TextUtils.equals(giftItem.getId(), "5556")) {
            List<String> ids = new ArrayList<>();
            for (GroupMember receiver : mReceiverList) {
                ids.add(receiver.userId);

                CustomMsgGiftData data = buildCustomGiftMessage(receiver);
                playGiftSvga(data);
            }

            if (mPresenter != null) {
                mPresenter.giveBlackBox(OPERATE_TYPE_GIVE_BLACK_BOX,
                        TextUtils.equals(giftItem.getId(), "5555") ? 1 : 2,
                        mConversationType == 4 ? mRoomId : "",
                        ids,
                        mSelectedCount);
            }
        } else {
            if (giftItem.getGiftType() == 2) {
                StringBuilder ids = new StringBuilder();
                for (GroupMember receiver : mReceiverList) {
                    if (ids.length() > 0) {
                        ids.append(",");
                    }
                    ids.append(receiver.userId);

                    CustomMsgGiftData data = buildCustomPrivilegeGiftMessage(receiver);
                    playGiftSvga(data);
                }

                if (mPresenter != null) {
                    mPresenter.giftSend(OPERATE_TYPE_GIFT_SEND,
                            giftItem.getUrl(),
                            mConversationType == 4 ? mRoomId : "",
                            ids.toString(),
                            String.valueOf(mSelectedCount),
                            giftItem.getId());
                }
            } else {
                for (GroupMember receiver : mReceiverList) {
                    CustomMsgGiftData data = buildCustomPrivilegeGiftMessage(receiver);
                    sendCustomGiftMessage(data);
                }
            }
        }


    }

    /**
     * Each COST_GOLD event subtracts the last mCostGold again, so it relies on a gold check having
     * just set that value.
     */
    @Subscriber(tag = "COST_GOLD")
    public void receiveCostGoldEvent(String event) {
        mTotalGold = mTotalGold - mCostGold;
        if (mTvGoldNum != null) {
            mTvGoldNum.setText(MessageFormat.format("{0}", mTotalGold < 0 ? 0 : mTotalGold));
        }
    }

    /**
     * Builds message data from raw fields supplied by the lucky-draw popup, with a play count of 1
     * and no level or gift type, and passes it to sendCustomGiftMessage.
     */
    public void sendGiftMessage(GroupMember responder, String ima, String price, String id, String name, String svgUrl, String num) {
        CustomMsgGiftData data = CustomMsgGiftData.Builder.builder()
                .url(ima)
                .gold(price)
                .giftId(id)
                .giftName(name)
                .nums(num)
                .giveUserId(responder.userId)
                .giveName(responder.userNickname)
                .giveUserImg(responder.userAvatar)
                .GroupId(mConversationType == 0 ? "" : mRoomId)
                .combo(ComboGiftHelper.getInstance().getComboCount() > 0)
                .comboCount(ComboGiftHelper.getInstance().getComboCount())
                .fromAccount(LoginUserService.getInstance().getId())
                .fromName(LoginUserService.getInstance().getNickname())
                .giftSvgaUrl(svgUrl)
                .giftPlayNum(1)
                .build();

        sendCustomGiftMessage(data);
    }

    /**
     * Reads the gift adapter's checked item at call time, so a gift must be checked; the combo
     * flag is true once the combo count is above 0.
     */
    protected CustomMsgGiftData buildCustomGiftMessage(GroupMember receiver) {
        GiftItem giftItem = mGiftAdapter.getCheckItem();
        return CustomMsgGiftData.Builder.builder()
                .url(giftItem.getImg())
                .gold(giftItem.getPrice())
                .giftId(giftItem.getId())
                .level(giftItem.getLeve())
                .giftName(giftItem.getTitle())
                .nums(String.valueOf(mSelectedCount))
                .giveUserId(receiver.userId)
                .giveName(receiver.userNickname)
                .giveUserImg(receiver.userAvatar)
                .GroupId(mConversationType == 0 ? "" : mRoomId)
                .combo(ComboGiftHelper.getInstance().getComboCount() > 0)
                .comboCount(ComboGiftHelper.getInstance().getComboCount())
                .fromAccount(LoginUserService.getInstance().getId())
                .fromName(LoginUserService.getInstance().getNickname())
                .giftSvgaUrl(giftItem.getSvgaUrl())
                .giftPlayNum(giftItem.getNum())
                .giftType(giftItem.getGiftType())
                .interfaceUrl(giftItem.getUrl())
                .build();
    }

    /**
     * Same fields as buildCustomGiftMessage but taken from the privilege adapter, marked with
     * privilege 1 and from "privilege", and without gift type or interface url.
     */
    protected CustomMsgGiftData buildCustomPrivilegeGiftMessage(GroupMember receiver) {
        GiftItem giftItem = mPrivilegeGiftAdapter.getCheckItem();
        return CustomMsgGiftData.Builder.builder()
                .url(giftItem.getImg())
                .level(giftItem.getLeve())
                .gold(giftItem.getPrice())
                .giftId(giftItem.getId())
                .giftName(giftItem.getTitle())
                .nums(String.valueOf(mSelectedCount))
                .giveUserId(receiver.userId)
                .giveName(receiver.userNickname)
                .giveUserImg(receiver.userAvatar)
                .GroupId(mConversationType == 0 ? "" : mRoomId)
                .combo(ComboGiftHelper.getInstance().getComboCount() > 0)
                .comboCount(ComboGiftHelper.getInstance().getComboCount())
                .fromAccount(LoginUserService.getInstance().getId())
                .fromName(LoginUserService.getInstance().getNickname())
                .giftSvgaUrl(giftItem.getSvgaUrl())
                .giftPlayNum(giftItem.getNum())
                .privilege(1)
                .from("privilege")
                .build();
    }

    protected void sendCustomGiftMessage(CustomMsgGiftData data) {
        // Summary text such as "[Rose]x3" built from the gift name and count.
        String desc = new StringBuilder().append("[").append(data.giftName).append("]x").append(data.nums).toString();
        // Types 1 to 3 use the group gift type, 4 the voice party gift type, and 0 or any other
        // value the plain gift type; the data is serialized with Gson and also attached as extra
        // data.
        MessageInfo info = MessageInfoUtil.buildCustomMessage(4354,
                CustomMessageUtil.buildCustomMessage((mConversationType > 0 && mConversationType < 4) ?
                        CustomMessage.MSG_TYPE_GROUP_GIFT : mConversationType == 4 ?
                        CustomMessage.MSG_TYPE_VOICE_PARTY_GIFT : CustomMessage.MSG_TYPE_GIFT, new Gson().toJson(data)), desc);
        info.setExtraData(data);
        if (mGiftSendListener != null) {
            mGiftSendListener.sendMessage(info);
        }
    }

    /**
     * Any event on the "msg" tag refreshes the balance from the server; the int payload is not
     * read.
     */
    @Subscriber(tag = "msg")
    public void receiveMsgEvent(int result) {
        if (mPresenter != null) {
            mPresenter.userGold(OPERATE_TYPE_GOLD);
        }
    }

    /**
     * Uses the plain gift type only for single chat and the group type for every other value,
     * including 4, and hands the message to playGiftAnim instead of sendMessage.
     */
    public void playGiftSvga(CustomMsgGiftData data) {
        String desc = new StringBuilder().append("[").append(data.giftName).append("]x").append(data.nums).toString();

        MessageInfo info = MessageInfoUtil.buildCustomMessage(4354,
                CustomMessageUtil.buildCustomMessage((mConversationType == 0) ? CustomMessage.MSG_TYPE_GIFT : CustomMessage.MSG_TYPE_GROUP_GIFT, new Gson().toJson(data)), desc);
        info.setExtraData(data);
        if (mGiftSendListener != null) {
            mGiftSendListener.playGiftAnim(info);
        }
    }

    private void onSelectMember(GroupMember item) {
        // Does nothing before bindView has run, which is why setArguments can be called before the
        // view exists without effect.
        if (mComboButton != null && mTvReceiverName != null && mIvReceiverAvatar != null && mReceiverList != null) {
            //初始化单选连击
            mComboButton.enableCombo(true);
            ComboGiftHelper.getInstance().onFinish();
            mTvReceiverName.setVisibility(View.VISIBLE);
            mIvReceiverAvatar.setVisibility(View.VISIBLE);
            mRecyclerViewReceiver.setVisibility(View.GONE);
            mBtnAllSeat.setVisibility(View.GONE);
            // 占位图上显示选中用户名与头像
            mTvReceiverName.setText(item.userNickname);
            mTvReceiverName.setCompoundDrawables(null, null, null, null);
            mIvReceiverAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.loadRoundImage(item.userAvatar, mIvReceiverAvatar, ArmsUtils.dip2px(getContext(), 8));
            // 将选中的人赋值接收礼物集合对象
            mReceiverList.clear();
            // Stores a new GroupMember rather than the passed object, and replaces any earlier
            // receivers.
            mReceiverList.add(new GroupMember(item.userId, item.userAvatar, item.userNickname));
        }
    }

    /**
     * 礼物
     */
    private RecyclerView createGiftPanelView() {
        // The gift grid first shows the cached list for this conversation type, filtered, and the
        // OPERATE_TYPE_GIFT_LIST result replaces it later.
        mGiftAdapter = new GiftRecyclerAdapter(isDarkMode);
        mGiftAdapter.setOnItemClickListener(new GiftRecyclerAdapter.OnGiftItemClickListener() {

            @Override
            public void onSelect(GiftItem item) {
                //检测金币并处理需要跳转或弹窗的礼物
                checkCanNextStep(item);
            }

            // 数量键盘-选中
            @Override
            public void onSend(GiftItem item) {
                // Sends only when checkCanNextStep passes, which also checks gold and sets
                // mCostGold; receivers come from mReceiverList or from cloned seat selections.
                if (checkCanNextStep(item)) {
                    //如果没有选中赠送对象赠送无效
                    if (mReceiverList == null || mReceiverList.size() == 0) {
                        if (mSeatUserAdapter.getSelectMembers().size() == 0) {
                            showMessage(getStringById(R.string.tips_select_give_some_one));
                            return;
                        }
                    }

                    // 选中用户赠送
                    if (mReceiverList.size() == 0) {
                        for (GroupMember member : mSeatUserAdapter.getSelectMembers()) {
                            // 拷贝麦上选中用户
                            mReceiverList.add((GroupMember) member.clone());
                        }
                    }

                    // 扣除本次消耗的金币
                    mTotalGold = mTotalGold - mCostGold;
                    mTvGoldNum.setText(MessageFormat.format("{0}", mTotalGold < 0 ? 0 : mTotalGold));

                    if (enableGiftCombo && mReceiverList.size() == 1) {
                        // 开启礼物连击
                        mComboButton.enableCombo(enableGiftCombo);
                        // The first send checks the item and shows the combo view; a send on an
                        // already checked item records one more combo hit.
                        if (!mGiftAdapter.isChecked()) {
                            //非选中状态，触发选中
                            mGiftAdapter.setCheckPosition();
                            CustomMsgGiftData data = buildCustomGiftMessage(mReceiverList.get(0));
                            ComboGiftHelper.getInstance().setComboGiftData(data);
                            ComboGiftHelper.getInstance().onShowComboView();
                        } else {
                            //已经选中，记录一次连击
                            CustomMsgGiftData data = buildCustomGiftMessage(mReceiverList.get(0));
                            ComboGiftHelper.getInstance().setComboGiftData(data);
                            // 礼物连击次数+1
                            ComboGiftHelper.getInstance().addComboCount();
                            // 记录next
                            ComboGiftHelper.getInstance().onCombo();
                        }
                    } else {
                        mGiftAdapter.setCheckPosition();
                        //开启关闭礼物连击
                        mComboButton.enableCombo(enableGiftCombo);
                    }

                    if (TextUtils.equals(item.getId(), "5555") || TextUtils.equals(item.getId(), "5556")) {
                        // Black-box gifts in group or live types go to one receiver only.
                        if (mConversationType > 0 && mReceiverList.size() > 1) {
                            showMessage(getStringById(R.string.black_box_not_support_all));
                            return;
                        }

                        List<String> memberList = new ArrayList<>();
                        for (GroupMember receiver : mReceiverList) {
                            memberList.add(receiver.userId);

                            CustomMsgGiftData data = buildCustomGiftMessage(receiver);
                            playGiftSvga(data);
                        }

                        if (mPresenter != null) {
                            mPresenter.giveBlackBox(OPERATE_TYPE_GIVE_BLACK_BOX,
                                    TextUtils.equals(item.getId(), "5555") ? 1 : 2,
                                    mConversationType > 0 ? mRoomId : "",
                                    memberList,
                                    mSelectedCount);
                        }
                    } else {
                        if (item.getGiftType() == 2) {
                            StringBuilder tempIds = new StringBuilder();
                            for (GroupMember receiver : mReceiverList) {
                                if (tempIds.length() > 0) {
                                    tempIds.append(",");
                                }
                                tempIds.append(receiver.userId);

                                CustomMsgGiftData data = buildCustomGiftMessage(receiver);
                                playGiftSvga(data);
                            }
                            if (mPresenter != null) {
                                mPresenter.giftSend(OPERATE_TYPE_GIFT_SEND,
                                        item.getUrl(),
                                        mConversationType > 0 ? mRoomId : "",
                                        tempIds.toString(),
                                        String.valueOf(mSelectedCount),
                                        item.getId());
                            }
                        } else {
                            for (GroupMember receiver : mReceiverList) {
                                CustomMsgGiftData data = buildCustomGiftMessage(receiver);
                                sendCustomGiftMessage(data);
                            }
                        }
                    }
                }
            }
        });

        List<GiftItem> gift = CommonConfigService.getGiftList(getContext(), mConversationType);

        List<GiftItem> temp = filterGift(gift);
        mGiftAdapter.refreshDatas(temp);

        return createRecyclerView(mGiftAdapter);
    }

    /**
     * 贵族礼物
     */
    private RecyclerView createPrivilegeGiftPanelView() {
        // Locked items open their page when active or show their toast; unlocked items pass a gold
        // check for one unit and then reset the count to 1 and check the item.
        mPrivilegeGiftAdapter = new PrivilegeGiftRecyclerAdapter(isDarkMode);
        mPrivilegeGiftAdapter.setOnItemClickListener(item -> {
            if (!item.isUnlock()) {
                // 去跳转
                if (item.isActive()) {
                    jumpWeb(item.getUrl());
                } else {// 去提示
                    showMessage(item.getShowToast());
                }
            } else {
                // 选中礼物（区别于礼物在输入结果后显示简介）
                if ((isHideSendGift || item.getGiftType() == 2 || CommonConfigService.getHeadlinesState(requireActivity()) == 3 || TextUtils.equals(item.getId(), "5555") || TextUtils.equals(item.getId(), "5556"))) {
                    mTvTouTiao.setVisibility(View.GONE);
                } else {
                    mTvTouTiao.setVisibility(View.GONE);
                }
                if (checkCostGold(false, 1, 1)) {
                    mComboButton.enableCombo(true);
                    // 初始化
                    ComboGiftHelper.getInstance().onFinish();
                    setGiftQuantity(1);
                    mPrivilegeGiftAdapter.setCheckPosition();
                } else {
                    return;
                }
            }
        });
        return createRecyclerView(mPrivilegeGiftAdapter);
    }

    /**
     * 盖章
     */
    private RecyclerView createSealPanelView() {
        // Selection needs enough gold for one seal; combo is turned off and the count reset to 1
        // before the item is checked.
        mSealAdapter = new SealRecyclerAdapter(isDarkMode);
        mSealAdapter.setOnItemClickListener(item -> {
            if (checkCostGold(false, 1, 1)) {

            } else {
                return;
            }

            mComboButton.enableCombo(false);
            ComboGiftHelper.getInstance().onFinish();
            setGiftQuantity(1);
            mSealAdapter.setCheckPosition();
        });

        // Uses the cached seal list, and an empty list when none is cached.
        List<SealItem> seal = CommonConfigService.getSealList(getContext());
        if (seal == null) {
            seal = new ArrayList<>();
        }
        mSealAdapter.refreshDatas(seal);
        return createRecyclerView(mSealAdapter);
    }

    /**
     * 背包
     */
    private RecyclerView createKnapsackPanelView() {
        // Types 4 and 5 open a web page, 6 opens a native page, 7 only shows its tip, and any
        // other type passes the count check for one item before it is checked.
        mKnapsackAdapter = new KnapsackRecyclerAdapter(isDarkMode);
        mKnapsackAdapter.setOnItemClickListener(item -> {
            if (item.getBackpackType() == 4 || item.getBackpackType() == 5) {// 盲盒
                if (!TextUtils.isEmpty(item.getUrl())) {
                    jumpWeb(item.getUrl());
                }
            } else if (item.getBackpackType() == 6) {//道具
                RouteUtils.jumpToNativeActivity(getContext(), item.getUrl(), "", "backpack");
            } else if (item.getBackpackType() == 7) {//房间背景
                if (item.getDialogJsonDate() != null && !TextUtils.isEmpty(item.getDialogJsonDate().getTips())) {
                    showMessage(item.getDialogJsonDate().getTips());
                }
            } else {// 礼物、座驾
                if (checkCostGold(false, 1, 1)) {
                    mComboButton.enableCombo(false);
                    ComboGiftHelper.getInstance().onFinish();
                    // 初始化
                    setGiftQuantity(1);
                    // Type 1 keeps the gift info that checkCostGold just showed; other types hide
                    // it.
                    if (item.getBackpackType() != 1) {
                        if (!isHideSendGift) {
                            mLayoutRich.setVisibility(View.VISIBLE);
                        } else {
                            mLayoutRich.setVisibility(View.GONE);
                        }
                        mLayoutGiftInfo.setVisibility(View.GONE);
                    }
                    mKnapsackAdapter.setCheckPosition();
                } else {
                    return;
                }
            }
        });
        return createRecyclerView(mKnapsackAdapter);
    }

    /**
     * Each page is a four-column vertical grid filling the pager, without an overscroll glow.
     */
    private RecyclerView createRecyclerView(RecyclerView.Adapter adapter) {
        RecyclerView view = new RecyclerView(getContext());
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setAdapter(adapter);
        view.setLayoutManager(new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        return view;
    }

    /**
     * 返回是否可进入下一步(数量键盘)
     */
    private boolean checkCanNextStep(GiftItem item) {
        // Returns true only for an ordinary gift that passes the gold check; type 3 and the ids
        // 6666, 6667 and 7777 open a page or popup and return false so the caller does not send.
        if (checkGoldNun(item.getPrice(), 1) == false) {
            return false;
        }
        if (item.getGiftType() == 3) {//开启网页跳转
            jumpWeb(item.getUrl());
        } else if (TextUtils.equals(item.getId(), "6666")) {
            showWebPopup(1);
        } else if (TextUtils.equals(String.valueOf(item.getId()), "6667")) {
            showWebPopup(3);
        } else if (TextUtils.equals(item.getId(), "7777")) {
            showWebPopup(2);
        } else {
            // The first tap resets the count to 1, shows the info and checks the item; a tap on an
            // already checked gift re-checks gold for mSelectedCount units.
            if (mGiftAdapter.isChecked() == false) {
                //第一次选中，数量默认为1
                mComboButton.enableCombo(enableGiftCombo);
                ComboGiftHelper.getInstance().onFinish();
                setGiftQuantity(1);
                previewGiftInfo(item.getTitle(), item.getGiftDesc(), mSelectedCount, item.getIntimacyVal(), item.getFireVal());
                if ((isHideSendGift || item.getGiftType() == 2 || CommonConfigService.getHeadlinesState(requireActivity()) == 3 || TextUtils.equals(item.getId(), "5555") || TextUtils.equals(item.getId(), "5556"))) {
                    mTvTouTiao.setVisibility(View.GONE);
                } else {
                    showTouTiao(item);
                }
                mGiftAdapter.setCheckPosition();
                return true;
            } else {
                return checkGoldNun(item.getPrice(), mSelectedCount);
            }
        }
        return false;
    }

    /**
     * Integer.parseInt throws NumberFormatException for a non-numeric price; a price of 0 returns
     * with the view hidden.
     */
    private void showTouTiao(GiftItem item) {
        mTvTouTiao.setVisibility(View.GONE);
        int price = Integer.parseInt(item.getPrice());
        if (price == 0) {
            return;
        }
        String headlinesText = "";
        int count = 0;
        int value;
        // Each tier rounds up the threshold divided by the price; for example a threshold of 5000
        // and a price of 1500 gives 3 with remainder 500, so count is 4.
        if (price >= 10000) {
            if (CommonConfigService.getWordHeadlines(requireContext()) % price == 0) {
                count = CommonConfigService.getWordHeadlines(requireContext()) / price;
            } else {
                count = CommonConfigService.getWordHeadlines(requireContext()) / price + 1;
            }
            headlinesText = "世界头条";
        } else if (price >= 1000) {
            value = CommonConfigService.getSenHeadlines(requireContext()) % price;
            if (value == 0) {
                count = (CommonConfigService.getSenHeadlines(requireContext()) / price);
            } else {
                count = (CommonConfigService.getSenHeadlines(requireContext()) / price + 1);
            }
            headlinesText = "高级头条";
        } else {
            value = CommonConfigService.getNomalHeadlines(requireContext()) % price;
            if (value == 0) {
                count = (CommonConfigService.getNomalHeadlines(requireContext()) / price);
            } else {
                count = (CommonConfigService.getNomalHeadlines(requireContext()) / price + 1);
            }
            headlinesText = "普通头条";
        }

        SpanUtils.with(mTvTouTiao).
                append(item.getTitle() + "：打赏/连送").setForegroundColor(Color.parseColor("#333333")).
                append(MessageFormat.format("{0}个", count)).setForegroundColor(Color.parseColor("#F35D5D")).
                append(MessageFormat.format("可上{0}", headlinesText)).setForegroundColor(Color.parseColor("#333333")).
                create();
    }

    /**
     * 获取当前选中项
     */
    private GiftItem checkItem() {
        // Returns the checked item for page 0, or for page 1 when the privilege adapter exists;
        // any other page gives null.
        GiftItem item = null;

        int curTab = mTabLayout.getCurrentTab();
        if (curTab == 0 && mGiftAdapter != null) {// 礼物
            item = mGiftAdapter.getCheckItem();
        }
        if (curTab == 1 && mPrivilegeGiftAdapter != null) {// 贵族礼物
            item = mPrivilegeGiftAdapter.getCheckItem();
        }

        return item;
    }

    /**
     * click true reads the checked item and false reads the temporary item being tapped; the gift
     * and privilege tabs multiply quantity by receivers before the gold check.
     */
    private boolean checkCostGold(boolean click, int quantity, int userNum) {
        if (mTabLayout == null) {
            return false;
        }
        int curTab = mTabLayout.getCurrentTab();
        if (curTab == 0 && mGiftAdapter != null) {// 礼物
            GiftItem item = click ? mGiftAdapter.getCheckItem() : mGiftAdapter.getCheckTempItem();
            if (item == null) {
                return false;
            }
            if (checkGoldNun(item.getPrice(), quantity * userNum)) {
                previewGiftInfo(item.getTitle(), item.getGiftDesc(), quantity, item.getIntimacyVal(), item.getFireVal());
                return true;
            } else {
                return false;
            }
        } else if (curTab == 1 && mPrivilegeGiftAdapter != null) {// 贵族礼物
            PrivilegeGiftItem item = click ? mPrivilegeGiftAdapter.getCheckItem() : mPrivilegeGiftAdapter.getCheckTempItem();
            if (item == null) {
                return false;
            }

            if (checkGoldNun(item.getPrice(), quantity * userNum)) {
                previewGiftInfo(item.getTitle(), item.getGiftDesc(), quantity, item.getIntimacyVal(), item.getFireVal());
                return true;
            } else {
                return false;
            }
        } else if (curTab == 2 && mSealAdapter != null) {// 贴纸
            // Seals check gold for the quantity only, ignoring the receiver count.
            SealItem item = click ? mSealAdapter.getCheckItem() : mSealAdapter.getCheckTempItem();
            if (item == null) {
                return false;
            } else {
                return checkGoldNun(item.getPrice(), quantity);
            }
        } else if (curTab == 1 && mKnapsackAdapter != null) {// 背包
            // Backpack items spend no gold; the quantity must not exceed the owned count, for
            // example 3 requested of 2 owned shows the not-enough hint and returns false.
            KnapsackGiftItem item = click ? mKnapsackAdapter.getCheckItem() : mKnapsackAdapter.getCheckTempItem();
            if (item == null) {
                return false;
            }
            if (quantity > item.getCount()) {
                showMessage(getStringById(R.string.tips_not_enough_gifts));
                return false;
            }

            if (item.getBackpackType() == 1) {
                previewGiftInfo(item.getPrizeName(), item.getGiftDesc(), quantity, item.getIntimacyVal(), item.getFireVal());
            }
            return true;
        }

        return false;
    }

    private void showWebPopup(int type) {
        // Opens only while the fragment is attached, shown and not being removed.
        if (!isDetached() && !isHidden() && !isRemoving()) {
            if (luckDrawPopup == null) {
                luckDrawPopup = new LuckDrawPopup(getActivity(), mConversationType != 0, type, mRoomId, mOwnerName, mOwnerAvatar);
                luckDrawPopup.setOutSideDismiss(false);
                luckDrawPopup.setOutSideTouchable(false);
                luckDrawPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (mPresenter != null) {
                            mPresenter.backpack(OPERATE_TYPE_BACKPACK);
                        }
                    }
                });
            }

            // A gift chosen in the popup is sent as a message to the given user and then closes
            // the popup.
            luckDrawPopup.setOnClickSendGiftListener((userId, userNickname, userAvatar, ima, price, id, name, svgUrl, num) -> {
                sendGiftMessage(new GroupMember(userId, userAvatar, userNickname), ima, price, id, name, svgUrl, num);

                luckDrawPopup.dismiss();
            });
            // Dismissal sets the field to null, so the next call builds a fresh popup with the
            // current room and owner data.
            luckDrawPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    luckDrawPopup = null;
                }
            });
            if (!luckDrawPopup.isShowing()) {
                luckDrawPopup.showPopupWindow();
            }
        }
    }

    private void showSealPopup(SealRealTimeInfoBean data) {
        GroupMember receiver = mReceiverList.get(0);
        // Seal id "0" or type 1 opens the custom-name popup; any other seal opens the plain popup.
        if (data.getSealId().equals("0") || data.getType() == 1) {
            CustomSealPopup customSealPopup = new CustomSealPopup(getContext(), data);
            customSealPopup.setOnSealClick(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    if (mPresenter != null) {
                        if (TextUtils.isEmpty(customSealPopup.getCustomSealName())) {
                            showMessage(getStringById(R.string.custom_tips_null));
                            return;
                        }

                        // A non-empty backpack id means the seal came from the backpack, so it is
                        // sent as backpack type 2 with a count of 1 instead of through the seal
                        // request.
                        if (!TextUtils.isEmpty(data.getBackpackId())) {//代表是贴纸
                            mPresenter.sendKnapsackGift(OPERATE_TYPE_SEND_KNAPSACK_GIFT, mKnapsackAdapter.getCheckItem(), mConversationType != 0 ? true : false, mConversationType != 0 ? mRoomId : "",
                                    mReceiverList.get(0).userId, 1, data.getBackpackId(), 2, customSealPopup.getCustomSealName());
                            customSealPopup.dismiss();
                            return;
                        }
                        // The seal request carries both the success and the pay codes, so
                        // operateSuccess either deducts gold or opens pay type 103.
                        mPresenter.seal(OPERATE_TYPE_SEAL, OPERATE_TYPE_SEAL_PAY, customSealPopup, data.getSealId(), receiver.userId, mSelectedCount, mConversationType == 0 ? "oneToOne" : "group", mConversationType != 0 ? mRoomId : "", customSealPopup.getCustomSealName());
                    }
                }
            });
            customSealPopup.show();
        } else {
            SealPopup sealPopup = new SealPopup(getContext(), data);
            sealPopup.setOnSealClick(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    if (mPresenter != null) {
                        if (!TextUtils.isEmpty(data.getBackpackId())) {//代表是贴纸
                            mPresenter.sendKnapsackGift(OPERATE_TYPE_SEND_KNAPSACK_GIFT, mKnapsackAdapter.getCheckItem(), mConversationType != 0 ? true : false, mConversationType != 0 ? mRoomId : "",
                                    mReceiverList.get(0).userId, 1, data.getBackpackId(), 2, "");
                            sealPopup.dismiss();
                            return;
                        }
                        mPresenter.seal(OPERATE_TYPE_SEAL, OPERATE_TYPE_SEAL_PAY, sealPopup, data.getSealId(), receiver.userId, mSelectedCount, mConversationType == 0 ? "oneToOne" : "group", mConversationType != 0 ? mRoomId : "", "");
                    }
                }
            });
            sealPopup.show();
        }
    }

    /**
     * Types 1 and 3 use the group route, 0 single chat, 4 the live room, and 2 or any other value
     * the plain web page.
     */
    private void jumpWeb(String url) {
        if (mConversationType == 0) {// 单聊
            RouterHelper.jumpWebActivityFromC2C(getContext(), url, "", mRoomId);
        } else if (mConversationType == 1) {// 群聊
            RouterHelper.jumpWebActivityFromGroup(getContext(), url, "", mRoomId);
        } else if (mConversationType == 4) {// 直播房间
            RouterHelper.jumpWebActivityFromVCRoom(getContext(), url, "", mRoomId);
        } else if (mConversationType == 3) {
            RouterHelper.jumpWebActivityFromGroup(getContext(), url, "", mRoomId);
        } else {// 其他
            RouterHelper.jumpWebActivity(getContext(), url, "");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Refreshes the balance whenever the panel is shown again after being hidden.
        if (!hidden) {
            // 隐藏变可见
            if (mPresenter != null) {
                mPresenter.userGold(OPERATE_TYPE_GOLD);
            }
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
    public void showMessage(String message) {
        // Throws NullPointerException on a null message, for example an item whose toast text is
        // null.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    @Override
    public void onDestroy() {
        // Dismisses and drops the pay dialog so it does not outlive the fragment.
        if (payFragment != null) {
            payFragment.dismiss();
            payFragment = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {

        // Releases the pay dialog, adapters and send listener with the view; later callbacks that
        // use the adapters would find them null.
        if (payFragment != null) {
            payFragment.dismiss();
            payFragment = null;
        }
        super.onDestroyView();
        mGiftAdapter = null;
        mPrivilegeGiftAdapter = null;
        mSealAdapter = null;
        mKnapsackAdapter = null;
        mGiftSendListener = null;
    }


    /**
     * onDestroyView clears this, so the host has to set it again whenever the view is recreated.
     */
    public void setGiftSendListener(GiftSendListener giftSendListener) {
        this.mGiftSendListener = giftSendListener;
    }

    /**
     * sendMessage receives gifts that go out as chat messages, and playGiftAnim receives messages
     * that are only animated locally, alongside a presenter request.
     */
    public interface GiftSendListener {
        void sendMessage(MessageInfo info);

        void playGiftAnim(MessageInfo info);
    }
}
