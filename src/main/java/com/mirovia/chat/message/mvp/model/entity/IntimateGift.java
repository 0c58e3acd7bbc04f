/*
 * Carries the data for an intimate-gift info card: text, gift image and title, gift and backpack
 * ids, a count, the other user's avatar and a tips line. It implements Parcelable so it can be
 * passed between Android components. The protected constructor reads a Parcel and writeToParcel
 * writes one, and both must handle the ten fields in the same order. Every other member is a plain
 * getter or setter with no checks.
 */
package com.mirovia.chat.message.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Intimate gift (info card)
 */
public class IntimateGift implements Parcelable {

    private String title;
    private String desc;
    private String giftImg;
    private String giftTitle;
    private String boyUserId;
    private String giftId;
    private String otherAvatar;
    private String tips;
    /**
     * Primitive int, so it is 0 rather than null when no value was set or parceled.
     */
    private int count;
    private String  backpackId;

    /**
     * Reads fields in exactly the order writeToParcel writes them: count sits between giftId and
     * backpackId, and otherAvatar and tips come last. Changing the order on one side only shifts
     * every later value into the wrong field.
     */
    protected IntimateGift(Parcel in) {
        title = in.readString();
        desc = in.readString();
        giftImg = in.readString();
        giftTitle = in.readString();
        boyUserId = in.readString();
        giftId = in.readString();
        count = in.readInt();
        backpackId = in.readString();
        otherAvatar = in.readString();
        tips = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel, and newArray to allocate typed arrays
     * when unparceling lists.
     */
    public static final Creator<IntimateGift> CREATOR = new Creator<IntimateGift>() {
        @Override
        public IntimateGift createFromParcel(Parcel in) {
            return new IntimateGift(in);
        }

        @Override
        public IntimateGift[] newArray(int size) {
            return new IntimateGift[size];
        }
    };

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public void setGiftTitle(String giftTitle) {
        this.giftTitle = giftTitle;
    }

    public String getBoyUserId() {
        return boyUserId;
    }

    public String getOtherAvatar() {
        return otherAvatar;
    }

    public void setOtherAvatar(String otherAvatar) {
        this.otherAvatar = otherAvatar;
    }

    public void setBoyUserId(String boyUserId) {
        this.boyUserId = boyUserId;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getBackpackId() {
        return backpackId;
    }

    public void setBackpackId(String backpackId) {
        this.backpackId = backpackId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(title);
        parcel.writeString(desc);
        parcel.writeString(giftImg);
        parcel.writeString(giftTitle);
        parcel.writeString(boyUserId);
        parcel.writeString(giftId);
        parcel.writeInt(count);
        parcel.writeString(backpackId);
        parcel.writeString(otherAvatar);
        parcel.writeString(tips);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }
}
