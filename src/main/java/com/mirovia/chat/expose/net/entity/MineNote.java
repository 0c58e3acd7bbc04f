/*
 * Holds eleven separate String values, from broughtGold through visitors. Each setter stores its
 * argument unchanged and each getter returns it as stored, with no checks, trimming or conversion.
 * No field depends on another, so they can be set in any order.
 */
package com.mirovia.chat.expose.net.entity;

public class MineNote {
    /**
     * Every field is a String, even ones whose names suggest amounts, such as the gold and point
     * values. A caller that needs a number must parse it and handle text that does not parse.
     */
    private String broughtGold;
    private String car;
    private String goldExpert;
    private String group;
    private String inviteGold;
    private String invitePoint;
    private String publicity;
    private String service;
    private String setting;
    private String vip;
    private String visitors;

    /**
     * Setters and getters are grouped apart and in different orders, so a new field needs both a
     * setter and a getter added.
     */
    public void setBroughtGold(String broughtGold) {
        this.broughtGold = broughtGold;
    }

    public String getBroughtGold() {
        return broughtGold;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public void setGoldExpert(String goldExpert) {
        this.goldExpert = goldExpert;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setInviteGold(String inviteGold) {
        this.inviteGold = inviteGold;
    }

    public void setInvitePoint(String invitePoint) {
        this.invitePoint = invitePoint;
    }

    public void setPublicity(String publicity) {
        this.publicity = publicity;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setSetting(String setting) {
        this.setting = setting;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setVisitors(String visitors) {
        this.visitors = visitors;
    }

    /**
     * A field that was never set returns null, so display code should expect null here and in
     * every getter below.
     */
    public String getCar() {
        return car;
    }

    public String getGoldExpert() {
        return goldExpert;
    }

    public String getGroup() {
        return group;
    }

    public String getInviteGold() {
        return inviteGold;
    }

    public String getInvitePoint() {
        return invitePoint;
    }

    public String getPublicity() {
        return publicity;
    }

    public String getService() {
        return service;
    }

    public String getSetting() {
        return setting;
    }

    public String getVip() {
        return vip;
    }

    public String getVisitors() {
        return visitors;
    }
}
