/*
 * Saves real-name records in an ObjectBox box through a lazily created singleton. put first finds
 * any stored row with the same userId and copies its _id onto the incoming object, so the write
 * replaces that row; update writes the object with whatever _id it already carries.
 */
package com.mirovia.chat.commonsdk.db.dao;

import com.mirovia.chat.commonsdk.db.ObjectBox;
import com.mirovia.chat.commonsdk.db.entity.RealNameEntity;
import com.mirovia.chat.commonsdk.db.entity.RealNameEntity_;

import io.objectbox.Box;

public class RealNameDao {
    private static RealNameDao instance ;

    private RealNameDao() {

    }

    public static  RealNameDao getInstance(){
        if (null == instance){
            synchronized (RealNameDao.class){
                if (null == instance){
                    instance =  new RealNameDao();
                }
            }
        }
        return instance;
    }

    private Box<RealNameEntity> box(){
        return ObjectBox.getInstance().getBoxStore().boxFor(RealNameEntity.class);
    }

    public void put(RealNameEntity user) {
        RealNameEntity existing = queryByUserId(user.userId);
        if (null != existing){
            user._id = existing._id;
        }

        box().put(user);
    }

    public void update(RealNameEntity user) {
        box().put(user);
    }

    /**
     * findFirst yields null when no row has this userId.
     */
    public RealNameEntity queryByUserId(String userId) {
        return box().query().equal(RealNameEntity_.userId,userId).build().findFirst();
    }
}
