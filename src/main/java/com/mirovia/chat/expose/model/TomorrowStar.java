/*
 * Groups three nested parts, YesterdayStar, Task and Progress, each a separate Serializable holder
 * with getters and setters; the outer bean only references them. Any of the three can be null when
 * not set, so callers check each one before reading its fields. The nested classes are static, so
 * they carry no hidden link to an outer instance and serialize on their own.
 */
package com.mirovia.chat.expose.model;

import java.io.Serializable;

/**
 * The rising-star task entry of the message list: yesterday's result, the current task and the level progress.
 */
public class TomorrowStar implements Serializable {

    private YesterdayStar yesterdayStar;
    private Task task;
    private Progress progress;

    public YesterdayStar getYesterdayStar() {
        return yesterdayStar;
    }

    public void setYesterdayStar(YesterdayStar yesterdayStar) {
        this.yesterdayStar = yesterdayStar;
    }

    public Task getTask() {
        return task;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public Progress getProgress() {
        return progress;
    }

    public void setProgress(Progress progress) {
        this.progress = progress;
    }

    /**
     * Yesterday's result: the user id and total income.
     */
    public static class YesterdayStar implements Serializable {

        private String id;
        /**
         * Income is a String; parse it before any arithmetic.
         */
        private String incomeTotal;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIncomeTotal() {
            return incomeTotal;
        }

        public void setIncomeTotal(String incomeTotal) {
            this.incomeTotal = incomeTotal;
        }
    }

    /**
     * The task card: its link, icon and count shown.
     */
    public static class Task implements Serializable {

        private String link;
        private String img;
        /**
         * An int that reads 0 when unset; the bean does not tie it to link or img.
         */
        private int type;

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Progress towards the next level: matched chats so far and chats the next level unlocks.
     */
    public static class Progress implements Serializable {

        /**
         * The next level is a String, not an int, so it is either shown as given or parsed before
         * use.
         */
        private String nextLevel;
        /**
         * A plain int with no range check here, so any bounds a progress bar needs are up to
         * callers.
         */
        private int progress;
        private String chatUpTotal;
        /**
         * Both chat totals are Strings; to work out how many chats remain, parse them first, e.g.
         * "3" and "10" leave 7.
         */
        private String willChatUpTotal;

        public String getNextLevel() {
            return nextLevel;
        }

        public void setNextLevel(String nextLevel) {
            this.nextLevel = nextLevel;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public String getChatUpTotal() {
            return chatUpTotal;
        }

        public void setChatUpTotal(String chatUpTotal) {
            this.chatUpTotal = chatUpTotal;
        }

        public String getWillChatUpTotal() {
            return willChatUpTotal;
        }

        public void setWillChatUpTotal(String willChatUpTotal) {
            this.willChatUpTotal = willChatUpTotal;
        }
    }
}
