/*
 * Holds one comment as received: who wrote it (ids, name, avatar, gender, age, adornment), what it
 * says and whom it answers. It has no logic, and every accessor reads or writes its field
 * directly.
 */
package com.mirovia.chat.trend.mvp.model.entity;

import com.mirovia.chat.expose.model.Adornment;

/**
 * One comment (or reply) on a phonograph voice post. A reply names the comment it answers in
 * replyId and that comment's author in replyNickname; createAt is in milliseconds.
 */
public class PhonographCommentBean {

    /**
     * id and userId are Strings, so comparisons must use equals rather than ==.
     */
    private String id;
    private String userId;
    private String name;
    private String avatar;
    /**
     * gender is an Integer and stays null when absent, while age is an int and reads 0 when
     * absent.
     */
    private Integer gender;
    private int age;
    private String content;
    /**
     * Both reply fields stay null on a comment that answers nobody unless the source fills them.
     */
    private String replyId;
    private String replyNickname;
    private long createAt;
    private Adornment adornment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getReplyNickname() {
        return replyNickname;
    }

    public void setReplyNickname(String replyNickname) {
        this.replyNickname = replyNickname;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public Adornment getAdornment() {
        return adornment;
    }

    public void setAdornment(Adornment adornment) {
        this.adornment = adornment;
    }
}
