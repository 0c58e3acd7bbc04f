// Stand-in for ObjectBox's io.objectbox.Box (objectbox-java 2.9.1), used on machines for which the registry serves no
// ObjectBox native library (Linux Arm). The entities of one type are kept in memory for as long as their store.
package io.objectbox;

import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The stored entities of one type, by id. A put runs the entity's generated cursor, which takes its id from this box,
 * and keeps a copy of the entity; reads give copies, so a changed entity counts only once it is put again.
 */
public class Box<T> {
    private static final AtomicLong HANDLES = new AtomicLong();

    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final long handle = HANDLES.incrementAndGet();
    private final TreeMap<Long, T> entities = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
        Cursor.BOXES.put(handle, this);
    }

    public synchronized long put(T entity) {
        long id = entityInfo.getCursorFactory().createCursor(new Transaction(), handle, store).put(entity);
        entities.put(id, copy(entity));
        return id;
    }

    /**
     * ObjectBox puts a whole collection in a single transaction, but here each entity is put on
     * its own, so an exception partway through leaves the entities before it stored.
     */
    public synchronized void put(Collection<T> entities) {
        for (T entity : entities) {
            put(entity);
        }
    }

    public synchronized boolean remove(T entity) {
        return entities.remove(entityInfo.getIdGetter().getId(entity)) != null;
    }

    public synchronized void removeAll() {
        entities.clear();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Copies of all stored entities, in id order (for the queries). */
    public synchronized List<T> all() {
        List<T> all = new ArrayList<>();
        for (T entity : entities.values()) {
            all.add(copy(entity));
        }
        return all;
    }

    /** The id a put gives: the entity's own, or the next one when it has none yet. */
    synchronized long assignId(long id) {
        if (id == 0) {
            return ++lastId;
        }
        lastId = Math.max(lastId, id);
        return id;
    }

    /** Drops this box's cursor handle when its store closes. */
    void close() {
        Cursor.BOXES.remove(handle);
    }

    /** A new entity (through its no-argument constructor) with the fields of the given one. */
    private T copy(T entity) {
        try {
            Constructor<T> constructor = entityInfo.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T copy = constructor.newInstance();
            for (Class<?> c = entity.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(entity));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
