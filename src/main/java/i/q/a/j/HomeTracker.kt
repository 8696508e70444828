/*
 * Writes each event as one debug line under the tag HomeTracker; nothing is sent or stored.
 */
package i.q.a.j

import android.util.Log

/**
 * Tracking of the weather page: records each event in the log.
 */
object HomeTracker {
    private const val TAG = "HomeTracker"

    @JvmStatic
    fun report(visibleSections: List<String>, isScrollToBottom: Boolean) {
        // The list prints through toString, so ["hourly", "daily"] with true gives sections_show:
        // [hourly, daily], to_bottom=true.
        Log.d(TAG, "sections_show: $visibleSections, to_bottom=$isScrollToBottom")
    }

    @JvmStatic
    fun trackToday() {
        Log.d(TAG, "today_click")
    }

    @JvmStatic
    fun trackTomorrow() {
        Log.d(TAG, "tomorrow_click")
    }

    @JvmStatic
    fun trackShow() {
        Log.d(TAG, "font_size_dialog_show")
    }
}
