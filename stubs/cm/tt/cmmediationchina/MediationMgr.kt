// Stand-in for the ad SDK (cm.tt.cmmediationchina): loads and shows no ad, and says so.
package cm.tt.cmmediationchina

import android.app.Activity
import android.util.Log
import android.view.ViewGroup

class MediationMgr : IMediationMgr {
    override fun requestAdAsync(adKey: String, scene: String) {
        Log.i(TAG, "request $adKey ($scene): no ad loaded")
    }

    override fun requestAdAsync(adKey: String, scene: String, width: Int, height: Int) {
        requestAdAsync(adKey, scene)
    }

    override fun isAdLoaded(adKey: String): Boolean = false

    override fun showAdView(adKey: String, container: ViewGroup): Boolean {
        Log.i(TAG, "show $adKey: no ad loaded")
        return false
    }

    override fun showAdPage(activity: Activity, adKey: String, scene: String): Boolean {
        Log.i(TAG, "show $adKey ($scene): no ad loaded")
        return false
    }

    override fun showSplashAd(activity: Activity, adKey: String, container: ViewGroup, onClose: () -> Unit) {
        Log.i(TAG, "show splash $adKey: no ad loaded")
        onClose()
    }

    companion object {
        private const val TAG = "MediationMgr"
    }
}
