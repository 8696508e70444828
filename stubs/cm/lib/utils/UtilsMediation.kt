// Stand-in for the maker's SDK (cm.lib): access to the ad SDK's mediation manager.
package cm.lib.utils

import cm.tt.cmmediationchina.CMMediationFactory
import cm.tt.cmmediationchina.IMediationMgr

fun getMediationMgr(): IMediationMgr = CMMediationFactory.getInstance().createInstance(IMediationMgr::class.java)

val mediationMgr: IMediationMgr
    @JvmName("mediationMgr") get() = getMediationMgr()
