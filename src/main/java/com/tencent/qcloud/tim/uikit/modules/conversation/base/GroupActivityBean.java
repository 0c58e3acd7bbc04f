/*
 * Per-group activity state: a stored icon plus three transient display flags that getIcon resolves
 * and cleanAllStatus resets. Equality compares groupId only.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

import android.text.TextUtils;

public class GroupActivityBean {

    public String groupId;
    public String icon;
    /**
     * Being transient keeps these flags out of Java serialization, so only groupId and icon
     * persist.
     */
    public transient boolean showTreasureProgress;
    public transient boolean showRedPacket;
    public transient boolean showAirDrop;

    public String getGroupId() {
        return groupId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * The flags are checked in the order treasure, red packet, airdrop. With showRedPacket set,
     * icon "x" gives "red" but "pig" stays "pig". With only showAirDrop set, "airdrop" is used
     * only when icon is empty.
     */
    public String getIcon() {
        // 小猪替红包
        if (showTreasureProgress) return "pig";
        if (showRedPacket) {
            if (TextUtils.equals(icon, "pig")) return icon;

            return "red";
        }

        // 空投没有自动配置，手动配置成空投
        if (showAirDrop) {
            if (!TextUtils.isEmpty(icon)) return icon;
            return "airdrop";
        }

        return icon;
    }

    /**
     * 清空图标和所有的状态
     */
    public void cleanAllStatus() {
        icon = "";
        showTreasureProgress = false;
        showRedPacket = false;
        showAirDrop = false;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GroupActivityBean) return TextUtils.equals(((GroupActivityBean) obj).groupId, groupId);
        return false;
    }
}
