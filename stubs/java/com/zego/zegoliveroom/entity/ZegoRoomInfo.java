/*
 * Stand-in for the Zego LiveRoom SDK (com.zego.zegoliveroom.entity), written from the project's calls. The SDK is not
 * served and its engine is an Android native library; this replacement carries no audio or video.
 * See com.zego.zegoliveroom.ZegoLiveRoom.
 */
package com.zego.zegoliveroom.entity;

/**
 * Room information (never reported by the stand-in).
 */
public class ZegoRoomInfo {
}
