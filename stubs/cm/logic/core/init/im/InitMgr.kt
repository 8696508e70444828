// Stands in for the maker's SDK class cm.logic.core.init.im.InitMgr (the SDK init manager).
package cm.logic.core.init.im

import cm.lib.core.im.CMObserver
import cm.logic.core.init.`in`.IInitMgr
import cm.logic.core.init.`in`.IInitMgrListener

class InitMgr : CMObserver<IInitMgrListener>(), IInitMgr {

    override fun initSdk() {
        postNotifyListener { it.onInitSdk() }
    }
}
