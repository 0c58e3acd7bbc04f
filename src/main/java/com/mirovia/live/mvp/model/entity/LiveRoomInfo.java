/*
 * Holds the full state of one live room: chat group, owner, admins, seats, auction, airdrops, red
 * packets, counts and ranks. Gson fills it from a response, and the setters let callers overwrite
 * chosen fields later, such as owner name and avatar, topic, seats, token and apply count. Fields
 * with no setter, such as adminList, notice, audienceCnt, the ranks and isApply, keep whatever the
 * parse gave them.
 */
package com.mirovia.live.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.expose.model.Adornment;
import com.mirovia.chat.message.mvp.model.entity.airdrop.AirdropBean;
import com.mirovia.uikit.chat.base.entity.RoomAdmin;
import com.mirovia.uikit.chat.base.entity.VPAuction;
import com.mirovia.uikit.chat.layout.seat.adapter.MikeSeatInfo;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;

import java.util.List;

public class LiveRoomInfo {

    /**
     * Of the group fields only groupName can be changed here; groupId, groupOwnerId and
     * groupAvatar have getters only.
     */
    private String groupId;
    private String groupOwnerId;
    private String groupAvatar;
    private String groupName;

    private List<RoomAdmin> adminList;
    /**
     * Gson reads this from the key adornment or from the alternate key nobleParams, so both
     * response shapes fill the same field.
     */
    @SerializedName(alternate = "nobleParams", value = "adornment")
    private Adornment adornment;
    /**
     * A separate field from groupOwnerId; nothing here keeps the two in step, so they can differ.
     */
    private String ownerId;

    private String roomId;
    private String ownerName;// 房主昵称 接口返回
    private String ownerAvatar;// 房主头像 接口返回
    private String notice;
    /**
     * No setter; null when the response has no auction.
     */
    private VPAuction auction;
    private boolean isHidden;//是否是隐藏房间
    private boolean enableHat;
    /**
     * Kept as a String, so no numeric range is enforced here.
     */
    private String fireVal;
    private String topic;// 房间话题名
    private String bgImg;
    /**
     * Pattern is a free String with no check on its value.
     */
    private String pattern;

    private String loginRoomToken;// 登录直播间返回 SDK播放使用
    private List<MikeSeatInfo> seatList;// 所有麦位 , 包含占位空位等信息.返回类型和排麦一样
    /**
     * Airdrop and red packet lists may be null when absent; their setters replace the whole list
     * rather than merging.
     */
    private List<AirdropBean> airdropList;
    private List<CustomMsgRedPacketData> redPacketList;
    private int applyCnt;// 申请列表数量
    private String theme;//直播间主题
    /**
     * Counts and ranks default to 0 when missing from the response.
     */
    private int audienceCnt;
    private long yesterdayGiveRank;
    private long yesterdayReceiveRank;
    private boolean isApply;
    /**
     * Both red packet values default to 0 and, unlike audienceCnt and the ranks, have setters for
     * later updates.
     */
    private int  redPackageCoin;
    private int  readPackageRemaining;

    public int getRedPackageCoin() {
        return redPackageCoin;
    }

    public void setRedPackageCoin(int redPackageCoin) {
        this.redPackageCoin = redPackageCoin;
    }

    public int getReadPackageRemaining() {
        return readPackageRemaining;
    }

    public void setReadPackageRemaining(int readPackageRemaining) {
        this.readPackageRemaining = readPackageRemaining;
    }

    public String getGroupOwnerId() {
        return groupOwnerId;
    }

    public List<RoomAdmin> getAdminList() {
        return adminList;
    }

    public Adornment getAdornment() {
        return adornment;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getOwnerAvatar() {
        return ownerAvatar;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerAvatar(String ownerAvatar) {
        this.ownerAvatar = ownerAvatar;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getFireVal() {
        return fireVal;
    }

    public void setFireVal(String fireVal) {
        this.fireVal = fireVal;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }


    public String getLoginRoomToken() {
        return loginRoomToken;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it show up in this room;
     * setSeatList swaps in a new list.
     */
    public List<MikeSeatInfo> getSeatList() {
        return seatList;
    }

    public void setSeatList(List<MikeSeatInfo> seatList) {
        this.seatList = seatList;
    }

    public List<AirdropBean> getAirdropList() {
        return airdropList;
    }

    public List<CustomMsgRedPacketData> getRedPacketList() {
        return redPacketList;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }

    public void setLoginRoomToken(String loginRoomToken) {
        this.loginRoomToken = loginRoomToken;
    }

    public void setAirdropList(List<AirdropBean> airdropList) {
        this.airdropList = airdropList;
    }

    public void setRedPacketList(List<CustomMsgRedPacketData> redPacketList) {
        this.redPacketList = redPacketList;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getTheme() {
        return theme;
    }

    /**
     * Overwrites the count parsed from the response.
     */
    public void setApplyCnt(int applyCnt) {
        this.applyCnt = applyCnt;
    }

    public int getApplyCnt() {
        return applyCnt;
    }

    public int getAudienceCnt() {
        return audienceCnt;
    }

    public String getNotice() {
        return notice;
    }

    public boolean isHidden() {
        return isHidden;
    }

    public boolean isEnableHat() {
        return enableHat;
    }

    public long getYesterdayGiveRank() {
        return yesterdayGiveRank;
    }

    public long getYesterdayReceiveRank() {
        return yesterdayReceiveRank;
    }

    public VPAuction getAuction() {
        return auction;
    }

    /**
     * No setter, so this flag changes only by parsing; false by default.
     */
    public boolean isApply(){
        return isApply;
    }
}
