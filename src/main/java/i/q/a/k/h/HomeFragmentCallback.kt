/*
 * The single method the weather page parts call to get the current area.
 */
package i.q.a.k.h

import com.weather.app.bean.Area

/**
 * What the parts of a weather page ask of the page: the area it shows.
 */
interface HomeFragmentCallback {
    fun getArea(): Area
}
