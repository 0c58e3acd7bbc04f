/*
 * Describes one selectable expression and turns it into an ExpressionInfoBean for display. Each
 * getExpressionBean call builds a fresh bean and picks one end image at random, so repeated calls
 * can return different endImgUrl values.
 */
package com.mirovia.live.mvp.model.entity;

import java.util.List;
import java.util.Random;

public class FacialExpressionBean  {
    private String icon;
    private String name;
    private String svgUrl;// svg展示中的图片显示
    private List<String> randomImgList;// 仅需其中一个随机图片, 其为结束时显示的图片
    private long stayMilli;// 表情停留时长, 与展示有关
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSvgUrl() {
        return svgUrl;
    }

    public void setSvgUrl(String svgUrl) {
        this.svgUrl = svgUrl;
    }

    public List<String> getRandomImgList() {
        return randomImgList;
    }

    public void setRandomImgList(List<String> randomImgList) {
        this.randomImgList = randomImgList;
    }

    public long getStayMilli() {
        return stayMilli;
    }

    public void setStayMilli(long stayMilli) {
        this.stayMilli = stayMilli;
    }

    /**
     * Copies type, svgUrl and stayMilli (boxed from long); seatPosition, showUserId and playMilli
     * stay 0, null and null.
     */
    public ExpressionInfoBean getExpressionBean() {
        ExpressionInfoBean infoBean = new ExpressionInfoBean();
        infoBean.type = this.type;
        infoBean.svgUrl = this.svgUrl;
        // A null or empty list leaves endImgUrl null; otherwise nextInt(size) picks an index from
        // 0 to size-1, e.g. a list of 3 yields index 0, 1 or 2.
        if (this.randomImgList != null && this.randomImgList.size() != 0) {
            infoBean.endImgUrl = this.randomImgList.get(new Random().nextInt(this.randomImgList.size()));
        }
        infoBean.stayMilli = this.stayMilli;

        return infoBean;
    }
}
