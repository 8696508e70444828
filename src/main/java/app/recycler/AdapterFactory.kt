/*
 * Builds BaseListAdapter instances from lambdas, so callers need not subclass. There are three
 * kinds: multi-type, single-layout and endlessly looping. Each reads its data from getItems() and
 * passes the holder, item and a position to a binder lambda, which also receives the adapter
 * itself. The reified builders create holders by reflection, so VH needs a constructor of the
 * matching shape.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

object AdapterFactory {

    /**
     * The int that itemTypeProvider returns for a position becomes the viewType later given to
     * viewHolderCreator, so both lambdas must use the same numbering.
     */
    class MultiTypeAdapter<VH : SimpleViewHolder, T>(
        private val viewHolderCreator: (
            LayoutInflater,
            ViewGroup,
            Int
        ) -> VH,
        private val binder: (BaseListAdapter<VH, T>, VH, T?, pos: Int) -> Unit,
        private val itemTypeProvider: ((pos: Int, t: T) -> Int)
    ) : BaseListAdapter<VH, T>() {
        override fun getItemViewType(position: Int): Int {
            return itemTypeProvider.invoke(position, getItems()[position])
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            binder(this, holder, getItems()[position], position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            return viewHolderCreator(LayoutInflater.from(parent.context), parent, viewType)
        }
    }

    /**
     * It takes the same three lambdas as MultiTypeAdapter, but with the provider first.
     */
    fun <VH : SimpleViewHolder, T> createMultiTypeAdapter(
        itemTypeProvider: ((pos: Int, t: T) -> Int),
        viewHolderCreator: (LayoutInflater, ViewGroup, Int) -> VH,
        binder: (BaseListAdapter<VH, T>, VH, T?, pos: Int) -> Unit
    ): BaseListAdapter<VH, T> {
        return MultiTypeAdapter(viewHolderCreator, binder, itemTypeProvider)
    }

    /**
     * Reified VH lets the returned adapter reach VH's class at runtime and build holders by
     * reflection.
     */
    inline fun <reified VH : SimpleViewHolder, T> createSingleAdapter(
        @LayoutRes layoutRes: Int,
        noinline binder: (BaseListAdapter<VH, T>, VH, T?, pos: Int) -> Unit,
        clickListener: OnItemClickListener<T>? = null
    ): BaseListAdapter<VH, T> {
        return object : BaseListAdapter<VH, T>() {
            override fun onBindViewHolder(holder: VH, position: Int) {
                binder(this, holder, getItems()[position], position)
                // The listener is set again on every bind and replaces the one from the holder's
                // previous item.
                clickListener?.let { listener ->
                    holder.itemView.setOnClickListener {
                        // The holder's position and item are read at click time, so they reflect
                        // the list as it is when the click happens.
                        val clickedPosition = holder.bindingAdapterPosition
                        listener.onItemClick(clickedPosition, it, getItems()[clickedPosition])
                    }
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
                // VH must declare a constructor whose only parameter is View, or
                // getDeclaredConstructor throws NoSuchMethodException.
                return VH::class.java.getDeclaredConstructor(View::class.java).newInstance(view)
            }
        }
    }

    inline fun <reified VH : SimpleViewHolder, T> createAdapter(
        @LayoutRes layoutRes: Int,
        noinline binder: (BaseListAdapter<VH, T>, VH, T?, Int) -> Unit,
        clickListener: OnItemClickListener<T>? = null
    ): BaseListAdapter<VH, T> {
        // Loops over the items endlessly, with an empty slot in the middle
        return object : BaseListAdapter<VH, T>() {
            /**
             * This is recomputed on every bind and stays -1 until the first bind with items.
             */
            var middlePosition: Int = -1

            override fun onBindViewHolder(holder: VH, position: Int) {
                this.apply {
                    if (getItems().size <= 0) {
                        return
                    }
                    // One cycle holds the items plus one empty slot. With 4 items, totalSize is 5
                    // and the middle is 2. Slots 0 and 1 show items 0 and 1, slot 2 is empty,
                    // slots 3 and 4 show items 2 and 3, and position 7 maps to slot 2.
                    val totalSize = getItems().size + 1
                    this.middlePosition = totalSize shr 1
                    val pos = position % totalSize
                    val curPos = if (pos > this.middlePosition) pos-1 else pos
                    // The binder receives the slot index pos, not the adapter position, and a null
                    // item for the middle slot.
                    binder(this, holder, if (pos == this.middlePosition) null else getItems()[curPos], pos)
                    clickListener?.let { clickListener->
                        holder.itemView.setOnClickListener {
                            // The empty middle slot shows no item, so its click reports none.
                            if (pos != totalSize shr 1) clickListener.onItemClick(pos, it, getItems()[curPos])
                        }
                    }
                }
            }


            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
                return VH::class.java.getDeclaredConstructor(View::class.java).newInstance(view)
            }

            override fun getItemCount(): Int {
                // This is fixed at Int.MAX_VALUE whatever the item count, and onBindViewHolder
                // folds each position back into one cycle.
                return Int.MAX_VALUE
            }
        }
    }

    /**
     * Uses getConstructor, so VH needs a public constructor whose single parameter is declared as
     * ViewGroup. viewGroup is passed straight to it.
     */
    inline fun <reified VH : SimpleViewHolder> createViewHolder(viewGroup: ViewGroup): VH {
        return VH::class.java.getConstructor(ViewGroup::class.java).newInstance(viewGroup)
    }


}
