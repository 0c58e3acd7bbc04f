/*
 * Read-only entry for a room in a follow list; nothing here sets the fields, so they stay at
 * defaults unless Gson fills them.
 */
package com.mirovia.live.mvp.model.entity;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.expose.model.Adornment;

public class FollowLiveRoom {

  /**
   * Accepts either the adornment key or the alternate nobleParams key.
   */
  @SerializedName(value = "adornment", alternate = "nobleParams")
  private Adornment adornment;

  private String roomId;
  private String ownerId;
  private String avatar;
  private String nickname;
  private int age;
  private String theme;
  private boolean isMutualRelations;// 是否属于互相关注
  private int gender;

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

  public String getTheme() {
    return theme;
  }

  /**
   * Boxes the int field, so it never returns null; a missing age reads as 0.
   */
  public Integer getAge() {
    return age;
  }

  public int getGender() {
    return gender;
  }

  public boolean isMutualRelations() {
    return isMutualRelations;
  }

  public Adornment getAdornment() {
    return adornment;
  }
}
