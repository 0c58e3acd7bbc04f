/*
 * Adapts the AMap location SDK to the app's LocationProvider contract. init builds a single-fix
 * location client and a reverse geocoder, both reporting back into this object, and starts an
 * empty listener list; callers then add listeners and call start. onLocationChanged checks each
 * fix and either turns it into a LocationInfo directly or, when it lacks an adcode, sends it
 * through reverse geocoding, whose callback builds the LocationInfo instead. Every outcome,
 * success or failure, is broadcast to every registered listener.
 */
package com.mirovia.chat.location;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.mirovia.chat.expose.location.LocationProvider;
import com.mirovia.chat.expose.location.interfaces.OnLocationListener;
import com.mirovia.chat.expose.location.model.LocationInfo;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationProvider extends LocationProvider implements AMapLocationListener {

    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient = null;
    private GeocodeSearch mGeocodeSearch;
    private List<OnLocationListener> mListeners;

    /**
     * Must run before setOnLocationListener, since it creates the listener list. The option and
     * geocoder are built only on the first call, and the client only while mLocationClient is
     * null, but the listener list is replaced on every call, which drops any listeners added
     * earlier.
     */
    @Override
    public void init(final Context context) {
        //初始化定位
        if (mLocationOption == null) {
            mLocationOption = new AMapLocationClientOption();
            // Each start asks for one fix, not continuous updates, with cached positions turned
            // off and the SDK's latest-fix option turned on.
            mLocationOption.setOnceLocation(true);
            mLocationOption.setLocationCacheEnable(false);
            mLocationOption.setOnceLocationLatest(true);

            mGeocodeSearch = new GeocodeSearch(context);
            mGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    // Success results reach listeners as a location. Failed reverse geocoding, or a
                    // missing address, is reported to listeners as a failure.
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                        if (regeocodeAddress == null) {
                            for (OnLocationListener listener : mListeners) {
                                listener.onLocationFailed(110, "Null pointer");
                            }
                            return;
                        }

                        // Coordinates come from the point that was queried, not from the address,
                        // and street and full address are left unset on this path.
                        LocationInfo.Builder locationBuilder = LocationInfo.Builder.create();
                        locationBuilder.withLatitude(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude())
                                .withLongitude(regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
                        // An empty city falls back to the province, so an address with no city
                        // reports its province in both fields.
                        LocationInfo mLocationAMapLocation = locationBuilder
                                .withCountry(regeocodeAddress.getCountry())
                                .withProvince(regeocodeAddress.getProvince())
                                .withCity(TextUtils.isEmpty(regeocodeAddress.getCity()) ? regeocodeAddress.getProvince() : regeocodeAddress.getCity())
                                .withDistrict(regeocodeAddress.getDistrict())
                                .withAdCode(regeocodeAddress.getAdCode())
                                .build();

                        for (OnLocationListener listener : mListeners) {
                            listener.onLocationResult(mLocationAMapLocation);
                        }
                    } else {
                        for (OnLocationListener listener : mListeners) {
                            listener.onLocationFailed(rCode, "Regeocode failed");
                        }
                    }
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

                }
            });
        }
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(context);

            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
        }

        mListeners = new ArrayList<>();
    }

    /**
     * Listeners are only appended, so adding the same listener twice makes it hear every result
     * twice.
     */
    @Override
    public void setOnLocationListener(OnLocationListener onLocationListener) {
        mListeners.add(onLocationListener);
    }

    @Override
    public void clearLocationListener() {
        mListeners.clear();
    }

    @Override
    public void start() {
        // Does nothing until init has created the client.
        if (mLocationClient != null)
            mLocationClient.startLocation();
    }

    @Override
    public void stop() {
        if (mLocationClient != null)
            mLocationClient.stopLocation();
    }

    @Override
    public void destroy() {
        if (mLocationClient != null)
            mLocationClient.onDestroy();
    }

    /**
     * Checks run in order: a null fix, then a non-zero SDK error code, then whether the
     * coordinates lie where the SDK has map data. Each failure notifies every listener and stops,
     * and only a fix that passes all three checks is published or geocoded.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            for (OnLocationListener listener : mListeners) {
                listener.onLocationFailed(110, "Null pointer");
            }
            return;
        }

        if (aMapLocation.getErrorCode() != 0) {
            for (OnLocationListener listener : mListeners) {
                // The SDK's own error code and text are forwarded as they are.
                listener.onLocationFailed(aMapLocation.getErrorCode(), aMapLocation.getErrorInfo());
            }
            return;
        }

        if (CoordinateConverter.isAMapDataAvailable(aMapLocation.getLatitude(), aMapLocation.getLongitude())) {
            // 没有 AdCode 时通过逆地理编码获取地址信息
            if (TextUtils.isEmpty(aMapLocation.getAdCode())) {
                // Nothing is published here; listeners hear about this fix later through
                // onRegeocodeSearched, either as a result or as a failure.
                LatLonPoint latLonPoint = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                // The reverse geocode searches within 10 metres of the fix.
                RegeocodeQuery regeocodeQuery = new RegeocodeQuery(latLonPoint, 10f, "autonavi");
                mGeocodeSearch.getFromLocationAsyn(regeocodeQuery);
                return;
            }

            // A fix that already carries an adcode is published at once, with the street and full
            // address that the geocoded path does not fill.
            LocationInfo.Builder locationBuilder = LocationInfo.Builder.create();
            locationBuilder.withLatitude(aMapLocation.getLatitude())
                    .withLongitude(aMapLocation.getLongitude());
            LocationInfo mLocationAMapLocation = locationBuilder.withCountry(aMapLocation.getCountry())
                    .withProvince(aMapLocation.getProvince())
                    .withCity(TextUtils.isEmpty(aMapLocation.getCity()) ? aMapLocation.getProvince() : aMapLocation.getCity())
                    .withDistrict(aMapLocation.getDistrict())
                    .withStreet(aMapLocation.getStreet())
                    .withAddress(aMapLocation.getAddress())
                    .withAdCode(aMapLocation.getAdCode())
                    .build();

            for (OnLocationListener listener : mListeners) {
                listener.onLocationResult(mLocationAMapLocation);
            }
        } else {
            // Coordinates outside the SDK's data coverage end here with code 120.
            for (OnLocationListener listener : mListeners) {
                listener.onLocationFailed(120, "Not supporting overseas");
            }
        }


    }
}
