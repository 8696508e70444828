/*
 * A settings row that inflates its layout into itself and sets its title, description, icon,
 * arrow, divider and switch from XML attributes. A tap on the inner row either toggles the switch
 * image's selected state or, when there is no switch, performs this view's own click. After that
 * the plain click callback runs, and then the switch callback runs with the current selected
 * state. A long press calls the long-click callback and is not consumed.
 */
package com.weather.host.app.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import cm.lib.utils.setVisible

import com.weather.host.app.R

class SettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onClickListener: (() -> Unit)? = null

    var onLongClickListener: (() -> Unit)? = null

    /**
     * Called after every row tap with the switch image's selected state, or false if there is no
     * switch image. It fires even when the switch is hidden.
     */
    var onSwitchClick: ((isOpen: Boolean) -> Unit)? = null

    var tvDescribe: TextView? = null

    var ivSwitch: ImageView? = null

    init {

        val root = inflate(context, R.layout.view_setting_item, this)
        val array = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView)

        val showRightIcon = array.getBoolean(R.styleable.SettingItemView_sv_show_enter, true)

        val showBottomLine = array.getBoolean(R.styleable.SettingItemView_sv_show_line, false)

        val showSwitch = array.getBoolean(R.styleable.SettingItemView_sv_show_switch, false)

        val title = array.getString(R.styleable.SettingItemView_sv_title)

        val describe = array.getString(R.styleable.SettingItemView_sv_describe)

        val icon = array.getDrawable(R.styleable.SettingItemView_sv_icon)

        root.findViewById<View>(R.id.iv_enter)!!.isVisible = showRightIcon

        root.findViewById<View>(R.id.iv_line)!!.isVisible = showBottomLine

        root.findViewById<TextView>(R.id.tv_title)!!.text = title

        this.tvDescribe = root.findViewById(R.id.tv_describe)

        tvDescribe?.text = describe

        val ivIcon = root.findViewById<ImageView>(R.id.iv_icon)!!
        if (icon != null) {
            ivIcon.isVisible = true
            // The icon is set as the view's background rather than as its image content.
            ivIcon.background = icon
        } else {
            ivIcon.isVisible = false
        }

        ivSwitch = root.findViewById(R.id.rb_switch)

        ivSwitch?.setVisible(showSwitch)

        // The attribute array is recycled only after every attribute has been read.
        array.recycle()

        isClickable = true

        root.findViewById<View>(R.id.rl_item)!!.run {
            setOnClickListener {
                if (showSwitch) {
                    ivSwitch?.let { iv -> iv.isSelected = !iv.isSelected }
                } else this@SettingItemView.performClick()
                onClickListener?.invoke()
                onSwitchClick?.invoke(isSwitchOpen())
            }

            setOnLongClickListener {
                this@SettingItemView.onLongClickListener?.invoke()
                // Returning false leaves the long press unconsumed, so the normal click can still
                // follow.
                false
            }
        }
    }

    private fun isSwitchOpen(): Boolean {
        return ivSwitch?.isSelected ?: false
    }
}
