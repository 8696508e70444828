/*
 * Declares the scene-config contract that SceneConfigMgr implements: setup, per-scene lookup, tab
 * names, preset scenes, the ad flag, and JSON parsing.
 */
package app.config;

import cm.lib.core.in.ICMMgr;
import cm.lib.core.in.ICMObserver;

import com.weather.host.app.config.ISceneConfig;

import java.util.List;

import org.json.JSONObject;

public interface SceneConfigApi extends ICMMgr, ICMObserver {
    void init();

    ISceneConfig getSceneConfig(String scene);

    List<String> getTabNames();

    List<String> getPresetList();

    boolean isAdEnable();

    void parseConfig(JSONObject res);
}
