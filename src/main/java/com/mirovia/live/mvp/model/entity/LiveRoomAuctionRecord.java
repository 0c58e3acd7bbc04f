/*
 * A read-only record: there is no constructor with arguments and no setter, so the fields can only
 * take values by reflection. Every getter returns its field unchanged, with no formatting or
 * default, so any string never set comes back null.
 */
package com.mirovia.live.mvp.model.entity;

/**
 * One finished relationship auction of a user: the winning bidder (avatar, name, badges, rich
 * level), what was auctioned, the remaining time of the relation and the relation itself.
 */
public class LiveRoomAuctionRecord {

    private String userId;
    private String avatar;
    private String nickname;
    private boolean isVip;
    /** Noble medal image; empty when the bidder has none. */
    private String nobleMedal;
    private boolean isReal;
    /** Shown in the gender badge as it comes, e.g. "24". */
    private String age;
    /** 2 is female, anything else male. */
    private int gender;
    /** Rich level text, its background image, icon and text colour (#RRGGBB). */
    private String displayTxt;
    private String colorBackgroundImg;
    private String levelIcon;
    private String color;
    /**
     * desc, remaining and relation are display text as received; no time or unit conversion
     * happens here.
     */
    private String desc;
    private String remaining;
    private String relation;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isVip() {
        return isVip;
    }

    public String getNobleMedal() {
        return nobleMedal;
    }

    public boolean isReal() {
        return isReal;
    }

    public String getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public String getDisplayTxt() {
        return displayTxt;
    }

    public String getColorBackgroundImg() {
        return colorBackgroundImg;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public String getColor() {
        return color;
    }

    public String getDesc() {
        return desc;
    }

    public String getRemaining() {
        return remaining;
    }

    public String getRelation() {
        return relation;
    }
}
