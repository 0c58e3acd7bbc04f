/*
 * Mutable description of one expression to show in a room, with public fields and a toString
 * listing all seven. FacialExpressionBean.getExpressionBean fills type, svgUrl, endImgUrl and
 * stayMilli, leaving seatPosition, showUserId and playMilli to the caller.
 */
package com.mirovia.live.mvp.model.entity;

public class ExpressionInfoBean {
    public int seatPosition;
    public String showUserId;// 表情显示在哪个用户
    /**
     * Boxed Long, so it may be null; toString then prints null.
     */
    public Long playMilli;// 动效时长,与展示有关
    public Long stayMilli;// 表情停留时长, 与展示有关
    public String svgUrl;// svg表示展示中的图片显示
    public String endImgUrl; // 随机图片链接 , 结束时显示
    public int type;

    @Override
    public String toString() {
        return "ExpressionInfoBean{" +
                "seatPosition=" + seatPosition +
                ", showUserId='" + showUserId + '\'' +
                ", playMilli=" + playMilli +
                ", stayMilli=" + stayMilli +
                ", svgUrl='" + svgUrl + '\'' +
                ", endImgUrl='" + endImgUrl + '\'' +
                ", type=" + type +
                '}';
    }
}
