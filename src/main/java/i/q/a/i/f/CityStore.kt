/*
 * Declares reading the saved city list and saving one Area, matched by its code.
 */
package i.q.a.i.f

import cm.lib.core.`in`.ICMMgr
import com.weather.app.bean.Area

/**
 * The saved cities, kept in preferences.
 */
interface CityStore : ICMMgr {
    fun getCities(): List<Area>

    /**
     * Replaces the saved city with the same code, or adds it at the end.
     */
    fun saveCity(area: Area)
}
