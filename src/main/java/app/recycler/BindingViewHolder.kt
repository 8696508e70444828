/*
 * View holder that keeps the binding it was built from, rooted at that binding's root view.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BindingViewHolder<VB : ViewBinding>(viewBinding: VB):RecyclerView.ViewHolder(viewBinding.root) {
    val binding = viewBinding
}
