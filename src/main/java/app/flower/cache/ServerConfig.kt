/*
 * Holds the server host and API paths and turns them into plain http URLs.
 */
package app.flower.cache

import cm.lib.CMLibFactory

/**
 * 接口config信息
 */
object ServerConfig {
    /**
     * Stays empty until FlowerSdk.init assigns it.
     */
    var host = ""

    const val BASE_PATH = "/api/v1/reading_news_elder/flower/"
    const val MENU_LIST_PATH = "/api/v1/reading_news_elder/flower/menu_list"
    const val ARTICLE_LIST_PATH = "/api/v1/reading_news_elder/flower/article_list"
    const val ARTICLE_DETAIL_PATH = "/api/v1/reading_news_elder/flower/article_detail"

    fun getBaseUrl(): String = "http://$host"

    fun buildUrl(path: String): String {
        return "http://$host$path/" + CMLibFactory.getApplication().packageName
    }
}
