/*
 * Drives the settings screen and the setting manager against the served config. The first test
 * starts SettingActivity, finds its SettingFragment by tag, toggles the recommendation switch and
 * then clicks each item, reading back the intent each click starts. The second test registers two
 * listeners, logs out and waits for both answers. `manager` is a getter, so every use asks
 * AppFactory afresh.
 */
package app.settings

import android.view.View
import app.host.factory.AppFactory
import app.host.factory.setting.SettingListener
import app.host.factory.setting.SettingManager
import com.weather.host.app.R
import com.weather.host.app.main.WebViewActivity
import com.weather.host.app.main.setting.AboutActivity
import com.weather.host.app.main.setting.SettingActivity
import com.weather.host.app.main.setting.SuggestActivity
import com.weather.host.app.serveConfig
import testsupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The settings list and logout. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() = serveConfig()
    }

    private val manager get() = AppFactory.getFactory().createInstance(SettingManager::class.java)

    @Test
    fun switchStoresTheOppositeAndItemsOpenTheirScreens() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        waitUntil { true }
        val list = (settings.supportFragmentManager.findFragmentByTag(SettingActivity.FRAGMENT_TAG) as SettingFragment).binding
        val switch = list.personalizedRecommendationItem
        // The switch starts selected. One click must flip both the view and the value stored by
        // the manager, and show the closing toast.
        assertTrue(switch.ivSwitch!!.isSelected)
        switch.findViewById<View>(R.id.rl_item)!!.performClick()
        assertFalse(switch.ivSwitch!!.isSelected)
        assertFalse(manager.isPersonalizedRecommendation())
        assertEquals("已关闭个性化推荐", ShadowToast.getTextOfLatestToast())

        // Clicks the row's inner rl_item and takes the next started intent off the activity
        // shadow's queue, so each call consumes exactly one intent.
        fun opened(item: View): android.content.Intent {
            item.findViewById<View>(R.id.rl_item)!!.performClick()
            return shadowOf(settings).nextStartedActivity
        }
        // The two web entries both open WebViewActivity and differ only in their title extra.
        // Feedback and about are told apart by target class.
        assertEquals("用户协议", opened(list.termOfServiceItem).getStringExtra(WebViewActivity.TITLE_EXTRA))
        assertEquals("隐私政策", opened(list.privacyLinkItem).getStringExtra(WebViewActivity.TITLE_EXTRA))
        assertEquals(SuggestActivity::class.java.name, opened(list.feedbackItem).component!!.className)
        assertEquals(AboutActivity::class.java.name, opened(list.aboutUsItem).component!!.className)
    }

    @Test
    fun logoutTellsEveryListenerTheServersAnswer() {
        val answers = mutableListOf<Boolean>()
        val listener = object : SettingListener {
            override fun onLogoutResult(isSuccess: Boolean) {
                answers.add(isSuccess)
            }
        }
        val other = object : SettingListener {
            override fun onLogoutResult(isSuccess: Boolean) {
                answers.add(isSuccess)
            }
        }
        manager.addListener(listener)
        manager.addListener(other)
        manager.logout()
        // The answers arrive after the server replies, so the test waits until both listeners have
        // been called. Each must receive true.
        waitUntil { answers.size == 2 }
        assertEquals(listOf(true, true), answers)
        // Removing both listeners leaves the manager without this test's listeners for any later
        // caller.
        manager.removeListener(listener)
        manager.removeListener(other)
    }
}
