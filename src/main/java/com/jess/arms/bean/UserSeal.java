/*
 * Carries the display data of one seal as eight string fields, filled from JSON through Gson or
 * rebuilt from an Android Parcel. Parcel support is a matched pair: writeToParcel writes the
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.jess.arms.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserSeal implements Parcelable {
    private String fromUserId;
    private String id;
    private String sealId;
    private String title;
    private String sealName;
    /**
     * Gson fills this field from either logo or logo2 while reading JSON, but writes it only under
     * logo.
     */
    @SerializedName(
            value = "logo",
            alternate = {"logo2"}
    )
    private String logo;
    private String bgImg;
    private String textColor;

    /**
     * Reads the eight strings in exactly the order writeToParcel wrote them; adding, removing or
     * reordering a field in one method without the other shifts every later value into the wrong
     * field.
     */
    protected UserSeal(Parcel in) {
        fromUserId = in.readString();
        id = in.readString();
        sealId = in.readString();
        title = in.readString();
        sealName = in.readString();
        logo = in.readString();
        bgImg = in.readString();
        textColor = in.readString();
    }

    public void setBgImg(String bgImg) {
        this.bgImg = bgImg;
    }

    public String getBgImg() {
        return bgImg;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getTextColor() {
        return textColor;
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

    /**
     * Android calls this to rebuild a UserSeal from a Parcel and to allocate typed arrays when
     * unparcelling lists.
     */
    public static final Creator<UserSeal> CREATOR = new Creator<UserSeal>() {
        @Override
        public UserSeal createFromParcel(Parcel in) {
            return new UserSeal(in);
        }

        @Override
        public UserSeal[] newArray(int size) {
            return new UserSeal[size];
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
