/*
 * Pairs a RedPacketDetailBean with its package id and a received flag.
 */
package com.mirovia.chat.expose.model;

import java.io.Serializable;

public class RedReceiveBean implements Serializable {
    private RedPacketDetailBean packageData;
    private boolean isReceive;
    private String packageId;

    /**
     * getBean and setBean read and write the packageData field, so the accessor names differ from
     * the field name.
     */
    public RedPacketDetailBean getBean() {
        return packageData;
    }

    public void setBean(RedPacketDetailBean bean) {
        this.packageData = bean;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    public boolean getIsReceive(){
        return isReceive;
    }
}
