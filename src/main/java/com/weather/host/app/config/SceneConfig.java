/*
 * Holds one scene's refresh interval parsed from the cloud JSON, which other code reads through
 * ISceneConfig.
 */
package com.weather.host.app.config;

import cm.lib.core.im.CMObserver;

import org.json.JSONObject;

/**
 * One scene's settings from the cloud config; the refresh interval defaults to 30 minutes.
 */
public class SceneConfig extends CMObserver implements ISceneConfig {
    public long refreshInterval = REFRESH_INTERVAL_MS;

    @Override
    public long getRefreshInterval() {
        return refreshInterval;
    }

    @Override
    public void Deserialization(JSONObject jsonObject) {
        // optLong falls back to the current value, so a missing or non-numeric refresh_interval
        // keeps the previous one.
        refreshInterval = jsonObject.optLong("refresh_interval", refreshInterval);
    }
}
