/*
 * Holds one backpack entry as private fields with getters and setters, plus a nested dialog
 * description whose button target is a further nested class. The bean has no logic: type, stock,
 * expiry and dialog are stored side by side, and nothing here ties one to another. All nested
 * classes are static and Serializable, so an item and its dialog serialize together as one graph.
 */
package com.mirovia.chat.expose.model.gift;

import java.io.Serializable;

/**
 * An item of the user's backpack: a prize (gift, seal, car, blind box, prop, room background…, see {@code backpackType}) with its stock, expiry and, for usable items, the dialog shown on use.
 */
public class KnapsackGiftItem implements Serializable {

    private String backpackId;
    /**
     * An int kind code that reads 0 when unset; nothing here limits it to known kinds.
     */
    private int backpackType;
    private String prizeId;
    private String prizeName;
    private String prizeIcon;
    /**
     * Price is a String, unlike the numeric intimacyVal and fireVal, so it must be parsed before
     * arithmetic.
     */
    private String price;
    /**
     * Stock as an int with no lower bound enforced here, so setCount accepts 0 or negative values.
     */
    private int count;
    private String url;
    private String giftDesc;
    /**
     * A float, so values such as 0.1 are not exact; format it before display.
     */
    private float intimacyVal;
    private int fireVal;
    /**
     * The expiry is text, and dueSoon is a separate flag set from the source rather than computed
     * from expireAt, so the two may disagree.
     */
    private String expireAt;
    private boolean dueSoon;
    /**
     * Null when the item has no dialog; callers check it before reading title, tips or cursorDTO.
     */
    private DialogJsonDate dialogJsonDate;

    public String getBackpackId() {
        return backpackId;
    }

    public void setBackpackId(String backpackId) {
        this.backpackId = backpackId;
    }

    public int getBackpackType() {
        return backpackType;
    }

    public void setBackpackType(int backpackType) {
        this.backpackType = backpackType;
    }

    public String getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public String getPrizeIcon() {
        return prizeIcon;
    }

    public void setPrizeIcon(String prizeIcon) {
        this.prizeIcon = prizeIcon;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGiftDesc() {
        return giftDesc;
    }

    public void setGiftDesc(String giftDesc) {
        this.giftDesc = giftDesc;
    }

    public float getIntimacyVal() {
        return intimacyVal;
    }

    public void setIntimacyVal(float intimacyVal) {
        this.intimacyVal = intimacyVal;
    }

    public int getFireVal() {
        return fireVal;
    }

    public void setFireVal(int fireVal) {
        this.fireVal = fireVal;
    }

    public String getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(String expireAt) {
        this.expireAt = expireAt;
    }

    public boolean isDueSoon() {
        return dueSoon;
    }

    public void setDueSoon(boolean dueSoon) {
        this.dueSoon = dueSoon;
    }

    public DialogJsonDate getDialogJsonDate() {
        return dialogJsonDate;
    }

    public void setDialogJsonDate(DialogJsonDate dialogJsonDate) {
        this.dialogJsonDate = dialogJsonDate;
    }

    /**
     * Dialog of a usable backpack item: the tip shown and where its button leads.
     */
    public static class DialogJsonDate implements Serializable {

        private String title;
        private String tips;
        /**
         * Null when the dialog has no button target; the target's own fields are not checked here.
         */
        private CursorDTOBean cursorDTO;

        /**
         * Title of the "use this item" popup.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public CursorDTOBean getCursorDTO() {
            return cursorDTO;
        }

        public void setCursorDTO(CursorDTOBean cursorDTO) {
            this.cursorDTO = cursorDTO;
        }

        /**
         * Button target: {@code type} 1 = native screen by action code in {@code link} (with {@code data}), 2 = H5 page at {@code link}.
         */
        public static class CursorDTOBean implements Serializable {

            /**
             * An int that reads 0 when unset, which matches neither 1 nor 2.
             */
            private int type;
            private String link;
            /**
             * Extra data for the target as an opaque String; nothing here parses it.
             */
            private String data;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }
        }
    }
}
