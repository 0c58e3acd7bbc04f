/*
 * A plain two-field wrapper; the nested bean may be null when the notice carries no join data.
 */
package com.mirovia.chat.message.mvp.model.entity;

/**
 * The custom data of a family notice IM message; it wraps the {@link JoinFamilyParams} to show.
 */
public class MsgInfo {

    /**
     * The kind of notice, held as free text.
     */
    private String type;
    private JoinFamilyParams joinFamilyParams;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public JoinFamilyParams getJoinFamilyParams() {
        return joinFamilyParams;
    }

    public void setJoinFamilyParams(JoinFamilyParams joinFamilyParams) {
        this.joinFamilyParams = joinFamilyParams;
    }
}
