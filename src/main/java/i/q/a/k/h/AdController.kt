/*
 * Shows the floating ad in adView, which must be a ViewGroup, and requests it under the scene name
 * weather on each resume.
 */
package i.q.a.k.h

import android.view.View
import android.view.ViewGroup
import cm.lib.utils.getMediationMgr

/**
 * The ad floating at the right of the weather page: hidden while the page scrolls, shown again
 * on resume when an ad is loaded.
 */
class AdController(private val adView: View) {

    fun pause() {
        adView.visibility = View.GONE
    }

    fun resume() {
        val mgr = getMediationMgr()
        mgr.requestAdAsync(AD_KEY, "weather")
        // Because of &&, showAdView runs only when an ad is loaded, and the view stays visible
        // only if showAdView also returns true.
        val shown = mgr.isAdLoaded(AD_KEY) && mgr.showAdView(AD_KEY, adView as ViewGroup)
        adView.visibility = if (shown) View.VISIBLE else View.GONE
    }

    companion object {
        const val AD_KEY = "view_ad_float"
    }
}
