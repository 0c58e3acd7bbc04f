/*
 * Current and total progress as doubles, getters only. Dividing them needs a non-zero total: 0/0
 * gives NaN and 5/0 gives Infinity.
 */
package com.mirovia.chat.message.mvp.model.entity;

public class GroupTreasuryBean {
    private double totalProgress;
    private double currentProgress;

    public double getTotalProgress() {
        return totalProgress;
    }

    public double getCurrentProgress() {
        return currentProgress;
    }
}
