// Stand-in for ObjectBox's io.objectbox.BoxStoreBuilder (objectbox-java 2.9.1), used on machines for which the
// registry serves no ObjectBox native library (Linux Arm). The store it builds lives in memory, so the model, the
// name and the context (which place the database files) are taken and not needed.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

/** Collects the entities MyObjectBox.builder() registers and builds an empty in-memory store for them. */
public class BoxStoreBuilder {
    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();

    public BoxStoreBuilder(byte[] model) {
    }

    public BoxStoreBuilder name(String name) {
        return this;
    }

    public BoxStoreBuilder androidContext(Object context) {
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfos.put(entityInfo.getEntityClass(), entityInfo);
    }

    public BoxStore build() {
        return new BoxStore(entityInfos);
    }
}
