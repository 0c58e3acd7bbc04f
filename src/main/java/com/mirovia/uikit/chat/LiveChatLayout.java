/*
 * Shows a live group room and wires it to the shared LiveChatManagerKit. Given a non-null group,
 * setGroupInfo makes that group the kit's current chat and installs three handlers. Room events
 * update the title bar, seats, online list and floating views. Auction events update the auction
 * layout and then recompute the input controls from the user's role. Message events play gifts,
 * airdrops and red packets. Several room and auction events are also passed to an optional
 * LiveRoomNotifyHandler. That handler is read when each event arrives, so it may be set before or
 * after setGroupInfo. onDetachedFromWindow removes the kit's handlers only while the kit still
 * holds this layout's group.
 */
package com.mirovia.uikit.chat;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirovia.chat.commonsdk.model.LoginUserService;
import com.mirovia.chat.commonsdk.thirty.FileWrap;
import com.mirovia.chat.commonsdk.utils.SDKTextUtils;
import com.mirovia.chat.message.mvp.model.entity.GroupMember;
import com.mirovia.live.R;
import com.mirovia.live.mvp.model.entity.ExpressionInfoBean;
import com.mirovia.uikit.chat.base.AbsLiveChatLayout;
import com.mirovia.uikit.chat.base.V2ChatManagerKit;
import com.mirovia.uikit.chat.base.entity.BiddingProcess;
import com.mirovia.uikit.chat.base.entity.OnlineUser;
import com.mirovia.uikit.chat.base.entity.RoomAdmin;
import com.mirovia.uikit.chat.base.entity.UserInfo;
import com.mirovia.uikit.chat.layout.seat.adapter.MikeSeatInfo;
import com.tencent.qcloud.tim.uikit.modules.group.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgEnterData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGiftData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGroupJoinData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgSvgaAnimData;

import java.util.ArrayList;
import java.util.List;

public class LiveChatLayout extends AbsLiveChatLayout {

    /**
     * Online list refreshes are throttled only while the audience count is above this value.
     */
    private static final int MAX_ONLINE_COUNT = 50;

    private LiveChatManagerKit mLiveChatManagerKit;
    /**
     * Wall-clock time of the last online list refresh; the starting value of 0 lets the first
     * refresh always pass.
     */
    private long mLastUpdateOnlineTime = 0;

    public LiveChatLayout(Context context) {
        this(context, null);
    }

    public LiveChatLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GroupInfo getGroupInfo() {
        return super.getGroupInfo();
    }

