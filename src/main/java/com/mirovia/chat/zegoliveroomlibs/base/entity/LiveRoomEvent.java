/*
 * Mutable event holder that carries only a public int code, which defaults to 0.
 */
package com.mirovia.chat.zegoliveroomlibs.base.entity;

public class LiveRoomEvent {
    public int code;
}
