/*
 * A RecyclerView adapter that keeps its rows in its own items list rather than in ListAdapter's
 * submitted list. getItemCount and getItems both read that list, and the mutators below change it
 * and send the matching notify call themselves. The diff callback is only handed to ListAdapter.
 */
package app.recycler

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<VH : RecyclerView.ViewHolder, T>(
    private var items: MutableList<T>,
    diffCallback: DiffUtil.ItemCallback<T>
    ) : ListAdapter<T, VH>(diffCallback) {
    private var itemClickListener: OnItemClickListener<T>? = null

    /**
     * Items count as the same, and their contents as unchanged, whenever they are equal by equals.
     */
    constructor() : this(mutableListOf(), object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return newItem == oldItem
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean {
            return newItem == oldItem
        }
    })

    /**
     * Here contents match only for the identical instance, so equal but distinct objects count as
     * changed.
     */
    constructor(datas: MutableList<T>) : this(datas, object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
            oldItem == newItem
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: T & Any, newItem: T & Any): Boolean =
            oldItem === newItem
    })

    override fun getItemCount(): Int {
        return items.size
    }
    /**
     * newDatas is copied into the adapter's own list, and every row is then redrawn.
     */
    fun replaceItems(newDatas: MutableList<T>) {
        this.items.clear()
        this.items.addAll(newDatas)
        notifyDataSetChanged()
    }

    /**
     * This swaps in the caller's list itself and sends no notify call, so the display updates only
     * on a later notify.
     */
    fun setItems(newItems: MutableList<T>){
        this.items = newItems
    }

    fun setItemClickListener(listener: OnItemClickListener<T>?) {
        itemClickListener = listener
    }

    fun addItem(item: T) {
        items.add(item)
        // The new item is last, so its index is size - 1.
        notifyItemInserted(items.size - 1)
    }

    /**
     * Null input is ignored. The parameter shadows the field, hence the this@BaseListAdapter
     * qualifiers.
     */
    fun addItems(items: MutableList<T>?) {
        items?.apply {
            val start = this@BaseListAdapter.items.size
            this@BaseListAdapter.items.addAll(this)
            // start is captured before addAll, so with 3 existing and 2 new items, positions 3 and
            // 4 are announced.
            notifyItemRangeInserted(start, this.size)
        }
    }

    // 移除单个数据项
    fun removeItem(item: T): Boolean {
        // indexOf matches by equals and removes only the first match. An absent item gives -1,
        // which fails the range check and returns false.
        val index = items.indexOf(item)
        if (index in 0 until itemCount) {
            items.removeAt(index)
            notifyItemRemoved(index)
            return true
        }
        return false
    }

    fun getItems(): MutableList<T> = items
    fun getItemClickListener(): OnItemClickListener<T>? = itemClickListener
}
