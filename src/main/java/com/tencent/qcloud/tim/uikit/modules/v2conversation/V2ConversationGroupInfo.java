/*
 * Keeps a conversation row's group extras as value state: setters change it and cleanAllStatus
 * resets it. equals and hashCode compare both fields, so two infos with the same icon and the same
 * mark count as equal.
 */
package com.tencent.qcloud.tim.uikit.modules.v2conversation;

import java.io.Serializable;
import java.util.Objects;

/**
 * Extra state a group conversation shows in the list: a status icon ("airdrop", "red", or an
 * activity's icon) and whether someone @-mentioned the user.
 */
public class V2ConversationGroupInfo implements Serializable {

    private String icon;
    private boolean hasAitInfo;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isHasAitInfo() {
        return hasAitInfo;
    }

    /**
     * Named setAitInfo, not setHasAitInfo, though the getter is isHasAitInfo.
     */
    public void setAitInfo(boolean hasAitInfo) {
        this.hasAitInfo = hasAitInfo;
    }

    /**
     * Clears the icon and the @ mark (the conversation was read).
     */
    public void cleanAllStatus() {
        icon = null;
        hasAitInfo = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof, rather than a class check, also accepts subclasses; null fails this test and
        // returns false.
        if (!(o instanceof V2ConversationGroupInfo)) {
            return false;
        }
        V2ConversationGroupInfo that = (V2ConversationGroupInfo) o;
        return hasAitInfo == that.hasAitInfo && Objects.equals(icon, that.icon);
    }

    @Override
    public int hashCode() {
        return Objects.hash(icon, hasAitInfo);
    }
}
