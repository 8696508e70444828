package com.weather.host.app.main

import app.settings.UserCenterFragment
import cm.lib.utils.Bus
import com.weather.host.app.serveConfig
import com.weather.host.app.startMain
import com.weather.host.app.tabNames
import com.weather.host.app.texts
import testsupport.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The main screen's tabs and leaving it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() = serveConfig()
    }

    @Test
    fun tabsFollowTheConfigAndSwitchPagesOnTapAndBusEvent() {
        val main = startMain()
        assertEquals(listOf("天气", "养花", "我的"), main.tabNames())
        val pager = main.viewBinding.viewPager

        main.viewBinding.tabLayout.mTabViewList[2].performClick()
        waitUntil { main.supportFragmentManager.fragments.any { it is UserCenterFragment && it.view != null } }
        assertEquals(2, pager.currentItem)
        val page = main.supportFragmentManager.fragments.filterIsInstance<UserCenterFragment>().single()
        assertTrue(page.requireView().texts().contains("字体大小"))

        Bus.postEvent("event_change_tab", 1)
        waitUntil { pager.currentItem == 1 }
        Bus.postEvent("event_change_tab", 3)
        Bus.postEvent("event_change_tab", -1)
        waitUntil { true }
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun secondBackPressWithinTwoSecondsLeaves() {
        val main = startMain()
        main.onBackPressed()
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
