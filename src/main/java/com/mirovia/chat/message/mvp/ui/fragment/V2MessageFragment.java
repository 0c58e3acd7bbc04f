/*
 * Shows the message list as a two-column grid whose rows come from the shared
 * V2ConversationManagerKit, mixing IM conversations with entries built here: banner, chat room,
 * visitor groups, rising star and who looked at me. Pulling down asks the kit to reload and asks
 * the presenter for the extra data. Pulling up asks the kit for more conversations. Each presenter
 * answer returns through operateSuccess with the request code that decides how it is merged into
 * the kit, and the kit's change listener then filters the full list and submits it to the adapter.
 * The fragment also mirrors IM connection state, shows notification and overlay permission
 * prompts, offers a long-press menu and reacts to several event-bus tags. initData uses the views
 * bound in initView, so they must be bound first.
 */
package com.mirovia.chat.message.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.base.SampleApplication;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.analyze.AnalyticsUtils;
import com.mirovia.chat.commonres.popup.MessagePopup;
import com.mirovia.chat.commonres.popup.TextFloatSelectPop;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.model.ReceiveChangeEventBean;
import com.mirovia.chat.commonsdk.utils.DataTimeUtils;
import com.mirovia.chat.commonsdk.utils.PermissionUtils;
import com.mirovia.chat.commonsdk.utils.SPHelper;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.model.AdvertBean;
import com.mirovia.chat.expose.model.IndexTopBean;
import com.mirovia.chat.expose.model.LookMeBean;
import com.mirovia.chat.expose.model.RecentVisitorGroupBean;
import com.mirovia.chat.expose.model.TomorrowStar;
import com.mirovia.chat.expose.model.group.ChatGroupBaseBean;
import com.mirovia.chat.expose.router.RouteUtils;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.chat.expose.service.ChatRoomService;
import com.mirovia.chat.expose.service.CommonConfigService;
import com.mirovia.chat.message.R;
import com.mirovia.chat.message.di.component.DaggerMainComponent;
import com.mirovia.chat.message.mvp.contract.MainContract;
import com.mirovia.chat.message.mvp.model.entity.DayRecommendDetail;
import com.mirovia.chat.message.mvp.presenter.MainPresenter;
import com.mirovia.chat.tuikit.thirdpush.ThirdPushTokenManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationAdapter;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationRollInfo;

import java.lang.reflect.Type;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import razerdp.basepopup.QuickPopupBuilder;
import razerdp.basepopup.QuickPopupConfig;
import razerdp.widget.QuickPopup;

import timber.log.Timber;

/**
 * 消息列表 - 新版
 * 监听会话列表层的变化，需要引入 {@link V2ConversationManagerKit}
 */
public class V2MessageFragment extends YiQiBaseFragment<MainPresenter> implements MainContract.View {
    /**
     * Status line for IM connection and login state; every writer checks it for null before use.
     */
    private TextView mTvError;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mConversationListLayout;
    /**
     * Created in initConversationLayout; the span lookup, click handlers, change listener and
     * unread-scroll subscriber all read rows from it, so it must exist before the kit reports a
     * list.
     */
    private V2ConversationAdapter mAdapter;

    //通知提醒浮层
    private LinearLayout mLayoutFloatNotice;
    /**
     * Title, message, open button and close icon form one banner shared by the notification prompt
     * and the overlay prompt; each prompt sets its own texts and replaces the click listeners, so
     * whichever ran last decides what a tap does.
     */
    private TextView mTvNoticeTitle;
    private TextView mTvNoticeMessage;
    private TextView mTvNoticeOpen;
    private ImageView mIvNoticeClose;

    //悬浮窗权限提示关闭后不再显示
    private boolean isHideWindowTips = false;

    private LinearLayout mLinearRealAuth;
    private Button mBtnRealAuth;

    /**
     * Preference key prefixes; the logged-in user's id is appended, so each account keeps its own
     * tip counter and its own last-recorded time.
     */
    private final String SP_MSG_CHATVIP_TIPS = "sp_msg_chatvip_tips_";
    private final String SP_MSG_CHATVIP_TIME = "sp_msg_chatvip_time_";

    /**
     * Request codes handed to the presenter and echoed back in operateSuccess to pick the branch
     * that consumes the result; 0 to 5 are requested on pull-down refresh or by event, 100 to 103
     * come from user actions such as the long-press menu or the recommendation label.
     */
    private static final int OPERATE_TYPE_BANNER = 0;
    private static final int OPERATE_TYPE_CHAT_ROOM = 1;
    private static final int OPERATE_TYPE_VISITOR_GROUP = 2;
    private static final int OPERATE_TYPE_YESTERDAY_STAR = 3;
    private static final int OPERATE_TYPE_LOOK_ME = 4;
    private static final int OPERATE_TYPE_CONVERSATION_ONLINE = 5;
    private static final int OPERATE_TYPE_EXIT_CHAT_ROOM = 100;
    private static final int OPERATE_TYPE_REMOVE_RECENT = 101;
    private static final int OPERATE_TYPE_ADD_RECENT = 102;
    private static final int OPERATE_TYPE_DAY_RECOMMEND_DETAILS = 103;

    /**
     * List filter chosen in newInstance: FLAG_INTERACTED keeps only conversations with intimacy at
     * least 0.3, while FLAG_ALL keeps everything except the conversation with id 10000.
     */
    public static int FLAG_ALL = 0;
    public static int FLAG_INTERACTED = 1;
    public int mFlag = FLAG_ALL;

    //聊天室列表
    private final ArrayList<ChatGroupBaseBean> mChatRoomList = new ArrayList<>();

