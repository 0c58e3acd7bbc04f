/*
 * Maps a voice party room from JSON through Gson. SerializedName pins each JSON key to a field,
 * the room holds a list of seats, and each seat may carry the seated user. No accessors are
 * declared, so Gson fills the private fields by reflection.
 */
package com.mirovia.chat.expose.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VoicePartyBean {

    @SerializedName("bgImg")
    private String bgImg;
    /**
     * Boxed Integer, so a missing key leaves null rather than 0, and unboxing that null throws
     * NullPointerException.
     */
    @SerializedName("fireVal")
    private Integer fireVal;
    @SerializedName("groupName")
    private String groupName;
    @SerializedName("loginRoomToken")
    private String loginRoomToken;
    @SerializedName("ownerAvatar")
    private String ownerAvatar;
    @SerializedName("ownerId")
    private String ownerId;
    @SerializedName("pushStreamToken")
    private String pushStreamToken;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("streamId")
    private String streamId;
    @SerializedName("topic")
    private String topic;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("seatList")
    private List<SeatListBean> seatList;


    public static class SeatListBean {

        @SerializedName("seatNum")
        private Integer  seatNum;
        @SerializedName("streamId")
        private String  streamId;
        @SerializedName("status")
        private String  status;


        @SerializedName("user")
        private UserBean user;


        public static class UserBean {

            @SerializedName("userId")
            private String userId;
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("nickname")
            private String nickname;


        }
    }
}
