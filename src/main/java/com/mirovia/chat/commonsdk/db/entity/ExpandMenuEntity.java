/*
 * Stores a row of display fields (four strings, an int, a flag and a float) under a long key.
 */
package com.mirovia.chat.commonsdk.db.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

@Entity
public class ExpandMenuEntity {

    @Id
    public long id;

    public String type;
    public String title;
    public String icon;
    public int enterType;
    public String enterLink;
    public boolean isNew;
    public float height;
}
