/*
 * Lookup result: a room id and a flag saying whether a room exists.
 */
package com.mirovia.live.mvp.model.entity;

public class FindLiveRoom {

  public String roomId;
  public boolean isHasRoom;
}
