/*
 * Read-only auction options for a room: content and duration choices as strings plus the gifts on
 * offer. Each list may be null when absent, since nothing here creates them.
 */
package com.mirovia.live.mvp.model.entity;

import java.util.List;

public class LiveRoomAuctionSetting {

    private List<String> content;
    private List<String> duration;
    private List<AuctionGift> giftList;

    public List<String> getContent() {
        return content;
    }

    public List<String> getDuration() {
        return duration;
    }

    public List<AuctionGift> getGiftList() {
        return giftList;
    }

    /**
     * One auction gift; coin is kept as a String, so it is not checked as a number here.
     */
    public static class AuctionGift {

        private String giftId;
        private String giftName;
        private String coin;
        private String giftImg;

        public String getGiftId() {
            return giftId;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getCoin() {
            return coin;
        }

        public String getGiftImg() {
            return giftImg;
        }
    }
}
