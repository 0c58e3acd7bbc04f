/*
 * Wraps two backend calls used by the live and call tests, and turns any failure into
 * IllegalStateException so test code needs no throws clause. room posts a create-room body and
 * returns data.roomId. callRecords posts page 1 with size 10 and returns the whole JSON reply as
 * text.
 */
package com.mirovia.live;

import com.mirovia.chat.host.Backend;

/** Shared look-ups for the live and call tests. */
public final class LiveFixture {

    private LiveFixture() {
    }

    /** Creates the host's voice-party room (chat theme) as her app does; returns its id. */
    public static String room(String hostId, String topic) {
        try {
            // The topic is placed into the JSON body unescaped, so it must not contain quotes or
            // backslashes.
            return Backend.postJson(hostId, "/spring/chat-room/vp/create_room", "{\"topic\":\"" + topic + "\",\"roomType\":\"chat\"}")
                    .getAsJsonObject("data").get("roomId").getAsString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user's call records (the first page of /spring/video/message/tab), as JSON text. */
    public static String callRecords(String userId) {
        try {
            return Backend.postJson(userId, "/spring/video/message/tab", "{\"page\":1,\"size\":10}").toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
