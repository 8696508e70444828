/*
 * Host application class: a static block in the companion registers default pull-to-refresh header
 * and footer creators and runs Bootstrap.init when the class is first loaded, before any instance
 * exists. onCreate publishes the instance and, in the main process only, wires AppFactory into the
 * JSON utilities. It then loads an AppModule by the name "ModelApplication", sets it up, and
 * initialises CloudConfig and the platform. The module's init call is held back until the SDK init
 * manager fires onInitSdk. StartupTask and ConfigStore run in every process.
 */
package com.weather.host.app

import android.content.BroadcastReceiver
import android.content.Context
import app.CloudConfig
import app.common.core.base.Bootstrap
import app.common.core.base.ConfigStore
import app.common.core.base.StartupTask
import app.kit.core.utils.ClassLoaderUtils
import app.platform.core.PlatformInit
import app.host.factory.AppFactory
import app.tabs.AppModule
import cm.lib.utils.UtilsJson
import cm.lib.utils.UtilsSystem
import cm.lib.utils.getMediationMgr
import cm.logic.CMLogicFactory
import cm.logic.core.init.`in`.IInitMgr
import cm.logic.core.init.`in`.IInitMgrListener
import cm.logic.tool.CMApplication
import cm.logic.utils.CMInitConfig
import cm.logic.utils.UtilsLogic
import cm.logic.utils.UtilsPermission
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

class HApplication : CMApplication() {

    companion object{

        /**
         * Companion init compiles to the outer class's static initializer, so these defaults exist
         * before any SmartRefreshLayout is inflated.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                createRefreshHeader(context, layout)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                createRefreshFooter(context, layout)
            }
            Bootstrap.init()
        }

        private fun createRefreshHeader(context: Context, layout: RefreshLayout?): RefreshHeader {
            // The layout may be null, in which case the header keeps its own colors.
            layout?.setPrimaryColorsId(R.color.white)
            return ClassicsHeader(context)
        }

        private fun createRefreshFooter(context: Context, layout: RefreshLayout?): RefreshFooter {
            return ClassicsFooter(context)
                .setDrawableSize(20f)
        }

        /**
         * Reading this before onCreate runs throws UninitializedPropertyAccessException.
         */
        lateinit var instance: HApplication
            private set

        /**
         * This stays null in non-main processes or when the named class cannot be loaded, so
         * callers use safe calls.
         */
        var modelApplication: AppModule? = null
    }

    override fun getInitConfig(): CMInitConfig {
        return CMInitConfig(true,
            "app-host.example",
            "YOUR_SECRET_KEY",
            "OTHER",
            "campaign_1",
            "weather_y1",
            false)
    }

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        UtilsLogic.setIsLocalLogOn(this, false)
    }

    override fun loadConfig(isNet: Boolean) {

    }

    override fun onCreate() {
        // It is assigned before super.onCreate, so work started by the base class can already read
        // instance.
        instance = this
        super.onCreate()

        // 只在主进程中初始化
        if (UtilsSystem.isMainProcess(this)) {
            AppFactory.getFactory().application = this
            UtilsJson.addFactory(AppFactory.getFactory())

            // 按名称 ModelApplication 加载模块
            modelApplication =
                ClassLoaderUtils.loadInstance(
                    this,
                    AppModule::class.java,
                    "ModelApplication"
                )
            // setup runs at once, while init waits for the SDK callback registered below.
            modelApplication?.setup(this)


            initModelApp()

            // Deferring module init to onInitSdk means the module starts only after the SDK
            // initialisation managed by IInitMgr.
            CMLogicFactory.getInstance().createInstance(IInitMgr::class.java).addListener(object : IInitMgrListener {
                override fun onInitSdk() {
                    modelApplication?.init(this@HApplication)
                }

            })
            UtilsPermission.setPermissionListener { allGranted, grantList, deniedList -> }
        }
        // This runs outside the main-process check, so it executes in every process.
        StartupTask.start();

        ConfigStore.setValue("");
    }

    override fun requestAd() {
        getMediationMgr().requestAdAsync("splash_ad", "application")
    }

    /**
     * Android throws IllegalArgumentException for a receiver that is not registered; here that is
     * logged instead of crashing.
     */
    override fun unregisterReceiver(receiver: BroadcastReceiver) {
        try {
            super.unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * SplashActivity.goToMain waits on CloudConfig.whenLoaded.
     */
    private fun initModelApp() {
        CloudConfig.init(
            this,
            "https://api1.weather-config.example/api/v7/weather/cy/com.example.weather",
            "javaClass"
        )

        PlatformInit.init(this)
    }


}
