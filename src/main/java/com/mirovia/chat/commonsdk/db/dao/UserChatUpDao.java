/*
 * Remembers, per pair of the current user's id and another user's id, that a chat-up was recorded
 * and its isOut flag, in an ObjectBox box behind a lazily created singleton. setChatUp loads or
 * creates the pair's row, fills in both ids and the flag, then saves through put, which reuses the
 * stored _id so a repeat call overwrites the pair's row.
 */
package com.mirovia.chat.commonsdk.db.dao;

import android.text.TextUtils;

import com.mirovia.chat.commonsdk.db.ObjectBox;
import com.mirovia.chat.commonsdk.db.entity.UserChatUpEntity;
import com.mirovia.chat.commonsdk.db.entity.UserChatUpEntity_;

import io.objectbox.Box;

public class UserChatUpDao {
    private static UserChatUpDao instance;

    private UserChatUpDao() {

    }

    public static UserChatUpDao getInstance(){
        if (null == instance){
            synchronized (UserChatUpDao.class){
                if (null == instance){
                    instance =  new UserChatUpDao();
                }
            }
        }
        return instance;
    }

    private Box<UserChatUpEntity> box(){
        return ObjectBox.getInstance().getBoxStore().boxFor(UserChatUpEntity.class);
    }

    public void put(UserChatUpEntity user) {
        UserChatUpEntity existing = queryByUserId(user.myUserId, user.userId);
        if (null != existing){
            user._id = existing._id;
        }

        box().put(user);
    }

    public UserChatUpEntity queryByUserId(String myId, String userId) {
        // With either id null or empty this returns null, so put then inserts a new row instead of
        // replacing one.
        if (TextUtils.isEmpty(myId) || TextUtils.isEmpty(userId)) return null;

        return box().query().equal(UserChatUpEntity_.myUserId, myId).and().equal(UserChatUpEntity_.userId, userId).build().findFirst();
    }

    public void setChatUp(String myId, String userId, boolean isOut){
        UserChatUpEntity user = queryByUserId(myId, userId);
        if (user == null){
            user = new UserChatUpEntity();
        }

        user.myUserId = myId;
        user.userId = userId;
        user.isOut = isOut;

        put(user);
    }

    public boolean isChatUp(String myId, String userId){
        // True whenever a row exists for the pair, whatever isOut holds.
        return queryByUserId(myId, userId) != null;
    }

    //删除表
    public void clearTable() {
        box().removeAll();
    }
}
