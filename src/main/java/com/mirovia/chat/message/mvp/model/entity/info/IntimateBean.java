/*
 * Models one chat entry for a single user or a group, with profile, group, VIP-card and follow
 * fields plus pinned, unread and last-message state. The list state here is made of ordinary
 * fields, so Gson, Java serialization and Parcel all carry it. Only isSelected is transient and
 * left out of the Parcel. compareTo puts pinned entries first and, within each group, the newest
 * last message first. equals, hashCode and copy cover every field, isSelected included.
 */
package com.mirovia.chat.message.mvp.model.entity.info;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.expose.model.Adornment;

import java.io.Serializable;
import java.util.Objects;

/**
 * @description: 私聊信息
 */
public class IntimateBean implements Parcelable, Comparable<IntimateBean>, Serializable {

    private String type;
    private String toUserID;
    private String nickName;
    private String sex;
    private String avatar;
    private int age;
    private String time;
    private float intimacy;
    /**
     * Gson fills this from either the adornment or the nobleParams JSON key.
     */
    @SerializedName(value = "adornment", alternate = "nobleParams")
    private Adornment adornment;
    private boolean onLine;
    private boolean isNewUser;
    private String vpRoomId;
    private String groupId;//群组id
    private String groupName;//群组名字
    private String groupAvatar;//群头像
    private boolean isMyGroup;//是否是我的群组
    private boolean isChatVipCard;
    private boolean isVideoVipCard;
    private int followStatus;

    /**
     * Transient, so Gson and Java serialization skip it, and writeToParcel omits it too; it resets
     * to false after any of these round trips, yet equals and hashCode still compare it.
     */
    private transient boolean isSelected;

    /**
     * These drive compareTo: pinned decides the first level of ordering, lastMsgTime the second.
     */
    private boolean pinned;
    private long unread = 0L;
    private String lastMsgStr;
    private long lastMsgTime;

    /**
     * getNickName and setNickName read and write the raw field; getNickname further down strips
     * line feeds and never returns null, while setNickname writes the same field.
     */
    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public boolean isMyGroup() {
        return isMyGroup;
    }

    public void setMyGroup(boolean myGroup) {
        isMyGroup = myGroup;
    }

