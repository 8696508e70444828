/*
 * Asks for confirmation of a delete: confirm runs confirmClick then closes, and cancel only
 * closes, so the caller does the actual deletion.
 */
package com.alvaza.flower.ui.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import app.flower.binding.FlowerDeleteDialogBinding

/**
 * The constructor takes a FragmentActivity but casts it, so a non-null one must also be an
 * AppCompatActivity.
 */
class FlowerDeleteDialog(
    activity: FragmentActivity?,
    private val confirmClick: () -> Unit,
) : BaseDialog<FlowerDeleteDialogBinding>(activity as AppCompatActivity?) {

    override fun init() {
        binding.flowerDeleteConfirmText.setOnClickListener {
            confirmClick()
            dismiss()
        }
        binding.flowerDeleteCancelText.setOnClickListener {
            dismiss()
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): FlowerDeleteDialogBinding {
        return FlowerDeleteDialogBinding.inflate(inflater)
    }
}
