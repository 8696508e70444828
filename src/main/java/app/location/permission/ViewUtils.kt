package app.location.permission

import android.content.Context

object ViewUtils {
    /**
     * Height of the system status bar in px, 0 when the system declares none.
     */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }
}
