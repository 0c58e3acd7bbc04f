/*
 * Per-tab counters that TabClickEvent increments together, zeroing appEventCount on each load and
 * dayEventCount on each new day.
 */
package com.mirovia.chat.mvp.model.entity;

public class MainTabClickEvent {

    public String type;

    public int appEventCount;
    public int dayEventCount;

    public MainTabClickEvent() {
    }

    public MainTabClickEvent(String type) {
        this.type = type;
    }
}
