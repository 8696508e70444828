/*
 * Fetches paged menu and article lists, and single article details, with HttpClient.post and
 * parses each body into a BaseBean with Gson. Each request builds ordered parameters, posts them
 * to a ServerConfig path, then passes the parsed bean through handleResponse and afterResponse.
 * Results reach FlowerListView only through notifyListener. Two page counters decide whether an
 * answer replaces or extends the shown list.
 */
package app.flower.article

import android.util.Log
import app.flower.cache.ServerConfig
import app.font.HttpClient
import app.font.*
import cm.lib.core.im.CMObserver
import com.alvaza.flower.bean.TabPicture
import com.alvaza.flower.bean.TabPictureDetailInfoBean
import com.alvaza.flower.bean.TabPictureListBean
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.model.base.bean.BaseBean

class FlowerPresenterImpl : CMObserver<FlowerListView>(), FlowerPresenter {

    // current page of the menu list
    private var menuPage = 1
    // current page of the article list
    private var articlePage = 1

    override fun refreshMenuList() {
        Log.i("xxx", "getMenuList")
        // Resetting to 1 makes loadMenuList's callback call setMenus, so the list is replaced
        // rather than appended.
        menuPage = 1
        loadMenuList(menuPage)
    }

    override fun loadMoreMenus() {
        // Pre-increment sends the new value: if menuPage is 1, the request asks for page 2, and
        // its result goes to appendMenus.
        loadMenuList(++menuPage)
    }

    override fun loadMenuList(page: Int) {
        Log.i("xxx", "getMenuList")
        // LinkedHashMap keeps the parameters in insertion order, with a fixed page size of 20.
        val params = LinkedHashMap<String, Any>().apply {
            put("page", page)
            put("page_size", 20)
        }
        HttpClient.post(ServerConfig.buildUrl(ServerConfig.MENU_LIST_PATH), params) { response ->
            val bean: BaseBean<TabPicture>? = try {
                val body = response.readBodyString()
                // An empty body, or any exception while reading or parsing, yields a null bean.
                // That null still goes to handleResponse and afterResponse.
                if (body.isNotEmpty()) Gson().fromJson(body, object : TypeToken<BaseBean<TabPicture>>() {}.type) else null
            } catch (e: Exception) { null }
            handleResponse(bean) {
                bean?.data?.let { data ->
                    notifyListener {
                        // page is the argument captured by this callback, so the choice between
                        // set and append matches the page that was requested.
                        if (page == 1) it.setMenus(data.list) else it.appendMenus(data.list)
                    }
                }
            }
            afterResponse(bean)
        }
    }

    override fun selectMenu(menuId: Int) {
        // Resetting the counter before loading makes the first answer for this menu replace the
        // article list.
        articlePage = 1
        loadArticleList(menuId)
    }

    override fun loadMoreArticles(menuId: Int) {
        // articlePage is a single counter for every menu id; loadArticleList reads it at call
        // time.
        articlePage++
        loadArticleList(menuId)
    }

    private fun loadArticleList(menuId: Int) {
        // This snapshot is taken before the request is sent, because articlePage may be bumped
        // again before the response arrives.
        val page = articlePage
        val params = LinkedHashMap<String, Any>().apply {
            put("menu_id", menuId)
            put("page", page)
            put("page_size", 20)
        }
        HttpClient.post(ServerConfig.buildUrl(ServerConfig.ARTICLE_LIST_PATH), params) { response ->
            val bean: BaseBean<TabPictureListBean>? = try {
                val body = response.readBodyString()
                if (body.isNotEmpty()) Gson().fromJson(body, object : TypeToken<BaseBean<TabPictureListBean>>() {}.type) else null
            } catch (e: Exception) { null }
            handleResponse(bean) {
                bean?.data?.let { data ->
                    notifyListener {
                        // Uses the page captured with the request, so a late answer is put where
                        // its own page belongs.
                        if (page == 1) it.setArticles(data.list) else it.appendArticles(data.list)
                    }
                }
            }
            afterResponse(bean)
        }
    }

    /**
     * Fetches one article by id and touches neither page counter.
     */
    override fun loadArticleDetail(id: Int) {
        val params = LinkedHashMap<String, Any>().apply {
            put("id", id)
        }
        HttpClient.post(ServerConfig.buildUrl(ServerConfig.ARTICLE_DETAIL_PATH), params) { response ->
            val bean: BaseBean<TabPictureDetailInfoBean>? = try {
                val body = response.readBodyString()
                if (body.isNotEmpty()) Gson().fromJson(body, object : TypeToken<BaseBean<TabPictureDetailInfoBean>>() {}.type) else null
            } catch (e: Exception) { null }
            handleResponse(bean) {
                // showDetail runs only when both the bean and its data are non-null; otherwise the
                // view gets no callback here.
                bean?.data?.let { d -> notifyListener { it.showDetail(d) } }
            }
            afterResponse(bean)
        }
    }
}
