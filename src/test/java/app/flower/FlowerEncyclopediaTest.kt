/*
 * Drives the encyclopedia sub-tab of the flower tab against JSON answers that each test puts on
 * the test server before the screen is built. The screens are a menu grid, one menu's article list
 * and one article's HTML page. Loading is asynchronous, so every step waits on an adapter count or
 * a started intent rather than a delay. The counts show paging by 20: 25 items arrive as 20, then
 * 5 on the next load. The presenter test skips the UI and records the set and append calls it gets
 * directly.
 */
package app.flower

import testsupport.waitUntil
import com.weather.host.app.serveConfig
import com.weather.host.app.texts
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.flower.article.FlowerListView
import app.flower.article.FlowerPresenter
import app.flower.cache.FlowerFactory
import app.font.FontLevel
import com.alvaza.flower.bean.TabPictureDetailInfoBean
import app.font.FontManager
import com.alvaza.flower.ui.PictureInfoDetailActivity
import com.alvaza.flower.ui.PictureInfoListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.TestServer

/** The encyclopedia's menus, a menu's articles and one article, from the content server. */
@RunWith(RobolectricTestRunner::class)
class FlowerEncyclopediaTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun up() {
            // Runs once for the class, before any test starts the main screen, so the served tab
            // list already holds the flower tab.
            serveConfig(FLOWER_TABS)
        }

        /**
         * menus(3) yields three objects with menu_id 1, 2, 3 and names ending in that number,
         * which is what the row assertions match.
         */
        fun menus(count: Int) = (1..count).joinToString(",", "[", "]") {
            """{"menu_id":$it,"menu_name":"花卉$it","menu_cover_url":"http://img.example/$it.png"}"""
        }

        /**
         * Ids are menuId * 100 + n, so articles of different menus never share an id; menu 2's
         * third article is 203. Title and content both end in n, so a row or a detail page can be
         * matched to its article by number.
         */
        fun articles(menuId: Int, count: Int) = (1..count).joinToString(",", "[", "]") {
            """{"id":${menuId * 100 + it},"menu_id":$menuId,"title":"养护要点$it","content":"<p>第${it}篇：见干见湿</p>"}"""
        }
    }

    /**
     * Taps the flower tab's second button to swap its child fragment and waits for the swap. The
     * activity is returned too, so tests can read the intents it started.
     */
    private fun encyclopedia(): Pair<com.weather.host.app.main.MainActivity, PictureListFragment> {
        val main = startMain()
        flowerTab(main)!!.binding.second.performClick()
        waitUntil { shownSubTab<Any>(main) is PictureListFragment }
        return main to shownSubTab<PictureListFragment>(main)!!
    }

    @Test
    fun menusLoadPageOneInAThreeColumnGridAndPullingUpAppendsTheNext() {
        // 25 menus: one full first page of 20 and 5 left for the second load.
        TestServer.put("flower/menus.json", menus(25))
        val (_, book) = encyclopedia()
        val grid = book.binding.recycleView
        waitUntil { grid.adapter!!.itemCount == 20 }
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        // rows() lays the grid out first; index 0 is the first item view, menu 1.
        assertEquals(listOf("花卉1"), grid.rows()[0].texts())

        // Triggers the load-more path as a pull-up would; page two must be appended, keeping page
        // one.
        book.binding.smartRefresh.autoLoadMore()
        waitUntil { grid.adapter!!.itemCount == 25 }
        assertEquals(listOf("花卉25"), grid.rows().last().texts())
    }

    @Test
    fun aFailedMenuAnswerKeepsWhatIsShownAndSaysSo() {
        TestServer.put("flower/menus.json", menus(3))
        val (_, book) = encyclopedia()
        val grid = book.binding.recycleView
        waitUntil { grid.adapter!!.itemCount == 3 }

        // The next answer is not JSON, so parsing fails. The grid must keep its three items, and a
        // toast must report the failure.
        TestServer.put("flower/menus.json", "not json")
        book.binding.smartRefresh.autoLoadMore()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("网络请求失败，请检查手机网络", ShadowToast.getTextOfLatestToast())
        assertEquals(3, grid.adapter!!.itemCount)
    }

    @Test
    fun tappingAMenuListsItsArticlesAndPullingAppendsTheNextPage() {
        TestServer.put("flower/menus.json", menus(2))
        // One file serves both menus: 3 articles of menu 1, then 25 of menu 2, joined by stripping
        // each array's brackets. Menu 2's list must keep only its own entries, 20 then 25 rather
        // than 28.
        TestServer.put("flower/articles.json", "[" + articles(1, 3).trim('[', ']') + "," + articles(2, 25).trim('[', ']') + "]")
        val (main, book) = encyclopedia()
        waitUntil { book.binding.recycleView.adapter!!.itemCount == 2 }
        // The second item is menu 2, so the started intent must carry id 2 and that menu's name.
        book.binding.recycleView.rows()[1].performClick()

        val started = shadowOf(main).nextStartedActivity
        assertEquals(2, started.getIntExtra("id", 0))
        assertEquals("花卉2", started.getStringExtra("title"))
        // Robolectric does not run the started intent, so the list activity is built from it here.
        val list = Robolectric.buildActivity(PictureInfoListActivity::class.java, started).setup().get()
        val articles = list.binding.recyclerView
        waitUntil { articles.adapter!!.itemCount == 20 }
        assertTrue(list.binding.titleBar.texts().contains("花卉2"))
        assertEquals(listOf("养护要点1"), articles.rows()[0].texts())

        // On this screen the refresh layout's autoRefresh is expected to add the next page, going
        // from 20 to 25, not to reload page one.
        list.binding.refreshLayout.autoRefresh()
        waitUntil { articles.adapter!!.itemCount == 25 }
        assertEquals(listOf("养护要点25"), articles.rows().last().texts())
    }

    @Test
    fun aFirstPageAnsweredAfterTheNextPageIsAskedStillReplaces() {
        // Asks for page one and page two of one menu back to back. Whichever answer comes first,
        // page one must arrive as a set of 20 and page two as an append of 5.
        TestServer.put("flower/articles.json", articles(1, 25))
        val shown = mutableListOf<String>()
        val listener = object : FlowerListView() {
            override fun setArticles(list: List<TabPictureDetailInfoBean>) { shown.add("set ${list.size}") }
            override fun appendArticles(list: List<TabPictureDetailInfoBean>) { shown.add("append ${list.size}") }
        }
        val presenter = FlowerFactory.instance.createInstance(FlowerPresenter::class.java)
        presenter.addListener(listener)
        // The listener is removed in finally, so it is never called after this test, even when the
        // wait fails.
        try {
            presenter.selectMenu(1)
            presenter.loadMoreArticles(1)
            waitUntil { shown.size == 2 }
        } finally {
            presenter.removeListener(listener)
        }
        // Sorted because the answers may come in either order; "append 5" sorts before "set 20".
        assertEquals(listOf("append 5", "set 20"), shown.sorted())
    }

    @Test
    fun tappingAnArticleShowsItsHtmlZoomedByTheSavedFontLevel() {
        TestServer.put("flower/articles.json", articles(1, 2))
        // MID is saved before the detail screen opens. Its scale, 1.2 in the font tests, is
        // expected as a WebView textZoom of 120.
        FontManager.saveLevel(FontLevel.FONT_LEVEL_MID)
        val list = Robolectric.buildActivity(PictureInfoListActivity::class.java,
            android.content.Intent().putExtra("id", 1).putExtra("title", "花卉1")).setup().get()
        waitUntil { list.binding.recyclerView.adapter!!.itemCount == 2 }
        list.binding.recyclerView.rows()[1].performClick()

        val started = shadowOf(list).nextStartedActivity
        assertEquals(PictureInfoDetailActivity::class.java.name, started.component!!.className)
        val detail = Robolectric.buildActivity(PictureInfoDetailActivity::class.java, started).setup().get()
        val web = detail.binding.webView
        // The page is given as data, not a URL, so lastLoadData holds the article's content field
        // exactly.
        waitUntil { shadowOf(web).lastLoadData != null }
        assertEquals("<p>第2篇：见干见湿</p>", shadowOf(web).lastLoadData.data)
        assertEquals(120, web.settings.textZoom)
        assertTrue(detail.binding.titleBar.texts().contains("养护要点2"))
        assertEquals(View.VISIBLE, web.visibility)
    }
}
