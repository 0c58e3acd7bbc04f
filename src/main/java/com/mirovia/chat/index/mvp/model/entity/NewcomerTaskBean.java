/*
 * Holds one newcomer task, with one getter and one setter per field and no other logic.
 */
package com.mirovia.chat.index.mvp.model.entity;

/**
 * One newcomer task from {@code /user/task-detail}: its title and description, the reward text
 * and gold amount, whether it is done (status 1) and where its button leads (an action code in
 * jump, or the key "message" for the message tab).
 */
public class NewcomerTaskBean {

    private String key;
    private String content;
    private String desc;
    private String earnings;
    private int golds;
    /**
     * A status that was never set reads 0, so such a task counts as not done.
     */
    private int status;
    private String jump;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEarnings() {
        return earnings;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }

    public int getGolds() {
        return golds;
    }

    public void setGolds(int golds) {
        this.golds = golds;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getJump() {
        return jump;
    }

    public void setJump(String jump) {
        this.jump = jump;
    }
}
