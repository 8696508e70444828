// Stands in for the maker's SDK class com.model.base.base.BaseActivity (an activity built on a view binding).
package com.model.base.base

import android.os.Bundle
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import cm.lib.tool.CMBaseActivity
import cm.lib.utils.Bus

/**
 * onCreate inflates the binding, sets it as content, calls init() and then fontSizeChange() once; it runs
 * again on each "event_change_font_size" event while the activity lives.
 */
abstract class BaseActivity<VB : ViewBinding> : CMBaseActivity() {

    lateinit var viewBinding: VB

    val binding: VB
        get() = viewBinding

    abstract fun initViewBinding(inflater: LayoutInflater): VB

    open fun init() {
    }

    open fun fontSizeChange() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = initViewBinding(layoutInflater)
        setContentView(viewBinding.root)
        init()
        Bus.registerEventType(this, "event_change_font_size") {
            fontSizeChange()
        }
        fontSizeChange()
    }
}
