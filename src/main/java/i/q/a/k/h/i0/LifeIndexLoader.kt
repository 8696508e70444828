/*
 * Builds a vertical LinearLayout in the parent, then load adds one inflated row per day of the
 * daily temperature list, with text and icon from the matching skycon entry. createView must run
 * first, because load casts its view to LinearLayout and only appends.
 */
package i.q.a.k.h.i0

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.weather.app.R
import com.weather.app.bean.DailyBean
import com.weather.app.bean.RealTimeBean
import com.weather.app.main.home.FifteenDayActivity
import i.q.a.i.s.SkyconUtils
import i.q.a.k.h.HomeFragmentCallback

/**
 * The 15-day list of the weather page: a row per day with date, sky condition and temperature
 * range; a tap on a row opens that day.
 */
class LifeIndexLoader(private val daily: DailyBean, realTime: RealTimeBean, private val callback: HomeFragmentCallback) {

    /**
     * Replaces what the parent held with an empty list.
     */
    fun createView(parent: ViewGroup): View {
        parent.removeAllViews()
        val list = LinearLayout(parent.context)
        list.orientation = LinearLayout.VERTICAL
        parent.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return list
    }

    /**
     * Fills the list from day position on; payload is not used.
     */
    fun load(view: View, position: Int, payload: Any?) {
        val list = view as LinearLayout
        // A null list gives no rows; the temperature list decides how many days there are.
        val temperature = daily.temperature.orEmpty()
        val skycon = daily.skycon.orEmpty()
        // position is the first day shown: with 15 entries, position 1 adds rows for days 1 to 14,
        // and 15 or more adds none.
        for (day in position until temperature.size) {
            val row = LayoutInflater.from(list.context).inflate(R.layout.item_day_forecast, list, false)
            row.findViewById<TextView>(R.id.tv_day_date)!!.text = temperature[day].date
            row.findViewById<TextView>(R.id.tv_day_temp)!!.text =
                list.context.getString(R.string.weather_temperature_range, temperature[day].min.toInt(), temperature[day].max.toInt())
            // When skycon is shorter than temperature, the later rows keep the layout's own text
            // and icon.
            skycon.getOrNull(day)?.let {
                val info = SkyconUtils.getInfo(it.value)
                row.findViewById<TextView>(R.id.tv_day_skycon)!!.text = info.getText(true)
                row.findViewById<ImageView>(R.id.iv_day_skycon)!!.setImageResource(info.getIcon())
            }
            // day is fixed per row, while getArea is read at tap time.
            row.setOnClickListener { FifteenDayActivity.open(list.context, callback.getArea(), day) }
            list.addView(row)
        }
    }
}
