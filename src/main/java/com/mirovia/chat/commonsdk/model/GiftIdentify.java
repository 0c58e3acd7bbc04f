/*
 * A contract only: implementers hold the state and the ordering, and the display queue reads and
 * updates items through these accessors. The count, send size and timing members describe an
 * item's life on one row.
 */
package com.mirovia.chat.commonsdk.model;

/**
 * An item shown by the gift display queue ({@link com.mirovia.chat.commonsdk.widget.gift.RewardLayout}):
 * which gift, who sent it to whom, how many, how long it stays and when it was last refreshed.
 * Items order by their latest refresh time.
 */
public interface GiftIdentify extends Comparable<GiftIdentify> {

    String getTheGiftId();

    void setTheGiftId(String gid);

    String getGiftUrl();

    void setGiftUrl(String url);

    String getHeadUrl();

    void setHeadUrl(String url);

    String getSenderName();

    void setSenderName(String sname);

    String getSenderId();

    void setSenderId(String sid);

    String getAcceptName();

    void setAcceptName(String aname);

    String getAcceptId();

    void setAcceptId(String aid);

    String getAcceptHead();

    void setAcceptHead(String url);

    /**
     * The number of gifts shown so far (the combo count).
     */
    int getTheGiftCount();

    /**
     * By these definitions, a combo shown at 10 that receives a send of size 5 reaches 15.
     */
    void setTheGiftCount(int gcount);

    /**
     * The number of gifts this send adds to the combo.
     */
    int getTheSendGiftSize();

    void setTheSendGiftSize(int size);

    /**
     * How long, in milliseconds, the item stays after its last refresh.
     */
    long getTheGiftStay();

    void setTheGiftStay(long time);

    /**
     * When the item was last shown or refreshed, in milliseconds.
     */
    long getTheLatestRefreshTime();

    /**
     * Together with getTheGiftStay, this fixes when the item lapses. For example, an item
     * refreshed at 10000 with a stay of 3000 lasts until 13000.
     */
    void setTheLatestRefreshTime(long time);

    /**
     * The index of the row showing the item.
     */
    int getTheCurrentIndex();

    void setTheCurrentIndex(int index);
}
