/*
 * Holds one red packet: its sender, title, type, count, total, an optional code word and the
 * amount grabbed with its time. The transient fields (name, tips, group id, status) are set
 * locally and are left out of Gson and Java serialization. Instances sort by grab time through
 * compareTo, earliest first.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

public class CustomMsgRedPacketData implements Comparable<CustomMsgRedPacketData> {
    /**
     * These fields are package-private with no setters, so only code in this package can assign
     * them directly.
     */
    String vpOwnerId;
    String vpOwnerName;
    String vpContent;
    String msgId;// 消息id
    String amount;//领取到的红包金额
    String senderId;//发送人Id
    String senderName;//发送人昵称
    String sendAvatarUrl;//发送人头像
    String redId;//红包id
    String redTitle;//红包标题
    String redType;//红包类型
    /**
     * Default applied when a parsed payload omits "sex", since Gson builds the object through the
     * no-argument constructor and runs field initializers.
     */
    String sex = "unlimited";//性别限制
    String redCount;//红包个数
    String redGoldCount;//红包金额
    /**
     * The only key used by compareTo.
     */
    long grabAt; // 红包抢到时间
    String customName; // 红包自定义口令，可能为null
    /**
     * Transient: never read from or written to JSON, so callers set it after parsing.
     */
    transient String redPackageName; // 红包名字
    transient String redPackageTips; // 红包tips
    String groupName;
    /**
     * Transient unlike groupName, so the group id must be supplied by the caller through
     * setGroupId.
     */
    transient String groupId; // 群id

    /**
     * Transient and starts at 0; only setRedPacketStatus changes it.
     */
    transient int redPacketStatus; // 红包状态

    public void setMsgId(String msgId) {this.msgId = msgId;}

    public String getMsgId() {
        return msgId;
    }
    //获取发送人id

    public String getSenderId() {
        return senderId;
    }
    //获取红包标题

    public String getRedTitle() {
        return redTitle;
    }
    //获取红包id

    public String getRedId() {
        return redId;
    }
    //获取发送人头像

    public String getSendAvatarUrl() {
        return sendAvatarUrl;
    }

    public String getSex() {
        return sex;
    }

    public String getRedType() {
        return redType;
    }
    //获取发送人昵称

    public String getSenderName() {
        return senderName;
    }
    // 获取红包个数

    public String getRedCount() {
        return redCount;
    }
    //获取红包金额

    public String getRedGoldCount() {
        return redGoldCount;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setRedPacketStatus(int redPacketStatus) {this.redPacketStatus = redPacketStatus;}

    public int getRedPacketStatus() {return redPacketStatus;}

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String mCustomName) {
        this.customName = mCustomName;
    }

    public String getVpContent() {
        return vpContent;
    }

    public String getVpOwnerId() {
        return vpOwnerId;
    }

    public String getVpOwnerName() {
        return vpOwnerName;
    }

    public long getGrabAt() {
        return grabAt;
    }

    public void setGrabAt(long grabAt) {
        this.grabAt = grabAt;
    }

    public String getRedPackageName() {
        return redPackageName;
    }

    public void setRedPackageName(String redPackageName) {
        this.redPackageName = redPackageName;
    }

    public void setRedType(String mRedType) {
        this.redType = mRedType;
    }

    public void setSendAvatarUrl(String mSendAvatarUrl) {
        this.sendAvatarUrl = mSendAvatarUrl;
    }

    public void setRedId(String mRedId) {
        this.redId = mRedId;
    }

    public String getRedPackageTips() {
        return redPackageTips;
    }

    public void setRedPackageTips(String redPackageTips) {
        this.redPackageTips = redPackageTips;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public int compareTo(CustomMsgRedPacketData o) {
        // Compares with explicit branches rather than subtraction, so no long difference is cast
        // to int. Example: grabAt 100 vs 200 gives -1, so Collections.sort puts 100 first. A null
        // argument throws NullPointerException.
        if (this.grabAt > o.grabAt) {
            return 1;
        } else if (this.grabAt == o.grabAt) {
            return 0;
        } else {
            return -1;
        }
    }
}
