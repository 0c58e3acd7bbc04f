// Stand-in for ObjectBox's io.objectbox.ModelBuilder (objectbox-java 2.9.1), used on machines for which the registry
// serves no ObjectBox native library (Linux Arm). The generated MyObjectBox describes the on-disk model with it; the
// in-memory store keeps its tables by entity class, so the model ids, uids and flags are taken and not kept.
package io.objectbox;

/** Takes the calls of MyObjectBox.getModel(); build() gives an empty model, which the in-memory store does not read. */
public class ModelBuilder {

    public ModelBuilder lastEntityId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        return this;
    }

    public EntityBuilder entity(String name) {
        return new EntityBuilder();
    }

    public byte[] build() {
        return new byte[0];
    }

    /** One entity of the model. */
    public class EntityBuilder {

        public EntityBuilder id(int id, long uid) {
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            return this;
        }

        public EntityBuilder flags(int flags) {
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            return new PropertyBuilder();
        }

        public ModelBuilder entityDone() {
            return ModelBuilder.this;
        }
    }

    /** One property of an entity of the model. */
    public static class PropertyBuilder {

        public PropertyBuilder id(int id, long uid) {
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            return this;
        }

        public PropertyBuilder flags(int flags) {
            return this;
        }
    }
}
