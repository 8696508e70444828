/*
 * Models the hourly forecast as two parallel lists, temperature and skycon, matched by index.
 * HourlyWeatherView shows at most 24 entries and takes the hour from each datetime.
 */
package com.weather.app.bean;

import java.util.List;

/**
 * Forecast of the next hours: temperature and sky condition per hour.
 */
public class HourlyBean {
    private List<ValueBean> temperature;
    private List<SkyconBean> skycon;

    public List<ValueBean> getTemperature() {
        return temperature;
    }

    public List<SkyconBean> getSkycon() {
        return skycon;
    }

    /**
     * value is a float; the hourly row shows it cut to int.
     */
    public static class ValueBean {
        private String datetime;
        private float value;

        public String getDatetime() {
            return datetime;
        }

        public float getValue() {
            return value;
        }
    }

    public static class SkyconBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
