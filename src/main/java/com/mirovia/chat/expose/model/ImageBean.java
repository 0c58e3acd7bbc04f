/*
 * Carries one image both as a Parcelable and as a Serializable. The parcel constructor must read
 * url, width, height and isReality in exactly the order writeToParcel writes them, so adding a
 * field means changing both methods. The three-argument constructor leaves isReality at 0.
 */
package com.mirovia.chat.expose.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * An image of a trend: its URL, pixel size and whether it passed the real-person check
 * ({@code isReality} 1).
 */
public class ImageBean implements Parcelable, Serializable {

    private String url;
    private int width;
    private int height;
    private int isReality;

    public ImageBean() {
    }

    public ImageBean(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    protected ImageBean(Parcel in) {
        url = in.readString();
        width = in.readInt();
        height = in.readInt();
        isReality = in.readInt();
    }

    /**
     * Required by Parcelable; rebuilds beans through the protected parcel constructor.
     */
    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(isReality);
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getIsReality() {
        return isReality;
    }

    public void setIsReality(int isReality) {
        this.isReality = isReality;
    }
}