    /**
     * A null group returns right after the base call, leaving the kit and any earlier handlers
     * untouched; otherwise each call installs new handler objects on the singleton kit.
     */
    public void setGroupInfo(GroupInfo mGroupInfo) {
        super.setGroupInfo(mGroupInfo);
        if(mGroupInfo == null) return;

        mLiveChatManagerKit = LiveChatManagerKit.getInstance();
        mLiveChatManagerKit.setCurrentChatInfo(mGroupInfo);
        mLiveChatManagerKit.setRoomNotifyHandler(new LiveChatManagerKit.RoomNotifyHandler() {
            @Override
            public void onGroupForceExit() {
                // Delegates to the layout method, which finishes the hosting Activity.
                LiveChatLayout.this.onGroupForceExit();
            }

            @Override
            public void onUpdateRankTop3(List<String> rankTop3) {
                getTitleBarLayout().setRankTop3(rankTop3);
            }

            @Override
            public void onWarning(String text) {
                if (mLiveRoomNotifyHandler != null) {
                    mLiveRoomNotifyHandler.notifyWarning(text);
                }
            }

            @Override
            public void onPlaySVGAAnim(CustomMsgSvgaAnimData msgSvgaAnimData) {
                // An empty SVGA url or a missing animation controller skips playback; this path
                // passes no local file path.
                if (!TextUtils.isEmpty(msgSvgaAnimData.getSvgUrl()) && mAnimController != null) {
                    mAnimController.startCarSVGAAnim(msgSvgaAnimData.getSvgUrl(), "", msgSvgaAnimData.getSvgParam());
                }
            }

            @Override
            public void onEnterRoom(CustomMsgGroupJoinData msgGroupJoinData) {
                // Unlike onPlaySVGAAnim, this also passes a local path that FileWrap builds from
                // the same url.
                if (!TextUtils.isEmpty(msgGroupJoinData.getSvgaUrl()) && mAnimController != null) {
                    mAnimController.startCarSVGAAnim(msgGroupJoinData.getSvgaUrl(), FileWrap.wrapGiftSvgaPath(getContext(), msgGroupJoinData.getSvgaUrl()), msgGroupJoinData.getParam());
                }
            }

            @Override
            public void onJoinRoom(CustomMsgEnterData customMsgEnterData) {
                // The admission container is made visible before the entry animation starts on it.
                admissionLayout.setVisibility(VISIBLE);
                getAdmissionLayout().showAdmissionAnim(customMsgEnterData);
            }

            @Override
            public void onRemoveAirdrop(String airDropId) {
                // Removes the floating airdrop that onAirdropNotify added under this id;
                // onRemoveRedPacket does the same for red packets.
                getAirdropFloatView().removeAirdrop(airDropId);
            }

            @Override
            public void onRemoveRedPacket(String redPacketId) {
                getRedPaketFloatView().removeRedPacket(redPacketId);
            }


            @Override
            public void onApplied(long activeTime) {
                if (mLiveRoomNotifyHandler != null) {
                    mLiveRoomNotifyHandler.onApplied(activeTime);
                }
            }

            @Override
            public void onUpdateSeats(List<MikeSeatInfo> seatlist) {
                // A list with fewer than 8 seats is ignored entirely, so seats, members and input
                // state keep their last values.
                if (null != seatlist && seatlist.size() >= 8) {
                    getMikeSeatLayout().updateDataSource(seatlist);
                    boolean isFreeSeat = true;
                    List<GroupMember> members = new ArrayList<>();
                    for (MikeSeatInfo seatInfo : seatlist) {
                        // Only occupied seats that carry a user become members; the same loop
                        // looks for the logged-in user among them.
                        if (seatInfo.getStatus().equals("OCCUPY") && seatInfo.getUser() != null) {
                            members.add(new GroupMember(seatInfo.getUser().getUserId(), seatInfo.getUser().getAvatar(),
                                    seatInfo.getUser().getNickname(), seatInfo.getSeatNum()));
                            if (LoginUserService.getInstance().isSelf(seatInfo.getUser().getUserId())) {
                                isFreeSeat = false;
                                // An empty user status leaves the mute button as it was; "CLOSE"
                                // mutes it and any other value unmutes it.
                                if (!TextUtils.isEmpty(seatInfo.getUser().getStatus())) {
                                    getInputLayout().setMikeMute(seatInfo.getUser().getStatus().equals("CLOSE"));
                                }
                            }
                        }
                    }
                    updateSeatUser(members);

                    // Example: if the logged-in user sits in seat 3, isFreeSeat is false, so the
                    // mike is enabled and the up-seat state is set; if the user is not seated, the
                    // mike is disabled and the up-seat state is false.
                    getInputLayout().disableMikeState(isFreeSeat);
                    getInputLayout().setUpSeatState(!isFreeSeat);
                }

            }

            @Override
            public void onUpdateOnlineAudience(long audienceCount, List<OnlineUser> infos) {
                // The count is shown on every event; only the list refresh is throttled.
                getOnlineMemberLayout().setOnlineUsersNum(audienceCount);
                // Example: a count of 80 with the last refresh 3000 ms ago returns here. A count
                // of 80 after 6000 ms, or a count of 30 at any time, refreshes the list and resets
                // the timestamp.
                if (audienceCount > MAX_ONLINE_COUNT && System.currentTimeMillis() - mLastUpdateOnlineTime < 5 * 1000) {
                    return;
                }
                getOnlineMemberLayout().refreshData(infos);
                mLastUpdateOnlineTime = System.currentTimeMillis();
            }

            @Override
            public void onUpdateRoomInfo(String topic, String roomType, String pattern, String backgroundImg) {
                // An empty topic or background keeps what is already shown; the room type and
                // pattern are forwarded either way.
                if (!TextUtils.isEmpty(topic)) {
                    getTitleBarLayout().setRoomTopic("", "", topic, "");
                }
                if (!TextUtils.isEmpty(backgroundImg)) {
                    setBackgroundIcon(backgroundImg);
                }
                if (mLiveRoomNotifyHandler != null) {
                    mLiveRoomNotifyHandler.notifyRoomInfo(roomType, pattern);
                }
            }

            @Override
            public void onUpdateRoomFireValue(long count) {
                // The fire value is passed as text in the fourth argument of the same setter the
                // topic uses.
                getTitleBarLayout().setRoomTopic("", "", "", String.valueOf(count));
            }

            @Override
            public void onMuteSeatMike(boolean status) {
                // The outer handler is told first; then the local mike button follows the same
                // status.
                if (mLiveRoomNotifyHandler != null) {
                    mLiveRoomNotifyHandler.notifySeatMute(status);
                }
                getInputLayout().setMikeMute(status);
            }

            @Override
            public void onExpression(ExpressionInfoBean expressionInfoBean) {
                getMikeSeatLayout().showExpression(expressionInfoBean);
            }

            @Override
            public void onNotifyAdminList(List<RoomAdmin> infos) {
                if (mLiveRoomNotifyHandler != null) {
                    mLiveRoomNotifyHandler.onNotifyAdminList(infos);
                }
            }

            @Override
            public void onNotifyNotice(String notice) {
                if (mLiveRoomNotifyHandler != null) {
                    mLiveRoomNotifyHandler.notifyNotice(notice);
                }
            }

            @Override
            public void onNotifyHidden(boolean hidden) {
                // The title bar button is updated even when no outer handler is set.
                getTitleBarLayout().showHideButton(hidden);
                if (mLiveRoomNotifyHandler != null) {
                    mLiveRoomNotifyHandler.notifyHidden(hidden);
                }
            }

            @Override
            public void onNotifyApplyState(String userId, boolean isApply) {
                // The apply state reaches the outer handler only for the logged-in user's id or an
                // empty id.
                if (TextUtils.equals(userId, LoginUserService.getInstance().getId()) || TextUtils.isEmpty(userId)) {
                    if (mLiveRoomNotifyHandler != null) {
                        mLiveRoomNotifyHandler.onNotifyApplyState(isApply);
                    }
                }
            }
        });

        mLiveChatManagerKit.setRoomAuctionNotifyHandler(new LiveChatManagerKit.RoomAuctionNotifyHandler() {
            // Each seat update ends by recomputing the input controls, so the role checks see the
            // seat just stored.
            @Override
            public void onUpdateHostSeat(MikeSeatInfo seatInfo) {
                getAuctionLayout().updateHostSeat(seatInfo);
                onAuctionSeatStatusChange();
            }

            @Override
            public void onUpdateGuestSeat(MikeSeatInfo seatInfo) {
                getAuctionLayout().updateGuestSeat(seatInfo);
                onAuctionSeatStatusChange();
            }

            @Override
            public void onUpdateBidderSeat(List<MikeSeatInfo> seatList) {
                getAuctionLayout().updateBidSeats(seatList);
                onAuctionSeatStatusChange();
            }

            @Override
            public void onAuctionStart(BiddingProcess biddingProcess) {
                getAuctionLayout().notifyBidding(biddingProcess);
            }

            @Override
            public void onAuctionSuccess(BiddingProcess biddingProcess) {
                getAuctionLayout().notifyWitnessRelationship(biddingProcess);
            }

            @Override
            public void onAuctionFinish() {
                getAuctionLayout().notifyPending();
            }

            @Override
            public void onEnableHat(boolean enable) {
                if (mLiveRoomNotifyHandler != null) {
                    mLiveRoomNotifyHandler.notifyEnableHat(enable);
                }
            }

            @Override
            public void onAuctionMarkup(int seatNum, String userAvatar) {
                // The markup animation needs the animation layout; without it, the event is
                // dropped.
                if(auctionAnimControlLayout != null){
                    auctionAnimControlLayout.startAuctionAnim(seatNum, userAvatar);
                }
            }
        });

        mLiveChatManagerKit.setMessageNotifyHandler(new V2ChatManagerKit.MessageNotifyHandler() {
            @Override
            public void onGiftNotify(boolean mJoinGroup, CustomMsgGiftData msgGiftData, MessageInfo messageInfo) {
                // The gift level decides how it is shown. Level 1 goes to mGiftContainer with a
                // 2000 ms stay. Level 2 goes to mMiddleGiftLayout with a 4000 ms stay. Other
                // levels, or a null messageInfo, go straight to startGiftAnim.
                if (messageInfo != null && msgGiftData.level == 1) {
                    String userId = messageInfo.getTimMessage().getSender();
                    if (!TextUtils.isEmpty(messageInfo.getAttachUserInfo())) {
                        // Attached user info is parsed only to copy the avatar frame; a UserInfo
                        // without noble params leaves the frame unset.
                        UserInfo userInfo = new Gson().fromJson(messageInfo.getAttachUserInfo(), new TypeToken<UserInfo>() {}.getType());
                        if (userInfo != null && userInfo.getNobleParams() != null) {
                            msgGiftData.setAvatarFrameUrl(userInfo.getNobleParams().getAvatarFrameUrl());
                        }
                    }

                    // Example: nums "3" with giftPlayNum 5 gives 3 < 5, so the gift is loaded into
                    // the container; nums of "5" or more plays the full animation instead. nums
                    // must parse as an integer.
                    if (Integer.parseInt(msgGiftData.nums) < msgGiftData.giftPlayNum) {
                        msgGiftData.setTheGiftStay(2000L);
                        // The receiver id comes from give_user_id in the payload; the sender id,
                        // name and avatar come from the IM message itself.
                        msgGiftData.setAcceptId(msgGiftData.give_user_id);
                        msgGiftData.setSenderId(userId);
                        msgGiftData.setSenderName(messageInfo.getTimMessage().getNickName());
                        msgGiftData.setHeadUrl(messageInfo.getTimMessage().getFaceUrl());
                        // The second argument tells the container whether the logged-in user sent
                        // the gift.
                        mGiftContainer.loadGift(msgGiftData, TextUtils.equals(userId, LoginUserService.getInstance().getId()));
                    } else {
                        startGiftAnim(msgGiftData);
                    }
                } else if(messageInfo != null && msgGiftData.level == 2){
                    // Same steps as level 1; only the stay time and the target layout differ.
                    String userId = messageInfo.getTimMessage().getSender();
                    if (!TextUtils.isEmpty(messageInfo.getAttachUserInfo())) {
                        UserInfo userInfo = new Gson().fromJson(messageInfo.getAttachUserInfo(), new TypeToken<UserInfo>() {}.getType());
                        if (userInfo != null && userInfo.getNobleParams() != null) {
                            msgGiftData.setAvatarFrameUrl(userInfo.getNobleParams().getAvatarFrameUrl());
                        }
                    }

                    if (Integer.parseInt(msgGiftData.nums) < msgGiftData.giftPlayNum) {
                        msgGiftData.setTheGiftStay(4000L);
                        msgGiftData.setAcceptId(msgGiftData.give_user_id);
                        msgGiftData.setSenderId(userId);
                        msgGiftData.setSenderName(messageInfo.getTimMessage().getNickName());
                        msgGiftData.setHeadUrl(messageInfo.getTimMessage().getFaceUrl());
                        mMiddleGiftLayout.loadGift(msgGiftData, TextUtils.equals(userId, LoginUserService.getInstance().getId()));
                    } else {
                        startGiftAnim(msgGiftData);
                    }
                } else {
                    startGiftAnim(msgGiftData);
                }

                // The notice line is written only when mJoinGroup is false. The sender name falls
                // back to from_account when from_name is empty, and the four text parts alternate
                // between the two colors.
                if (!mJoinGroup) {
                    String sender = !TextUtils.isEmpty(msgGiftData.from_name) ? msgGiftData.from_name : msgGiftData.from_account;
                    SDKTextUtils.setTextStyle(tvNotice, new String[]{sender, tvNotice.getResources().getString(R.string.send_to), msgGiftData.giveName, msgGiftData.giftName},
                            new int[]{Color.parseColor("#FEB12A"), Color.parseColor("#FFFFFF"), Color.parseColor("#FEB12A"), Color.parseColor("#FFFFFF")}, null);
                }
            }

            @Override
            public void onAirdropNotify(CustomMsgAirdropData msgAirDropData) {
                // The animation plays first; then a floating entry is added, which stays until
                // onRemoveAirdrop arrives with its id.
                startAirdropAnim(msgAirDropData);
                getAirdropFloatView().addAirdrop(msgAirDropData);
            }

            @Override
            public void onRedPacketNotify(CustomMsgRedPacketData msgRedPacketData) {
                getRedPaketFloatView().addRedPacket(msgRedPacketData);
            }

            @Override
            public void onExpressionSended(ExpressionInfoBean expressionInfoBean) {
                getMikeSeatLayout().showExpression(expressionInfoBean);
            }
        });
    }

