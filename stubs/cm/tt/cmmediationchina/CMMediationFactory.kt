// Stand-in for the ad SDK (cm.tt.cmmediationchina): the factory of its managers.
package cm.tt.cmmediationchina

import cm.lib.core.im.CMFactory

class CMMediationFactory private constructor() : CMFactory() {
    init {
        mCMFactoryInterfaceMap[IMediationMgr::class.java] = CMFactoryImplementMap(arrayOf(MediationMgr::class.java), arrayOfNulls(1))
    }

    companion object {
        private val instance = CMMediationFactory()

        @JvmStatic
        fun getInstance(): CMMediationFactory = instance
    }
}
