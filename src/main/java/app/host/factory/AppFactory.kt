/*
 * Builds the app's single CMFactory, which maps manager interfaces to the classes that implement
 * them. The constructor creates a fresh interface map and fills it with four
 * interface-to-implementation pairs before any lookup can reach it. The companion holds one
 * eagerly created instance, returned by all three accessors. The application field is shared
 * state: it must be assigned before getApplicationContext is called.
 */
package app.host.factory

import android.app.Application
import app.config.SceneConfigApi
import app.config.SceneConfigMgr
import app.host.factory.level.LevelManager
import app.host.factory.level.LevelObserver
import app.host.factory.setting.SettingManager
import app.host.factory.setting.SettingManagerImpl
import cm.lib.core.im.CMFactory
import cm.lib.core.`in`.ICMObj
import com.weather.host.app.config.ISceneConfig
import com.weather.host.app.config.SceneConfig

/**
 * CMFactory that registers the manager implementations used by the app.
 */
class AppFactory : CMFactory() {

    lateinit var application: Application
    init {
        // The map has to exist before the registerInterface calls below, because each of them
        // writes into it.
        mCMFactoryInterfaceMap = HashMap()
        registerInterface(LevelManager::class.java, LevelObserver::class.java)
        registerInterface(SceneConfigApi::class.java, SceneConfigMgr::class.java)
        registerInterface(ISceneConfig::class.java, SceneConfig::class.java)
        registerInterface(SettingManager::class.java, SettingManagerImpl::class.java)
    }

    companion object {
        private val instance = AppFactory()
        val sInstance get() = instance

        fun getApplicationContext(): Application {
            // Reading the lateinit application before anything assigns it throws
            // UninitializedPropertyAccessException.
            return getFactory().application
        }

        fun getFactory(): AppFactory {
            return instance
        }

        @JvmStatic
        fun getSharedInstance(): AppFactory {
            return getFactory()
        }
    }

    private fun <T : ICMObj?> registerInterface(
        interfaceClass: Class<T>,
        vararg cls: Class<out T>?
    ) {
        // Each implementation class is paired with a null slot in an array of the same length. For
        // example, a single SettingManagerImpl gives one class array of size 1 and one null-filled
        // array of size 1.
        mCMFactoryInterfaceMap[interfaceClass] = CMFactory.CMFactoryImplementMap(cls, arrayOfNulls(cls.size))
    }
}
