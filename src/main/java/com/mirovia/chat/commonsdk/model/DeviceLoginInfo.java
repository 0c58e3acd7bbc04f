/*
 * Plain holder pairing a user id with a sign time string.
 */
package com.mirovia.chat.commonsdk.model;

public class DeviceLoginInfo {

    public String userId;
    public String signTime;
}
