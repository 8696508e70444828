/*
 * Shows FlowerDetails records as rows, each with an image from a local file path, a title and one
 * icon per type code. addFlowers appends records and addItemAtTop puts one at the front, and both
 * are followed by a full redraw. Every position reports ITEM_TYPE, so each row is a
 * FlowerViewHolder, and taps and long presses pass the row's record to the two constructor
 * callbacks.
 */
package app.flower.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.flower.binding.FlowerTabRecordItemBinding
import app.flower.setup2.ImageTypeView
import app.font.FontManager
import app.recycler.BaseListAdapter
import app.recycler.SimpleViewHolder
import coil.load
import com.alvaza.flower.R
import com.alvaza.flower.bean.FlowerDetails
import java.io.File

/**
 * block runs on a tap of the row and longClick on a long press.
 */
class FlowerAdapter(val block: (FlowerDetails) -> Unit,val longClick: (FlowerDetails) -> Unit) :
    BaseListAdapter<SimpleViewHolder, FlowerDetails>() {

    companion object {
        val HEADER_TYPE = 1

        val ITEM_TYPE = 2
    }

    /**
     * Backing list: position i shows flowers[i], and its size is the item count.
     */
    private val flowers = mutableListOf<FlowerDetails>()

    /**
     * No notify call is made here, so the rows on screen change only at the next notify, for
     * example from addFlowers.
     */
    fun clear(){
        flowers.clear()
    }
    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        if (getItemViewType(position) == ITEM_TYPE)
            (holder as FlowerViewHolder).bind(flowers[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val binding =
            FlowerTabRecordItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FlowerViewHolder(binding)
    }

    override fun getItemCount(): Int = flowers.size

    override fun getItemViewType(position: Int): Int {
        return ITEM_TYPE
    }

    fun addFlowers(mListData: List<FlowerDetails>) {
        flowers.addAll(mListData)
        notifyDataSetChanged()
    }

    /**
     * Inserting at index 0 moves each existing record down one position; for example, a list of 3
     * becomes 4, with the old first record now at position 1.
     */
    fun addItemAtTop(mData: FlowerDetails) {
        flowers.add(0, mData)
        notifyDataSetChanged()
    }

    inner class FlowerViewHolder(val viewBinding: FlowerTabRecordItemBinding) :
        SimpleViewHolder(viewBinding.root) {
        fun bind(mData: FlowerDetails) {
            with(viewBinding) {
                // Loads the file asynchronously, showing the placeholder until the image is ready
                // and then cross-fading it in.
                image.load(File(mData.local_img)) {
                    crossfade(true)
                    placeholder(R.drawable.picture_placeholder)
                }
                tvCookTitle.text = mData.title
                // Rows are recycled, so icons left from a previously bound record must be removed
                // before this record's icons are added.
                layoutContainer.removeAllViews()
                // One icon per type code; unknown codes fall back to the repotting icon
                mData.typeList?.forEach {
                    val imageTypeView = when(it){
                        "1" -> ImageTypeView(root.context, R.drawable.flower_ic_shui_yuan)
                        "2" -> ImageTypeView(root.context, R.drawable.flower_ic_chong_yuan)
                        "3" -> ImageTypeView(root.context, R.drawable.flower_ic_feiliao_yuan)
                        "4" -> ImageTypeView(root.context, R.drawable.flower_ic_huanpen_yuan)
                        else -> ImageTypeView(root.context, R.drawable.flower_ic_huanpen_yuan)
                    }
                    layoutContainer.addView(imageTypeView)
                }
                viewBinding.root.setOnClickListener{
                    block(mData)
                }
                // Returning true consumes the long press, so the release does not also fire the
                // click listener and call block.
                viewBinding.root.setOnLongClickListener{
                    longClick(mData)
                    true
                }
            }

            applyTitleFont()
        }

        private fun applyTitleFont() {
            FontManager.applyDimenScale(viewBinding.tvCookTitle, R.dimen.common_text_size_16)
        }
    }

}
