/*
 * Groups five lists read from one payload: headlines and activity hold HeadLineBean items, while
 * fireworkBayWindows, blackBoxList and confessionList hold SVGAWorldBean items. Each list is
 * reached through its own getter and setter. Nothing is built or copied here, so a getter returns
 * whatever list was last set, or null if none was.
 */
package com.mirovia.chat.index.mvp.model.entity;

import com.mirovia.chat.commonsdk.thirty.svga.SVGAWorldBean;

import java.util.List;

public class HeadBeat {

    private List<HeadLineBean> headlines;
    private List<HeadLineBean> activity;
    /**
     * These three lists share an element type but are kept apart, so the caller picks the group to
     * read by which getter it calls.
     */
    private List<SVGAWorldBean> fireworkBayWindows;
    private List<SVGAWorldBean> blackBoxList;
    private List<SVGAWorldBean> confessionList;

    public void setHeadlines(List<HeadLineBean> headlines) {
        this.headlines = headlines;
    }

    public List<HeadLineBean> getActivity() {
        return activity;
    }

    public void setActivity(List<HeadLineBean> activity) {
        this.activity = activity;
    }

    public List<HeadLineBean> getHeadlines() {
        return headlines;
    }

    public void setFireworkBayWindows(List<SVGAWorldBean> fireworkBayWindows) {
        this.fireworkBayWindows = fireworkBayWindows;
    }

    public List<SVGAWorldBean> getFireworkBayWindows() {
        return fireworkBayWindows;
    }

    public void setBlackBoxList(List<SVGAWorldBean> blackBoxList) {
        this.blackBoxList = blackBoxList;
    }

    public List<SVGAWorldBean> getBlackBoxList() {
        return blackBoxList;
    }

    public void setConfessionList(List<SVGAWorldBean> confessionList) {
        this.confessionList = confessionList;
    }

    public List<SVGAWorldBean> getConfessionList() {
        return confessionList;
    }
}
