// Stand-in for the maker's SDK (cm.lib): a listener list, bound to a LifecycleOwner when one is given.
package cm.lib.core.im

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cm.lib.core.`in`.ICMObserver
import java.util.concurrent.CopyOnWriteArrayList

open class CMObserver<T> : ICMObserver<T> {
    private val listeners = CopyOnWriteArrayList<T>()

    override fun addListener(listener: T) {
        listeners.addIfAbsent(listener)
    }

    override fun addListener(owner: LifecycleOwner, listener: T) {
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        addListener(listener)
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    removeListener(listener)
                }
            }
        })
    }

    override fun removeListener(listener: T) {
        listeners.remove(listener)
    }

    /** Calls block for each listener on the calling thread. */
    fun notifyListener(block: (T) -> Unit) {
        for (listener in listeners) block(listener)
    }

    /** Calls block for each listener on the main thread. */
    fun postNotifyListener(block: (T) -> Unit) {
        Handler(Looper.getMainLooper()).post { notifyListener(block) }
    }
}
