/*
 * Logs gift events per live room: put appends each entity as given, and queryByRoomId reads a
 * room's log one page at a time.
 */
package com.mirovia.chat.commonsdk.db.dao;

import com.mirovia.chat.commonsdk.db.ObjectBox;
import com.mirovia.chat.commonsdk.db.entity.LiveRoomGiftEntity;
import com.mirovia.chat.commonsdk.db.entity.LiveRoomGiftEntity_;

import io.objectbox.Box;

import java.util.List;

public class LiveRoomGiftDao {

    private static LiveRoomGiftDao instance = null;

    private LiveRoomGiftDao() {
    }

    public static LiveRoomGiftDao getInstance() {
        if (instance == null) {
            synchronized (LiveRoomGiftDao.class) {
                if (instance == null) {
                    instance = new LiveRoomGiftDao();
                }
            }
        }
        return instance;
    }

    private Box<LiveRoomGiftEntity> box() {
        return ObjectBox.getInstance().getBoxStore().boxFor(LiveRoomGiftEntity.class);
    }

    public void put(LiveRoomGiftEntity entity) {
        // No lookup is made, so every call adds a row unless the entity's ObjectBox id is already
        // set.
        box().put(entity);
    }

    /**
     * @Description 根据直播间获取日志
     */
    public List<LiveRoomGiftEntity> queryByRoomId(String roomId, long offset, long limit) {
        // Order flag 1 is ObjectBox's descending flag, so the newest timestamps come first; offset
        // 20 with limit 20 returns the 21st to 40th newest entries.
        return box().query().equal(LiveRoomGiftEntity_.roomId, roomId).order(LiveRoomGiftEntity_.timestamp, 1).build().find(offset, limit);
    }

    /**
     * 清空当前表
     */
    public void clearTable() {
        box().removeAll();
    }
}
