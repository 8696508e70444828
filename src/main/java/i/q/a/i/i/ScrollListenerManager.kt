/*
 * Declares the event methods the pages call, the ScrollListener callbacks they lead to, and one
 * request listener per lifecycle owner. ScrollListener's empty defaults let a listener override
 * only the callbacks it needs.
 */
package i.q.a.i.i

import androidx.lifecycle.LifecycleOwner
import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

/**
 * Shared by the weather pages: passes touch and scroll events of a page's header to every
 * listener, and header scroll states to the listeners' onHeaderScroll.
 */
interface ScrollListenerManager : ICMMgr, ICMObserver<ScrollListenerManager.ScrollListener> {

    /**
     * Answers a request for the header state of the page at a position; dropped when the owner
     * is destroyed.
     */
    fun setScrollRequestListener(owner: LifecycleOwner, listener: ScrollRequestListener)

    /**
     * The four values go to every listener's onHeaderScroll. position tells listeners which page
     * the header belongs to.
     */
    fun notifyHeaderScroll(position: Int, state: Int, headerHeight: Int, scrollProgress: Int)

    fun onTouchDown()

    fun onTouchMove()

    fun onScrollActive()

    fun onScrollSettled()

    fun interface ScrollRequestListener {
        fun onScrollRequest(position: Int)
    }

    /**
     * Abstract but with no abstract members, so an anonymous object can extend it and override any
     * subset.
     */
    abstract class ScrollListener {
        open fun onBackTop(position: Int) {}

        open fun onConfigLoaded() {}

        open fun onPreScroll() {}

        open fun onStartScroll() {}

        open fun onStopScroll() {}

        open fun onScrollToBaidu(position: Int) {}

        open fun onHeaderScroll(position: Int, state: Int, headerHeight: Int, scrollProgress: Int) {}
    }
}
