// Stands in for the maker's SDK file cm.logic.utils.UtilsView (view visibility shorthands).
package cm.logic.utils

import android.view.View

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
