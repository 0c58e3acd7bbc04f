/*
 * Routes live-room signaling from the Tencent IM SDK to the screen that shows the room. One lazily
 * created instance holds the current group, two optional callback handlers and a cached admin
 * list. A room screen receives events only after it registers its handlers through
 * setRoomNotifyHandler and setRoomAuctionNotifyHandler. handleMessageSignaling runs after the base
 * class's own handling and drops anything outside groups whose ID starts with "VP". It then
 * decodes the custom JSON payload with Gson and dispatches on its type, and for signaling messages
 * on the inner body type, to a single handler method. Admin-list signaling also refreshes the
 * cache that isRoomAdmin reads, and exitChat detaches the room handler and the current group.
 */
package com.mirovia.uikit.chat;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.live.mvp.model.entity.ExpressionInfoBean;
import com.mirovia.uikit.chat.base.V2ChatManagerKit;
import com.mirovia.uikit.chat.base.entity.BiddingProcess;
import com.mirovia.uikit.chat.base.entity.OnlineUser;
import com.mirovia.uikit.chat.base.entity.RoomAdmin;
import com.mirovia.uikit.chat.base.entity.VPImBody;
import com.mirovia.uikit.chat.layout.seat.adapter.MikeSeatInfo;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.group.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgEnterData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGroupJoinData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgSvgaAnimData;
import com.tencent.qcloud.tim.uikit.modules.v2conversation.V2ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import timber.log.Timber;

public class LiveChatManagerKit extends V2ChatManagerKit {
    private static final String TAG = LiveChatManagerKit.class.getSimpleName();
    /**
     * Shared instance, created on the first getInstance call and never reset, not even by
     * exitChat.
     */
    private static LiveChatManagerKit mKit;
    /**
     * Current room, held as GroupInfo so that isOwner can read the owner; it is null before
     * setCurrentChatInfo and after exitChat.
     */
    private GroupInfo mCurrentChatInfo;
    /**
     * Receives room events. Every call site checks it for null, so messages that arrive with no
     * handler registered are dropped, not queued.
     */
    private RoomNotifyHandler mRoomNotifyHandler;
    /**
     * Receives auction events only. exitChat leaves it set, so it stays registered until
     * setRoomAuctionNotifyHandler replaces it.
     */
    private RoomAuctionNotifyHandler mRoomAuctionNotifyHandler;
    /**
     * Cached room admins read by isRoomAdmin. It is filled by setAdminList or by admin-list
     * signaling, and it is never null because it is only cleared and refilled in place.
     */
    private List<RoomAdmin> mAdminList = new ArrayList<>();

