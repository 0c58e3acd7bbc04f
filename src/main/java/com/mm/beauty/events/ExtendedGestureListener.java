/*
 * Extends GestureListener without adding methods, so implementers supply only its two callbacks.
 */
package com.mm.beauty.events;

public interface ExtendedGestureListener extends GestureListener {



}
