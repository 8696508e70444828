/*
 * Contract for paging menus and articles. No method returns data, and the interface observes
 * FlowerListView.
 */
package app.flower.article

import cm.lib.core.`in`.ICMMgr
import cm.lib.core.`in`.ICMObserver

interface FlowerPresenter : ICMMgr, ICMObserver<FlowerListView> {
    fun refreshMenuList()
    fun loadMoreMenus()
    fun loadMenuList(page: Int)
    fun selectMenu(menuId: Int)
    fun loadMoreArticles(menuId: Int)
    fun loadArticleDetail(id: Int)
}
