/*
 * Open callback class for the flower list screen, where every method does nothing by default.
 * FlowerPresenterImpl sends page 1 to the set-methods and later pages to the append-methods.
 */
package app.flower.article

import com.alvaza.flower.bean.TabPictureBean
import com.alvaza.flower.bean.TabPictureDetailInfoBean

open class FlowerListView {
    open fun setMenus(list: List<TabPictureBean>) {}
    open fun appendMenus(list: List<TabPictureBean>) {}
    open fun setArticles(list: List<TabPictureDetailInfoBean>) {}
    open fun appendArticles(list: List<TabPictureDetailInfoBean>) {}
    open fun showDetail(data: TabPictureDetailInfoBean) {}
    open fun onNoData() {}
}