    public void setAdornment(Adornment adornment) {
        this.adornment = adornment;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public boolean isVideoVipCard() {
        return isVideoVipCard;
    }

    public void setVideoVipCard(boolean videoVipCard) {
        isVideoVipCard = videoVipCard;
    }

    public boolean isChatVipCard() {
        return isChatVipCard;
    }

    public void setChatVipCard(boolean chatVipCard) {
        isChatVipCard = chatVipCard;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setUnread(long unread) {
        this.unread = unread;
    }

    public void setLastMsgStr(String lastMsgStr) {
        this.lastMsgStr = lastMsgStr;
    }

    public void setLastMsgTime(long lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public boolean isPinned() {
        return pinned;
    }

    public long getUnread() {
        return unread;
    }

    public String getLastMsgStr() {
        return lastMsgStr;
    }

    public long getLastMsgTime() {
        return lastMsgTime;
    }

    public Adornment getAdornment() {
        return adornment;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupId() {
        return groupId;
    }

    /**
     * setisMyGroup and getisMyGroup act on the same field as setMyGroup and isMyGroup.
     */
    public void setisMyGroup(boolean isMyGroup) {
        this.isMyGroup = isMyGroup;
    }

    public boolean getisMyGroup() {
        return isMyGroup;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToUserID() {
        return toUserID;
    }

    public void setToUserID(String toUserID) {
        this.toUserID = toUserID;
    }

    /**
     * Returns an empty string for a null or empty name and drops line feeds, so a name split by a
     * line feed between Ann and Lee gives AnnLee; the field itself is untouched.
     */
    public String getNickname() {
        return !TextUtils.isEmpty(nickName) ? nickName.replace("\n", "") : "";
    }

    public void setNickname(String nickname) {
        this.nickName = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(float intimacy) {
        this.intimacy = intimacy;
    }

    public boolean isOnLine() {
        return onLine;
    }

    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public String getVpRoomId() {
        return vpRoomId;
    }

    public void setVpRoomId(String vpRoomId) {
        this.vpRoomId = vpRoomId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the wire format for the Parcel constructor, and the two must change
     * together; booleans go out as 1 or 0, while longs and the float keep their own widths.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.toUserID);
        dest.writeString(this.nickName);
        dest.writeString(this.sex);
        dest.writeString(this.avatar);
        dest.writeInt(this.age);
        dest.writeString(this.time);
        // intimacy is a float here, unlike the String intimacy of FriendsBean, so it is written
        // with writeFloat and must be read back with readFloat.
        dest.writeFloat(this.intimacy);
        // writeSerializable requires Adornment to be Serializable; the constructor casts the read
        // value back.
        dest.writeSerializable(adornment);
        dest.writeInt(onLine ? 1 : 0);
        dest.writeInt(isNewUser ? 1 : 0);
        dest.writeInt(followStatus);
        dest.writeString(this.vpRoomId);
        dest.writeString(this.groupId);
        dest.writeString(this.groupName);
        dest.writeString(this.groupAvatar);
        dest.writeInt(isMyGroup ? 1 : 0);
        dest.writeInt(isChatVipCard ? 1 : 0);
        dest.writeInt(isVideoVipCard ? 1 : 0);
        dest.writeInt(pinned ? 1 : 0);
        dest.writeLong(unread);
        dest.writeString(this.lastMsgStr);
        dest.writeLong(lastMsgTime);
    }

    /**
     * Leaves every field at its default: null strings, zero numbers and false flags.
     */
    public IntimateBean() {
    }

    /**
     * Reads fields in write order; followStatus follows the isNewUser flag in the stream.
     */
    protected IntimateBean(Parcel in) {
        this.type = in.readString();
        this.toUserID = in.readString();
        this.nickName = in.readString();
        this.sex = in.readString();
        this.avatar = in.readString();
        this.age = in.readInt();
        this.time = in.readString();
        this.intimacy = in.readFloat();
        adornment = (Adornment) in.readSerializable();
        onLine = in.readInt() == 1 ? true : false;
        isNewUser = in.readInt() == 1 ? true : false;
        followStatus = in.readInt();
        vpRoomId = in.readString();
        groupId = in.readString();
        groupName = in.readString();
        groupAvatar = in.readString();
        // Any int other than 1 reads as false, matching the 1 or 0 that writeToParcel emits.
        isMyGroup = in.readInt() == 1;
        isChatVipCard = in.readInt() == 1;
        isVideoVipCard = in.readInt() == 1;
        pinned = in.readInt() == 1;
        unread = in.readLong();
        lastMsgStr = in.readString();
        lastMsgTime = in.readLong();
    }

    /**
     * CREATOR is the factory the Android Parcelable mechanism looks up to rebuild single instances
     * and arrays.
     */
    public static final Creator<IntimateBean> CREATOR = new Creator<IntimateBean>() {
        @Override
        public IntimateBean createFromParcel(Parcel source) {
            return new IntimateBean(source);
        }

        @Override
        public IntimateBean[] newArray(int size) {
            return new IntimateBean[size];
        }
    };

    /**
     * Compares every field including the transient isSelected, so a selected entry is unequal to
     * an otherwise identical unselected one. Float.compare treats NaN as equal to NaN and 0.0 as
     * different from -0.0.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof IntimateBean)) return false;

        IntimateBean that = (IntimateBean) o;

        return age == that.age &&
                Float.compare(that.intimacy, intimacy) == 0 &&
                isMyGroup == that.isMyGroup &&
                onLine == that.onLine &&
                isNewUser == that.isNewUser &&
                followStatus == that.followStatus &&
                pinned == that.pinned &&
                unread == that.unread &&
                isSelected == that.isSelected &&
                Objects.equals(type, that.type) &&
                Objects.equals(toUserID, that.toUserID) &&
                Objects.equals(nickName, that.nickName) &&
                Objects.equals(sex, that.sex) &&
                Objects.equals(avatar, that.avatar) &&
                Objects.equals(time, that.time) &&
                Objects.equals(groupName, that.groupName) &&
                Objects.equals(groupId, that.groupId) &&
                Objects.equals(groupAvatar, that.groupAvatar) &&
                Objects.equals(adornment, that.adornment) &&
                Objects.equals(vpRoomId, that.vpRoomId) &&
                Objects.equals(lastMsgStr, that.lastMsgStr) &&
                lastMsgTime == that.lastMsgTime &&
                isChatVipCard == that.isChatVipCard &&
                isVideoVipCard == that.isVideoVipCard;
    }

    @Override
    public int hashCode() {
        // Hashes the same twenty-four fields that equals compares, so the two stay consistent in
        // hash-based collections.
        return Objects.hash(type, toUserID, nickName, sex, avatar, age, time, intimacy, groupName, groupId, groupAvatar, isMyGroup, adornment, onLine, isNewUser, vpRoomId, followStatus, pinned, lastMsgTime, lastMsgStr, unread, isSelected, isChatVipCard, isVideoVipCard);
    }

    /**
     * An ascending sort puts pinned entries first, then newer lastMsgTime first. A pinned entry at
     * time 100 against an unpinned one at 500 gives -1, so the pinned one leads. Two unpinned
     * entries at 100 and 500 give Long.compare(500, 100) = 1 for the first, so the newer one moves
     * ahead. Entries with the same pinned flag and time compare as 0 even when equals is false.
     */
    @Override
    public int compareTo(IntimateBean o) {
        // 先比较置顶状态，再比较最后消息时间
        if (o.pinned == this.pinned) {
            return Long.compare(o.lastMsgTime, this.lastMsgTime);
        } else {
            return o.pinned ? 1 : -1;
        }
    }

    /**
     * All fields are copied, including followStatus and adornment. Object fields are shared, not
     * cloned.
     */
    public IntimateBean copy() {
        IntimateBean copy = new IntimateBean();
        copy.setGroupId(groupId);
        copy.setGroupName(groupName);
        copy.setGroupAvatar(groupAvatar);
        copy.setToUserID(toUserID);
        // setNickname stores the raw field value, so line feeds in the name are kept in the copy.
        copy.setNickname(nickName);
        copy.setAvatar(avatar);
        copy.setAge(age);
        copy.setUnread(unread);
        copy.setLastMsgTime(lastMsgTime);
        copy.setPinned(pinned);
        copy.setLastMsgStr(lastMsgStr);
        copy.setIntimacy(intimacy);
        copy.setisMyGroup(isMyGroup);
        copy.setNewUser(isNewUser);
        copy.setOnLine(onLine);
        // Selection state is copied as well, so the copy equals the original until either one
        // changes.
        copy.setSelected(isSelected);
        copy.setSex(sex);
        copy.setTime(time);
        copy.setType(type);
        copy.setVpRoomId(vpRoomId);
        copy.setChatVipCard(isChatVipCard);
        copy.setVideoVipCard(isVideoVipCard);
        copy.setAdornment(adornment);
        copy.setFollowStatus(followStatus);
        return copy;
    }
}
