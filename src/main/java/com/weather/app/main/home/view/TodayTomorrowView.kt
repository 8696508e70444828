/*
 * Fills two halves, today and tomorrow, from the first two entries of a DailyBean. Each half's
 * views sit at the same index of three parallel lists, so day d writes to temps[d], skycons[d] and
 * icons[d]. Clicks on the halves go to an OnClickDayListener, and applyStyle rescales the texts
 * through FontManager.
 */
package com.weather.app.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.font.FontManager
import com.weather.app.R
import com.weather.app.bean.DailyBean
import i.q.a.i.s.SkyconUtils

/**
 * The forecast of today and tomorrow side by side; a tap on either half opens that day.
 */
class TodayTomorrowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    interface OnClickDayListener {
        fun onTodayClick()

        fun onTomorrowClick()
    }

    private val temps: List<TextView>
    private val skycons: List<TextView>
    private val icons: List<ImageView>

    init {
        orientation = HORIZONTAL
        inflate(context, R.layout.view_today_tomorrow, this)
        temps = listOf<TextView>(findViewById<TextView>(R.id.tv_today_temp)!!, findViewById<TextView>(R.id.tv_tomorrow_temp)!!)
        skycons = listOf<TextView>(findViewById<TextView>(R.id.tv_today_skycon)!!, findViewById<TextView>(R.id.tv_tomorrow_skycon)!!)
        icons = listOf<ImageView>(findViewById<ImageView>(R.id.iv_today_skycon)!!, findViewById<ImageView>(R.id.iv_tomorrow_skycon)!!)
    }

    fun setOnClickDayListener(listener: OnClickDayListener) {
        // A later call replaces the click handlers of both halves with the new listener.
        findViewById<LinearLayout>(R.id.ll_today)!!.setOnClickListener { listener.onTodayClick() }
        findViewById<LinearLayout>(R.id.ll_tomorrow)!!.setOnClickListener { listener.onTomorrowClick() }
    }

    fun setData(daily: DailyBean) {
        val temperature = daily.temperature.orEmpty()
        val skycon = daily.skycon.orEmpty()
        // 0..1 includes both ends, so days 0 and 1 are filled. With only one temperature entry,
        // the tomorrow half keeps whatever it showed before.
        for (day in 0..1) {
            // temperature and skycon are checked separately, so one list can fill a half that the
            // other leaves unchanged.
            temperature.getOrNull(day)?.let {
                // A min of 3.6 and a max of 12.2 show as the range 3 to 12.
                temps[day].text = context.getString(R.string.weather_temperature_range, it.min.toInt(), it.max.toInt())
            }
            skycon.getOrNull(day)?.let {
                val info = SkyconUtils.getInfo(it.value)
                skycons[day].text = info.getText(true)
                icons[day].setImageResource(info.getIcon())
            }
        }
    }

    /**
     * Only the temperature and sky texts are scaled; the icons keep their size.
     */
    fun applyStyle() {
        (temps + skycons).forEach { FontManager.applyDimenScale(it, R.dimen.item_title_text_size) }
    }
}
