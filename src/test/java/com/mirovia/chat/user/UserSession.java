/*
 * Reads one named field of a user's profile, parsing the backend's JSON for that user afresh on
 * each call, so the value always reflects the backend's current state.
 */
package com.mirovia.chat.user;

import com.google.gson.JsonParser;
import com.mirovia.server.BackendServer;

/** Test support for the user part: a user's profile as the backend holds it. */
public final class UserSession {

    private UserSession() {
    }

    /** The user's profile field as the backend now holds it. */
    public static String field(BackendServer server, String userId, String name) {
        return JsonParser.parseString(server.userInfo(userId)).getAsJsonObject().get(name).getAsString();
    }
}
