/*
 * Saves info-card records in an ObjectBox box through a lazily created singleton; put copies the
 * _id of a stored row with the same userId, so saving that user again overwrites the row.
 */
package com.mirovia.chat.commonsdk.db.dao;

import com.mirovia.chat.commonsdk.db.ObjectBox;
import com.mirovia.chat.commonsdk.db.entity.UserInfoCardEntity;
import com.mirovia.chat.commonsdk.db.entity.UserInfoCardEntity_;

import io.objectbox.Box;

import javax.annotation.Nullable;

public class UserInfoCardDao {
    private static UserInfoCardDao instance;

    private UserInfoCardDao() {

    }

    public static UserInfoCardDao getInstance(){
        if (null == instance){
            synchronized (UserInfoCardDao.class){
                if (null == instance){
                    instance =  new UserInfoCardDao();
                }
            }
        }
        return instance;
    }

    private Box<UserInfoCardEntity> box(){
        return ObjectBox.getInstance().getBoxStore().boxFor(UserInfoCardEntity.class);
    }

    public void put(UserInfoCardEntity user) {
      UserInfoCardEntity existing = queryByUserId(user.userId);
      if (null != existing){
          user._id = existing._id;
      }

      box().put(user);
    }

    @Nullable
    public UserInfoCardEntity queryByUserId(String myUserId) {
        return box().query().equal(UserInfoCardEntity_.userId,myUserId).build().findFirst();
    }
}
