/*
 * One broad payload shape for room messages: room settings, seat and audience lists, admins, a car
 * window, ranking, and the auction fields read on entering a room. It has only getters, so its
 * values come from deserialization, and the Gson SerializedName annotation on host shows Gson
 * fills it by field name. A given message fills only some fields. Absent strings and lists read
 * null, numbers read 0 and booleans read false.
 */
package com.mirovia.uikit.chat.base.entity;

import com.google.gson.annotations.SerializedName;
import com.mirovia.uikit.chat.layout.seat.adapter.MikeSeatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgGroupJoinData;

import java.util.List;

public class VPImBody {
    private String sessionId;
    private int num;
    private int type;
    private String roomId;
    private String targetUserId;
    private String toUserId;
    private String toUserAvatar;
    private String toUserNickname;
    private String avatar;
    private String nickname;
    private String notice;
    private String welcomeTxt;  //进入房间欢迎语
    private String backgroundImg;
    private String topic;
    private String pattern;
    private String reason;
    private String roomType;
    private String seatType;
    /**
     * fireVal and applyCnt are longs, so counters beyond the int range still parse; missing keys
     * leave 0.
     */
    private long fireVal;
    private int seatNum;
    private long applyCnt;
    private float displaySeconds;
    /**
     * With Gson's default naming the JSON key must be isApply, matching the field name, not apply;
     * the same holds for isHidden.
     */
    private boolean isApply;
    private boolean enableHat;
    private boolean isHidden;
    private int richLevel;
    private String carImg;
    private String ownerId;
    private String ownerName;
    private String ownerAvatar;
    /**
     * The explicit 0 equals the int default. Because the class has an implicit no-argument
     * constructor, Gson runs it, and a payload without nobleId leaves 0.
     */
    private int nobleId = 0;

    public String getSessionId() {
        return sessionId;
    }

    public int getNum() {
        return num;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isApply() {
        return isApply;
    }

    public boolean isEnableHat() {
        return enableHat;
    }

    public String getNotice() {
        return notice;
    }

    public int getType() {
        return type;
    }

    /*****************************************房间消息*************************************************/

    //房间内成员
    private long audienceCnt;
    /**
     * These lists read null when the message omits them, so callers must check before iterating.
     */
    private List<OnlineUser> audienceUserList;
    /**
     * Package-private rather than private, so classes in this package can read seatList directly
     * as well as through getSeatList.
     */
    List<MikeSeatInfo> seatList;

    //房管
    private List<RoomAdmin> adminList;

    public long getAudienceCnt() {
        return audienceCnt;
    }

    public List<OnlineUser> getAudienceUserList() {
        return audienceUserList;
    }

    public List<MikeSeatInfo> getSeatList() {
        return seatList;
    }

    public String getTopic() {
        return topic;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getPattern() {
        return pattern;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public long getFireVal() {
        return fireVal;
    }

    public long getApplyCnt() {
        return applyCnt;
    }

    public String getRoomId() {
        return roomId;
    }


    public int getSeatNum() {
        return seatNum;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    //车牌
    private CustomMsgGroupJoinData carWindow;

    /**
     * Typed with the chat library's group-join data class, so its JSON object is parsed into that
     * class's fields.
     */
    public CustomMsgGroupJoinData getCarWindow() {
        return carWindow;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    //排行榜
    private List<String> rankTop3;

    /**
     * Returns the list as parsed; nothing here limits it to three entries.
     */
    public List<String> getRankTop3() {
        return rankTop3;
    }

    public String getReason() {
        return reason;
    }


    public List<RoomAdmin> getAdminList() {
        return adminList;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public String getSeatType() {
        return seatType;
    }

    /*****************************************VP进房初始数据*************************************************/
    private String giftName;
    private String giftCoin;
    private String giftId;
    private String giftImg;
    private String days;
    private String amount;
    private String numOfAuctions;
    private String desc;
    /**
     * Not checked against VPAuctionStatus; any string from the payload is kept.
     */
    private String auctionStatus;       //PENDING,BIDDING
    private String content;         //拍下时的留言
    private String fromUserId;
    private String fromUserAvatar;
    private String fromUserNickname;
    private int myNumOfAuctions;        //“我”参与了多少次拍下活动
    /**
     * Gson reads JSON key host, or guest as an alternate, into this one field. If both appear, the
     * last one read wins, and serialization writes host. VPAuction by contrast keeps host and
     * guest apart.
     */
    @SerializedName(value = "host", alternate = {"guest"})
    private MikeSeatInfo host;  //拍卖台上的主持人
    private List<MikeSeatInfo> bidder;

    public String getAuctionStatus() {
        return auctionStatus;
    }

    public String getContent() {
        return content;
    }

    public String getDays() {
        return days;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public String getFromUserNickname() {
        return fromUserNickname;
    }

    /**
     * toUserId, toUserAvatar and toUserNickname are declared with the room fields at the top, so
     * room messages and auction data share them.
     */
    public String getToUserId() {
        return toUserId;
    }

    public String getToUserAvatar() {
        return toUserAvatar;
    }

    public String getToUserNickname() {
        return toUserNickname;
    }

    public String getDesc() {
        return desc;
    }

    public MikeSeatInfo getHost() {
        return host;
    }

    public List<MikeSeatInfo> getBidder() {
        return bidder;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public String getGiftCoin() {
        return giftCoin;
    }

    public String getNumOfAuctions() {
        return numOfAuctions;
    }

    public String getAmount() {
        return amount;
    }

    public int getMyNumOfAuctions() {
        return myNumOfAuctions;
    }
}
