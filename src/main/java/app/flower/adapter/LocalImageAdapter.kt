/*
 * Shows a list of images, each loaded from a local file path string. addPaths appends paths and
 * redraws the whole list, and each position binds the path at the same index.
 */
package app.flower.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.flower.binding.FlowerLocalImageItemBinding
import app.recycler.BaseListAdapter
import app.recycler.SimpleViewHolder
import coil.load
import com.alvaza.flower.R
import java.io.File

class LocalImageAdapter : BaseListAdapter<LocalImageAdapter.LocalImageViewHolder, String>() {

    private val paths: MutableList<String> = mutableListOf()

    override fun getItemCount(): Int {
        return paths.size
    }

    fun addPaths(mListData: List<String>) {
        paths.addAll(mListData)
        notifyDataSetChanged()
    }

    /**
     * Binding is skipped when the list is empty; otherwise position indexes paths directly.
     */
    override fun onBindViewHolder(holder: LocalImageViewHolder, position: Int) {
        if (paths.size > 0)
            holder.bind(paths[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocalImageViewHolder {
        val binding =
            FlowerLocalImageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LocalImageViewHolder(binding)
    }

    inner class LocalImageViewHolder(val viewBinding: FlowerLocalImageItemBinding) :
        SimpleViewHolder(viewBinding.root) {
        fun bind(mData: String, position: Int) {
            // The string is opened as a File; the placeholder stays while the image loads, and
            // then the image cross-fades in.
            viewBinding.itemLocalImage.load(File(mData)) {
                crossfade(true)
                placeholder(R.drawable.picture_placeholder)
            }
        }
    }

}
