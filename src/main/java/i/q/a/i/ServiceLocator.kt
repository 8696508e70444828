/*
 * Maps each weather manager interface to its implementation class in the map CMFactory resolves
 * from, so the createInstance(CityStore::class.java) call in LocationObserverImpl finds
 * CityStoreImpl. The single instance is built when the companion is initialised, and its init
 * fills the map before getInstance can return it.
 */
package i.q.a.i

import android.app.Application
import cm.lib.CMLibFactory
import cm.lib.core.im.CMFactory
import cm.lib.core.`in`.ICMObj
import com.weather.app.core.config.impl.ConfigImpl
import com.weather.app.core.config.intf.IConfig
import i.q.a.i.d.PageNavigator
import i.q.a.i.d.PageNavigatorImpl
import i.q.a.i.d.PageObserver
import i.q.a.i.d.PageObserverImpl
import i.q.a.i.f.CityStore
import i.q.a.i.f.CityStoreImpl
import i.q.a.i.i.ScrollListenerManager
import i.q.a.i.i.ScrollListenerManagerImpl
import i.q.a.i.p.WeatherCache
import i.q.a.i.p.WeatherCacheImpl
import i.q.a.i.s.LocationObserver
import i.q.a.i.s.LocationObserverImpl
import i.q.a.i.t.AdLoader
import i.q.a.i.t.AdLoaderImpl

/**
 * The weather module's factory: registers its managers, each created once and shared.
 */
class ServiceLocator : CMFactory() {

    companion object {
        private val instance = ServiceLocator()

        @JvmStatic
        fun getInstance(): ServiceLocator = instance

        @JvmStatic
        fun getApplication(): Application = CMLibFactory.getApplication()
    }

    init {
        // Assigned before the registerImpl calls, which all put into this map.
        mCMFactoryInterfaceMap = HashMap()
        registerImpl(IConfig::class.java, ConfigImpl::class.java)
        registerImpl(PageObserver::class.java, PageObserverImpl::class.java)
        registerImpl(PageNavigator::class.java, PageNavigatorImpl::class.java)
        registerImpl(CityStore::class.java, CityStoreImpl::class.java)
        registerImpl(ScrollListenerManager::class.java, ScrollListenerManagerImpl::class.java)
        registerImpl(WeatherCache::class.java, WeatherCacheImpl::class.java)
        registerImpl(LocationObserver::class.java, LocationObserverImpl::class.java)
        registerImpl(AdLoader::class.java, AdLoaderImpl::class.java)
    }

    private fun <T : ICMObj> registerImpl(intf: Class<T>, vararg impls: Class<out T>) {
        // The second array gets one null slot per implementation class, so both arrays have the
        // same length. Every call here passes a single class.
        mCMFactoryInterfaceMap.put(intf, CMFactoryImplementMap(impls, arrayOfNulls(impls.size)))
    }
}
