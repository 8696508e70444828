/*
 * Four handlers with the same parameters as LocationListener's per-part callbacks plus a leading
 * HomeFragment. @JvmStatic lets Java call them on the class directly, and every body is empty.
 */
package i.q.a.i.s

import com.weather.app.bean.DailyBean
import com.weather.app.bean.HourlyBean
import com.weather.app.bean.MinutelyBean
import com.weather.app.bean.RealTimeBean
import com.weather.app.main.home.HomeFragment

/**
 * The page's handling of a single part of the weather: nothing, since onWeatherLoaded shows the
 * whole answer at once.
 */
object WeatherDataCallbacks {
    @JvmStatic
    fun onDailyLoaded(fragment: HomeFragment, lng: Double, lat: Double, dailyBean: DailyBean?) {
    }

    @JvmStatic
    fun onMinutelyLoaded(fragment: HomeFragment, lng: Double, lat: Double, minutelyBean: MinutelyBean?) {
    }

    @JvmStatic
    fun onRealTimeLoaded(fragment: HomeFragment, lng: Double, lat: Double, realTimeBean: RealTimeBean) {
    }

    @JvmStatic
    fun onHourlyLoaded(fragment: HomeFragment, lng: Double, lat: Double, hourlyBean: HourlyBean?) {
    }
}
