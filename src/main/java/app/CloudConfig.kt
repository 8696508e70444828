package app

import android.content.Context
import android.util.Log
import app.config.SceneConfigApi
import app.font.HttpClient
import app.font.readBodyString
import app.host.factory.AppFactory
import org.json.JSONObject

/**
 * Fetches the cloud config once and hands it to SceneConfigApi. Code that needs the config (the
 * main screen's tabs) waits with [whenLoaded] until it arrived or failed.
 */
object CloudConfig {
    private var loaded = false
    private val waiting = mutableListOf<() -> Unit>()

    fun init(context: Context, url: String, tag: String) {
        loaded = false
        val sceneConfig = AppFactory.getFactory().createInstance(SceneConfigApi::class.java)
        sceneConfig.init()
        HttpClient.post(url, emptyMap()) { result ->
            try {
                if (result.isSuccess) {
                    sceneConfig.parseConfig(JSONObject(result.readBodyString()))
                } else {
                    Log.w(tag, "cloud config failed: ${result.code}")
                }
            } catch (e: Exception) {
                Log.w(tag, "cloud config unreadable", e)
            }
            loaded = true
            waiting.toList().forEach { it() }
            waiting.clear()
        }
    }

    /**
     * Runs [block] on the main thread once the config arrived or failed.
     */
    fun whenLoaded(block: () -> Unit) {
        if (loaded) block() else waiting.add(block)
    }
}
