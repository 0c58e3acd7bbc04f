/*
 * Gson model of a room audience member that adds age, sex, a real-person flag and a decoration to
 * the basic user. Deserialization fills the fields, and nothing here sets them, so the getters
 * return exactly what was received, or the Java default when a key is absent.
 */
package com.mirovia.uikit.chat.base.entity;

import com.google.gson.annotations.SerializedName;
import com.mirovia.chat.expose.model.Adornment;

/**
 * A user present in a live room, as listed by the room's online-user list and by the room
 * messages that report the audience: the basic user plus age, sex (2 is female), real-person
 * verification and the avatar frame / name colour decoration.
 */
public class OnlineUser extends User {
    private int age;
    private int sex;
    private boolean isReal;
    /**
     * Also read from the key "nobleParams", which some room messages use for the same data.
     */
    @SerializedName(alternate = {"nobleParams"}, value = "adornment")
    private Adornment adornment;

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public boolean isReal() {
        return isReal;
    }

    public Adornment getAdornment() {
        return adornment;
    }
}
