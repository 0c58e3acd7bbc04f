/*
 * Builds the gift panel shown inside a chat: a tabbed pager of gift and backpack grids, a receiver
 * picker, a gold balance and a send/combo button. initData seeds the balance from the cached login
 * user, wires listeners, builds the pager and asks the presenter for the gift count, the gift list
 * and, unless isOnlyGift, the seal and backpack lists. Each presenter request carries an
 * OPERATE_TYPE_* tag that comes back to operateSuccess to choose how its result is shown. Before a
 * send, checkGoldNun stores price times quantity times a member count in mCostGold, and the send
 * paths subtract that from mTotalGold locally. Receivers are kept in mReceiverList, filled from
 * the one-to-one partner, setArguments, setData or the group members paged in by
 * getGroupMembersList, while EventBus subscribers adjust the balance, gift count and intimacy from
 * outside events.
 */
package com.mirovia.chat.message.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SpanUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.mirovia.analyze.impl.SCAnalyticsImpl;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonsdk.base.YiQiBaseDialogFragment;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.db.dao.GroupTemporaryDao;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.utils.GlideUtil;
import com.mirovia.chat.commonsdk.widget.GiftAnimationView;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.commonsdk.widget.OnTabSelectListener;
import com.mirovia.chat.commonsdk.widget.tab.SDKSlidingTabLayout;
import com.mirovia.chat.commonsdk.widget.viewpager.QMUIViewPager;
import com.mirovia.chat.expose.model.WalletBean;
import com.mirovia.chat.expose.model.gift.GiftCount;
import com.mirovia.chat.expose.model.gift.GiftItem;
import com.mirovia.chat.expose.model.gift.KnapsackGiftItem;
import com.mirovia.chat.expose.model.gift.SealItem;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.expose.service.SPHelper;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.app.YiQiBaseInputFragment;
import com.mirovia.chat.message.di.component.DaggerMainComponent;
import com.mirovia.chat.message.mvp.contract.MainContract;
import com.mirovia.chat.message.mvp.model.entity.GroupMember;
import com.mirovia.chat.message.mvp.model.entity.PrivilegeGiftItem;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropCallBean;
import com.mirovia.chat.message.mvp.model.entity.imconfig.SealRealTimeInfoBean;
import com.mirovia.chat.message.mvp.presenter.MainPresenter;
import com.mirovia.chat.message.mvp.ui.activity.ChatC2CActivity;
import com.mirovia.chat.message.mvp.ui.adapter.GiftPagerAdapter;
import com.mirovia.chat.message.mvp.ui.adapter.GiftRecyclerAdapter;
import com.mirovia.chat.message.mvp.ui.adapter.KnapsackRecyclerAdapter;
import com.mirovia.chat.message.mvp.ui.adapter.PrivilegeGiftRecyclerAdapter;
import com.mirovia.chat.message.mvp.ui.adapter.SealRecyclerAdapter;
import com.mirovia.chat.message.mvp.ui.popup.CustomSealPopup;
import com.mirovia.chat.message.mvp.ui.popup.GiftPanelQuantityPopup;
import com.mirovia.chat.message.mvp.ui.popup.GroupMembersPopup;
import com.mirovia.chat.message.mvp.ui.popup.KnapsackGiftUsePopup;
import com.mirovia.chat.message.mvp.ui.popup.LuckDrawPopup;
import com.mirovia.chat.message.mvp.ui.popup.SealPopup;
import com.mirovia.chat.message.mvp.ui.popup.SuperPopup.SuperPopup;
import com.mirovia.chat.tuikit.widget.combo.ComboButton;
import com.mirovia.chat.tuikit.widget.combo.ComboGiftHelper;
import com.mirovia.chat.zegoliveroomlibs.LiveRoomManageKit;
import com.mirovia.chat.zegoliveroomlibs.base.callback.RoomLoginCallback;
import com.mirovia.chat.zegoliveroomlibs.base.entity.CallRoomInfo;
import com.mirovia.chat.zegoliveroomlibs.base.entity.LoginParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessageUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import razerdp.basepopup.BasePopupWindow;

import timber.log.Timber;

/**
 * Gift panel fragment for one conversation. mConversationType 0 means a one-to-one chat; any value
 * above 0 is treated as a group-like conversation, and 3 also switches receiver picking to an
 * in-panel member popup. Tabs are built only for gift (0) and, unless isOnlyGift, knapsack (1);
 * the privilege and seal branches (1 with its adapter, 2) meet no page.
 */
public class GiftInputV2Fragment extends YiQiBaseInputFragment<MainPresenter> implements MainContract.View {
    /**
     * Root view inflated in initView; bindView looks up every child view from it.
     */
    private View mParentView;
    //黑盒规则说明入口
    private TextView mTvDesc;
    //送礼对象名称
    private TextView mTvReceiverName;
    //送礼对象头像
    private ImageView mIvReceiverAvatar;
    private TextView mTvSendTips;
    //头条描述
    private TextView mTvTouTiao;
    //赠送按钮
    private ComboButton mComboButton;
    //礼物 盲盒，座驾，背包类型选择切换tab
    private SDKSlidingTabLayout mTabLayout;
    //充值
    private TextView mTvCharge;

    private Button mBtnAllSeat;
    private View mViewLine;
    /**
     * Pager whose pages are built in setViewPager; setArguments moves it to the page given by the
     * action number.
     */
    private QMUIViewPager mViewPager;

    /**
     * Grid adapter for the gift tab, created by createGiftPanelView during setViewPager and
     * cleared in onDestroyView. It holds both a confirmed check item and a temporary item, which
     * checkCostGold picks between.
     */
    private GiftRecyclerAdapter mGiftAdapter;
    private PrivilegeGiftRecyclerAdapter mPrivilegeGiftAdapter;
    private SealRecyclerAdapter mSealAdapter;
    /**
     * Grid adapter for the backpack tab, created only when isOnlyGift is false; the backpack
     * branch of operateSuccess and the send paths for tab 1 use it.
     */
    private KnapsackRecyclerAdapter mKnapsackAdapter;
    /**
     * Kept in a field so the getIntimacy subscriber can update the popup while it is showing.
     */
    private KnapsackGiftUsePopup mKnapsackGiftUsePopup;
    /**
     * Quick-pay dialog reused across calls until it reports isNeedReCreate; both onDestroy and
     * onDestroyView dismiss and drop it.
     */
    private YiQiBaseDialogFragment<?> mPayDialogFragment;

    /**
     * Request tags handed to the presenter and echoed back to operateSuccess, which tests them in
     * one if/else chain, so every tag must stay distinct. The GOLD tag is 0, matching the literal
     * 0 passed to userGold in onResume and onHiddenChanged. The two pay tags are passed as a
     * second tag to seal and airdropCall, and operateSuccess routes them to showPayDialogFragment.
     */
    private final int OPERATE_TYPE_GOLD = 0;//获取金钻
    private final int OPERATE_TYPE_GOLD_QUICK_RECHARGE = 100;//金钻免密充值
    private final int OPERATE_TYPE_NEW_PEOPLE_GIFT = 101;//新人礼物
    private final int OPERATE_TYPE_GIFT_LIST = 1;//获取礼物列表
    private final int OPERATE_TYPE_SEAL_LIST = 2;//获取盖章列表
    private final int OPERATE_TYPE_BACKPACK = 3;//获取背包列表
    private final int OPERATE_TYPE_AIRDROP_GIFT = 4;//空投奖池
    private final int OPERATE_TYPE_AIRDROP_CALL = 5;//空投呼叫
    private final int OPERATE_TYPE_SEND_KNAPSACK_GIFT = 6;//赠送背包礼物
    private final int OPERATE_TYPE_RED_PACKET_CREATE = 7;//红包或空投创建
    private final int OPERATE_TYPE_SEAL_REAL_TIME_INFO = 8;//实时获取盖章信息
    private final int OPERATE_TYPE_SEAL = 9;//购买印章

    private final int OPERATE_TYPE_GIFT_COUNT = 10;//获取赠送礼物数量
    private final int OPERATE_TYPE_GIVE_BLACK_BOX = 11;//赠送盲盒

    private final int OPERATE_TYPE_GIFT_PRIVILEGE = 12;//特权礼物
    private final int OPERATE_TYPE_GIFT_SEND = 13;//赠送礼物
    private final int OPERATE_TYPE_SEAL_PAY = 14;//印章赠送，余额不足充值
    private final int OPERATE_TYPE_AIRDROP_CALL_PAY = 15;//空投呼叫，余额充值
    private final int OPERATE_TYPE_ACTIVE_CALL_USER = 20;//针对背包，呼叫某人
    /**
     * Group members loaded page by page from the IM group manager. It feeds the member popup and
     * the "all members" choice, and its size is compared with mReceiverList to detect a send to
     * everyone.
     */
    protected List<GroupMember> mGroupMemberList = new ArrayList<>();
    /**
     * Read by the gift send paths: the combo button is offered only when this is true and exactly
     * one receiver is chosen.
     */
    boolean enableGiftCombo;
    /**
     * Start page selector used by setViewPager: 1 opens page index 2, any other value opens page
     * 0.
     */
    int mAction;
    /**
     * setGiftQuantity keeps this and the combo button count in step, and a new selection resets
     * both to 1.
     */
    private int mSelectedCount = 1;//选中的礼物数量
    /**
     * Passed to every adapter and popup for styling. In group conversations it also makes a
     * successful send finish the host activity.
     */
    boolean isDarkMode;
    /**
     * Created on first use by showSuperPopup and then reused, so its listeners are set only once.
     */
    private SuperPopup mSuperPopup;
    /**
     * Set to null by its dismiss listener, so the next showWebPopup builds a fresh popup; onResume
     * notifies it while it is showing.
     */
    private LuckDrawPopup luckDrawPopup;
    private GiftInputCallBack giftInputCallBack;

    String mConversationId;
    String mConversationName;
    String mConversationAvatar;
    /**
     * 0 is one-to-one; any other value is handled as a group-like conversation. Several switches
     * here (recharge source, jumpWeb) also tell 1, 2, 3 and 4 apart.
     */
    int mConversationType;
    /**
     * Current receivers. Its size multiplies the cost in onClickSend and decides whether combo is
     * offered; seal and car sends use only the first element.
     */
    protected List<GroupMember> mReceiverList = new ArrayList<>();
    private LinearLayout mLayoutGiftInfo;
    private TextView mTvGiftName;
    private TextView mTvGiftDesc;

    private ConstraintLayout mLayoutRich;
    private TextView mTvLevel;
    private TextView mTvRichText;
    private TextView tvLevelNext;
    private ProgressBar mProgressBarRich;
    boolean isHideSendGift = false;


    /**
     * Paging cursor for getGroupMemberList; 0 asks for the first page and each success stores the
     * next cursor the server returns.
     */
    private long mNextSeq = 0;
    /**
     * Set when the server returns a next cursor of 0, meaning the last page of members has been
     * received.
     */
    private boolean isNoMore = false;
    private RecyclerView mRecyclerViewReceiver;
    //只显示礼物页，不加载盖章和背包
    boolean isOnlyGift;


    //金猪进度条 展示
    private boolean showGoldPig;
    //该群现在进度
    private int pigNowProgress;
    //该群需要达到的进度
    private int pigTotalProgress;
    private String pigName;
    private ProgressBar mProgressBarGoldPig;
    private ConstraintLayout mLayoutGoldPig;
    private TextView tvGoldPigNum;
    private TextView tvGoldPig;
    private TextView tvGoldPigTitle;

    /**
     * Local running balance. Sends lower it right away, and a wallet result on the GOLD tag resets
     * it to the server value. It can go negative; most displays clamp the shown number to 0.
     */
    private long mTotalGold = 0;//用户拥有的金币
    /**
     * Set by checkGoldNun and by the seal real-time price. It is not cleared after use, so the
     * COST_GOLD event and the seal result subtract whatever the last check stored. Example: price
     * 50, count 3, two receivers gives 300.
     */
    private long mCostGold = 0;//当前消耗的金币 = selectGiftPrice * 数量 * 选中的成员数量
    private TextView mTvGoldNum;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them; state
     * arrives through the package-visible fields and setters instead.
     */
    public GiftInputV2Fragment() {

    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view and injects mPresenter, which
        // the presenter calls below depend on.
        DaggerMainComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        mParentView = inflater.inflate(R.layout.fragment_gift_panel_v2, container, false);
        // Views must be bound here, before initData, because initData and the listeners use these
        // fields without null checks.
        bindView(mParentView);
        return mParentView;
    }


