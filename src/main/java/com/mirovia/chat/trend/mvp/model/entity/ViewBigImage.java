/*
 * Carries the inputs for viewing images: the image list, the selected index, the trend id and
 * position, a page type and a subject.
 */
package com.mirovia.chat.trend.mvp.model.entity;

import com.mirovia.chat.expose.model.ImageBean;

import java.util.ArrayList;

public class ViewBigImage {

    /**
     * 页面类型
     */
    private int page_type=2;


    /**
     * 内容id
     */
    private String trendId;
    /**
     * The setter stores the given list reference itself, so later changes to that list are visible
     * here.
     */
    private ArrayList<ImageBean> urls;
    /**
     * Nothing checks index against the size of urls, so the caller must keep it within 0 to size
     * minus 1.
     */
    private int index,trendsPosition;
    /**
     * 图片类型
     */
    private int subject = 0;

    public void setTrendId( String trendId) {
        this.trendId = trendId;
    }
    public String getTrendId() {
        return trendId;
    }
    public ArrayList<ImageBean> getUrls() {
        return urls;
    }

    public void setUrls(ArrayList<ImageBean> urls) {
        this.urls = urls;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTrendsPosition() {
        return trendsPosition;
    }

    public void setTrendsPosition(int trendsPosition) {
        this.trendsPosition = trendsPosition;
    }

    public int getPage_type() {
        return page_type;
    }

    /**
     * page_type starts at 2 and subject at 0 until set. Both setters overwrite the value without
     * any range check.
     */
    public void setPage_type(int page_type) {
        this.page_type = page_type;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getSubject() {
        return subject;
    }
}
