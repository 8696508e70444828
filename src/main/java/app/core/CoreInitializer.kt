package app.core

import android.app.Application
import app.flower.setup.FlowerSdk
import app.host.factory.UrlConfig

/**
 * Sets up the modules the app is built from; the flower module shares the content host.
 */
object CoreInitializer {
    fun init(application: Application) {
        FlowerSdk.init(application, UrlConfig.NEWS_HOST)
    }
}
