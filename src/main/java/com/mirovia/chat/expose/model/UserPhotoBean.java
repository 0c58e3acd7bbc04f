/*
 * Describes one user photo with its url, id, sort position, like count and flag ints, and can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor move
 * the same seven fields in the same order. CREATOR is what the platform calls to rebuild instances
 * from a parcel.
 */
package com.mirovia.chat.expose.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UserPhotoBean implements Parcelable {

    private int authState;
    /**
     * The explicit start value equals the int default, so an unset bean reports type 0.
     */
    private int type = 0;
    private int isReality;

    private String url;
    private int sort;
    private int likes;
    private String id;
    private int is_likes;

    public UserPhotoBean() {
    }

    public int getAuthState() {
        return authState;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsReality() {
        return isReality;
    }

    public void setIsReality(int isReality) {
        this.isReality = isReality;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_likes() {
        return is_likes;
    }

    public void setIs_likes(int is_likes) {
        this.is_likes = is_likes;
    }

    /**
     * Emits JSON-shaped text with only url, sort, likes, id and is_likes. Strings are quoted but
     * not escaped, and null prints as "null". Example: url a.jpg, sort 1, likes 3, id 7 and
     * is_likes 0 give {"url":"a.jpg","sort":1,"likes":3,"id":"7","is_likes":0}.
     */
    @Override
    public String toString() {
        return "{" +
                "\"url\":" + "\"" + url + "\"" +
                ",\"sort\":" + sort +
                ",\"likes\":" + likes +
                ",\"id\":" + "\"" + id + "\"" +
                ",\"is_likes\":" + is_likes +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor exactly, because Parcel values are read
     * back by position. authState is not written, so a rebuilt copy has authState 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeInt(this.sort);
        dest.writeInt(this.likes);
        dest.writeString(this.id);
        dest.writeInt(this.is_likes);
        dest.writeInt(this.isReality);
        dest.writeInt(this.type);
    }

    protected UserPhotoBean(Parcel in) {
        this.url = in.readString();
        this.sort = in.readInt();
        this.likes = in.readInt();
        this.id = in.readString();
        this.is_likes = in.readInt();
        this.isReality = in.readInt();
        this.type = in.readInt();
    }

    /**
     * Android looks up this field by name when unparcelling; newArray returns an array whose slots
     * are all null.
     */
    public static final Parcelable.Creator<UserPhotoBean> CREATOR = new Parcelable.Creator<UserPhotoBean>() {
        @Override
        public UserPhotoBean createFromParcel(Parcel source) {
            return new UserPhotoBean(source);
        }

        @Override
        public UserPhotoBean[] newArray(int size) {
            return new UserPhotoBean[size];
        }
    };
}
