/*
 * Auction state strings; source retention drops the annotation after compilation, while its
 * constants stay usable.
 */
package com.mirovia.uikit.chat.base.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface VPAuctionStatus {
    String PENDING = "PENDING";
    String BIDDING = "BIDDING";
    String WITNESS_RELATIONSHIP = "WITNESS_RELATIONSHIP";
}
