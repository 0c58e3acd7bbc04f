/*
 * Custom message payload for a voice match between two users, labelled accord and passive. It
 * carries each side's account, name, avatar and stream id, the room id, tokens for pulling and
 * pushing streams, a fast-match room and its token, and an optional question Topic. It also holds
 * reject counters and hand-up tip flags for each side. Topic holds a list of Answers, and both are
 * Serializable along with the outer class, so the whole message can be sent or stored as one
 * object.
 */
package com.mirovia.chat.expose.model.voicematch;

import java.io.Serializable;
import java.util.List;

public class CustomMsgVoiceMatch implements Serializable {

    private String accordAccount;
    private String accordName;
    private String passiveAccount;//用户账号
    private String passiveName;
    private String accordAvatar;
    private String passiveAvatar;//用户头像
    private String roomID;//房间id
    private String accordStreamID;
    private String passiveStreamID;
    private String pullStreamToken;//拉流token
    private String pushStreamToken;//推流token
    private String title;//语音聊天题目
    private String roomRand;//快速匹配房间
    private String roomToken;//快速匹配房间token
    private Topic topic;
    /**
     * rejectLimit and rejectNum are stored side by side but never compared here; any limit check
     * happens in the caller.
     */
    private int rejectLimit;//最大拒绝次数
    private int rejectNum;//拒绝次数
    /**
     * The two boolean flags use get-style accessors rather than is-style ones, and they default to
     * false.
     */
    private boolean accordIsHandUpTip;
    private boolean passiveIsHandUpTip;

    public boolean getAccordIsHandUpTip() {
        return accordIsHandUpTip;
    }

    public void setAccordIsHandUpTip(boolean accordIsHandUpTip) {
        this.accordIsHandUpTip = accordIsHandUpTip;
    }

    public void setPassiveIsHandUpTip(boolean passiveIsHandUpTip) {
        this.passiveIsHandUpTip = passiveIsHandUpTip;
    }

    public boolean getPassiveIsHandUpTip() {
        return passiveIsHandUpTip;
    }

    public int getRejectLimit() {
        return rejectLimit;
    }

    public void setRejectLimit(int rejectLimit) {
        this.rejectLimit = rejectLimit;
    }

    public int getRejectNum() {
        return rejectNum;
    }

    public void setRejectNum(int rejectNum) {
        this.rejectNum = rejectNum;
    }
    public String getAccordAvatar() {
        return accordAvatar;
    }

    public void setAccordAvatar(String accordAvatar) {
        this.accordAvatar = accordAvatar;
    }

    public String getPassiveAvatar() {
        return passiveAvatar;
    }

    public void setPassiveAvatar(String passiveAvatar) {
        this.passiveAvatar = passiveAvatar;
    }

    public String getPullStreamToken() {
        return pullStreamToken;
    }

    public void setPullStreamToken(String pullStreamToken) {
        this.pullStreamToken = pullStreamToken;
    }

    public String getPushStreamToken() {
        return pushStreamToken;
    }

    public void setPushStreamToken(String pushStreamToken) {
        this.pushStreamToken = pushStreamToken;
    }

    public void setAccordAccount(String accordAccount) {
        this.accordAccount = accordAccount;
    }

    public String getAccordAccount() {
        return accordAccount;
    }

    public void setAccordName(String accordName) {
        this.accordName = accordName;
    }

    public String getAccordName() {
        return accordName;
    }

    public void setPassiveAccount(String passiveAccount) {
        this.passiveAccount = passiveAccount;
    }

    public String getPassiveAccount() {
        return passiveAccount;
    }

    public void setPassiveName(String passiveName) {
        this.passiveName = passiveName;
    }

    public String getPassiveName() {
        return passiveName;
    }

    public void setRoomID(String roomID) {
        this.roomID = roomID;
    }

    public String getRoomID() {
        return roomID;
    }

    public String getAccordStreamID() {
        return accordStreamID;
    }

    public String getPassiveStreamID() {
        return passiveStreamID;
    }

    public void setAccordStreamID(String accordStreamID) {
        this.accordStreamID = accordStreamID;
    }

    public void setPassiveStreamID(String passiveStreamID) {
        this.passiveStreamID = passiveStreamID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The accessor name says "RoomRandom", but the field is roomRand, so the JSON key is
     * "roomRand".
     */
    public void setRoomRandom(String roomRandom) {
        this.roomRand = roomRandom;
    }

    public String getRoomRandom() {
        return roomRand;
    }

    public void setRoomToken(String roomToken) {
        this.roomToken = roomToken;
    }

    public String getRoomToken() {
        return roomToken;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public Topic getTopic() {
        return topic;
    }

    /**
     * As a non-static inner class, each Topic keeps a reference to its enclosing
     * CustomMsgVoiceMatch and must be created through one, as in msg.new Topic(). Java
     * serialization then writes that outer message along with it.
     */
    public class Topic implements Serializable {
        private String content;
        private int topicID;
        private List<Answers> answers;

        public void setContent(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        /**
         * getId and setId work on topicID, so the JSON key is "topicID" and not "id".
         */
        public void setId(int id) {
            this.topicID = id;
        }

        public int getId() {
            return topicID;
        }

        public void setAnswers(List<Answers> answers) {
            this.answers = answers;
        }

        public List<Answers> getAnswers() {
            return answers;
        }

        /**
         * This is also a non-static inner class, bound to the enclosing Topic in the same way. Its
         * getId and setId work on answerID.
         */
        public class Answers implements Serializable {
            private int answerID;
            private String answer;

            public void setId(int id) {
                this.answerID = id;
            }

            public int getId() {
                return answerID;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            public String getAnswer() {
                return answer;
            }
        }
    }
}
