/*
 * Parcelable carrier for a red packet or gift message. It holds sender and recipient ids, gold
 * amount, gift details, a backpack id, price note, reward values, a background image, a link and a
 * pay order id. Fields are public and most also have getters and setters, so callers may use
 * either. The parcel constructor and writeToParcel must move all twenty fields in one shared
 * order, which differs from the declaration order.
 */
package com.mirovia.chat.message.mvp.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RedPacketBean implements Parcelable {

    /**
     * gold : 100.00
     * purpose :
     * unit : 2
     */

    public String from_user_id;
    /**
     * backgroundImg, link and payOrderId below have no getters or setters and are reached only
     * through the public fields.
     */
    public String to_user_id;
    public String text;
    /**
     * Kept as text, as in the sample "100.00", so no decimal parsing happens in this class.
     */
    public String gold;
    public String purpose;
    public String unit;
    public String backgroundImg;
    public String link;
    /**
     * Primitive int, so it defaults to 0 when unset or when it is absent from a parcel write.
     */
    public int payOrderId;

    /**
     * giftId: 100163
     * giftName: 唯美玫瑰
     * giftGolds: 200
     * type:1
     * giftNum:1
     * giftSvga: xxx.svga
     * backpackId: 背包ID
     */
    public String giftId;
    /**
     * Gift fields are all Strings, including giftGolds and giftNum, so callers must parse any
     * counts or prices themselves.
     */
    public String giftName;
    public String giftImg;
    public String giftGolds;
    public String type;
    public String giftNum;
    public String giftSvga;
    public String backpackId;

    /**
     * Primitive int, defaulting to 0. It pairs with the text in boyMessageRewardNote.
     */
    public int boyMessageReward;
    public String boyMessageRewardNote;

    public String priceNote;//"+男士U币价格 0.45金币 /件"

    /**
     * No-argument constructor for building an instance field by field; every field starts as null
     * or 0.
     */
    public RedPacketBean() {

    }

    /**
     * Read order: the six packet strings, then the eight gift strings, priceNote,
     * boyMessageReward, backgroundImg, link, payOrderId and boyMessageRewardNote. It must mirror
     * writeToParcel exactly, or every later value lands in the wrong field.
     */
    protected RedPacketBean(Parcel in) {
        from_user_id = in.readString();
        to_user_id = in.readString();
        text = in.readString();
        gold = in.readString();
        purpose = in.readString();
        unit = in.readString();
        giftId = in.readString();
        giftName = in.readString();
        giftImg = in.readString();
        giftGolds = in.readString();
        type = in.readString();
        giftNum = in.readString();
        giftSvga = in.readString();
        backpackId = in.readString();
        priceNote = in.readString();
        boyMessageReward = in.readInt();
        backgroundImg = in.readString();
        link = in.readString();
        payOrderId = in.readInt();
        boyMessageRewardNote = in.readString();
    }

    public String getFrom_user_id() {
        return from_user_id;
    }

    public void setFrom_user_id(String from_user_id) {
        this.from_user_id = from_user_id;
    }

    public String getTo_user_id() {
        return to_user_id;
    }

    public void setTo_user_id(String to_user_id) {
        this.to_user_id = to_user_id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftImg() {
        return giftImg;
    }

    public void setGiftImg(String giftImg) {
        this.giftImg = giftImg;
    }

    public String getGiftGolds() {
        return giftGolds;
    }

    public void setGiftGolds(String giftGolds) {
        this.giftGolds = giftGolds;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getGiftSvga() {
        return giftSvga;
    }

    public void setGiftSvga(String giftSvga) {
        this.giftSvga = giftSvga;
    }

    public String getBackpackId() {
        return backpackId;
    }

    public void setBackpackId(String backpackId) {
        this.backpackId = backpackId;
    }

    /**
     * The getter for priceNote is here, while its setter comes after the reward accessors.
     */
    public String getPriceNote() {
        return priceNote;
    }

    public int getBoyMessageReward() {
        return boyMessageReward;
    }

    public void setBoyMessageReward(int boyMessageReward) {
        this.boyMessageReward = boyMessageReward;
    }

    public String getBoyMessageRewardNote() {
        return boyMessageRewardNote;
    }

    public void setBoyMessageRewardNote(String boyMessageRewardNote) {
        this.boyMessageRewardNote = boyMessageRewardNote;
    }

    public void setPriceNote(String priceNote) {
        this.priceNote = priceNote;
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor, and
     * newArray to allocate typed arrays.
     */
    public static final Creator<RedPacketBean> CREATOR = new Creator<RedPacketBean>() {
        @Override
        public RedPacketBean createFromParcel(Parcel in) {
            return new RedPacketBean(in);
        }

        @Override
        public RedPacketBean[] newArray(int size) {
            return new RedPacketBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(from_user_id);
        parcel.writeString(to_user_id);
        parcel.writeString(text);
        parcel.writeString(gold);
        parcel.writeString(purpose);
        parcel.writeString(unit);
        parcel.writeString(giftId);
        parcel.writeString(giftName);
        parcel.writeString(giftImg);
        parcel.writeString(giftGolds);
        parcel.writeString(type);
        parcel.writeString(giftNum);
        parcel.writeString(giftSvga);
        parcel.writeString(backpackId);
        parcel.writeString(priceNote);
        parcel.writeInt(boyMessageReward);
        parcel.writeString(backgroundImg);
        parcel.writeString(link);
        parcel.writeInt(payOrderId);
        parcel.writeString(boyMessageRewardNote);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public String toString() {
        return "RedPacketBean{" +
                "from_user_id='" + from_user_id + '\'' +
                ", to_user_id='" + to_user_id + '\'' +
                ", text='" + text + '\'' +
                ", gold='" + gold + '\'' +
                ", purpose='" + purpose + '\'' +
                ", unit='" + unit + '\'' +
                ", giftId='" + giftId + '\'' +
                ", giftName='" + giftName + '\'' +
                ", giftImg='" + giftImg + '\'' +
                ", giftGolds='" + giftGolds + '\'' +
                ", type='" + type + '\'' +
                ", giftNum='" + giftNum + '\'' +
                ", giftSvga='" + giftSvga + '\'' +
                ", backpackId='" + backpackId + '\'' +
                ", priceNote='" + priceNote + '\'' +
                ", boyMessageReward=" + boyMessageReward +
                ", boyMessageRewardNote='" + boyMessageRewardNote + '\'' +
                '}';
    }
}
