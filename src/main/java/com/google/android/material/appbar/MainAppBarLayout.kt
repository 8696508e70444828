/*
 * Adds two moves to AppBarLayout: backToTop expands the bar fully and scrollToBaidu collapses it.
 * Both pass true as the animate flag, so the change slides instead of jumping.
 */
package com.google.android.material.appbar

import android.content.Context
import android.util.AttributeSet

/**
 * The weather page's app bar: scrolls back to the weather header or up to the feed below it.
 */
class MainAppBarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppBarLayout(context, attrs) {

    fun backToTop() {
        setExpanded(true, true)
    }

    /**
     * Collapses the bar so the feed below takes the screen.
     */
    fun scrollToBaidu() {
        setExpanded(false, true)
    }
}
