/*
 * Groups the five parts of one location's weather answer: current conditions, the next minutes,
 * hours and days, and alerts. Any part may be null, and readers take the parts one by one.
 */
package com.weather.app.bean;

/**
 * The `data` of the weather answer for one location.
 */
public class WeatherBean {
    private RealTimeBean realtime;
    private MinutelyBean minutely;
    private HourlyBean hourly;
    private DailyBean daily;
    private AlertBean alert;

    public RealTimeBean getRealtime() {
        return realtime;
    }

    public MinutelyBean getMinutely() {
        return minutely;
    }

    public HourlyBean getHourly() {
        return hourly;
    }

    public DailyBean getDaily() {
        return daily;
    }

    public AlertBean getAlert() {
        return alert;
    }
}
