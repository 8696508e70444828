/*
 * Runs the main screen: a non-swipeable ViewPager whose pages come from a TabProvider, paired with
 * a tab layout that switches pages on tap. init sets up the pager and tabs, then registers Bus
 * listeners for tab-change requests, the font size dialog and the privacy and user agreement
 * pages, and starts an async request for the exit ad. PageAdapter builds fragments lazily and
 * caches them in an array that is also handed to the page-change listener. Back presses must come
 * twice within two seconds before the exit ad page is shown and default back handling runs.
 */
package com.weather.host.app.main

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import cm.lib.utils.Bus
import cm.lib.utils.gone
import cm.lib.utils.mediationMgr
import cm.lib.utils.showToast
import cm.lib.utils.visible
import com.model.base.base.BaseActivity
import app.font.StatusBarUtils
import com.weather.host.app.R
import app.binding.HomeBinding
import com.weather.host.app.main.dialog.SetFontSizeDialog
import app.tabs.TabProvider
import app.tabs.TabManager
import app.util.PrivacyLinks
import app.util.changeTabEvent
import androidx.fragment.app.FragmentPagerAdapter

class MainActivity : BaseActivity<HomeBinding>() {

    /**
     * Public so the nested PageAdapter can reach it through its activity reference to build tab
     * fragments.
     */
    val mainPageCreator: TabProvider = TabManager.createProvider()

    /**
     * Drops -1 and any index past the last tab; with 3 tabs lastPage is 2, so a request for 3 is
     * ignored.
     */
    private fun changePage(index: Int) {
        if (index == -1) return
        val lastPage = mainPageCreator.getTabCount() - 1
        if (index > lastPage) return
        viewBinding.viewPager.setCurrentItem(index)
    }

    private fun registerTabChangeEvent() {
        Bus.registerEventType(this, changeTabEvent) {
            if (it == -1) return@registerEventType
            // Bus payloads that are not Int are ignored.
            if (it is Int) {
                changePage(it)
            }
        }
    }

    private fun initViewPager() {
        viewBinding.viewPager.setNoScroll(true)
        // A limit equal to the tab count keeps every created page attached, so switching tabs does
        // not tear down fragments.
        viewBinding.viewPager.offscreenPageLimit = mainPageCreator.getTabCount()

        // The same array goes to the adapter and the listener, so both see fragments as the
        // adapter fills them in.
        val fragments = arrayOfNulls<Fragment>(mainPageCreator.getTabCount())
        viewBinding.viewPager.adapter = PageAdapter(mainPageCreator.getTabCount(), fragments, this, supportFragmentManager)
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                fragmentClickLog(fragments, position)
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        val tabLayout = viewBinding.tabLayout
        // Hides the tabs when there is one page; the isSingleTab check further down can also hide
        // them when the count is higher.
        if (mainPageCreator.getTabCount() == 1) {
            tabLayout.gone()
        } else {
            tabLayout.visible()
        }
        tabLayout.attachViewPager(viewBinding.viewPager)
        tabLayout.init(0)
        // Tab taps jump straight to the page with no scroll animation.
        tabLayout.setListener { curIndex: Int, index: Int ->
            viewBinding.viewPager.setCurrentItem(index, false)
        }
        if (TabManager.isSingleTab()) {
            viewBinding.tabLayout.visibility = View.GONE
        }
    }

    private fun fragmentClickLog(fragments: Array<out Fragment?>, currentIndex: Int) {
    }

    private fun initViewPagerState() {
    }

    private fun updateTextSize() {
        viewBinding.tabLayout.updateTabTextSize()
    }

    override fun fontSizeChange() {
        super.fontSizeChange()
        // Runs after the base handling so the tab labels pick up the new size.
        updateTextSize()
    }

    override fun init() {
        StatusBarUtils.applyTo(this)
        initViewPager()
        registerTabChangeEvent()
        initViewPagerState()
        // Uses the same "page_ad_exit" placement that onBackPressed shows.
        requestAd()

        Bus.registerEventType(this, "event_type_show_font_size_dialog") {
            SetFontSizeDialog(this).show(true, true)
        }

        Bus.registerEventType(this, "event_type_privacy_agreement") {
            PrivacyLinks.openPrivacyPolicy(this)
        }
        Bus.registerEventType(this, "event_type_user_agreement") {
            PrivacyLinks.openUserAgreement(this)
        }
    }

    private fun requestAd() {
        mediationMgr.requestAdAsync("page_ad_exit", "main_create")
    }

    override fun initViewBinding(inflater: LayoutInflater): HomeBinding {
        return HomeBinding.inflate(inflater)
    }

    /**
     * Time of the last press that showed the exit tip; starting at 0 means the first press always
     * shows the tip.
     */
    private var lastBackTime = 0L

    // A second back press within two seconds shows the exit ad and leaves
    override fun onBackPressed() {
        // With the tip shown at 4000 ms, a press at 5000 (gap 1000) exits, while a press at 7000
        // (gap 3000) shows the tip again and resets the timer.
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            lastBackTime = System.currentTimeMillis()
            getString(R.string.exit_app_tip).showToast()
            return
        }
        mediationMgr.showAdPage(this, "page_ad_exit", "main")
        super.onBackPressed()
    }

    /**
     * Only the visible page reaches the resumed state; the others stop at started.
     */
    class PageAdapter(private val pageCount: Int,
                      private val fragments: Array<Fragment?>,
                      private val activity: MainActivity,
                      fm: FragmentManager)
        : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return pageCount
        }

        /**
         * Builds each tab fragment on first request and stores it, so later requests for that
         * position reuse it.
         */
        override fun getItem(position: Int): Fragment {
            var item = fragments[position]
            if (item == null) {
                item = activity.mainPageCreator.createTabFragment(position)
                fragments[position] = item
            }
            return item
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so later intent reads see it instead of the one that first
        // launched the activity.
        setIntent(intent)
        initViewPagerState()
    }

}
