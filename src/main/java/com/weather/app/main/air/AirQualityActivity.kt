/*
 * Shows one air quality reading. start packs the reading, the area and the update time into an
 * Intent, and onCreate unpacks them under the same keys and fills the text views. The keys are
 * private, so start is the only way in that fills them correctly.
 */
package com.weather.app.main.air

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.weather.app.R
import com.weather.app.bean.Area
import com.weather.app.bean.RealTimeBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The air quality of an area: index, level and pollutants, with the time of the update.
 */
class AirQualityActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_air_quality)
        // Both serializable extras must be present: a missing one comes back null, and the cast to
        // a non-null type throws.
        val quality = intent.getSerializableExtra(KEY_AIR_QUALITY) as RealTimeBean.AirQualityBean
        val area = intent.getSerializableExtra(KEY_AREA) as Area
        // A missing update time defaults to 0, which formats as the epoch's time of day in the
        // local zone, for example 08:00 at UTC+8.
        val updateTime = intent.getLongExtra(KEY_UPDATE_TIME, 0)
        findViewById<TextView>(R.id.tv_air_address)!!.text = area.address
        findViewById<TextView>(R.id.tv_air_aqi)!!.text = quality.aqi.toString()
        findViewById<TextView>(R.id.tv_air_desc)!!.text = quality.description
        // HH:mm is the 24-hour clock, so a quarter past two in the afternoon shows as 14:15, not
        // 2:15.
        findViewById<TextView>(R.id.tv_air_update_time)!!.text =
            getString(R.string.weather_update_time, SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(updateTime)))
        findViewById<TextView>(R.id.tv_pm25)!!.text = quality.pm25.toString()
        findViewById<TextView>(R.id.tv_pm10)!!.text = quality.pm10.toString()
        findViewById<TextView>(R.id.tv_o3)!!.text = quality.o3.toString()
        findViewById<TextView>(R.id.tv_so2)!!.text = quality.so2.toString()
        findViewById<TextView>(R.id.tv_no2)!!.text = quality.no2.toString()
        // co is a Float, so toString keeps its decimal, as in 0.6, while the other values show as
        // whole numbers.
        findViewById<TextView>(R.id.tv_co)!!.text = quality.co.toString()
    }

    companion object {
        private const val KEY_AIR_QUALITY = "air_quality"
        private const val KEY_AREA = "area"
        private const val KEY_UPDATE_TIME = "update_time"

        @JvmStatic
        fun start(context: Context?, airQuality: RealTimeBean.AirQualityBean, area: Area, updateTime: Long) {
            // A null context ends the call quietly without opening the page.
            context ?: return
            context.startActivity(
                Intent(context, AirQualityActivity::class.java)
                    .putExtra(KEY_AIR_QUALITY, airQuality)
                    .putExtra(KEY_AREA, area)
                    .putExtra(KEY_UPDATE_TIME, updateTime)
            )
        }
    }
}
