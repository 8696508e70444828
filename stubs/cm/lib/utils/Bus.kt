// Stand-in for the maker's SDK (cm.lib): an event bus delivering on the main thread to receivers bound to a LifecycleOwner.
package cm.lib.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

object Bus {
    private class Receiver(val type: String, val block: (Any?) -> Unit)

    private val receivers = CopyOnWriteArrayList<Receiver>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /** block receives the value of each postEvent(type, ...) until owner is destroyed. */
    fun registerEventType(owner: LifecycleOwner, type: String, block: (Any?) -> Unit) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val receiver = Receiver(type, block)
        receivers.add(receiver)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    receivers.remove(receiver)
                }
            }
        })
    }

    /** Delivers at once on the main thread, otherwise posts to it. */
    @JvmOverloads
    fun postEvent(type: String, value: Any? = null) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { postEvent(type, value) }
            return
        }
        for (receiver in receivers) {
            if (receiver.type == type) receiver.block(value)
        }
    }
}
