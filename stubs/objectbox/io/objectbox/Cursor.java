// Stand-in for ObjectBox's io.objectbox.Cursor (objectbox-java 2.9.1), used on machines for which the registry serves
// no ObjectBox native library (Linux Arm). The generated cursors extend it and write an entity through the static
// collect calls; here those calls only give the entity its id, and the box keeps a copy of the entity itself.
package io.objectbox;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Writes one entity into its box. A put may take several collect calls: only the one flagged PUT_FLAG_COMPLETE
 * returns the entity's id (the given one, or a new one for id 0); the earlier ones return 0.
 */
public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    /** Boxes by cursor handle, so that the static collect calls find the box that assigns the id. */
    static final Map<Long, Box<?>> BOXES = new ConcurrentHashMap<>();

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStoreForEntities;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStoreForEntities = boxStore;
    }

    public abstract long getId(T entity);

    /** Writes the entity and returns its id, which the generated code sets on the entity. */
    public abstract long put(T entity);

    protected static long collect313311(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idBytes, byte[] valueBytes,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idInt1, int valueInt1,
                                        int idInt2, int valueInt2, int idInt3, int valueInt3,
                                        int idFloat, float valueFloat, int idDouble, double valueDouble) {
        return collected(cursor, keyIfComplete, flags);
    }

    protected static long collect400000(long cursor, long keyIfComplete, int flags,
                                        int idStr1, String valueStr1, int idStr2, String valueStr2,
                                        int idStr3, String valueStr3, int idStr4, String valueStr4) {
        return collected(cursor, keyIfComplete, flags);
    }

    protected static long collect004000(long cursor, long keyIfComplete, int flags,
                                        int idLong1, long valueLong1, int idLong2, long valueLong2,
                                        int idLong3, long valueLong3, int idLong4, long valueLong4) {
        return collected(cursor, keyIfComplete, flags);
    }

    /**
     * All three collect calls end here with only the handle, key and flags; the property ids and
     * values, which ObjectBox's native collect calls write into the database, are dropped.
     */
    private static long collected(long cursor, long id, int flags) {
        return (flags & PUT_FLAG_COMPLETE) != 0 ? BOXES.get(cursor).assignId(id) : 0;
    }
}
