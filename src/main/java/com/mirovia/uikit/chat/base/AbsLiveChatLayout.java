/*
 * An abstract live-room chat view that connects the input bar, the message list, the gift panel,
 * an animation controller and a red-packet countdown to a chat manager that each subclass supplies
 * through getChatManager(). initDefault() installs the input handler, creates the list adapter
 * when the list has none, builds the animation controller from the hosting AppCompatActivity and
 * registers the listeners; methods that use mAdapter or mAnimController depend on it having run.
 * Outgoing messages come from the input bar or the gift panel and go into sendMessage or
 * sendGroupCustomMessage. History comes back through loadChatMessages, which hands the first
 * page's provider to the adapter. The owner built in setGroupInfo and the seat list from
 * updateSeatUser are merged, owner first, into the gift panel's recipient list, and detaching from
 * the window exits the chat and releases the listener, the controller and the timer.
 */
package com.mirovia.uikit.chat.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.message.mvp.model.entity.GroupMember;
import com.mirovia.chat.tuikit.helper.V2AnimController;
import com.mirovia.chat.tuikit.widget.combo.ComboGiftHelper;
import com.mirovia.live.R;
import com.mirovia.live.mvp.ui.fragment.GiftV2Fragment;
import com.mirovia.uikit.chat.LiveChatManagerKit;
import com.mirovia.uikit.chat.base.entity.BannerEntity;
import com.mirovia.uikit.chat.interfaces.ILiveChatLayout;
import com.mirovia.uikit.chat.interfaces.ILiveChatProvider;
import com.mirovia.uikit.chat.layout.input.LiveInputLayout;
import com.mirovia.uikit.chat.layout.input.MentionEditText;
import com.mirovia.uikit.chat.layout.message.LiveMessageLayout;
import com.mirovia.uikit.chat.layout.message.LiveMessageListAdapter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageContainerBean;
import com.tencent.qcloud.tim.uikit.modules.group.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessageUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAboutUser;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.interfaces.TotalUnreadMessageCountListener;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Besides the layout work, this class listens for total unread count changes and passes each new
 * total to the input layout.
 */
public abstract class AbsLiveChatLayout extends LiveChatLayoutUI implements ILiveChatLayout, TotalUnreadMessageCountListener {

    /**
     * Set only by initDefault, and only when the message list had no adapter yet; setDataProvider
     * does nothing while it is null.
     */
    protected LiveMessageListAdapter mAdapter;

    /**
     * Built in initDefault and set to null on detach; the gift and airdrop methods check it for
     * null before use.
     */
    protected V2AnimController mAnimController;

    private CountDownTimer mTimer;
    /**
     * Milliseconds left at the last countdown tick. A tap on the red packet reports this value, so
     * it can lag the real remaining time by up to one tick interval of a second.
     */
    private long mTime;

    private FragmentManager mFragmentManager;
    /**
     * Tag the gift fragment is added under; it is used to find and remove a leftover fragment with
     * the same tag before the current one is added.
     */
    private static final String FRAGMENT_TAG_GIFT = "input_gift";

    /**
     * Created on the first showGiftViewGroup call that finds a current chat, then reused for every
     * later show and hide.
     */
    private GiftV2Fragment mGiftFragment;

    /**
     * Filled in setGroupInfo and added first to both recipient sets, so the owner always leads the
     * gift panel's list.
     */
    protected GroupMember mOwnerInfo;
    /**
     * Replaced as a whole by updateSeatUser and read again each time the gift panel's recipient
     * list is built.
     */
    protected List<GroupMember> mSeatMembers = new ArrayList<>();

    /**
     * Receives the milliseconds left when the timer or icon is tapped, and 0 when the countdown
     * ends, each time together with the red packet id.
     */
    public interface OnShowRedPacketListener {
        void showRedPacket(long time, String id);
    }

    protected OnShowRedPacketListener onShowRedPacketListener;

    public AbsLiveChatLayout(Context context) {
        super(context);
    }

    public AbsLiveChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbsLiveChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnShowRedPacketListener(OnShowRedPacketListener onShowRedPacketListener) {
        this.onShowRedPacketListener = onShowRedPacketListener;
    }

