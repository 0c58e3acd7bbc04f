/*
 * Saves and loads the chat-room square list as one JSON string under a single key through
 * SPHelper; loading always returns a list, never null, even when the stored text is missing or
 * broken.
 */
package com.mirovia.chat.expose.service;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirovia.chat.expose.model.IndexTopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Cache of the chat-room square shown at the top of the message list, so it can be drawn at once
 * on the next start before the server answers. Stored as JSON.
 */
public class ChatRoomService {

    private static final String SP_CHAT_ROOM_SQUARE = "sp_chat_room_square";

    /**
     * Replaces the cached rooms; null clears the cache.
     */
    public static void saveChatRoomList(Context context, List<IndexTopBean> chatRooms) {
        // null removes the key, while an empty list is stored as "[]" and loads back as an empty
        // list.
        if (chatRooms == null) {
            SPHelper.removeSF(context, SP_CHAT_ROOM_SQUARE);
            return;
        }
        SPHelper.setStringSF(context, SP_CHAT_ROOM_SQUARE, new Gson().toJson(chatRooms));
    }

    /**
     * The cached rooms, or an empty list.
     */
    public static List<IndexTopBean> getChatRoomList(Context context) {
        String json = SPHelper.getStringSF(context, SP_CHAT_ROOM_SQUARE);
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            // An anonymous TypeToken keeps the element type, so Gson builds IndexTopBean objects
            // rather than maps.
            List<IndexTopBean> list = new Gson().fromJson(json, new TypeToken<List<IndexTopBean>>() {
            }.getType());
            // Gson returns null for a stored JSON null.
            return list == null ? new ArrayList<>() : list;
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }
}
