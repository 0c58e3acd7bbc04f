/*
 * Carries no data; only its TAG constant names the event.
 */
package com.mirovia.chat.expose.model;

public class GreetingChangeEvent {

    public static final String TAG = "GreetingChangeEvent";
}
