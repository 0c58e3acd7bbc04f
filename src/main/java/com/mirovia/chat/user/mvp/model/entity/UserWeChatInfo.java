/*
 * Read-only holder for a title, description, type, two URL strings and a Gift that is null unless
 * set. It has only getters and its fields are package-private, so values come from code in this
 * package or from tools that write fields directly.
 */
package com.mirovia.chat.user.mvp.model.entity;

public class UserWeChatInfo {

    String title;
    String desc;
    int type;
    String info_url;
    String code_url;
    Gift gift;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }

    public String getInfo_url() {
        return info_url;
    }

    public String getCode_url() {
        return code_url;
    }

    public Gift getGift() {
        return gift;
    }

    /**
     * Static nested, so it can exist without a UserWeChatInfo; giftPrice is kept as text while
     * giftNum is an int.
     */
    public static class Gift {

        String giftId;
        String giftImg;
        String giftName;
        String giftPrice;
        int giftNum;
        String svga_url;

        public String getGiftId() {
            return giftId;
        }

        public String getGiftImg() {
            return giftImg;
        }

        public String getGiftName() {
            return giftName;
        }

        public String getGiftPrice() {
            return giftPrice;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public String getSvga_url() {
            return svga_url;
        }
    }
}
