/*
 * Runs each GsonExtKt getter against an empty JsonObject: the string getter gives an empty string,
 * the nullable one gives null, and the number getters give zero of their own type.
 */
package com.mirovia.chat.commonsdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;

import org.junit.Test;

/** The JSON getters answer a default for a key the object lacks. */
public class GsonExtTest {

    @Test
    public void missingKeyYieldsTheDefault() {
        JsonObject object = new JsonObject();
        assertEquals("", GsonExtKt.getString(object, "params"));
        assertNull(GsonExtKt.getStringNull(object, "params"));
        assertEquals(0, GsonExtKt.getInt(object, "likes"));
        // A delta of zero means the default must be exactly zero, not merely close to it.
        assertEquals(0.0, GsonExtKt.getDouble(object, "likes"), 0.0);
        assertEquals(0F, GsonExtKt.getFloat(object, "likes"), 0F);
        assertEquals(0L, GsonExtKt.getLong(object, "likes"));
    }
}
