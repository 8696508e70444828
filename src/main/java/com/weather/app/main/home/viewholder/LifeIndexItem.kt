/*
 * Inflates the life index layout into a parent, then fills six TextViews from one day's index
 * lists and the current humidity. attach must run before bindData, or bindData does nothing.
 */
package com.weather.app.main.home.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.weather.app.R
import com.weather.app.bean.DailyBean
import com.weather.app.bean.RealTimeBean
import i.q.a.k.h.HomeFragmentCallback

/**
 * Today's life indices of the page at position: ultraviolet, dressing, car washing, comfort,
 * cold risk and the humidity now.
 */
class LifeIndexItem(
    private val activity: Activity,
    fragment: Fragment,
    callback: HomeFragmentCallback,
    position: Int
) {
    private var view: View? = null

    fun attach(parent: LinearLayout) {
        // With attachToRoot true, inflate returns parent itself, so view holds the LinearLayout
        // and the lookups in bindData search the whole parent.
        view = LayoutInflater.from(activity).inflate(R.layout.view_life_index, parent, true)
    }

    fun bindData(daily: DailyBean, realTime: RealTimeBean) {
        val root = view ?: return
        val index = daily.life_index
        // Each text is the first entry's desc. A null life_index, a null list or an empty list
        // gives null, which the TextView is then set to.
        root.findViewById<TextView>(R.id.tv_index_ultraviolet)!!.text = index?.ultraviolet?.firstOrNull()?.desc
        root.findViewById<TextView>(R.id.tv_index_dressing)!!.text = index?.dressing?.firstOrNull()?.desc
        root.findViewById<TextView>(R.id.tv_index_car_washing)!!.text = index?.carWashing?.firstOrNull()?.desc
        root.findViewById<TextView>(R.id.tv_index_comfort)!!.text = index?.comfort?.firstOrNull()?.desc
        root.findViewById<TextView>(R.id.tv_index_cold_risk)!!.text = index?.coldRisk?.firstOrNull()?.desc
        // Humidity is a fraction: 0.456 becomes 45.6, and toInt truncates it to 45 before
        // formatting.
        root.findViewById<TextView>(R.id.tv_index_humidity)!!.text =
            activity.getString(R.string.weather_percent, (realTime.humidity * 100).toInt())
    }
}
