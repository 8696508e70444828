package app.font

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * The app's status bar: white with dark icons.
 */
object StatusBarUtils {
    @JvmStatic
    fun applyTo(activity: Activity) {
        activity.window.statusBarColor = Color.WHITE
        activity.window.decorView.systemUiVisibility =
            activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
