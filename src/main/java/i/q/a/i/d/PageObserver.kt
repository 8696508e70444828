/*
 * Declares storage of one interceptor for page requests. A Page pairs an optional action name with
 * the Runnable that opens it.
 */
package i.q.a.i.d

import cm.lib.core.`in`.ICMMgr

/**
 * Holds the interceptor that a page request for the weather page passes first.
 */
interface PageObserver : ICMMgr {
    fun setInterceptor(interceptor: Interceptor?)

    /**
     * Returns false when it has handled the page itself.
     */
    fun interface Interceptor {
        fun intercept(page: Page): Boolean
    }

    /**
     * A request to show a part of the weather page, named by its action; dispatch opens it.
     */
    class Page(private val action: String?, private val target: Runnable) {
        fun getAction(): String? = action

        /**
         * Runs target on the calling thread, once per call.
         */
        fun dispatch() {
            target.run()
        }
    }
}
