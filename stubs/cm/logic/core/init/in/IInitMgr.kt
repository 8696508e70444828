// Stands in for the maker's SDK interface cm.logic.core.init.in.IInitMgr (the SDK init manager).
package cm.logic.core.init.`in`

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface IInitMgr : ICMMgr, ICMObserver<IInitMgrListener> {
    /** Posts the end of the SDK init to the main thread, where every listener's onInitSdk runs. */
    fun initSdk()
}
