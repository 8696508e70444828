// Stand-in for the maker's SDK (cm.lib): the base interfaces of objects its factories create.
package cm.lib.core.`in`

import androidx.lifecycle.LifecycleOwner
import org.json.JSONObject

/** Anything a CMFactory can create. */
interface ICMObj

/** A manager: its factory creates it once and then hands out the same instance. */
interface ICMMgr : ICMObj

/** Keeps listeners of type T. */
interface ICMObserver<T> {
    fun addListener(listener: T)

    /** The listener is removed when owner is destroyed. */
    fun addListener(owner: LifecycleOwner, listener: T)

    fun removeListener(listener: T)
}

/** An object filled from JSON. */
interface ICMJson {
    fun Deserialization(jsonObject: JSONObject)
}

/** Runs work on a worker thread. */
interface ICMThreadPool : ICMMgr {
    fun run(task: () -> Unit)
}

/** The answer of an HTTP request. */
interface ICMHttpResult {
    /** True for an HTTP status 2xx. */
    val isSuccess: Boolean

    /** HTTP status, or -1 when no answer came. */
    val code: Int

    /** Body bytes, null when no answer came. */
    val buffer: ByteArray?
}

/** HTTP requests; the callback runs on the main thread. */
interface ICMHttp : ICMMgr {
    fun post(url: String, params: Map<String, Any?>, callback: (ICMHttpResult) -> Unit)
}
