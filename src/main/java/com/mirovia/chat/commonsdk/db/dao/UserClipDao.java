/*
 * Tracks, per pair of current-user id and other-user id, whether a clap was recorded, its isOut
 * flag and whether a pop-up was already shown, all in one ObjectBox row behind a lazily created
 * singleton. setShowPop and setClap each load or create the pair's row, change only their own
 * field, and save through put, which reuses the stored _id.
 */
package com.mirovia.chat.commonsdk.db.dao;

import android.text.TextUtils;

import com.mirovia.chat.commonsdk.db.ObjectBox;
import com.mirovia.chat.commonsdk.db.entity.UserClipEntity;
import com.mirovia.chat.commonsdk.db.entity.UserClipEntity_;

import io.objectbox.Box;

public class UserClipDao {
    private static UserClipDao instance;

    private UserClipDao() {

    }

    public static UserClipDao getInstance(){
        if (null == instance){
            synchronized (UserClipDao.class){
                if (null == instance){
                    instance =  new UserClipDao();
                }
            }
        }
        return instance;
    }

    private Box<UserClipEntity> box(){
        return ObjectBox.getInstance().getBoxStore().boxFor(UserClipEntity.class);
    }

    public void put(UserClipEntity user) {
        UserClipEntity existing = queryByUserId(user.myUserId, user.userId);
        if (null != existing){
            user._id = existing._id;
        }

        box().put(user);
    }

    public UserClipEntity queryByUserId(String myId, String userId) {
        if (TextUtils.isEmpty(myId) || TextUtils.isEmpty(userId)) return null;

        return box().query().equal(UserClipEntity_.myUserId, myId).and().equal(UserClipEntity_.userId, userId).build().findFirst();
    }

    /**
     * Loading the stored row first keeps its isOut value; only hasShowPop changes here.
     */
    public void setShowPop(String myId, String userId){
        UserClipEntity user = queryByUserId(myId, userId);
        if (user == null){
            user = new UserClipEntity();
        }

        user.myUserId = myId;
        user.userId = userId;
        user.hasShowPop = true;
        put(user);
    }

    public void setClap(String myId, String userId, boolean isOut){
        UserClipEntity user = queryByUserId(myId, userId);
        if (user == null){
            user = new UserClipEntity();
        }

        user.myUserId = myId;
        user.userId = userId;
        // hasShowPop is left as stored, or at its default on a new row.
        user.isOut = isOut;

        put(user);
    }

    public boolean isClap(String myId, String userId){
        // A row written only by setShowPop also counts, since only existence is checked.
        return queryByUserId(myId, userId) != null;
    }

    //删除表
    public void clearTable() {
        box().removeAll();
    }
}
