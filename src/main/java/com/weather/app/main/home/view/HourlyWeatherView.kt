/*
 * Lays out a scrolling row of up to HOURS hourly items from a HourlyBean. setData rebuilds the row
 * each time, inflating one item per temperature entry, and then applies the font scale. applyStyle
 * can redo that scale later for the items already in place.
 */
package com.weather.app.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.font.FontManager
import com.weather.app.R
import com.weather.app.bean.HourlyBean
import i.q.a.i.s.SkyconUtils

/**
 * The next 24 hours in a row: hour, sky condition icon and temperature.
 */
class HourlyWeatherView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {
    private val row = LinearLayout(context)

    init {
        isHorizontalScrollBarEnabled = false
        addView(row)
    }

    /**
     * A null bean or null list leaves an empty row. The count follows temperature: 30 entries make
     * 24 items, 10 entries make 10.
     */
    fun setData(hourly: HourlyBean?) {
        row.removeAllViews()
        val temperature = hourly?.temperature.orEmpty()
        val skycon = hourly?.skycon.orEmpty()
        for (i in 0 until minOf(temperature.size, HOURS)) {
            val item = LayoutInflater.from(context).inflate(R.layout.item_hourly_weather, row, false)
            // datetime is "2026-12-16T14:00+08:00": the hour is its 12th to 16th character.
            item.findViewById<TextView>(R.id.tv_hour_time)!!.text = temperature[i].datetime.substring(11, 16)
            item.findViewById<TextView>(R.id.tv_hour_temp)!!.text =
                context.getString(R.string.weather_temperature, temperature[i].value.toInt())
            // skycon may be shorter than temperature; an hour without an entry keeps the layout's
            // default icon.
            skycon.getOrNull(i)?.let {
                item.findViewById<ImageView>(R.id.iv_hour_skycon)!!.setImageResource(SkyconUtils.getInfo(it.value).getIcon())
            }
            row.addView(item)
        }
        // The new items are scaled at once, so a rebuilt row never shows unscaled text.
        applyStyle()
    }

    fun applyStyle() {
        for (i in 0 until row.childCount) {
            val item = row.getChildAt(i)
            // Both texts of each item scale from the same 12dp base size.
            FontManager.applyDimenScale(item.findViewById<TextView>(R.id.tv_hour_time)!!, R.dimen.common_12dp)
            FontManager.applyDimenScale(item.findViewById<TextView>(R.id.tv_hour_temp)!!, R.dimen.common_12dp)
        }
    }

    companion object {
        const val HOURS = 24
    }
}
