package com.mirovia.chat.expose.wdget.popup;

/**
 * Click on the "get free gold" entry of the recharge popup.
 */
public interface OnClickFreeGold {

    void jumpFreeGold();
}
