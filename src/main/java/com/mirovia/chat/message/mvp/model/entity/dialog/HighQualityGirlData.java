/*
 * Read-only holder for a dialog that presents one user. It holds sex, a verification flag, avatar,
 * nickname, age text, group name, text, button title, and the conversation id and type. There are
 * no setters or constructors, so values can only come from deserialization or reflection. Unset
 * strings stay null and ints stay 0.
 */
package com.mirovia.chat.message.mvp.model.entity.dialog;

public class HighQualityGirlData {

    private int sex;
    private int isReal;//是否认证
    private String avatar;//头像
    private String nickName;//昵称
    private String groupName;//群名字
    private String text;//文案
    private String btnTitle;//按钮名称
    private String convId;//会话ID
    private String convType;//会话类型
    private String old;//年龄

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public int getIsReal() {
        return isReal;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getText() {
        return text;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public String getOld() {
        return old;
    }

    public String getConvId() {
        return convId;
    }

    public String getConvType() {
        return convType;
    }
}
