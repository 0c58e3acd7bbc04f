/*
 * Holds the inputs for a room login: room id, token, type, mode, and user id and name. All of them
 * are set once in the constructor and can only be read afterward.
 */
package com.mirovia.chat.zegoliveroomlibs.base.entity;

public class LoginParams {

    private String roomId;
    private String token;
    private String roomType;
    private String roomMode;
    private String userId;
    private String userName;


    /**
     * The roomToken argument is stored as token and returned by getToken. No argument is checked
     * for null.
     */
    public LoginParams(String roomId, String roomToken, String roomType, String roomMode, String userId, String userName) {
        this.roomId = roomId;
        this.token = roomToken;
        this.roomType = roomType;
        this.roomMode = roomMode;
        this.userId = userId;
        this.userName = userName;
    }

    public String getToken() {
        return token;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomMode() {
        return roomMode;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
