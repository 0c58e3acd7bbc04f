/*
 * Three public string fields with no logic; points is kept as text, not as a number.
 */
package com.mirovia.chat.message.mvp.model.entity;

public class DayRecommendDetail {

    public String dayPeople;
    public String successDayPeople;
    public String points;
}
