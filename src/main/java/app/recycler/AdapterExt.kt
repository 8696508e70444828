/*
 * Replaces an adapter's items with a padded copy for looping lists.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView

fun <VH : RecyclerView.ViewHolder, T> BaseListAdapter<VH, T>.replaceItemsLooped(dataList: MutableList<T>) {
    // With two or more items, the first and last are repeated at the ends, so [A,B,C] becomes
    // [A,A,B,C,C]. Zero or one item passes unchanged.
    if (dataList.size > 1) {
        val list = arrayListOf<T>()
        list.add(dataList.first())
        list.addAll(dataList)
        list.add(dataList.last())
        replaceItems(list)
    } else {
        replaceItems(dataList)
    }
}
