/*
 * Describes one batch in the airdrop list: its id, total, type, description text and its
 * AirdropCallGiftBean entries. Each is exposed through a getter and setter with no checks.
 */
package com.mirovia.chat.message.mvp.model.entity.airdrop;

import java.util.List;

public class AirdropCallBatchBean {

    private int batchId;
    private int total;
    private int type;
    private String desc;
    private List<AirdropCallGiftBean> gifts;

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public int getBatchId() {
        return batchId;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show here. It stays null
     * until set.
     */
    public void setGifts(List<AirdropCallGiftBean> gifts) {
        this.gifts = gifts;
    }

    public List<AirdropCallGiftBean> getGifts() {
        return gifts;
    }
}
