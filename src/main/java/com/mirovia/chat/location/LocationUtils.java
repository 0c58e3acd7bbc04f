/*
 * Measures the straight-line distance between two coordinates with the AMap SDK.
 */
package com.mirovia.chat.location;

import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;

/**
 * 计算两点间的距离
 */

public class LocationUtils {

    public static int getDistance(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {
        DPoint startPoint = new DPoint();
        startPoint.setLatitude(startLatitude);
        startPoint.setLongitude(startLongitude);

        DPoint endPoint = new DPoint();
        endPoint.setLatitude(endLatitude);
        endPoint.setLongitude(endLongitude);

        // The SDK returns metres as a float; the cast drops the fraction, so 152.8 becomes 152.
        return (int) CoordinateConverter.calculateLineDistance(startPoint, endPoint);
    }

}
