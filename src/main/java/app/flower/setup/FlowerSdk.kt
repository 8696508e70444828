/*
 * Setup call that stores the Application for FlowerFactory and the host for ServerConfig, then
 * initializes BoxStoreHolder with the application.
 */
package app.flower.setup

import android.app.Application
import app.flower.cache.FlowerFactory
import app.flower.cache.ServerConfig
import app.flower.db.BoxStoreHolder

/**
 * 初始化入口
 */
object FlowerSdk {

    fun init(application: Application, server: String) {
        FlowerFactory.singleton.application = application;
        ServerConfig.host = server;
        BoxStoreHolder.init(application);
    }
}
