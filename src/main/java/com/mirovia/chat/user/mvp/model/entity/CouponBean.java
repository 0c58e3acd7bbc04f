/*
 * Holds one coupon's display text, ids, amounts, color and payment label as a plain mutable
 * record. Each field is set and read only through its paired accessor, with no checks, so nothing
 * here ties the amounts to each other or to the text. It implements Serializable, so a whole
 * instance can be written out and restored by Java serialization.
 */
package com.mirovia.chat.user.mvp.model.entity;

import java.io.Serializable;

public class CouponBean implements Serializable {
  
  private String cashCouponStr;
  private String cashCouponId;
  /**
   * Amounts are double and stay 0.0 until set; the setters accept any value, negative ones
   * included.
   */
  private double cashCouponPriceTotal;
  private double lessMoney;
  private String desc;
  private String color;
  private String goldId;
  
  private String payStr;

    public void setCashCouponPriceTotal(double cashCouponPriceTotal) {
    this.cashCouponPriceTotal = cashCouponPriceTotal;
  }
  
  public double getCashCouponPriceTotal() {
    return cashCouponPriceTotal;
  }
  
  public void setGoldId(String goldId) {
    this.goldId = goldId;
  }
  
  public String getGoldId() {
    return goldId;
  }
  
  public String getCashCouponId() {
    return cashCouponId;
  }
  
  public void setCashCouponId(String cashCouponId) {
    this.cashCouponId = cashCouponId;
  }
  
  public double getLessMoney() {
    return lessMoney;
  }
  
  public void setLessMoney(double lessMoney) {
    this.lessMoney = lessMoney;
  }
  
  public String getDesc() {
    return desc;
  }
  
  public void setDesc(String desc) {
    this.desc = desc;
  }
  
  public void setColor(String color) {
    this.color = color;
  }
  
  public String getColor() {
    return color;
  }
  
  public String getPayStr() {
    return payStr;
  }
  
  public void setPayStr(String payStr) {
    this.payStr = payStr;
  }
  
  public String getCashCouponStr() {
    return cashCouponStr;
  }
  
  public void setCashCouponStr(String cashCouponStr) {
    this.cashCouponStr = cashCouponStr;
  }
}
