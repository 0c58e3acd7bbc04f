/*
 * Groups a user's exclusive greetings by kind (text, image and voice), each with its own review
 * status, plus a list of text greetings.
 */
package com.mirovia.chat.expose.model;

import java.util.List;

public class ExclusiveGreeting {

    public ExclusiveGreetingItem chatUpToBoyText;
    public ExclusiveGreetingItem greetingImage;
    public ExclusiveGreetingItem greetingVoice;

    public List<ExclusiveGreetingItem> chatUpToBoyTextList;

    public static class ExclusiveGreetingItem {
        public int status; // 状态
        public String id; // 问候id
        public String content; // 专属问候文字
        public String url; // 可能为图片或语音的url
        public int time; // 语音时长
        public int width; // 图片宽度
        public int height; // 图片高度

        /**
         * Status 1 is complete, 0 is under review and 2 is refused; any other value makes all
         * three checks return false.
         */
        public boolean isComplete() {
            return status == 1;
        }

        public boolean onVerify() {
            return status == 0;
        }

        public boolean onRefuse() {
            return status == 2;
        }
    }
}
