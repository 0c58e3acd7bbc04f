/*
 * Wraps a list of PhonographCommentBean entries read from JSON.
 */
package com.mirovia.chat.trend.mvp.model.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PhonographCommentWrap {
    /**
     * The JSON key is the singular "comment", so renaming the field leaves the key unchanged.
     */
    @SerializedName("comment")
    private List<PhonographCommentBean> comments;

    public void setComments(List<PhonographCommentBean> comments) {
        this.comments = comments;
    }

    public List<PhonographCommentBean> getComments() {
        return comments;
    }

}
