/*
 * An event about one group activity change: a treasure-progress value, an airdrop payload or a red
 * packet payload. Each constructor sets type to match its payload. update then applies that type
 * to a GroupActivityBean by setting the matching visibility flag.
 */
package com.mirovia.chat.message.mvp.model.entity;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.GroupActivityBean;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgAirdropData;
import com.tencent.qcloud.tim.uikit.modules.message.custom.CustomMsgRedPacketData;

/**
 * Event Bus group activity update
 */
public class UpdateGroupActivityInfoEventBean {

    public final static String TAG = UpdateGroupActivityInfoEventBean.class.getSimpleName();
    /**
     * Private type codes that update switches on. Each constructor assigns exactly one of them.
     */
    private final static int TREASURE_UPDATE = 1;
    private final static int RED_PACKET = 2;
    private final static int AIR_DROP_DATA = 3;

    public String groupId;

    /**
     * Builds a treasure-progress event. update compares updateProgress against 90.
     */
    public UpdateGroupActivityInfoEventBean(String groupId, int updateProgress) {
        this.updateProgress = updateProgress;
        this.type = TREASURE_UPDATE;
        this.groupId = groupId;
    }

    public UpdateGroupActivityInfoEventBean(String groupId, CustomMsgAirdropData airdropData) {
        this.airdropData = airdropData;
        this.type = AIR_DROP_DATA;
        this.groupId = groupId;
    }

    public UpdateGroupActivityInfoEventBean(String groupId, CustomMsgRedPacketData redPacketData) {
        this.redPacketData = redPacketData;
        type = RED_PACKET;
        this.groupId = groupId;
    }

    public int updateProgress;
    /**
     * Field initializers run before the constructor body whatever their place in the source, so
     * each constructor's type assignment overrides this 0. type stays 0 only if external code sets
     * it back through the public field.
     */
    public int type = 0;

    public CustomMsgAirdropData airdropData;
    public CustomMsgRedPacketData redPacketData;

    /**
     * Changes only the flag for this event's type and leaves the others alone. Treasure progress
     * both sets and clears its flag: 90 gives true, while 89 gives false. Red packet and airdrop
     * only set their flag to true and never clear it. Any other type value changes nothing.
     */
    public void update(GroupActivityBean activityBean) {
        switch (type) {
            case TREASURE_UPDATE:
                if (updateProgress >= 90) {
                    activityBean.showTreasureProgress = true;
                } else {
                    activityBean.showTreasureProgress = false;
                }
                break;
            case RED_PACKET:
                activityBean.showRedPacket = true;
                break;
            case AIR_DROP_DATA:
                activityBean.showAirDrop = true;
                break;
        }
    }
}
