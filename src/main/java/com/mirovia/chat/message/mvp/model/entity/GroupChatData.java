/*
 * Holds the state of a group chat: treasury and rank progress, a top message, an enter-event bean,
 * gold pig and banner data, a member bean, a count and a room id. Most fields have getters only,
 * so they are filled by reflection; the treasury and firstCharge fields also have setters. Getters
 * return the stored objects themselves, and each is null if it was never filled.
 */
package com.mirovia.chat.message.mvp.model.entity;

public class GroupChatData {

    private GroupTreasuryBean groupTreasuryVO;

    private int count;

    private GroupTopMsgBean topMessage;

    private ChatMemberBean weiwang;

    private GroupEnterEventBean everyTime;

    private GroupGoldPig groupGoldPigListVO;

    private AnimalBannerBean animalBannerVO;

    private GroupRankProgressVO groupRankProgressVO;

    private String vpRoomId;

    /**
     * Starts true, unlike a plain boolean field, and only setFirstCharge changes it.
     */
    private boolean firstCharge = true;

    public String getVpRoomId() {
        return vpRoomId;
    }

    public boolean isFirstCharge() {
        return firstCharge;
    }

    public void setFirstCharge(boolean firstCharge) {
        this.firstCharge = firstCharge;
    }

    public int getCount() {
        return count;
    }

    public GroupTopMsgBean getTopMessage() {
        return topMessage;
    }

    public ChatMemberBean getWeiwang() {
        return weiwang;
    }

    public GroupEnterEventBean getEveryTime() {
        return everyTime;
    }

    public GroupTreasuryBean getGroupTreasuryVO() {
        return groupTreasuryVO;
    }

    public void setGroupTreasuryVO(GroupTreasuryBean groupTreasuryVO) {
        this.groupTreasuryVO = groupTreasuryVO;
    }

    /**
     * The getter name differs from the animalBannerVO field, so field-based and accessor-based
     * mapping use different names.
     */
    public AnimalBannerBean getAnimalBannerBean() {
        return animalBannerVO;
    }

    public GroupRankProgressVO getGroupRankProgressVO() {
        return groupRankProgressVO;
    }

    public GroupGoldPig getGroupGoldPigListVO() {
        return groupGoldPigListVO;
    }
}
