// Stands in for the maker's SDK factory cm.logic.CMLogicFactory (creates the logic managers).
package cm.logic

import android.app.Application
import cm.lib.CMLibFactory
import cm.lib.core.im.CMFactory
import cm.logic.core.config.`in`.IConfigMgr
import cm.logic.core.config.im.ConfigMgr
import cm.logic.core.init.`in`.IInitMgr
import cm.logic.core.init.im.InitMgr

class CMLogicFactory private constructor() : CMFactory() {

    init {
        mCMFactoryInterfaceMap[IInitMgr::class.java] = CMFactoryImplementMap(arrayOf(InitMgr::class.java), arrayOfNulls(1))
        mCMFactoryInterfaceMap[IConfigMgr::class.java] = CMFactoryImplementMap(arrayOf(ConfigMgr::class.java), arrayOfNulls(1))
    }

    companion object {
        private val sInstance = CMLogicFactory()

        @JvmStatic
        fun getInstance(): CMLogicFactory = sInstance

        @JvmStatic
        fun getApplication(): Application = CMLibFactory.getApplication()
    }
}
