/*
 * Stores the whole list as one JSON array in MMKV under KEY_CITIES. saveCity reads it all, edits
 * it and writes it all back.
 */
package i.q.a.i.f

import cm.lib.utils.UtilsMMkv
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weather.app.bean.Area

class CityStoreImpl : CityStore {

    override fun getCities(): List<Area> {
        val json = UtilsMMkv.getString(KEY_CITIES, "")
        if (json.isEmpty()) return emptyList()
        return Gson().fromJson(json, object : TypeToken<List<Area>>() {}.type)
    }

    override fun saveCity(area: Area) {
        val cities = getCities().toMutableList()
        // Matching is by code only: a new Area with a saved code overwrites that entry in place
        // and keeps its position.
        val index = cities.indexOfFirst { it.code == area.code }
        if (index >= 0) cities[index] = area else cities.add(area)
        UtilsMMkv.putString(KEY_CITIES, Gson().toJson(cities))
    }

    companion object {
        const val KEY_CITIES = "weather_cities"
    }
}
