/*
 * Records which users have already been shown a send-file notice, one ObjectBox row per userId,
 * behind a lazily created singleton. put reuses the _id of a stored row with the same userId so a
 * repeat save overwrites it, and isNotice reports whether any row exists for a user.
 */
package com.mirovia.chat.commonsdk.db.dao;

import com.mirovia.chat.commonsdk.db.ObjectBox;
import com.mirovia.chat.commonsdk.db.entity.SendFileNoticeEntity;
import com.mirovia.chat.commonsdk.db.entity.SendFileNoticeEntity_;

import io.objectbox.Box;

/**
 *  发送文件提示通知
 */
public class SendFileNoticeDao {
    private static SendFileNoticeDao instance;

    private SendFileNoticeDao() {

    }

    public static SendFileNoticeDao getInstance() {
        if (null == instance) {
            synchronized (SendFileNoticeDao.class) {
                if (null == instance) {
                    instance = new SendFileNoticeDao();
                }
            }
        }
        return instance;
    }

    private Box<SendFileNoticeEntity> box() {
        return ObjectBox.getInstance().getBoxStore().boxFor(SendFileNoticeEntity.class);
    }

    public void put(SendFileNoticeEntity user) {

        SendFileNoticeEntity existing = queryByUserId(user.userId);
        if (null != existing) {
            user._id = existing._id;
        }

        box().put(user);
    }

    public SendFileNoticeEntity queryByUserId(String userId) {
        return box().query().equal(SendFileNoticeEntity_.userId, userId).build().findFirst();
    }

    //是否已通知过
    public boolean isNotice(String userId){
        // Only the presence of a row counts; none of its other fields are read.
        return queryByUserId(userId) != null;
    }

    public void clearTable(){
        // Deletes every row, after which isNotice is false for all users until put is called
        // again.
        box().removeAll();
    }
}
