/*
 * Tells CMFactory which implementation class to provide for each presenter interface, and keeps
 * the Application stored by FlowerSdk.init. The singleton is created once in the companion. Its
 * init fills a fresh HashMap with the two interface-to-class pairs.
 */
package app.flower.cache

import android.app.Application
import app.flower.article.FlowerDetailPresenter
import app.flower.article.FlowerDetailRepository
import app.flower.article.FlowerPresenter
import app.flower.article.FlowerPresenterImpl
import cm.lib.core.im.CMFactory
import cm.lib.core.`in`.ICMObj
import java.util.HashMap

/**
 * 工厂函数
 */
class FlowerFactory : CMFactory() {
    /**
     * Set by FlowerSdk.init. Because it is lateinit, reading it before then throws.
     */
    lateinit var application: Application

    companion object {
        val singleton: FlowerFactory = FlowerFactory()

        @JvmStatic
        val instance: FlowerFactory
            get() = singleton

        val application: Application
            get() = singleton.application
    }

    init {
        // Must be assigned before registerImpl, which puts entries into it.
        mCMFactoryInterfaceMap = HashMap()
        registerImpl(FlowerDetailPresenter::class.java, FlowerDetailRepository::class.java)
        registerImpl(FlowerPresenter::class.java, FlowerPresenterImpl::class.java)
    }

    private fun <T : ICMObj> registerImpl(intf: Class<T>, vararg impls: Class<out T>) {
        // Each entry pairs the implementation classes with an equally sized array of null entries.
        mCMFactoryInterfaceMap.put(
            intf, CMFactoryImplementMap(
            impls, arrayOfNulls(impls.size)
        )
        )
    }
}
