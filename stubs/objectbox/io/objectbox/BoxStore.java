// Stand-in for ObjectBox's io.objectbox.BoxStore (objectbox-java 2.9.1), used on machines for which the registry
// serves no ObjectBox native library (Linux Arm). The store keeps its boxes in memory; deleting its files empties it.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

/** The database: one box per entity class registered by MyObjectBox.builder(). */
public class BoxStore {
    private final Map<Class<?>, EntityInfo<?>> entityInfos;
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private boolean closed;

    BoxStore(Map<Class<?>, EntityInfo<?>> entityInfos) {
        this.entityInfos = entityInfos;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        return (Box<T>) boxes.computeIfAbsent(entityClass,
                c -> new Box<>(this, (EntityInfo<T>) entityInfos.get(entityClass)));
    }

    public synchronized void close() {
        closed = true;
        for (Box<?> box : boxes.values()) {
            box.close();
        }
    }

    public synchronized boolean isClosed() {
        return closed;
    }

    /** Drops all stored entities (the files of a closed store). */
    public synchronized boolean deleteAllFiles() {
        boxes.clear();
        return true;
    }
}
