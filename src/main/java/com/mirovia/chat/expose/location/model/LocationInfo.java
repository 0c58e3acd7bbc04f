/*
 * Serializable holder of coordinates, the address split from country down to street together with
 * a full address and adCode, and two int counters. Values are set through the setters or through
 * the nested Builder. Each Builder with* method writes straight into one LocationInfo and returns
 * the builder for chaining. The Builder has no methods for the two counters, so they stay 0 unless
 * set afterwards through their setters.
 */
package com.mirovia.chat.expose.location.model;

import java.io.Serializable;

/**
 * A location fix with its reverse-geocoded address, plus the app's foreground counters sent along with it to the server.
 */
public class LocationInfo implements Serializable {

    /**
     * Coordinates default to 0.0 when never set; nothing here marks them as unset.
     */
    private double latitude;
    private double longitude;
    private String country;
    private String province;
    private String city;
    private String district;
    private String street;
    private String address;
    private String adCode;
    /**
     * Both counters default to 0 and can only be set through the setters.
     */
    private int todayShowForeground;
    private int appShowForeground;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public int getTodayShowForeground() {
        return todayShowForeground;
    }

    public void setTodayShowForeground(int todayShowForeground) {
        this.todayShowForeground = todayShowForeground;
    }

    public int getAppShowForeground() {
        return appShowForeground;
    }

    public void setAppShowForeground(int appShowForeground) {
        this.appShowForeground = appShowForeground;
    }

    /**
     * Builds a {@link LocationInfo} step by step.
     */
    public static final class Builder {
        /**
         * The single instance that every with* call fills and that build returns.
         */
        private final LocationInfo info = new LocationInfo();

        /**
         * Private, so instances come only from create().
         */
        private Builder() {
        }

        public static Builder create() {
            return new Builder();
        }

        public Builder withLatitude(double latitude) {
            info.latitude = latitude;
            return this;
        }

        public Builder withLongitude(double longitude) {
            info.longitude = longitude;
            return this;
        }

        public Builder withCountry(String country) {
            info.country = country;
            return this;
        }

        public Builder withProvince(String province) {
            info.province = province;
            return this;
        }

        public Builder withCity(String city) {
            info.city = city;
            return this;
        }

        public Builder withDistrict(String district) {
            info.district = district;
            return this;
        }

        public Builder withStreet(String street) {
            info.street = street;
            return this;
        }

        public Builder withAddress(String address) {
            info.address = address;
            return this;
        }

        public Builder withAdCode(String adCode) {
            info.adCode = adCode;
            return this;
        }

        /**
         * Returns the same object on every call, not a copy. with* calls made after build change a
         * LocationInfo that has already been returned.
         */
        public LocationInfo build() {
            return info;
        }
    }
}
