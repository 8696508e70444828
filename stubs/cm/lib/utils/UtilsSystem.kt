// Stand-in for the maker's SDK (cm.lib): process information.
package cm.lib.utils

import android.app.Application
import android.content.Context

object UtilsSystem {
    /** True in the process named after the package (not in ":remote" style processes). */
    @JvmStatic
    fun isMainProcess(context: Context): Boolean = Application.getProcessName() == context.packageName
}
