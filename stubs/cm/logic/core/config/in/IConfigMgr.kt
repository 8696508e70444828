// Stands in for the maker's SDK interface cm.logic.core.config.in.IConfigMgr (the config manager).
package cm.logic.core.config.`in`

import cm.lib.core.`in`.ICMMgr

interface IConfigMgr : ICMMgr {
    /** Posts to the main thread the loading of the local config and then the request of the net config. */
    fun postLoadAndRequestConfig()

    /** True when the config asks for the old ("s+p") permission rule. */
    fun isS_p(): Boolean
}
