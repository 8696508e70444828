/*
 * Shows one article's HTML content in a WebView. start passes the article id and title as intent
 * extras. init first sets up the title bar and WebView, then registers DetailInfoCallback with the
 * FlowerPresenter and requests the detail for that id. When showDetail is called on the callback,
 * the content is loaded into the WebView, with text zoom taken from the saved font level at setup.
 */
package com.alvaza.flower.ui

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebSettings
import com.alvaza.flower.bean.TabPictureDetailInfoBean
import app.flower.cache.FlowerFactory
import app.flower.article.FlowerListView
import app.flower.article.FlowerPresenter
import com.alvaza.flower.databinding.ActivityFlowerInfoDetailBinding
import com.model.base.base.BaseActivity
import app.font.FontLevel
import app.font.FontManager
import app.font.StatusBarUtils

// 单个图鉴详细信息
class PictureInfoDetailActivity : BaseActivity<ActivityFlowerInfoDetailBinding>() {
    companion object {
        /**
         * Both extras are read back by this activity: "id" selects the article to load and "title"
         * fills the title bar.
         */
        fun start(context: Activity, id: Int, title: String) {
            val intent = Intent(context, PictureInfoDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }
    }

    /**
     * Created through FlowerFactory; it reaches mFlowerListener only after initListener registers
     * it.
     */
    private val mFlowerMgr: FlowerPresenter =
        FlowerFactory.instance.createInstance(FlowerPresenter::class.java)
    private val mFlowerListener: FlowerListView by lazy {
        DetailInfoCallback(this)
    }

    /**
     * initView runs before initListener so the WebView settings are in place before any detail can
     * be loaded into it.
     */
    override fun init() {
        initView()
        initListener()
    }

    override fun initViewBinding(inflater: LayoutInflater): ActivityFlowerInfoDetailBinding {
        return ActivityFlowerInfoDetailBinding.inflate(inflater)
    }

    /**
     * Font level changes are not applied here; text zoom is set only once, in initView.
     */
    override fun fontSizeChange() {
    }

    private fun initListener() {
        mFlowerMgr.addListener(this, mFlowerListener)
        // A missing "id" extra falls back to 0, which is passed to the presenter unchanged.
        mFlowerMgr.loadArticleDetail(intent.getIntExtra("id", 0))
    }

    private fun initView() {
        StatusBarUtils.applyTo(this)
        binding.titleBar.setTitle(intent.getStringExtra("title"))

        val webView = binding.webView
        webView.requestFocus()
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
        webView.setHorizontalScrollBarEnabled(false) //水平不显示小方块
        webView.setVerticalScrollBarEnabled(false) //垂直不显示小方块

        val settings = binding.webView.settings
        settings.setSupportZoom(true)
        settings.setJavaScriptEnabled(true)
        settings.setUseWideViewPort(false)//不启用viewport
        settings.setLoadWithOverviewMode(false)
        settings.setBuiltInZoomControls(false)
        settings.setDisplayZoomControls(false)
        settings.setDefaultTextEncodingName("utf-8")
        settings.setAllowFileAccess(true) //设置可以访问文件
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE) //不使用缓存

        settings.setDomStorageEnabled(true) //设置支持DOM存储API
        settings.setDatabaseEnabled(true) //设置支持database存储

        // 按保存的字号等级缩放文字
        when (FontManager.getSavedLevel()) {
            FontLevel.FONT_LEVEL_SMALL.label -> settings.setTextZoom(100)
            FontLevel.FONT_LEVEL_MID.label -> settings.setTextZoom(120)
            FontLevel.FONT_LEVEL_BIG.label -> settings.setTextZoom(140)
        }
    }

    /**
     * Receives presenter results for this activity and renders them through the activity's
     * binding.
     */
    class DetailInfoCallback(
        private val activity: PictureInfoDetailActivity
    ) : FlowerListView() {
        override fun showDetail(data: TabPictureDetailInfoBean) {
            // The bean's content is loaded as HTML directly, with the charset declared in the MIME
            // type.
            activity.binding.webView.loadData(data.content, "text/html;charset=UTF-8", null)
        }
    }
}
