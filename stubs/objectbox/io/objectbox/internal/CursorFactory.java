// Stand-in for ObjectBox's io.objectbox.internal.CursorFactory (objectbox-java 2.9.1), used on machines for which the
// registry serves no ObjectBox native library (Linux Arm).
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/** Makes the generated cursor of one entity; the box asks it for a cursor on each put. */
public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore);
}
