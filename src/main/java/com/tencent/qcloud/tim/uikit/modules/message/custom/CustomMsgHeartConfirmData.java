/*
 * Carries one user's profile card as strings (id, nickname, avatar, age, distance, weight, height,
 * intro, time type, profession) and passes it between Android components as a Parcelable. The
 * class has no setters, so the shown code fills its fields only from a Parcel, either through the
 * CREATOR constructor or through readFromParcel on an existing instance. Parcels are positional,
 * so writeToParcel, the Parcel constructor and readFromParcel must all handle the ten fields in
 * exactly the same order.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomMsgHeartConfirmData implements Parcelable {
    //用户id
    private String userId;
    //用户昵称
    private String nickname;
    //用户头像
    private String avatar;
    //用户年龄
    private String old;
    //距离
    private String distance;
    //体重
    private String weight;
    //身高
    private String height;
    //简介
    private String intro;
    //时间
    private String timeType;
    //职业
    private String professionV2;

    public String getIntro() {
        return intro;
    }

    public String getTimeType() {
        return timeType;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getOld() {
        return old;
    }

    public String getDistance() {
        return distance;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }


    public String getProfessionV2() {
        return professionV2;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: userId, nickname, avatar, old, distance, weight, height, intro, timeType,
        // professionV2. Adding, removing or reordering a field here requires the same change in
        // both readers, or values land in the wrong fields.
        dest.writeString(this.userId);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.old);
        dest.writeString(this.distance);
        dest.writeString(this.weight);
        dest.writeString(this.height);
        dest.writeString(this.intro);
        dest.writeString(this.timeType);
        dest.writeString(professionV2);
    }

    /**
     * Refills this existing instance in the same order writeToParcel uses. It overwrites all ten
     * fields.
     */
    public void readFromParcel(Parcel source) {
        this.userId = source.readString();
        this.nickname = source.readString();
        this.avatar = source.readString();
        this.old = source.readString();
        this.distance = source.readString();
        this.weight = source.readString();
        this.height = source.readString();
        this.intro = source.readString();
        this.timeType = source.readString();
        this.professionV2 = source.readString();
    }

    /**
     * Empty constructor for creating an instance without a Parcel; all fields start null.
     */
    public CustomMsgHeartConfirmData() {
    }

    /**
     * Used by CREATOR; reads in the same field order as writeToParcel.
     */
    protected CustomMsgHeartConfirmData(Parcel in) {
        this.userId = in.readString();
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.old = in.readString();
        this.distance = in.readString();
        this.weight = in.readString();
        this.height = in.readString();
        this.intro = in.readString();
        this.timeType = in.readString();
        this.professionV2 = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances and arrays when unparcelling.
     */
    public static final Parcelable.Creator<CustomMsgHeartConfirmData> CREATOR = new Parcelable.Creator<CustomMsgHeartConfirmData>() {
        @Override
        public CustomMsgHeartConfirmData createFromParcel(Parcel source) {
            return new CustomMsgHeartConfirmData(source);
        }

        @Override
        public CustomMsgHeartConfirmData[] newArray(int size) {
            return new CustomMsgHeartConfirmData[size];
        }
    };
}