    @Override
    public V2ChatManagerKit getChatManager() {
        // Returns null until setGroupInfo has run with a non-null group.
        return mLiveChatManagerKit;
    }

    public void onGroupForceExit() {
        // Only an Activity context can be finished; with any other context, the room stays on
        // screen.
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }
    }

    public void onAuctionSeatStatusChange() {
        // Roles are checked in the order host, guest, bidder, and the first match sets the
        // controls, with mute taken from that role's flag. A host can use up-seat and is shown as
        // seated. Guests and bidders have up-seat disabled and its state left as it was. With no
        // role, the mike is disabled and the up-seat state is cleared.
        if (getAuctionLayout().isHost()) {
            getInputLayout().disableUpSeat(false);
            getInputLayout().setUpSeatState(true);
            getInputLayout().disableMikeState(false);
            getInputLayout().showMikeStateButton(true);
            getInputLayout().setMikeMute(getAuctionLayout().isHostMute());
        } else if (getAuctionLayout().isGuest()) {
            getInputLayout().disableUpSeat(true);
            getInputLayout().disableMikeState(false);
            getInputLayout().showMikeStateButton(true);
            getInputLayout().setMikeMute(getAuctionLayout().isGuestMute());
        } else if (getAuctionLayout().isBidder()) {
            getInputLayout().disableUpSeat(true);
            getInputLayout().disableMikeState(false);
            getInputLayout().showMikeStateButton(true);
            getInputLayout().setMikeMute(getAuctionLayout().isBidderMute());
        } else {
            getInputLayout().disableUpSeat(false);
            getInputLayout().setUpSeatState(false);
            getInputLayout().disableMikeState(true);
        }
    }

    public void onApplied(long activeTime) {
        // Passes the activation time to the input layout; the room handler's onApplied sends it to
        // the outer handler instead.
        getInputLayout().onApplied(activeTime);
    }

    /**
     * Receiver for room events that the layout passes outward; each callback is skipped while none
     * is set.
     */
    public interface LiveRoomNotifyHandler {
        void notifyWarning(String warning);
        void notifyHidden(boolean hidden);
        void notifyRoomInfo(String roomType, String pattern);
        void notifySeatMute(boolean status);
        void notifyNotice(String notice);
        void notifyEnableHat(boolean enable);
        void onNotifyAdminList(List<RoomAdmin> infos);
        void onApplied(long activeTime);
        void onNotifyApplyState(boolean isApply);
    }

    /**
     * Read at each event, so it can be set or replaced at any time.
     */
    private LiveRoomNotifyHandler mLiveRoomNotifyHandler;

    public void setLiveRoomNotifyHandler(LiveRoomNotifyHandler mLiveRoomNotifyHandler) {
        this.mLiveRoomNotifyHandler = mLiveRoomNotifyHandler;
    }

    @Override
    protected void onDetachedFromWindow() {
        // A room opened since may hold the shared kit already; its handlers stay.
        boolean isCurrentRoom = mLiveChatManagerKit != null && mLiveChatManagerKit.getCurrentChatInfo() == getGroupInfo();
        // The ownership check is taken before the base detach runs, and it compares by reference
        // against this layout's GroupInfo.
        super.onDetachedFromWindow();
        if (!isCurrentRoom) return;
        // Only the layout that owns the kit clears the room, message and auction handlers, so
        // later events for this group reach no view.
        mLiveChatManagerKit.setRoomNotifyHandler(null);
        mLiveChatManagerKit.setMessageNotifyHandler(null);
        mLiveChatManagerKit.setRoomAuctionNotifyHandler(null);
    }
}
