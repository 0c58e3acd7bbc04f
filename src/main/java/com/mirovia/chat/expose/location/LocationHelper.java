/*
 * Exposes one shared location front for the app, built around a pluggable LocationProvider.
 * initLocation stores the provider, calls its init, and installs an inner listener. That listener
 * caches each successful LocationInfo and passes results and failures to whichever
 * OnLocationListener is set at that moment. startLocation, stopLocation and destroyLocation
 * forward to the provider, and do nothing until initLocation has received a non-null provider. A
 * separate flag records whether a local update succeeded, and notifies a send-success listener
 * when it is set true.
 */
package com.mirovia.chat.expose.location;

import android.content.Context;

import com.mirovia.chat.expose.location.interfaces.OnLocationListener;
import com.mirovia.chat.expose.location.model.LocationInfo;

public class LocationHelper {

    private static LocationHelper instance;
    private LocationProvider mLocationProvider;
    private LocationInfo mLocationInfo;
    private OnLocationListener onLocationListener;
    /**
     * Starts false. Each call of setLocalUpdateSuccess(true) fires the send-success listener
     * again, even if the flag was already true.
     */
    private boolean localUpdateSuccess = false;
    private onLocateSendSuccessListener onLocateSendSuccessListener;

    private LocationHelper() {
        /* no-op */
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two racing
     * threads from each building one.
     */
    public static LocationHelper getInstance() {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper();
                }
            }
        }
        return instance;
    }

    public boolean isLocalUpdateSuccess() {
        return localUpdateSuccess;
    }

    public void setLocalUpdateSuccess(boolean success) {
        localUpdateSuccess = success;
        if(localUpdateSuccess&&onLocateSendSuccessListener!=null){
            onLocateSendSuccessListener.onLocateSendSuccess();
        }
    }

    public void setOnLocateSendSuccessListener(LocationHelper.onLocateSendSuccessListener onLocateSendSuccessListener) {
        this.onLocateSendSuccessListener = onLocateSendSuccessListener;
    }

    public LocationProvider getLocationProvider() {
        return mLocationProvider;
    }

    public LocationInfo getLocationInfo() {
        return mLocationInfo;
    }

    /**
     * 初始化定位模块
     */
    public void initLocation(Context context, LocationProvider provider) {
        // A null provider returns early and leaves any earlier provider in place, so start, stop
        // and destroy keep acting on it.
        if (provider == null) {
            return;
        }
        mLocationProvider = provider;
        mLocationProvider.init(context);
        // The inner listener reads onLocationListener at callback time, so setOnLocationListener
        // may be called before or after initLocation.
        mLocationProvider.setOnLocationListener(new OnLocationListener() {
            @Override
            public void onLocationResult(LocationInfo locationInfo) {
                // Cached before forwarding, so getLocationInfo returns the latest fix even with no
                // outside listener; a failure leaves the last cached value unchanged.
                mLocationInfo = locationInfo;
                if (onLocationListener != null) {
                    onLocationListener.onLocationResult(locationInfo);
                }
            }

            @Override
            public void onLocationFailed(int errorCode, String msg) {
                if (onLocationListener != null) {
                    onLocationListener.onLocationFailed(errorCode, msg);
                }
            }
        });
    }

    public void setOnLocationListener(OnLocationListener onLocationListener) {
        this.onLocationListener = onLocationListener;
    }

    /**
     * 开启定位
     */
    public void startLocation() {
        if (mLocationProvider == null) {
            return;
        }
        mLocationProvider.start();
    }

    /**
     * 停止定位
     */
    public void stopLocation() {
        if (mLocationProvider == null) {
            return;
        }
        mLocationProvider.stop();
    }

    /**
     * 释放定位资源
     */
    public void destroyLocation() {
        if (mLocationProvider == null) {
            return;
        }
        mLocationProvider.destroy();
    }

    public interface onLocateSendSuccessListener {
        void onLocateSendSuccess();
    }
}
