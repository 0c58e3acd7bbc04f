/*
 * Holds one group's profile as a data object that can cross Android component boundaries two ways:
 * Java serialization through Serializable, and Parcelable through writeToParcel paired with the
 * Parcel constructor and CREATOR. Most accessors just store or return a field. getFaceUrl is the
 * exception: it runs the stored address through ImageFormat.formatThumbWebp on every read. The
 * parcel format carries no field tags, so writeToParcel and the Parcel constructor must keep the
 * same field order and types. Any added field must go into both at the same position.
 */
package com.mirovia.chat.expose.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.expose.surpport.ImageFormat;

import java.io.Serializable;

public class GroupBean implements Serializable, Parcelable {

    private String Owner_Account;
    private String Name;
    private String GroupId;

    private String FaceUrl;
    private String Introduction;
    private String nums;
    private String weiwang;
    /**
     * Gson reads this field from either "DisplayID" or "displayID" and writes it back as
     * "DisplayID". Its accessors are getDisplayId and setDisplayId, not named after the field.
     */
    @SerializedName(value = "DisplayID", alternate = "displayID")
    private String displayID;
    private String Owner_nickname;
    private boolean isFirst;
    private String enableVisitor;
    private boolean isOpenVoiceRoom;
    private String[] label;
    private String type;
    private boolean pig;

    public String[] getLabel() {
        return label;
    }

    public void setLabel(String[] label) {
        this.label = label;
    }

    public void setEnableVisitor(String enableVisitor) {
        this.enableVisitor = enableVisitor;
    }

    public String getEnableVisitor() {
        return enableVisitor;
    }

    public void setOpenVoiceRoom(boolean isOpen) {
        this.isOpenVoiceRoom = isOpen;
    }

    public boolean isOpenVoiceRoom() {
        return isOpenVoiceRoom;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public boolean getFirst() {
        return isFirst;
    }

    public void setDisplayId(String displayID) {
        this.displayID = displayID;
    }

    public String getDisplayId() {

        return displayID;
    }

    public String getOwner_Account() {
        return this.Owner_Account;
    }

    public void setOwner_Account(String Owner_Account) {
        this.Owner_Account = Owner_Account;
    }

    public String getName() {
        return this.Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getGroupId() {
        return this.GroupId;
    }

    public void setGroupId(String GroupId) {
        this.GroupId = GroupId;
    }

    /**
     * setFaceUrl keeps the raw value, and writeToParcel sends that raw value too, so only this
     * getter sees the formatted result. Passing the getter's output back into setFaceUrl stores
     * the formatted string in the field.
     */
    public String getFaceUrl() {
        return ImageFormat.formatThumbWebp(this.FaceUrl);
    }

    public void setFaceUrl(String FaceUrl) {
        this.FaceUrl = FaceUrl;
    }

    public String getIntroduction() {
        return this.Introduction;
    }

    public void setIntroduction(String Introduction) {
        this.Introduction = Introduction;
    }

    public String getNums() {
        return this.nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getWeiwang() {
        return this.weiwang;
    }

    public void setWeiwang(String weiwang) {
        this.weiwang = weiwang;
    }

    public String getOwnerNickname() {
        return Owner_nickname;
    }

    public void setOwnerNickname(String Owner_nickname) {
        this.Owner_nickname = Owner_nickname;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public boolean isPig() {
        return pig;
    }

    public void setPig(boolean pig) {
        this.pig = pig;
    }

    /**
     * Returns 0 because the parcel holds only strings, a string array and bytes, with no file
     * descriptors.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // This order is the wire format: ten strings, two flag bytes, enableVisitor, the label
        // array, then the pig byte. The constructor below reads in exactly that sequence.
        parcel.writeString(Owner_Account);
        parcel.writeString(Name);
        parcel.writeString(GroupId);
        parcel.writeString(FaceUrl);
        parcel.writeString(Introduction);
        parcel.writeString(nums);
        parcel.writeString(weiwang);
        parcel.writeString(displayID);
        parcel.writeString(Owner_nickname);
        parcel.writeString(type);
        // Each boolean goes out as one byte, 1 for true and 0 for false, and the reader maps any
        // nonzero byte back to true.
        parcel.writeByte((byte) (isFirst ? 1 : 0));
        parcel.writeByte((byte) (isOpenVoiceRoom ? 1 : 0));
        parcel.writeString(enableVisitor);
        // writeStringArray stores the length ahead of the elements, and createStringArray in the
        // constructor rebuilds the array from it, including a null label.
        parcel.writeStringArray(label);
        parcel.writeByte((byte) (pig ? 1 : 0));
    }

    /**
     * Rebuilds an instance by reading fields in the order writeToParcel wrote them. If one read is
     * moved, every later read lands on the wrong field, for example type would receive
     * Owner_nickname's text. It is protected, so outside code builds instances through CREATOR.
     */
    protected GroupBean(Parcel in) {
        Owner_Account = in.readString();
        Name = in.readString();
        GroupId = in.readString();
        FaceUrl = in.readString();
        Introduction = in.readString();
        nums = in.readString();
        weiwang = in.readString();
        displayID = in.readString();
        Owner_nickname = in.readString();
        type = in.readString();
        isFirst = in.readByte() != 0;
        isOpenVoiceRoom = in.readByte() != 0;
        enableVisitor = in.readString();
        label = in.createStringArray();
        pig = in.readByte() != 0;
    }

    /**
     * Android's parcel machinery uses this static field to build instances and typed arrays.
     * newArray returns an array of the requested size with every slot null.
     */
    public static final Creator<GroupBean> CREATOR = new Creator<GroupBean>() {
        @Override
        public GroupBean createFromParcel(Parcel in) {
            return new GroupBean(in);
        }

        @Override
        public GroupBean[] newArray(int size) {
            return new GroupBean[size];
        }
    };

}
