/*
 * Declares one call that starts loading an area's weather and the listener that hears the result.
 * Every registered listener is told about every area, and lng and lat identify which one.
 */
package i.q.a.i.s

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver
import com.weather.app.bean.AlertBean
import com.weather.app.bean.Area
import com.weather.app.bean.DailyBean
import com.weather.app.bean.HourlyBean
import com.weather.app.bean.MinutelyBean
import com.weather.app.bean.RealTimeBean

/**
 * Loads the weather of an area from the server and hands it to every listener; shared by the
 * weather pages, so listeners check the coordinates.
 */
interface LocationObserver : ICMMgr, ICMObserver<LocationObserver.LocationListener> {
    fun requestWeather(area: Area)

    interface LocationListener {
        // Unlike the other parts, alert and realTime are non-null here. As LocationObserverImpl
        // fills them, updateTimeStamp is the load time in milliseconds and refreshCountdown is the
        // time until the next load.
        fun onWeatherLoaded(
            lng: Double, lat: Double, hourly: HourlyBean?, daily: DailyBean?, alert: AlertBean,
            minutely: MinutelyBean?, realTime: RealTimeBean, updateTimeStamp: Long, refreshCountdown: Int
        )

        /**
         * position is the area's index among the saved cities, -1 when not saved.
         */
        fun onLoadFailed(position: Int, address: String?)

        fun onDailyLoaded(lng: Double, lat: Double, dailyBean: DailyBean?)

        fun onMinutelyLoaded(lng: Double, lat: Double, minutelyBean: MinutelyBean?)

        fun onRealTimeLoaded(lng: Double, lat: Double, realTimeBean: RealTimeBean)

        fun onHourlyLoaded(lng: Double, lat: Double, hourlyBean: HourlyBean?)
    }
}
