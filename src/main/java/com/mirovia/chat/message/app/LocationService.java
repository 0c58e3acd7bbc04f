/*
 * Saves and loads a LocationInfo through DataHelper's device data under one fixed key, so each
 * save replaces the previous value. Loading casts whatever is stored to LocationInfo.
 */
package com.mirovia.chat.message.app;

import android.content.Context;

import com.jess.arms.utils.DataHelper;
import com.mirovia.chat.expose.location.model.LocationInfo;

/**
 * @描述 定位数据服务
 */
public class LocationService {
    private static final String SP_LOCATION_INFO = "sp_location_info";

    public static void saveLocationInfo(Context context, LocationInfo locationInfo) {
        DataHelper.saveDeviceData(context, SP_LOCATION_INFO, locationInfo);
    }

    public static LocationInfo getLocationInfo(Context context) {
        return (LocationInfo) DataHelper.getDeviceData(context, SP_LOCATION_INFO);
    }
}
