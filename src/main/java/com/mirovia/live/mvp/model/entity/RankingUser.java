/*
 * Only avatar has a getter; this class never reads userId or nickname.
 */
package com.mirovia.live.mvp.model.entity;

/**
 * One user of a room's heat (gift) ranking; the title bar shows the avatars of the first three.
 */
public class RankingUser {

    private String userId;
    private String nickname;
    private String avatar;

    public String getAvatar() {
        return avatar;
    }
}
