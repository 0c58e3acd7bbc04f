/*
 * One public int type field and no logic; it is 0 until assigned.
 */
package com.mirovia.chat.message.mvp.model.entity;

public class GroupType {
    public int type;
}
