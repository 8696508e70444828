/*
 * Shows the about screen: it fills the version label, hands icon taps to a log switch, and opens
 * the user agreement or privacy policy in WebViewActivity with a page address and a title string.
 */
package com.weather.host.app.main.setting

import android.view.LayoutInflater
import cm.lib.utils.getResString
import com.model.base.base.BaseActivity
import com.weather.common.log.LogSwitch
import com.weather.host.app.R
import app.binding.AboutBinding
import com.weather.host.app.main.WebViewActivity

class AboutActivity : BaseActivity<AboutBinding>() {

    override fun initViewBinding(inflater: LayoutInflater): AboutBinding {
        return AboutBinding.inflate(inflater)
    }

    override fun init() {
        binding.apply {
            // Created once per init and captured by the listener, so every icon tap reaches the
            // same LogSwitch and any state it keeps lasts from one tap to the next.
            val logSwitch = LogSwitch()
            icon.setOnClickListener { v -> logSwitch.onClick(v) }
            versionText.text = "1.0.1"
            userAgreementItem.setOnClickListener {
                WebViewActivity.start(
                    this@AboutActivity,
                    "http://h5.weather-host.example/h5/User/app/weather_use_Y1.html",
                    R.string.user_agreement.getResString()
                )
            }
            privacyPolicyItem.setOnClickListener {
                WebViewActivity.start(
                    this@AboutActivity,
                    "http://h5.weather-host.example/h5/Privacy/app/weather_privacy_Y1.html",
                    R.string.privacy_policy.getResString()
                )
            }
        }
    }

}