    @Override
    public void initDefault() {
        getInputLayout().setMessageHandler(new LiveInputLayout.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo message) {
                AbsLiveChatLayout.this.sendMessage(message);
            }

            @Override
            public void sendMessage(char type, String content, ArrayList<MentionEditText.Range> rangeArray) {
                if (type == '@' || type == '*'){
                    List<CustomMsgAboutUser> list = new ArrayList<>();
                    for (MentionEditText.Range range : rangeArray){
                        CustomMsgAboutUser customMsgAboutUser = new CustomMsgAboutUser();
                        customMsgAboutUser.setUserId(range.id);
                        customMsgAboutUser.setName(range.name);
                        list.add(customMsgAboutUser);
                    }
                    String extension;
                    // '@' uses the built string directly, while '*' takes the toUsers field of the
                    // built private-message object. Both read mGroupInfo, so group info must
                    // already be set.
                    if (type == '@'){
                        extension = CustomMessageUtil.buildTextAitMessage(content, mGroupInfo.getId(), list);
                    } else {
                        extension = CustomMessageUtil.buildTextPrivateMessage(content, mGroupInfo.getId(), list).toUsers;
                    }
                    // Both kinds are wrapped as custom message type 4352 and sent through
                    // sendGroupCustomMessage, not through the chat manager.
                    MessageInfo message = MessageInfoUtil.buildCustomMessage(4352, extension, content);
                    sendGroupCustomMessage(message);
                }
            }

            @Override
            public void onGiftClick() {
                // Opens the gift panel with action 0 and no extra arguments, so after the delay
                // the panel gets the recipient list instead of setArguments.
                showGiftViewGroup(0);
            }
        });
        // An adapter already set on the list is kept, and in that case mAdapter stays null.
        if (getMessageLayout().getAdapter() == null) {
            mAdapter = new LiveMessageListAdapter();
            getMessageLayout().setAdapter(mAdapter);
        }
        // The context must be an AppCompatActivity or this cast throws; the controller is attached
        // to the svgaImage view for its animations.
        mAnimController = new V2AnimController((AppCompatActivity) getContext());
        mAnimController.onAttachedToWindow(svgaImage);
        initListener();
    }

    @Override
    public void setGroupInfo(GroupInfo groupInfo) {
        super.setGroupInfo(groupInfo);
        // The owner object is created once and its fields overwritten on every call; role is
        // always 0, and the group's face URL and chat name are used as the owner's avatar and
        // nickname.
        if (mOwnerInfo == null) {
            mOwnerInfo = new GroupMember();
        }
        mOwnerInfo.userRole = 0;
        mOwnerInfo.userId = groupInfo.getOwner();
        mOwnerInfo.userAvatar = groupInfo.getFaceUrl();
        mOwnerInfo.userNickname = groupInfo.getChatName();
    }

    private void initListener() {
        // Removed again in onDetachedFromWindow; until then every change of the total unread count
        // reaches onTotalUnreadMessageCountChanged.
        V2ConversationManagerKit.getInstance().addTotalUnreadMessageCountListener(this);
        // A pull-to-refresh always loads with isLoadMore true, and the list's load-more request
        // starts that same refresh programmatically.
        getRefreshLayout().setOnRefreshListener(refreshLayout -> loadChatMessages(true));

        // 加载更多消息
        getMessageLayout().setLoadMoreMessageHandler(() -> getRefreshLayout().autoRefresh());
        getMessageLayout().setEmptySpaceClickListener(() -> getInputLayout().hideSoftInput());
        // Hides the keyboard when a finger lifts on empty list space, or on a row but outside all
        // of that row's direct children.
        getMessageLayout().addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Only the finger lift is inspected, and the method always returns false, so the
                // list still receives every event itself.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    View view = rv.findChildViewUnder(e.getX(), e.getY());
                    if (view == null) {
                        getInputLayout().hideSoftInput();
                    } else if (view instanceof ViewGroup) {
                        int count = ((ViewGroup) view).getChildCount();

                        float x = e.getRawX();
                        float y = e.getRawY();

                        View findView = null;
                        // Children are scanned from last to first with screen coordinates for both
                        // the touch and each child. Example: a tap at raw (50, 300) on a row whose
                        // only child spans screen x 100..400 at that height matches nothing and
                        // hides the keyboard; a tap at (150, 300) inside it keeps the keyboard
                        // open.
                        for (int i = count - 1; i >= 0; i--) {
                            View child = ((ViewGroup) view).getChildAt(i);
                            int[] location = new int[2];
                            child.getLocationOnScreen(location);

                            if (x >= location[0] && x <= location[0] + child.getMeasuredWidth() && y >= location[1] && y <= location[1] + child.getMeasuredHeight()) {
                                findView = child;
                                break;
                            }
                        }
                        if (findView == null) {
                            getInputLayout().hideSoftInput();
                        }
                    }
                }

                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        getMessageLayout().setPopActionClickListener(new LiveMessageLayout.OnPopActionClickListener() {
            @Override
            public void onCopyClick(int position, MessageInfo messageInfo) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Only type 4096 messages are copied, using the text element's text; a missing
                // clipboard, a null message or any other type leaves the clipboard unchanged.
                if (clipboard != null && messageInfo != null && messageInfo.getMsgType() == 4096) {
                    ClipData clipData = ClipData.newPlainText("message", messageInfo.getTimMessage().getTextElem().getText());
                    clipboard.setPrimaryClip(clipData);
                }
            }

            // The retry flag is not passed on; a resend takes the same sendMessage path as a new
            // message.
            @Override
            public void onSendMessageClick(MessageInfo messageInfo, boolean retry) {
                AbsLiveChatLayout.this.sendMessage(messageInfo);
            }

            // Delete and revoke are handed to the chat manager together with the adapter position.
            @Override
            public void onDeleteMessageClick(int position, MessageInfo messageInfo) {
                AbsLiveChatLayout.this.deleteMessage(position, messageInfo);
            }

            @Override
            public void onRevokeMessageClick(int position, MessageInfo messageInfo) {
                AbsLiveChatLayout.this.revokeMessage(position, messageInfo);
            }
        });
        // Tapping the gift container closes the panel, and the click is then passed to the
        // SensorsData auto-track helper.
        getLayoutGroupGift().setOnClickListener(view -> {
            hideGiftViewGroup();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * A null or empty list hides the banner view; otherwise the view is shown and given the whole
     * list.
     */
    public void setBanners(final List<BannerEntity> entityList) {
        if (entityList != null && entityList.size() > 0){
            getBannerView().setVisibility(VISIBLE);
            getBannerView().update(entityList);
        } else {
            getBannerView().setVisibility(GONE);
        }
    }

    public void scrollToEnd() {
        getMessageLayout().scrollToEnd();
    }

    /**
     * A null provider is passed through to the adapter, which loadChatMessages does on error.
     */
    public void setDataProvider(ILiveChatProvider esParserProvider) {
        if (mAdapter != null) {
            mAdapter.setDataSource(esParserProvider);
        }
    }

    /**
     * Each subclass returns the manager that loads, sends, deletes and revokes messages for this
     * layout.
     */
    public abstract V2ChatManagerKit getChatManager();

    @Override
    public void loadMessages() {
        // Skipped while a refresh is already running, so repeated calls do not start overlapping
        // loads. An empty adapter means a first load with isLoadMore false, which replaces the
        // provider; a non-empty one loads more.
        if (getRefreshLayout() != null && !getRefreshLayout().isRefreshing()) {
            getRefreshLayout().autoRefreshAnimationOnly();
            loadChatMessages(mAdapter.getItemCount() > 0);
        }
    }

    private void loadChatMessages(boolean isLoadMore) {
        // Both outcomes stop the refresh spinner. On success only a first load with non-null data
        // sets the adapter's provider, and that data must be an ILiveChatProvider or the cast
        // throws; a load-more leaves the current provider in place. On error the provider is set
        // to null.
        getChatManager().loadChatMessage(isLoadMore, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                if (getRefreshLayout() != null) {
                    getRefreshLayout().finishRefresh();
                }
                if (!isLoadMore && data != null) {
                    setDataProvider((ILiveChatProvider) data);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (getRefreshLayout() != null) {
                    getRefreshLayout().finishRefresh();
                }
                setDataProvider(null);
            }
        });
    }

    public void deleteMessage(int position, MessageInfo messageInfo) {
        getChatManager().deleteMessage(position, messageInfo);
    }

    public void revokeMessage(int position, MessageInfo messageInfo) {
        getChatManager().revokeMessage(position, messageInfo);
    }

    public void startGiftAnim(CustomMsgGiftData giftData) {
        if (mAnimController != null) {
            mAnimController.startLiveGiftAnim(giftData);
        }
    }

    public void startAirdropAnim(CustomMsgAirdropData airdropData) {
        if (mAnimController != null) {
            mAnimController.startAirdropSVGAAnim(airdropData);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        hideInputWhenTouchOtherView(ev);
        return super.dispatchTouchEvent(ev);
    }

    public void hideInputWhenTouchOtherView(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchView(getInputLayout(), ev)) {
                return;
            }
            getInputLayout().hideSoftInput();
        }
    }

    public boolean isTouchView(View view, MotionEvent event) {
        // Edges are exclusive: a point exactly on any border counts as outside. Example: a view at
        // (0, 1500) sized 1080x120 contains raw (540, 1560) but not (540, 1620). A null view or
        // event gives false.
        boolean isInside = false;
        if (view != null && event != null) {
            int[] viewLocation = new int[]{0, 0};
            view.getLocationInWindow(viewLocation);
            int left = viewLocation[0];
            int top = viewLocation[1];
            int bottom = top + view.getHeight();
            int right = left + view.getWidth();
            if (event.getRawX() > (float) left && event.getRawX() < (float) right && event.getRawY() > (float) top && event.getRawY() < (float) bottom) {
                isInside = true;
            }
            return isInside;
        } else {
            return false;
        }
    }

    @Override
    public void sendMessage(MessageInfo message) {
        // Sent with retry false. Success scrolls to the end on the UI thread. On failure, four
        // listed error codes are also posted to the EventBus under the tag "msg", and every error
        // scrolls to the end 200 ms later.
        getChatManager().sendMessage(message, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                BackgroundTasks.getInstance().runOnUiThread(() ->scrollToEnd());
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                if (errCode == 120001 || errCode == 120010 || errCode == 10101 || errCode == 10102) {
                    EventBus.getDefault().post(errCode, "msg");
                }
                BackgroundTasks.getInstance().runOnUiThread(() -> postDelayed(() ->scrollToEnd(), 200L));
            }
        });
    }

    public void sendGroupCustomMessage(MessageInfo messageInfo) {
        // The message's extra must be a String, since it becomes the offline payload's content, or
        // the cast throws. Sender, nickname and avatar come from the logged-in user and the kit's
        // general config.
        OfflineMessageContainerBean containerBean = new OfflineMessageContainerBean();
        OfflineMessageBean entity = new OfflineMessageBean();
        entity.content = (String) messageInfo.getExtra();
        entity.sender = V2TIMManager.getInstance().getLoginUser();
        entity.nickname = TUIKitConfigs.getConfigs().getGeneralConfig().getUserNickname();
        entity.faceUrl = TUIKitConfigs.getConfigs().getGeneralConfig().getUserFaceUrl();
        containerBean.entity = entity;
        V2TIMOfflinePushInfo v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
        // The payload is serialized with Gson into the push extension bytes, yet push is turned
        // off for this message by disablePush(true).
        v2TIMOfflinePushInfo.setExt(new Gson().toJson(containerBean).getBytes());
        v2TIMOfflinePushInfo.setAndroidOPPOChannelID("com.mirovia.chat");
        v2TIMOfflinePushInfo.disablePush(true);

        // The message goes straight to the IM SDK's message manager with a read receipt requested,
        // not through getChatManager.
        V2TIMMessage v2TIMMessage = messageInfo.getTimMessage();
        v2TIMMessage.setNeedReadReceipt(true);
        String msgID = V2TIMManager.getMessageManager().sendMessage(v2TIMMessage, "110", null, 0, false, v2TIMOfflinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(V2TIMMessage v2TIMMessage) {
                TUIKitLog.e("AbsChatLayout", "sendGroupCustomMessage onSuccess" + v2TIMMessage.toString());
                BackgroundTasks.getInstance().runOnUiThread(() -> scrollToEnd());
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.d("AbsChatLayout", "sendGroupCustomMessage onError " + "errCode：" + code + " errMsg：" + desc);
                // The same four codes are posted as in sendMessage; unlike there, a failure here
                // does not scroll the list.
                if (code == 120001 || code == 120010 || code == 10101 || code == 10102) {
                    EventBus.getDefault().post(code, "msg");
                }
            }
        });
        // The id comes from the send call's return value, not from either callback.
        messageInfo.setId(msgID);
    }

    public void updateSeatUser(List<GroupMember> users) {
        // users must not be null. The copy is always kept, but the gift panel is refreshed only if
        // it is visible now; otherwise the stored list is used on the next showGiftViewGroup.
        mSeatMembers.clear();
        mSeatMembers.addAll(users);

        if (mGiftFragment != null && mGiftFragment.isVisible()) {
            // The LinkedHashSet keeps the owner first and drops any seat member equal to an entry
            // already in the set.
            LinkedHashSet<GroupMember> membersSet = new LinkedHashSet<>();
            membersSet.add(mOwnerInfo);
            membersSet.addAll(mSeatMembers);
            mGiftFragment.updateSeatUsers(new ArrayList<>(membersSet));
        }
    }

    public void showGiftViewGroup(final int action, final String... args) {
        // Revealing a hidden container also calls ComboGiftHelper's onFinish first.
        if (getLayoutGroupGift().getVisibility() == GONE) {
            getLayoutGroupGift().setVisibility(VISIBLE);
            ComboGiftHelper.getInstance().onFinish();
        }

        if (mFragmentManager == null) {
            // Cached from the host activity on first use; the context must be an
            // AppCompatActivity.
            mFragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        }

        // The fragment is built once through the ARouter route, so the action and the current
        // chat's id, name and face URL are fixed at creation. Without a current chat the method
        // returns with the container visible but empty.
        if (mGiftFragment == null) {
            ChatInfo chatInfo = LiveChatManagerKit.getInstance().getCurrentChatInfo();
            if (chatInfo == null) {
                return;
            }
            mGiftFragment =
                    (GiftV2Fragment) ARouter.getInstance().build("/live/gift_input")
                            .withBoolean("isDarkMode", true)
                            .withBoolean("isOnlyGift", false)
                            .withBoolean("enableGiftCombo", false)
                            .withInt("action", action)
                            .withInt("type", 4)
                            .withString("id", chatInfo.getId())
                            .withString("name", chatInfo.getChatName())
                            .withString("face_url", chatInfo.getFaceUrl())
                            .navigation(getContext());

            // Gifts sent from the panel go through this layout's sendMessage; playGiftAnim starts
            // an animation only when the message's extra data is a CustomMsgGiftData.
            mGiftFragment.setGiftSendListener(new GiftV2Fragment.GiftSendListener() {
                @Override
                public void playGiftAnim(MessageInfo messageInfo) {
                    if (mAnimController != null && messageInfo.getExtraData() != null && messageInfo.getExtraData() instanceof CustomMsgGiftData) {
                        mAnimController.startGiftAnim((CustomMsgGiftData) messageInfo.getExtraData());
                    }
                }

                @Override
                public void sendMessage(MessageInfo messageInfo) {
                    AbsLiveChatLayout.this.sendMessage(messageInfo);
                }
            });
        }

        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // A fragment found under the same tag is removed before adding, so the container ends up
        // holding only mGiftFragment.
        if (!mGiftFragment.isAdded()) {
            GiftV2Fragment fragment = (GiftV2Fragment) mFragmentManager.findFragmentByTag(FRAGMENT_TAG_GIFT);
            if (fragment != null) {
                transaction.remove(fragment);
            }
            transaction.add(R.id.layoutGroupGift, mGiftFragment, FRAGMENT_TAG_GIFT);
        }
        // commit() applies the transaction later, so the follow-up below waits 200 ms before it
        // checks isVisible or calls into the fragment.
        transaction.show(mGiftFragment).commit();

        postDelayed(() -> {
            // Exactly three args go to setArguments with the action; any other count, none
            // included, fills the panel with the owner followed by the seat members, but only if
            // the fragment is visible by then.
            if (args.length == 3) {
                mGiftFragment.setArguments(action, args);
            } else {
                if (mGiftFragment.isVisible()) {
                    LinkedHashSet<GroupMember> membersSet = new LinkedHashSet<>();
                    membersSet.add(mOwnerInfo);
                    membersSet.addAll(mSeatMembers);
                    mGiftFragment.setData(new ArrayList<>(membersSet));
                }
            }
        }, 200);
    }

    public void hideGiftViewGroup() {
        // The fragment is hidden, not removed, and only when it is both added and visible, so
        // showGiftViewGroup can show it again without adding it. Without a cached manager the host
        // activity's manager is used.
        if (getLayoutGroupGift().getVisibility() == VISIBLE) {
            getLayoutGroupGift().setVisibility(GONE);
        }

        if (mGiftFragment != null && mGiftFragment.isVisible() && mGiftFragment.isAdded()) {
            if (mFragmentManager != null) {
                mFragmentManager.beginTransaction().hide(mGiftFragment).commit();
            } else {
                ((AppCompatActivity) getContext()).getSupportFragmentManager().beginTransaction().hide(mGiftFragment).commit();
            }
        }
    }

    public void showStayRedPacket(long time, String id, OnShowRedPacketListener onShowRedPacketListener) {
        // A time of zero or less does nothing: the views, the listener and the timer are all left
        // untouched. Each call with a positive time cancels the previous CountDownTimer and
        // starts a new one.
        if (time > 0) {
            // The click handler below uses this parameter, while the timer's onFinish reads the
            // field, so a later setOnShowRedPacketListener changes only the listener that hears
            // the finish.
            this.onShowRedPacketListener = onShowRedPacketListener;
            tvTimer.setVisibility(VISIBLE);
            ivRedbag.setVisibility(VISIBLE);

            startTimer(time, id);

            // One listener serves both the timer text and the icon; a tap reports mTime, the
            // milliseconds left at the last tick.
            OnSingleClickListener onSingleClickListener = new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    if (onShowRedPacketListener != null) {
                        onShowRedPacketListener.showRedPacket(mTime, id);
                    }
                }
            };
            tvTimer.setOnClickListener(onSingleClickListener);
            ivRedbag.setOnClickListener(onSingleClickListener);
        }
    }

    private void startTimer(long totalCount, String id) {
        // Ticks every 1000 ms for totalCount milliseconds; the previous timer is cancelled first
        // so only one countdown updates the views.
        cancelTimer();
        mTimer = new CountDownTimer(totalCount, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // mTime keeps the raw milliseconds, then the local value is truncated to whole
                // seconds. Example: 125500 ms gives 125 s, so minute 2 and second 5, formatted as
                // "02:05" and inserted into the timer_tips string. A tick below 1000 ms truncates
                // to 0 and leaves the text unchanged.
                mTime = millisUntilFinished;
                millisUntilFinished = millisUntilFinished / 1000;
                if (millisUntilFinished > 0) {
                    int minute = (int) (millisUntilFinished / 60);
                    int second = (int) (millisUntilFinished % 60);
                    StringBuilder timerBuilder = new StringBuilder();
                    if (second < 10) {
                        timerBuilder.append("0").append(minute).append(":").append("0").append(second);
                    } else {
                        timerBuilder.append("0").append(minute).append(":").append(second);
                    }
                    tvTimer.setText(MessageFormat.format(getContext().getString(R.string.timer_tips), timerBuilder.toString()));
                }
            }

            @Override
            public void onFinish() {
                // The listener gets 0 as the time and both views are hidden, while their click
                // listeners stay set.
                if (onShowRedPacketListener != null) {
                    onShowRedPacketListener.showRedPacket(0, id);
                }
                ivRedbag.setVisibility(GONE);
                tvTimer.setVisibility(GONE);
            }
        };
        mTimer.start();
    }

    @Override
    public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {
        // Receives the new total from V2ConversationManagerKit, where initListener registered this
        // layout.
        getInputLayout().setUnreadCount(totalUnreadCount);
    }

    @Override
    public void exitChat() {
        // The manager is shared: a chat opened since by another layout is left running.
        if(getChatManager() != null && getChatManager().getCurrentChatInfo() == mGroupInfo) {
            getChatManager().exitChat();
        }
    }

    public void cancelTimer() {
        // Cancelling a timer that is already cancelled or finished has no further effect, and the
        // reference is kept.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // exitChat runs first, while mGroupInfo is still set. The timer is cancelled last so its
        // onFinish does not run after detach.
        super.onDetachedFromWindow();
        exitChat();
        V2ConversationManagerKit.getInstance().removeTotalUnreadMessageCountListener(this);
        // mAnimController is set to null after detach, so any later gift or airdrop call becomes a
        // no-op. Detaching again skips this call.
        if (mAnimController != null) {
            mAnimController.onDetachedFromWindow();
        }
        mAnimController = null;
        cancelTimer();
    }
}