    @Override
    public void initData(Bundle savedInstanceState) {

        // Seeded from the cached login user; onResume then asks the server through userGold, and
        // the result replaces this value.
        mTotalGold = LoginUserService.getInstance().getGold();
        // Order matters: listeners are set on views bound in initView, setViewPager creates the
        // adapters that later presenter results need, and resetReceiver runs after the pager
        // exists.
        initListener();
        resetPanel();
        setPanelStyle();
        setViewPager();
        resetReceiver();

        // Group-like conversations start a fresh member fetch from cursor 0, so a repeated
        // initData does not append a second copy of the members.
        if (mConversationType != 0) {
            clearGroupMemberList();
            mNextSeq = 0;
            getGroupMembersList(mConversationId);
        }

        if (mPresenter != null) {
            // The count result comes back on OPERATE_TYPE_GIFT_COUNT and the list on
            // OPERATE_TYPE_GIFT_LIST; the list request is keyed by conversation type so each kind
            // gets its own gift set.
            mPresenter.giftCount(OPERATE_TYPE_GIFT_COUNT, LoginUserService.getInstance().getId(), mConversationId);
            //获取礼物列表
            mPresenter.giftList(OPERATE_TYPE_GIFT_LIST, mConversationType);
            // Seal and backpack lists are requested only when the backpack tab exists, because the
            // backpack branch of operateSuccess uses mKnapsackAdapter directly.
            if (!isOnlyGift) {
                //获取盖章列表
                mPresenter.sealList(OPERATE_TYPE_SEAL_LIST);
                //获取背包列表
                mPresenter.backpack(OPERATE_TYPE_BACKPACK, (mConversationType == 0 ? "c2c" : "group"));
            }
        }

        // In hidden-send mode the wealth, gold-pig and gift-info areas are removed, and
        // setCancelTimer(false) is handed to the combo button.
        if (isHideSendGift) {
            mLayoutRich.setVisibility(View.GONE);
            mLayoutGoldPig.setVisibility(View.GONE);
            mLayoutGiftInfo.setVisibility(View.GONE);
            mComboButton.setCancelTimer(false);
        }


        //初始化金猪进度条
        showGoldPig(showGoldPig);
        updateGoldPig(pigName, pigTotalProgress, pigNowProgress);
        // Static analytics field recording where the next payment starts from.
        SCAnalyticsImpl.pay_entrance = "送礼弹窗";

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the balance each time the fragment resumes; the 0 tag lands in the GOLD branch
        // of operateSuccess.
        if (mPresenter != null)
            mPresenter.userGold(0);

        // A lucky-draw popup left open across a pause is told to notify its web content when the
        // fragment resumes.
        if (luckDrawPopup != null && luckDrawPopup.isShowing()) {
            luckDrawPopup.noticeH5();
        }
    }

    private void resetReceiver() {
        // In one-to-one chats the partner is the only receiver, built from the conversation id,
        // avatar and name; group-like chats start with no receiver until one is picked.
        mReceiverList.clear();
        if (mConversationType == 0) {
            mReceiverList.add(new GroupMember(mConversationId, mConversationAvatar, mConversationName));
        }
    }

    @Subscriber(tag = "COST_GOLD")
    public void receiveCostGoldEvent(String msg) {
        //扣除本次消耗的金币并刷新显示
        mTotalGold -= mCostGold;
        if (null != mTvGoldNum) {
            // Only the shown value is clamped; mTotalGold itself can stay negative until the next
            // wallet refresh.
            mTvGoldNum.setText("" + (mTotalGold < 0 ? 0 : mTotalGold));
        }
    }

    /**
     * Host hook used after knapsack and blind-box sends and for each locally played gift
     * animation.
     */
    public void setGiftInputCallBack(GiftInputCallBack giftInputCallBack) {
        this.giftInputCallBack = giftInputCallBack;
    }


    /**
     * Three params name the receiver: userId, avatar, nickname (as GroupMember takes them). The
     * action number doubles as the pager page index.
     */
    @Override
    public void setArguments(int action, String... params) {
        // The base class stores the arguments first. Only exactly three params select a receiver;
        // any other count leaves the receivers unchanged.
        super.setArguments(action, params);
        if (params.length == 3) {
            GroupMember info = new GroupMember(params[0], params[1], params[2]);
            onSelectMember(info);
        }

        if (mViewPager != null) {
            mViewPager.setCurrentItem(action);
        }

        if (mTvCharge != null) {
            if (LoginUserService.getInstance().isPayUser())
                mTvCharge.setText(R.string.recharge);
            else
                mTvCharge.setText(R.string.recharge);
        }
    }

    public void getGroupMembersList(final String groupId) {
        // Fetches one page of up to 200 members starting at mNextSeq. Each success appends to
        // mGroupMemberList without removing duplicates, so callers clear the list and reset the
        // cursor first, as initData does.
        V2TIMManager.getGroupManager().getGroupMemberList(groupId,
                200, mNextSeq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
                    @Override
                    public void onSuccess(V2TIMGroupMemberInfoResult v2TIMGroupMemberInfoResult) {
                        Timber.e("getGroupMemberList success! groupID:" + groupId + "|size:" + v2TIMGroupMemberInfoResult.getMemberInfoList().size());
                        // A next cursor of 0 marks the end of the member list, so the cursor is
                        // left unchanged and isNoMore is set.
                        if (v2TIMGroupMemberInfoResult.getNextSeq() != 0) {
                            mNextSeq = v2TIMGroupMemberInfoResult.getNextSeq();
                        } else {
                            isNoMore = true;
                        }
                        for (V2TIMGroupMemberFullInfo item : v2TIMGroupMemberInfoResult.getMemberInfoList()) {
                            // Role is copied too, using GroupMember's four-argument constructor.
                            GroupMember info = new GroupMember(item.getUserID(), item.getFaceUrl(), item.getNickName(), item.getRole());
                            mGroupMemberList.add(info);
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Timber.e("getGroupMemberList failed! groupID:" + groupId + "|code:" + code + "|desc: " + desc);
                        // These two error codes are handled as the group no longer being usable:
                        // the chat kit is told it was dismissed and its temporary record is
                        // removed.
                        if (code == 10010 || code == 7012) {
                            GroupChatManagerKit.getInstance().notifyGroupDismissed(groupId);
                            GroupTemporaryDao.getInstance().remove(groupId);
                        }
                    }
                });
    }

    public void clearGroupMemberList() {
        // Guard before clear; the field is initialised at declaration, so this only matters if a
        // subclass sets it to null.
        if (null == mGroupMemberList) {
            return;
        }
        mGroupMemberList.clear();
    }

    //获取礼物 背包个数
    @Subscriber(tag = "giftCount")
    public void showIndexPopup(String gold) {
        // An empty or null count string is ignored so the adapter keeps its last value.
        if (!TextUtils.isEmpty(gold)) {
            mGiftAdapter.setGiftCount(gold);
        }
    }

    @Override
    public void operateSuccess(int operateType, Object data) {
        if (operateType == OPERATE_TYPE_GOLD) {
            WalletBean wallet = (WalletBean) data;
            // The login cache, the local balance and the label are all updated from the wallet,
            // and then the wealth-level bar is redrawn from the same result.
            LoginUserService.getInstance().setGold(wallet.getGolds());
            mTotalGold = wallet.getGolds();
            LoginUserService.getInstance().setGold(mTotalGold);
            mTvGoldNum.setText(wallet.getGolds() + "");
            // 当前用户的财富
            updateRichLevelLayout(wallet.getTuhHaoInfo());
        } else if (operateType == OPERATE_TYPE_GIFT_LIST) {
            List<GiftItem> list = (List<GiftItem>) data;
            // The list is cached per conversation type, so the next createGiftPanelView can show
            // it before the network returns; the adapter gets the filtered copy.
            CommonConfigService.saveGiftList(mContext, list, mConversationType);
            mGiftAdapter.refreshDatas(filterGift(list));
        } else if (operateType == OPERATE_TYPE_GIFT_COUNT) {
            // A null count result is ignored and the adapter keeps its current count.
            if (data == null) {
                return;
            }
            GiftCount gold = (GiftCount) data;
            if (!TextUtils.isEmpty(gold.getCnt())) {
                mGiftAdapter.setGiftCount(gold.getCnt());
            }
        } else if (operateType == OPERATE_TYPE_SEAL_LIST) {
            List<SealItem> list = (List<SealItem>) data;
            if (mSealAdapter != null) {
                mSealAdapter.refreshDatas(list);
            }
        } else if (operateType == OPERATE_TYPE_BACKPACK) {
            // Red dot on tab 1 tracks backpack items of type 5. It turns on when the stored count
            // goes from below 1 to at least 1, turns off when the count is 0, and otherwise keeps
            // its stored state. The new count is always saved for the next comparison.
            List<KnapsackGiftItem> list = (List<KnapsackGiftItem>) data;
            mKnapsackAdapter.refreshDatas(list);
            int lastTabCount = SPHelper.getIntergerSF(getContext(), "last_KnapsackGiftItem_type_5");
            boolean status = SPHelper.getBooleanSF(getContext(), "KnapsackGiftItem_type_5_status", false);

            int currentTabCount = 0;
            for (KnapsackGiftItem item : list) {
                if (item.getBackpackType() == 5) {
                    currentTabCount += item.getCount();
                }
            }

            // Example: stored count 0 and two type-5 items with counts 1 and 2 give 3, so the dot
            // turns on and the status is saved as true. A later refresh still at 3 takes the else
            // path and shows the saved status.
            if (lastTabCount < 1 && currentTabCount >= 1) {
                mTabLayout.showRedDotView(1, true);
                SPHelper.setBooleanSF(getContext(), "KnapsackGiftItem_type_5_status", true);
            } else {
                if (currentTabCount == 0) {
                    mTabLayout.showRedDotView(1, false);
                    SPHelper.setBooleanSF(getContext(), "KnapsackGiftItem_type_5_status", false);
                } else {
                    mTabLayout.showRedDotView(1, status);
                }
            }
            SPHelper.setIntergerSF(getContext(), "last_KnapsackGiftItem_type_5", currentTabCount);

            mKnapsackAdapter.refreshDatas(list);
        } else if (operateType == OPERATE_TYPE_GIFT_PRIVILEGE) {
            List<PrivilegeGiftItem> list = (List<PrivilegeGiftItem>) data;
            mPrivilegeGiftAdapter.refreshDatas(list);
        } else if (operateType == OPERATE_TYPE_AIRDROP_GIFT) {
            //空投呼叫好友
            showCallAirdropPopup((AirdropCallBean) data);
        } else if (operateType == OPERATE_TYPE_AIRDROP_CALL) {
            // A successful airdrop call closes the popup that started it.
            if (mSuperPopup != null && mSuperPopup.isShowing())
                mSuperPopup.dismiss();
        } else if (operateType == OPERATE_TYPE_SEND_KNAPSACK_GIFT) {
            // After a knapsack send, a checked item whose count has reached 0 is removed from the
            // grid before it is redrawn.
            if (mKnapsackAdapter.getCheckItem() != null && mKnapsackAdapter.getCheckItem().getCount() == 0) {
                mKnapsackAdapter.removeItem();
            }
            mKnapsackAdapter.notifyDataSetChanged();

            // In group-like conversations with dark mode the host activity closes after a
            // successful send; the activity checks keep finish from being called on a closing
            // activity.
            if (mConversationType > 0 && isDarkMode && getActivity() != null && !getActivity().isFinishing())
                getActivity().finish();
            // Tells the host that a backpack gift was sent so it can react; the blind-box branch
            // below uses the same call.
            if (giftInputCallBack != null) {
                giftInputCallBack.onSendKnapsackGift();
            }
        } else if (operateType == OPERATE_TYPE_RED_PACKET_CREATE) {
            if (mSuperPopup != null && mSuperPopup.isShowing())
                mSuperPopup.dismiss();
        } else if (operateType == OPERATE_TYPE_SEAL_REAL_TIME_INFO) {
            // The real-time seal price drives the cost. An unparsable price leaves the cost at 0,
            // and it is stored before the popup opens so the OPERATE_TYPE_SEAL result can subtract
            // it.
            SealRealTimeInfoBean info = (SealRealTimeInfoBean) data;

            long gold = 0;
            try {
                gold = Long.parseLong(info.getRealtimePrice());
            } catch (Exception e) {
            }

            mCostGold = gold;
            showSealPopup(info);
        } else if (operateType == OPERATE_TYPE_SEAL) {
            //消耗的钻石
            mTotalGold -= mCostGold;
            // Unlike the gift paths, this display is not clamped, so a negative balance shows as
            // negative.
            mTvGoldNum.setText(MessageFormat.format("{0}", mTotalGold));
        } else if (operateType == OPERATE_TYPE_GIVE_BLACK_BOX) {
            if (mConversationType > 0 && isDarkMode && getActivity() != null && !getActivity().isFinishing())
                getActivity().finish();

            if (giftInputCallBack != null) {
                giftInputCallBack.onSendKnapsackGift();
            }
        } else if (operateType == OPERATE_TYPE_GIFT_SEND) {
            if (mConversationType > 0 && isDarkMode && getActivity() != null && !getActivity().isFinishing())
                getActivity().finish();
        } else if (operateType == OPERATE_TYPE_SEAL_PAY) {
            // Pay results for seals and airdrop calls both open the quick-pay dialog.
            showPayDialogFragment(103);
        } else if (operateType == OPERATE_TYPE_AIRDROP_CALL_PAY) {
            showPayDialogFragment(104);
        } else if (operateType == OPERATE_TYPE_ACTIVE_CALL_USER) {
            // The call-room result is turned into login parameters for the current user. A
            // successful login puts the room into the waiting state and opens the call-room
            // screen, whose source defaults to "c2cChat" when the result gives none. A failed
            // login shows the error text.
            CallRoomInfo callRoomInfo = (CallRoomInfo) data;
            LoginParams loginParams = new LoginParams(callRoomInfo.getRoomId(), callRoomInfo.getRoomToken(), callRoomInfo.getCallType(), callRoomInfo.getCallMode(),
                    LoginUserService.getInstance().getId(), LoginUserService.getInstance().getNickname());
            LiveRoomManageKit.getInstance().loginRoom(loginParams, new RoomLoginCallback() {
                @Override
                public void loginSuccess(String sRoomId) {
                    LiveRoomManageKit.getInstance().waitLoginRoom(sRoomId, callRoomInfo.getCallType(),
                            callRoomInfo.getCallMode(), "waiting", "", callRoomInfo);
                    RouterHelper.jumpC2cCallRoomActivity(getContext(), "waiting",TextUtils.isEmpty(callRoomInfo.getFrom())?"c2cChat":callRoomInfo.getFrom(), callRoomInfo);
                }

                @Override
                public void loginFailed(int errorCode, String errorMessage) {
                    showMessage(errorMessage);
                }
            });
        }
    }

