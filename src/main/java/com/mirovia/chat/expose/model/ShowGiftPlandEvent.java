/*
 * Empty class with no state; an instance carries meaning only through its type.
 */
package com.mirovia.chat.expose.model;

public class ShowGiftPlandEvent {

    public ShowGiftPlandEvent() {

    }
}
