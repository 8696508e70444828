/*
 * Keeps settings read from a JSON response: an ad flag, a video flag, tab names and per-scene
 * configs built through AppFactory. init must run first because it creates the scene map and the
 * preset list. Before init, getSceneConfig throws and parseConfig silently drops every scene,
 * since its loop's exception is swallowed. parseConfig reads only the "config" object and updates
 * each part in its own try block, so one bad field does not stop the rest. The exception is a
 * "config" that is not an object, which aborts parseConfig before the tabs are read.
 */
package app.config;

import cm.lib.core.im.CMObserver;
import cm.lib.utils.UtilsJson;
import cm.logic.utils.UtilsLogic;

import com.weather.host.app.config.ISceneConfig;

import app.host.factory.AppFactory;
import app.tabs.TabType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SceneConfigMgr extends CMObserver implements SceneConfigApi {
    /**
     * Both flags start true and change only when parseConfig reads a config.
     */
    public boolean ksVideoEnabled = true;
    public boolean adEnabled = true;
    /**
     * Starts empty; getTabNames fills in defaults on demand, and parseConfig replaces the whole
     * list.
     */
    public List<String> tabNames = new ArrayList<>();
    public Map<String, ISceneConfig> sceneConfigMap;
    public List<String> presetScenes;

    @Override
    public List<String> getPresetList() {
        return presetScenes;
    }

    @Override
    public void init() {
        sceneConfigMap = new HashMap<>();

        presetScenes = new ArrayList<>();
        presetScenes.add("cool");
        presetScenes.add("battery");
    }

    @Override
    public boolean isAdEnable() {
        return adEnabled;
    }

    @Override
    public ISceneConfig getSceneConfig(String scene) {
        return sceneConfigMap.get(scene);
    }

    @Override
    public List<String> getTabNames() {
        // Adds the three defaults into the shared field itself, so they persist after return and
        // stay until parseConfig assigns a new list.
        if (tabNames.size() == 0) {
            tabNames.add(TabType.weather.name());
            tabNames.add(TabType.drink.name());
            tabNames.add(TabType.user_center.name());
        }
        return tabNames;
    }

    @Override
    public void parseConfig(JSONObject jsonObject) {
        if (jsonObject.has("config")) {
            JSONObject config;
            try {
                config = jsonObject.getJSONObject("config");
                try {
                    // ads stay off for channels listed in the config
                    List<String> noAdChannels = new ArrayList<>();
                    UtilsJson.JsonUnserialization(config, "no_ad_channel_list", noAdChannels, String.class, null, null);
                    // With no channel set the flag is true; with a channel it is false only when
                    // that channel appears in the list. For example, list [a, b] with channel b
                    // gives false.
                    adEnabled = null == UtilsLogic.sChannel || !noAdChannels.contains(UtilsLogic.sChannel);
                } catch (Exception e) {
                }

                try {
                    Iterator<String> it = config.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        // Only object values are scene configs; lists and flags are read below.
                        JSONObject value = config.optJSONObject(key);
                        if (value == null) continue;
                        // Each object-valued key yields a fresh ISceneConfig. put replaces any
                        // earlier entry under the same key, and keys missing from a later config
                        // keep their earlier entries because nothing is removed.
                        ISceneConfig scene = AppFactory.getSharedInstance().createInstance(ISceneConfig.class);
                        scene.Deserialization(value);
                        sceneConfigMap.put(key, scene);
                    }
                } catch (Exception e) {
                }

                /* video */
                ksVideoEnabled = UtilsJson.JsonUnserialization(config, "ks_video_enable", ksVideoEnabled);
            } catch (Exception e) {
                // Reached when "config" is not a JSON object or the video read throws.
                e.printStackTrace();
                // Returning here skips the tab step, so tabNames keeps its previous contents.
                return;
            }

            /* tabs */
            try {
                // The list is replaced before reading, so the old names are dropped even when
                // tab_list is absent. If the list ends up empty, getTabNames later restores the
                // three defaults.
                tabNames = new ArrayList<>();
                UtilsJson.JsonUnserialization(config, "tab_list", tabNames, String.class, null, null);
            } catch (Exception e) {
            }
        }
    }
}
