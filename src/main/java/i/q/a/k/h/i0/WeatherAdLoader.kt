/*
 * createView clears the parent and adds a full-width FrameLayout; load then shows the ad with that
 * key in it.
 */
package i.q.a.k.h.i0

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import cm.lib.utils.getMediationMgr
import i.q.a.i.t.AdData

/**
 * Shows a loaded ad in a container of its own inside the given layout.
 */
class WeatherAdLoader(private val ad: AdData) {

    fun createView(parent: ViewGroup): View {
        parent.removeAllViews()
        val container = FrameLayout(parent.context)
        parent.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return container
    }

    fun load(view: View) {
        // The view must be the container from createView. The result of showAdView is not checked.
        getMediationMgr().showAdView(ad.adKey, view as ViewGroup)
    }
}
