package com.weather.host.app

import testsupport.waitUntil
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.weather.host.app.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The splash waits for the cloud config, but a failed fetch still lets it go on to the main screen. */
@RunWith(RobolectricTestRunner::class)
class ConfigUnreachableTest {
    companion object {
        private var host: String? = null

        @BeforeClass
        @JvmStatic
        fun up() {
            serveConfig()
            host = System.getProperty("cm.http.host")
            System.setProperty("cm.http.host", "127.0.0.1:1")
        }

        @AfterClass
        @JvmStatic
        fun down() {
            System.setProperty("cm.http.host", host!!)
        }
    }

    @Test
    fun failedConfigFetchStillReachesMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
