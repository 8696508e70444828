/*
 * Click callback taking a position, view and item. Being a fun interface, it accepts a lambda.
 */
package app.recycler

import android.view.View

fun interface OnItemClickListener<T> {
    fun onItemClick(position: Int, view: View, item: T)
}
