/*
 * Shows TabPictureDetailInfoBean articles as text-only rows holding each article's title.
 * addArticles appends to the list and clear empties it, and each is followed by a full redraw.
 * getItemViewType returns ITEM_TYPE for every position, so every row is a
 * TabPictureDetailViewHolder, and a tap passes the row's bean to block.
 */
package app.flower.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.flower.binding.FlowerPictureListItemBinding
import app.font.FontManager
import app.recycler.BaseListAdapter
import app.recycler.SimpleViewHolder
import com.alvaza.flower.R
import com.alvaza.flower.bean.TabPictureDetailInfoBean

class TabPictureDetailAdapter(val block: (TabPictureDetailInfoBean) -> Unit) :
    BaseListAdapter<SimpleViewHolder, TabPictureDetailInfoBean>() {

    companion object {
        val HEADER_TYPE = 1

        val ITEM_TYPE = 2
    }

    /**
     * Backing list: position i shows articles[i], and its size is the item count.
     */
    private val articles = mutableListOf<TabPictureDetailInfoBean>()

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM_TYPE)
            (holder as TabPictureDetailViewHolder).bind(articles[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val binding =
            FlowerPictureListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TabPictureDetailViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return articles.size
    }

    override fun getItemViewType(position: Int): Int {
        return ITEM_TYPE
    }

    /**
     * Appended items follow the existing ones; for example, adding 5 to a list of 10 places them
     * at positions 10 to 14.
     */
    fun addArticles(mListData: List<TabPictureDetailInfoBean>) {
        articles.addAll(mListData)
        notifyDataSetChanged()
    }

    fun clear(){
        articles.clear()
        notifyDataSetChanged()
    }

    inner class TabPictureDetailViewHolder(val viewBinding: FlowerPictureListItemBinding) :
        SimpleViewHolder(viewBinding.root) {
        fun bind(mData: TabPictureDetailInfoBean) {
            with(viewBinding) {
                title.text = mData.title
                // Set on each bind, so a recycled row passes the bean it now shows.
                root.setOnClickListener {
                    block(mData)
                }
            }
            applyTitleFont()
        }
        private fun applyTitleFont() {
            FontManager.applyDimenScale(viewBinding.title, R.dimen.common_text_size_18)
        }
    }

}
