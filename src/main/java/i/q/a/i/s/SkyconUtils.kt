/*
 * Maps the server's upper-case sky codes to a fixed text and drawable. Lookup is exact, and any
 * unlisted or null code gets the shared fallback.
 */
package i.q.a.i.s

import com.weather.app.R

/**
 * Text and icon of a sky condition code (CLEAR_DAY, LIGHT_RAIN ...).
 */
object SkyconUtils {

    class Info(private val text: String, private val icon: Int) {
        /**
         * withLevel false drops the degree of haze, rain or snow: "中度雾霾" gives "雾霾".
         */
        fun getText(withLevel: Boolean): String =
            if (withLevel || text.length <= 2) text else text.removePrefix("轻度").removePrefix("中度").removePrefix("重度")

        fun getIcon(): Int = icon
    }

    /**
     * Several codes share an icon: both PARTLY_CLOUDY codes use the same one, and CLOUDY uses the
     * same icon as the fallback.
     */
    private val infos = mapOf(
        "CLEAR_DAY" to Info("晴", R.drawable.ic_weather_clear),
        "CLEAR_NIGHT" to Info("晴", R.drawable.ic_weather_clear_night),
        "PARTLY_CLOUDY_DAY" to Info("多云", R.drawable.ic_weather_cloudy),
        "PARTLY_CLOUDY_NIGHT" to Info("多云", R.drawable.ic_weather_cloudy),
        "CLOUDY" to Info("阴", R.drawable.ic_weather_overcast),
        "LIGHT_HAZE" to Info("轻度雾霾", R.drawable.ic_weather_haze),
        "MODERATE_HAZE" to Info("中度雾霾", R.drawable.ic_weather_haze),
        "HEAVY_HAZE" to Info("重度雾霾", R.drawable.ic_weather_haze),
        "LIGHT_RAIN" to Info("小雨", R.drawable.ic_weather_rain),
        "MODERATE_RAIN" to Info("中雨", R.drawable.ic_weather_rain),
        "HEAVY_RAIN" to Info("大雨", R.drawable.ic_weather_rain),
        "STORM_RAIN" to Info("暴雨", R.drawable.ic_weather_rain),
        "FOG" to Info("雾", R.drawable.ic_weather_fog),
        "LIGHT_SNOW" to Info("小雪", R.drawable.ic_weather_snow),
        "MODERATE_SNOW" to Info("中雪", R.drawable.ic_weather_snow),
        "HEAVY_SNOW" to Info("大雪", R.drawable.ic_weather_snow),
        "STORM_SNOW" to Info("暴雪", R.drawable.ic_weather_snow),
        "DUST" to Info("浮尘", R.drawable.ic_weather_dust),
        "SAND" to Info("沙尘", R.drawable.ic_weather_dust),
        "WIND" to Info("大风", R.drawable.ic_weather_wind)
    )

    private val unknown = Info("未知", R.drawable.ic_weather_overcast)

    @JvmStatic
    fun getInfo(skycon: String?): Info = infos[skycon] ?: unknown
}
