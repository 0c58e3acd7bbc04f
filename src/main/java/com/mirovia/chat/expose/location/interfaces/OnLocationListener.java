/*
 * Callback pair for location requests: a LocationInfo on success, or an error code and message on
 * failure.
 */
package com.mirovia.chat.expose.location.interfaces;

import com.mirovia.chat.expose.location.model.LocationInfo;

public interface OnLocationListener {
    /**
     * 定位结果
     */
    void onLocationResult(LocationInfo locationInfo);

    /**
     * 定位失败
     */
    void onLocationFailed(int errorCode, String msg);
}
