/*
 * Adds the routed feed fragment with replace, so any fragment already in the container is removed.
 */
package i.q.a.k.i

import androidx.fragment.app.FragmentManager
import cm.lib.utils.navigationFragment
import i.q.a.k.FeatureConfig

/**
 * Puts the feed fragment into a container, once per tag.
 */
object FragmentNavigator {
    /**
     * Does nothing when the tag is already shown or the feed module is absent (the route gives
     * null).
     */
    @JvmStatic
    fun showFragment(fm: FragmentManager, containerId: Int, tag: String) {
        if (fm.findFragmentByTag(tag) != null) return
        val fragment = navigationFragment(FeatureConfig.FEED_FRAGMENT_PATH) ?: return
        // commitAllowingStateLoss lets this run after state is saved, and the change can then be
        // lost if the activity is restored.
        fm.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss()
    }
}
