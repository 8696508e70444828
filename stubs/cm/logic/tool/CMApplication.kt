// Stands in for the maker's SDK class cm.logic.tool.CMApplication (the Application base that starts the SDK).
package cm.logic.tool

import android.app.Application
import cm.lib.CMLibFactory
import cm.lib.utils.UtilsPermissions
import cm.logic.core.config.`in`.IConfigMgr
import cm.logic.core.init.`in`.IInitMgr
import cm.logic.utils.CMInitConfig
import cm.logic.utils.UtilsLogic
import cm.logic.utils.UtilsMgr

/**
 * onCreate hands the application to cm.lib, takes the channel of getInitConfig, loads the config once
 * the policy is agreed, requests the splash ad and posts the end of the SDK init, so listeners that
 * a subclass adds after super.onCreate still get onInitSdk.
 */
abstract class CMApplication : Application() {

    abstract fun getInitConfig(): CMInitConfig

    open fun loadConfig(isNet: Boolean) {
    }

    open fun requestAd() {
    }

    override fun onCreate() {
        super.onCreate()
        CMLibFactory.setApplication(this)
        UtilsLogic.sChannel = getInitConfig().channel
        if (UtilsPermissions.hasUserAgreePolicy()) {
            UtilsMgr.getLogicMgr(IConfigMgr::class.java).postLoadAndRequestConfig()
        }
        requestAd()
        UtilsMgr.getLogicMgr(IInitMgr::class.java).initSdk()
    }
}
