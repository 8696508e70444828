// Stand-in for the maker's SDK (cm.lib): the Application holder and the factory of cm.lib's own managers.
package cm.lib

import android.app.Application
import cm.lib.core.im.CMFactory
import cm.lib.core.im.CMHttp
import cm.lib.core.im.CMThreadPool
import cm.lib.core.`in`.ICMHttp
import cm.lib.core.`in`.ICMThreadPool

class CMLibFactory private constructor() : CMFactory() {
    init {
        mCMFactoryInterfaceMap[ICMThreadPool::class.java] = CMFactoryImplementMap(arrayOf(CMThreadPool::class.java), arrayOfNulls(1))
        mCMFactoryInterfaceMap[ICMHttp::class.java] = CMFactoryImplementMap(arrayOf(CMHttp::class.java), arrayOfNulls(1))
    }

    companion object {
        private val instance = CMLibFactory()
        private lateinit var application: Application

        @JvmStatic
        fun getInstance(): CMLibFactory = instance

        @JvmStatic
        fun getApplication(): Application = application

        /** Called by whoever starts the app (CMApplication) before anything reads it. */
        @JvmStatic
        fun setApplication(app: Application) {
            application = app
        }
    }
}
