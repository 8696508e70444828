// Stands in for the maker's SDK view com.model.base.view.MyToolbar (title bar with a back button).
package com.model.base.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import cm.lib.utils.UtilsSize
import cm.logic.R

/**
 * Back finishes the hosting activity through its back handling; the title comes from android:title
 * in the layout or from setTitle.
 */
class MyToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val back = TextView(context)
        back.setText(R.string.toolbar_back)
        val padding = UtilsSize.dpToPx(context, 16)
        back.setPadding(padding, 0, padding, 0)
        back.setOnClickListener { (context as? Activity)?.onBackPressed() }
        addView(back)
        addView(titleView)
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title))
        titleView.text = a.getString(0)
        a.recycle()
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }
}
