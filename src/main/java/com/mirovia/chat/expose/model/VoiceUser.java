/*
 * Carries one user's profile and room in two transport forms: Parcelable for Android Bundles and
 * Intents, and Serializable. The Parcel constructor and writeToParcel must agree field by field,
 * because a Parcel holds no names, only values in order.
 */
package com.mirovia.chat.expose.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A user offered for voice matching / voice invite: profile, the voice room to join and the match status (0 = none).
 */
public class VoiceUser implements Parcelable, Serializable {

    private String userId;
    private String nickname;
    private String avatar;
    private int age;
    private String city;
    private String roomId;
    private int status;

    /**
     * No-argument constructor for code that builds the bean field by field through the setters.
     */
    public VoiceUser() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote: three Strings, an int, two Strings, then an
     * int. Swapping two reads would put a nickname into userId or shift the ints, and adding a
     * field means adding it at the same place in both methods.
     */
    protected VoiceUser(Parcel in) {
        userId = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        age = in.readInt();
        city = in.readString();
        roomId = in.readString();
        status = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR to rebuild VoiceUser objects from a Parcel.
     */
    public static final Creator<VoiceUser> CREATOR = new Creator<VoiceUser>() {
        @Override
        public VoiceUser createFromParcel(Parcel in) {
            return new VoiceUser(in);
        }

        @Override
        public VoiceUser[] newArray(int size) {
            return new VoiceUser[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeInt(age);
        dest.writeString(city);
        dest.writeString(roomId);
        dest.writeInt(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
