/*
 * Wraps the full list of airdrop batches in one field, which stays null until setAllAirdrop is
 * called.
 */
package com.mirovia.chat.message.mvp.model.entity.airdrop;

import java.util.List;

public class AirdropCallBean {

    private List<AirdropCallBatchBean> allAirdrop;

    public void setAllAirdrop(List<AirdropCallBatchBean> allAirdrop) {
        this.allAirdrop = allAirdrop;
    }

    public List<AirdropCallBatchBean> getAllAirdrop() {
        return allAirdrop;
    }
}
