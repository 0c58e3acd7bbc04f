/*
 * Saves detail-card records in an ObjectBox box reached through a lazily created singleton. put
 * looks up any stored row with the same userId and copies its _id onto the incoming object, so the
 * write replaces that row instead of adding another.
 */
package com.mirovia.chat.commonsdk.db.dao;

import com.mirovia.chat.commonsdk.db.ObjectBox;
import com.mirovia.chat.commonsdk.db.entity.UserDetailCardEntity;
import com.mirovia.chat.commonsdk.db.entity.UserDetailCardEntity_;

import io.objectbox.Box;

import javax.annotation.Nullable;

public class UserDetailCardDao {
    private static UserDetailCardDao instance;

    private UserDetailCardDao() {

    }

    public static UserDetailCardDao getInstance(){
        if (null == instance){
            synchronized (UserDetailCardDao.class){
                if (null == instance){
                    instance =  new UserDetailCardDao();
                }
            }
        }
        return instance;
    }

    private Box<UserDetailCardEntity> box(){
        return ObjectBox.getInstance().getBoxStore().boxFor(UserDetailCardEntity.class);
    }

    public void put(UserDetailCardEntity user) {

        UserDetailCardEntity existing = queryByUserId(user.userId);
        if (null != existing){
            user._id = existing._id;
        }

        box().put(user);
    }

    @Nullable
    public UserDetailCardEntity queryByUserId(String userId) {
        return box().query().equal(UserDetailCardEntity_.userId,userId).build().findFirst();
    }
}
