/*
 * Uses the same input layout as FlowerCreateDescDialog but keeps the title the layout defines, and
 * reports the typed text through confirmClick on confirm.
 */
package com.alvaza.flower.ui.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.alvaza.flower.databinding.DialogFlowerCreateInfoBinding

class FlowerCreateInfoDialog(
    activity: AppCompatActivity?,
    private val confirmClick: (value: String) -> Unit,
) : BaseDialog<DialogFlowerCreateInfoBinding>(activity) {

    override fun init() {
        binding.apply {
            cancelText.setOnClickListener {
                dismiss()
            }
            confirmText.setOnClickListener {
                // The text may be empty; it is passed as-is and the dialog closes right after.
                confirmClick(inputText.text.toString())
                dismiss()
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): DialogFlowerCreateInfoBinding {
        return DialogFlowerCreateInfoBinding.inflate(inflater)
    }
}
