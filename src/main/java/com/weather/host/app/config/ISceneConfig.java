/*
 * Declares a configuration type that reports its refresh interval, with a default of 1,800,000 ms.
 */
package com.weather.host.app.config;

import cm.lib.core.in.ICMJson;
import cm.lib.core.in.ICMObj;
import cm.lib.core.in.ICMObserver;

public interface ISceneConfig extends ICMObj, ICMObserver, ICMJson {
    long REFRESH_INTERVAL_MS = 30 * 60 * 1000; // 30 minutes

    long getRefreshInterval();
}
