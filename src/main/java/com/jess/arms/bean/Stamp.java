package com.jess.arms.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A seal ("stamp") another user put on the current user, as pushed by the IM custom message 1311
 * and shown by the stamp screen; same fields as {@link UserSeal}.
 */
public class Stamp implements Parcelable {
    private String fromUserId;
    private String id;
    private String sealId;
    private String title;
    private String sealName;
    /**
     * Read from the JSON key "logo" or "logo2".
     */
    @SerializedName(
            value = "logo",
            alternate = {"logo2"}
    )
    private String logo;
    private String bgImg;
    private String textColor;

    public Stamp() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them.
     */
    protected Stamp(Parcel in) {
        fromUserId = in.readString();
        id = in.readString();
        sealId = in.readString();
        title = in.readString();
        sealName = in.readString();
        logo = in.readString();
        bgImg = in.readString();
        textColor = in.readString();
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSealId() {
        return sealId;
    }

    public void setSealId(String sealId) {
        this.sealId = sealId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSealName() {
        return sealName;
    }

    public void setSealName(String sealName) {
        this.sealName = sealName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public static final Creator<Stamp> CREATOR = new Creator<Stamp>() {
        @Override
        public Stamp createFromParcel(Parcel in) {
            return new Stamp(in);
        }

        @Override
        public Stamp[] newArray(int size) {
            return new Stamp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(fromUserId);
        parcel.writeString(id);
        parcel.writeString(sealId);
        parcel.writeString(title);
        parcel.writeString(sealName);
        parcel.writeString(logo);
        parcel.writeString(bgImg);
        parcel.writeString(textColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
