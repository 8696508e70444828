/*
 * Models the current conditions: temperature, humidity, a sky condition code and air quality. Only
 * the nested AirQualityBean is Serializable, not the outer class. So the air quality alone can go
 * through an Intent to its page, while the whole bean cannot.
 */
package com.weather.app.bean;

import java.io.Serializable;

/**
 * The weather right now.
 */
public class RealTimeBean {
    private float temperature;
    private float humidity;
    private String skycon;
    /**
     * air_quality may be null; HeaderView hides its air quality line in that case.
     */
    private AirQualityBean air_quality;

    public float getTemperature() {
        return temperature;
    }

    public float getHumidity() {
        return humidity;
    }

    public String getSkycon() {
        return skycon;
    }

    public AirQualityBean getAir_quality() {
        return air_quality;
    }

    /**
     * Serializable so it can travel in an Intent to the air quality page.
     */
    public static class AirQualityBean implements Serializable {
        private int aqi;
        private String description;
        private int pm25;
        private int pm10;
        private int o3;
        private int so2;
        private int no2;
        /**
         * co is the one float pollutant, and the others are int.
         */
        private float co;

        public int getAqi() {
            return aqi;
        }

        public String getDescription() {
            return description;
        }

        public int getPm25() {
            return pm25;
        }

        public int getPm10() {
            return pm10;
        }

        public int getO3() {
            return o3;
        }

        public int getSo2() {
            return so2;
        }

        public int getNo2() {
            return no2;
        }

        public float getCo() {
            return co;
        }
    }
}
