// Stand-in for the maker's SDK (cm.lib): application information.
package cm.lib.utils

import android.content.Context

object UtilsApp {
    /** The application's label. */
    @JvmStatic
    fun getMyAppName(context: Context): String = context.applicationInfo.loadLabel(context.packageManager).toString()
}
