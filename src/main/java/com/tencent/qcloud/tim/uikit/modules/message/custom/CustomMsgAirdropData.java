/*
 * Holds one airdrop record: the sender's identity and avatar, the group it was sent to, its SVGA
 * animation URL, its type and verification flags, and the message it belongs to. All fields are
 * plain strings except grabAt, which is a long, and status, which is an int; neither has an
 * explicit initial value, so both start at 0. The only behavior is compareTo, which orders records
 * by grabAt in ascending order. Sorting a list of records with it therefore puts the earliest grab
 * first.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

public class CustomMsgAirdropData implements Comparable<CustomMsgAirdropData>  {
    // 发包人性别
    private String sex;
    private String vpContent;
    // 红包ID
    private String airdropId;
    // 红包类型
    private String type;
    // 是否认证
    private String realVerify;
    // 红包发送人id
    private String senderId;
    // 发包人头像
    private String sendAvatarUrl;

    // 发包人姓名
    private String senderName;
    // 群名
    private String groupName;
    // 红包 SVGA 地址
    private String svgaUrl;
    // 群id
    private String groupId;
    private String customName;
    // 拆红包时间
    private long grabAt;
    // 拆红包标识
    private int status;
    // 消息 ID
    private String msgId;


    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getAirdropId() {
        return airdropId;
    }

    public void setAirdropId(String airdropId) {
        this.airdropId = airdropId;
    }

    public String getSendAvatarUrl() {
        return sendAvatarUrl;
    }

    public void setSendAvatarUrl(String sendAvatarUrl) {
        this.sendAvatarUrl = sendAvatarUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRealVerify() {
        return realVerify;
    }

    public void setRealVerify(String realVerify) {
        this.realVerify = realVerify;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public long getGrabAt() {
        return grabAt;
    }

    public void setGrabAt(long grabAt) {
        this.grabAt = grabAt;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public void setVpContent(String vpContent) {
        this.vpContent = vpContent;
    }

    public String getVpContent() {
        return vpContent;
    }

    // 根据红包领取时间对红包进行排序
    @Override
    public int compareTo(CustomMsgAirdropData o) {
        // For example, a record with grabAt 100 compared with one at 200 returns -1 and sorts
        // ahead of it. Comparing directly instead of subtracting avoids overflow on large long
        // values.
        if (grabAt > o.grabAt) {
            return 1;
        } else if (grabAt == o.grabAt) {
            // Two records with equal grabAt compare as 0 even when their airdropId values differ.
            // A sorted set built on this ordering would keep only one of them.
            return 0;
        } else {
            return -1;
        }
    }
}
