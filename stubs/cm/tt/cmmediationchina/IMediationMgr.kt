// Stand-in for the ad SDK (cm.tt.cmmediationchina): the mediation manager's interface.
package cm.tt.cmmediationchina

import android.app.Activity
import android.view.ViewGroup
import cm.lib.core.`in`.ICMMgr

interface IMediationMgr : ICMMgr {
    /** Asks for the ad of adKey; no ad ever loads. */
    fun requestAdAsync(adKey: String, scene: String)

    fun requestAdAsync(adKey: String, scene: String, width: Int, height: Int)

    /** False: no ad ever loads. */
    fun isAdLoaded(adKey: String): Boolean

    /** Shows the ad of adKey in container; false when none is loaded. */
    fun showAdView(adKey: String, container: ViewGroup): Boolean

    /** Shows the full-screen ad of adKey; false when none is loaded. */
    fun showAdPage(activity: Activity, adKey: String, scene: String): Boolean

    /** Shows the splash ad of adKey in container; onClose runs when it is over, or at once when none is loaded. */
    fun showSplashAd(activity: Activity, adKey: String, container: ViewGroup, onClose: () -> Unit)
}
