/*
 * Posts the area's coordinates to the weather endpoint and parses the body into
 * BaseBean<WeatherBean> with Gson. Every listener is then told either onWeatherLoaded or
 * onLoadFailed; the per-part callbacks are never called here.
 */
package i.q.a.i.s

import app.font.HttpClient
import app.font.isResponseFailed
import app.font.readBodyString
import app.host.factory.UrlConfig
import cm.lib.core.im.CMObserver
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean
import com.weather.app.bean.Area
import com.weather.app.bean.WeatherBean
import com.weather.host.app.config.ISceneConfig
import i.q.a.i.ServiceLocator
import i.q.a.i.f.CityStore

class LocationObserverImpl : CMObserver<LocationObserver.LocationListener>(), LocationObserver {

    override fun requestWeather(area: Area) {
        // LinkedHashMap keeps lng before lat in the posted parameters.
        val params = LinkedHashMap<String, Any>().apply {
            put("lng", area.lng)
            put("lat", area.lat)
        }
        HttpClient.post(WEATHER_URL, params) { response ->
            val bean: BaseBean<WeatherBean>? = try {
                val body = response.readBodyString()
                if (body.isNotEmpty()) Gson().fromJson(body, object : TypeToken<BaseBean<WeatherBean>>() {}.type) else null
            } catch (e: Exception) {
                null
            }
            val data = bean?.data
            // The page reads the realtime part and the alerts of every answer.
            if (bean.isResponseFailed() || data!!.realtime == null || data.alert == null) {
                // Looked up by code in the saved cities, through the CityStore registered in
                // ServiceLocator.
                val cities = ServiceLocator.getInstance().createInstance(CityStore::class.java).getCities()
                val position = cities.indexOfFirst { it.code == area.code }
                notifyListener { it.onLoadFailed(position, area.address) }
            } else {
                notifyListener {
                    // updateTimeStamp is the device clock when the answer was handled, not a time
                    // from the server.
                    it.onWeatherLoaded(
                        area.lng, area.lat, data.hourly, data.daily, data.alert, data.minutely, data.realtime,
                        System.currentTimeMillis(), REFRESH_COUNTDOWN_MINUTES
                    )
                }
            }
        }
    }

    companion object {
        const val WEATHER_URL = "http://" + UrlConfig.NEWS_HOST + "/api/v1/reading_news_elder/weather/weather_info"

        /**
         * Minutes until the weather is due again.
         */
        val REFRESH_COUNTDOWN_MINUTES = (ISceneConfig.REFRESH_INTERVAL_MS / 60_000).toInt()
    }
}
