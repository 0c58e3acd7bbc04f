/*
 * Read-only invite to a live room; nothing here sets the fields, so they stay null or 0 unless
 * filled reflectively.
 */
package com.mirovia.live.mvp.model.entity;

public class CustomMsgLiveRoomInvite {

  private String ownerId;
  private String avatar;
  private String topic;
  private int onlineCnt;
  private String title;

  public String getOwnerId() {
    return ownerId;
  }

  public String getAvatar() {
    return avatar;
  }

  public String getTopic() {
    return topic;
  }

  public int getOnlineCnt() {
    return onlineCnt;
  }

  public String getTitle() {
    return title;
  }
}
