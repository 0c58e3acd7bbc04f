/*
 * Holds a question and its answer as two plain strings with no logic. Either one stays null when a
 * response leaves it out, because nothing fills in defaults.
 */
package com.mirovia.chat.user.di.module.entity;

/**
 * A question the user answered, shown on the profile (/spring/coin_activity/profile_answers).
 */
public class AnswerBean {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
