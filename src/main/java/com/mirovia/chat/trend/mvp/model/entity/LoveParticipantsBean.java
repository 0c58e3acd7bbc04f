/*
 * Wraps one list of LoveSubjectBean entries. The list stays null when its key is missing.
 */
package com.mirovia.chat.trend.mvp.model.entity;

import java.util.List;

public class LoveParticipantsBean {
    private List<LoveSubjectBean> list;

    public List<LoveSubjectBean> getList() {
        return list;
    }

    public void setList(List<LoveSubjectBean> list) {
        this.list = list;
    }
}
