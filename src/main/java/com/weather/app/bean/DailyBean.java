/*
 * Models the daily part of the weather answer as parallel lists. The entries at index i of
 * temperature and of skycon belong to the same day, and that is how FifteenDayActivity and
 * TodayTomorrowView read them. Either list may be null or shorter than the other, so those readers
 * check each one's size before indexing it.
 */
package com.weather.app.bean;

import java.util.List;

/**
 * Forecast per day: temperature range, sky condition and life indices.
 */
public class DailyBean {
    private List<TemperatureBean> temperature;
    private List<SkyconBean> skycon;
    private LifeIndexBean life_index;

    public List<TemperatureBean> getTemperature() {
        return temperature;
    }

    public List<SkyconBean> getSkycon() {
        return skycon;
    }

    public LifeIndexBean getLife_index() {
        return life_index;
    }

    /**
     * max and min are floats that the pages cast to int, cutting toward zero: a min of -2.7 shows
     * as -2, a max of 8.9 as 8.
     */
    public static class TemperatureBean {
        private String date;
        private float max;
        private float min;

        public String getDate() {
            return date;
        }

        public float getMax() {
            return max;
        }

        public float getMin() {
            return min;
        }
    }

    public static class SkyconBean {
        private String value;

        public String getValue() {
            return value;
        }
    }

    public static class LifeIndexBean {
        private List<IndexBean> ultraviolet;
        private List<IndexBean> carWashing;
        private List<IndexBean> dressing;
        private List<IndexBean> comfort;
        private List<IndexBean> coldRisk;

        public List<IndexBean> getUltraviolet() {
            return ultraviolet;
        }

        public List<IndexBean> getCarWashing() {
            return carWashing;
        }

        public List<IndexBean> getDressing() {
            return dressing;
        }

        public List<IndexBean> getComfort() {
            return comfort;
        }

        public List<IndexBean> getColdRisk() {
            return coldRisk;
        }
    }

    public static class IndexBean {
        private String desc;

        public String getDesc() {
            return desc;
        }
    }
}
