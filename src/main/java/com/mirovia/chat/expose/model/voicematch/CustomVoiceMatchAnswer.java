/*
 * Result of a voice-match question. It carries the same roomRand field name as
 * CustomMsgVoiceMatch, a total count, a count for each answer in detail, and the two users' chosen
 * answers as ints. Unset ints read as 0.
 */
package com.mirovia.chat.expose.model.voicematch;

import java.io.Serializable;
import java.util.List;

public class CustomVoiceMatchAnswer implements Serializable {
    private String roomRand;
    private int count;
    private List<AnswerDetail> detail;
    /**
     * The chosen answers of the two users; they keep the default 0 until set or parsed.
     */
    private int hisAnswer;
    private int ownAnswer;

    public String getRoomRand() {
        return roomRand;
    }

    public void setRoomRand(String roomRand) {
        this.roomRand = roomRand;
    }

    public List<AnswerDetail> getDetail() {
        return detail;
    }

    public int getCount() {
        return count;
    }

    public int getHisAnswer() {
        return hisAnswer;
    }

    public int getOwnAnswer() {
        return ownAnswer;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDetail(List<AnswerDetail> detail) {
        this.detail = detail;
    }

    public void setHisAnswer(int hisAnswer) {
        this.hisAnswer = hisAnswer;
    }

    public void setOwnAnswer(int ownAnswer) {
        this.ownAnswer = ownAnswer;
    }

    /**
     * Pairs an answerID with its count. As a non-static inner class, it must be created through a
     * CustomVoiceMatchAnswer instance.
     */
    public class AnswerDetail implements Serializable {
        private int answerID;
        private int count;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getAnswerID() {
            return answerID;
        }

        public void setAnswerID(int answerID) {
            this.answerID = answerID;
        }
    }
}
