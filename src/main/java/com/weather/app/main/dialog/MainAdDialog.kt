/*
 * Wraps a mediated ad in a dialog. load requests the ad under AD_KEY ahead of time, and canShow
 * reports whether it has loaded. show then lays out the dialog, puts the ad view into its
 * container and records in AppSettings that an ad was shown.
 */
package com.weather.app.main.dialog

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import cm.lib.utils.getMediationMgr
import com.weather.app.R
import i.q.a.i.AppSettings

/**
 * The ad dialog shown once per run over the weather page.
 */
class MainAdDialog(activity: AppCompatActivity) : AppCompatDialog(activity) {

    fun load() {
        getMediationMgr().requestAdAsync(AD_KEY, "main")
    }

    override fun show() {
        // The content is set in show rather than onCreate, so every show inflates the layout anew
        // before the ad view is placed in it.
        setContentView(R.layout.dialog_main_ad)
        findViewById<View>(R.id.tv_main_ad_close)?.setOnClickListener { dismiss() }
        getMediationMgr().showAdView(AD_KEY, findViewById<FrameLayout>(R.id.fl_main_ad_container)!!)
        // The flag is set before super.show, so it is already recorded if showing the window
        // fails.
        AppSettings.getInstance().setAdShown(true)
        super.show()
    }

    fun release() {
        dismiss()
    }

    companion object {
        const val AD_KEY = "view_ad_main"

        /**
         * False while no ad is loaded.
         */
        @JvmStatic
        fun canShow(): Boolean = getMediationMgr().isAdLoaded(AD_KEY)
    }
}
