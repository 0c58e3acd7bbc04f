/*
 * Serializable room summary whose identity is roomId alone: equals and hashCode read only that
 * field, so two entries with the same id but a different topic or count are equal and collapse
 * into one in a set or as a map key.
 */
package com.mirovia.live.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.expose.model.Adornment;

import java.io.Serializable;
import java.util.Objects;

public class LiveRoom implements Serializable {

    private String roomId;
    private String ownerId;
    private String avatar;
    private String nickname;
    private String topic;
    private String theme;
    private String onlineCnt;
    private String icon;// 图标地址
    /**
     * Gson fills this from the adornment key or the alternate nobleParams key.
     */
    @SerializedName(alternate = "nobleParams", value = "adornment")
    private Adornment adornment;

    public String getRoomId() {
        return roomId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTopic() {
        return topic;
    }

    public String getTheme() {
        return theme;
    }

    public String getOnlineCnt() {
        return onlineCnt;
    }

    public String getIcon() {
        return icon;
    }

    public Adornment getAdornment() {
        return adornment;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also admits subclasses; two rooms with null roomId are equal, since
        // Objects.equals(null, null) is true.
        if (!(o instanceof LiveRoom)) return false;
        LiveRoom liveRoom = (LiveRoom) o;
        return Objects.equals(roomId, liveRoom.roomId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(roomId);
    }
}
