package com.weather.host.app

import testsupport.waitUntil
import android.Manifest
import android.content.DialogInterface
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.appcompat.app.AlertDialog
import com.weather.host.app.main.MainActivity
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.TestServer
import java.io.File

/**
 * The README's start command (not a test: run with -Dtest=AppStart): the app from SplashActivity to the
 * main screen on the data folder stubs/server/data, as a new user who agrees to the policy and lets the
 * device give its location; prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() {
            TestServer.start()
            val data = File(System.getProperty("basedir", "."), "stubs/server/data")
            data.walk().filter { it.isFile }.forEach { TestServer.put(it.relativeTo(data).path, it.readText()) }
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
                longitude = 116.40; latitude = 39.90; time = System.currentTimeMillis()
            })
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)?.performClick()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        runCatching { waitUntil(5000) { false } }
        println("Main screen tabs: " + main.tabNames())
        // The pager keeps neighbouring pages too: only the current page's fragment is resumed.
        val page = main.supportFragmentManager.fragments.filter { it.isResumed }.flatMap { it.view?.texts() ?: emptyList() }
        println("Current page shows: " + page.filter { it.isNotBlank() })
    }
}
