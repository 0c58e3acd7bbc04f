/*
 * Carries the content of a group invite dialog: group id, name and avatar, and the title, number,
 * unit, description and status texts. It also holds two button titles, an action link with its
 * parameters and type, a visitor flag, and the inviter's avatar and nickname. Values arrive
 * through Gson field mapping or the setters. firstBtnTitle and enableVisitor have getters only.
 */
package com.mirovia.chat.message.mvp.model.entity.dialog;

import com.google.gson.annotations.SerializedName;

public class GroupInviteJoinDta {

    private String groupId;//群ID
    private String groupName;//群名字
    private String title;//标题内容
    private String num;//数字
    private String unit;//单位
    private String desc;//描述信息
    private String statusDesc;//状态信息
    private String btnTitle;//按钮名称
    private String firstBtnTitle;//按钮名称
    private String actionParams;//跳转参数
    private String actionLink;//跳转路由
    private int actionType;//跳转方式
    private int enableVisitor;//是否允许游客入群
    /**
     * Gson reads and writes this field under the key groupAvatar. JSON that uses the name
     * groupFaceUrl would leave it null.
     */
    @SerializedName("groupAvatar")
    private String groupFaceUrl;

    private String avatar;//邀请人头像
    private String nickName;//邀请人昵称


    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getGroupFaceUrl() {
        return groupFaceUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getNum() {
        return num;
    }

    public String getUnit() {
        return unit;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getDesc() {
        return desc;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getActionParams() {
        return actionParams;
    }

    public String getActionLink() {
        return actionLink;
    }

    /**
     * Returns the int field boxed as an Integer, so the result is never null. An unset actionType
     * gives 0.
     */
    public Integer getActionType() {
        return actionType;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setStatusDesc(String statusDesc) {
        this.statusDesc = statusDesc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setActionParams(String actionParams) {
        this.actionParams = actionParams;
    }

    public void setActionLink(String actionLink) {
        this.actionLink = actionLink;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getFirstBtnTitle() {
        return firstBtnTitle;
    }

    /**
     * Plain int with no setter, so it stays 0 unless set by Gson or reflection.
     */
    public int getEnableVisitor() {
        return enableVisitor;
    }
}
