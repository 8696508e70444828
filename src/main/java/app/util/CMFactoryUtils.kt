/*
 * Shortcuts for creating ICMObj instances from three factories: the AppFactory factory, the
 * AppFactory shared instance and the mediation factory. There is also a helper that runs a block
 * on the main thread after a delay.
 */
package app.util

import android.os.Handler
import android.os.Looper
import app.host.factory.AppFactory
import cm.lib.core.`in`.ICMObj
import cm.tt.cmmediationchina.CMMediationFactory

fun AppFactory.Companion.getInstance() = getFactory()

/**
 * M is the requested type, N the implementation created for it.
 */
inline fun <reified M : ICMObj, reified N : M> createPrimaryInstance(): M = AppFactory.getInstance().createInstance(M::class.java, N::class.java)

inline fun <reified M : ICMObj> createHostInstance(): M = AppFactory.getSharedInstance().createInstance(M::class.java)

inline fun <reified M : ICMObj> createMediationInstance(): M = CMMediationFactory.getInstance().createInstance(M::class.java)

inline fun <reified M : ICMObj> createDefaultInstance(): M = AppFactory.getInstance().createInstance(M::class.java)

/**
 * A new main-looper Handler is made on each call, so the block runs on the main thread after time
 * milliseconds and there is no handle for cancelling it.
 */
fun postDelayed(time: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
        override fun run() {
            block.invoke()
        }
    }, time)

}
