/*
 * Provides a three-step font size picker backed by an inflated layout. onMeasure splits the width
 * into three equal bands. The touch listener maps a touch's x to small, mid or big, tells
 * LevelManager and posts the level's label on the bus. updateUI then redraws the highlight and
 * progress from the level FontManager reports. Button and background clicks go only to the
 * ClickListener given to setListener, and until one is set they do nothing.
 */
package com.weather.host.app.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cm.lib.utils.Bus
import cm.lib.utils.getResColor
import cm.lib.utils.setOnceClickListener
import app.font.FontLevel
import app.font.FontManager
import com.weather.host.app.R
import app.binding.PopFontSizeLayoutBinding
import app.host.factory.AppFactory
import app.host.factory.level.LevelManager

class SetFontSizeView(context: Context, attr: AttributeSet) : LinearLayout(context, attr) {
    /**
     * The width comes from the width measure spec; mCutValue and mCutValue2 are the band edges at
     * one and two thirds of it, rewritten on every measure pass.
     */
    private var mWidth = 0
    private var mCutValue = 0
    private var mCutValue2 = 0
    private var mListener: ClickListener? = null

    /**
     * Declared above the init block, so Kotlin builds the binding before updateUI and initListener
     * use it.
     */
    private val viewBinding = PopFontSizeLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        //updateUI：更新UI
        updateUI()
        initListener()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {
        viewBinding.btn.setOnClickListener{
            mListener?.btnClickListener()
        }

        viewBinding.conBg.setOnceClickListener {
            mListener?.otherClickListener()
        }

        // Runs for every touch event, including moves, so dragging across the bar switches level
        // as the finger crosses each band edge; returning true keeps the rest of the gesture
        // coming to this view.
        viewBinding.touchArea.setOnTouchListener { v, event ->
            val x = event.x

            // Example: width 900 gives edges 300 and 600, so x 150 is small, 450 is mid and 750 is
            // big; width 1000 gives 333 and 666 by integer division, leaving the big band 334 px.
            // Before the first measure both edges are 0, so any x of 0 or more selects big.
            when {
                x < mCutValue -> {
                    AppFactory.sInstance.createInstance(LevelManager::class.java)
                        .onLevelChanged(FontLevel.FONT_LEVEL_SMALL)
                    Bus.postEvent("event_change_font_size", FontLevel.FONT_LEVEL_SMALL.label)
                    updateUI()
                }
                x >= mCutValue && x < mCutValue2 -> {
                    AppFactory.sInstance.createInstance(LevelManager::class.java)
                        .onLevelChanged(FontLevel.FONT_LEVEL_MID)
                    Bus.postEvent("event_change_font_size", FontLevel.FONT_LEVEL_MID.label)
                    updateUI()
                }
                x >= mCutValue2 -> {
                    AppFactory.sInstance.createInstance(LevelManager::class.java)
                        .onLevelChanged(FontLevel.FONT_LEVEL_BIG)
                    Bus.postEvent("event_change_font_size", FontLevel.FONT_LEVEL_BIG.label)
                    updateUI()
                }
            }
            true
        }
    }

    /**
     * Takes no level parameter and reads the current level back from FontManager, so it shows
     * whatever level that reports.
     */
    private fun updateUI(){
        val selectedDrawable = resources.getDrawable(R.drawable.icon_pop_red, null)
        val normalDrawable = resources.getDrawable(R.drawable.icon_pop_gray, null)
        // Each level sets progress to 0, 50 or 100 and paints its own label red with the red icon
        // beneath, and the other two gray; any other level leaves colors and icons as they were.
        when(FontManager.getLevel()){
            FontLevel.FONT_LEVEL_SMALL->{
                viewBinding.progressBar.progress = 0
                //设置字体颜色
                viewBinding.tvPopSmall.setTextColor(R.color.color_pop_red.getResColor())
                viewBinding.tvPopMid.setTextColor(R.color.color_pop_gray.getResColor())
                viewBinding.tvPopBig.setTextColor(R.color.color_pop_gray.getResColor())
                //设置图标
                viewBinding.tvPopSmall.setCompoundDrawablesWithIntrinsicBounds(null, null, null,selectedDrawable)
                viewBinding.tvPopMid.setCompoundDrawablesWithIntrinsicBounds(null, null, null,normalDrawable)
                viewBinding.tvPopBig.setCompoundDrawablesWithIntrinsicBounds(null, null, null,normalDrawable)
            }
            FontLevel.FONT_LEVEL_MID->{
                viewBinding.progressBar.progress = 50

                viewBinding.tvPopSmall.setTextColor(R.color.color_pop_gray.getResColor())
                viewBinding.tvPopMid.setTextColor(R.color.color_pop_red.getResColor())
                viewBinding.tvPopBig.setTextColor(R.color.color_pop_gray.getResColor())

                viewBinding.tvPopSmall.setCompoundDrawablesWithIntrinsicBounds(null, null, null,normalDrawable)
                viewBinding.tvPopMid.setCompoundDrawablesWithIntrinsicBounds(null, null, null,selectedDrawable)
                viewBinding.tvPopBig.setCompoundDrawablesWithIntrinsicBounds(null, null, null,normalDrawable)

            }
            FontLevel.FONT_LEVEL_BIG->{
                viewBinding.progressBar.progress = 100

                viewBinding.tvPopSmall.setTextColor(R.color.color_pop_gray.getResColor())
                viewBinding.tvPopMid.setTextColor(R.color.color_pop_gray.getResColor())
                viewBinding.tvPopBig.setTextColor(R.color.color_pop_red.getResColor())

                viewBinding.tvPopSmall.setCompoundDrawablesWithIntrinsicBounds(null, null, null,normalDrawable)
                viewBinding.tvPopMid.setCompoundDrawablesWithIntrinsicBounds(null, null, null,normalDrawable)
                viewBinding.tvPopBig.setCompoundDrawablesWithIntrinsicBounds(null, null, null,selectedDrawable)
            }
            else->{}
        }

        //设置文字大小
        FontManager.applyDimenScale(viewBinding.tvPopBig, R.dimen.text_size_pop_text)
        FontManager.applyDimenScale(viewBinding.tvPopMid, R.dimen.text_size_pop_text)
        FontManager.applyDimenScale(viewBinding.tvPopSmall, R.dimen.text_size_pop_text)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        mWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        mCutValue = mWidth/3
        mCutValue2 = mCutValue * 2
    }

    fun setListener(listener: ClickListener){
        mListener = listener
    }

    /**
     * Both methods have empty default bodies, so a listener overrides only the click it cares
     * about.
     */
    interface ClickListener{
        fun btnClickListener() {}
        fun otherClickListener() {}
    }
}
