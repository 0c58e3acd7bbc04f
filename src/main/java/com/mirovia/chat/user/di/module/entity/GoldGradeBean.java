/*
 * grade is an int that reads 0 when absent, while golds stays a string that reads null.
 */
package com.mirovia.chat.user.di.module.entity;

/**
 * The VIP grade bought with gold (/vip/for-gear).
 */
public class GoldGradeBean {
    private int grade;
    private String golds;

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getGolds() {
        return golds;
    }

    public void setGolds(String golds) {
        this.golds = golds;
    }
}
