/*
 * Carries the inviter of a voice match: a short profile plus the room to join. It can be passed on
 * two ways: as a Parcelable, which writes and reads its seven fields in one fixed order, or as a
 * Serializable. The no-argument constructor plus setters builds an instance by hand, while the
 * Parcel constructor is reached through CREATOR.
 */
package com.mirovia.chat.expose.model.voicematch;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A user inviting to a voice match (from an IM custom message): profile and the match room.
 */
public class InviteUser implements Parcelable, Serializable {

    private String userId;
    private String nickname;
    private String avatar;
    private int gender;
    private int age;
    private String city;
    private String roomId;

    public InviteUser() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; moving or adding a field on one
     * side only shifts every later read and corrupts the object.
     */
    protected InviteUser(Parcel in) {
        userId = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        gender = in.readInt();
        age = in.readInt();
        city = in.readString();
        roomId = in.readString();
    }

    public static final Creator<InviteUser> CREATOR = new Creator<InviteUser>() {
        @Override
        public InviteUser createFromParcel(Parcel in) {
            return new InviteUser(in);
        }

        @Override
        public InviteUser[] newArray(int size) {
            return new InviteUser[size];
        }
    };

    /**
     * Strings may be null; Parcel writes a null string and restores it as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nickname);
        dest.writeString(avatar);
        // gender and age travel as ints, so 0 is both their default and a possible real value.
        dest.writeInt(gender);
        dest.writeInt(age);
        dest.writeString(city);
        dest.writeString(roomId);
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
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
}
