/*
 * Mirrors a three-level response: PhonographTopic holds the list of TopicDTOs, and each TopicDTO
 * holds its list of ContentDTOs. Nothing is computed here. Callers walk getList and then
 * getContent, and must handle null lists when the data leaves them out.
 */
package com.mirovia.chat.trend.mvp.model.entity;

import java.util.List;

/**
 * The topics offered when recording a phonograph voice post ({@code /spring/phonograph/topic}):
 * a description of the page and the topic list. Each topic holds several prompt texts, each with
 * the background colour of the prompt card.
 */
public class PhonographTopic {

    private String desc;
    /**
     * This is null until set; an absent list is not replaced by an empty one.
     */
    private List<TopicDTO> list;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<TopicDTO> getList() {
        return list;
    }

    public void setList(List<TopicDTO> list) {
        this.list = list;
    }

    /**
     * One topic: its title and the prompt texts the user can cycle through.
     */
    public static class TopicDTO {

        private String id;
        private String title;
        private List<ContentDTO> content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<ContentDTO> getContent() {
            return content;
        }

        public void setContent(List<ContentDTO> content) {
            this.content = content;
        }

        /**
         * One prompt text and the colour ("#RRGGBB") of the card it is shown on.
         */
        public static class ContentDTO {

            private String text;
            /**
             * The colour is kept as text and is not parsed here, so a caller that turns it into a
             * colour must handle a malformed value.
             */
            private String color;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }
    }
}
