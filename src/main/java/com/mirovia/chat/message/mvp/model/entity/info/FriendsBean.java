/*
 * Models one friend entry whose profile fields come from JSON via Gson. Pinned, unread count,
 * last-message text and last-message time are transient list state that Gson skips. The profile
 * fields travel between Android components through Parcelable, written and read in one fixed
 * order, and the transient fields are not parceled. equals, hashCode and copy cover every field,
 * the transient ones included, so list state affects equality.
 */
package com.mirovia.chat.message.mvp.model.entity.info;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.expose.model.Adornment;

import java.util.Objects;

/**
 * @description: 好友信息
 */
public class FriendsBean implements Parcelable {

    private String type;
    private String id;
    private String nickname;
    private String sex;
    private String avatar;
    private int old;
    private String time;
    private String intimacy;
    /**
     * Gson accepts either adornment or nobleParams as the JSON key for this field.
     */
    @SerializedName(value = "adornment", alternate = "nobleParams")
    private Adornment adornment;
    private boolean onLine;
    private boolean isNewUser;
    private String vpRoomId;
    /**
     * These four are transient, so Gson neither reads nor writes them; they are set after parsing,
     * and a bean rebuilt from a Parcel has them at false, 0, null and 0.
     */
    private transient boolean pinned;
    private transient long unread = 0L;
    private transient String lastMsgStr;
    private transient long lastMsgTime;

    public FriendsBean() {
    }

    public Adornment getAdornment() {
        return adornment;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickname() {
        // Never returns null: a null or empty nickname gives an empty string, and line feeds are
        // removed, so a name with a line feed between Ann and Lee reads as AnnLee. The stored
        // field stays unchanged.
        return !TextUtils.isEmpty(nickname) ? nickname.replace("\n", "") : "";
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public int getOld() {
        return old;
    }

    public void setOld(int old) {
        this.old = old;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getIntimacy() {
        return intimacy;
    }

    public void setIntimacy(String intimacy) {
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

    public void setAdornment(Adornment adornment) {
        this.adornment = adornment;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public long getUnread() {
        return unread;
    }

    public void setUnread(long unread) {
        this.unread = unread;
    }

    public String getLastMsgStr() {
        return lastMsgStr;
    }

    public void setLastMsgStr(String lastMsgStr) {
        this.lastMsgStr = lastMsgStr;
    }

    public long getLastMsgTime() {
        return lastMsgTime;
    }

    public void setLastMsgTime(long lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must stay identical to the Parcel constructor, since Parcel data carries no
     * field names; a new field has to go in at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.id);
        dest.writeString(this.nickname);
        dest.writeString(this.sex);
        dest.writeString(this.avatar);
        dest.writeInt(this.old);
        dest.writeString(this.time);
        dest.writeString(this.intimacy);
        // writeSerializable requires Adornment to be Serializable, and the constructor casts the
        // read value back to Adornment.
        dest.writeSerializable(adornment);
        // Booleans are stored as the ints 1 and 0; the reader treats any value other than 1 as
        // false.
        dest.writeInt(onLine ? 1 : 0);
        dest.writeInt(isNewUser ? 1 : 0);
        dest.writeString(this.vpRoomId);
    }

    /**
     * Reads back in the exact order writeToParcel wrote; the transient fields keep their initial
     * defaults.
     */
    protected FriendsBean(Parcel in) {
        this.type = in.readString();
        this.id = in.readString();
        this.nickname = in.readString();
        this.sex = in.readString();
        this.avatar = in.readString();
        this.old = in.readInt();
        this.time = in.readString();
        this.intimacy = in.readString();
        adornment = (Adornment) in.readSerializable();
        onLine = in.readInt() == 1 ? true : false;
        isNewUser = in.readInt() == 1 ? true : false;
        this.vpRoomId = in.readString();
    }

    public static final Creator<FriendsBean> CREATOR = new Creator<FriendsBean>() {
        @Override
        public FriendsBean createFromParcel(Parcel source) {
            return new FriendsBean(source);
        }

        @Override
        public FriendsBean[] newArray(int size) {
            return new FriendsBean[size];
        }
    };

    /**
     * Every field is compared, transient list state included, so the same friend with a different
     * unread count or last message is not equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof FriendsBean)) return false;

        FriendsBean that = (FriendsBean) o;

        return old == that.old &&
                onLine == that.onLine &&
                isNewUser == that.isNewUser &&
                pinned == that.pinned &&
                unread == that.unread &&
                lastMsgTime == that.lastMsgTime &&
                Objects.equals(type, that.type) &&
                Objects.equals(id, that.id) &&
                Objects.equals(nickname, that.nickname) &&
                Objects.equals(sex, that.sex) &&
                Objects.equals(avatar, that.avatar) &&
                Objects.equals(time, that.time) &&
                Objects.equals(intimacy, that.intimacy) &&
                Objects.equals(adornment, that.adornment) &&
                Objects.equals(vpRoomId, that.vpRoomId) &&
                Objects.equals(lastMsgStr, that.lastMsgStr);
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields that equals compares, keeping the two consistent for
        // hash-based collections.
        return Objects.hash(type, id, nickname, sex, avatar, old, time, intimacy, adornment, onLine, isNewUser, vpRoomId, pinned, unread, lastMsgStr, lastMsgTime);
    }

    /**
     * Makes a shallow copy of all sixteen fields, so the result equals the original. The Adornment
     * reference is shared, and nickname is set from the raw field, so line feeds are kept.
     */
    public FriendsBean copy() {
        FriendsBean copy = new FriendsBean();
        copy.setId(id);
        copy.setType(type);
        copy.setAdornment(adornment);
        copy.setAvatar(avatar);
        copy.setNickname(nickname);
        copy.setOld(old);
        copy.setSex(sex);
        copy.setTime(time);
        copy.setIntimacy(intimacy);
        copy.setOnLine(onLine);
        copy.setNewUser(isNewUser);
        copy.setVpRoomId(vpRoomId);
        copy.setUnread(unread);
        copy.setLastMsgTime(lastMsgTime);
        copy.setPinned(pinned);
        copy.setLastMsgStr(lastMsgStr);

        return copy;
    }
}
