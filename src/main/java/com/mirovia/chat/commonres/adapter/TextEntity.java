/*
 * Holds one TextAdapter row: main text, text color and secondary text, filled either directly or
 * through the fluent Builder.
 */
package com.mirovia.chat.commonres.adapter;

public class TextEntity {
    public String text;
    public int color = -1;
    public String subText;


    public static final class Builder {
        private String text;
        /**
         * Starts at 0, not -1, and build() copies it as is, so builder().withText("Hi").build()
         * gives an entity whose color is 0.
         */
        private int color;
        private String subText;

        private Builder() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public Builder withText(String text) {
            this.text = text;
            return this;
        }

        public Builder withColor(int color) {
            this.color = color;
            return this;
        }

        public Builder withSubText(String subText) {
            this.subText = subText;
            return this;
        }

        public TextEntity build() {
            TextEntity textEntity = new TextEntity();
            textEntity.text = this.text;
            textEntity.color = this.color;
            textEntity.subText = subText;
            return textEntity;
        }
    }
}
