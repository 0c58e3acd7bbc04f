/*
 * Holds a user's start-up values as one mutable set of counts, flags, icon strings and nested
 * objects, each read and written through a plain getter and setter with no checks and no rules
 * between fields. Int fields start at 0, the boolean at false, and every String or object field at
 * null until a setter runs. toString joins most fields into one line for logging and calls the
 * nested values' own toString. HotGroup is a non-static inner class tied to an outer instance,
 * while FirstChargeVO is static and stands alone.
 */
package com.mirovia.chat.expose.model;

public class UserInitData {

    /**
     * The count fields are plain ints; nothing here keeps them non-negative or relates
     * feedRedCount to feedCount.
     */
    private int phonographCount;
    private int feedCount;
    private int feedRedCount;
    private HotGroup hotGroup;
    private String bestBeautifulIcon;
    private String bestRichIcon;

    /**
     * The accessors are isReview and setReview, so by JavaBeans naming the property is called
     * review while the field is called isReview; tools that bind by field and tools that bind by
     * accessor see different names, so keep both in mind when renaming.
     */
    private boolean isReview;

    public boolean isReview() {
        return isReview;
    }

    public void setReview(boolean review) {
        isReview = review;
    }

    /**
     * Not part of toString, so log output does not show this value.
     */
    private int openAddressNums;

    public int getOpenAddressNums() {
        return openAddressNums;
    }

    public void setOpenAddressNums(int openAddressNums) {
        this.openAddressNums = openAddressNums;
    }

    /**
     * Stored as a String rather than a number, so any arithmetic needs parsing by the caller; it
     * is also left out of toString.
     */
    private String videoConsumeGold30;

    public String getVideoConsumeGold30() {
        return videoConsumeGold30;
    }

    public void setVideoConsumeGold30(String videoConsumeGold30) {
        this.videoConsumeGold30 = videoConsumeGold30;
    }

    /**
     * The 1, 2 and unnumbered new-user match values are independent fields; none is derived from
     * another, and each stays 0 unless set.
     */
    private int newUserVideoMatchDialog1;
    private int newUserVideoMatchDialog2;
    private int newUserVideoMatchDialog;

    public int getNewUserVideoMatchDialog1() {
        return newUserVideoMatchDialog1;
    }

    public void setNewUserVideoMatchDialog1(int newUserVideoMatchDialog1) {
        this.newUserVideoMatchDialog1 = newUserVideoMatchDialog1;
    }

    public int getNewUserVideoMatchDialog2() {
        return newUserVideoMatchDialog2;
    }

    public void setNewUserVideoMatchDialog2(int newUserVideoMatchDialog2) {
        this.newUserVideoMatchDialog2 = newUserVideoMatchDialog2;
    }

    public int getNewUserVideoMatchDialog() {
        return newUserVideoMatchDialog;
    }

    public void setNewUserVideoMatchDialog(int newUserVideoMatchDialog) {
        this.newUserVideoMatchDialog = newUserVideoMatchDialog;
    }

    /**
     * The old-user group has only a 1 variant and an unnumbered value, with no 2 variant.
     */
    private int oldUserVideoMatchDialog1;
    private int oldUserVideoMatchDialog;

    public int getOldUserVideoMatchDialog1() {
        return oldUserVideoMatchDialog1;
    }

    public void setOldUserVideoMatchDialog1(int oldUserVideoMatchDialog1) {
        this.oldUserVideoMatchDialog1 = oldUserVideoMatchDialog1;
    }

    public int getOldUserVideoMatchDialog() {
        return oldUserVideoMatchDialog;
    }

    public void setOldUserVideoMatchDialog(int oldUserVideoMatchDialog) {
        this.oldUserVideoMatchDialog = oldUserVideoMatchDialog;
    }

    /**
     * The invite values mirror the match group above: two numbered variants plus the unnumbered
     * field for new users, each set on its own.
     */
    private int newUserVideoInviteDialog1;
    private int newUserVideoInviteDialog2;
    private int newUserVideoInviteDialog;

    public int getNewUserVideoInviteDialog1() {
        return newUserVideoInviteDialog1;
    }

    public void setNewUserVideoInviteDialog1(int newUserVideoInviteDialog1) {
        this.newUserVideoInviteDialog1 = newUserVideoInviteDialog1;
    }

    public int getNewUserVideoInviteDialog2() {
        return newUserVideoInviteDialog2;
    }

    public void setNewUserVideoInviteDialog2(int newUserVideoInviteDialog2) {
        this.newUserVideoInviteDialog2 = newUserVideoInviteDialog2;
    }

    public int getNewUserVideoInviteDialog() {
        return newUserVideoInviteDialog;
    }

    public void setNewUserVideoInviteDialog(int newUserVideoInviteDialog) {
        this.newUserVideoInviteDialog = newUserVideoInviteDialog;
    }

    /**
     * As with the match dialogs, old users have one numbered invite value and the unnumbered one.
     */
    private int oldUserVideoInviteDialog1;
    private int oldUserVideoInviteDialog;

    public int getOldUserVideoInviteDialog1() {
        return oldUserVideoInviteDialog1;
    }

    public void setOldUserVideoInviteDialog1(int oldUserVideoInviteDialog1) {
        this.oldUserVideoInviteDialog1 = oldUserVideoInviteDialog1;
    }

    public int getOldUserVideoInviteDialog() {
        return oldUserVideoInviteDialog;
    }

    public void setOldUserVideoInviteDialog(int oldUserVideoInviteDialog) {
        this.oldUserVideoInviteDialog = oldUserVideoInviteDialog;
    }

    /**
     * Stays null unless setFixVersionData is called, and toString then prints null for it.
     */
    private FixVersionData fixVersionData;


