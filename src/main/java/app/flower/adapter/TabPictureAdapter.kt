/*
 * Shows TabPictureBean menus as rows, each with a cover image loaded from menu_cover_url and the
 * menu name as its title. addMenus appends to the list and clear empties it, and each is followed
 * by a full redraw. Every position reports ITEM_TYPE, so each row is a TabPictureViewHolder, and a
 * tap passes the row's bean to the constructor's block.
 */
package app.flower.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.flower.binding.FlowerTabPictureItemBinding
import app.font.FontManager
import app.recycler.BaseListAdapter
import app.recycler.SimpleViewHolder
import coil.load
import com.alvaza.flower.R
import com.alvaza.flower.bean.TabPictureBean

class TabPictureAdapter(val block: (TabPictureBean) -> Unit) :
    BaseListAdapter<SimpleViewHolder, TabPictureBean>() {

    companion object {
        val HEADER_TYPE = 1

        val ITEM_TYPE = 2
    }

    /**
     * Backing list: position i shows menus[i], and its size is the item count.
     */
    private val menus = mutableListOf<TabPictureBean>()

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns TabPictureViewHolder.
        if (getItemViewType(position) == ITEM_TYPE)
            (holder as TabPictureViewHolder).bind(menus[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val binding =
            FlowerTabPictureItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabPictureViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return menus.size
    }

    override fun getItemViewType(position: Int): Int {
        return ITEM_TYPE
    }

    fun addMenus(mListData: List<TabPictureBean>) {
        menus.addAll(mListData)
        notifyDataSetChanged()
    }

    fun clear(){
        menus.clear()
        notifyDataSetChanged()
    }

    inner class TabPictureViewHolder(val viewBinding: FlowerTabPictureItemBinding) :
        SimpleViewHolder(viewBinding.root) {
        fun bind(mData: TabPictureBean) {
            with(viewBinding) {
                image.load(mData.menu_cover_url) {
                    crossfade(true)
                    placeholder(R.drawable.picture_placeholder)
                }
                tvCookTitle.text = mData.menu_name
                // The listener is set on every bind, so a recycled row reports the bean it shows
                // now, not the one it first showed.
                viewBinding.root.setOnClickListener{
                    block(mData)
                }
            }
            applyTitleFont()
        }
        private fun applyTitleFont() {
            FontManager.applyDimenScale(viewBinding.tvCookTitle, R.dimen.common_text_size_16)
        }
    }
}
