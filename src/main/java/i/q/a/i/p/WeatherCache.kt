/*
 * Declares saving one address's daily data, realtime data and update time, and reading back only
 * the daily part.
 */
package i.q.a.i.p

import cm.lib.core.`in`.ICMMgr
import com.weather.app.bean.DailyBean
import com.weather.app.bean.RealTimeBean

/**
 * The last weather loaded for each address, kept in preferences.
 */
interface WeatherCache : ICMMgr {
    fun saveWeather(address: String, daily: DailyBean?, realTime: RealTimeBean?, updateTime: Long)

    fun getDaily(address: String): DailyBean?
}