    /**
     * Private, so getInstance is the only way to get an instance; init runs once, during
     * construction.
     */
    private LiveChatManagerKit() {
        super();
        init();
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static LiveChatManagerKit getInstance() {
        if (mKit == null) {
            mKit = new LiveChatManagerKit();
        }
        return mKit;
    }

    @Override
    protected boolean isGroup() {
        return true;
    }

    @Override
    public void exitChat() {
        super.exitChat();
        mCurrentChatInfo = null;
        mRoomNotifyHandler = null;
    }

    @Override
    public ChatInfo getCurrentChatInfo() {
        return mCurrentChatInfo;
    }

    @Override
    public void setCurrentChatInfo(ChatInfo chatInfo) {
        super.setCurrentChatInfo(chatInfo);
        mCurrentChatInfo = (GroupInfo) chatInfo;
        TUIKitLog.d(TAG, "setCurrentChatInfo info：" + chatInfo.getId());
    }

    /**
     * Deletes the conversation for any group ID but forces the screen out only when the ID matches
     * the current room. groupId must be non-null, since equals is called on it.
     */
    public void notifyKickedFromGroup(String groupId) {
        TUIKitLog.d(TAG, "notifyKickedFromGroup groupId：" + groupId);
        //去掉当前会话，以便让会话列表去掉群并删除本地缓存的会话
        V2ConversationManagerKit.getInstance().deleteConversation(groupId, true);
        if (mCurrentChatInfo != null && groupId.equals(mCurrentChatInfo.getId())) {
            //将页面返回到会话列表
            onGroupForceExit();
        }
    }

    /**
     * Forwards to the room handler when one is registered; otherwise the event is lost.
     */
    public void onGroupForceExit() {
        TUIKitLog.d(TAG, "onGroupForceExit");
        if (mRoomNotifyHandler != null) {
            mRoomNotifyHandler.onGroupForceExit();
        }
    }

    /**
     * Passes a pending-application count straight to the room handler, the same route signaling
     * type 6 takes with the body's apply count.
     */
    public void onApplied(long unHandledSize) {
        TUIKitLog.d(TAG, "onApplied unHandledSize：" + unHandledSize);
        if (mRoomNotifyHandler != null) {
            mRoomNotifyHandler.onApplied(unHandledSize);
        }
    }

    /**
     * False whenever no room is set or its id is empty. Otherwise the owner and userId are
     * compared with TextUtils.equals, so owner "u1" with userId "u1" gives true.
     */
    public boolean isOwner(String userId) {
        return mCurrentChatInfo != null && !TextUtils.isEmpty(mCurrentChatInfo.getId())
                && TextUtils.equals(mCurrentChatInfo.getOwner(), userId);
    }

    @Override
    protected void handleMessageSignaling(V2TIMMessage v2TIMMessage) {
        super.handleMessageSignaling(v2TIMMessage);
        // only live room groups are handled here
        if (TextUtils.isEmpty(v2TIMMessage.getGroupID()) ||
                !v2TIMMessage.getGroupID().startsWith("VP")) {
            return;
        }
        // Deleted messages and messages with no element carry nothing to dispatch.
        if (v2TIMMessage.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED
                || v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_NONE) {
            return;
        }
        switch (v2TIMMessage.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                V2TIMCustomElem elem = v2TIMMessage.getCustomElem();
                if (elem != null && elem.getData() != null && elem.getData().length != 0) {
                    // The bytes are decoded with the platform default charset. The plain
                    // group_create marker and typing indicators are not JSON payloads, so they are
                    // skipped before Gson sees them.
                    String data = new String(elem.getData());
                    if (data.equals("group_create") || MessageInfoUtil.isTyping(elem.getData())) {
                        break;
                    }
                    // A new Gson is built for each message. If the outer parse fails, message
                    // stays null and handling ends silently.
                    Gson gson = new Gson();
                    CustomMessage message = null;
                    try {
                        message = gson.fromJson(new String(data), CustomMessage.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (message == null) {
                        break;
                    }
                    try {
                        // message.type picks the payload class. custom_data is a second JSON
                        // string that each case parses again, so the outer and inner layers are
                        // decoded separately.
                        switch (message.type) {
                            // gift
                            case CustomMessage.MSG_TYPE_AIRDROP_GIFT:
                                // The gift goes to the base class's message handler, not the room
                                // handler, with true and a null third argument, so its display
                                // depends on which chat handler is registered.
                                CustomMsgGiftData giftData = gson.fromJson(message.custom_data, CustomMsgGiftData.class);
                                if (mMessageNotifyHandler != null) {
                                    mMessageNotifyHandler.onGiftNotify(true, giftData, null);
                                }
                                break;
                            // red packet removed
                            case CustomMessage.MSG_TYPE_VP_RED_PACKET_GRAB:
                                // JSONObject throws on malformed data, and the outer catch absorbs
                                // it. Without a redID key nothing is removed.
                                JSONObject jsonObject = new JSONObject(message.custom_data);
                                if (jsonObject.has("redID") && mRoomNotifyHandler != null) {
                                    mRoomNotifyHandler.onRemoveRedPacket(jsonObject.optString("redID"));
                                }
                                break;
                            // svga animation; no break, the airdrop check below runs as well
                            case CustomMessage.MSG_TYPE_HIDE_SVGA:
                                // After the animation plays, execution continues into the airdrop
                                // case. The same custom_data is parsed as a JSONObject, and if it
                                // has an airdropId that airdrop is removed too; a payload without
                                // the key only plays the animation.
                                CustomMsgSvgaAnimData svgaAnimData = gson.fromJson(message.custom_data, CustomMsgSvgaAnimData.class);
                                if (mRoomNotifyHandler != null) {
                                    mRoomNotifyHandler.onPlaySVGAAnim(svgaAnimData);
                                }
                            // airdrop removed
                            case CustomMessage.MSG_TYPE_AIRDROP_GRAB:
                                jsonObject = new JSONObject(message.custom_data);
                                if (jsonObject.has("airdropId") && mRoomNotifyHandler != null) {
                                    mRoomNotifyHandler.onRemoveAirdrop(jsonObject.optString("airdropId"));
                                }
                                break;
                            // expression
                            case CustomMessage.MSG_TYPE_LIVE_ROOM_EXPRESSION:
                                // A null bean, as Gson returns for null custom_data, is skipped.
                                ExpressionInfoBean infoBean = gson.fromJson(message.custom_data, ExpressionInfoBean.class);
                                if (infoBean != null && mRoomNotifyHandler != null) {
                                    mRoomNotifyHandler.onExpression(infoBean);
                                }
                                break;
                            // live room notification
                            case CustomMessage.MSG_TYPE_VP_SIGNALING:
                                // Gson returns null for a null custom_data, and body.getType()
                                // then throws into the outer catch. The inner type decides which
                                // body fields are read; for example, type 5 reads only fireVal and
                                // passes it to onUpdateRoomFireValue.
                                VPImBody body = gson.fromJson(message.custom_data, VPImBody.class);
                                Timber.d("LIVE_MSG--" + message.custom_data);
                                switch (body.getType()) {
                                    case 1:
                                        if (mRoomNotifyHandler != null) {
                                            mRoomNotifyHandler.onUpdateSeats(body.getSeatList());
                                        }
                                        break;
                                    case 2:
                                        if (mRoomNotifyHandler != null) {
                                            mRoomNotifyHandler.onUpdateOnlineAudience(body.getAudienceCnt(), body.getAudienceUserList());
                                        }
                                        break;
                                    case 4:
                                        if (mRoomNotifyHandler != null) {
                                            mRoomNotifyHandler.onUpdateRoomInfo(body.getTopic(), body.getRoomType(), body.getPattern(), body.getBackgroundImg());
                                        }
                                        break;
                                    case 5:
                                        if (mRoomNotifyHandler != null) {
                                            mRoomNotifyHandler.onUpdateRoomFireValue(body.getFireVal());
                                        }
                                        break;
                                    case 6:
                                        if (mRoomNotifyHandler != null) {
                                            mRoomNotifyHandler.onApplied(body.getApplyCnt());
                                        }
                                        break;
                                    case 26:
                                        if (mRoomNotifyHandler != null) {
                                            // Parses the whole custom_data again as the enter-data
                                            // class instead of reading VPImBody fields.
                                            CustomMsgEnterData joinData = gson.fromJson(message.custom_data, CustomMsgEnterData.class);
                                            mRoomNotifyHandler.onJoinRoom(joinData);
                                        }
                                        break;
                                    case 9:
                                        if (mRoomNotifyHandler != null) {
                                            // The log reads getWindowType on the car window, so a
                                            // body without a car window throws here and the
                                            // handler is never called.
                                            Timber.d("LIVE_MSG--type" + body.getCarWindow().getWindowType());
                                            mRoomNotifyHandler.onEnterRoom(body.getCarWindow());
                                        }
                                        break;
                                    case 12:
                                        if (mRoomNotifyHandler != null) {
                                            mRoomNotifyHandler.onUpdateRankTop3(body.getRankTop3());
                                        }
                                        break;
                                    case 28:
                                        if (mRoomNotifyHandler != null) {
                                            mRoomNotifyHandler.onNotifyApplyState(body.getTargetUserId(), body.isApply());
                                        }
                                        break;
                                    case 13:
                                        if (mRoomNotifyHandler != null) {
                                            mRoomNotifyHandler.onWarning(body.getReason());
                                        }
                                        break;
                                    case 14:
                                        // The cache is rebuilt even when no handler is registered,
                                        // so isRoomAdmin stays current; a null or empty list
                                        // leaves no admins.
                                        if (mRoomNotifyHandler != null) {
                                            mRoomNotifyHandler.onNotifyAdminList(body.getAdminList());
                                        }
                                        mAdminList.clear();
                                        if (body.getAdminList() != null && body.getAdminList().size() > 0) {
                                            mAdminList.addAll(body.getAdminList());
                                        }
                                        break;
                                    case 15:
                                        if (mRoomNotifyHandler != null) {
                                            mRoomNotifyHandler.onNotifyNotice(body.getNotice());
                                        }
                                        break;
                                    case 10:
                                        // Seats refresh on every device, but the mute call fires
                                        // only where the logged-in user is targetUserId: true
                                        // here, false in type 11.
                                        if (mRoomNotifyHandler != null) {
                                            mRoomNotifyHandler.onUpdateSeats(body.getSeatList());
                                            if (LoginUserService.getInstance().isSelf(body.getTargetUserId())) {
                                                //下麦
                                                mRoomNotifyHandler.onMuteSeatMike(true);
                                            }
                                        }
                                        break;
                                    case 11:
                                        if (mRoomNotifyHandler != null) {
                                            mRoomNotifyHandler.onUpdateSeats(body.getSeatList());
                                            if (LoginUserService.getInstance().isSelf(body.getTargetUserId())) {
                                                mRoomNotifyHandler.onMuteSeatMike(false);
                                            }
                                        }
                                        break;
                                    case 16:
                                        if (mRoomNotifyHandler != null) {
                                            mRoomNotifyHandler.onNotifyHidden(body.isHidden());
                                        }
                                        break;
                                    case 17:
                                        // Types 17 to 25 go only to the auction handler. With none
                                        // registered they are dropped, even when a room handler
                                        // exists.
                                        if (mRoomAuctionNotifyHandler != null) {
                                            mRoomAuctionNotifyHandler.onUpdateHostSeat(body.getHost());
                                        }
                                        break;
                                    case 18:
                                        if (mRoomAuctionNotifyHandler != null) {
                                            mRoomAuctionNotifyHandler.onUpdateGuestSeat(body.getHost());
                                        }
                                        break;
                                    case 19:
                                        if (mRoomAuctionNotifyHandler != null) {
                                            mRoomAuctionNotifyHandler.onUpdateBidderSeat(body.getBidder());
                                        }
                                        break;
                                    case 20:
                                        if (mRoomAuctionNotifyHandler != null) {
                                            // Carries only the opening details; type 22 builds the
                                            // same object plus the bid outcome and both users.
                                            BiddingProcess process = new BiddingProcess()
                                                    .setAuctionStatus(body.getAuctionStatus())
                                                    .setContent(body.getContent())
                                                    .setDays(body.getDays())
                                                    .setGiftImg(body.getGiftImg())
                                                    .setGiftName(body.getGiftName())
                                                    .setGiftPrice(body.getGiftCoin())
                                                    .setSessionId(body.getSessionId());

                                            mRoomAuctionNotifyHandler.onAuctionStart(process);
                                        }
                                        break;
                                    case 22:
                                        if (mRoomAuctionNotifyHandler != null) {
                                            // Adds the description, amount, auction count and the
                                            // sender's and receiver's ID, avatar and nickname to
                                            // the fields that type 20 sets, but not the session
                                            // ID.
                                            BiddingProcess process = new BiddingProcess()
                                                    .setAuctionStatus(body.getAuctionStatus())
                                                    .setContent(body.getContent())
                                                    .setDays(body.getDays())
                                                    .setGiftImg(body.getGiftImg())
                                                    .setGiftName(body.getGiftName())
                                                    .setGiftPrice(body.getGiftCoin())
                                                    .setDesc(body.getDesc())
                                                    .setAmount(body.getAmount())
                                                    .setNumOfAuctions(body.getNumOfAuctions())
                                                    .setFromUserId(body.getFromUserId())
                                                    .setFromUserAvatar(body.getFromUserAvatar())
                                                    .setFromUserNickname(body.getFromUserNickname())
                                                    .setToUserId(body.getToUserId())
                                                    .setToUserAvatar(body.getToUserAvatar())
                                                    .setToUserNickname(body.getToUserNickname());
                                            mRoomAuctionNotifyHandler.onAuctionSuccess(process);
                                        }
                                        break;
                                    case 23:
                                        if (mRoomAuctionNotifyHandler != null) {
                                            mRoomAuctionNotifyHandler.onAuctionFinish();
                                        }
                                        break;
                                    case 24:
                                        if (mRoomAuctionNotifyHandler != null) {
                                            mRoomAuctionNotifyHandler.onAuctionMarkup(body.getNum(), body.getAvatar());
                                        }
                                        break;
                                    case 25:
                                        if (mRoomAuctionNotifyHandler != null) {
                                            mRoomAuctionNotifyHandler.onEnableHat(body.isEnableHat());
                                        }
                                        break;
                                    // Inner types not listed, such as 3, 7, 8 and 21, are ignored.
                                    default:
                                        break;
                                }
                                break;
                            default:
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies the elements into the cached list instead of keeping the caller's list, so later
     * changes to that list have no effect here. A null or empty argument clears all admins.
     */
    public void setAdminList(List<RoomAdmin> adminList) {
        mAdminList.clear();
        if (adminList != null && adminList.size() > 0) {
            mAdminList.addAll(adminList);
        }
    }

    /**
     * Scans the cache in order, comparing user IDs with TextUtils.equals. Returns false while the
     * cache is empty, for example before any admin list has arrived.
     */
    public boolean isRoomAdmin(String userId) {
        for (RoomAdmin roomAdmin : mAdminList) {
            if (TextUtils.equals(userId, roomAdmin.getUserId())) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void assembleGroupMessage(MessageInfo messageInfo) {
        messageInfo.setGroup(true);
        messageInfo.setFromUser(V2TIMManager.getInstance().getLoginUser());
    }

    /**
     * Replaces any earlier handler, and null stops room events. exitChat also clears it, so a
     * screen that re-enters a room must register again.
     */
    public void setRoomNotifyHandler(RoomNotifyHandler mGroupHandler) {
        this.mRoomNotifyHandler = mGroupHandler;
    }

    /**
     * Kept across exitChat; pass null to stop auction events.
     */
    public void setRoomAuctionNotifyHandler(RoomAuctionNotifyHandler mRoomAuctionNotifyHandler) {
        this.mRoomAuctionNotifyHandler = mRoomAuctionNotifyHandler;
    }

    /**
     * Room-state callbacks. Each method is called from handleMessageSignaling or the forwarding
     * methods above, and only while a handler is set.
     */
    public interface RoomNotifyHandler {
        void onGroupForceExit();

        /**
         * 聊天室人数变化
         *
         * @param audienceCnt  聊天室人数
         * @param onlineUserId 在线用户id
         */
        void onUpdateOnlineAudience(long audienceCnt, List<OnlineUser> onlineUserId);

        /**
         * 更新麦位
         *
         * @param seats mike seat
         */
        void onUpdateSeats(List<MikeSeatInfo> seats);

        void onUpdateRoomInfo(String topic, String roomType, String pattern, String backgroundImg);

        void onUpdateRoomFireValue(long fireValue);

        void onApplied(long unHandledSize);

        void onUpdateRankTop3(List<String> rankTop3);

        void onMuteSeatMike(boolean isMuted);

        void onJoinRoom(CustomMsgEnterData enterData);

        /**
         * Receives the car window object from signaling type 9. onJoinRoom is separate and gets
         * the whole payload from type 26.
         */
        void onEnterRoom(CustomMsgGroupJoinData joinData);

        void onWarning(String reason);

        void onNotifyAdminList(List<RoomAdmin> adminList);

        void onNotifyNotice(String notice);

        void onNotifyHidden(boolean isHidden);

        void onNotifyApplyState(String userId, boolean isApply);

        void onExpression(ExpressionInfoBean infoBean);

        void onPlaySVGAAnim(CustomMsgSvgaAnimData data);

        void onRemoveRedPacket(String redKey);

        void onRemoveAirdrop(String airdropId);

    }

    /**
     * Auction callbacks, kept apart from the room callbacks so a screen can register one set
     * without the other.
     */
    public interface RoomAuctionNotifyHandler {
        void onUpdateHostSeat(MikeSeatInfo hostSeat);

        void onUpdateGuestSeat(MikeSeatInfo guestSeat);

        void onUpdateBidderSeat(List<MikeSeatInfo> bidderSeat);

        void onAuctionStart(BiddingProcess process);

        void onAuctionSuccess(BiddingProcess process);

        void onAuctionFinish();

        /**
         * num comes from the body's num field and avatarUrl from its avatar field, both sent with
         * signaling type 24.
         */
        void onAuctionMarkup(int num, String avatarUrl);

        void onEnableHat(boolean isEnable);
    }
}
