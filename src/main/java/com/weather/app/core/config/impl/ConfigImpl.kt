/*
 * Answers the ad switches by asking SceneConfigApi. isMainAdEnabled simply returns the same answer
 * as isAdEnable.
 */
package com.weather.app.core.config.impl

import app.config.SceneConfigApi
import app.host.factory.AppFactory
import com.weather.app.core.config.intf.IConfig

/**
 * Reads the ad switches from the cloud config parsed by SceneConfigApi.
 */
class ConfigImpl : IConfig {
    /**
     * A getter, not a stored value: every read asks AppFactory for the instance again.
     */
    private val sceneConfig: SceneConfigApi
        get() = AppFactory.getSharedInstance().createInstance(SceneConfigApi::class.java)

    override fun isAdEnable(): Boolean = sceneConfig.isAdEnable()

    /**
     * The main ad follows the channel's ad switch.
     */
    override fun isMainAdEnabled(): Boolean = isAdEnable()
}
