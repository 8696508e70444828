/*
 * Declares the two ad switches as an ICMMgr; ConfigImpl implements them.
 */
package com.weather.app.core.config.intf

import cm.lib.core.`in`.ICMMgr

/**
 * The weather module's view of the cloud config's ad switches.
 */
interface IConfig : ICMMgr {
    fun isAdEnable(): Boolean

    fun isMainAdEnabled(): Boolean
}
