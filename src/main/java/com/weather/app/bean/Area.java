/*
 * Describes a location by code, address and coordinates, which are fixed at construction, plus a
 * temperature and sky condition that can be set later. It is Serializable so it can travel as an
 * Intent extra to the air quality and day pages.
 */
package com.weather.app.bean;

import java.io.Serializable;

/**
 * A city whose weather is shown: its code, address and coordinates, plus the temperature and sky
 * condition last loaded for it.
 */
public class Area implements Serializable {
    private String code;
    private String address;
    private double lng;
    private double lat;
    /**
     * temperature and weather have setters but no getters in this class; until they are set they
     * hold 0 and null.
     */
    private float temperature;
    private String weather;

    public Area(String code, String address, double lng, double lat) {
        this.code = code;
        this.address = address;
        this.lng = lng;
        this.lat = lat;
    }

    public String getCode() {
        return code;
    }

    public String getAddress() {
        return address;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }
}
