/*
 * Builds the header of a weather page from its own layout. init inflates it, keeps the views, and
 * routes clicks on the air quality line and the three alert lines to one listener that can be set
 * or cleared later. bindData fills the views from the current weather, the area and the alerts.
 * applyStyle rescales the texts through FontManager, and release drops the listener.
 */
package com.weather.app.main.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.font.FontManager
import com.weather.app.R
import com.weather.app.bean.AlertBean
import com.weather.app.bean.Area
import com.weather.app.bean.DailyBean
import com.weather.app.bean.RealTimeBean
import i.q.a.i.s.SkyconUtils
import i.q.a.k.h.HomeFragmentCallback

/**
 * Top of the weather page: place, temperature, sky condition, air quality and up to three alerts.
 * Clicks on the air quality and the alerts go to the child click listener.
 */
class HeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val tvAddress: TextView
    private val tvTemperature: TextView
    private val ivSkycon: ImageView
    private val tvSkycon: TextView
    private val tvQuality: TextView
    private val alertViews: List<TextView>
    private var childClickListener: OnClickListener? = null

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_home_header, this)
        tvAddress = findViewById<TextView>(R.id.tv_address)!!
        tvTemperature = findViewById<TextView>(R.id.tv_temperature)!!
        ivSkycon = findViewById<ImageView>(R.id.iv_skycon)!!
        tvSkycon = findViewById<TextView>(R.id.tv_skycon)!!
        tvQuality = findViewById<TextView>(R.id.tv_quality)!!
        alertViews = listOf<TextView>(findViewById<TextView>(R.id.tv_alert)!!, findViewById<TextView>(R.id.tv_alert2)!!, findViewById<TextView>(R.id.tv_alert3)!!)
        (alertViews + tvQuality).forEach { view -> view.setOnClickListener { childClickListener?.onClick(it) } }
    }

    fun setOnChildClickListener(listener: OnClickListener?) {
        childClickListener = listener
    }

    fun setHeaderHeight(height: Int) {
        // layoutParams must already exist, that is, the view must be in a parent, or apply runs on
        // null and throws. Assigning it back makes the view lay out again.
        layoutParams = layoutParams.apply { this.height = height }
    }

    fun bindData(callback: HomeFragmentCallback, realTime: RealTimeBean, daily: DailyBean?, alert: AlertBean, area: Area) {
        tvAddress.text = area.address
        // weather_temperature is given an int, so the float is cut toward zero: 23.9 shows as 23
        // and -0.5 as 0.
        tvTemperature.text = context.getString(R.string.weather_temperature, realTime.temperature.toInt())
        val info = SkyconUtils.getInfo(realTime.skycon)
        ivSkycon.setImageResource(info.getIcon())
        tvSkycon.text = info.getText(true)
        val quality = realTime.air_quality
        // The line is hidden without air quality and shown again when a later bind has one, so a
        // reused header never keeps an old value visible.
        tvQuality.visibility = if (quality == null) View.GONE else View.VISIBLE
        if (quality != null) {
            tvQuality.text = context.getString(R.string.weather_air_quality, quality.description, quality.aqi)
        }
        // A null content list counts as no alerts. With two alerts the first two lines show their
        // titles and the third is gone, and alerts past the third are never shown.
        val contents = alert.content.orEmpty()
        alertViews.forEachIndexed { i, view ->
            view.visibility = if (i < contents.size) View.VISIBLE else View.GONE
            if (i < contents.size) view.text = contents[i].title
        }
    }

    fun applyStyle() {
        // The temperature scales from its own dimension, the other lines from the item title size.
        FontManager.applyDimenScale(tvTemperature, R.dimen.weather_header_temp_size)
        listOf(tvAddress, tvSkycon, tvQuality).plus(alertViews).forEach {
            FontManager.applyDimenScale(it, R.dimen.item_title_text_size)
        }
    }

    fun release() {
        // After this, clicks on the air quality and alert lines reach no one until a new listener
        // is set.
        childClickListener = null
    }
}
