/*
 * Holds reward-packet data: a list of gold amounts per level, the current level, a gold difference
 * and a note, each through a getter and setter. toString prints every field for logging.
 */
package com.mirovia.chat.message.mvp.model.entity;

import java.util.List;

public class ChatRedPacket {

    /**
     * Stays null until setLevelGold is called; no range check ties currentLeve to this list's
     * size.
     */
    private List<Integer> levelGold;
    private int currentLeve;
    private int diffGolds;
    private String note;

    public List<Integer> getLevelGold() {
        return levelGold;
    }

    public void setLevelGold(List<Integer> levelGold) {
        this.levelGold = levelGold;
    }

    public int getCurrentLeve() {
        return currentLeve;
    }

    public void setCurrentLeve(int currentLeve) {
        this.currentLeve = currentLeve;
    }

    public int getDiffGolds() {
        return diffGolds;
    }

    public void setDiffGolds(int diffGolds) {
        this.diffGolds = diffGolds;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * The note is wrapped in single quotes, so a null note prints as note='null' and an empty one
     * prints as note=''.
     */
    @Override
    public String toString() {
        return "ChatRedPacket{" +
                "levelGold=" + levelGold +
                ", currentLeve=" + currentLeve +
                ", diffGolds=" + diffGolds +
                ", note='" + note + '\'' +
                '}';
    }
}
