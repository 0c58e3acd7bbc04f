/*
 * Serializable result row of a place search, filled through setters. Strings stay null and
 * coordinates 0.0 until set.
 */
package com.mirovia.chat.expose.location.model;

import java.io.Serializable;

/**
 * A place found by a POI search: its name (position), address, city and coordinates.
 */
public class PoiSearchItem implements Serializable {

    private String position;
    private String address;
    private String city;
    /**
     * Latitude and longitude are plain doubles with no range check.
     */
    private double latitude;
    private double longitude;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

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
}
