// Stand-in for the maker's SDK (cm.lib): HTTP on HttpURLConnection; -Dcm.http.host=host:port sends every request there.
package cm.lib.core.im

import android.os.Handler
import android.os.Looper
import android.util.Log
import cm.lib.core.`in`.ICMHttp
import cm.lib.core.`in`.ICMHttpResult
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

class CMHttp : ICMHttp {
    private class Result(override val code: Int, override val buffer: ByteArray?) : ICMHttpResult {
        override val isSuccess get() = code in 200..299
    }

    private val executor = Executors.newCachedThreadPool { Thread(it, "cm-http").apply { isDaemon = true } }
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun post(url: String, params: Map<String, Any?>, callback: (ICMHttpResult) -> Unit) {
        val form = params.entries.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value?.toString() ?: "", "UTF-8")
        }
        executor.execute {
            val result = try {
                val connection = target(url).openConnection() as HttpURLConnection
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
                connection.outputStream.use { it.write(form.toByteArray(Charsets.UTF_8)) }
                val code = connection.responseCode
                val stream = if (code < 400) connection.inputStream else connection.errorStream
                Result(code, stream?.use { it.readBytes() } ?: ByteArray(0)).also { connection.disconnect() }
            } catch (e: Exception) {
                Log.w("CMHttp", "request failed: $url", e)
                Result(-1, null)
            }
            mainHandler.post { callback(result) }
        }
    }

    /** The URL as built, or its path and query on the host of cm.http.host over plain http. */
    private fun target(url: String): URL {
        val host = System.getProperty("cm.http.host")
        val built = URL(url)
        return if (host.isNullOrEmpty()) built else URL("http://$host${built.file}")
    }
}
