package app.weather.ui.stats

import android.util.Log

/**
 * Records that the app was opened from a notification of the given type.
 */
object NotificationTracker {
    fun track(notificationType: String?) {
        Log.i("NotificationTracker", "open from notification: $notificationType")
    }
}
