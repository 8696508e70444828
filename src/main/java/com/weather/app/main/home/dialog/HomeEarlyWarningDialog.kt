/*
 * Shows one alert in a dialog. The alert is given at construction, and onCreate fills the title
 * and text and makes the close text dismiss the dialog. The lookups have to follow setContentView,
 * since the views exist only after it.
 */
package com.weather.app.main.home.dialog

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import com.weather.app.R
import com.weather.app.bean.AlertBean

/**
 * Shows one weather alert: its title and text.
 */
class HomeEarlyWarningDialog(activity: AppCompatActivity, private val alert: AlertBean.AlertContentBean) :
    AppCompatDialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_home_early_warning)
        findViewById<TextView>(R.id.tv_warning_title)!!.text = alert.title
        findViewById<TextView>(R.id.tv_warning_content)!!.text = alert.description
        findViewById<TextView>(R.id.tv_warning_close)!!.setOnClickListener { dismiss() }
    }
}
