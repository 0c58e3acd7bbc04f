/*
 * Keeps an in-memory model of the chat list for the whole process. Conversations fetched page by
 * page from the IM SDK become V2Conversation objects in a map keyed by user or group ID. Per-peer
 * side data (C2C info, group info) and app-defined custom cards live in separate maps. Most
 * updates end in onAssembleConversation, which rebuilds the sorted main, pending-reply and
 * matching lists from those maps, stores an unread total, and posts two Handler messages that
 * notify the registered listeners. New peers found while loading trigger HTTP requests through a
 * Retrofit client built in init; their results are merged into the side maps on the main thread
 * and the lists are assembled again. quit cancels pending requests, drops listeners and clears the
 * singleton, so the next getInstance starts from empty maps.
 */
package com.tencent.qcloud.tim.uikit.modules.v2conversation;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mirovia.chat.commonsdk.core.ConfigConstants;
import com.mirovia.chat.commonsdk.core.GlobalHttpHandlerImpl;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.expose.model.RecentVisitorGroupBean;
import com.mirovia.chat.expose.net.entity.ResponseWrapBean;
import com.mirovia.chat.expose.wdget.popup.version.HttpLoggingInterceptor;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMManagerImpl;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationUtils;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationCityBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationOnlineBean;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.GroupActivityBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgHandLinkTextData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgUserInfo;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.interfaces.ConversationChangeListener;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.interfaces.TotalUnreadMessageCountListener;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class V2ConversationManagerKit {
    private static final String TAG = V2ConversationManagerKit.class.getSimpleName();

    /**
     * Singleton holder. getInstance sets it under a class lock and quit resets it to null, so a
     * later getInstance builds a new manager with fresh maps, a new Retrofit client and a new
     * Handler.
     */
    private static V2ConversationManagerKit instance;

    /**
     * Created lazily by setConversationChangeListener and set back to null by quit, which is why
     * the Handler checks for null before looping over it.
     */
    private ArrayList<ConversationChangeListener> mConversationChangeListeners;
    /**
     * Sorted result of the last assemble, replaced wholesale each time. Readers get copies through
     * getConversationList, and getUserIdList locks it while iterating by index.
     */
    private final List<V2ConversationInfo> mConversationList = Collections.synchronizedList(new ArrayList<>());

    /**
     * C2C conversations whose C2C info has fold type 1, sorted. It is rebuilt on every assemble
     * and is the list that clearUnAnswerConversations walks.
     */
    private final List<V2ConversationInfo> mUnAnswerConversationList = Collections.synchronizedList(new ArrayList<>());
    /**
     * C2C conversations whose C2C info has fold type 2, sorted, rebuilt on every assemble.
     */
    private final List<V2ConversationInfo> mMatchingConversationList = Collections.synchronizedList(new ArrayList<>());

    /**
     * Real IM conversations keyed by getId(): the peer's user ID for C2C and the group ID for
     * groups, not the SDK conversation ID. put returning null is how updateIMConversations detects
     * a newly seen conversation.
     */
    private final Map<String, V2Conversation> mIMConversationMap = new ConcurrentHashMap<>();
    /**
     * Custom cards keyed by conversation ID, such as "custom_square_group". They are added to the
     * main list as they are, without fold-type filtering.
     */
    private final Map<String, V2ConversationInfo> mCustomConversationMap = new ConcurrentHashMap<>();
    /**
     * Per-peer C2C data keyed by user ID. An entry can exist before its conversation does (online
     * state, city data); it only reaches the list when an IM conversation with the same ID is
     * assembled.
     */
    private final Map<String, V2ConversationC2CInfo> mC2CConversationMap = new ConcurrentHashMap<>();
    /**
     * Per-group data keyed by group ID, attached to group conversations and group custom cards
     * during assemble. Being a ConcurrentHashMap, it rejects null keys and values.
     */
    private final Map<String, V2ConversationGroupInfo> mGroupConversationMap = new ConcurrentHashMap<>();

    /**
     * Sum of C2C unread counts from the last assemble, with groups excluded. Deletes subtract from
     * it first, and the next assemble recomputes it from scratch.
     */
    private long mTotalUnreadCount = 0;
    /**
     * Paging cursor returned by the SDK. 0 asks for the first page.
     */
    private long mNextSeq = 0;
    /**
     * Becomes true once the SDK reports the last page. After that, a non-refresh load returns
     * success at once without calling the SDK.
     */
    private boolean isFinished;
    /**
     * Created in init and emptied, but not nulled, by quit. The Handler iterates it without a null
     * check.
     */
    private List<TotalUnreadMessageCountListener> mTotalUnreadMessageCountListeners;
    /**
     * Holds the subscriptions of in-flight HTTP requests so quit can cancel them. A new one is
     * created on each init.
     */
    private CompositeDisposable mCompositeDisposable;

    private Retrofit mRetrofit;

    /**
     * Single-slot listener for the pending-reply list. Setting a new one replaces the old one, and
     * null turns notifications off.
     */
    private ConversationChangeListener mUnAnswerConversationChangeListener;
    private ConversationChangeListener mMatchingConversationChangeListener;
    /**
     * The one group the user is treated as a member of. isGroupMember compares against it, and an
     * empty value means no group counts as a member.
     */
    private String mLoginUserGroupId;
    /**
     * Set through onStayConversation. It gates the toast shown by updateC2CConversationCity.
     */
    private boolean isStayConversation = false;

    /**
     * Field initializers, including mHandler and the synchronized lists, run before init, so they
     * exist when init clears state.
     */
    private V2ConversationManagerKit() {
        init();
    }

    /**
     * Double-checked locking. A second thread that enters the lock after the first one created the
     * instance sees it non-null and does not build another.
     */
    public static V2ConversationManagerKit getInstance() {
        if (instance == null) {
            synchronized (V2ConversationManagerKit.class) {
                if (instance == null) {
                    instance = new V2ConversationManagerKit();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the HTTP client, resets paging and all maps, then replaces the disposable container
     * and the unread-listener list. Any unread-count listener registered before a call to init is
     * therefore no longer notified.
     */
    public void init() {
        TUIKitLog.d(TAG, "init");
        initRetrofitManager();
        clearConversation();
        mCompositeDisposable = new CompositeDisposable();
        mTotalUnreadMessageCountListeners = new ArrayList<>();
    }

    /**
     * Resets the paging cursor, finished flag, unread total, member group ID, the main and
     * pending-reply lists and all four maps. It posts no notification, so listeners see the empty
     * state only after the next assemble.
     */
    private void clearConversation() {
        mNextSeq = 0;
        isFinished = false;
        mTotalUnreadCount = 0;
        mLoginUserGroupId = "";
        mConversationList.clear();
        mUnAnswerConversationList.clear();
        mIMConversationMap.clear();
        mCustomConversationMap.clear();
        mC2CConversationMap.clear();
        mGroupConversationMap.clear();
    }

    /**
     * Fetches one page of up to 30 conversations. isRefresh only rewinds the cursor; the maps are
     * not cleared, so a refresh merges into the existing entries by ID. For example, a first call
     * asks from seq 0, stores the returned nextSeq N, and the next non-refresh call asks from N.
     */
    public void loadConversation(boolean isRefresh, IUIKitCallBack callBack) {
        if (isRefresh) {
            mNextSeq = 0;
            isFinished = false;
        }
        if (isFinished) {
            if (callBack != null) {
                callBack.onSuccess(null);
            }
            return;
        }
        V2TIMManager.getConversationManager().getConversationList(mNextSeq, 30, new V2TIMValueCallback<V2TIMConversationResult>() {

            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                TUIKitLog.d(TAG, "loadConversation getConversationList success");
                // A null result returns without invoking the callback, so the caller receives
                // neither success nor error for that call.
                if (v2TIMConversationResult == null) {
                    return;
                }
                // The cursor and finished flag are stored before merging, so a load triggered from
                // a listener during the merge already continues after this page.
                mNextSeq = v2TIMConversationResult.getNextSeq();
                isFinished = v2TIMConversationResult.isFinished();
                updateIMConversations(v2TIMConversationResult.getConversationList());
                if (callBack != null) {
                    callBack.onSuccess(null);
                }
            }

            @Override
            public void onError(int code, String errMsg) {
                TUIKitLog.d(TAG, "loadConversation getConversationList error, code：" + code + ", errMsg：" + errMsg);
                if (callBack != null) {
                    callBack.onError("", code, errMsg);
                }
            }
        });

    }

    /**
     * Clears the static reference first, then cancels pending HTTP subscriptions, drops the
     * listeners and removes queued Handler messages, so no change notification from this instance
     * is delivered after quit.
     */
    public void quit() {
        TUIKitLog.d(TAG, "quit");
        instance = null;
        mCompositeDisposable.dispose();
        if (mConversationChangeListeners != null) {
            mConversationChangeListeners.clear();
        }
        mConversationChangeListeners = null;
        if (mTotalUnreadMessageCountListeners != null) {
            mTotalUnreadMessageCountListeners.clear();
        }
        mHandler.removeCallbacksAndMessages(null);
    }


    /**
     * Only logs the value. The total that listeners receive is computed in onAssembleConversation.
     */
    public void updateTotalUnreadCount(long totalUnreadCount) {
        TUIKitLog.d(TAG, "updateTotalUnreadCount totalUnreadCount：" + totalUnreadCount);
    }

    /**
     * Merges one page of SDK conversations into mIMConversationMap, assembles the lists once, then
     * requests group activity data for newly seen groups and city data for C2C peers. Peer IDs are
     * sent in batches of at most 30. For example, 40 qualifying peers produce a request with 30
     * IDs inside the loop and one with the remaining 10 after it.
     */
    public void updateIMConversations(List<V2TIMConversation> timConversations) {
        List<String> userIds = new ArrayList<>();
        List<String> groupIds = new ArrayList<>();
        int size = timConversations.size();
        for (int i = 0; i < size; i++) {
            V2TIMConversation timConversation = timConversations.get(i);
            if (timConversation.getType() == V2TIMConversation.V2TIM_GROUP) {
                // Groups still on receive option 0 are switched to receive-without-notify through
                // setGroupMessagesFilterUnread. This happens before the filter check, so filtered
                // groups are switched too.
                if (timConversation.getRecvOpt() == 0) {
                    // 先设置不提醒列表
                    setGroupMessagesFilterUnread(timConversation.getGroupID());
                }
                // Groups accepted by ConversationUtils.isFilterGroup never enter the maps or the
                // list.
                if (ConversationUtils.isFilterGroup(timConversation.getGroupID())) {
                    continue;
                }
            } else if (timConversation.getType() == V2TIMConversation.V2TIM_C2C) {
                // C2C peers accepted by ConversationUtils.isSecret are never shown. Those with
                // unread messages are first marked read in the SDK.
                if (ConversationUtils.isSecret(timConversation.getUserID())) {
                    if (timConversation.getUnreadCount() > 0) {
                        // 先设置不提醒列表
                        setC2CMessagesFilterUnread(timConversation.getUserID());
                    }
                    continue;
                }
            }
            // Returns null for conversation types other than C2C and group. Such entries are
            // skipped.
            V2Conversation conversationInfo = transformConversationInfo(timConversation);
            if (conversationInfo != null) {
                // 群聊
                if (conversationInfo.isGroup()) {
                    // A group the user is not a member of becomes the single square-group card
                    // under "custom_square_group". Each such group overwrites the previous card,
                    // so only the last non-member group of the page stays, and it is never stored
                    // in mIMConversationMap.
                    if (!conversationInfo.isGroupMember()) {
                        V2ConversationInfo customConversation = new V2ConversationInfo(conversationInfo);
                        customConversation.setType(97);
                        customConversation.setConversationId("custom_square_group");
                        mCustomConversationMap.put("custom_square_group", customConversation);
                        continue;
                    } else {
                        V2ConversationInfo groupSquareConversation = mCustomConversationMap.get("custom_square_group");
                        if (groupSquareConversation != null && !TextUtils.isEmpty(groupSquareConversation.getId())) {
                            if (TextUtils.equals(conversationInfo.getId(), groupSquareConversation.getId())) {
                            }
                        }
                    }
                }

                // put replaces any existing entry with the same ID and returns it; a null return
                // marks a conversation seen for the first time. Only new groups are queued for
                // activity data, while C2C peers are queued on every load through either branch.
                boolean isNewConversation = mIMConversationMap.put(conversationInfo.getId(), conversationInfo) == null;
                if (isNewConversation && !TextUtils.isEmpty(conversationInfo.getId())) {
                    if (conversationInfo.isGroup()) {
                        groupIds.add(conversationInfo.getId());
                    } else {
                        // 官方会话不需要获取信息
                        if (!ConversationUtils.isOfficial(conversationInfo.getId())) {
                            userIds.add(conversationInfo.getId());
                            TUIKitLog.d(TAG, "添加进来的数据:" + conversationInfo.getTitle());
                            // 如果集合中有30条记录开始拉取接口获取主页信息
                            if (userIds.size() >= 30) {
                                getConversationCity(userIds);
                                userIds.clear();
                            }
                        }
                    }
                } else {
                    if (!conversationInfo.isGroup()) {
                        if (!ConversationUtils.isOfficial(conversationInfo.getId())) {
                            userIds.add(conversationInfo.getId());
                            TUIKitLog.d(TAG, "添加进来的数据:" + conversationInfo.getTitle());
                            // 如果集合中有30条记录开始拉取接口获取主页信息
                            if (userIds.size() >= 30) {
                                getConversationCity(userIds);
                                userIds.clear();
                            }
                        }
                    }
                }
            }
        }
        // Assembles with whatever side data is already known. The HTTP results arrive later on the
        // main thread and trigger another assemble.
        onAssembleConversation();

        // Group IDs are sent in a single request without batching.
        if (groupIds.size() > 0) {
            getGroupActivity(groupIds);
        }
        if (userIds.size() > 0) {
            LogUtils.d("调用接口：" + userIds.toString());
            getConversationCity(userIds);
        } else {
            LogUtils.d("不调用接口：" + userIds.toString());
        }
    }

    /**
     * Rebuilds all three lists from the maps. Custom cards go first. Member groups follow with
     * their group info attached, while non-member groups appear only through the square card. Each
     * C2C conversation goes to the pending-reply list (fold type 1), the matching list (fold type
     * 2) or the main list, and the first two are represented in the main list by one summary card
     * each.
     */
    private void onAssembleConversation() {
        TUIKitLog.d(TAG, "onAssembleConversation 组装会话 size：" + mIMConversationMap.size());
        List<V2ConversationInfo> conversationList = new ArrayList<>();
        List<V2ConversationInfo> unAnswerList = new ArrayList<>();
        List<V2ConversationInfo> matchingList = new ArrayList<>();
        // 时间/内容赋值到待接诊的卡片内容上
        long tempMatchingConversationLastMessageTime = 0L;
        String lastMessageFaceUrl = "";
        String lastMessageContent = "";
        boolean lastMessagePeerRead = false;
        boolean lastIsSelfSend = false;
        // 标记待接诊的卡片消息来源（last）
        int lastConversationMsgType = 0;
        int lastConversationStatus = 0;
        // 自定义卡片赋值
        for (Map.Entry<String, V2ConversationInfo> entry : mCustomConversationMap.entrySet()) {
            V2ConversationInfo conversation = entry.getValue();
            if (conversation.isGroup()) {
                V2ConversationGroupInfo groupInfo = mGroupConversationMap.get(conversation.getId());
                conversation.setConversationGroupInfo(groupInfo);
            }
            conversationList.add(conversation);
        }
        // 私聊未读总数
        long totalUnreadCount = 0L;
        // 未接诊内容
        long noAnswerTotal = 0L;
        // 标记未接诊的卡片消息来源（last）
        long noAnswerLastMessageTime = 0L;
        // 正常赋值
        for (Map.Entry<String, V2Conversation> entry : mIMConversationMap.entrySet()) {
            V2Conversation timConversation = entry.getValue();
            // A new V2ConversationInfo is built from every map entry on each pass, so list items
            // are recreated each time, while side info is attached by reference from the maps.
            V2ConversationInfo conversationInfo = new V2ConversationInfo(timConversation);
            lastConversationMsgType = timConversation.getMsgType();
            lastConversationStatus = timConversation.getStatus();
            if (timConversation.isGroup()) {
                V2ConversationGroupInfo groupInfo = mGroupConversationMap.get(conversationInfo.getId());
                if (groupInfo != null) {
                    conversationInfo.setConversationGroupInfo(groupInfo);
                }
                // Non-member groups are skipped here even when they are in the map, for example
                // after updateConversation stores one.
                if (timConversation.isGroupMember()) {
                    conversationList.add(conversationInfo);
                }
                continue;
            }

            // Every C2C conversation counts toward the total, including pending-reply and matching
            // ones. Example: C2C unread counts 2, 0 and 5 plus a group with 9 give a total of 7.
            totalUnreadCount += conversationInfo.getUnRead();

            // Stays true for fold type 0, for other fold values and when no C2C info exists; such
            // conversations go straight into the main list.
            boolean isAddMatching = true;
            V2ConversationC2CInfo c2cInfo = mC2CConversationMap.get(conversationInfo.getId());
            if (c2cInfo != null) {
                conversationInfo.setConversationC2CInfo(c2cInfo);
                if (c2cInfo.getFoldType() == 1) {
                    // 待回复会话
                    isAddMatching = false;
                    // The summary card shows the summed unread count and the newest time. Example:
                    // unread 1 at time 100 and unread 4 at time 250 give a card with unread 5 at
                    // time 250.
                    noAnswerTotal += conversationInfo.getUnRead();
                    noAnswerLastMessageTime = Math.max(noAnswerLastMessageTime, conversationInfo.getLastMessageTime());
                    unAnswerList.add(conversationInfo);
                } else if (c2cInfo.getFoldType() == 2) {
                    // 匹配中会话（0：正常聊天会话,1：24小时待回复,2：爆详情匹配中）
                    isAddMatching = false;
                    // A strict comparison, so with equal times the entry met first in map
                    // iteration supplies the card's face URL and content.
                    if (conversationInfo.getLastMessageTime() > tempMatchingConversationLastMessageTime) {
                        tempMatchingConversationLastMessageTime = conversationInfo.getLastMessageTime();
                        lastMessageFaceUrl = conversationInfo.getFaceUrl();
                        lastMessageContent = conversationInfo.getTitle();
                        lastMessagePeerRead = conversationInfo.isPeerRead();
                        lastIsSelfSend = conversationInfo.isSelf();
                    }
                    matchingList.add(conversationInfo);
                }
            }
            if (isAddMatching) {
                conversationList.add(conversationInfo);
            }
        }

        // Summary cards are added only while their list is non-empty, so a card disappears once
        // its last conversation leaves that fold type.
        if (unAnswerList.size() > 0) {
            V2ConversationInfo unAnswerConversationInfo =
                    newUnAnswerConversation(noAnswerTotal, noAnswerLastMessageTime,
                            lastMessagePeerRead, lastIsSelfSend, lastConversationMsgType, lastConversationStatus);
            conversationList.add(unAnswerConversationInfo);
        }
        if (matchingList.size() > 0) {
            V2ConversationInfo matchingConversationInfo =
                    newMatchingConversation(tempMatchingConversationLastMessageTime, lastMessageFaceUrl, lastMessageContent,
                            lastMessagePeerRead, lastIsSelfSend, lastConversationMsgType, lastConversationStatus);
            conversationList.add(matchingConversationInfo);
        }

        mTotalUnreadCount = totalUnreadCount;

        // Ordering comes from V2ConversationInfo's natural order. Each target list is cleared and
        // refilled only after the new content is fully built and sorted.
        Collections.sort(conversationList);
        mConversationList.clear();
        mConversationList.addAll(conversationList);

        Collections.sort(unAnswerList);
        mUnAnswerConversationList.clear();
        mUnAnswerConversationList.addAll(unAnswerList);

        Collections.sort(matchingList);
        mMatchingConversationList.clear();
        mMatchingConversationList.addAll(matchingList);

        // Both notifications are handled later on the Handler's thread, conversation change first.
        // Each handling reads the current lists and total, not a snapshot taken here.
        mHandler.sendEmptyMessage(HANDLER_MSG_CONVERSATION_CHANGE);
        mHandler.sendEmptyMessage(HANDLER_MSG_TOTAL_UNREAD_COUNT_CHANGE);
    }

    /**
     * Returns a copy, so callers can iterate or modify it while another assemble replaces the
     * backing list.
     */
    public List<V2ConversationInfo> getConversationList() {
        return new ArrayList<>(mConversationList);
    }

    /**
     * Returns the first match in map iteration order, which is not the displayed order. Groups,
     * official accounts, empty IDs and the peer given as currentChatUserId are skipped, and null
     * means no other unread C2C conversation exists.
     */
    public V2Conversation getNextUnreadC2CConversation(String currentChatUserId) {
        for (Map.Entry<String, V2Conversation> entry : mIMConversationMap.entrySet()) {
            V2Conversation timConversation = entry.getValue();
            if (timConversation.isGroup()) {
                continue;
            }
            if (timConversation.getUnRead() > 0) {
                if (!ConversationUtils.isOfficial(timConversation.getId())) {
                    if (!TextUtils.isEmpty(timConversation.getId())) {
                        if (!timConversation.getId().equals(currentChatUserId)) {
                            return timConversation;
                        }
                    }
                }
            }
        }
        return null;
    }

    public List<V2ConversationInfo> getUnAnswerConversationList() {
        return new ArrayList<>(mUnAnswerConversationList);
    }

    public List<V2ConversationInfo> getMatchingConversationList() {
        return new ArrayList<>(mMatchingConversationList);
    }

    /**
     * Value from the last assemble, possibly reduced by deletes that did not reassemble.
     */
    public long getUnreadTotal() {
        return mTotalUnreadCount;
    }

    /**
     * Type 0 entries are IM-backed. Their side info is stored under getId(), and since these maps
     * are ConcurrentHashMaps, a null group or C2C info throws NullPointerException. Any other type
     * is stored as a custom card under its conversation ID, replacing an existing card with that
     * ID.
     */
    public void updateConversation(V2ConversationInfo conversationInfo) {
        TUIKitLog.d(TAG, "updateConversation name：" + conversationInfo.getTitle() + "(" + conversationInfo.getConversationId() + ")");
        if (conversationInfo.getType() == 0) {
            if (conversationInfo.isGroup()) {
                mGroupConversationMap.put(conversationInfo.getId(), conversationInfo.getConversationGroupInfo());
            } else {
                mC2CConversationMap.put(conversationInfo.getId(), conversationInfo.getConversationC2CInfo());
            }
            mIMConversationMap.put(conversationInfo.getId(), conversationInfo);
        } else {
            mCustomConversationMap.put(conversationInfo.getConversationId(), conversationInfo);
        }
        onAssembleConversation();
    }

    public void updateC2CIntimacyRelation(String userID, boolean isIntimacyRelation) {
        // Unknown users are ignored without reassembling. This does not create C2C info the way
        // the online-state update does.
        V2ConversationC2CInfo conversationC2CInfo = mC2CConversationMap.get(userID);
        if (conversationC2CInfo != null) {
            conversationC2CInfo.setIntimacyRelation(isIntimacyRelation);
            mC2CConversationMap.put(userID, conversationC2CInfo);
            onAssembleConversation();
        }
    }

    /**
     * Creates C2C info for users without an entry, so the online flag is already in place when
     * their conversation arrives. One assemble runs after the whole batch.
     */
    public void updateC2cOnlineState(List<ConversationOnlineBean> onlineBeans) {
        int size = onlineBeans.size();
        for (int i = 0; i < size; i++) {
            ConversationOnlineBean onlineBean = onlineBeans.get(i);
            V2ConversationC2CInfo c2cInfo = mC2CConversationMap.get(onlineBean.getUserId());
            if (c2cInfo == null) {
                c2cInfo = new V2ConversationC2CInfo();
            }
            c2cInfo.setOnLine(onlineBean.isOnline());
            mC2CConversationMap.put(onlineBean.getUserId(), c2cInfo);
        }
        onAssembleConversation();
    }

    /**
     * Applies the server's group list. Entries of type "member" become the member group, and the
     * last such entry wins because mLoginUserGroupId is overwritten. Other entries feed the square
     * card. With no member entry the ID stays empty, and isGroupMember returns false for every
     * group.
     */
    public void updateGroupConversations(List<RecentVisitorGroupBean> groupIdList) {
        mLoginUserGroupId = "";
        // 获取业务信息
        List<String> groupIds = new ArrayList<>();
        for (RecentVisitorGroupBean groupInfo : groupIdList) {
            if (!TextUtils.isEmpty(groupInfo.getGroupId())) {
                groupIds.add(groupInfo.getGroupId());
            }
            // 我的群聊；其余归入群广场
            if (TextUtils.equals(groupInfo.getType(), "member")) {
                mLoginUserGroupId = groupInfo.getGroupId();
                // An existing conversation is reused so its last message, unread count and pin
                // state survive; only its extra line is replaced. A bare member conversation is
                // built only when none exists yet.
                V2Conversation timGroupInfo = mIMConversationMap.get(groupInfo.getGroupId());
                if (timGroupInfo == null) {
                    timGroupInfo = new V2Conversation()
                            .setGroup(true)
                            .setGroupMember(true)
                            .setId(groupInfo.getGroupId())
                            .setTitle(groupInfo.getName())
                            .setFaceUrl(groupInfo.getFaceUrl())
                            .setConversationId(ConversationUtils.getConversationId(groupInfo.getGroupId(), true));
                }
                // The online count and rank are inserted into the recent-visitor string resource
                // with MessageFormat.
                timGroupInfo.setLastMessageExtra(MessageFormat.format(TUIKit.getAppContext().getString(R.string.recent_visitor_group_desc), groupInfo.getOnlineNums(), groupInfo.getRank()));
                V2ConversationGroupInfo conversationGroupInfo = mGroupConversationMap.get(groupInfo.getGroupId());
                if (conversationGroupInfo == null) {
                    conversationGroupInfo = new V2ConversationGroupInfo();
                }
                // The @ flag follows the server count: true when above 0, and explicitly false
                // otherwise.
                conversationGroupInfo.setAitInfo(groupInfo.getAtMsgNums() > 0);

                mGroupConversationMap.put(groupInfo.getGroupId(), conversationGroupInfo);
                mIMConversationMap.put(groupInfo.getGroupId(), timGroupInfo);
            } else {
                // An existing square card is reused, so later entries do not change its ID, title
                // or face. A card is built from the current entry only when none exists.
                V2Conversation timGroupInfo = mCustomConversationMap.get("custom_square_group");
                if (timGroupInfo == null) {
                    timGroupInfo = new V2Conversation()
                            .setGroup(true)
                            .setGroupMember(false)
                            .setId(groupInfo.getGroupId())
                            .setTitle(groupInfo.getName())
                            .setFaceUrl(groupInfo.getFaceUrl())
                            .setType(97)
                            .setConversationId("custom_square_group");
                }
                // An entry with an empty group ID is skipped. Later entries, the assemble and the
                // activity request still run.
                if (TextUtils.isEmpty(groupInfo.getGroupId())) {
                    continue;
                }
                // Stored under the card's own conversation ID, which is "custom_square_group" when
                // the card is built here.
                mCustomConversationMap.put(timGroupInfo.getConversationId(), new V2ConversationInfo(timGroupInfo));
            }
        }
        onAssembleConversation();
        // Activity data is requested for every non-empty group ID of the input, member and
        // non-member alike.
        if (groupIds.size() > 0) {
            getGroupActivity(groupIds);
        }
    }

    /**
     * Raises the @ flag only for the member group, and filtered groups are ignored first. Other
     * groups are left unchanged and nothing is reassembled.
     */
    public void updateGroupAitInfo(String groupId) {
        // 过滤指定群聊
        if (ConversationUtils.isFilterGroup(groupId)) {
            return;
        }
        if (isGroupMember(groupId)) {
            V2ConversationGroupInfo groupInfo = mGroupConversationMap.get(groupId);
            if (groupInfo == null) {
                groupInfo = new V2ConversationGroupInfo();
            }
            groupInfo.setAitInfo(true);
            mGroupConversationMap.put(groupId, groupInfo);
            onAssembleConversation();
        }
    }

    /**
     * Sends the group IDs comma-joined as one query parameter, for example ["g1","g2"] becomes
     * "g1,g2". A response code other than 0 turns into an error carrying the server message, and
     * results are applied on the main thread.
     */
    private void getGroupActivity(List<String> groupIds) {
        int size = groupIds.size();
        TUIKitLog.d(TAG, "getGroupActivity 获取群聊会话业务信息 size：" + size);
        StringBuilder userIdsString = new StringBuilder();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                userIdsString.append(",");
            }
            userIdsString.append(groupIds.get(i));
        }
        mRetrofit.create(ConversationApi.class)
                .getGroupActivity(userIdsString.toString())
                .flatMap(bean -> {
                    if (bean.getCode() == 0) {
                        return Observable.<List<GroupActivityBean>>create(emitter -> {
                            List<GroupActivityBean> list = bean.getData();
                            // In RxJava 2, emitting a null list from create is turned into an
                            // onError with NullPointerException, so a response without data ends
                            // in the error log.
                            emitter.onNext(list);
                            emitter.onComplete();
                        });
                    } else {
                        return Observable.error(new Exception(bean.getMessage()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<GroupActivityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets quit cancel the request before its
                        // result touches the maps.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<GroupActivityBean> groupActivityBeans) {
                        updateGroupConversationActivity(groupActivityBeans);
                    }

                    // Failures are only logged, and there is no retry. The group side data keeps
                    // its previous values until a later request succeeds.
                    @Override
                    public void onError(Throwable e) {
                        TUIKitLog.d(TAG, "getGroupActivity 获取群聊会话业务信息 msg：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts the IDs as a JSON body of the form {"userIds":"a,b,c"}. A response code other than 0
     * becomes an error with the server message, and successful data is merged on the main thread.
     */
    private void getConversationCity(List<String> userIds) {
        int size = userIds.size();
        TUIKitLog.d(TAG, "getConversationCity 获取私聊会话业务信息 size：" + size);
        StringBuilder userIdsString = new StringBuilder();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                userIdsString.append(",");
            }
            userIdsString.append(userIds.get(i));
        }
        JsonObject json = new JsonObject();
        json.addProperty("userIds", userIdsString.toString());
        RequestBody body = RequestBody.create(json.toString(), MediaType.parse("application/json"));
        mRetrofit.create(ConversationApi.class)
                .getConversationCity(body)
                .flatMap(bean -> {
                    if (bean.getCode() == 0) {
                        return Observable.<List<ConversationCityBean>>create(emitter -> {
                            List<ConversationCityBean> list = bean.getData();
                            emitter.onNext(list);
                            emitter.onComplete();
                        });
                    } else {
                        return Observable.error(new Exception(bean.getMessage()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<ConversationCityBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the subscription lets quit cancel the request before its
                        // result touches the maps.
                        mCompositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(List<ConversationCityBean> conversationUserBeans) {
                        updateC2CConversationCity(conversationUserBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        TUIKitLog.d(TAG, "getConversationCity 获取私聊会话业务信息 onError：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Merges per-user server data into mC2CConversationMap. Entries flagged as deleted are removed
     * locally and in the SDK through deleteConversation, which reassembles once per deleted user.
     * The other entries overwrite the C2C fields, and a final assemble applies everything.
     */
    private void updateC2CConversationCity(List<ConversationCityBean> cityList) {
        TUIKitLog.d(TAG, "updateC2CConversationCity size：" + cityList.size());
        // 如果当前用户在会话列表并且所有24小时都没有回复的信息，则提示文案
        int noAnswerNum = 0;
        for (ConversationCityBean bean : cityList) {
            if (TextUtils.isEmpty(bean.getUserId())) {
                continue;
            }
            if (bean.isDelete()) {
                // 删除信息
                TUIKitLog.d(TAG, "updateC2CConversationCity delete-userId：" + bean.getUserId());
                // Passing false makes the delete treat the ID as a C2C peer, so only C2C info and
                // unread are removed.
                deleteConversation(bean.getUserId(), false);
                continue;
            }
            V2ConversationC2CInfo c2cInfo = mC2CConversationMap.get(bean.getUserId());
            if (c2cInfo == null) {
                c2cInfo = new V2ConversationC2CInfo();
            } else {
                if (bean.getFoldType() == 1) {
                    // Only users who already had C2C info are counted. Example: three beans with
                    // fold type 1, one of them for a user seen for the first time, give a count of
                    // 2.
                    noAnswerNum++;
                }
            }
            c2cInfo.setCity(bean.getCity())
                    .setAgeCity(bean.getAgeCity())
                    .setFoldType(bean.getFoldType())
                    .setIntimacyRelation(bean.isIntimacyRelation())
                    .setShowIntimacy(bean.isIntimacy())
                    .setChatVipCardNums(bean.getChatVipCardNums())
                    .setIsChatVipCard(bean.getIsChatVipCard())
                    .setVideoVipCardNums(bean.getVideoVipCardNums())
                    .setVideoVipCard(bean.isVideoVipCard())
                    .setIntimacyNumber(bean.getIntimacyNumber())
                    .setNewUser(bean.isNewUser())
                    .setOnLine(bean.isOnLine())
                    .setNobleIcon(bean.getNobleIcon())
                    .setVpRoomId(bean.getVpRoomId())
                    .setGoldStar(bean.getGoldStar())
                    .setDayRecommend(bean.getDayRecommend())
                    .setVideoUrl(bean.getVideoUrl())
                    .setRelationSource(bean.getRelationSource());
            // With an adornment, the avatar frame and name color are always overwritten. The noble
            // icon is replaced only by a non-empty value and otherwise keeps the one set from the
            // bean above.
            if (bean.getAdornment() != null) {
                Adornment adornment = bean.getAdornment();
                c2cInfo.setAvatarFrame(adornment.getAvatarFrameUrl())
                        .setNameColor(adornment.getNameColor());
                if (!TextUtils.isEmpty(adornment.getNobleIcon())) {
                    c2cInfo.setNobleIcon(adornment.getNobleIcon());
                }
            }
            mC2CConversationMap.put(bean.getUserId(), c2cInfo);
        }
        // The toast appears only while the conversation screen has reported itself as shown and at
        // least one already-known user has fold type 1. The count is inserted into the string
        // resource.
        if (isStayConversation && noAnswerNum > 0) {
            ToastUtils.showShort(TUIKit.getAppContext().getString(R.string.conversation_send_back_hint, noAnswerNum));
        }
        onAssembleConversation();
    }

    /**
     * An empty list returns before the loop, so no assemble runs. Otherwise each group's icon is
     * overwritten with the server value and the lists are assembled once.
     */
    private void updateGroupConversationActivity(List<GroupActivityBean> groupActivityBeans) {
        TUIKitLog.d(TAG, "updateGroupConversationActivity  size：" + groupActivityBeans.size());
        if (groupActivityBeans.size() == 0) {
            return;
        }
        int size = groupActivityBeans.size();
        for (int i = 0; i < size; i++) {
            GroupActivityBean activityBean = groupActivityBeans.get(i);
            V2ConversationGroupInfo conversationGroupInfo = mGroupConversationMap.get(activityBean.getGroupId());
            if (conversationGroupInfo == null) {
                conversationGroupInfo = new V2ConversationGroupInfo();
            }
            conversationGroupInfo.setIcon(activityBean.getIcon());
            mGroupConversationMap.put(activityBean.groupId, conversationGroupInfo);
        }
        onAssembleConversation();
    }

    /**
     * Builds the pending-reply summary card with the fixed conversation ID
     * "custom_no_answer_message" and no user or group ID. Unread count and time come from the
     * caller, while title and content are fixed string resources.
     */
    private V2ConversationInfo newUnAnswerConversation(long unread, long lastMessageTime, boolean peerRead, boolean isSelfSend, int lastConversationMsgType, int lastConversationStatus) {
        V2Conversation conversation = new V2Conversation()
                .setConversationId("custom_no_answer_message")
                .setType(0)
                .setIconResId(R.drawable.icon_conversation_unanswer)
                .setTitle(TUIKit.getAppContext().getString(R.string.unanswer_title))
                .setLastMessageExtra(TUIKit.getAppContext().getString(R.string.unanswer_content))
                .setPeerRead(peerRead)
                .setSelf(isSelfSend)
                .setMsgType(lastConversationMsgType)
                .setStatus(lastConversationStatus)
                .setUnRead(unread)
                .setLastMessageTime(lastMessageTime);
        return new V2ConversationInfo(conversation);
    }

    /**
     * Builds the matching summary card under "custom_matching". The newest matching conversation's
     * face URL supplies the avatar and its title supplies the content line; no unread count is
     * set.
     */
    private V2ConversationInfo newMatchingConversation(long lastMessageTime, String faceUrl, String lastMessageContent, boolean peerRead, boolean isSelfSend, int lastConversationMsgType, int lastConversationStatus) {
        V2Conversation conversation = new V2Conversation()
                .setConversationId("custom_matching")
                .setType(0)
                .setFaceUrl(faceUrl)
                .setIconResId(R.drawable.icon_conversation_matching)
                .setTitle(TUIKit.getAppContext().getString(R.string.matching_title))
                .setLastMessageExtra(lastMessageContent)
                .setPeerRead(peerRead)
                .setSelf(isSelfSend)
                .setMsgType(lastConversationMsgType)
                .setStatus(lastConversationStatus)
                .setLastMessageTime(lastMessageTime);
        return new V2ConversationInfo(conversation);
    }

    /**
     * Cards without a conversation ID are ignored. A card with an existing ID replaces the old
     * one, and the lists are reassembled.
     */
    public void addCustomConversation(V2ConversationInfo customConversation) {
        if (TextUtils.isEmpty(customConversation.getConversationId())) {
            return;
        }
        mCustomConversationMap.put(customConversation.getConversationId(), customConversation);
        onAssembleConversation();
    }

    /**
     * Sets the group's receive option to receive-without-notify in the SDK. The outcome is only
     * logged and no local state changes.
     */
    public void setGroupMessagesFilterUnread(String groupId) {
        TUIKitLog.d(TAG, "setGroupMessagesFilterUnread groupId：" + groupId);
        V2TIMManagerImpl.getMessageManager().setGroupReceiveMessageOpt(groupId, V2TIMMessage.V2TIM_RECEIVE_NOT_NOTIFY_MESSAGE, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIKitLog.d(TAG, "setGroupReceiveMessageOpt success");
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.d(TAG, "setGroupReceiveMessageOpt error:" + code + ", desc:" + desc);
            }
        });
    }

    /**
     * Marks all of the peer's C2C messages read in the SDK. The outcome is only logged.
     */
    public void setC2CMessagesFilterUnread(String userId) {
        TUIKitLog.d(TAG, "setC2CMessagesFilterUnread userId：" + userId);
        V2TIMManagerImpl.getMessageManager().markC2CMessageAsRead(userId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIKitLog.d(TAG, "setC2CMessagesFilterUnread success");
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.d(TAG, "setC2CMessagesFilterUnread error:" + code + ", desc:" + desc);
            }
        });
    }

    /**
     * Converts an SDK conversation into a V2Conversation of type 0 and updates side maps along the
     * way. For groups, read state clears the group status and unread drop messages set an icon.
     * For C2C conversations with sex 2 reported by LoginUserService, fold types, reward data and
     * notes are updated from the last message. When there is no last message, time, read flags and
     * preview text keep their defaults.
     */
    public V2Conversation transformConversationInfo(V2TIMConversation timConversation) {
        if (timConversation == null) {
            return null;
        }
        int conversationType = timConversation.getType();
        switch (conversationType) {
            case V2TIMConversation.V2TIM_C2C:
            case V2TIMConversation.V2TIM_GROUP:
                boolean isGroup = timConversation.getType() == V2TIMConversation.V2TIM_GROUP;
                V2Conversation conversationInfo = new V2Conversation()
                        .setType(0)
                        .setConversationId(timConversation.getConversationID())
                        .setFaceUrl(timConversation.getFaceUrl())
                        .setTitle(timConversation.getShowName())
                        .setId(isGroup ? timConversation.getGroupID() : timConversation.getUserID())
                        .setGroup(isGroup)
                        .setPinned(timConversation.isPinned())
                        .setUnRead(timConversation.getUnreadCount())
                        .setGroupMember(isGroupMember(timConversation.getGroupID()))
                        .setOfficial(ConversationUtils.isOfficial(timConversation.getUserID()));
                if (isGroup) {
                    conversationInfo.setGroupMember(isGroupMember(timConversation.getGroupID()));
                    // 如果未读数量为0，则代表消息已读，去除活动与@信息
                    if (timConversation.getUnreadCount() == 0) {
                        // 群聊会话清楚所有状态
                        V2ConversationGroupInfo groupInfo = mGroupConversationMap.get(timConversation.getGroupID());
                        // The cleared info is stored even when none existed before, so every read
                        // group ends up with an entry in mGroupConversationMap.
                        if (groupInfo == null) {
                            groupInfo = new V2ConversationGroupInfo();
                        }
                        groupInfo.cleanAllStatus();
                        mGroupConversationMap.put(timConversation.getGroupID(), groupInfo);
                    }
                }

                V2TIMMessage lastMessage = timConversation.getLastMessage();
                if (lastMessage != null) {
                    conversationInfo.setPeerRead(lastMessage.isPeerRead());
                    conversationInfo.setSelf(lastMessage.isSelf());
                    conversationInfo.setLastMessageTime(lastMessage.getTimestamp());
                    // When MessageInfoUtil yields no info or no extra, the branch below shows the
                    // system-notice text and returns early. In that case the message type and
                    // status stay unset, and the group icon and C2C fold updates further down do
                    // not run.
                    MessageInfo info = MessageInfoUtil.createMessageInfo(lastMessage);
                    if (info != null && info.getExtra() != null) {
                        conversationInfo.setMsgType(info.getMsgType());
                        conversationInfo.setStatus(info.getStatus());
                        StringBuilder builder = new StringBuilder();
                        // Group previews get a "name:" prefix except for message type 8192. The
                        // nickname is used when present, else the sender ID; example: nickname "A"
                        // and extra "hi" give "A:hi".
                        if (isGroup && info.getMsgType() != 8192) {
                            builder.append(TextUtils.isEmpty(info.getTimMessage().getNickName()) ? info.getTimMessage().getSender() : info.getTimMessage().getNickName());
                            builder.append(":");
                        }
                        builder.append(info.getExtra().toString());
                        conversationInfo.setLastMessageExtra(builder.toString());
                    } else {
                        // 未知消息显示为系统通知
                        conversationInfo.setLastMessageExtra(TUIKit.getAppContext().getString(R.string.msg_type_system));
                        return conversationInfo;
                    }
                    // 如果是群聊，赋值会话活动信息
                    if (isGroup) {
                        // The icon is set only while the group has unread messages. At zero unread
                        // the status was already cleared above, and other message types leave any
                        // existing icon as it is.
                        if (conversationInfo.getUnRead() > 0 && info.getMsgType() == 4355) {
                            // 空投未读
                            V2ConversationGroupInfo groupInfo = mGroupConversationMap.get(timConversation.getGroupID());
                            if (groupInfo == null) {
                                groupInfo = new V2ConversationGroupInfo();
                            }
                            groupInfo.setIcon("airdrop");
                            mGroupConversationMap.put(timConversation.getGroupID(), groupInfo);
                        } else if (conversationInfo.getUnRead() > 0 && info.getMsgType() == 4357) {
                            // 红包未读
                            V2ConversationGroupInfo groupInfo = mGroupConversationMap.get(timConversation.getGroupID());
                            if (groupInfo == null) {
                                groupInfo = new V2ConversationGroupInfo();
                            }
                            groupInfo.setIcon("red");
                            mGroupConversationMap.put(timConversation.getGroupID(), groupInfo);
                        }
                        // Groups stop here, so the C2C fold and reward logic below never runs for
                        // them.
                        return conversationInfo;
                    }
                    // Applies only to C2C conversations and skips message type 8192.
                    if (LoginUserService.getInstance().getSex() == 2 && info.getMsgType() != 8192) {
                        // 保存最后一条消息是女用户发送状态
                        if (info.isSelf()) {
                            // For a self-sent link-text message, its page note (only when
                            // non-empty) and chat-up flag are copied onto the conversation.
                            if (info.getMsgType() == 4352 && info.getExtraData() instanceof CustomMsgHandLinkTextData) {
                                CustomMsgHandLinkTextData linkData = (CustomMsgHandLinkTextData) info.getExtraData();
                                if (!TextUtils.isEmpty(linkData.messagePageNote)) {
                                    conversationInfo.setMessagePageNote(linkData.messagePageNote);
                                }
                                conversationInfo.setChatUp(linkData.isChatUp);
                            }
                            V2ConversationC2CInfo c2cInfo = mC2CConversationMap.get(conversationInfo.getId());
                            if (c2cInfo == null) {
                                c2cInfo = new V2ConversationC2CInfo();
                            } else {
                                // A self-sent last message moves a fold-type-1 conversation back
                                // to type 0, so the next assemble puts it in the main list instead
                                // of the pending-reply list.
                                if (c2cInfo.getFoldType() == 1) {
                                    c2cInfo.setFoldType(0);
                                }
                            }
                            // The setters return the same object, so the chain clears reward end
                            // time, note and reward note on the one entry that is stored next.
                            c2cInfo.setReplyRewardEndTime(0L).setNote("").setReplyRewardNote("");
                            mC2CConversationMap.put(conversationInfo.getId(), c2cInfo);
                        } else {
                            V2ConversationC2CInfo c2cInfo = mC2CConversationMap.get(conversationInfo.getId());
                            if (c2cInfo != null) {
                                // A last message from the peer moves a fold-type-2 conversation
                                // back to type 0, taking it out of the matching list.
                                if (c2cInfo.getFoldType() == 2) {
                                    c2cInfo.setFoldType(0);
                                    mC2CConversationMap.put(conversationInfo.getId(), c2cInfo);
                                }
                            }
                        }
                        String attachUserInfo = info.getAttachUserInfo();
                        // Without attached user info, the reward and warning-note updates below
                        // are skipped.
                        if (TextUtils.isEmpty(attachUserInfo)) {
                            return conversationInfo;
                        }
                        CustomMsgUserInfo infoBean;
                        try {
                            infoBean = new Gson().fromJson(attachUserInfo, CustomMsgUserInfo.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Malformed JSON is logged and the conversation is returned without
                            // reward or note updates.
                            return conversationInfo;
                        }
                        infoBean.setFromUser(info.getFromUser());
                        // 红包值赋值
                        if (infoBean.getReplyReward() != null) {
                            CustomMsgUserInfo.ReplyReward replyReward = infoBean.getReplyReward();
                            // The end time is the sum of the two server values, for example a
                            // reward time of 1000 and a valid time of 300 give 1300, in whatever
                            // unit the message carries.
                            long replyRewardEndTime = replyReward.getReplyRewardTime() + replyReward.getRewardValidTime();
                            V2ConversationC2CInfo c2cInfo = mC2CConversationMap.get(conversationInfo.getId());
                            if (c2cInfo == null) {
                                c2cInfo = new V2ConversationC2CInfo();
                            }
                            c2cInfo.setReplyRewardEndTime(replyRewardEndTime)
                                    .setReplyRewardNote(replyReward.getNote());
                            // 女用户当前为接收方，如果有红包赋值相关信息，男用户为发送方，如果有红包更新，
                            if (LoginUserService.getInstance().getSex() == 2 && attachUserInfo.contains("replyReward")) {
                                if (replyReward.getReplyRewardPoint() > 0) {
                                    infoBean.getReplyReward().setReplyTime(info.getMsgTime());
                                    // 女用户回红包逻辑累加回复成功次数
                                    EventBus.getDefault().post(infoBean, "woman_reply");
                                } else if (replyReward.getReplyRewardTime() > 0) {
                                    // 男用户发送消息累加回复次数
                                    EventBus.getDefault().post(infoBean, "man_send_msg");
                                }
                            } else if (LoginUserService.getInstance().isMale() && attachUserInfo.contains("usedGoldTotal")) {
                                // 更新红包回复进度
                                EventBus.getDefault().post(infoBean, "update_redbag_progress");
                            }
                            // Stored after the events are posted, so the new end time and note are
                            // visible from the next assemble onward.
                            mC2CConversationMap.put(conversationInfo.getId(), c2cInfo);
                        }
                        // 提示赋值
                        if (!TextUtils.isEmpty(infoBean.getMessageWarnTextByAccor()) && infoBean.isShowMessageWarnTip()) {
                            V2ConversationC2CInfo c2cInfo = mC2CConversationMap.get(conversationInfo.getId());
                            if (c2cInfo == null) {
                                c2cInfo = new V2ConversationC2CInfo();
                            }
                            c2cInfo.setNote(infoBean.getMessageWarnTextByAccor());
                            mC2CConversationMap.put(conversationInfo.getId(), c2cInfo);
                        }
                    }
                }

                return conversationInfo;
            default:
                return null;
        }
    }

    /**
     * Unknown or empty IDs return without reassembling. Only "custom_look_me" has its roll-info
     * counts zeroed, while any other existing card just triggers a reassemble.
     */
    public void cleaCustomConversationUnread(String conversationId) {
        if (TextUtils.isEmpty(conversationId)) {
            return;
        }
        V2ConversationInfo impression = mCustomConversationMap.get(conversationId);
        if (impression == null) {
            return;
        }
        if (TextUtils.equals(conversationId, "custom_look_me")) {
            List<V2ConversationRollInfo> lookInfoList = impression.getConversationRollInfos();
            if (lookInfoList != null) {
                for (int i = 0; i < lookInfoList.size(); i++) {
                    V2ConversationRollInfo lookInfo = lookInfoList.get(i);
                    lookInfo.setCount(0L);
                    lookInfoList.set(i, lookInfo);
                }
                impression.setConversationRollInfos(lookInfoList);
                mCustomConversationMap.put(conversationId, impression);
            }
        }
        onAssembleConversation();
    }

    /**
     * Removes the conversation locally and then asks the SDK to delete it by the item's own
     * conversation ID. An ID not in mIMConversationMap stops before the SDK call, and local state
     * is changed even if the SDK later reports an error.
     */
    public void deleteConversation(V2ConversationInfo conversation) {
        TUIKitLog.d(TAG, "deleteConversation - id：" + conversation.getId());
        if (TextUtils.isEmpty(conversation.getId())) {
            return;
        }
        V2Conversation realConversation = mIMConversationMap.remove(conversation.getId());
        if (realConversation == null) {
            return;
        }
        if (conversation.isGroup()) {
            mGroupConversationMap.remove(conversation.getId());
        } else {
            mC2CConversationMap.remove(conversation.getId());
            // The subtraction keeps getUnreadTotal right until the following assemble recomputes
            // the total from the remaining conversations.
            if (realConversation.getUnRead() > 0) {
                mTotalUnreadCount -= realConversation.getUnRead();
            }
        }

        onAssembleConversation();

        V2TIMManagerImpl.getConversationManager().deleteConversation(conversation.getConversationId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIKitLog.d(TAG, "deleteConversation success");
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.d(TAG, "deleteConversation error:" + code + ", desc:" + desc);
            }
        });
    }

    /**
     * Same as the object variant, but the SDK conversation ID is rebuilt from the ID and isGroup
     * through ConversationUtils. A removed entry with an empty conversation ID stops before the
     * side maps are touched.
     */
    public void deleteConversation(String id, boolean isGroup) {
        TUIKitLog.d(TAG, "deleteConversation - id：" + id);
        if (TextUtils.isEmpty(id)) {
            return;
        }
        V2Conversation realConversation = mIMConversationMap.remove(id);
        if (realConversation == null || TextUtils.isEmpty(realConversation.getConversationId())) {
            return;
        }
        if (isGroup) {
            mGroupConversationMap.remove(id);
        } else {
            mC2CConversationMap.remove(id);
            if (realConversation.getUnRead() > 0) {
                mTotalUnreadCount -= realConversation.getUnRead();
            }
        }

        onAssembleConversation();

        V2TIMManagerImpl.getConversationManager().deleteConversation(ConversationUtils.getConversationId(id, isGroup), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIKitLog.d(TAG, "deleteConversation success");
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.d(TAG, "deleteConversation error:" + code + ", desc:" + desc);
            }
        });
    }

    /**
     * Removes locally and in the SDK without reassembling. Lists and listeners stay stale until
     * notifyUpdateUI or another update runs, which lets a caller delete several conversations and
     * assemble only once.
     */
    public void deleteConversationNoRefreshNow(String id, boolean isGroup) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        V2Conversation realConversation = mIMConversationMap.remove(id);
        if (realConversation == null || TextUtils.isEmpty(realConversation.getConversationId())) {
            return;
        }
        if (isGroup) {
            mGroupConversationMap.remove(id);
        } else {
            mC2CConversationMap.remove(id);
            if (realConversation.getUnRead() > 0) {
                mTotalUnreadCount -= realConversation.getUnRead();
            }
        }

        V2TIMManagerImpl.getConversationManager().deleteConversation(ConversationUtils.getConversationId(id, isGroup), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIKitLog.d(TAG, "deleteConversation success");
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.d(TAG, "deleteConversation error:" + code + ", desc:" + desc);
            }
        });
    }

    /**
     * Rebuilds the lists and notifies listeners from the current maps, for example after
     * deleteConversationNoRefreshNow.
     */
    public void notifyUpdateUI() {
        onAssembleConversation();
    }

    /**
     * Reassembles only when a card with that ID was actually removed.
     */
    public void deleteCustomConversation(String conversationId) {
        V2ConversationInfo customConversation = mCustomConversationMap.remove(conversationId);
        if (customConversation != null) {
            onAssembleConversation();
        }
    }

    /**
     * Updates the local pin flag only when the conversation is known, but always forwards the
     * change to the SDK using the given conversation ID.
     */
    public void pinConversation(String id, String conversationId, boolean isPinned) {
        TUIKitLog.d(TAG, "pinConversation id：" + id);
        V2Conversation realConversation = mIMConversationMap.get(id);
        if (realConversation != null) {
            realConversation.setPinned(isPinned);
            mIMConversationMap.put(id, realConversation);
            onAssembleConversation();
        }

        V2TIMManagerImpl.getConversationManager().pinConversation(conversationId, isPinned, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIKitLog.d(TAG, "pinConversation success");
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.d(TAG, "deleteConversation error:" + code + ", desc:" + desc);
            }
        });
    }

    public void clearUnAnswerConversations() {
        TUIKitLog.d(TAG, "clearUnAnswerConversations");
        // The lock is reentrant, so deleteConversation's own assemble can clear and refill this
        // list from the same thread while the lock is held.
        synchronized (mUnAnswerConversationList) {
            // deleteConversation 会重建待回复列表，这里遍历副本
            List<V2ConversationInfo> unAnswerList = new ArrayList<>(mUnAnswerConversationList);
            for (int i = 0; i < unAnswerList.size(); i++) {
                V2ConversationInfo conversation = unAnswerList.get(i);
                // Group entries are skipped. Each C2C deletion reassembles on its own, and one
                // more assemble follows the loop.
                if (!conversation.isGroup()) {
                    mC2CConversationMap.remove(conversation.getId());
                    // 更行IM消息，删除数据库
                    deleteConversation(conversation);
                }
            }
        }
        onAssembleConversation();
    }

    /**
     * Only asks the SDK to mark everything read. The local maps are not touched here, so shown
     * counts change only once conversations are merged again.
     */
    public void markAllMessageAsRead() {
        TUIKitLog.d(TAG, "markAllMessageAsRead");
        V2TIMManager.getMessageManager().markAllMessageAsRead(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                TUIKitLog.d(TAG, "markAllMessageAsRead success");
            }

            @Override
            public void onError(int code, String desc) {
                TUIKitLog.d(TAG, "markAllMessageAsRead code:" + code + "  message " + desc);
            }
        });
    }

    public void setLoginUserGroupId(String loginUserGroupId) {
        TUIKitLog.d(TAG, "setLoginUserGroupId groupId：" + loginUserGroupId);
        mLoginUserGroupId = loginUserGroupId;
        // This looks up the group by group ID, which is the key of mIMConversationMap.
        V2Conversation localConversation = mIMConversationMap.get(mLoginUserGroupId);
        // When the group is not loaded yet, only the ID is stored. transformConversationInfo and
        // updateGroupConversations then apply membership when the group arrives.
        if (localConversation != null) {
            localConversation.setGroupMember(true);
            mIMConversationMap.put(mLoginUserGroupId, localConversation);
            onAssembleConversation();
        }
    }

    /**
     * True only for an exact, non-empty match with the stored member group ID.
     */
    public boolean isGroupMember(String groupId) {
        return !TextUtils.isEmpty(mLoginUserGroupId) && !TextUtils.isEmpty(groupId) && TextUtils.equals(mLoginUserGroupId, groupId);
    }

    public void onStayConversation(boolean isStay) {
        this.isStayConversation = isStay;
    }

    /**
     * Returns up to the first 30 non-group IDs in displayed order. Summary cards built without an
     * ID are skipped by the empty check, and the lock keeps the size and indexes consistent while
     * an assemble runs on another thread.
     */
    public List<String> getUserIdList() {
        synchronized (mConversationList) {
            List<String> userIds = new ArrayList<>();
            for (int i = 0; i < mConversationList.size(); i++) {
                V2Conversation timConversation = mConversationList.get(i);
                if (timConversation.isGroup()) {
                    continue;
                }
                if (!TextUtils.isEmpty(timConversation.getId())) {
                    userIds.add(timConversation.getId());
                    if (userIds.size() >= 30) {
                        return userIds;
                    }
                }
            }
            return userIds;
        }
    }

    /**
     * Builds a comma-joined list of every C2C peer in mIMConversationMap, skipping official
     * accounts and empty IDs, with no 30-ID limit and in map iteration order. Example: peers u1
     * and u2 give "u1,u2".
     */
    public String getAllUserIds() {
        StringBuilder userIds = new StringBuilder();
        for (Map.Entry<String, V2Conversation> entry : mIMConversationMap.entrySet()) {
            V2Conversation timConversation = entry.getValue();
            if (timConversation.isGroup()) {
                continue;
            }
            // 官方声明不需要获取
            if (ConversationUtils.isOfficial(timConversation.getId())) {
                continue;
            }
            if (!TextUtils.isEmpty(timConversation.getId())) {
                // The separator is added only once the builder is non-empty, so the result never
                // starts with a comma.
                if (!TextUtils.isEmpty(userIds)) {
                    userIds.append(",");
                }
                userIds.append(timConversation.getId());
            }
        }
        return userIds.toString();
    }

    private void initRetrofitManager() {
        // The client has a 10-second connect timeout and two interceptors: one logs traffic, and
        // one lets GlobalHttpHandlerImpl rewrite each request before it is sent.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(new HttpLoggingInterceptor("tag"))
                .addInterceptor(chain -> chain.proceed(new GlobalHttpHandlerImpl(TUIKit.getAppContext()).onHttpRequestBefore(chain, chain.request())));
        OkHttpClient client = builder.build();
        // The RxJava2 call adapter lets ConversationApi return Observables, and the Gson converter
        // parses the ResponseWrapBean payloads.
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(ConfigConstants.BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        mRetrofit = retrofitBuilder.build();
    }

    /**
     * The group endpoint takes comma-joined IDs as a query parameter, while the city endpoint
     * takes the JSON body built in getConversationCity.
     */
    interface ConversationApi {

        @GET("/spring/group/user-group/red-airdrop-treasury")
        Observable<ResponseWrapBean<List<GroupActivityBean>>> getGroupActivity(@Query("groupIds") String userIds);

        @POST("/spring/user/city")
        Observable<ResponseWrapBean<List<ConversationCityBean>>> getConversationCity(@Body RequestBody body);
    }

    private static final int HANDLER_MSG_TOTAL_UNREAD_COUNT_CHANGE = 0;
    private static final int HANDLER_MSG_CONVERSATION_CHANGE = 1;
    /**
     * A Handler created without a Looper binds to the Looper of the thread that constructs the
     * manager, and Android throws if that thread has none. All listener callbacks run on that
     * thread.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case HANDLER_MSG_TOTAL_UNREAD_COUNT_CHANGE:
                    // Every unread listener receives the total current at handling time.
                    for (int i = 0; i < mTotalUnreadMessageCountListeners.size(); i++) {
                        mTotalUnreadMessageCountListeners.get(i).onTotalUnreadMessageCountChanged(mTotalUnreadCount);
                    }
                    break;
                case HANDLER_MSG_CONVERSATION_CHANGE:
                    if (mConversationChangeListeners != null && mConversationChangeListeners.size() > 0) {
                        for (int i = 0; i < mConversationChangeListeners.size(); i++) {
                            // Each listener gets its own copy of the list.
                            mConversationChangeListeners.get(i).onConversationChanged(getConversationList());
                        }
                    }
                    if (mUnAnswerConversationChangeListener != null) {
                        mUnAnswerConversationChangeListener.onConversationChanged(getUnAnswerConversationList());
                    }
                    if (mMatchingConversationChangeListener != null) {
                        mMatchingConversationChangeListener.onConversationChanged(getMatchingConversationList());
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice.
     */
    public void addTotalUnreadMessageCountListener(TotalUnreadMessageCountListener listener) {
        mTotalUnreadMessageCountListeners.add(listener);
    }

    public void removeTotalUnreadMessageCountListener(TotalUnreadMessageCountListener listener) {
        mTotalUnreadMessageCountListeners.remove(listener);
    }

    /**
     * Null is ignored and duplicates are kept. The list is created on first use because quit sets
     * it to null.
     */
    public void setConversationChangeListener(ConversationChangeListener conversationChangeListener) {
        if (mConversationChangeListeners == null) {
            mConversationChangeListeners = new ArrayList<>();
        }
        if (conversationChangeListener != null) {
            mConversationChangeListeners.add(conversationChangeListener);
        }
    }

    public void setUnAnswerConversationChangeListener(ConversationChangeListener listener) {
        mUnAnswerConversationChangeListener = listener;
    }

    public void setMatchingConversationChangeListener(ConversationChangeListener listener) {
        mMatchingConversationChangeListener = listener;
    }
}
