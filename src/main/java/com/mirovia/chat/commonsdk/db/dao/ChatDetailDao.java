/*
 * Stores chat detail rows keyed by selfUserId and otherUserId. put looks the pair up and, when a
 * row exists, copies its _id onto the incoming entity so box().put overwrites that row rather than
 * adding another.
 */
package com.mirovia.chat.commonsdk.db.dao;

import com.mirovia.chat.commonsdk.db.ObjectBox;
import com.mirovia.chat.commonsdk.db.entity.ChatDetailEntity;
import com.mirovia.chat.commonsdk.db.entity.ChatDetailEntity_;

import io.objectbox.Box;

public class ChatDetailDao {

    private static ChatDetailDao instance = null;

    private ChatDetailDao() {
    }

    public static ChatDetailDao getInstance() {
        if (instance == null) {
            synchronized (ChatDetailDao.class) {
                if (instance == null) {
                    instance = new ChatDetailDao();
                }
            }
        }
        return instance;
    }

    private Box<ChatDetailEntity> box() {
        return ObjectBox.getInstance().getBoxStore().boxFor(ChatDetailEntity.class);
    }

    public void put(ChatDetailEntity entity) {
        ChatDetailEntity entity1 = queryByUserId(entity.selfUserId, entity.otherUserId);
        // All other fields come from the caller's entity, so the old row's values are replaced,
        // not merged.
        if (entity1 != null) entity._id = entity1._id;
        box().put(entity);
    }

    public ChatDetailEntity queryByUserId(String selfId, String otherId) {
        // ObjectBox combines chained conditions with AND when no and() is written.
        return box().query().equal(ChatDetailEntity_.selfUserId, selfId)
                .equal(ChatDetailEntity_.otherUserId, otherId)
                .build().findFirst();
    }
}
