/*
 * Stores expand menu entries and reads them back by id, by type, or by whether any entry is
 * flagged new. Unlike the pair-keyed DAOs here, both put methods write entities as given with no
 * lookup first, so whether a row is replaced or added depends on the entity passed in.
 */
package com.mirovia.chat.commonsdk.db.dao;

import com.mirovia.chat.commonsdk.db.ObjectBox;
import com.mirovia.chat.commonsdk.db.entity.ExpandMenuEntity;
import com.mirovia.chat.commonsdk.db.entity.ExpandMenuEntity_;

import io.objectbox.Box;

import java.util.List;

public class ExpandMenuDao {

    private static ExpandMenuDao instance = null;

    public static ExpandMenuDao getInstance() {
        if (instance == null) {
            synchronized (ExpandMenuDao.class) {
                if (instance == null) {
                    instance = new ExpandMenuDao();
                }
            }
        }
        return instance;
    }

    private ExpandMenuDao() {
    }

    private Box<ExpandMenuEntity> box() {
        return ObjectBox.getInstance().getBoxStore().boxFor(ExpandMenuEntity.class);
    }

    public void put(ExpandMenuEntity entity) {
        box().put(entity);
    }

    public void put(List<ExpandMenuEntity> list) {
        box().put(list);
    }

    public ExpandMenuEntity queryById(long id) {
        // Matches the entity's id property; findFirst gives null when nothing matches.
        return box().query().equal(ExpandMenuEntity_.id, id).build().findFirst();
    }

    public List<ExpandMenuEntity> query(String type) {
        return box().query().equal(ExpandMenuEntity_.type, type).build().find();
    }

    /**
    * @Description 是否有新的扩展菜单
    */
    public boolean isHasNewMenu() {
        // True as soon as one stored entry has isNew set.
        return box().query().equal(ExpandMenuEntity_.isNew, true).build().find().size() > 0;
    }

    public void clearTable() {
        box().removeAll();
    }
}
