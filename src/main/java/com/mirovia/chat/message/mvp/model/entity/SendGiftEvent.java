/*
 * An event object carrying everything about one gift send: recipient id, gift id, image, price,
 * name, animation file, quantity and backpack id. All values are fixed by the constructor and
 * exposed as public fields.
 */
package com.mirovia.chat.message.mvp.model.entity;

public class SendGiftEvent {
    /**
     * Resolves to "SendGiftEvent", the class's simple name.
     */
    public  final static String TAG=SendGiftEvent.class.getSimpleName();


    public String userId;
    public String giftId;
    public String giftImg;
    public String  giftGolds;
    public String  giftName;
    public  String  giftSvga;
    public String  giftNum;
    public String  backpackId;

    /**
     * All eight arguments are Strings passed by position, so callers must keep this order. Note
     * that giftGolds comes before giftName.
     */
    public SendGiftEvent(String userId, String giftId, String giftImg, String giftGolds, String giftName, String giftSvga, String giftNum, String backpackId) {
        this.userId = userId;
        this.giftId = giftId;
        this.giftImg = giftImg;
        this.giftGolds = giftGolds;
        this.giftName = giftName;
        this.giftSvga = giftSvga;
        this.giftNum = giftNum;
        this.backpackId = backpackId;
    }
}
