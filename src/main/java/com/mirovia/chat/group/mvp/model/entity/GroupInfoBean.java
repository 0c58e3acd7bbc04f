/*
 * Holds one group's profile as read from JSON: identity and settings as strings, counts and ranks
 * as ints, plus an owner and a member list held in the nested OwnerBean and MemberBean classes.
 * Most getters return the field as stored. The exceptions are getFaceUrl and the avatar and
 * nickname getters, which reformat on the way out, and getMember_list, which never returns null.
 * Setters have no checks, so any value, null included, is stored as given. The outer class and
 * both nested classes are marked Serializable.
 */
package com.mirovia.chat.group.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.expose.surpport.ImageFormat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupInfoBean implements Serializable {

    /**
     * FaceUrl : string
     * Name : string
     * Introduction : string
     * GroupId : string
     * DisplayId : string
     * Owner_Account : string
     * Type : string
     * Notification : string
     * ApplyJoinOption : string
     * MaxMemberCount : string
     * enableGroupForbid : string
     * enableVoice : string
     * enableVisitor : string
     * totalGroupMember : string
     * totalContribution : string
     * dailyContribution : string
     * dailyActive : string
     * groupRole : string
     */

    private String FaceUrl;
    private String Name;
    private String Introduction;
    private String GroupId;
    private String DisplayId;
    private String Owner_Account;
    private String Type;
    private String Notification;
    private String ApplyJoinOption;
    private String MaxMemberCount;
    /**
     * The flags, counts and contributions from here down to groupRole are kept as String, so
     * callers compare or parse the text themselves. Each is null when its key was absent.
     */
    private String enableGroupForbid;
    private String enableVoice;
    private String enableVisitor;
    private String totalGroupMember;
    private String totalContribution;
    private String dailyContribution;
    private String dailyActive;
    private String groupRole;
    private String markType; //标记显示
    private boolean isFirst;
    private String markTextMan; //标记文字描述
    private String markTextWoman; //标记文字描述
    private String groupDisturbSet; //是否消息免打扰
    /**
     * Maps the JSON key is_sign onto isSign. Without it, default naming would look for a key named
     * isSign and leave this field null.
     */
    @SerializedName("is_sign")
    private String isSign; //是否已打卡
    private String created_at;
    private String updated_at;
    private OwnerBean owner;

    /**
     * The int fields from here on stay 0 when the JSON omits them, so a rank or count of 0 cannot
     * be told apart from a missing one.
     */
    private int is_in;
    private int week_rank; //周排名
    private int all_rank; //总排名
    private int man_num; //男生人数
    private int woman_num; //女生人数
    private String max_num_province; //成员最多的省份
    private List<MemberBean> member_list; //群员

    public String getGroupDisturbSet() {
        return groupDisturbSet;
    }

    public void setGroupDisturbSet(String groupDisturbSet) {
        this.groupDisturbSet = groupDisturbSet;
    }

    public void setFirst(boolean first) {
        isFirst = first;
    }

    public boolean getFirst() {
        return isFirst;
    }

    public String getMarkTextMan() {
        return markTextMan;
    }

    public void setMarkTextMan(String markTextMan) {
        this.markTextMan = markTextMan;
    }

    public String getMarkTextWoman() {
        return markTextWoman;
    }

    public void setMarkTextWoman(String markTextWoman) {
        this.markTextWoman = markTextWoman;
    }

    public String getMarkType() {
        return markType;
    }

    public void setMarkType(String markType) {
        this.markType = markType;
    }

    public void setDailyActive(String dailyActive) {
        this.dailyActive = dailyActive;
    }

    public String getDailyActive() {
        return dailyActive;
    }

    public String getGroupRole() {
        return groupRole;
    }

    public void setGroupRole(String groupRole) {
        this.groupRole = groupRole;
    }


    public String getTotalContribution() {
        return totalContribution;
    }

    public void setTotalContribution(String totalContribution) {
        this.totalContribution = totalContribution;
    }


    public String getDailyContribution() {
        return dailyContribution;
    }

    public void setDailyContribution(String dailyContribution) {
        this.dailyContribution = dailyContribution;
    }

    public String getTotalGroupMember() {
        return totalGroupMember;
    }

    public void setTotalGroupMember(String totalGroupMember) {
        this.totalGroupMember = totalGroupMember;
    }

    public String getEnableVisitor() {
        return enableVisitor;
    }

    public void setEnableVisitor(String enableVisitor) {
        this.enableVisitor = enableVisitor;
    }

    public String getEnableGroupForbid() {
        return enableGroupForbid;
    }

    public void setEnableGroupForbid(String enableGroupForbid) {
        this.enableGroupForbid = enableGroupForbid;
    }

    public String getEnableVoice() {
        return enableVoice;
    }

    public void setEnableVoice(String enableVoice) {
        this.enableVoice = enableVoice;
    }

    public String getNotification() {
        return Notification;
    }

    public void setNotification(String notification) {
        Notification = notification;
    }

    public String getDisplayId() {
        return DisplayId;
    }

    public void setDisplayId(String displayId) {
        DisplayId = displayId;
    }

    public String getGroupId() {
        return GroupId;
    }

    public void setGroupId(String groupId) {
        GroupId = groupId;
    }

    public String getIntroduction() {
        return Introduction;
    }

    public void setIntroduction(String introduction) {
        Introduction = introduction;
    }

    public String getOwner_Account() {
        return Owner_Account;
    }

    public void setOwner_Account(String owner_Account) {
        Owner_Account = owner_Account;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public String getIsSign() {
        return isSign;
    }

    public int getIs_in() {
        return is_in;
    }

    public void setIs_in(int is_in) {
        this.is_in = is_in;
    }

    /**
     * Returns FaceUrl exactly as stored, skipping the ImageFormat.formatWebp step that getFaceUrl
     * applies. Use this when copying the value into another bean through setFaceUrl, so the
     * formatting is not run again on an already formatted value.
     */
    public String getRealFraceUrl() {
        return FaceUrl;
    }

    /**
     * Runs the stored value through ImageFormat.formatWebp on every call and leaves the field
     * unchanged, so repeated calls start from the same input.
     */
    public String getFaceUrl() {
        return ImageFormat.formatWebp(FaceUrl);
    }

    public void setFaceUrl(String faceUrl) {
        FaceUrl = faceUrl;
    }

    public String getMaxMemberCount() {
        return MaxMemberCount;
    }

    public void setMaxMemberCount(String maxMemberCount) {
        MaxMemberCount = maxMemberCount;
    }

    public String getApplyJoinOption() {
        return ApplyJoinOption;
    }

    public void setApplyJoinOption(String applyJoinOption) {
        ApplyJoinOption = applyJoinOption;
    }


    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public OwnerBean getOwner() {
        return owner;
    }

    public void setOwner(OwnerBean owner) {
        this.owner = owner;
    }

    public int getWeek_rank() {
        return week_rank;
    }

    public void setWeek_rank(int week_rank) {
        this.week_rank = week_rank;
    }

    public int getAll_rank() {
        return all_rank;
    }

    public void setAll_rank(int all_rank) {
        this.all_rank = all_rank;
    }

    public int getWoman_num() {
        return woman_num;
    }

    public void setWoman_num(int woman_num) {
        this.woman_num = woman_num;
    }

    public int getMan_num() {
        return man_num;
    }

    public void setMan_num(int man_num) {
        this.man_num = man_num;
    }

    public String getMax_num_province() {
        return max_num_province;
    }

    public void setMax_num_province(String max_num_province) {
        this.max_num_province = max_num_province;
    }

    /**
     * Returns a new empty ArrayList when member_list is null, so callers can iterate without a
     * null check. Items added to that empty list are lost, because it is not stored back into the
     * field. When the field is set, the stored list itself is returned, so changes made to it do
     * change this bean.
     */
    public List<MemberBean> getMember_list() {
        return member_list == null ? new ArrayList<>() : member_list;
    }

    public void setMember_list(List<MemberBean> member_list) {
        this.member_list = member_list;
    }

    /**
     * The owner's profile. As a non-static inner class, an instance can only be created through an
     * enclosing GroupInfoBean (outer.new OwnerBean()). Java serialization of an instance also
     * writes that enclosing bean.
     */
    public class OwnerBean implements Serializable {

        private String nickname;
        private String sex;
        private String birthday;
        private String vip_end_at;
        private String avatar;
        /**
         * Both ints default to 0 when absent, like the outer bean's counts.
         */
        private int old;
        private int is_vip;

        public String getAvatar() {
            // Returns the avatar passed through ImageFormat.formatWebp. Unlike FaceUrl in the
            // outer bean, there is no getter for the unformatted value.
            return ImageFormat.formatWebp(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            // Never returns null: a null or empty nickname gives an empty string. Otherwise every
            // line feed is removed, so Ann, line feed, Lee comes back as AnnLee. Carriage returns
            // are kept, and the stored field is not changed.
            return !TextUtils.isEmpty(nickname) ? nickname.replace("\n", "") : "";
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getVip_end_at() {
            return vip_end_at;
        }

        public void setVip_end_at(String vip_end_at) {
            this.vip_end_at = vip_end_at;
        }

        public int getOld() {
            return old;
        }

        public void setOld(int old) {
            this.old = old;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }
    }

    /**
     * One entry of member_list. It follows the same inner-class rule as OwnerBean, so it needs an
     * enclosing GroupInfoBean instance.
     */
    public class MemberBean implements Serializable {

        private String avatar;
        private String nickname;
        private String id;
        private String role;
        /**
         * Stays 0 when the key is absent.
         */
        private int isGroupStar;

        public void setIsGroupStar(int isGroupStar) {
            this.isGroupStar = isGroupStar;
        }

        public int getIsGroupStar() {
            return isGroupStar;
        }

        public String getAvatar() {
            // Formats the avatar the same way as OwnerBean.getAvatar, with no raw getter.
            return ImageFormat.formatWebp(avatar);
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            // Follows the same rule as OwnerBean.getNickname: empty string for null or empty, with
            // line feeds stripped.
            return !TextUtils.isEmpty(nickname) ? nickname.replace("\n", "") : "";
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }
    }
}
