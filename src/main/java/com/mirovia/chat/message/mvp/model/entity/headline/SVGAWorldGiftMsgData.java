/*
 * Holds a gift broadcast parsed from JSON and turns it into an SVGAWorldBean for the world.svga
 * asset animation. The static convertData reads the getters and builds four parameters in a fixed
 * order. First comes a name line made of the sender, the localized to_give string and the
 * receiver. Then come a gift line with the gift name and count, the sender avatar, and the gift
 * image. The fields must be filled before convertData is called.
 */
package com.mirovia.chat.message.mvp.model.entity.headline;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.commonsdk.thirty.svga.SVGAWorldBean;
import com.mirovia.chat.message.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: SVGAWorldGiftMsgData
 */
public class SVGAWorldGiftMsgData {

    private String nickName;
    private String toNickName;//接收人
    private String avatar;//赠送人头像
    private String toAvatar;//接收人头像
    private String giftID;
    /**
     * Gson fills giftName from the JSON key title and giftImg from img; the other fields use their
     * own names as keys.
     */
    @SerializedName("title")
    private String giftName;
    @SerializedName("img")
    private String giftImg;
    private String num;

    public String getNickName() {
        return nickName;
    }
    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
    public String getToNickName() {
        return toNickName;
    }
    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }
    public String getAvatar() {
        return avatar;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public String getToAvatar() {
        return toAvatar;
    }
    public void setToAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
    }
    public String getGiftID() {
        return giftID;
    }
    public void setGiftID(String giftID) {
        this.giftID = giftID;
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
    public String getNum() {
        return num;
    }
    public void setNum(String num) {
        this.num = num;
    }

    public static SVGAWorldBean convertData(Context context, SVGAWorldGiftMsgData data) {
        SVGAWorldBean bean = new SVGAWorldBean();
        SVGAWorldBean.Param paramName;
        SVGAWorldBean.Param paramGift;
        SVGAWorldBean.Param paramAvatar;
        SVGAWorldBean.Param paramGiftImg;
        //转赠人和接收人
        List<SVGAWorldBean.Param> list = new ArrayList<>();
        paramName = new SVGAWorldBean.Param();
        StringBuilder sbName = new StringBuilder();

        // Names longer than five characters are cut to their first four plus an ellipsis:
        // Alexander becomes Alex..., while a five-character name such as Maria is kept whole.
        if (!TextUtils.isEmpty(data.getNickName()) && data.getNickName().length() > 5) {
            sbName.append(data.getNickName().substring(0, 4));
            sbName.append("...");
        } else {
            sbName.append(data.getNickName());
        }

        sbName.append(" ");
        sbName.append(context.getString(R.string.to_give));
        sbName.append(" ");
        // The receiver name gets the same cut, so Alexander giving to Christopher reads Alex...
        // followed by the localized verb and Chri..., with single spaces around the verb.
        if (!TextUtils.isEmpty(data.getToNickName()) && data.getToNickName().length() > 5) {
            sbName.append(data.getToNickName().substring(0, 4));
            sbName.append("...");
        } else {
            sbName.append(data.getToNickName());
        }

        paramName.setKey("name");
        paramName.setType("text");
        paramName.setContent(sbName.toString());
        paramName.setFontSize(24);
        paramName.setFontColor("#FFFFFF");
        list.add(paramName);
        //礼物和数量
        paramGift = new SVGAWorldBean.Param();
        // The count is a raw string, so a gift named Rose with num 3 renders as [Rose]×3; nothing
        // formats or validates it.
        String gift = "[" + data.getGiftName() + "]×" + data.getNum();
        paramGift.setKey("gift");
        paramGift.setType("text");
        paramGift.setContent(gift);
        paramGift.setFontSize(24);
        paramGift.setFontColor("#FFFFFF");
        list.add(paramGift);
        //头像
        paramAvatar = new SVGAWorldBean.Param();
        // Keys img1 and img2 name the two image slots, filled with the sender avatar and the gift
        // picture.
        paramAvatar.setKey("img1");
        paramAvatar.setType("image");
        paramAvatar.setContent(data.getAvatar());
        list.add(paramAvatar);
        //礼物图片
        paramGiftImg = new SVGAWorldBean.Param();
        paramGiftImg.setKey("img2");
        paramGiftImg.setType("image");
        paramGiftImg.setContent(data.getGiftImg());
        list.add(paramGiftImg);
        bean.setType("asset");
        bean.setSvgUrl("world.svga");
        bean.setParam(list);
        return bean;
    }
}