    private void updateRichLevelLayout(WalletBean.TuhHaoInfo tuHaoInfo) {
        // The bar maximum is start plus remaining and its progress is the start. Example: start
        // 300 and remaining 200 give a bar at 300 of 500, with the next level shown as the current
        // level plus one.
        mTvLevel.setText(MessageFormat.format("Lv.{0}", (tuHaoInfo.getTuHaoLevel())));
        mTvRichText.setText("还需" + tuHaoInfo.getTuHaoGolds() + "金币可升级");
        tvLevelNext.setText("Lv." + (tuHaoInfo.getTuHaoLevel() + 1));

        mProgressBarRich.setMax((int) (tuHaoInfo.getTuHaoStart() + tuHaoInfo.getTuHaoRemain()));
        mProgressBarRich.setProgress((int) tuHaoInfo.getTuHaoStart());
    }

    /**
     * Looks up every view the panel uses; later code assumes these are non-null once initView has
     * run.
     */
    private void bindView(View view) {
        mLayoutRich = view.findViewById(R.id.layoutRich);
        mLayoutGoldPig = view.findViewById(R.id.layout_gold_pig);
        mTvRichText = view.findViewById(R.id.tvRichText);
        tvLevelNext = view.findViewById(R.id.tv_level_next);
        mTvLevel = view.findViewById(R.id.tv_level_current);
        mProgressBarRich = view.findViewById(R.id.progressBarRich);

        tvGoldPigNum = view.findViewById(R.id.tv_gold_pig_num);
        tvGoldPig = view.findViewById(R.id.tv_gold_pig);

        tvGoldPigTitle = view.findViewById(R.id.tv_gold_pig_title);

        mProgressBarGoldPig = view.findViewById(R.id.progressBarGoldPig);
        mLayoutGiftInfo = view.findViewById(R.id.layoutGiftInfo);
        mTvGiftName = view.findViewById(R.id.tvGiftName);
        mTvGiftDesc = view.findViewById(R.id.tvGiftDesc);

        mTvSendTips = view.findViewById(R.id.tvSendTips);
        mIvReceiverAvatar = view.findViewById(R.id.ivReceiverAvatar);
        mTvReceiverName = view.findViewById(R.id.tvReceiverName);

        mBtnAllSeat = view.findViewById(R.id.btnAllSeat);
        mViewLine = view.findViewById(R.id.viewLine);
        mRecyclerViewReceiver = view.findViewById(R.id.recyclerViewReceiver);
        mTabLayout = view.findViewById(R.id.tabLayout);
        mTvDesc = view.findViewById(R.id.tvDesc);
        mViewPager = view.findViewById(R.id.viewPager);
        mTvGoldNum = view.findViewById(R.id.tvGoldNum); //当前个人金币数量
        mTvCharge = view.findViewById(R.id.tvCharge); //充值按钮

        mComboButton = view.findViewById(R.id.comboView);
        //右边头条描述
        mTvTouTiao = view.findViewById(R.id.tv_toutiao);


        if (LoginUserService.getInstance().isPayUser()) {
            mTvCharge.setText(R.string.recharge);
        } else {
            mTvCharge.setText(R.string.recharge);
        }
    }

    private void setViewPager() {
        // The titles and views lists are filled in step, so each tab index matches its page: 0 is
        // the gift grid and, when present, 1 is the backpack grid.
        List<String> titles = new ArrayList<>();
        List<View> views = new ArrayList<>();

        RecyclerView giftView = createGiftPanelView();

        titles.add(getStringById(R.string.gift));
        views.add(giftView);

        if (!isOnlyGift) {
            RecyclerView knapsackView = createKnapsackPanelView();

            titles.add(getStringById(R.string.knapsack));
            views.add(knapsackView);
        }
        // The tab layout is bound to the pager with the same titles, so tab selection and page
        // swipes stay in sync.
        GiftPagerAdapter adapter = new GiftPagerAdapter(views);
        mViewPager.setAdapter(adapter);
        String[] titleArray = titles.toArray(new String[0]);
        mTabLayout.setViewPager(mViewPager, titleArray);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 2) {
                    mLayoutRich.setVisibility(View.GONE);
                } else {
                    if (!isHideSendGift) {
                        mLayoutRich.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutRich.setVisibility(View.GONE);
                    }
                }

                if (position == 0 || position == 1) {
                    GiftItem giftItem = checkItem();
                    if (!isHideSendGift && giftItem != null && giftItem.getGiftType() != 2 && CommonConfigService.getHeadlinesState(requireActivity()) != 3 && !TextUtils.equals(giftItem.getId(), "5555") && !TextUtils.equals(giftItem.getId(), "5556")) {
                        mTvTouTiao.setVisibility(View.GONE);
                    } else {
                        mTvTouTiao.setVisibility(View.GONE);
                    }
                } else {
                    mTvTouTiao.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // mAction 1 requests page index 2; any other value opens the gift page.
        mViewPager.setCurrentItem(mAction == 1 ? 2 : 0);
    }

    /**
     * Returns a new list and leaves the input untouched. In one-to-one chats ids 9999 and 8888 are
     * dropped; in group-like or official conversations id 6667 is dropped. Example: one-to-one,
     * non-official, ids [9999, 1, 6667] gives [1, 6667]. A null list gives an empty list.
     */
    private List<GiftItem> filterGift(List<GiftItem> list) {
        List<GiftItem> filtered = new ArrayList<>();
        if (list == null) {
            return filtered;
        }
        for (int i = 0; i < list.size(); i++) {
            if ((mConversationType == 0 && TextUtils.equals(list.get(i).getId(), "9999")) || (mConversationType == 0 && TextUtils.equals(list.get(i).getId(), "8888")) ||
                    ((mConversationType > 0 || ConversationUtils.isOfficial(mConversationId)) && TextUtils.equals(list.get(i).getId(), "6667"))) {
                continue;
            }
            filtered.add(list.get(i));
        }
        return filtered;
    }

    /**
     * Returns whether the balance covers price times count times memberNum. An unparsable price
     * opens the pay dialog and fails. The product is stored in mCostGold even when it is too high.
     * Example: price 50, count 3, two members costs 300; a balance of 250 opens the pay dialog and
     * returns false.
     */
    private boolean checkGoldNun(String price, int count, int memberNum, int type) {
        long gold = 0;
        try {
            gold = Long.parseLong(price);
        } catch (Exception e) {
            showPayDialogFragment(type);
            return false;
        }
        mCostGold = gold * count * memberNum;
        if (mTotalGold < mCostGold) {
            showPayDialogFragment(type);
            return false;
        }
        return true;
    }

    private void setPanelStyle() {
        // This style uses the single avatar-and-name receiver picker, so the receiver list view
        // and the all-seat button are hidden.
        mRecyclerViewReceiver.setVisibility(View.GONE);
        mBtnAllSeat.setVisibility(View.GONE);
        mIvReceiverAvatar.setVisibility(View.VISIBLE);
        mTvReceiverName.setVisibility(View.VISIBLE);
        //用户当前拥有的金币数量
        mTvGoldNum.setText(String.valueOf(LoginUserService.getInstance().getGold()));
    }

    private void resetPanel() {
        // Placeholder receiver state shown until onSelectMember or the popup picks someone.
        mTvReceiverName.setText(R.string.gift_receiver);
        mIvReceiverAvatar.setScaleType(ImageView.ScaleType.CENTER);
        mIvReceiverAvatar.setImageResource(R.drawable.ic_gift_add_receiver);
    }

