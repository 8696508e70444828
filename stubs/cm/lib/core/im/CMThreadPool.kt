// Stand-in for the maker's SDK (cm.lib): runs work in order on one worker thread.
package cm.lib.core.im

import cm.lib.core.`in`.ICMThreadPool
import java.util.concurrent.Executors

class CMThreadPool : ICMThreadPool {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "cm-worker").apply { isDaemon = true } }

    override fun run(task: () -> Unit) {
        executor.execute(task)
    }
}
