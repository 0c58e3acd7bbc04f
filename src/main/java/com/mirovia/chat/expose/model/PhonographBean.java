/*
 * Voice post data that travels either as a Parcelable or as a Serializable. writeToParcel and the
 * Parcel constructor handle the fields in the same fixed order: vip is stored as one byte, and the
 * nested medal and adornment are written with writeSerializable. That order is the parcel layout,
 * so any change must be made identically in both methods. All other members are plain getters and
 * setters.
 */
package com.mirovia.chat.expose.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A voice post of the phonograph board: the recording, its title and counters, and the poster's profile.
 */
public class PhonographBean implements Parcelable, Serializable {

    private String id;
    private String userId;
    private String name;
    private String avarar;
    private String title;
    private String voiceUrl;
    private int voiceTime;
    private int likes;
    private int comments;
    /**
     * An int flag rather than a boolean; the parcel code copies it as an int.
     */
    private int isLike;
    /**
     * A long parcelled with writeLong, unlike the int counters around it.
     */
    private long createTime;
    private int gender;
    private int age;
    private String city;
    private boolean vip;
    private int verify;
    private MedalBean medal;
    private Adornment adornment;

    /**
     * Creates an empty bean to be filled through setters.
     */
    public PhonographBean() {
    }

    protected PhonographBean(Parcel in) {
        id = in.readString();
        userId = in.readString();
        name = in.readString();
        avarar = in.readString();
        title = in.readString();
        voiceUrl = in.readString();
        voiceTime = in.readInt();
        likes = in.readInt();
        comments = in.readInt();
        isLike = in.readInt();
        createTime = in.readLong();
        gender = in.readInt();
        age = in.readInt();
        city = in.readString();
        // Matches the writeByte in writeToParcel: any non-zero byte reads as true.
        vip = in.readByte() != 0;
        verify = in.readInt();
        // The casts assume the serialized objects are of these types. readSerializable returns
        // null where null was written.
        medal = (MedalBean) in.readSerializable();
        adornment = (Adornment) in.readSerializable();
    }

    /**
     * Creator that Parcelable requires; it reads beans through the protected parcel constructor.
     */
    public static final Creator<PhonographBean> CREATOR = new Creator<PhonographBean>() {
        @Override
        public PhonographBean createFromParcel(Parcel in) {
            return new PhonographBean(in);
        }

        @Override
        public PhonographBean[] newArray(int size) {
            return new PhonographBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(avarar);
        dest.writeString(title);
        dest.writeString(voiceUrl);
        dest.writeInt(voiceTime);
        dest.writeInt(likes);
        dest.writeInt(comments);
        dest.writeInt(isLike);
        dest.writeLong(createTime);
        dest.writeInt(gender);
        dest.writeInt(age);
        dest.writeString(city);
        dest.writeByte((byte) (vip ? 1 : 0));
        dest.writeInt(verify);
        // The casts select the Serializable overload. For medal the cast changes nothing, since
        // MedalBean is Serializable.
        dest.writeSerializable((Serializable) medal);
        dest.writeSerializable((Serializable) adornment);
    }

    @Override
    public int describeContents() {
        // 0, because the parcel holds no file descriptors.
        return 0;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvarar() {
        return avarar;
    }

    public void setAvarar(String avarar) {
        this.avarar = avarar;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public int getVerify() {
        return verify;
    }

    public void setVerify(int verify) {
        this.verify = verify;
    }

    public MedalBean getMedal() {
        return medal;
    }

    public void setMedal(MedalBean medal) {
        this.medal = medal;
    }

    public Adornment getAdornment() {
        return adornment;
    }

    public void setAdornment(Adornment adornment) {
        this.adornment = adornment;
    }
}
