/*
 * Renders flower care records as cards, each showing month and day from the record's timestamp, a
 * row of record-type views, a two-column grid of local images and an optional description. addData
 * appends to flowerList and refreshes the list. Each position is bound by the inner
 * GroupViewHolder, which rebuilds all of its child content on every bind because holders are
 * recycled. A long press on a card passes that card's record to the longBlock lambda given at
 * construction.
 */
package app.flower.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.flower.binding.FlowerRecordDetailItemBinding
import app.flower.permission.GridSpacingItemDecoration
import app.util.dpToPx
import app.flower.setup2.RecordTypeView
import app.recycler.BaseListAdapter
import app.recycler.SimpleViewHolder
import cm.lib.utils.gone
import cm.lib.utils.visible
import com.alvaza.flower.R
import com.alvaza.flower.bean.FlowerDetailInfo
import com.alvaza.flower.bean.GroupEntity

class FlowerGroupAdapter(
    var context: Context,
    val longBlock: (FlowerDetailInfo) -> Unit,
) : BaseListAdapter<SimpleViewHolder, GroupEntity>() {

    /**
     * Backing store for every position; addData appends rather than replaces, so replacing the
     * contents takes clear followed by addData.
     */
    val flowerList: MutableList<FlowerDetailInfo> = mutableListOf()

    companion object {
        val TYPE_HEADER: Int
            get() = 1
        val TYPE_ITEM: Int
            get() = 2
    }

    /**
     * Maps record type codes "1" to "4" to a drawable and a label; any other code yields resource
     * id 0 and an empty label, which are still passed to RecordTypeView.
     */
    fun getRecordTypeInfo(recordType: String): Pair<Int, String> {
        return when (recordType) {
            "1" -> Pair(R.drawable.flower_ic_shui_x, "浇水")
            "2" -> Pair(R.drawable.flower_ic_chong_x, "杀虫")
            "3" -> Pair(R.drawable.flower_ic_feiliao_x, "施肥")
            "4" -> Pair(R.drawable.flower_ic_pen_x, "换盆")
            else -> Pair(0, "")
        }
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_ITEM -> (holder as GroupViewHolder).bind(flowerList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val binding =
            FlowerRecordDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return flowerList.size
    }

    /**
     * Every position reports TYPE_ITEM, so the cast in onBindViewHolder matches the
     * GroupViewHolder that onCreateViewHolder returns.
     */
    override fun getItemViewType(position: Int): Int {
        return TYPE_ITEM
    }

    fun addData(mListData: List<FlowerDetailInfo>) {
        flowerList.addAll(mListData)
        notifyDataSetChanged()
    }

    fun clear() {
        flowerList.clear()
    }

    inner class GroupViewHolder(val binding: FlowerRecordDetailItemBinding) :
        SimpleViewHolder(binding.root) {
        fun bind(mData: FlowerDetailInfo) {
            // formatDate yields month and day joined by a hyphen, so index 0 is the month and
            // index 1 is the day.
            val createTimeListInfo =
                app.flower.permission.formatDate(mData.time.toString()).split("-")
            binding.recordMonthText.text = createTimeListInfo[0]
            binding.recordDayText.text =
                app.flower.permission.formatDate(mData.time.toString()).split("-")[1]

            if (mData.recordTypeList == null || mData.recordTypeList!!.isEmpty()) {
                binding.layoutContainer.gone()
            } else {
                binding.layoutContainer.visible()
                // A recycled holder still holds the previous record's type views, so they are
                // removed before the new ones are added.
                binding.layoutContainer.removeAllViews()
                mData.recordTypeList.toList().forEachIndexed { index, recordType ->
                    val recordTypeInfo = getRecordTypeInfo(recordType)
                    // Every view except the last shows a divider: with three types, indexes 0 and
                    // 1 get one and index 2 does not.
                    val recordTypeView = RecordTypeView(
                        context,
                        recordTypeInfo.first,
                        recordTypeInfo.second,
                        showDivider = index != mData.recordTypeList!!.size - 1
                    )
                    binding.layoutContainer.addView(recordTypeView)
                }
            }
            if (mData.localImageList == null || mData.localImageList!!.isEmpty()) {
                binding.localImageRecyclerview.gone()
            } else {
                binding.localImageRecyclerview.visible()
                binding.localImageRecyclerview.apply {
                    layoutManager = GridLayoutManager(context, 2)
                    // A new LocalImageAdapter is made on each bind, so the grid shows only this
                    // record's paths.
                    adapter = LocalImageAdapter().also {
                        it.addPaths(mData.localImageList.toList())
                    }
                    // Bind runs again on the same RecyclerView when the holder is reused; without
                    // this check, each bind would stack another spacing decoration and widen the
                    // gaps.
                    if (this.itemDecorationCount == 0) {
                        addItemDecoration(
                            GridSpacingItemDecoration(
                                2,
                                dpToPx(4.0f),
                                dpToPx(4.0f)
                            )
                        )
                    }

                }
            }
            if (mData.decs.isNullOrEmpty()) {
                binding.recordTitleText.gone()
            } else {
                binding.recordTitleText.visible()
                binding.recordTitleText.text = mData.decs
            }

            // Set on every bind so that the listener captures the record currently shown, not one
            // from an earlier binding.
            binding.root.setOnLongClickListener {
                onItemLongClick(this@FlowerGroupAdapter, mData, it)
            }
            onBindFinished()
        }

        private fun onItemLongClick(
            adapter: FlowerGroupAdapter,
            mData: FlowerDetailInfo,
            view: View
        ): Boolean {
            adapter.longBlock(mData)
            return false
        }

        private fun onBindFinished() {

        }


    }


}
