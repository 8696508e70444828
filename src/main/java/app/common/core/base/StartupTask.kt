package app.common.core.base

import android.util.Log

/**
 * Start-up step that HApplication runs in every process, after the main-process setup.
 */
object StartupTask {
    fun start() {
        Log.i("StartupTask", "startup task in ${android.os.Process.myPid()}")
    }
}
