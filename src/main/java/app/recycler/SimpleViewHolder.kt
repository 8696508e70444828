/*
 * Plain view holder with no state of its own, the bound for AdapterFactory's VH types.
 */
package app.recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class SimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)
