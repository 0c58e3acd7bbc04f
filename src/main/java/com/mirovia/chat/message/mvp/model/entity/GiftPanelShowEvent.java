/*
 * Event that carries one int action; TAG is a fixed string label for the event.
 */
package com.mirovia.chat.message.mvp.model.entity;

public class GiftPanelShowEvent {

    public static final String TAG = "GiftPanelShowEvent";
    public int action;

    public GiftPanelShowEvent(int action) {
        this.action = action;
    }

}
