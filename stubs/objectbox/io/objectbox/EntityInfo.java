// Stand-in for ObjectBox's io.objectbox.EntityInfo (objectbox-java 2.9.1), used on machines for which the registry serves
// no ObjectBox native library (Linux Arm): the generated Entity_ classes describe their entity through it.
package io.objectbox;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * What the generated Entity_ class tells the store about one entity: its class, names, properties, how to read its id
 * and how to make its cursor.
 */
public interface EntityInfo<T> {
    String getEntityName();

    String getDbName();

    Class<T> getEntityClass();

    int getEntityId();

    Property<T>[] getAllProperties();

    Property<T> getIdProperty();

    IdGetter<T> getIdGetter();

    CursorFactory<T> getCursorFactory();
}
