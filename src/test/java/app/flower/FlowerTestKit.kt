/*
 * Shared helpers for the flower tests. They start the main screen and find the flower tab and its
 * shown sub-tab, lay a RecyclerView out to read its rows, and map FileProvider uris back to files.
 * That mapping lets tests write what the camera and crop apps would.
 */
package app.flower

import testsupport.waitUntil
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.weather.host.app.startMain as startHostMain
import com.weather.host.app.main.MainActivity
import org.robolectric.RuntimeEnvironment
import java.io.File

/** A config whose tab bar starts with the flower tab. */
const val FLOWER_TABS = """{"config":{"tab_list":["flower","user_center"]}}"""

/** The main screen once the cloud config (its tab list) has arrived and the flower tab is built. */
fun startMain(): MainActivity = startHostMain().also { activity -> waitUntil { flowerTab(activity) != null } }

/**
 * Null until the tab list has arrived and the flower fragment is added; startMain waits on it.
 */
fun flowerTab(activity: MainActivity): FlowerFragment? =
    activity.supportFragmentManager.fragments.filterIsInstance<FlowerFragment>().firstOrNull()

/**
 * The cast is unchecked, so a wrong T fails at the caller where the result is used, not here.
 * Callers that only test the type ask for Any.
 */
fun <T> shownSubTab(activity: MainActivity): T? {
    @Suppress("UNCHECKED_CAST")
    return flowerTab(activity)!!.childFragmentManager.findFragmentById(com.alvaza.flower.R.id.container_learning) as T?
}

/** Lays the list out as the screen would and returns its rows. */
fun RecyclerView.rows(): List<View> {
    // Width is exactly 1080. The height may reach 20000, so many more rows are laid out, and so
    // become children, than a screen would hold.
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    return (0 until childCount).map { getChildAt(it) }
}

/** The file behind a uri of the app's FileProvider (pictures folder). */
fun fileOf(uri: Uri): File =
    File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!)

/** Writes bytes where another app (camera, crop) was asked to write: the file behind the uri. */
fun writeTo(uri: Uri, bytes: ByteArray) {
    // Creates the file if needed and replaces any earlier content.
    fileOf(uri).writeBytes(bytes)
}

/**
 * FileProvider keeps its roots in a static cache for the life of the JVM, while Robolectric gives each
 * test a new data folder: forget the previous test's roots.
 */
fun forgetFileProviderRoots() {
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
}
