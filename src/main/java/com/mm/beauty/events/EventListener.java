/*
 * An empty interface with no methods, so implementers have nothing to supply.
 */
package com.mm.beauty.events;

public interface EventListener {

}
