/*
 * Converts a dp count to pixels using the activity's display density, truncating the result: 3 dp
 * at density 1.5 gives 4.
 */
package app.flower.permission

import android.app.Activity
import android.util.TypedValue

fun dipToPx(context: Activity, dp: Int): Int? {
    val displayMetrics = context.resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), displayMetrics).toInt()
}
