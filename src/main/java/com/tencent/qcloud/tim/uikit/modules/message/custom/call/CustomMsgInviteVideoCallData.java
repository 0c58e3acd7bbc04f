/*
 * Read-only set of nine string fields for a video-call invitation: label and body text, cover and
 * video, nickname, city, age, price and user id. No setter or constructor assigns them here, and
 * nothing validates or converts any of them.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom.call;

public class CustomMsgInviteVideoCallData {
    private String labelText;                   // 标签文案
    private String text;                        // 内容文案
    private String videoCover;                  // 视频封面
    private String nickname;                    // 昵称
    private String video;                       // 视频
    private String city;                        // 国家省份
    /**
     * Age and price are kept as text, so any numeric use needs parsing by the caller.
     */
    private String age;                         // 年龄
    private String price;                       // 价格
    private String userId;                      // 用户Id

    public String getLabelText() {
        return labelText;
    }

    public String getText() {
        return text;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getNickname() {
        return nickname;
    }

    public String getVideo() {
        return video;
    }

    public String getCity() {
        return city;
    }

    public String getAge() {
        return age;
    }

    public String getPrice() {
        return price;
    }

    public String getUserId() {
        return userId;
    }
}
