/*
 * Opens the user centre tab of the main screen and checks its entries, its settings icon and its
 * font size picker. openUserCentre clicks the tab and then waits until the fragment has a view,
 * because the switch completes later. The font test touches the picker at fixed fractions of its
 * width and reads the chosen level from FontManager. It then checks the tab text size on both the
 * open main screen and a newly started one.
 */
package app.settings

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.font.FontLevel
import app.font.FontManager
import app.tabs.TabManager
import app.tabs.TabType
import com.weather.host.app.R
import com.weather.host.app.main.MainActivity
import com.weather.host.app.main.dialog.SetFontSizeDialog
import com.weather.host.app.main.setting.SettingActivity
import com.weather.host.app.serveConfig
import com.weather.host.app.startMain
import com.weather.host.app.texts
import testsupport.waitUntil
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

/** The user centre tab, its settings icon and its font size entry. */
@RunWith(RobolectricTestRunner::class)
class UserCenterTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() = serveConfig()
    }

    private fun openUserCentre(main: MainActivity): UserCenterFragment {
        // The tab index is looked up by type, so the order of tabs in the config does not matter.
        main.viewBinding.tabLayout.mTabViewList[TabManager.indexOfTab(TabType.user_center)].performClick()
        waitUntil { main.supportFragmentManager.fragments.any { it is UserCenterFragment && it.view != null } }
        // single() fails if there is no UserCenterFragment or more than one, so this also proves
        // the tab is added only once.
        return main.supportFragmentManager.fragments.filterIsInstance<UserCenterFragment>().single()
    }

    @Test
    fun userCentreShowsItsEntriesAndEmbedsTheSettingsOnce() {
        val centre = openUserCentre(startMain())
        assertEquals(View.VISIBLE, centre.binding.ivSetting.visibility)
        // The settings list is embedded as a child fragment exactly once.
        assertEquals(1, centre.childFragmentManager.fragments.filterIsInstance<SettingFragment>().size)
        assertTrue(centre.requireView().texts().containsAll(listOf("字体大小", "意见反馈", "关于我们")))
    }

    @Test
    fun settingsIconOpensTheSettingsScreen() {
        val centre = openUserCentre(startMain())
        centre.binding.ivSetting.performClick()
        // The intent is expected on the application's shadow, not the main activity's, so the icon
        // starts the screen through the application context.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, intent.component!!.className)
        // Robolectric records started activities without launching them, so the recorded intent is
        // replayed into a new SettingActivity.
        val settings = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().get()
        waitUntil { true }
        assertTrue(settings.supportFragmentManager.findFragmentByTag(SettingActivity.FRAGMENT_TAG) is SettingFragment)
    }

    @Test
    fun fontSizeEntryOpensThePickerAndItsThirdsPickTheLevel() {
        val main = startMain()
        openUserCentre(main).binding.tvFontSize.performClick()
        waitUntil { ShadowDialog.getLatestDialog() is SetFontSizeDialog }
        val picker = (ShadowDialog.getLatestDialog() as SetFontSizeDialog).binding.fontSizeView
        val touchArea = picker.findViewById<View>(R.id.touch_area)!!
        fun touchAt(x: Float) {
            val now = SystemClock.uptimeMillis()
            // Only an ACTION_DOWN at height 1 is sent; the x position alone picks the level.
            touchArea.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1f, 0))
            waitUntil { true }
        }

        // The picker is split into thirds. width / 6 lands in the middle of the left third and
        // selects small; 5 / 6 of the width lands in the middle of the right third and selects
        // big.
        touchAt(picker.width / 6f)
        assertEquals(FontLevel.FONT_LEVEL_SMALL, FontManager.getLevel())
        touchAt(picker.width * 5 / 6f)
        assertEquals(FontLevel.FONT_LEVEL_BIG, FontManager.getLevel())
        // At the big level the progress bar is full at 100, and the big label takes the pop red
        // colour.
        assertEquals(100, picker.findViewById<ProgressBar>(R.id.progress_bar)!!.progress)
        assertEquals(main.getColor(R.color.color_pop_red), picker.findViewById<TextView>(R.id.tv_pop_big)!!.currentTextColor)
        val tabText = main.viewBinding.tabLayout.mTabViewList[0].mTvTab
        // The tab text must be 1.4 times the base dimension, within half a pixel.
        assertEquals(main.resources.getDimension(R.dimen.text_size_tab_text) * 1.4f, tabText.textSize, 0.5f)
        // A newly started main screen must use the same size, so the chosen level outlasts the
        // screen that set it.
        val nextTabText = startMain().viewBinding.tabLayout.mTabViewList[0].mTvTab
        assertEquals(main.resources.getDimension(R.dimen.text_size_tab_text) * 1.4f, nextTabText.textSize, 0.5f)
    }
}
