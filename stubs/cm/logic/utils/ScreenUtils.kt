// Stands in for the maker's SDK object cm.logic.utils.ScreenUtils (screen metrics).
package cm.logic.utils

import android.content.Context

object ScreenUtils {

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