    private String channelActivity;
    private String activityUrl;

    /**
     * Plain int with no unit or range enforced here; it is 0 until the setter runs.
     */
    private int userDetailsAutoVideoTime;

    public void setUserDetailsAutoVideoTime(int userDetailsAutoVideoTime) {
        this.userDetailsAutoVideoTime = userDetailsAutoVideoTime;
    }

    /**
     * The type is static, so it can be created without a UserInitData instance, unlike hotGroup.
     */
    private FirstChargeVO firstChargeVO;

    /**
     * Builds the text by concatenation. String fields are wrapped in single quotes and print as
     * 'null' when unset. Nested objects go through their own toString. isReview, openAddressNums
     * and videoConsumeGold30 are not included. For an untouched instance the output begins
     * UserInitData{phonographCount=0, feedCount=0, feedRedCount=0, hotGroup=null,
     * bestBeautifulIcon='null'.
     */
    @Override
    public String toString() {
        return "UserInitData{" +
                "phonographCount=" + phonographCount +
                ", feedCount=" + feedCount +
                ", feedRedCount=" + feedRedCount +
                ", hotGroup=" + hotGroup +
                ", bestBeautifulIcon='" + bestBeautifulIcon + '\'' +
                ", bestRichIcon='" + bestRichIcon + '\'' +
                ", newUserVideoMatchDialog1=" + newUserVideoMatchDialog1 +
                ", newUserVideoMatchDialog2=" + newUserVideoMatchDialog2 +
                ", newUserVideoMatchDialog=" + newUserVideoMatchDialog +
                ", oldUserVideoMatchDialog1=" + oldUserVideoMatchDialog1 +
                ", oldUserVideoMatchDialog=" + oldUserVideoMatchDialog +
                ", newUserVideoInviteDialog1=" + newUserVideoInviteDialog1 +
                ", newUserVideoInviteDialog2=" + newUserVideoInviteDialog2 +
                ", newUserVideoInviteDialog=" + newUserVideoInviteDialog +
                ", oldUserVideoInviteDialog1=" + oldUserVideoInviteDialog1 +
                ", oldUserVideoInviteDialog=" + oldUserVideoInviteDialog +
                ", fixVersionData=" + fixVersionData +
                ", channelActivity='" + channelActivity + '\'' +
                ", activityUrl='" + activityUrl + '\'' +
                ", userDetailsAutoVideoTime=" + userDetailsAutoVideoTime +
                ", firstChargeVO=" + firstChargeVO +
                '}';
    }

    public String getChannelActivity() {
        return channelActivity;
    }

    public void setChannelActivity(String channelActivity) {
        this.channelActivity = channelActivity;
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public int getUserDetailsAutoVideoTime() {
        return userDetailsAutoVideoTime;
    }

    public void setBestBeautifulIcon(String bestBeautifulIcon) {
        this.bestBeautifulIcon = bestBeautifulIcon;
    }


    public String getBestRichIcon() {
        return bestRichIcon;
    }

    public void setBestRichIcon(String bestRichIcon) {
        this.bestRichIcon = bestRichIcon;
    }

    public String getBestBeautifulIcon() {
        return bestBeautifulIcon;
    }
    public void setFeedCount(int feedCount) {
        this.feedCount = feedCount;
    }

    public int getFeedCount() {
        return feedCount;
    }

    public void setFeedRedCount(int feedRedCount) {
        this.feedRedCount = feedRedCount;
    }

    public int getFeedRedCount() {
        return feedRedCount;
    }

    public void setPhonographCount(int phonographCount) {
        this.phonographCount = phonographCount;
    }

    public int getPhonographCount() {
        return phonographCount;
    }

    public HotGroup getHotGroup() {
        return hotGroup;
    }

    public void setHotGroup(HotGroup hotGroup) {
        this.hotGroup = hotGroup;
    }

    public FixVersionData getFixVersionData() {
        return fixVersionData;
    }

    public void setFixVersionData(FixVersionData fixVersionData) {
        this.fixVersionData = fixVersionData;
    }

    public void setFirstChargeVO(FirstChargeVO firstChargeVO) {
        this.firstChargeVO = firstChargeVO;
    }

    public FirstChargeVO getFirstChargeVO() {
        return firstChargeVO;
    }

    /**
     * Because this is a non-static inner class, creating one needs an enclosing UserInitData, as
     * in outer.new HotGroup(), and each instance keeps a hidden reference to that outer object. It
     * defines no toString, so the outer toString prints Object's default class-name-and-hash form.
     */
    public class HotGroup {
        private String groupText;
        private String groupAvatar;
        private String groupTitle;

        public String getGroupText() {
            return groupText;
        }

        public void setGroupText(String groupText) {
            this.groupText = groupText;
        }

        public String getGroupAvatar() {
            return groupAvatar;
        }

        public void setGroupAvatar(String groupAvatar) {
            this.groupAvatar = groupAvatar;
        }


        public String getGroupTitle() {
            return groupTitle;
        }

        public void setGroupTitle(String groupTitle) {
            this.groupTitle = groupTitle;
        }
    }


    /**
     * Static holder for a single meal id string; its toString is what the outer toString prints
     * for firstChargeVO.
     */
    public static class FirstChargeVO {

        private String firstChargeMealId;

        public String getFirstChargeMealId() {
            return firstChargeMealId;
        }

        public void setFirstChargeMealId(String firstChargeMealId) {
            this.firstChargeMealId = firstChargeMealId;
        }

        /**
         * The id is quoted, so an unset id prints as firstChargeMealId='null'.
         */
        @Override
        public String toString() {
            return "FirstChargeVO{" +
                    "firstChargeMealId='" + firstChargeMealId + '\'' +
                    '}';
        }
    }


}
