/*
 * Shows picture menus in a three-column grid fed by a FlowerPresenter. A refresh delivers setMenus
 * and a load-more delivers appendMenus, and each of these stops the matching spinner of
 * smartRefresh. Tapping an item opens PictureInfoListActivity with that item's menu id and name.
 * initView sets up the grid before registering the callback, because the callback writes to the
 * lateinit adapter.
 */
package app.flower

import android.util.Log
import android.view.LayoutInflater

import androidx.recyclerview.widget.GridLayoutManager

import com.alvaza.flower.R
import com.alvaza.flower.bean.TabPictureBean
import com.alvaza.flower.ui.PictureInfoListActivity

import app.flower.adapter.TabPictureAdapter
import app.flower.article.FlowerListView
import app.flower.article.FlowerPresenter
import app.flower.binding.FlowerTabPictureFragmentBinding
import app.flower.cache.FlowerFactory
import app.font.FontManager
import app.recycler.BaseBindingFragment

class PictureListFragment : BaseBindingFragment<FlowerTabPictureFragmentBinding>() {
    private lateinit var layoutManager: GridLayoutManager
    private lateinit var adapter: TabPictureAdapter
    val presenter: FlowerPresenter = FlowerFactory.instance
        .createInstance(FlowerPresenter::class.java)
    /**
     * Built on first use, which is the addListener call in initPresenter.
     */
    val callback: FlowerListView by lazy {
        object : FlowerListView() {
            override fun onNoData() {
                super.onNoData()
            }

            override fun appendMenus(list: List<TabPictureBean>) {
                super.appendMenus(list)
                adapter.addMenus(list)

                binding.smartRefresh.finishLoadMore()
            }

            override fun setMenus(list: List<TabPictureBean>) {
                super.setMenus(list)
                binding.smartRefresh.finishRefresh()
                // An empty refresh keeps the current items; a non-empty one clears the adapter
                // before adding, so the results replace the old ones rather than duplicating them.
                if (list.isEmpty()) {
                    Log.i("xxx", "list.isEmpty")
                } else {
                    adapter.clear()
                    adapter.addMenus(list)
                }
            }
        }
    }

    override fun onFontSizeChanged() {
        FontManager.applyDimenScale(binding.titleChange, R.dimen.common_text_size_18)
        // Rebinds every grid item after the title has been rescaled.
        adapter.notifyDataSetChanged()
    }

    private fun initRecyclerView() {
        binding.recycleView.apply {
            layoutManager = GridLayoutManager(requireContext(), 3).also {
                // The qualified name is needed because, inside apply, layoutManager and adapter
                // would refer to the RecyclerView's own properties.
                this@PictureListFragment.layoutManager = it
            }
            // If there is no activity, the launch is skipped, and a null menu name is passed as an
            // empty string.
            adapter = TabPictureAdapter {
                activity?.let { act ->
                    PictureInfoListActivity.start(act, it.menu_id, it.menu_name ?: "")
                }
            }.also { this@PictureListFragment.adapter = it }
        }
    }

    override fun initView() {
        initRecyclerView()
        initPresenter()
    }

    private fun initPresenter() {
        presenter.addListener(this, callback)
        presenter.refreshMenuList()
        binding.smartRefresh.setOnLoadMoreListener { presenter.loadMoreMenus() }
    }

    override fun inflateBinding(inflater: LayoutInflater): FlowerTabPictureFragmentBinding {
        return FlowerTabPictureFragmentBinding.inflate(inflater)
    }
}
