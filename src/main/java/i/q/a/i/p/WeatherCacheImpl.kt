/*
 * Stores each address's weather as one Gson JSON object in MMKV under KEY_PREFIX plus the address;
 * for example, home is stored as weather_cache_home.
 */
package i.q.a.i.p

import cm.lib.utils.UtilsMMkv
import com.google.gson.Gson
import com.weather.app.bean.DailyBean
import com.weather.app.bean.RealTimeBean

class WeatherCacheImpl : WeatherCache {

    override fun saveWeather(address: String, daily: DailyBean?, realTime: RealTimeBean?, updateTime: Long) {
        UtilsMMkv.putString(KEY_PREFIX + address, Gson().toJson(CachedWeather(daily, realTime, updateTime)))
    }

    override fun getDaily(address: String): DailyBean? {
        val json = UtilsMMkv.getString(KEY_PREFIX + address, "")
        if (json.isEmpty()) return null
        return Gson().fromJson(json, CachedWeather::class.java).daily
    }

    /**
     * Gson writes and reads these fields by name, so renaming one leaves it unread in entries
     * saved before the rename.
     */
    private class CachedWeather(val daily: DailyBean?, val realTime: RealTimeBean?, val updateTime: Long)

    companion object {
        const val KEY_PREFIX = "weather_cache_"
    }
}
