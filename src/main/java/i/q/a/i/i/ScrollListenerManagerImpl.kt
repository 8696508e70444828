/*
 * Turns each event method into one ScrollListener callback, sent through CMObserver's
 * notifyListener. Request listeners are kept in a map keyed by lifecycle owner.
 */
package i.q.a.i.i

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cm.lib.core.im.CMObserver

class ScrollListenerManagerImpl : CMObserver<ScrollListenerManager.ScrollListener>(), ScrollListenerManager {
    private val requestListeners = LinkedHashMap<LifecycleOwner, ScrollListenerManager.ScrollRequestListener>()

    override fun setScrollRequestListener(owner: LifecycleOwner, listener: ScrollListenerManager.ScrollRequestListener) {
        // One listener per owner: a second call for the same owner replaces the first.
        requestListeners[owner] = listener
        // Each call adds another lifecycle observer. On ON_DESTROY the entry for that owner is
        // removed, whichever listener it holds.
        owner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            if (event == Lifecycle.Event.ON_DESTROY) requestListeners.remove(source)
        })
    }

    override fun notifyHeaderScroll(position: Int, state: Int, headerHeight: Int, scrollProgress: Int) {
        notifyListener { it.onHeaderScroll(position, state, headerHeight, scrollProgress) }
    }

    override fun onTouchDown() {
        notifyListener { it.onPreScroll() }
    }

    override fun onTouchMove() {
        notifyListener { it.onStartScroll() }
    }

    /**
     * Same callback as onTouchMove, so listeners cannot tell a finger drag from an active scroll.
     */
    override fun onScrollActive() {
        notifyListener { it.onStartScroll() }
    }

    override fun onScrollSettled() {
        notifyListener { it.onStopScroll() }
    }
}
