// Stand-in for the maker's SDK (cm.lib): view, resource, text and toast helpers.
package cm.lib.utils

import android.os.SystemClock
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import cm.lib.CMLibFactory

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun getResColor(id: Int): Int = ContextCompat.getColor(CMLibFactory.getApplication(), id)

@JvmName("getResColorOf")
fun Int.getResColor(): Int = getResColor(this)

fun Int.getResString(): String = CMLibFactory.getApplication().getString(this)

fun String?.isNotEmpty(): Boolean = !isNullOrEmpty()

fun String.showToast() {
    Toast.makeText(CMLibFactory.getApplication(), this, Toast.LENGTH_SHORT).show()
}

/** Clicks within 500 ms of the last one taken are dropped. */
fun View.setOnceClickListener(block: (View) -> Unit) = setThrottledClickListener(500L, block)

/** Clicks within 1 s of the last one taken are dropped, so a double tap acts once. */
fun View.setDoubleCheckOnClickListener(block: (View) -> Unit) = setThrottledClickListener(1000L, block)

private fun View.setThrottledClickListener(interval: Long, block: (View) -> Unit) {
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last != null && now - last!! < interval) return@setOnClickListener
        last = now
        block(it)
    }
}
