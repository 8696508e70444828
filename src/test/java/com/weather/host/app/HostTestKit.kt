package com.weather.host.app

import testsupport.waitUntil
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.CloudConfig
import com.weather.host.app.main.MainActivity
import org.robolectric.Robolectric
import testsupport.TestServer

const val THREE_TABS = """{"config":{"tab_list":["weather","flower","user_center"]}}"""

/** Starts the stub server serving a config with the given tab list (set before HApplication starts). */
fun serveConfig(config: String = THREE_TABS) {
    TestServer.start()
    TestServer.put("config.json", config)
}

fun waitForCloudConfig() {
    var loaded = false
    CloudConfig.whenLoaded { loaded = true }
    waitUntil { loaded }
}

/** The main screen once the cloud config has arrived. */
fun startMain(): MainActivity {
    waitForCloudConfig()
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** The tab names the tab bar shows, in order. */
fun MainActivity.tabNames(): List<String> = viewBinding.tabLayout.mTabViewList.map { it.mTvTab.text.toString() }

/** Every text shown under this view, depth first. */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}
