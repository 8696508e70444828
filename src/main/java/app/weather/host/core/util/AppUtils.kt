package app.weather.host.core.util

import android.app.ActivityManager
import android.content.Context
import app.host.factory.AppFactory

object AppUtils {
    /**
     * True when the app's front task already holds other activities under the splash (a hot start),
     * so the splash hands on to the main screen without clearing that task.
     */
    fun isHotStart(): Boolean {
        val am = AppFactory.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return (am.getRunningTasks(1).firstOrNull()?.numActivities ?: 0) > 1
    }
}