    @Override
    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the module component from the app-wide component and this view, then
        // injects mPresenter; the rest of the class still checks mPresenter for null before each
        // call.
        DaggerMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build().inject(this);
    }

    /**
     * Sets the filter flag on the new instance; the conversation change listener reads it each
     * time the kit reports a new list.
     */
    public static V2MessageFragment newInstance(int flag) {
        V2MessageFragment fragment = new V2MessageFragment();
        fragment.mFlag = flag;
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.fragment_message, container, false);

        mTvError = view.findViewById(R.id.tvError);
        mLayoutFloatNotice = view.findViewById(R.id.rl_notify);
        mTvNoticeTitle = view.findViewById(R.id.tvNoticeTitle);
        mTvNoticeMessage = view.findViewById(R.id.tvNoticeMessage);
        mTvNoticeOpen = view.findViewById(R.id.tvOpenNotice);
        mIvNoticeClose = view.findViewById(R.id.ivClose);
        mLinearRealAuth = view.findViewById(R.id.lin_auth);
        mBtnRealAuth = view.findViewById(R.id.btn_realperson_auth);
        mRefreshLayout = view.findViewById(R.id.refreshLayout);
        mConversationListLayout = view.findViewById(R.id.conversationListLayout);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Registered first so connection changes reach mTvError from the start; onDestroyView
        // removes the same listener instance.
        TUIKit.addIMEventListener(listener);

        // Decides between the notification prompt and the overlay prompt right away, before the
        // list is set up.
        showNoticeFloat(true);

        //初始化会话
        initConversationLayout();

        mBtnRealAuth.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // 跳转至「真人认证页」
                RouterHelper.jumpRealPersonAuthTipsActivity(requireActivity());
            }
        });

        // Pull-down reloads from the start and requests the custom entries; pull-up only pages
        // more conversations from the kit.
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadConversation(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadConversation(true);
                //更新首页数据
                if (mPresenter != null) {
                    // Each of these five request codes comes back through operateSuccess, where
                    // the matching custom conversation or chat room data is added to the kit.
                    mPresenter.mergeConversation(OPERATE_TYPE_BANNER, OPERATE_TYPE_CHAT_ROOM, OPERATE_TYPE_VISITOR_GROUP, OPERATE_TYPE_LOOK_ME, OPERATE_TYPE_YESTERDAY_STAR);
                    //刷新会话在线状态：在线、离线
                    List<String> conversations = V2ConversationManagerKit.getInstance().getUserIdList();
                    // Online state is only requested when the kit knows at least one user id, so
                    // an empty id list never reaches the presenter.
                    if (conversations.size() > 0) {
                        mPresenter.getConversationOnline(OPERATE_TYPE_CONVERSATION_ONLINE, conversations);
                    }
                }
                // 重连服务
                loginIM();
            }
        });

        // Daily chat-VIP tip bookkeeping: for a male non-VIP user who is not new, the first run on
        // a calendar day different from the stored time, in the device time zone, saves the
        // current time and updates the counter. A stored value other than 1 becomes 1 and a stored
        // 1 becomes 2, so starting from 0 the first such day writes 1, the next writes 2, and a
        // further day writes 1 again.
        int businessTips = SPHelper.getIntergerSF(requireContext(), SP_MSG_CHATVIP_TIPS + LoginUserService.getInstance().getId(), 0);
        long businessTime = SPHelper.getLongSF(requireContext(), SP_MSG_CHATVIP_TIME + LoginUserService.getInstance().getId());
        //非VIP+男性+不是新手+不是当天，记录时间并累计次数
        if (!LoginUserService.getInstance().getLoginUerInfo().isChatVip()
                && LoginUserService.getInstance().isMale()
                && !LoginUserService.getInstance().isNewUser() && (!DataTimeUtils.isSameDay(businessTime, System.currentTimeMillis(), TimeZone.getDefault()))) {
            SPHelper.setLongSF(requireContext(), SP_MSG_CHATVIP_TIME + LoginUserService.getInstance().getId(), System.currentTimeMillis());
            if (businessTips != 1) {
                SPHelper.setIntergerSF(requireContext(), SP_MSG_CHATVIP_TIPS + LoginUserService.getInstance().getId(), 1);
            } else {
                SPHelper.setIntergerSF(requireContext(), SP_MSG_CHATVIP_TIPS + LoginUserService.getInstance().getId(), 2);
            }
        }
    }

    /**
     * Cached by the scroll listener; the GridLayoutManager set in initConversationLayout is a
     * LinearLayoutManager subclass, so the cast holds. firstItemPosition stays -1 until the first
     * scroll-state change.
     */
    LinearLayoutManager linearLayoutManager = null;
    int firstItemPosition = -1;

    /**
     * Returns the list to the top 500 ms after an update, but only when the first visible position
     * was 0 at the last scroll-state change or no scroll has happened yet (-1); a user reading
     * further down keeps their place.
     */
    private void smooth0() {
        if (firstItemPosition <= 0) {
            ThreadUtils.runOnUiThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    mConversationListLayout.smoothScrollToPosition(0);
                }
            }, 500);
        }
    }

    @Override
    public void onLazyLoadData(boolean isFirstVisible) {
        super.onLazyLoadData(isFirstVisible);

        // autoRefresh plays the header animation and, through the listener set in initData, runs
        // onRefresh, which reloads conversations and requests the custom entries; the direct
        // loadConversation(true) call also reloads the list.
        if (isFirstVisible) {
            mRefreshLayout.autoRefresh();
            loadConversation(true);
        }
        // Reports the list as on screen on every visible call; onPause reports false, so the two
        // calls bracket the time the user can see it.
        V2ConversationManagerKit.getInstance().onStayConversation(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        V2ConversationManagerKit.getInstance().onStayConversation(false);
    }

    private void initConversationLayout() {
        // Two spans per row: chat room (98) and visitor group (97) entries take one span each, so
        // two of them share a row, while every other row, and any position with no item, takes the
        // full width.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                V2ConversationInfo v2ConversationInfo = mAdapter.getItem(position);
                // 聊天室(98)与访客群聊(97)各占半行
                if (v2ConversationInfo != null && (v2ConversationInfo.getType() == 98 || v2ConversationInfo.getType() == 97)) {
                    return 1;
                }
                return 2;
            }
        });

        mConversationListLayout.setLayoutManager(manager);

        // Fixed size tells RecyclerView that adapter changes do not change its own bounds, so it
        // can skip relayout of its parent.
        mConversationListLayout.setHasFixedSize(true);
        //创建适配器
        mAdapter = new V2ConversationAdapter();
        mConversationListLayout.setAdapter(mAdapter);
        //设置消息的滑动监听
        mConversationListLayout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (linearLayoutManager == null) {
                    linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                }
                // Only a scroll-state change records the first visible position, so smooth0 sees
                // the value from the start or end of the latest scroll, not live values during a
                // fling.
                firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //群聊 广场恋聊群信息加载完成后 更新用户传递个IM Kit 方便后续比较判断当前跳转群聊是否为该群
        V2ConversationManagerKit.getInstance().setLoginUserGroupId(LoginUserService.getInstance().getGroupId());
        //设置聊天室头部
        updateChatRoomSquare(ChatRoomService.getChatRoomList(getContext()));
        //本地加载群聊列表信息
        String chatRooms = SPHelper.getStringSF(SampleApplication.getApplication(), "save_message_chat_room");
        // Restores the visitor groups saved by operateSuccess so group entries appear before the
        // network answer; the TypeToken subclass keeps the generic element type so Gson builds
        // RecentVisitorGroupBean objects, and a null or empty result leaves the kit untouched.
        if (!TextUtils.isEmpty(chatRooms)) {
            Type type = new TypeToken<List<RecentVisitorGroupBean>>() {
            }.getType();
            List<RecentVisitorGroupBean> recentVisitorGroups = new Gson().fromJson(chatRooms, type);
            if (recentVisitorGroups != null && recentVisitorGroups.size() != 0) {
                V2ConversationManagerKit.getInstance().updateGroupConversations(recentVisitorGroups);
            }
        }
        //会话监听器
        V2ConversationManagerKit.getInstance().setConversationChangeListener(v2ConversationInfoList -> {
            //处理互动标签
            if (mFlag == FLAG_INTERACTED) {
                // Interacted mode: an entry stays only when it has C2C info with intimacy number
                // at least 0.3, so 0.3 stays and 0.29 is dropped; entries without C2C info are
                // dropped too.
                List<V2ConversationInfo> intimateConversationInfoList = new ArrayList<>();
                for (int i = 0; i < v2ConversationInfoList.size(); i++) {
                    V2ConversationInfo v2ConversationInfo = v2ConversationInfoList.get(i);
                    if (v2ConversationInfo.getConversationC2CInfo() != null && v2ConversationInfo.getConversationC2CInfo().getIntimacyNumber() >= 0.3) {
                        intimateConversationInfoList.add(v2ConversationInfo);
                    }
                }
                mAdapter.submitList(intimateConversationInfoList);
            } else {
                // Default mode: every entry is kept except id 10000, which is taken out of the
                // list; its unread count, face URL and title go to preferences, and a true or
                // false event on EVENT_UNREAD_MESSAGE_C2C_10000 tells subscribers whether it has
                // unread messages.
                List<V2ConversationInfo> conversationInfoListNew = new ArrayList<>();
                for (int i = 0; i < v2ConversationInfoList.size(); i++) {
                    V2ConversationInfo v2ConversationInfo = v2ConversationInfoList.get(i);
                    if (!TextUtils.isEmpty(v2ConversationInfo.getId()) && v2ConversationInfo.getId().equals("10000")) {
                        SPUtils.getInstance().put("key_unread_message_c2c_10000", v2ConversationInfo.getUnRead());
                        SPUtils.getInstance().put("KEY_SYSTEM_C2C_10000_HEAD", v2ConversationInfo.getFaceUrl());
                        SPUtils.getInstance().put("KEY_SYSTEM_C2C_10000_NAME", v2ConversationInfo.getTitle());

                        if (v2ConversationInfo.getUnRead() > 0) {
                            EventBus.getDefault().post(true, "EVENT_UNREAD_MESSAGE_C2C_10000");
                        } else {
                            EventBus.getDefault().post(false, "EVENT_UNREAD_MESSAGE_C2C_10000");
                        }
                    } else {
                        conversationInfoListNew.add(v2ConversationInfo);
                    }
                }
                mAdapter.submitList(conversationInfoListNew);
            }
            // Runs after each submit so a user at the top sees new entries arriving there.
            smooth0();
        });
        //条目ItemClick
        mAdapter.setOnItemClickListener((view, position, conversation) -> {
            // A tap on the recommendation label inside a row only requests daily recommendation
            // details, which arrive as request code 103 and open the popup; the row's own click
            // logic is skipped.
            if (view.getId() == R.id.conversation_recommend_label) {
                //每日推荐列表接口
                if (mPresenter != null) {
                    mPresenter.dayRecommendDetails(OPERATE_TYPE_DAY_RECOMMEND_DETAILS);
                }
                return;
            }
            // For the banner (99) the click position indexes the row's roll infos, not the
            // adapter. The roll id is the advert type set in addCustomBannerConversation and desc
            // holds the advert URL, so an advert of type 1 opens a web page at that URL titled
            // with the type string; an id outside 1 to 6 does nothing.
            if (conversation.getType() == 99) {
                //banner
                V2ConversationRollInfo v2ConversationRollInfo = conversation.getConversationRollInfos().get(position);
                switch (v2ConversationRollInfo.getId()) {
                    case "1": {//网页
                        RouterHelper.jumpWebActivity(getContext(), v2ConversationRollInfo.getDesc().toString(), v2ConversationRollInfo.getTitle().toString());
                    }
                    break;
                    case "2": {//banner跳转路由
                        RouteUtils.jumpToNativeActivity(getContext(), v2ConversationRollInfo.getDesc().toString(), "", "messageBanner");
                    }
                    break;
                    case "3":
                        // 跳转至「真人认证页」
                        RouterHelper.jumpRealPersonAuthTipsActivity(requireActivity());
                        break;
                    case "4": {
                        //编辑个人信息页
                        RouterHelper.jumpEditUserInfo(requireActivity(), 100, LoginUserService.getInstance().getId(), false);
                    }
                    break;
                    case "5":
                        //相册
                        RouterHelper.jumpUserPhotoAlbumActivity(requireActivity(), LoginUserService.getInstance().getId(), LoginUserService.getInstance().getNickname(), LoginUserService.getInstance().getAvatar());
                        break;
                    case "6":
                        // 跳转至「个人信息页」
                        RouterHelper.jumpEditUserInfo(requireActivity(), 100, LoginUserService.getInstance().getId(), true);
                        break;
                }
            } else if (conversation.getType() == 98) {
                //聊天室
                joinChatRoom();
            } else if (conversation.getType() == 97) {
                //访客群聊列表
                if (TextUtils.isEmpty(conversation.getId())) {
                    // A visitor-group entry without an id opens the main activity with arguments 2
                    // and 1 instead of a group chat.
                    RouterHelper.jumpMainActivity(getContext(), 2, 1);
                } else {
                    RouterHelper.jumpGroupChatActivity(getContext(), conversation.getId(), conversation.getTitle(), conversation.getFaceUrl(), false);
                }
            } else if (conversation.getType() == 96) {
                //明日之星
                RouterHelper.jumpWebActivity(getContext(), ConfigConstants.Web.WEB_STAR_CHALLENGE, "");
            } else if (conversation.getType() == 95) {
                //谁看过我
                V2ConversationRollInfo v2ConversationRollInfo = conversation.getConversationRollInfos().get(position);
                // For who looked at me (95) the position again selects a roll info; an empty id or
                // a user without chat VIP posts the chat-card URL on event_show_popup_window,
                // otherwise the entry's unread count is cleared before the visitor list opens.
                if (TextUtils.isEmpty(v2ConversationRollInfo.getId()) || !LoginUserService.getInstance().getLoginUerInfo().isChatVip()) {
                    EventBus.getDefault().post(ConfigConstants.Web.WEB_CHAT_CARD, "event_show_popup_window");
                } else {
                    V2ConversationManagerKit.getInstance().cleaCustomConversationUnread(conversation.getConversationId());
                    RouterHelper.jumpMyVisitorActivity(getContext());
                }
            } else if (TextUtils.equals(conversation.getConversationId(), "custom_no_answer_message")) {//未回复消息
                RouterHelper.jumpUnansweredConversation(getContext());
            } else if (TextUtils.equals(conversation.getConversationId(), "custom_matching")) {//正在匹配
                RouterHelper.jumpMatchingConversation(getContext());
            } else {
                // Ordinary IM conversations: groups open the group chat; one-to-one chats also
                // pass the reply reward end time and note while that end time is still in the
                // future.
                if (conversation.isGroup()) {
                    RouterHelper.jumpGroupChatActivity(getContext(), conversation.getId(), conversation.getTitle(), conversation.getFaceUrl(), false);
                } else {
                    // currentTimeMillis is divided by 1000 because the end time is compared in
                    // seconds: with now at 5,000 ms (5 s), an end time of 6 takes the reward
                    // branch and an end time of 5 takes the plain one.
                    if (conversation.getConversationC2CInfo() != null && conversation.getConversationC2CInfo().getReplyRewardEndTime() > System.currentTimeMillis() / 1000) {
                        RouterHelper.jumpC2CChatActivity(getContext(), conversation.getId(), conversation.getTitle(), conversation.getFaceUrl(),
                                conversation.getConversationC2CInfo().getReplyRewardEndTime(),
                                conversation.getConversationC2CInfo().getNote(), "conversationList");
                    } else {
                        RouterHelper.jumpC2CChatActivity(getContext(), conversation.getId(), conversation.getTitle(), conversation.getFaceUrl(), "");
                    }
                }
            }
        });

        // 长按展示会话操作菜单
        mAdapter.setOnItemLongClickListener((view, position, conversation) -> showConversationOperatePopup(view, conversation));
    }

    /**
     * Single entry point for presenter results: operate_type is the request code sent with the
     * call and decides how obj is cast; a code with no branch here, such as 100, is ignored.
     */
    @Override
    public void operateSuccess(int operate_type, Object obj) {
        // The banner is the only result that also scrolls the page back to the top.
        if (operate_type == OPERATE_TYPE_BANNER) {
            List<AdvertBean> advertBeans = (List<AdvertBean>) obj;
            addCustomBannerConversation(advertBeans);
            //滚动到顶部
            scrollToTop();
        } else if (operate_type == OPERATE_TYPE_CHAT_ROOM) {
            //聊天室
            ArrayList chatGroupBaseBeans = (ArrayList) obj;
            // Saves the room list first, then passes the same list to updateChatRoomSquare.
            ChatRoomService.saveChatRoomList(getContext(), chatGroupBaseBeans);
            //更新聊天室
            updateChatRoomSquare(chatGroupBaseBeans);
        } else if (operate_type == OPERATE_TYPE_VISITOR_GROUP) {
            List<RecentVisitorGroupBean> groups = (List<RecentVisitorGroupBean>) obj;
            //更新群聊列表
            V2ConversationManagerKit.getInstance().updateGroupConversations(groups);

            // Only a non-empty answer overwrites the saved copy, so an empty response still
            // updates the kit but keeps the earlier list for the restore in
            // initConversationLayout.
            if (groups.size() > 0) {
                //进行数据存储
                SPHelper.setStringSF(getContext(), "save_message_chat_room", new Gson().toJson(groups));
            }
        } else if (operate_type == OPERATE_TYPE_LOOK_ME) {
            //谁看过我
            LookMeBean lookMeBean = (LookMeBean) obj;
            addCustomLookMeConversation(lookMeBean);
        } else if (operate_type == OPERATE_TYPE_YESTERDAY_STAR) {
            //明日之星 - 开通渠道
            TomorrowStar tomorrowStar = (TomorrowStar) obj;
            addCustomRisingStarConversation(tomorrowStar);
        } else if (operate_type == OPERATE_TYPE_REMOVE_RECENT) {//最近心动列表-删除
            // The kit flips the intimacy tag for that user; the posted event has a null toId,
            // which this fragment's own ReceiveChange subscriber skips, while other subscribers
            // still get the add or remove flag.
            String toId = (String) obj;
            //刷新去除该标签
            V2ConversationManagerKit.getInstance().updateC2CIntimacyRelation(toId, false);
            EventBus.getDefault().post(new ReceiveChangeEventBean(false, null), "ReceiveChange");

        } else if (operate_type == OPERATE_TYPE_ADD_RECENT) {//最近心动列表-添加
            String toId = (String) obj;
            //刷新加上该标签
            V2ConversationManagerKit.getInstance().updateC2CIntimacyRelation(toId, true);
            EventBus.getDefault().post(new ReceiveChangeEventBean(true, null), "ReceiveChange");
        } else if (operate_type == OPERATE_TYPE_CONVERSATION_ONLINE) {
            // Raw list from the presenter, handed unchanged to the kit to update online and
            // offline markers.
            List conversationOnlineBeans = (List) obj;
            V2ConversationManagerKit.getInstance().updateC2cOnlineState(conversationOnlineBeans);
        } else if (operate_type == OPERATE_TYPE_DAY_RECOMMEND_DETAILS) {
            DayRecommendDetail dayRecommendDetail = (DayRecommendDetail) obj;
            showDayRecommendPopup(dayRecommendDetail);
        }
    }

    /**
     * Scrolls the SmartRefreshLayout view itself back to offset 0,0; this is a View scroll, not a
     * RecyclerView position change.
     */
    public void scrollToTop() {
        if (mRefreshLayout != null) {
            mRefreshLayout.scrollTo(0, 0);
        }
    }

    /**
     * 明日之星 - 自定义渠道，以会话形式展示
     *
     * @param tomorrowStar 实体
     */
    private void addCustomRisingStarConversation(TomorrowStar tomorrowStar) {
        // Builds up to two roll infos, one for yesterday's star and one for progress, each skipped
        // when its part is null; if both are null the entry is still added with an empty roll
        // list.
        List<V2ConversationRollInfo> v2ConversationRollInfos = new ArrayList<>();
        TomorrowStar.YesterdayStar yesterdayStar = tomorrowStar.getYesterdayStar();
        if (yesterdayStar != null) {
            V2ConversationRollInfo v2ConversationRollInfo = new V2ConversationRollInfo()
                    .setId("yesterdayStar")
                    .setTitle(MessageFormat.format(getStringById(R.string.user_id), yesterdayStar.getId()))
                    .setDesc(new SpanUtils()
                            .append("昨日总收益")
                            .setForegroundColor(Color.parseColor("#999999"))
                            .append(yesterdayStar.getIncomeTotal() + "元")
                            .setForegroundColor(Color.parseColor("#975DF3"))
                            .create());
            // When a task exists its link, image and type are copied onto this roll info, and the
            // progress roll info below gets the same values.
            if (tomorrowStar.getTask() != null) {
                v2ConversationRollInfo
                        .setUrl(tomorrowStar.getTask().getLink())
                        .setRightIcon(tomorrowStar.getTask().getImg())
                        .setCount(tomorrowStar.getTask().getType());

            }
            v2ConversationRollInfos.add(v2ConversationRollInfo);
        }

        TomorrowStar.Progress progress = tomorrowStar.getProgress();
        if (progress != null) {
            V2ConversationRollInfo v2ConversationRollInfo = new V2ConversationRollInfo()
                    .setId("progress")
                    .setTitle(MessageFormat.format(getStringById(R.string.task_progress), progress.getNextLevel(), progress.getProgress()));

            // Progress 0 shows an invitation line with the next level and the chat-up total that
            // could be earned today; any other progress shows the chat-up total reached so far.
            // Both use grey labels with the count in purple.
            if (progress.getProgress() == 0) {
                v2ConversationRollInfo.setDesc(new SpanUtils().append("完成Lv").setForegroundColor(Color.parseColor("#999999"))
                        .append(progress.getNextLevel()).setForegroundColor(Color.parseColor("#999999"))
                        .append("任务可以今日可获得").setForegroundColor(Color.parseColor("#999999"))
                        .append(progress.getWillChatUpTotal()).setForegroundColor(Color.parseColor("#975DF3"))
                        .append(getStringById(R.string.task_person)).setForegroundColor(Color.parseColor("#999999"))
                        .create());
            } else {
                v2ConversationRollInfo.setDesc(new SpanUtils().append(getStringById(R.string.star_matching))
                        .setForegroundColor(Color.parseColor("#999999"))
                        .append(progress.getChatUpTotal())
                        .setForegroundColor(Color.parseColor("#975DF3"))
                        .append(getStringById(R.string.task_person))
                        .setForegroundColor(Color.parseColor("#999999"))
                        .create());
            }
            if (tomorrowStar.getTask() != null) {
                v2ConversationRollInfo
                        .setUrl(tomorrowStar.getTask().getLink())
                        .setRightIcon(tomorrowStar.getTask().getImg())
                        .setCount(tomorrowStar.getTask().getType());

            }

            v2ConversationRollInfos.add(v2ConversationRollInfo);
        }

        // Uses the fixed id custom_rising_star on every call; the click handler only checks type
        // 96 and opens the star challenge page whatever roll info was tapped.
        V2ConversationInfo v2ConversationInfo = new V2ConversationInfo();
        v2ConversationInfo.setConversationId("custom_rising_star");
        v2ConversationInfo.setType(96);
        v2ConversationInfo.setIconResId(R.drawable.icon_conversaton_star);
        v2ConversationInfo.setConversationRollInfos(v2ConversationRollInfos);

        V2ConversationManagerKit.getInstance().addCustomConversation(v2ConversationInfo);
    }

    /**
     * 添加自定义渠道，看过我数据
     *
     * @param lookMe 看过我数据
     */
    private void addCustomLookMeConversation(LookMeBean lookMe) {
        // When a new visitor exists but lacks nickname or age, the method returns before adding
        // anything, so no entry is built even if VIP info is present; a null newVisitor only skips
        // the visitor roll info.
        List<V2ConversationRollInfo> v2ConversationRollInfos = new ArrayList<>();
        LookMeBean.NewVisitorDTO newVisitor = lookMe.getNewVisitor();
        if (newVisitor != null) {
            // The roll id records the blur flag: a need-vague value of 0 gives all, any other
            // value needVague.
            V2ConversationRollInfo v2ConversationRollInfo = new V2ConversationRollInfo().setUrl(newVisitor.getReadUserAvatar())
                    .setTitle(getStringById(R.string.who_look_me))
                    .setCount(newVisitor.getUnreadNum())
                    .setId(newVisitor.getReadUserNeedVague() == 0 ? "all" : "needVague");
            if (!TextUtils.isEmpty(newVisitor.getVisitorNickname()) && !TextUtils.isEmpty(newVisitor.getVistiorOld())) {
                SpanUtils spanUtils = new SpanUtils();
                spanUtils.append(newVisitor.getVisitorNickname())
                        .setForegroundColor(Color.parseColor("#999999"))
                        .append(newVisitor.getVistiorOld())
                        .setForegroundColor(Color.parseColor("#FFB748"))
                        .append(getStringById(R.string.sui))
                        .setForegroundColor(Color.parseColor("#999999"));
                // City is optional: with it the line reads nickname, age, the from-city text and
                // the city; without it the age is followed directly by the closing text.
                if (!TextUtils.isEmpty(newVisitor.getVistiorCity())) {
                    spanUtils.append(getStringById(R.string.from_city));
                    spanUtils.setForegroundColor(Color.parseColor("#999999"));
                    spanUtils.append(newVisitor.getVistiorCity());
                    spanUtils.setForegroundColor(Color.parseColor("#FFB748"));
                }
                v2ConversationRollInfo.setDesc(spanUtils.append(getStringById(R.string.flowing_you))
                        .setForegroundColor(Color.parseColor("#999999"))
                        .create());
                v2ConversationRollInfos.add(v2ConversationRollInfo);
            } else {
                return;
            }
        }
        LookMeBean.ChatVipInfoDTO chatVipInfo = lookMe.getChatVipInfo();
        if (chatVipInfo != null) {
            v2ConversationRollInfos.add(new V2ConversationRollInfo()
                    .setUrl(chatVipInfo.getLeftIcon())
                    .setTitle(chatVipInfo.getTitle())
                    .setDesc(chatVipInfo.getContent())
                    .setRightIcon(chatVipInfo.getRightIcon()));
        }

        V2ConversationInfo v2ConversationInfo = new V2ConversationInfo();
        v2ConversationInfo.setConversationId("custom_look_me");
        v2ConversationInfo.setType(95);
        // The unread badge comes from lookMe.getTime(); the event_look_me subscriber and a VIP
        // click clear it through the kit.
        v2ConversationInfo.setUnRead(lookMe.getTime());
        v2ConversationInfo.setConversationRollInfos(v2ConversationRollInfos);

        V2ConversationManagerKit.getInstance().addCustomConversation(v2ConversationInfo);
    }

    /**
     * 添加自定义渠道数据
     *
     * @param advertBeanList banner列表集合
     */
    private void addCustomBannerConversation(List<AdvertBean> advertBeanList) {
        // Each advert becomes one roll info with its type as both id and title, its image as url
        // and its link in desc; an empty advert list still adds a banner entry with no roll infos.
        V2ConversationInfo v2ConversationInfo = new V2ConversationInfo();
        v2ConversationInfo.setType(99);
        v2ConversationInfo.setConversationId("custom_banner");
        List<V2ConversationRollInfo> v2ConversationRollInfos = new ArrayList<>();
        for (int i = 0; i < advertBeanList.size(); i++) {
            AdvertBean advertBean = advertBeanList.get(i);
            V2ConversationRollInfo v2ConversationRollInfo = new V2ConversationRollInfo();
            v2ConversationRollInfo.setId(advertBean.getType());
            v2ConversationRollInfo.setUrl(advertBean.getImg());
            v2ConversationRollInfo.setTitle(advertBean.getType());
            v2ConversationRollInfo.setDesc(advertBean.getUrl());
            v2ConversationRollInfos.add(v2ConversationRollInfo);
        }
        v2ConversationInfo.setConversationRollInfos(v2ConversationRollInfos);
        V2ConversationManagerKit.getInstance().addCustomConversation(v2ConversationInfo);
    }

    /**
     * 展示会话操作菜单
     *
     * @param view         被长按的条目
     * @param conversation 会话
     */
    private void showConversationOperatePopup(View view, V2ConversationInfo conversation) {
        // The row is highlighted and flagged selected while the menu is open; onDismiss reverses
        // both, choosing the pinned colour or white from the pin state at that moment.
        view.setBackgroundResource(R.color.conversation_select_color);
        conversation.setSelected(true);
        TextFloatSelectPop pop = new TextFloatSelectPop(getContext(), new TextFloatSelectPop.OnSelectListener() {
            @Override
            public void onDismiss() {
                conversation.setSelected(false);
                if (conversation.isPinned()) {
                    view.setBackgroundResource(R.color.conversation_top_color);
                } else {
                    view.setBackgroundResource(R.color.white);
                }
            }

            @Override
            public void onSelected(TextFloatSelectPop.SelectPopBean bean) {
                // Menu item ids: 0 toggles pinning, 1 toggles the intimacy tag through the
                // presenter, 2 asks for confirmation and deletes.
                switch (bean.id) {
                    case 0:
                        V2ConversationManagerKit.getInstance().pinConversation(conversation.getId(), conversation.getConversationId(), !conversation.isPinned());
                        break;
                    case 1:
                        if (mPresenter != null) {
                            // The current tag decides the direction: tagged conversations send a
                            // remove request (101), others an add request (102), and the result
                            // returns through operateSuccess.
                            if (conversation.getConversationC2CInfo() != null && conversation.getConversationC2CInfo().isIntimacyRelation()) {
                                mPresenter.deleteRecent(OPERATE_TYPE_REMOVE_RECENT, conversation.getId());
                            } else {
                                mPresenter.addRecent(OPERATE_TYPE_ADD_RECENT, conversation.getId());
                            }
                        }
                        break;
                    case 2: {
                        final MessagePopup messagePopup = new MessagePopup(getContext());
                        messagePopup.getTitleView().setText(R.string.dialog_title_delete_chat_record);
                        messagePopup.getMessageView().setText(R.string.dialog_message_delete_chat_record);
                        messagePopup.getConfirmView().setOnClickListener(new OnSingleClickListener() {
                            @Override
                            protected void onSingleClick() {
                                messagePopup.dismiss();
                                // Nothing happens without a presenter; with one, a group the user
                                // has not joined is exited, anything else has its recent record
                                // removed, and the kit then deletes the local conversation without
                                // waiting for the server answer.
                                if (mPresenter != null) {
                                    // 未加入的群聊退出群聊，否则删除最近心动记录
                                    if (conversation.isGroup() && !conversation.isGroupMember()) {
                                        mPresenter.exitGroupChat(OPERATE_TYPE_EXIT_CHAT_ROOM, conversation.getId());
                                    } else {
                                        mPresenter.deleteRecent(OPERATE_TYPE_REMOVE_RECENT, conversation.getId());
                                    }
                                    V2ConversationManagerKit.getInstance().deleteConversation(conversation.getId(), conversation.isGroup());
                                }
                            }
                        });
                        // Cancel only closes the dialog and records the click for analytics.
                        messagePopup.getCancelView().setOnClickListener(v -> {
                            messagePopup.dismiss();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                        messagePopup.showPopupWindow();
                    }
                    break;
                }
            }
        });

        // The user's own group, matching the login group id, offers only delete; official accounts
        // offer pin and delete; every other conversation offers pin, intimacy tag and delete, with
        // labels switched to the cancel form when already pinned or tagged.
        if (conversation.isGroup() && TextUtils.equals(LoginUserService.getInstance().getGroupId(), conversation.getId())) {
            pop.setSelectPopBeans(new TextFloatSelectPop.SelectPopBean[]{
                    new TextFloatSelectPop.SelectPopBean(2, getString(R.string.delete), 0, R.drawable.icon_conversation_pop_delete)});
        } else if (ConversationUtils.isOfficial(conversation.getId())) {
            pop.setSelectPopBeans(new TextFloatSelectPop.SelectPopBean[]{
                    new TextFloatSelectPop.SelectPopBean(0, getString(conversation.isPinned() ? R.string.chat_to_top_cancel : R.string.chat_to_top), 0, R.drawable.icon_conversation_pop_top),
                    new TextFloatSelectPop.SelectPopBean(2, getString(R.string.delete), 0, R.drawable.icon_conversation_pop_delete)});
        } else {
            pop.setSelectPopBeans(new TextFloatSelectPop.SelectPopBean[]{
                    new TextFloatSelectPop.SelectPopBean(0, getString(conversation.isPinned() ? R.string.chat_to_top_cancel : R.string.chat_to_top), 0, R.drawable.icon_conversation_pop_top),
                    new TextFloatSelectPop.SelectPopBean(1, getString(conversation.getConversationC2CInfo() != null && conversation.getConversationC2CInfo().isIntimacyRelation() ? R.string.set_to_intimate_cancel : R.string.set_to_intimate), 0, R.drawable.icon_conversation_pop_intimate),
                    new TextFloatSelectPop.SelectPopBean(2, getString(R.string.delete), 0, R.drawable.icon_conversation_pop_delete)});
        }

        // A MotionEvent stored on the row under R.id.touch_tag places the menu at that touch point
        // inside the row; without one the menu drops down below the row.
        MotionEvent touchLocation = null;
        if (view.getTag(R.id.touch_tag) != null) {
            touchLocation = ((MotionEvent) view.getTag(R.id.touch_tag));
        }
        if (touchLocation == null) {
            pop.showAsDropDown(view);
        } else {
            pop.showAtTouchLocal(view, (int) touchLocation.getX(), (int) touchLocation.getY());
        }
    }

    /**
     * 展示每日推荐弹窗
     *
     * @param dayRecommendDetail 每日推荐详情
     */
    private void showDayRecommendPopup(DayRecommendDetail dayRecommendDetail) {
        // The confirm button only records the click; the true flag asks the popup to dismiss on
        // that click.
        final QuickPopup popup = QuickPopupBuilder.with(this)
                .config(new QuickPopupConfig()
                        .withClick(R.id.btnConfirm, v -> SensorsDataAutoTrackHelper.trackViewOnClick(v), true))
                .contentView(R.layout.popup_day_recommend)
                .build();

        // Views are filled in the show listener, once the content view exists; each count gets its
        // unit text appended, so dayPeople 5 shows as 5 followed by the people string.
        popup.setOnPopupWindowShowListener(() -> {
            View contentView = popup.getContentView();
            TextView tv_recommend_today = (TextView) (contentView.findViewById(R.id.tv_recommend_today));
            TextView tv_today_relationship = (TextView) (contentView.findViewById(R.id.tv_today_relationship));
            TextView tv_today_income = (TextView) (contentView.findViewById(R.id.tv_today_income));

            tv_recommend_today.setText(dayRecommendDetail.dayPeople + getStringById(R.string.people));
            tv_today_relationship.setText(dayRecommendDetail.successDayPeople + getStringById(R.string.people));
            tv_today_income.setText(dayRecommendDetail.points + getStringById(R.string.integral_edit));
        });

        popup.showPopupWindow();
    }

//------------------------------------------------------------------------------------------- 聊天室 -------------------------------------------------------------------------------------------

    private void updateChatRoomSquare(List<IndexTopBean> chatRooms) {
    }

    /*
        点击聊天室，加入聊天室
     */
    public void joinChatRoom() {
        // Returns at once while the room list is empty; otherwise joins the first room's group and
        // opens the group chat at index 0 with the whole list.
        if (mChatRoomList.size() == 0) {
            return;
        }
        showLoading();
        V2TIMManager.getInstance().joinGroup(mChatRoomList.get(0).getGroupId(), "", new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Timber.d("joinChatRoom  === onSuccess");
                        hideLoading();
                        RouterHelper.jumpGroupChatActivity(getContext(), 0, mChatRoomList);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Timber.d("joinChatRoom  === onError code:" + code + " desc:" + desc);
                        hideLoading();
                        // Error 10013 is handled like success and opens the room; 10038 shows the
                        // chat_room_hot text; any other code shows the generic join error followed
                        // by the code number.
                        if (code == 10013) {
                            RouterHelper.jumpGroupChatActivity(getContext(), 0, mChatRoomList);
                        } else if (code == 10038) {
                            showMessage(getStringById(R.string.chat_room_hot));
                        } else {
                            showMessage(getStringById(R.string.error_join_chat_room) + code);
                        }
                    }
                }
        );
    }

    private void loadConversation(boolean isRefresh) {
        // Both outcomes stop the load-more footer so it never keeps spinning; the refresh header
        // is closed separately through finishRefresh.
        V2ConversationManagerKit.getInstance().loadConversation(isRefresh, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                finishLoadMore();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                finishLoadMore();
            }
        });
    }

    private void loginIM() {
        Timber.d("loginIM");
        // Only a state that is neither logged in nor logging in falls through to a new login
        // attempt; logged in hides the status line, logging in shows a waiting text, and both
        // return early so no second login starts.
        int status = V2TIMManager.getInstance().getLoginStatus();
        if (status == V2TIMManager.V2TIM_STATUS_LOGINED) {
            Timber.d("loginIM - 已登录");
            if (mTvError != null) {
                mTvError.setVisibility(View.GONE);
            }
            return;
        } else if (status == V2TIMManager.V2TIM_STATUS_LOGINING) {
            Timber.d("loginIM - 登录中");
            if (mTvError != null) {
                mTvError.setText("正在登录...");
                mTvError.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            Timber.d("loginIM - 登录失败");
            if (mTvError != null) {
                mTvError.setText("连接失败，请确认网络正常后刷新重试");
                mTvError.setVisibility(View.VISIBLE);
            }
        }

        String sign = LoginUserService.getInstance().getImSign();
        // Without auto-login or a stored signature there is nothing to log in with, so the failure
        // text stays on screen.
        if (!LoginUserService.getInstance().isAutoLogin() || TextUtils.isEmpty(sign)) {
            Timber.d("loginIM - 用户签名为空");
            return;
        }
        TUIKit.login(LoginUserService.getInstance().getId(), sign, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Timber.d("loginIM - 登录成功");
                //登录成功时回调，获取三方厂商推送的token
                ThirdPushTokenManager.prepareThirdPushToken(TUIKit.getAppContext());
                //埋点
                AnalyticsUtils.onImLogin();
                // Each callback unregisters itself from TUIKit after it runs, on success or on
                // error.
                TUIKit.removeLoginCallBack(this);
            }

            @Override
            public void onError(String module, int code, String desc) {
                Timber.d("登录失败 - errCode = " + code + ", errInfo = " + desc);
                TUIKit.removeLoginCallBack(this);
                // Codes 6206 and 70001 open the logout dialog with argument 1; other failures are
                // only logged.
                if (code == 6206 || code == 70001) {
                    RouterHelper.jumpLogoutDialogActivity(getActivity(), 1);
                }
            }
        });
    }

    @Override
    public void finishRefresh() {
        if (mRefreshLayout != null) {
            // A delay of 0 closes the animation at once.
            mRefreshLayout.finishRefresh(0); //关闭刷新动画
        }
    }

    @Override
    public void finishLoadMore() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadMore(0); //关闭加载动画
        }
    }

    //------------------------------------------------------------------------------------------- 以下public方法封装 -------------------------------------------------------------------------------------------

    /**
     * 跳转到未读会话
     */
    public void jumpUnReadChat(String fromWhere) {
        // Opens the first conversation in the kit's order that is ordinary (type 0), one-to-one,
        // not official and has unread messages; nothing happens when the list is empty or no
        // conversation matches.
        List<V2ConversationInfo> conversationList = V2ConversationManagerKit.getInstance().getConversationList();
        final int size = conversationList.size();

        if (size == 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            V2ConversationInfo v2ConversationInfo = conversationList.get(i);
            if (v2ConversationInfo.getType() == 0
                    && !v2ConversationInfo.isGroup()
                    && !ConversationUtils.isOfficial(v2ConversationInfo.getId())
                    && v2ConversationInfo.getUnRead() > 0) {
                RouterHelper.jumpC2CChatActivity(getContext(), v2ConversationInfo.getId(), v2ConversationInfo.getTitle(), v2ConversationInfo.getFaceUrl(), fromWhere);
                return;
            }
        }
    }

    /**
     * Only users who are not male trigger the rising-star request; its answer arrives as request
     * code 3 and adds the custom_rising_star entry.
     */
    @Subscriber(tag = "rising_star")
    public void showRisingStar(String networkAction) {
        if (!LoginUserService.getInstance().isMale() && mPresenter != null) {
            // 获取明日之星信息
            mPresenter.yesterdayStarIncome(OPERATE_TYPE_YESTERDAY_STAR);//明日之星 - 开通渠道
        }
    }

    //谁看过我
    @Subscriber(tag = "event_look_me")
    public void updateLookMe(String networkAction) {
        //更新未读消息角标
        V2ConversationManagerKit.getInstance().cleaCustomConversationUnread("custom_look_me");
    }

    //接收添加或、删除标签通知更新
    @Subscriber(tag = "ReceiveChange")
    public void receiveUserIntimacyRelationEvent(ReceiveChangeEventBean eventBean) {
        // Events with an empty toId are skipped, including the ones this fragment posts itself
        // from operateSuccess.
        if (!TextUtils.isEmpty(eventBean.toId)) {
            V2ConversationManagerKit.getInstance().updateC2CIntimacyRelation(eventBean.toId, eventBean.isAdd);
        }
    }

    /**
     * 互动标签-找到未读消息滚动到一个未读消息位置
     *
     * @param scroll 是否滚动
     */
    @Subscriber(tag = "ScrollToUnread")
    public void onReceiveEvent(boolean scroll) {
        // Walks adapter rows in order and scrolls to the first ordinary unread row whose attached
        // view lies below the list's scroll offset, moving by that view's top so it reaches the
        // top edge. Rows without a laid-out view get top 0 and are not chosen while the offset is
        // 0 or more.
        int firstPos = -1;
        if (mAdapter == null || mConversationListLayout == null || mConversationListLayout.getLayoutManager() == null
                || ((LinearLayoutManager)mConversationListLayout.getLayoutManager()) == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mConversationListLayout.getLayoutManager();
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            V2ConversationInfo item = mAdapter.getItem(i);
            if (item != null && item.getType() == 0 && item.getUnRead() > 0) {
                if (firstPos < 0) {
                    firstPos = i;
                }
                int scrollY = mConversationListLayout.getScrollY();
                View childAt = linearLayoutManager.findViewByPosition(i);
                int childTop = 0;
                if (childAt != null) {
                    childTop = (int) childAt.getY();
                }
                if (scrollY < childTop) {
                    mConversationListLayout.smoothScrollBy(0, childTop);
                    return;
                }
            }

        }
    }

    /**
     * 显示通知弹窗
     *
     * @param event 事件
     */
    @Subscriber(tag = "showNoticeFloat")
    public void showNoticeFloat(boolean event) {
        // Runs from initData and from the showNoticeFloat event; returns while the banner view is
        // not bound.
        if (mLayoutFloatNotice == null) {
            return;
        }
        // The notification prompt is hidden when a male user already has notifications enabled or
        // the stored config says not to show it, and the overlay prompt is checked instead;
        // otherwise texts depend on sex code 1 versus any other value.
        if ((LoginUserService.getInstance().isMale() && PermissionUtils.isNotificationEnabled(getContext())) || !CommonConfigService.isShowNoticeFloat(getContext())) {
            mLayoutFloatNotice.setVisibility(View.GONE);
            showWindowFloat();
            return;
        }
        mLayoutFloatNotice.setVisibility(View.VISIBLE);
        mTvNoticeMessage.setVisibility(View.VISIBLE);
        //男生
        mTvNoticeTitle.setText(LoginUserService.getInstance().getSex() == 1 ? R.string.title_open_notice_man : R.string.title_open_permission);
        mTvNoticeMessage.setText(LoginUserService.getInstance().getSex() == 1 ? R.string.tips_notice_with_man : R.string.tips_notice_permission);
        mTvNoticeOpen.setText(LoginUserService.getInstance().getSex() == 1 ? R.string.open_notice_permission : R.string.woyaozhuanqian);
        mTvNoticeOpen.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Male users go to the system notification settings, others to the app's
                // permission settings page.
                if (LoginUserService.getInstance().isMale()) {
                    PermissionUtils.intentNoticeSystemSet(getContext());
                } else {
                    // 跳转至「权限设置页」
                    RouterHelper.Setting.jumpPermissionSetActivity(requireActivity());
                }
            }
        });

        mIvNoticeClose.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick() {
                // Closing saves the time through CommonConfigService, then lets the overlay prompt
                // take over the same banner.
                mLayoutFloatNotice.setVisibility(View.GONE);
                //保存关闭时间
                CommonConfigService.saveNoticeFloatShowTime(getContext());
                //继续检测
                showWindowFloat();
            }
        });
    }

    /**
     * Shows the overlay-permission prompt for sex code 2 on Android M or later when drawing over
     * other apps is not granted; isHideWindowTips is an instance field, so after a close the
     * prompt stays hidden only for this fragment instance.
     */
    private void showWindowFloat() {
        //女性用户悬浮窗权限提示
        if (!isHideWindowTips && LoginUserService.getInstance().getSex() == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(getContext())) {
            mLayoutFloatNotice.setVisibility(View.VISIBLE);
            mTvNoticeTitle.setText(R.string.title_open_window_woman);
            mTvNoticeMessage.setVisibility(View.GONE);
            mTvNoticeOpen.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    // The package URI points the system overlay settings screen at this app, and
                    // the new-task flag is added before starting it.
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                    intent.setData(Uri.parse("package:" + getContext().getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
            mIvNoticeClose.setOnClickListener(v -> {
                mLayoutFloatNotice.setVisibility(View.GONE);
                isHideWindowTips = true;
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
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
    public void showMessage(@NonNull String message) {
        // A null message throws NullPointerException here before it reaches the base class.
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }

    @Override
    public void showSuccess(boolean success) {
        super.showSuccess(success);
    }

    @Override
    public String getStringById(int resourceId) {
        return super.getStringById(resourceId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with addIMEventListener in initData, so the listener stops writing to this
        // fragment's views once they are gone.
        TUIKit.removeIMEventListener(listener);
    }

    /**
     * Mirrors IM connection state into mTvError: shown with a text while connecting or
     * disconnected, hidden and cleared once connected. As a field initializer it exists before
     * initData registers it.
     */
    private final IMEventListener listener = new IMEventListener() {
        @Override
        public void onConnecting() {
            super.onConnecting();
            if (mTvError != null) {
                mTvError.setVisibility(View.VISIBLE);
                mTvError.setText("连接中...");
            }
        }

        @Override
        public void onConnected() {
            super.onConnected();
            if (mTvError != null) {
                mTvError.setVisibility(View.GONE);
                mTvError.setText("");
            }
        }

        @Override
        public void onDisconnected(int code, String desc) {
            super.onDisconnected(code, desc);
            if (mTvError != null) {
                mTvError.setVisibility(View.VISIBLE);
                mTvError.setText("网络异常、正在重连...");
            }
        }
    };
}
