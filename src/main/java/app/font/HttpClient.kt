package app.font

import cm.lib.CMLibFactory
import cm.lib.core.`in`.ICMHttp
import cm.lib.core.`in`.ICMHttpResult

/**
 * Posts forms through cm.lib's HTTP layer; the callback runs on the main thread.
 */
object HttpClient {
    fun post(url: String, params: Map<String, Any?>, callback: (ICMHttpResult) -> Unit) {
        CMLibFactory.getInstance().createInstance(ICMHttp::class.java).post(url, params, callback)
    }
}
