/*
 * An empty final implementation of EventListener that declares no members of its own.
 */
package com.mm.beauty.events;

public final class DefaultEventListener implements EventListener {

}
