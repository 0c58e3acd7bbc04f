/*
 * Holds one combo gift as a value object that callers assemble once through the nested Builder.
 * Only the combo count and the shown combo number can change after build, because those are the
 * only fields with setters. A caller moves comboCount forward as the combo grows and records in
 * hitComboNum how far the display has got. All other fields are fixed for the object's life.
 */
package com.mirovia.chat.tuikit.widget.giftview;

/**
 * One combo gift shown by GiftControl / GiftLayout: the gift (id, name, picture, number), who sent
 * it to whom, the combo count the sender has reached, and the combo number already shown
 * (hitComboNum), so a gift that comes back after its banner left goes on counting from there.
 * Sender, receiver and gift id together tell whether two gifts belong to the same combo.
 */
public class GiftEntity {
    private String giftId;
    private String giftName;
    private String giftUrl;
    /**
     * Kept as a String, not a number, and never parsed here, so any arithmetic on it happens in
     * the caller.
     */
    private String giftNum;
    private String senderId;
    private String senderName;
    private String receiverId;
    private String receiverName;
    private String receiverFaceUrl;
    /**
     * Starts at whatever the Builder was given, or 0 if withComboCount was never called, and is
     * then replaced through setComboCount.
     */
    private int comboCount;
    /**
     * The Builder never sets it, so every freshly built entity starts at 0 until setHitComboNum
     * records what has already been shown.
     */
    private int hitComboNum;

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getReceiverFaceUrl() {
        return receiverFaceUrl;
    }

    public int getComboCount() {
        return comboCount;
    }

    /**
     * Plain assignment with no range check, so a lower value than before simply replaces the old
     * one.
     */
    public void setComboCount(int comboCount) {
        this.comboCount = comboCount;
    }

    public int getHitComboNum() {
        return hitComboNum;
    }

    public void setHitComboNum(int hitComboNum) {
        this.hitComboNum = hitComboNum;
    }

    /**
     * Mutable accumulator whose with methods each return the same builder for chaining; calling
     * one twice keeps only the last value.
     */
    public static final class Builder {
        private String giftId;
        private String giftName;
        private String giftUrl;
        private String giftNum;
        private String senderId;
        private String senderName;
        private String receiverId;
        private String receiverName;
        private String receiverFaceUrl;
        private int comboCount;

        /**
         * Private, so Builder.builder() is the only way to get a builder.
         */
        private Builder() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public Builder withGiftId(String giftId) {
            this.giftId = giftId;
            return this;
        }

        public Builder withGiftName(String giftName) {
            this.giftName = giftName;
            return this;
        }

        public Builder withGiftUrl(String giftUrl) {
            this.giftUrl = giftUrl;
            return this;
        }

        public Builder withGiftNum(String giftNum) {
            this.giftNum = giftNum;
            return this;
        }

        public Builder withSenderId(String senderId) {
            this.senderId = senderId;
            return this;
        }

        public Builder withSenderName(String senderName) {
            this.senderName = senderName;
            return this;
        }

        public Builder withReceiverId(String receiverId) {
            this.receiverId = receiverId;
            return this;
        }

        public Builder withReceiverName(String receiverName) {
            this.receiverName = receiverName;
            return this;
        }

        public Builder withReceiverFaceUrl(String receiverFaceUrl) {
            this.receiverFaceUrl = receiverFaceUrl;
            return this;
        }

        public Builder withComboCount(int comboCount) {
            this.comboCount = comboCount;
            return this;
        }

        /**
         * Copies every collected field into a new entity: fields never set stay null, comboCount
         * stays 0 if unset, and hitComboNum is left at 0. Each call returns a new object, so one
         * builder can produce several entities with the same values.
         */
        public GiftEntity build() {
            GiftEntity giftEntity = new GiftEntity();
            giftEntity.giftId = giftId;
            giftEntity.giftName = giftName;
            giftEntity.giftUrl = giftUrl;
            giftEntity.giftNum = giftNum;
            giftEntity.senderId = senderId;
            giftEntity.senderName = senderName;
            giftEntity.receiverId = receiverId;
            giftEntity.receiverName = receiverName;
            giftEntity.receiverFaceUrl = receiverFaceUrl;
            giftEntity.comboCount = comboCount;
            return giftEntity;
        }
    }
}
