package com.weather.host.app

import testsupport.waitUntil
import android.content.DialogInterface
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.allViews
import app.config.SceneConfigApi
import app.flower.cache.ServerConfig
import app.host.factory.AppFactory
import app.host.factory.UrlConfig
import app.settings.UserCenterFragment
import app.startup.AppInitializer
import cm.lib.utils.navigationFragment
import com.weather.host.app.main.MainActivity
import com.weather.host.app.main.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Start and splash: from the splash to the main screen's tabs. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() = serveConfig()
    }

    @Test
    fun initChainSetsUpModulesRoutingAndCloudConfig() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(AppFactory.getApplicationContext() === app)
        assertTrue(HApplication.modelApplication is AppInitializer)
        assertEquals(UrlConfig.NEWS_HOST, ServerConfig.host)
        assertTrue(navigationFragment("/app/UserCenterFragment") is UserCenterFragment)
        waitForCloudConfig()
        assertEquals(listOf("weather", "flower", "user_center"),
            AppFactory.getFactory().createInstance(SceneConfigApi::class.java).getTabNames())
    }

    @Test
    fun policyLinkOpensPrivacyPageAndRefusingGoesOnToMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent().putExtra("skip_to_air", true)).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.window!!.decorView.allViews.filterIsInstance<TextView>()
            .first { it.text.contains("《隐私政策》") }
        val spanned = message.text as Spanned
        val privacy = spanned.getSpans(0, spanned.length, ClickableSpan::class.java)
            .first { spanned.substring(spanned.getSpanStart(it), spanned.getSpanEnd(it)) == "《隐私政策》" }
        privacy.onClick(message)
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val page = shadowOf(splash).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("隐私政策", page.getStringExtra(WebViewActivity.TITLE_EXTRA))

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val main = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertTrue(main.getBooleanExtra("skip_to_air", false))
        assertTrue(splash.isFinishing)
    }

    @Test
    fun agreeingStartsMainScreenWithConfiguredTabs() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val intent = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals(listOf("天气", "养花", "我的"), main.tabNames())
    }
}
