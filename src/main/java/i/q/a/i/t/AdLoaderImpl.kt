/*
 * Requests the forecast ad under the scene name weather and reports through CMObserver's
 * notifyListener.
 */
package i.q.a.i.t

import cm.lib.core.im.CMObserver
import cm.lib.utils.getMediationMgr

class AdLoaderImpl : CMObserver<AdLoader.AdLoadListener>(), AdLoader {

    /**
     * Asks for the forecast ad (position 0) and tells the listeners only when one is loaded.
     */
    override fun refresh() {
        val mgr = getMediationMgr()
        mgr.requestAdAsync(FORECAST_AD_KEY, "weather")
        // Checked right after the request is made. When false, this call tells no one, and nothing
        // here asks again.
        if (mgr.isAdLoaded(FORECAST_AD_KEY)) {
            val adData = AdData(FORECAST_AD_KEY)
            notifyListener { it.onAdLoaded(0, adData) }
        }
    }

    companion object {
        const val FORECAST_AD_KEY = "view_ad_forecast"
    }
}
