// Stands in for the maker's SDK class cm.logic.core.config.im.ConfigMgr (the config manager).
package cm.logic.core.config.im

import android.os.Handler
import android.os.Looper
import cm.lib.utils.UtilsMMkv
import cm.logic.CMLogicFactory
import cm.logic.core.config.`in`.IConfigMgr
import cm.logic.tool.CMApplication

class ConfigMgr : IConfigMgr {

    override fun postLoadAndRequestConfig() {
        val application = CMLogicFactory.getApplication() as? CMApplication ?: return
        Handler(Looper.getMainLooper()).post {
            application.loadConfig(false)
            application.loadConfig(true)
        }
    }

    override fun isS_p(): Boolean = UtilsMMkv.getBoolean(KEY_S_P, false)

    companion object {
        const val KEY_S_P = "config_s_p"
    }
}
