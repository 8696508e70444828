package testsupport

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (and its clock) until cond holds: network answers arrive on a worker thread. */
fun waitUntil(timeoutMs: Long = 10000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (cond()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** True while a request of the HTTP stand-in is under way: its answer is not posted to the main looper yet. */
fun requestsUnderWay() = Thread.getAllStackTraces().values.any { trace -> trace.any { it.className.startsWith("cm.lib.core.im.CMHttp") } }