    private void initListener() {

        //盲盒规则说明
        mTvDesc.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Opens the blind-box rules page as an in-app web popup that has a close button
                // and closes on an outside tap.
                Intent data = new Intent();
                data.putExtra("url", ConfigConstants.Web.BLACK_BOX_RULE);
                data.putExtra("btnBack", false);
                data.putExtra("btnClose", true);
                data.putExtra("closeOnClickOverlay", true);
                RouterHelper.getWebPopFragment(requireActivity(), data).show(getChildFragmentManager(), "webPop");
            }
        });

        //选择送礼对象
        mIvReceiverAvatar.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Type 3 conversations pick a receiver from the in-panel member popup. Other types
                // end any running combo first, then open the members screen with request code 105.
                if (mConversationType == 3) {
                    showGroupMembersPopup(mIvReceiverAvatar);
                } else {
                    //退出combo计数
                    mComboButton.enableCombo(false);
                    ComboGiftHelper.getInstance().onFinish();
                    RouterHelper.jumpChatRoomMembersActivity(getActivity(), mConversationId, mConversationAvatar, 2, 105);
                }
            }
        });

        //充值
        mTvCharge.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // The recharge source string depends on conversation type; types 1, 2 and 3 share
                // the group source, and unknown types fall back to "other".
                String source;
                switch (mConversationType) {
                    case 1:
                        source = "groupChatGiftRecharge";
                        break;
                    case 2:
                        source = "groupChatGiftRecharge";
                        break;
                    case 3:
                        source = "groupChatGiftRecharge";
                        break;
                    case 0:
                        source = "c2cChatGiftRecharge";
                        break;
                    case 4:
                        source = "liveRoomGiftRecharge";
                        break;
                    default:
                        source = "other";
                        break;
                }
                RouterHelper.jumpRechargeGoldActivity(getActivity(), source);
            }
        });


        mTvReceiverName.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                if (mConversationType == 3) {
                    showGroupMembersPopup(mTvReceiverName);
                } else {
                    //退出combo计数
                    mComboButton.enableCombo(false);
                    ComboGiftHelper.getInstance().onFinish();
                    RouterHelper.jumpChatRoomMembersActivity(getActivity(), mConversationId, mConversationAvatar, 2, 105);
                }
            }
        });

        mComboButton.setOnComboClickListener(new ComboButton.OnComboClickListener() {

            @Override
            public void onClickCount(View view) {

                // The quantity popup gets a limit only on the gift tab, for a checked gift priced
                // below 999; otherwise maxNum stays 0. An unparsable price counts as 0 and
                // therefore falls under the limit.
                int maxNum = 0;
                int tabPosition = mTabLayout.getCurrentTab();
                if (tabPosition == 0 && mGiftAdapter != null && mGiftAdapter.getCheckItem() != null) {
                    GiftItem giftItem = mGiftAdapter.getCheckItem();
                    int price = 0;
                    try {
                        price = Integer.parseInt(giftItem.getPrice());
                    } catch (Exception e) {
                    }

                    if (price < 999) {
                        maxNum = giftItem.getNum();
                    }

                }

                GiftPanelQuantityPopup popup = new GiftPanelQuantityPopup(getActivity(), isDarkMode, maxNum);
                popup.setOnItemClickListener(map -> {
                    // The chosen quantity is priced against one member with the checked item. When
                    // that passes, the quantity is stored; otherwise the branches below name the
                    // missing selection, and a failed price check has already opened the pay
                    // dialog.
                    int count = (Integer) map.get("quantity");
                    int tabPosition1 = mTabLayout.getCurrentTab();
                    if (checkCostGold(true, count, 1, tabPosition1 == 2 ? 103 : 106)) {
                        mSelectedCount = count;
                        setGiftQuantity(mSelectedCount);
                    } else if (tabPosition1 == 0 && mGiftAdapter != null && mGiftAdapter.getCheckItem() == null) {
                        showMessage("请先选择礼物");
                    } else if (tabPosition1 == 1 && mPrivilegeGiftAdapter != null && mPrivilegeGiftAdapter.getCheckItem() == null) {
                        showMessage("请先选择礼物");
                    } else if (tabPosition1 == 2 && mSealAdapter != null && mSealAdapter.getCheckItem() == null) {
                        showMessage("请先选择盖章");
                    } else if (tabPosition1 == 1 && mKnapsackAdapter != null && mKnapsackAdapter.getCheckItem() == null) {
                        showMessage("请先选择背包物品");
                    }
                });
                popup.showAsDropUp(view);
            }


            @Override
            public void onClickSend() {
                // Sends the checked item of the current tab. It first requires at least one
                // receiver, then prices quantity times receiver count, and then dispatches by tab.
                int tabPosition = mTabLayout.getCurrentTab();
                if (mReceiverList == null || mReceiverList.size() == 0) {
                    if (tabPosition == 2) {
                        showMessage(getStringById(R.string.tips_select_seal_one));
                    } else {
                        showMessage(getStringById(R.string.tips_select_give_some_one));
                    }
                    return;
                }
                if (!checkCostGold(true, mSelectedCount, mReceiverList.size(), tabPosition == 2 ? 103 : 106)) {
                    return;
                }
                if (tabPosition == 0) {
                    comboGift();
                } else if (tabPosition == 1 && mPrivilegeGiftAdapter != null) {
                    comboPrivilegeGift();
                } else if (tabPosition == 2) {
                    // Seals are priced live for the first receiver; the reply arrives on
                    // OPERATE_TYPE_SEAL_REAL_TIME_INFO, which opens showSealPopup to confirm.
                    SealItem checkItem = mSealAdapter.getCheckItem();
                    if (mPresenter != null) {
                        mPresenter.sealRealTimeInfo(OPERATE_TYPE_SEAL_REAL_TIME_INFO, checkItem.getId(), mReceiverList.get(0).userId, mSelectedCount, "");
                    }
                } else {
                    KnapsackGiftItem item = mKnapsackAdapter.getCheckItem();
                    if (mPresenter != null) {
                        // Backpack type 1 goes to every receiver at once; types 2 (seal) and 3
                        // (car) allow a single receiver only; types 4 and 5 open their web page.
                        // Other types do nothing here.
                        if (item.getBackpackType() == 1) {
                            // Receiver ids are joined with commas, e.g. receivers a and b give
                            // "a,b".
                            StringBuilder userIds = new StringBuilder();
                            for (GroupMember receiver : mReceiverList) {
                                if (userIds.length() > 0) {
                                    userIds.append(",");
                                }
                                userIds.append(receiver.userId);
                            }
                            if (mPresenter != null) {
                                mPresenter.sendKnapsackGiftV2(OPERATE_TYPE_SEND_KNAPSACK_GIFT, item, mConversationType > 0, (mConversationType == 0 ? "" : mConversationId), userIds.toString(), mSelectedCount, item.getBackpackId());
                            }
                        } else if (item.getBackpackType() == 2) {//官方印章
                            if (mReceiverList.size() > 1) {
                                showMessage(getStringById(R.string.seal_not_support_all));
                                return;
                            }
                            mPresenter.sealRealTimeInfo(OPERATE_TYPE_SEAL_REAL_TIME_INFO, item.getPrizeId(), mReceiverList.get(0).userId, mSelectedCount, item.getBackpackId());
                        } else if (item.getBackpackType() == 3) {//座驾
                            if (mReceiverList.size() > 1) {
                                showMessage(getStringById(R.string.car_not_support_all));
                                return;
                            }
                            mPresenter.sendKnapsackGift(OPERATE_TYPE_SEND_KNAPSACK_GIFT, item, mConversationType != 0, mConversationType == 0 ? "" : mConversationId,
                                    mReceiverList.get(0).userId, mSelectedCount, item.getBackpackId(), item.getBackpackType(), "");
                        } else if (item.getBackpackType() == 4 || item.getBackpackType() == 5) {
                            if (!TextUtils.isEmpty(item.getUrl())) {
                                jumpWeb(item.getUrl());
                            }

                        }
                    }
                }
            }

            @Override
            public void onComboClick(CustomMsgGiftData data) {

                if (!checkCostGold(true, mSelectedCount, 1, 106)) {
                    return;
                }
                if (mReceiverList == null || mReceiverList.size() == 0) {
                    showMessage(getStringById(R.string.tips_select_give_some_one));
                    return;
                }
                int tabPosition = mTabLayout.getCurrentTab();

                if (tabPosition == 0) {
                    comboGift();
                } else if (tabPosition == 1) {
                    comboPrivilegeGift();
                }

            }
        });
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Every tab switch first resets the info, headline, wealth and gold-pig areas. It
                // then clears the check on the adapter for the new tab; tab 1 with the backpack
                // clears the red dot and its stored status and refetches the backpack.
                mLayoutGiftInfo.setVisibility(View.GONE);
                mTvTouTiao.setVisibility(View.GONE);
                if (!isHideSendGift) {
                    mLayoutRich.setVisibility(View.VISIBLE);
                } else {
                    mLayoutRich.setVisibility(View.GONE);
                }
                if (!isHideSendGift) {
                    if (showGoldPig) {
                        mLayoutGoldPig.setVisibility(View.VISIBLE);
                    } else {
                        mLayoutGoldPig.setVisibility(View.GONE);
                    }
                } else {
                    mLayoutGoldPig.setVisibility(View.GONE);
                    mLayoutRich.setVisibility(View.GONE);
                }
                if (position == 0 && mGiftAdapter != null) {
                    GiftItem giftItem = checkItem();
                    if (!isHideSendGift && giftItem != null && giftItem.getGiftType() != 2 && CommonConfigService.getHeadlinesState(requireActivity()) != 3 && !TextUtils.equals(giftItem.getId(), "5555") && !TextUtils.equals(giftItem.getId(), "5556")) {
                        mTvTouTiao.setVisibility(View.GONE);
                    } else {
                        mTvTouTiao.setVisibility(View.GONE);
                    }
                    mGiftAdapter.resetCheckPosition();
                } else if (position == 1 && mPrivilegeGiftAdapter != null) {
                    GiftItem giftItem = checkItem();
                    if (!isHideSendGift && giftItem != null && giftItem.getGiftType() != 2 && CommonConfigService.getHeadlinesState(requireActivity()) != 3 && !TextUtils.equals(giftItem.getId(), "5555") && !TextUtils.equals(giftItem.getId(), "5556")) {
                        mTvTouTiao.setVisibility(View.GONE);
                    } else {
                        mTvTouTiao.setVisibility(View.GONE);
                    }
                    mPrivilegeGiftAdapter.resetCheckPosition();
                } else if (position == 2 && mSealAdapter != null) {
                    mLayoutRich.setVisibility(View.GONE);
                    mSealAdapter.resetCheckPosition();
                } else if (position == 1 && mKnapsackAdapter != null) {
                    mKnapsackAdapter.resetCheckPosition();
                    mTabLayout.showRedDotView(1, false);
                    SPHelper.setBooleanSF(getContext(), "KnapsackGiftItem_type_5_status", false);

                    if (mPresenter != null) {
                        mPresenter.backpack(OPERATE_TYPE_BACKPACK, (mConversationType == 0 ? "c2c" : "group"));
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        // Opens the gold-pig web page for this group as a popup, with back enabled, and reports
        // the click to analytics.
        mLayoutGoldPig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("url", ConfigConstants.Web.WEB_GOLD_PIG);
                data.putExtra("height", 80);
                data.putExtra("toGroupId", mConversationId);
                data.putExtra("btnBack", true);
                data.putExtra("btnClose", false);
                data.putExtra("closeOnClickOverlay", true);
                RouterHelper.getWebPopFragment(getContext(), data).show(getParentFragmentManager(), "dialogFragment");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Keeps the combo button count and mSelectedCount equal; callers use this instead of setting
     * either one alone.
     */
    private void setGiftQuantity(int count) {
        mComboButton.setCount(count);
        mSelectedCount = count;
    }

    private void previewGiftInfo(String name, String desc, int quantity, float intimacyValue) {
        // With no description and zero intimacy the info box is hidden, and the gold pig takes the
        // slot if enabled, else the wealth bar. Otherwise the info box is shown unless sending is
        // hidden.
        if (TextUtils.isEmpty(desc) && intimacyValue == 0) {

            if (!isHideSendGift) {
                if (showGoldPig) {
                    mLayoutRich.setVisibility(View.GONE);
                    mLayoutGoldPig.setVisibility(View.VISIBLE);
                } else {
                    mLayoutRich.setVisibility(View.VISIBLE);
                    mLayoutGoldPig.setVisibility(View.GONE);
                }
            } else {
                mLayoutGoldPig.setVisibility(View.GONE);
                mLayoutRich.setVisibility(View.GONE);
            }

            mLayoutGiftInfo.setVisibility(View.GONE);
        } else {
            mLayoutGoldPig.setVisibility(View.GONE);
            if (!isHideSendGift) {
                mLayoutRich.setVisibility(View.VISIBLE);
                mLayoutGiftInfo.setVisibility(View.VISIBLE);

                if (showGoldPig) {
                    mLayoutGoldPig.setVisibility(View.VISIBLE);
                } else {
                    mLayoutGoldPig.setVisibility(View.GONE);
                }
            } else {
                mLayoutRich.setVisibility(View.GONE);
                mLayoutGiftInfo.setVisibility(View.GONE);
            }


            mTvGiftName.setText(name);
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(desc)) {
                builder.append(desc);
                builder.append("\n");
            }

            // Intimacy is scaled by the quantity. Example: 2.5 per gift times 4 gives 10 in the
            // intimacy line.
            if (intimacyValue > 0) {
                builder.append(MessageFormat.format(getStringById(R.string.intimacy_add), intimacyValue * quantity));
            }

            mTvGiftDesc.setText(builder);
        }
    }


    /**
     * Sends the checked gift-tab item to every receiver. Ids 5555 and 5556 play local animations
     * and call giveBlackBox with kind 1 or 2. Gift type 2 plays animations and calls giftSend with
     * comma-joined ids. Other gifts send one IM custom message per receiver. Gifts not marked
     * send-to-self stop at a receiver who is the current user.
     */
    private void comboGift() {
        GiftItem giftItem = mGiftAdapter.getCheckItem();
        if (giftItem == null) {
            return;
        }
        //本地扣除消耗的金币
        mTotalGold -= mCostGold;
        mTvGoldNum.setText(MessageFormat.format("{0}", mTotalGold < 0 ? 0 : mTotalGold));

        if (TextUtils.equals(giftItem.getId(), "5555") || TextUtils.equals(giftItem.getId(), "5556")) {
            List<String> list = new ArrayList<>();
            for (GroupMember receiver : mReceiverList) {
                if (!giftItem.isSendSelf() && LoginUserService.getInstance().isSelf(receiver.userId)) {
                    showMessage(getStringById(R.string.tips_can_not_give_self));
                    return;
                }
                list.add(receiver.userId);
                CustomMsgGiftData data = buildCustomGiftMessage(receiver);
                playGiftSvga(data);
            }
            if (mPresenter != null) {
                mPresenter.giveBlackBox(OPERATE_TYPE_GIVE_BLACK_BOX, TextUtils.equals(giftItem.getId(), "5555") ? 1 : 2, mConversationType > 0 ? mConversationId : "", list, mSelectedCount);
            }
        } else if (giftItem.getGiftType() == 2) {
            StringBuilder userIds = new StringBuilder();
            for (GroupMember receiver : mReceiverList) {
                if (!giftItem.isSendSelf() && LoginUserService.getInstance().isSelf(receiver.userId)) {
                    showMessage(getStringById(R.string.tips_can_not_give_self));
                    return;
                }
                if (userIds.length() > 0) {
                    userIds.append(",");
                }
                userIds.append(receiver.userId);
                CustomMsgGiftData data = buildCustomGiftMessage(receiver);
                playGiftSvga(data);
            }
            if (mPresenter != null) {
                mPresenter.giftSend(OPERATE_TYPE_GIFT_SEND, giftItem.getUrl(), mConversationType > 0 ? mConversationId : "", userIds.toString(), String.valueOf(mSelectedCount), giftItem.getId());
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
        // A gift sent to one receiver offers the combo button, as on the privilege tab.
        if (enableGiftCombo && mReceiverList.size() == 1) {
            ComboGiftHelper.getInstance().setComboGiftData(buildCustomGiftMessage(mReceiverList.get(0)));
            ComboGiftHelper.getInstance().onShowComboView();
        }
    }

    /**
     * Privilege counterpart of comboGift, building messages from the privilege adapter; unlike
     * comboGift it checks no self receiver and sets up combo before sending.
     */
    private void comboPrivilegeGift() {
        //本地扣除消耗的金币
        mTotalGold -= mCostGold;
        mTvGoldNum.setText(MessageFormat.format("{0}", mTotalGold < 0 ? 0 : mTotalGold));
        if (enableGiftCombo && mReceiverList.size() == 1) {
            CustomMsgGiftData data = buildCustomPrivilegeGiftMessage(mReceiverList.get(0));
            ComboGiftHelper.getInstance().setComboGiftData(data);
            ComboGiftHelper.getInstance().onShowComboView();
        }
        GiftItem giftItem = mPrivilegeGiftAdapter.getCheckItem();

        if (TextUtils.equals(giftItem.getId(), "5555") || TextUtils.equals(giftItem.getId(), "5556")) {
            List<String> list = new ArrayList<>();
            for (GroupMember receiver : mReceiverList) {
                list.add(receiver.userId);
                CustomMsgGiftData data = buildCustomGiftMessage(receiver);
                playGiftSvga(data);
            }
            if (mPresenter != null) {
                mPresenter.giveBlackBox(OPERATE_TYPE_GIVE_BLACK_BOX, TextUtils.equals(giftItem.getId(), "5555") ? 1 : 2, mConversationType > 0 ? mConversationId : "", list, mSelectedCount);
            }
        } else if (giftItem.getGiftType() == 2) {
            StringBuilder userIds = new StringBuilder();
            for (GroupMember receiver : mReceiverList) {
                if (userIds.length() > 0) {
                    userIds.append(",");
                }
                userIds.append(receiver.userId);
                CustomMsgGiftData data = buildCustomPrivilegeGiftMessage(receiver);
                playGiftSvga(data);
            }
            GiftItem checkItem = mPrivilegeGiftAdapter.getCheckItem();
            if (mPresenter != null) {
                mPresenter.giftSend(OPERATE_TYPE_GIFT_SEND, checkItem.getUrl(), mConversationType > 0 ? mConversationId : "", userIds.toString(), String.valueOf(mSelectedCount), checkItem.getId());
            }
        } else {
            for (GroupMember receiver : mReceiverList) {
                CustomMsgGiftData data = buildCustomPrivilegeGiftMessage(receiver);
                sendCustomGiftMessage(data);
            }
        }

    }

    /**
     * Used by the lucky-draw popup, which supplies all gift fields; nums carries the popup count
     * while the play count is fixed at 1.
     */
    public void sendGiftMessage(GroupMember receiver, String giftImg, String price, String id, String giftName, String svgUrl, String giftPlayNum) {
        CustomMsgGiftData data = CustomMsgGiftData.Builder.builder()
                .url(giftImg)
                .gold(price)
                .giftId(id)
                .giftName(giftName)
                .nums(giftPlayNum)
                .giveUserId(receiver.userId)
                .giveName(receiver.userNickname)
                .giveUserImg(receiver.userAvatar)
                .GroupId(mConversationType == 0 ? "" : mConversationId)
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
     * The combo flag is set whenever the shared combo helper has counted at least one repeat, and
     * that count is copied into the message.
     */
    protected CustomMsgGiftData buildCustomGiftMessage(GroupMember receiver) {
        GiftItem giftItem = mGiftAdapter.getCheckItem();
        return CustomMsgGiftData.Builder.builder()
                .url(giftItem.getImg())
                .giftId(giftItem.getId())
                .level(giftItem.getLeve())
                .gold(giftItem.getPrice())
                .giftName(giftItem.getTitle())
                .nums(String.valueOf(mSelectedCount))
                .giveUserId(receiver.userId)
                .giveName(receiver.userNickname)
                .giveUserImg(receiver.userAvatar)
                .GroupId(mConversationType == 0 ? "" : mConversationId)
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
     * Same shape as buildCustomGiftMessage but tagged with from "privilege" and privilege 1.
     */
    protected CustomMsgGiftData buildCustomPrivilegeGiftMessage(GroupMember receiver) {
        PrivilegeGiftItem giftItem = mPrivilegeGiftAdapter.getCheckItem();
        return CustomMsgGiftData.Builder.builder()
                .url(giftItem.getImg())
                .gold(giftItem.getPrice())
                .giftId(giftItem.getId())
                .giftName(giftItem.getTitle())
                .nums(String.valueOf(mSelectedCount))
                .giveUserId(receiver.userId)
                .giveName(receiver.userNickname)
                .giveUserImg(receiver.userAvatar)
                .GroupId(mConversationType == 0 ? "" : mConversationId)
                .combo(ComboGiftHelper.getInstance().getComboCount() > 0)
                .comboCount(ComboGiftHelper.getInstance().getComboCount())
                .fromAccount(LoginUserService.getInstance().getId())
                .fromName(LoginUserService.getInstance().getNickname())
                .from("privilege")
                .giftSvgaUrl(giftItem.getSvgaUrl())
                .giftPlayNum(giftItem.getNum())
                .privilege(1)
                .build();
    }

    /**
     * The preview text is "[name]xN", e.g. "[Rose]x3". Sending prefers the chat layout. Without
     * it, the chat kit is used if its current chat is this conversation, and otherwise the raw IM
     * SDK sends customInfo bytes. The listed error codes are posted on "msg", which makes
     * receiveMsgEvent refetch the balance.
     */
    protected void sendCustomGiftMessage(CustomMsgGiftData giftData) {
        String content = "[" + giftData.giftName + "]x" + giftData.nums;
        String customInfo = CustomMessageUtil.buildCustomMessage(mConversationType == 0 ? CustomMessage.MSG_TYPE_GIFT : CustomMessage.MSG_TYPE_GROUP_GIFT, new Gson().toJson(giftData));
        MessageInfo info = MessageInfoUtil.buildCustomMessage(4354, customInfo, content);
        info.setExtraData(giftData);

        if (getChatLayout() != null) {
            getChatLayout().sendMessage(info, false);
        } else {
            if (mConversationType == 0) {
                if (C2CChatManagerKit.getInstance().safetyCall() && C2CChatManagerKit.getInstance().getCurrentChatInfo().getId().equals(mConversationId)) {
                    C2CChatManagerKit.getInstance().sendMessage(info, false, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {
                            // On kit success in a one-to-one chat the gift animation is requested
                            // over EventBus.
                            EventBus.getDefault().post(new Gson().toJson(giftData), "show_gift_anim");
                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            if (errCode == 120001 || errCode == 120010 || errCode == 10101 || errCode == 10102) {
                                EventBus.getDefault().post(errCode, "msg");
                            }
                        }
                    });
                } else {
                    V2TIMManager.getInstance().sendC2CCustomMessage(customInfo.getBytes(), mConversationId, new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            EventBus.getDefault().post(new Gson().toJson(giftData), "show_gift_anim");
                        }

                        @Override
                        public void onError(int errCode, String s) {
                            if (errCode == 120001 || errCode == 120010 || errCode == 10101 || errCode == 10102) {
                                EventBus.getDefault().post(errCode, "msg");
                            } else if (errCode == 120011) {
                                EventBus.getDefault().post(errCode, "send_gift_failed");
                            }
                        }
                    });
                }
                // Without a chat layout and in dark mode, a one-to-one send posts
                // "hide_gift_fragment", while a group send below adds a gift animation to the
                // window and finishes the activity.
                if (isDarkMode && getActivity() != null && !getActivity().isFinishing()) {
                    EventBus.getDefault().post(true, "hide_gift_fragment");
                }
            } else {
                if (GroupChatManagerKit.getInstance().safetyCall() && GroupChatManagerKit.getInstance().getCurrentChatInfo().getId().equals(mConversationId)) {
                    GroupChatManagerKit.getInstance().sendMessage(info, false, new IUIKitCallBack() {
                        @Override
                        public void onSuccess(Object data) {

                        }

                        @Override
                        public void onError(String module, int errCode, String errMsg) {
                            if (errCode == 120001 || errCode == 120010 || errCode == 10101 || errCode == 10102) {
                                EventBus.getDefault().post(errCode, "msg");
                            }
                        }
                    });
                } else {
                    V2TIMManager.getInstance().sendGroupCustomMessage(customInfo.getBytes(), mConversationId, 1, new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {

                        }

                        @Override
                        public void onError(int errCode, String s) {
                            if (errCode == 120001 || errCode == 120010 || errCode == 10101 || errCode == 10102) {
                                EventBus.getDefault().post(errCode, "msg");
                            }
                        }
                    });
                }

                if (isDarkMode && getActivity() != null && !getActivity().isFinishing()) {
                    GiftAnimationView.addToWindow(getActivity(), giftData.url);
                    Timber.d("===========EventBus发送礼物方");
                    getActivity().finish();
                }
            }
        }
    }

    @Subscriber(tag = "msg")
    public void receiveMsgEvent(int code) {
        if (mPresenter != null) {
            mPresenter.userGold(0);
        }
    }

    /**
     * Plays the gift animation locally without sending a message, through the chat layout or the
     * matching chat kit. In dark mode it also posts "show_gift_anim", and then it passes the data
     * to the host callback.
     */
    public void playGiftSvga(CustomMsgGiftData data) {
        String content = "[" + data.giftName + "]x" + data.nums;
        String customInfo = CustomMessageUtil.buildCustomMessage(mConversationType == 0 ? CustomMessage.MSG_TYPE_GIFT : CustomMessage.MSG_TYPE_GROUP_GIFT, new Gson().toJson(data));
        MessageInfo info = MessageInfoUtil.buildCustomMessage(4354, customInfo, content);
        info.setExtraData(data);

        if (getChatLayout() != null) {
            getChatLayout().playSVGA(info);
        } else {
            if (mConversationType == 0 && C2CChatManagerKit.getInstance().safetyCall() && C2CChatManagerKit.getInstance().getCurrentChatInfo().getId().equals(mConversationId)) {
                C2CChatManagerKit.getInstance().handleCustomMsg(info);
            } else if (mConversationType > 0 && GroupChatManagerKit.getInstance().safetyCall() && GroupChatManagerKit.getInstance().getCurrentChatInfo().getId().equals(mConversationId)) {
                GroupChatManagerKit.getInstance().handleCustomMsg(info);
            }
        }

        if (isDarkMode && getActivity() != null && !getActivity().isFinishing()) {
            Timber.d("===========EventBus发送礼物方");
            EventBus.getDefault().post(new Gson().toJson(data), "show_gift_anim");
        }
        if (giftInputCallBack != null) {
            giftInputCallBack.playGift(data);
        }
    }

    /**
     * Confirms a send to all receivers. The cost shown is price times quantity times receiver
     * count, e.g. price 10, count 2 and 30 receivers gives 600. An unparsable price counts as 0.
     * Confirming sends one IM message per receiver.
     */
    private void showSendAllMemberPopup() {
        GiftItem checkItem = mGiftAdapter.getCheckItem();
        String price = checkItem.getPrice();
        long gold = 0;
        try {
            gold = Long.parseLong(price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long cost = gold * mSelectedCount * mReceiverList.size();
        MessagePopup pop = new MessagePopup(getActivity());
        pop.getTitleView().setText("确定送礼物给所有人吗");
        pop.getMessageView().setText(MessageFormat.format("给家族内" + mGroupMemberList.size() + "人送礼物将花费" + (cost) + "金币", mGroupMemberList.size(), cost));
        pop.getCancelView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        pop.getConfirmView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                for (GroupMember receiver : mReceiverList) {
                    CustomMsgGiftData data = buildCustomGiftMessage(receiver);
                    sendCustomGiftMessage(data);
                }
                if (enableGiftCombo && mReceiverList.size() == 1) {
                    CustomMsgGiftData data = buildCustomGiftMessage(mReceiverList.get(0));
                    ComboGiftHelper.getInstance().setComboGiftData(data);
                    ComboGiftHelper.getInstance().onShowComboView();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        pop.showPopupWindow();
    }

    /**
     * The id "-1" means every group member: blind-box gifts (5555, 5556) refuse it, combo stops,
     * the quantity resets to 1 and the receivers become a copy of mGroupMemberList. Any other
     * member becomes the single receiver with combo enabled.
     */
    private void onSelectMember(GroupMember info) {
        if (TextUtils.equals(info.userId, "-1")) {
            GiftItem item = mGiftAdapter.getCheckItem();
            if (item != null && (TextUtils.equals(item.getId(), "5555") || TextUtils.equals(item.getId(), "5556"))) {
                showMessage(getStringById(R.string.black_box_not_support_all));
                return;
            }
            if (null != mComboButton && null != mTvReceiverName && null != mIvReceiverAvatar && mReceiverList != null) {
                mComboButton.enableCombo(false);
                ComboGiftHelper.getInstance().onFinish();
                setGiftQuantity(1);
                mTvReceiverName.setText(R.string.all_member);
                mTvReceiverName.setCompoundDrawables(null, null, null, null);
                mIvReceiverAvatar.setVisibility(View.VISIBLE);
                mIvReceiverAvatar.setImageResource(R.drawable.ic_message_all_member);
                mReceiverList.clear();
                mReceiverList.addAll(mGroupMemberList);
            }
        } else {
            if (null != mComboButton && null != mTvReceiverName && null != mIvReceiverAvatar && mReceiverList != null) {
                mComboButton.enableCombo(true);
                ComboGiftHelper.getInstance().onFinish();
                mTvReceiverName.setText(info.userNickname);
                mTvReceiverName.setCompoundDrawables(null, null, null, null);
                mIvReceiverAvatar.setVisibility(View.VISIBLE);
                mIvReceiverAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadRoundImage(info.userAvatar, mIvReceiverAvatar, ArmsUtils.dip2px(getContext(), 8));
                mReceiverList.clear();
                mReceiverList.add(new GroupMember(info.userId, info.userAvatar, info.userNickname));
            }
        }
    }

    /**
     * Tapping a gift only validates and selects it through checkCanNextStep, while the send action
     * also sends it when that check passes. The cached list is shown first, and
     * OPERATE_TYPE_GIFT_LIST replaces it later.
     */
    private RecyclerView createGiftPanelView() {
        mGiftAdapter = new GiftRecyclerAdapter(isDarkMode);
        mGiftAdapter.setOnItemClickListener(new GiftRecyclerAdapter.OnGiftItemClickListener() {
            @Override
            public void onSelect(GiftItem giftItem) {
                checkCanNextStep(giftItem);
            }

            @Override
            public void onSend(GiftItem giftItem) {
                if (checkCanNextStep(giftItem)) {
                    //选中送礼对象集合
                    if (mReceiverList == null || mReceiverList.size() == 0) {
                        showMessage(getStringById(R.string.tips_select_give_some_one));
                        return;
                    }
                    // A group send whose receivers cover at least the whole loaded member list
                    // goes through the confirmation popup instead of sending at once.
                    if (mConversationType > 0 && !mGroupMemberList.isEmpty() && mReceiverList.size() >= mGroupMemberList.size()) {
                        showSendAllMemberPopup();
                        return;
                    }
                    //每次赠送扣除金币
                    mTotalGold -= mCostGold;
                    mTvGoldNum.setText(MessageFormat.format("{0}", mTotalGold >= 0 ? mTotalGold : 0));

                    // With one receiver and combo on, the first send checks the item and opens the
                    // combo view; later sends add to the combo count. With several receivers the
                    // item is just checked.
                    if (enableGiftCombo && mReceiverList.size() == 1) {
                        mComboButton.enableCombo(enableGiftCombo);
                        if (!mGiftAdapter.isChecked()) {
                            mGiftAdapter.setCheckPosition();
                            CustomMsgGiftData data = buildCustomGiftMessage(mReceiverList.get(0));
                            ComboGiftHelper.getInstance().setComboGiftData(data);
                            ComboGiftHelper.getInstance().onShowComboView();
                        } else {
                            CustomMsgGiftData data = buildCustomGiftMessage(mReceiverList.get(0));
                            ComboGiftHelper.getInstance().setComboGiftData(data);
                            ComboGiftHelper.getInstance().addComboCount();
                            ComboGiftHelper.getInstance().onCombo();
                        }
                    } else {
                        mGiftAdapter.setCheckPosition();
                        mComboButton.enableCombo(enableGiftCombo);
                    }
                    if (TextUtils.equals(giftItem.getId(), "5555") || TextUtils.equals(giftItem.getId(), "5556")) {
                        if (mConversationType > 0 && !mGroupMemberList.isEmpty() && mReceiverList.size() >= mGroupMemberList.size()) {
                            showMessage(getStringById(R.string.black_box_not_support_all));
                            return;
                        }
                        List<String> list = new ArrayList<>();
                        for (GroupMember receiver : mReceiverList) {
                            list.add(receiver.userId);
                            CustomMsgGiftData data = buildCustomGiftMessage(receiver);
                            playGiftSvga(data);
                        }
                        if (mPresenter != null) {
                            mPresenter.giveBlackBox(OPERATE_TYPE_GIVE_BLACK_BOX, TextUtils.equals(giftItem.getId(), "5555") ? 1 : 2, mConversationType > 0 ? mConversationId : "", list, mSelectedCount);
                        }
                    } else if (giftItem.getGiftType() == 2) {
                        StringBuilder userIds = new StringBuilder();
                        for (GroupMember userId : mReceiverList) {
                            if (userIds.length() > 0) {
                                userIds.append(",");
                            }
                            userIds.append(userId.userId);
                            CustomMsgGiftData data = buildCustomGiftMessage(userId);
                            playGiftSvga(data);
                        }
                        if (mPresenter != null) {
                            mPresenter.giftSend(OPERATE_TYPE_GIFT_SEND, giftItem.getUrl(), mConversationType > 0 ? mConversationId : "", userIds.toString(), String.valueOf(mSelectedCount), giftItem.getId());
                        }
                    } else {
                        for (GroupMember userId : mReceiverList) {
                            CustomMsgGiftData data = buildCustomGiftMessage(userId);
                            sendCustomGiftMessage(data);
                        }
                    }
                }
            }
        });

        List<GiftItem> list = CommonConfigService.getGiftList(mContext, mConversationType);
        mGiftAdapter.refreshDatas(filterGift(list));
        return createRecyclerView(mGiftAdapter);
    }

    private RecyclerView createPrivilegeGiftPanelView() {
        mPrivilegeGiftAdapter = new PrivilegeGiftRecyclerAdapter(isDarkMode);
        mPrivilegeGiftAdapter.setOnItemClickListener(giftItem -> {
            if (!giftItem.isUnlock()) {
                if (giftItem.isActive()) {
                    jumpWeb(giftItem.getUrl());
                } else {
                    if (!TextUtils.isEmpty(giftItem.getShowText())) {
                        showMessage(giftItem.getShowToast());
                    }
                }
            } else {
                //右边头条描述
                if (!isHideSendGift && giftItem.getGiftType() != 2 && CommonConfigService.getHeadlinesState(requireActivity()) != 3 && !TextUtils.equals(giftItem.getId(), "5555") && !TextUtils.equals(giftItem.getId(), "5556")) {
                    mTvTouTiao.setVisibility(View.GONE);
                } else {
                    mTvTouTiao.setVisibility(View.GONE);
                }
                if (checkCostGold(false, 1, 1, 106)) {
                    mComboButton.enableCombo(true);
                    ComboGiftHelper.getInstance().onFinish();
                    setGiftQuantity(1);
                    mPrivilegeGiftAdapter.setCheckPosition();
                }
            }
        });
        return createRecyclerView(mPrivilegeGiftAdapter);
    }

    private RecyclerView createSealPanelView() {
        mSealAdapter = new SealRecyclerAdapter(isDarkMode);
        mSealAdapter.setOnItemClickListener(sealItem -> {
            if (checkCostGold(false, 1, 1, 103)) {
                mComboButton.enableCombo(false);
                ComboGiftHelper.getInstance().onFinish();
                setGiftQuantity(1);
                mSealAdapter.setCheckPosition();
            }
        });
        List<SealItem> list = CommonConfigService.getSealList(mContext);
        if (list == null) {
            list = new ArrayList<>();
        }
        mSealAdapter.refreshDatas(list);
        return createRecyclerView(mSealAdapter);
    }

    /**
     * Type 4 and 5 items open their web page, 6 opens a native route, and 7 opens the use popup in
     * one-to-one chats or shows its tips elsewhere. Other types are selected if at least one is
     * owned, with combo off and the quantity reset to 1.
     */
    private RecyclerView createKnapsackPanelView() {
        mKnapsackAdapter = new KnapsackRecyclerAdapter(isDarkMode);
        mKnapsackAdapter.setOnItemClickListener(knapsackGiftItem -> {
            if (knapsackGiftItem.getBackpackType() == 4 || knapsackGiftItem.getBackpackType() == 5) {
                if (!TextUtils.isEmpty(knapsackGiftItem.getUrl())) {
                    jumpWeb(knapsackGiftItem.getUrl());
                }
            } else if (knapsackGiftItem.getBackpackType() == 6) {
                RouteUtils.jumpToNativeActivity(getContext(), knapsackGiftItem.getUrl(), "", "backpack");
            } else if (knapsackGiftItem.getBackpackType() == 7) {
                if (mConversationType == 0) {
                    if (knapsackGiftItem.getDialogJsonDate() == null) {
                        return;
                    }
                    showKnapsackUsePopup(knapsackGiftItem.getPrizeId(), knapsackGiftItem.getDialogJsonDate());
                } else if (knapsackGiftItem.getDialogJsonDate() != null) {
                    showMessage(knapsackGiftItem.getDialogJsonDate().getTips());
                }

            } else {
                if (checkCostGold(false, 1, 1, 106)) {
                    mComboButton.enableCombo(false);
                    ComboGiftHelper.getInstance().onFinish();
                    setGiftQuantity(1);
                    // Only type 1 items keep the gift-info preview; other selected items hide it
                    // and the wealth bar, leaving the gold pig if enabled.
                    if (knapsackGiftItem.getBackpackType() != 1) {
                        if (!isHideSendGift) {
                            if (showGoldPig) {
                                mLayoutRich.setVisibility(View.GONE);
                                mLayoutGoldPig.setVisibility(View.VISIBLE);
                            } else {
                                mLayoutRich.setVisibility(View.GONE);
                                mLayoutGoldPig.setVisibility(View.GONE);
                            }
                        } else {
                            mLayoutGoldPig.setVisibility(View.GONE);
                            mLayoutRich.setVisibility(View.GONE);
                        }
                        mLayoutGiftInfo.setVisibility(View.GONE);
                    }
                    mKnapsackAdapter.setCheckPosition();
                }
            }
        });
        return createRecyclerView(mKnapsackAdapter);
    }

    /**
     * Each page is a full-size four-column vertical grid without overscroll glow.
     */
    private RecyclerView createRecyclerView(RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
        return recyclerView;
    }

    /**
     * Checks that one unit is affordable. Gift type 3 and ids 6666, 6667, 7777, 8888 and 9999 open
     * their own flows and return false, so onSend sends nothing. A first tap on a normal gift
     * selects and previews it and returns true; a tap on an already checked gift rechecks the
     * price at mSelectedCount.
     */
    private boolean checkCanNextStep(GiftItem giftItem) {
        if (!checkGoldNun(giftItem.getPrice(), 1, 1, 106)) {
            return false;
        }
        if (giftItem.getGiftType() == 3) {
            jumpWeb(giftItem.getUrl());
        } else if (TextUtils.equals(giftItem.getId(), "6666")) {
            // Ids 6666, 6667 and 7777 open the lucky-draw popup with types 1, 3 and 2.
            showWebPopup(1);
        } else if (TextUtils.equals(String.valueOf(giftItem.getId()), "6667")) {
            showWebPopup(3);
        } else if (TextUtils.equals(giftItem.getId(), "7777")) {
            showWebPopup(2);
        } else if (TextUtils.equals(giftItem.getId(), "8888")) {//空投奖池
            if (mPresenter != null) {
                mPresenter.airdropGiftList(OPERATE_TYPE_AIRDROP_GIFT, 0, true);
            }
        } else if (TextUtils.equals(giftItem.getId(), "9999")) {//创建红包
            // An unparsable price opens the red-packet popup with 0.
            int price = 0;
            try {
                price = Integer.parseInt(giftItem.getPrice());
            } catch (Exception e) {
                e.printStackTrace();
            }
            showCreateRedPacketPopup(price);
        } else {
            if (!mGiftAdapter.isChecked()) {
                mComboButton.enableCombo(enableGiftCombo);
                ComboGiftHelper.getInstance().onFinish();
                setGiftQuantity(1);

                previewGiftInfo(giftItem.getTitle(), giftItem.getGiftDesc(), mSelectedCount, giftItem.getIntimacyVal());
                mGiftAdapter.setCheckPosition();
                //右边头条描述
                if (!isHideSendGift && giftItem.getGiftType() != 2 && CommonConfigService.getHeadlinesState(requireActivity()) != 3 && !TextUtils.equals(giftItem.getId(), "5555") && !TextUtils.equals(giftItem.getId(), "5556")) {
                    showTouTiao(giftItem);
                } else {
                    mTvTouTiao.setVisibility(View.GONE);
                }

            } else {
                return checkGoldNun(giftItem.getPrice(), mSelectedCount, 1, 106);
            }
            return true;
        }
        return false;
    }

    /**
     * The headline count rounds up. Example: a threshold of 2500 at price 1000 gives 3. Price
     * tiers are 10000 and up, 1000 and up, then below that. A non-numeric price throws here, and
     * a price of 0 shows no headline.
     */
    private void showTouTiao(GiftItem item) {
        mTvTouTiao.setVisibility(View.GONE);
        int price = Integer.parseInt(item.getPrice());
        if (price == 0) {
            return;
        }
        int count = 0;
        String tips;
        if (price >= 10000) {
            tips = "世界头条";
            count = CommonConfigService.getWordHeadlines(requireContext()) % price == 0 ?
                    CommonConfigService.getWordHeadlines(requireContext()) / price
                    : CommonConfigService.getWordHeadlines(requireContext()) / price + 1;
        } else if (price >= 1000) {
            tips = "高级头条";
            count = CommonConfigService.getSenHeadlines(requireContext()) % price == 0 ?
                    CommonConfigService.getSenHeadlines(requireContext()) / price
                    : CommonConfigService.getSenHeadlines(requireContext()) / price + 1;
        } else {
            tips = "普通头条";
            count = CommonConfigService.getNomalHeadlines(requireContext()) % price == 0 ?
                    CommonConfigService.getNomalHeadlines(requireContext()) / price
                    : CommonConfigService.getNomalHeadlines(requireContext()) / price + 1;
        }

        SpanUtils.with(mTvTouTiao)
                .append(item.getTitle() + "：打赏/连送")
                .setForegroundColor(Color.parseColor("#333333"))
                .append(MessageFormat.format("{0}个", count))
                .setForegroundColor(Color.parseColor("#F35D5D"))
                .append(MessageFormat.format("可上{0}", tips))
                .setForegroundColor(Color.parseColor("#333333"))
                .create();
    }

    /**
     * Confirming acts on the item's cursor: type 1 opens a native page, or for "videoCall" asks
     * the presenter to start a call that returns on OPERATE_TYPE_ACTIVE_CALL_USER; type 2 opens a
     * web page; type 3 shares one unit of this gift to the conversation partner.
     */
    private void showKnapsackUsePopup(String giftId, KnapsackGiftItem.DialogJsonDate data) {
        mKnapsackGiftUsePopup = new KnapsackGiftUsePopup(getContext(), v -> {
            mKnapsackGiftUsePopup.dismiss();
            KnapsackGiftItem.DialogJsonDate.CursorDTOBean cursorDTO = data.getCursorDTO();
            if (cursorDTO != null) {
                if (cursorDTO.getType() == 1) {//跳到原生页面
                    if (TextUtils.equals(cursorDTO.getLink(), "videoCall")) {
                        if (mPresenter != null) {
                            mPresenter.activeCallUser(OPERATE_TYPE_ACTIVE_CALL_USER, mConversationId, "video", "c2c_call", "Backpack", "Backpack");
                        }
                    } else {
                        RouteUtils.jumpToNativeActivity(getContext(), cursorDTO.getLink(), cursorDTO.getData(), "ImChat");
                    }
                } else if (cursorDTO.getType() == 2) {//跳到h5
                    RouterHelper.jumpWebActivity(getContext(), cursorDTO.getLink(), "");
                } else if (cursorDTO.getType() == 3) {//跳到分享页面
                    JsonObject params = new JsonObject();
                    params.addProperty("userId", mConversationId);
                    params.addProperty("nums", 1);
                    params.addProperty("giftId", giftId);
                    if (mPresenter != null) {
                        mPresenter.shareFriends(cursorDTO.getLink(), params.toString());
                    }
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        mKnapsackGiftUsePopup.updateView(data.getTitle(), mConversationName, mConversationAvatar, "0");
        // Asks elsewhere for the current intimacy; the answer comes back through showIntimateGift
        // on "getIntimacy" while the popup is open.
        EventBus.getDefault().post(true, "sendIntimacy");
        mKnapsackGiftUsePopup.showPopupWindow();
    }

    @Subscriber(tag = "getIntimacy")
    public void showIntimateGift(double value) {
        if (mKnapsackGiftUsePopup != null && mKnapsackGiftUsePopup.isShowing()) {
            mKnapsackGiftUsePopup.updateView(value);
        }
    }

    /**
     * Returns the checked item of tab 0 (gift) or tab 1 (privilege) and null for any other tab or
     * a missing adapter.
     */
    private GiftItem checkItem() {
        int tabPosition = mTabLayout.getCurrentTab();
        if (tabPosition == 0 && mGiftAdapter != null) {
            return mGiftAdapter.getCheckItem();
        } else if (tabPosition == 1 && mPrivilegeGiftAdapter != null) {
            return mPrivilegeGiftAdapter.getCheckItem();
        }
        return null;
    }

    /**
     * isChecked selects the confirmed item, and false selects the item just tapped but not yet
     * checked. Gift-type tabs go through checkGoldNun and preview on success. The backpack tab
     * checks owned count instead of gold: owning 2 and asking for 5 shows the not-enough message
     * and returns false.
     */
    private boolean checkCostGold(boolean isChecked, int count, int memberNum, int type) {
        if (mTabLayout == null) {
            return false;
        }
        int tabPosition = mTabLayout.getCurrentTab();
        if (tabPosition == 0 && mGiftAdapter != null) {
            GiftItem item = isChecked ? mGiftAdapter.getCheckItem() : mGiftAdapter.getCheckTempItem();
            if (item == null) {
                return false;
            }
            if (checkGoldNun(item.getPrice(), count, memberNum, type)) {
                previewGiftInfo(item.getTitle(), item.getGiftDesc(), count, item.getIntimacyVal());
                return true;
            } else {
                return false;
            }
        } else if (tabPosition == 1 && mPrivilegeGiftAdapter != null) {
            PrivilegeGiftItem item = isChecked ? mPrivilegeGiftAdapter.getCheckItem() : mPrivilegeGiftAdapter.getCheckTempItem();
            if (item == null) {
                return false;
            }
            if (checkGoldNun(item.getPrice(), count, memberNum, type)) {
                previewGiftInfo(item.getTitle(), item.getGiftDesc(), count, item.getIntimacyVal());
                return true;
            } else {
                return false;
            }
        } else if (tabPosition == 2 && mSealAdapter != null) {
            SealItem item = isChecked ? mSealAdapter.getCheckItem() : mSealAdapter.getCheckTempItem();
            if (item == null) {
                return false;
            }
            return checkGoldNun(item.getPrice(), count, memberNum, type);
        } else if (tabPosition == 1 && mKnapsackAdapter != null) {
            KnapsackGiftItem item = isChecked ? mKnapsackAdapter.getCheckItem() : mKnapsackAdapter.getCheckTempItem();
            if (item == null) {
                return false;
            }
            if (count > item.getCount()) {
                showMessage(getStringById(R.string.tips_not_enough_gifts));
                return false;
            }
            if (item.getBackpackType() == 1) {
                previewGiftInfo(item.getPrizeName(), item.getGiftDesc(), count, item.getIntimacyVal());
            }
            return true;
        }
        return false;
    }

    /**
     * Skipped while the fragment is detached, hidden or being removed. The send listener is set on
     * each call, so sends from the popup go to sendGiftMessage and then close it.
     */
    private void showWebPopup(int type) {
        if (isDetached() || isHidden() || isRemoving()) {
            return;
        }
        if (luckDrawPopup == null) {
            luckDrawPopup = new LuckDrawPopup(getActivity(), mConversationType != 0, type, mConversationId, mConversationName, mConversationAvatar);
            luckDrawPopup.setOutSideDismiss(false);
            luckDrawPopup.setOutSideTouchable(false);
            luckDrawPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (mPresenter != null) {
                        mPresenter.backpack(OPERATE_TYPE_BACKPACK, (mConversationType == 0 ? "c2c" : "group"));
                    }
                }
            });
        }
        luckDrawPopup.setOnClickSendGiftListener(new LuckDrawPopup.OnClickSendGiftListener() {
            @Override
            public void onSendGiftClick(String userId, String nickname, String userAvatar, String img, String gold, String id, String name, String svga, String num) {
                GroupMember receiver = new GroupMember(userId, userAvatar, nickname);
                sendGiftMessage(receiver, img, gold, id, name, svga, num);
                luckDrawPopup.dismiss();
            }
        });
        luckDrawPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dropping the reference on dismiss makes the next call build a new popup.
                luckDrawPopup = null;
            }
        });
        if (!luckDrawPopup.isShowing()) {
            luckDrawPopup.showPopupWindow();
        }
    }

    /**
     * Starts the airdrop list fetch, with false as the last flag, and opens the super popup on
     * page 1 with the red-packet price.
     */
    private void showCreateRedPacketPopup(int price) {
        if (isDetached() || isHidden() || isRemoving()) {
            return;
        }
        if (mPresenter != null) {
            mPresenter.airdropGiftList(OPERATE_TYPE_AIRDROP_GIFT, 0, false);
        }
        showSuperPopup(1, price, null);
    }

    /**
     * Opens page 0 of the super popup with the airdrop result and a fixed amount of 100.
     */
    private void showCallAirdropPopup(AirdropCallBean bean) {
        if (isDetached() || isHidden() || isRemoving()) {
            return;
        }
        showSuperPopup(0, 100, bean);
    }


    /**
     * The flag is stored even before the views exist; the layout is only touched once bindView has
     * run, which the mLayoutRich check stands for.
     */
    public void showGoldPig(boolean showGoldPig) {
        this.showGoldPig = showGoldPig;
        if (mLayoutRich != null) {
            if (showGoldPig) {
                mLayoutGoldPig.setVisibility(View.VISIBLE);
            } else {
                mLayoutGoldPig.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Values are cached first so initData can replay them; the text and bar are updated only once
     * the views are bound.
     */
    public void updateGoldPig(String name, int total, int now) {
        this.pigTotalProgress = total;
        this.pigNowProgress = now;
        this.pigName = name;
        if (tvGoldPigNum == null) {
            return;
        }
        tvGoldPigTitle.setText(getString(R.string.group_gold_pig_title, name));
        tvGoldPigNum.setText(now + "/" + total);

        mProgressBarGoldPig.setMax(total);
        mProgressBarGoldPig.setProgress(now);
    }


    /**
     * The popup and its listeners are created once. Each call refreshes its red-packet data,
     * attaches airdrop data when given, and shows page item only if it is not already showing.
     */
    public void showSuperPopup(int item, int redPacketPenceNum, AirdropCallBean airdropCallBean) {
        if (mSuperPopup == null) {
            mSuperPopup = new SuperPopup(getContext());
            mSuperPopup.setOnPopupClickListener(new SuperPopup.OnPopupClickListener() {
                @Override
                public void onClickCallAirdrop(int sex, int realVerify, int timeLimit, int type, int batchId) {
                    // Airdrop and red-packet choices are packed into JSON for the presenter; both
                    // carry this conversation id, and the airdrop call also names its pay tag.
                    if (mPresenter != null) {
                        JsonObject params = new JsonObject();
                        params.addProperty("sex", sex);
                        params.addProperty("realVerify", realVerify);
                        params.addProperty("timeLimit", timeLimit);
                        params.addProperty("type", type);
                        params.addProperty("batchId", batchId);
                        params.addProperty("groupId", mConversationId);
                        mPresenter.airdropCall(OPERATE_TYPE_AIRDROP_CALL, OPERATE_TYPE_AIRDROP_CALL_PAY, params);
                    }
                }

                @Override
                public void onClickCreateRedPacket(String restrict, String sex, int timeLimit, String name, int money, int num, String custom_name) {
                    if (mPresenter != null) {
                        JsonObject params = new JsonObject();
                        params.addProperty("user_id", LoginUserService.getInstance().getId());
                        params.addProperty("group_id", mConversationId);
                        params.addProperty("name", name);
                        params.addProperty("money", money);
                        params.addProperty("num", num);
                        params.addProperty("restrict", restrict);
                        params.addProperty("sex", sex);
                        params.addProperty("timeLimit", timeLimit);
                        params.addProperty("custom_name", custom_name);
                        mPresenter.redPacketCreate(OPERATE_TYPE_RED_PACKET_CREATE, params);
                    }
                }
            });
        }
        mSuperPopup.setRedPacketData(ConversationUtils.isChatRoom(mConversationId), redPacketPenceNum, mConversationId);
        if (airdropCallBean != null) {
            mSuperPopup.setAirdropCallData(airdropCallBean);
        }
        if (!mSuperPopup.isShowing()) {
            mSuperPopup.show(item);
        }
    }

    /**
     * Seal id "0" or type 1 opens the custom popup, which needs a name; other seals open the fixed
     * popup. With a backpack id the seal is sent from the backpack as one unit of type 2;
     * otherwise it is bought for the first receiver, with the pay tag as fallback.
     */
    private void showSealPopup(SealRealTimeInfoBean data) {
        GroupMember receiver = mReceiverList.get(0);
        if (data.getSealId().equals("0") || data.getType() == 1) {
            CustomSealPopup customSealPopup = new CustomSealPopup(getContext(), data);
            customSealPopup.setOnSealClick(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    if (mPresenter != null) {
                        if (!TextUtils.isEmpty(customSealPopup.getCustomSealName())) {
                            if (!TextUtils.isEmpty(data.getBackpackId())) {
                                mPresenter.sendKnapsackGift(OPERATE_TYPE_SEND_KNAPSACK_GIFT, mKnapsackAdapter.getCheckItem(), mConversationType != 0, mConversationType != 0 ? mConversationId : "",
                                        mReceiverList.get(0).userId, 1, data.getBackpackId(), 2, customSealPopup.getCustomSealName());
                                customSealPopup.dismiss();
                            } else {
                                mPresenter.seal(OPERATE_TYPE_SEAL, OPERATE_TYPE_SEAL_PAY, customSealPopup, data.getSealId(), receiver.userId, mSelectedCount, mConversationType == 0 ? "oneToOne" : "group", mConversationType != 0 ? mConversationId : "", customSealPopup.getCustomSealName());
                            }

                        } else {
                            showMessage(getStringById(R.string.custom_tips_null));
                        }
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
                        if (!TextUtils.isEmpty(data.getBackpackId())) {
                            mPresenter.sendKnapsackGift(OPERATE_TYPE_SEND_KNAPSACK_GIFT, mKnapsackAdapter.getCheckItem(), mConversationType != 0, mConversationType != 0 ? mConversationId : "",
                                    mReceiverList.get(0).userId, 1, data.getBackpackId(), 2, "");
                            sealPopup.dismiss();
                        } else {
                            mPresenter.seal(OPERATE_TYPE_SEAL, OPERATE_TYPE_SEAL_PAY, sealPopup, data.getSealId(), receiver.userId, mSelectedCount, mConversationType == 0 ? "oneToOne" : "group", mConversationType != 0 ? mConversationId : "", "");
                        }

                    }
                }
            });

            sealPopup.show();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Becoming visible again refreshes the balance through the GOLD tag.
        if (!hidden && mPresenter != null) {
            mPresenter.userGold(0);
        }
    }

    /**
     * Expects a JSON array of GroupMember. A first entry with id "-1" selects all members;
     * otherwise the list replaces the receivers and the single-receiver name and avatar are
     * hidden. Non-string data is ignored.
     */
    @Override
    public void setData(Object data) {
        if (data instanceof String) {
            List<GroupMember> list = new Gson().fromJson((String) data, new TypeToken<List<GroupMember>>() {
            }.getType());
            if (list.size() != 0 && TextUtils.equals(list.get(0).userId, "-1")) {
                onSelectMember(list.get(0));
            } else {
                mReceiverList.clear();
                mReceiverList.addAll(list);

                if (null != mTvReceiverName)
                    mTvReceiverName.setVisibility(View.GONE);

                if (null != mIvReceiverAvatar)
                    mIvReceiverAvatar.setVisibility(View.GONE);
            }
            if (LoginUserService.getInstance().isPayUser()) {
                mTvCharge.setText(R.string.recharge);
            } else {
                mTvCharge.setText(R.string.recharge);
            }
        }
    }

    /**
     * Uses whatever members are loaded so far. Picking one replaces the receivers with that member
     * and shows their name and rounded avatar.
     */
    private void showGroupMembersPopup(View view) {
        if (getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        GroupMembersPopup groupMembersPopup = new GroupMembersPopup(getActivity(), mGroupMemberList);
        groupMembersPopup.setGroupMembersListener(new GroupMembersPopup.GroupMembersListener() {
            @Override
            public void onLoadMoreMembers(GroupMembersPopup.GroupMembersAdapter adapter) {
            }

            @Override
            public void onSelectMember(GroupMember member) {
                groupMembersPopup.dismiss();
                mReceiverList.clear();
                mReceiverList.add(member);
                mTvReceiverName.setText(member.userNickname);
                mIvReceiverAvatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadRoundImage(member.userAvatar, mIvReceiverAvatar, ArmsUtils.dip2px(getContext(), 8));
            }
        });
        groupMembersPopup.showAsDropDown(view, 0, 0);
    }


    /**
     * Reuses the pay dialog and dismisses it first if it is already added. A male user in a
     * one-to-one chat screen posts "recharge" before it opens and an empty string when it closes.
     * The dialog gets the single receiver's avatar, or the conversation avatar for zero or several
     * receivers.
     */
    private void showPayDialogFragment(int payType) {
        if (mPayDialogFragment == null || mPayDialogFragment.isNeedReCreate()) {
            mPayDialogFragment = RouterHelper.getFastPayFragment(getContext());
        }
        if (mPayDialogFragment.isAdded()) {
            mPayDialogFragment.dismiss();
        }


        if (AppManager.getAppManager().getCurrentActivity() instanceof ChatC2CActivity && LoginUserService.getInstance().isMale()) {
            EventBus.getDefault().post("recharge", "event_rechargeing");
        }

        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        Fragment prev = fragmentManager.findFragmentByTag("payDialog");
        if (prev != null) {
            fragmentManager.beginTransaction().remove(prev);
        }
        String receiverAvatar = "";
        if (mReceiverList == null || mReceiverList.size() == 0) {
            receiverAvatar = mConversationAvatar;
        } else {
            receiverAvatar = mReceiverList.size() == 1 ? mReceiverList.get(0).userAvatar : mConversationAvatar;
        }

        Intent intent = new Intent().putExtra("pageFrom", 100).putExtra("other_avatar", receiverAvatar);
        mPayDialogFragment.setData(intent);
        mPayDialogFragment.show(fragmentManager, "payDialog");
        mPayDialogFragment.setDismissListener(() -> {
            if (AppManager.getAppManager().getCurrentActivity() instanceof ChatC2CActivity) {
                EventBus.getDefault().post("", "event_rechargeing");
            }
        });
    }

    /**
     * Picks the web route by conversation type; types 1 and 3 share the group route, and unknown
     * types use the plain web page.
     */
    private void jumpWeb(String url) {
        if (mConversationType == 0) {
            RouterHelper.jumpWebActivityFromC2C(getContext(), url, "", mConversationId);
        } else if (mConversationType == 1) {
            RouterHelper.jumpWebActivityFromGroup(getContext(), url, "", mConversationId);
        } else if (mConversationType == 2) {
            RouterHelper.jumpWebActivityFromVCRoom(getContext(), url, "", mConversationId);
        } else if (mConversationType == 3) {
            RouterHelper.jumpWebActivityFromGroup(getContext(), url, "", mConversationId);
        } else {
            RouterHelper.jumpWebActivity(getContext(), url, "");
        }
    }

    /**
     * Ends the shared combo helper's current combo.
     */
    public void updateProgress() {
        ComboGiftHelper.getInstance().onFinish();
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
        // Rejects a null message before it reaches the base toast.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void showSuccess(boolean isShow) {
        super.showSuccess(isShow);
    }

    @Override
    public String getStringById(int id) {
        return super.getStringById(id);
    }

    @Override
    public void onDestroy() {
        // The pay dialog is dismissed before the base class tears down so it does not outlive the
        // fragment.
        if (mPayDialogFragment != null) {
            mPayDialogFragment.dismiss();
            mPayDialogFragment = null;
        }
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        if (mPayDialogFragment != null) {
            mPayDialogFragment.dismiss();
            mPayDialogFragment = null;
        }
        super.onDestroyView();
        // Adapters are dropped after the view is destroyed; setViewPager creates new ones when the
        // view is built again.
        if (mGiftAdapter != null) {
            mGiftAdapter = null;
        }

        if (mPrivilegeGiftAdapter != null) {
            mPrivilegeGiftAdapter = null;
        }

        if (mSealAdapter != null) {
            mSealAdapter = null;
        }

        if (mKnapsackAdapter != null) {
            mKnapsackAdapter = null;
        }
    }

    /**
     * Host-side hooks: playGift is called for each locally played animation, and
     * onSendKnapsackGift after knapsack and blind-box sends succeed.
     */
    public interface GiftInputCallBack {
        void playGift(CustomMsgGiftData data);

        void onSendKnapsackGift();

        void onSendBlackBox();
    }
}
