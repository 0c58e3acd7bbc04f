/*
 * Describes a click on a user card in a message: a type code from the six constants, the card's
 * data and an image index.
 */
package com.tencent.qcloud.tim.uikit.modules.message.custom;

/**
 * custom message user card click event
 */

public class CustomUserCardClickEvent {

    public static final int CLICK_TYPE_INVITE_REAL_VERIFY = 1;

    public static final int CLICK_TYPE_CHECK_USER_DETAIL = 2;

    public static final int CLICK_TYPE_INVITE_UPLOAD_ALBUM = 3;

    public static final int CLICK_TYPE_SHOW_IMAGE = 4;

    public static final int CLICK_TYPE_CLICK_LOCAL = 5;

    public static final int CLICK_TYPE_CLICK_IMAGE_MORE = 6;

    /**
     * Expected to be one of the CLICK_TYPE values 1 to 6, but nothing here checks it.
     */
    public int clickType;

    public int clickImagePosition;

    public UserDetailCardData cardData;

    /**
     * Sets only the type and the card; clickImagePosition stays 0 until it is assigned directly.
     */
    public CustomUserCardClickEvent(int clickType, UserDetailCardData cardData) {
        this.clickType = clickType;
        this.cardData = cardData;
    }
}
