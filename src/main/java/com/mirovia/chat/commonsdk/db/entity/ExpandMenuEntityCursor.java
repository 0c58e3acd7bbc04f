/*
 * Writes ExpandMenuEntity objects through an ObjectBox cursor handle. Property ids are read once
 * from ExpandMenuEntity_ when the class loads. put sends the four strings in one native collect
 * call and the remaining values in a second, then stores the returned key back on the entity. The
 * nested Factory builds a cursor bound to a given transaction and native handle.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

@Internal
public final class ExpandMenuEntityCursor extends Cursor<ExpandMenuEntity> {
    private static final ExpandMenuEntity_.ExpandMenuEntityIdGetter ID_GETTER = ExpandMenuEntity_.__ID_GETTER;


    private static final int __ID_type = ExpandMenuEntity_.type.id;
    private static final int __ID_title = ExpandMenuEntity_.title.id;
    private static final int __ID_icon = ExpandMenuEntity_.icon.id;
    private static final int __ID_enterType = ExpandMenuEntity_.enterType.id;
    private static final int __ID_enterLink = ExpandMenuEntity_.enterLink.id;
    private static final int __ID_isNew = ExpandMenuEntity_.isNew.id;
    private static final int __ID_height = ExpandMenuEntity_.height.id;

    public ExpandMenuEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ExpandMenuEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ExpandMenuEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ExpandMenuEntity entity) {
        String type = entity.type;
        int __id1 = type != null ? __ID_type : 0;
        String title = entity.title;
        int __id2 = title != null ? __ID_title : 0;
        String icon = entity.icon;
        int __id3 = icon != null ? __ID_icon : 0;
        String enterLink = entity.enterLink;
        // The first call passes key 0L with flag 1 to open the put. The second passes entity.id
        // with flag 2 to complete it. An id of 0 makes the store assign a new key, which is then
        // assigned back into entity.id. In the second call, enterType and isNew travel in long
        // slots, with isNew sent as 1 or 0. height uses the float slot, and every unused slot
        // carries id 0.
        int __id4 = enterLink != null ? __ID_enterLink : 0;
        // The four string properties are written first; null values are skipped by passing property id 0
        collect400000(this.cursor, 0L, 1, __id1, type, __id2, title, __id3, icon, __id4, enterLink);
        // The remaining scalar properties finish the put and yield the entity id
        return entity.id = collect313311(this.cursor, entity.id, 2, 0, null, 0, null, 0, null, 0, null, __ID_enterType, entity.enterType, __ID_isNew,
                entity.isNew ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, __ID_height, entity.height, 0, 0);
    }

    @Internal
    static final class Factory implements CursorFactory<ExpandMenuEntity> {
        @Override
        public Cursor<ExpandMenuEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Each call returns a new cursor wrapping the given native handle.
            return new ExpandMenuEntityCursor(tx, cursor, boxStore);
        }
    }
}
