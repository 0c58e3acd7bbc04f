/*
 * A plain serializable holder with no logic. Nothing here checks that type agrees with which of
 * shareBubble and poster is set, so readers must be ready for either to be null whatever the type
 * says.
 */
package com.mirovia.chat.expose.wdget.share;

import java.io.Serializable;
import java.util.List;

/**
 * Share request of an H5 page: board title (plain or HTML) and description, and either a link ({@code type} 1) or posters ({@code type} 2).
 */
public class WebShareData implements Serializable {

    /**
     * An unset type reads as 0, which matches neither the link case nor the poster case.
     */
    private int type;
    private String title;
    /**
     * The HTML form of the title, while title holds the plain form; either may be absent.
     */
    private String titleHtml;
    private String desc;
    private ShareLinkBean shareBubble;
    private List<SharePosterBean> poster;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleHtml() {
        return titleHtml;
    }

    public void setTitleHtml(String titleHtml) {
        this.titleHtml = titleHtml;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public ShareLinkBean getShareBubble() {
        return shareBubble;
    }

    public void setShareBubble(ShareLinkBean shareBubble) {
        this.shareBubble = shareBubble;
    }

    public List<SharePosterBean> getPoster() {
        return poster;
    }

    public void setPoster(List<SharePosterBean> poster) {
        this.poster = poster;
    }
}
