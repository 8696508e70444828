// Stands in for the maker's SDK object cm.logic.utils.UtilsMgr (look-up of the logic managers).
package cm.logic.utils

import cm.lib.core.`in`.ICMObj
import cm.logic.CMLogicFactory

object UtilsMgr {

    @JvmStatic
    fun <T : ICMObj> getLogicMgr(clazz: Class<T>): T = CMLogicFactory.getInstance().createInstance(clazz)
}
