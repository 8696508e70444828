package app.flower

import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.CloudConfig
import com.weather.host.app.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** Runs the main looper (and its clock) until cond holds: worker and network answers arrive late. */
fun waitUntil(timeoutMs: Long = 10000, cond: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (cond()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** The main screen once the cloud config (its tab list) has arrived. */
fun startMain(): MainActivity {
    var configured = false
    CloudConfig.whenLoaded { configured = true }
    waitUntil { configured }
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    waitUntil { flowerTab(activity) != null }
    return activity
}

fun flowerTab(activity: MainActivity): FlowerFragment? =
    activity.supportFragmentManager.fragments.filterIsInstance<FlowerFragment>().firstOrNull()

fun <T> shownSubTab(activity: MainActivity): T? {
    @Suppress("UNCHECKED_CAST")
    return flowerTab(activity)!!.childFragmentManager.findFragmentById(com.alvaza.flower.R.id.container_learning) as T?
}

/** Lays the list out as the screen would and returns its rows. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    return (0 until childCount).map { getChildAt(it) }
}

/** Every text shown under view, depth first. */
fun View.texts(): List<String> = when (this) {
    is TextView -> if (visibility == View.VISIBLE) listOf(text.toString()) else emptyList()
    is ViewGroup -> if (visibility == View.VISIBLE) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()
    else -> emptyList()
}

/** The file behind a uri of the app's FileProvider (pictures folder). */
fun fileOf(uri: Uri): File =
    File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!)

/** Writes bytes where another app (camera, crop) was asked to write: the file behind the uri. */
fun writeTo(uri: Uri, bytes: ByteArray) {
    fileOf(uri).writeBytes(bytes)
}

/**
 * FileProvider keeps its roots in a static cache for the life of the JVM, while Robolectric gives each
 * test a new data folder: forget the previous test's roots.
 */
fun forgetFileProviderRoots() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
