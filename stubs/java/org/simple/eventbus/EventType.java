// Stand-in for AndroidEventBus's EventType (org.simple:androideventbus, not served by Maven).
package org.simple.eventbus;

import java.util.Objects;

/** An event's class together with the tag it was posted with. */
public final class EventType {
    public static final String DEFAULT_TAG = "default_tag";

    public final Class<?> paramClass;
    public final String tag;

    public EventType(Class<?> paramClass, String tag) {
        this.paramClass = paramClass;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EventType)) return false;
        EventType that = (EventType) o;
        return Objects.equals(paramClass, that.paramClass) && Objects.equals(tag, that.tag);
    }

    @Override
    public int hashCode() {
        return Objects.hash(paramClass, tag);
    }

    @Override
    public String toString() {
        return "EventType{" + paramClass + ", tag=" + tag + "}";
    }
}
