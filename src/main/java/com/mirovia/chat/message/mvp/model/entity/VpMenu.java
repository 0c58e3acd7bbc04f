/*
 * Holds two lists of ExpandMenuEntity named play and quick. There are no setters or initializers,
 * so each list is null unless filled from outside this class.
 */
package com.mirovia.chat.message.mvp.model.entity;

import com.mirovia.chat.commonsdk.db.entity.ExpandMenuEntity;

import java.util.List;

public class VpMenu {
    private List<ExpandMenuEntity> play;
    private List<ExpandMenuEntity> quick;

    public List<ExpandMenuEntity> getPlay() {
        return play;
    }

    public List<ExpandMenuEntity> getQuick() {
        return quick;
    }
}
