package com.weather.host.app

import testsupport.requestsUnderWay
import testsupport.waitUntil
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.CloudConfig
import com.weather.host.app.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.TestServer

const val THREE_TABS = """{"config":{"tab_list":["weather","flower","user_center"]}}"""

/** Starts the stub server serving a config with the given tab list (set before HApplication starts). */
fun serveConfig(config: String = THREE_TABS) {
    // An earlier test's request, still under way, must not answer with that test's config.
    while (requestsUnderWay()) Thread.sleep(20)
    TestServer.start()
    TestServer.put("config.json", config)
}

fun waitForCloudConfig() {
    var loaded = false
    CloudConfig.whenLoaded { loaded = true }
    // Answers to earlier tests' requests may come first: this application's own answer is handled last.
    waitUntil { loaded && !requestsUnderWay() }
    shadowOf(Looper.getMainLooper()).idle()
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
