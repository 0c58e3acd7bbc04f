package com.mirovia.live;

import com.mirovia.chat.host.Backend;

/** Shared look-ups for the live and call tests. */
public final class LiveFixture {

    private LiveFixture() {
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
