/*
 * Keeps only the latest interceptor; a later call, or null, replaces it.
 */
package i.q.a.i.d

class PageObserverImpl : PageObserver {
    private var interceptor: PageObserver.Interceptor? = null

    override fun setInterceptor(interceptor: PageObserver.Interceptor?) {
        this.interceptor = interceptor
    }
}
