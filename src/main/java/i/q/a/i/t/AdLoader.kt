/*
 * Declares refresh and a single-method listener, usable as a lambda, that receives the slot
 * position and the ad.
 */
package i.q.a.i.t

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

/**
 * Loads the ads placed inside the weather page and tells listeners which position got one.
 */
interface AdLoader : ICMMgr, ICMObserver<AdLoader.AdLoadListener> {
    fun refresh()

    fun interface AdLoadListener {
        fun onAdLoaded(position: Int, adData: AdData)
    }
}
