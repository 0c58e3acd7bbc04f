/*
 * Gift data model: the Gson annotations let each gift parse from either of two key spellings, such
 * as "svga_url" or "giftSvg", and "title" or "giftName". Counts, type, fire and intimacy values
 * are kept as numbers, while price and ids stay strings as received. The class is Serializable, so
 * a whole item can be passed between components or saved as one object.
 */
package com.mirovia.chat.expose.model.gift;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GiftItem implements Serializable {
    /**
     * Gson writes the value name and, when reading, also accepts the alternate name; if both keys
     * appear in one object, the one read last is kept.
     */
    @SerializedName(value = "svga_url",alternate = "giftSvg")
    private String svgaUrl;//SVGA动画的url
    @SerializedName(value = "title",alternate = "giftName")
    private String title;
    private String price;

    private String url;

    @SerializedName(value = "img",alternate = "giftImg")
    private String img;
    @SerializedName(value = "id",alternate = "giftId")
    private String id;
    @SerializedName("class_id")
    private String classId;

    private int num;
    private int giftType;
    private int fireVal;
    private float intimacyVal;
    private String giftDesc;
    /**
     * The getter and setter keep this name as it is, so the JSON key is also "leve".
     */
    private int leve;
    /**
     * Has no annotation, so the JSON key is "svgaPath"; it is kept apart from svgaUrl and set on
     * its own.
     */
    private String svgaPath;
    @SerializedName("send_self")
    private int sendSelfState;//是否是自己发的，1为是

    /**
     * True only for 1; 0, the default when the key is missing, and any other value give false.
     */
    public boolean isSendSelf() {
        return sendSelfState == 1;
    }

    public int getLeve() {
        return leve;
    }

    public void setLeve(int leve) {
        this.leve = leve;
    }

    public void setGiftType(int giftType) {
        this.giftType = giftType;
    }

    public int getGiftType() {
        return giftType;
    }



    public GiftItem() {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    /**
     * Fills only the five listing fields; counts, type, animation and value fields keep their
     * defaults (null, 0 or 0f) until set.
     */
    public GiftItem(String title, String img, String price, String id, String classId) {
        this.title = title;
        this.img = img;
        this.price = price;
        this.id = id;
        this.classId = classId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }

    public void setSvgaUrl(String svgaUrl) {
        this.svgaUrl = svgaUrl;
    }

    public String getSvgaUrl() {
        return svgaUrl;
    }

    public String getSvgaPath() {
        return svgaPath;
    }

    public void setSvgaPath(String svgaPath) {
        this.svgaPath = svgaPath;
    }

    public int getFireVal() {
        return fireVal;
    }

    public void setFireVal(int fireVal) {
        this.fireVal = fireVal;
    }

    public float getIntimacyVal() {
        return intimacyVal;
    }

    public void setIntimacyVal(float intimacyVal) {
        this.intimacyVal = intimacyVal;
    }

    public String getGiftDesc() {
        return giftDesc;
    }

    public void setGiftDesc(String giftDesc) {
        this.giftDesc = giftDesc;
    }
}
