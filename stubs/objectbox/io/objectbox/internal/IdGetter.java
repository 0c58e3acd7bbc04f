// Stand-in for ObjectBox's io.objectbox.internal.IdGetter (objectbox-java 2.9.1), used on machines for which the
// registry serves no ObjectBox native library (Linux Arm).
package io.objectbox.internal;

/** Reads an entity's id field; 0 means the entity has not been stored yet. */
public interface IdGetter<T> {
    long getId(T entity);
}
