/*
 * A User with an admin flag. The three overridden setters narrow their return type to RoomAdmin,
 * so a chain like setUserId(id).setAdmin(true) keeps compiling.
 */
package com.mirovia.uikit.chat.base.entity;

import java.io.Serializable;

public class RoomAdmin extends User implements Serializable {
    /**
     * False until setAdmin is called.
     */
    private boolean isAdmin;

    public boolean isAdmin() {
        return isAdmin;
    }

    @Override
    public RoomAdmin setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    @Override
    public RoomAdmin setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    @Override
    public RoomAdmin setAvatar(String avatar) {
        this.avatar = avatar;
        return this;
    }

    public RoomAdmin setAdmin(boolean admin) {
        isAdmin = admin;
        return this;
    }
}
