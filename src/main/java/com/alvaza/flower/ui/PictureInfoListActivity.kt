/*
 * Lists the articles of one picture guide chosen by an id extra, and opens
 * PictureInfoDetailActivity when an item is tapped. init sets up the RecyclerView with
 * TabPictureDetailAdapter, then registers ListInfoCallback with the FlowerPresenter and selects
 * the menu for that id. Pull to refresh asks the presenter for more articles. Results come back
 * through setArticles, which replaces the adapter contents, and appendArticles, which adds to
 * them.
 */
package com.alvaza.flower.ui

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import com.alvaza.flower.bean.TabPictureDetailInfoBean
import app.flower.cache.FlowerFactory
import app.flower.article.FlowerListView
import app.flower.article.FlowerPresenter
import com.alvaza.flower.databinding.ActivityFlowerInfoListBinding
import app.flower.adapter.TabPictureDetailAdapter
import com.model.base.base.BaseActivity
import app.font.StatusBarUtils

// 单个图鉴中的文章列表
class PictureInfoListActivity : BaseActivity<ActivityFlowerInfoListBinding>() {
    companion object {
        fun start(context: Activity, id: Int, title: String) {
            val intent = Intent(context, PictureInfoListActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }
    /**
     * Assigned in initView, so fontSizeChange and the callback depend on init having run first.
     */
    private lateinit var mAdapter: TabPictureDetailAdapter
    val mFlowerMgr =
        FlowerFactory.instance.createInstance(FlowerPresenter::class.java)
    val mFlowerListener: FlowerListView by lazy {
        ListInfoCallback(this)
    }

    override fun init() {
        StatusBarUtils.applyTo(this)
        // initView must come before initListener because the callback methods use mAdapter, which
        // initView assigns.
        initView()
        initListener()
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivityFlowerInfoListBinding {
        return ActivityFlowerInfoListBinding.inflate(inflater)
    }

    override fun fontSizeChange() {
        Log.i("xxx", "fontSizeChange")
        // Rebinds every row without changing the data.
        mAdapter.notifyDataSetChanged()
    }

    private fun initListener() {
        mFlowerMgr.addListener(this, mFlowerListener)
        mFlowerMgr.selectMenu(intent.getIntExtra("id", 0))

        // The refresh gesture loads more articles for the same id instead of reloading, and
        // appendArticles ends the refresh with finishRefresh.
        binding.refreshLayout.setOnRefreshListener {
            mFlowerMgr.loadMoreArticles(intent.getIntExtra("id", 0))
        }
    }

    private fun initView() {
        binding.titleBar.setTitle(intent.getStringExtra("title"))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // A null title is passed as an empty string, so the detail screen always receives a title
        // extra.
        mAdapter = TabPictureDetailAdapter { item: TabPictureDetailInfoBean ->
            PictureInfoDetailActivity.start(this, item.id, item.title ?: "")
        }
        binding.recyclerView.adapter = mAdapter
    }

    class ListInfoCallback(
        private val activity: PictureInfoListActivity
    ) : FlowerListView() {
        override fun onNoData() {
            super.onNoData()
        }

        override fun appendArticles(list: List<TabPictureDetailInfoBean>) {
            super.appendArticles(list)
            activity.mAdapter.addArticles(list)
            activity.binding.refreshLayout.finishRefresh()
        }

        override fun setArticles(list: List<TabPictureDetailInfoBean>) {
            super.setArticles(list)
            // finishLoadMore runs before the empty check, so the indicator stops even when nothing
            // arrives, and an empty list keeps the current items.
            activity.binding.refreshLayout.finishLoadMore()
            if (list.isEmpty()) {
                Log.i("xxx", "list.isEmpty")
                return
            }
            // Clearing first makes setArticles a full replacement, unlike appendArticles.
            activity.mAdapter.clear()
            activity.mAdapter.addArticles(list)
        }
    }
}
