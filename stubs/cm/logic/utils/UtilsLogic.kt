// Stands in for the maker's SDK object cm.logic.utils.UtilsLogic (channel and local-log switch).
package cm.logic.utils

import android.content.Context

object UtilsLogic {

    /** The install channel, taken from CMInitConfig.channel when the application starts. */
    @JvmField
    var sChannel: String? = null

    @JvmField
    var isLocalLogOn = false

    @JvmStatic
    fun setIsLocalLogOn(context: Context, on: Boolean) {
        isLocalLogOn = on
    }
}
