// Stand-in for ObjectBox's io.objectbox.query.QueryBuilder (objectbox-java 2.9.1), used on machines for which the
// registry serves no ObjectBox native library (Linux Arm). Conditions test the entity field a Property names.
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/** Builds a query on one box: conditions joined by and(), with an optional order (flag 1: descending). */
public class QueryBuilder<T> {
    private static final int DESCENDING = 1;

    private final Box<T> box;
    private final List<Predicate<T>> conditions = new ArrayList<>();
    private Comparator<T> order;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    /** Conditions hold together already; and() only reads well between them. */
    public QueryBuilder<T> and() {
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, String value) {
        return where(property, v -> Objects.equals(v, value));
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        return where(property, v -> ((Number) v).longValue() == value);
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return where(property, v -> (Boolean) v == value);
    }

    public QueryBuilder<T> contains(Property<T> property, String value) {
        return where(property, v -> v != null && ((String) v).contains(value));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public QueryBuilder<T> order(Property<T> property, int flags) {
        Comparator<T> byValue = Comparator.comparing(e -> (Comparable) value(property, e),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        // Only the DESCENDING bit is read, so ObjectBox's other order flags change nothing here. A
        // second order() call replaces the first, whereas in ObjectBox each call adds another sort
        // property.
        order = (flags & DESCENDING) != 0 ? byValue.reversed() : byValue;
        return this;
    }

    public Query<T> build() {
        // The query shares this builder's condition list, so a condition added after build() still
        // changes it. ObjectBox instead closes its builder at build() and rejects any further
        // calls.
        return new Query<>(box, conditions, order);
    }

    private QueryBuilder<T> where(Property<T> property, Predicate<Object> test) {
        conditions.add(e -> test.test(value(property, e)));
        return this;
    }

    /** The value of the entity field the property names. */
    private static Object value(Property<?> property, Object entity) {
        try {
            for (Class<?> c = entity.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (field.getName().equals(property.name)) {
                        field.setAccessible(true);
                        return field.get(entity);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("No field " + property.name + " in " + entity.getClass());
    }
}
