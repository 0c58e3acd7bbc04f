/*
 * Carries one public int, num, read and written directly; 0 until set.
 */
package com.mirovia.chat.user.mvp.model.entity;

public class PayResultMoreBean {
  
  public int num;
}
