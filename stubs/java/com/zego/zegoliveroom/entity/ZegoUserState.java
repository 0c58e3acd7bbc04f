/*
 * Stand-in for the Zego LiveRoom SDK (com.zego.zegoliveroom.entity), written from the project's calls. The SDK is not
 * served and its engine is an Android native library; this replacement carries no audio or video.
 * See com.zego.zegoliveroom.ZegoLiveRoom.
 */
package com.zego.zegoliveroom.entity;

/**
 * A room member that joined (updateFlag 1) or left (2).
 */
public class ZegoUserState {
    public String userID;
    public String userName;
    public int updateFlag;
    public int roomRole;
}
