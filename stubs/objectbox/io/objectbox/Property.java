// Stand-in for ObjectBox's io.objectbox.Property (objectbox-java 2.9.1), used on machines for which the registry serves
// no ObjectBox native library (Linux Arm): the generated Entity_ classes declare one per field.
package io.objectbox;

/**
 * One property of an entity: its id in the model (the generated cursors pass it to collect) and the name of the Java
 * field, which the in-memory queries read. The other constructor arguments describe the on-disk model and are not
 * needed in memory.
 */
public class Property<ENTITY> {
    public final int id;
    public final String name;

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name) {
        this.id = id;
        this.name = name;
    }

    public Property(EntityInfo<ENTITY> entity, int ordinal, int id, Class<?> type, String name, boolean isId,
                    String dbName) {
        this(entity, ordinal, id, type, name);
    }
}
