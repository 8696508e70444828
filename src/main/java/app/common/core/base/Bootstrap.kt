package app.common.core.base

import android.util.Log

/**
 * First step of the process start, run when HApplication's class is loaded.
 */
object Bootstrap {
    fun init() {
        Log.i("Bootstrap", "process bootstrap")
    }
}
