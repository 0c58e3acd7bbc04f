/*
 * Record linking myUserId to userId with ten long fields named by invite kind, persisted through
 * ObjectBox by InviteEntityCursor.
 */
package com.mirovia.chat.commonsdk.db.entity;

public class InviteEntity {
    public long _id;
    public String myUserId;
    public String userId;

    public long inviteInfoTime;
    public long inviteRealTime;
    public long inviteVoiceTime;
    public long inviteAlbumTime;
    public long inviteDynamicTime;
    public long inviteIntroTime;
    public long inviteLabelTime;
    public long inviteHobbyTime;
    public long inviteGroupTime;
    public long inviteGroupEveryBodyTime;
}
