/*
 * Read-only view of a question card, whose nested types mirror the card's nested structure. No
 * field has a setter, so nothing in this code changes the values once they are filled. Only two
 * getters guard against null: getAccordID gives an empty string and getAnswerOptions an empty
 * list. Title, the two topic lines and every nested getter return null when the field is absent.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

import java.util.List;

/**
 * Payload of a question card of a voice match (custom type 1131): the question, its answers
 * (text and avatars of who chose them), and the line each side sees with a highlighted link.
 */
public class CustomMsgQAData {

    private String title;
    private String accordID;
    private List<AnswerOptionsDTO> answerOptions;
    /**
     * Line shown on the side of the user who started the topic; passiveTopicFrom holds the other
     * side's line.
     */
    private TopicFromDTO accordTopicFrom;
    private TopicFromDTO passiveTopicFrom;

    public String getTitle() {
        return title;
    }

    /**
     * The user who started the topic.
     */
    public String getAccordID() {
        return accordID == null ? "" : accordID;
    }

    public List<AnswerOptionsDTO> getAnswerOptions() {
        // Returns a fresh empty list each time the field is null, so anything added to it is lost;
        // when the field is set, the stored list itself is returned.
        return answerOptions == null ? new java.util.ArrayList<>() : answerOptions;
    }

    public TopicFromDTO getAccordTopicFrom() {
        return accordTopicFrom;
    }

    public TopicFromDTO getPassiveTopicFrom() {
        return passiveTopicFrom;
    }

    /**
     * One answer and the avatars of the users who chose it.
     */
    public static class AnswerOptionsDTO {
        private String options;
        private List<String> url;

        public String getOptions() {
            return options;
        }

        public List<String> getUrl() {
            // Avatar addresses of the users who chose this answer; may be null, unlike the outer
            // list getter.
            return url;
        }
    }

    /**
     * The line shown under the card; changeColorText inside desc is the link.
     */
    public static class TopicFromDTO {
        private String desc;
        private String changeColorText;
        private String textColor;
        private LinkDataDTO linkData;

        public String getDesc() {
            return desc;
        }

        public String getChangeColorText() {
            return changeColorText;
        }

        public String getTextColor() {
            return textColor;
        }

        public LinkDataDTO getLinkData() {
            return linkData;
        }
    }

    public static class LinkDataDTO {
        private String link;
        private DataDTO data;

        public String getLink() {
            return link;
        }

        public DataDTO getData() {
            return data;
        }
    }

    public static class DataDTO {
        /**
         * ID of the user the link points at, the only value the link data carries here.
         */
        private String lookUserId;

        public String getLookUserId() {
            return lookUserId;
        }
    }
}
