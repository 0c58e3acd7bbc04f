/*
 * A two-string value type with getters only; it declares no serialVersionUID, so the JVM derives
 * one from the class shape.
 */
package com.mirovia.live.mvp.model.entity;

import java.io.Serializable;

/**
 * A voice-party room theme (chat, sing, dating ...): {@code code} is what a room is created or
 * listed with, {@code name} is the tab / button label. Serializable so a theme list can travel to
 * the create screen as an extra.
 */
public class LiveRoomTheme implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
