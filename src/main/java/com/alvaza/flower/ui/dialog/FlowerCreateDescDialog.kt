/*
 * Prompts for one line of text under a fixed title and passes the typed text to confirmClick on
 * confirm, while cancel closes without calling it.
 */
package com.alvaza.flower.ui.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.alvaza.flower.databinding.DialogFlowerCreateInfoBinding

/**
 * A non-null activity that isn't an AppCompatActivity makes this cast throw.
 */
class FlowerCreateDescDialog(
    activity: FragmentActivity?,
    private val confirmClick: (value: String) -> Unit
) : BaseDialog<DialogFlowerCreateInfoBinding>(activity as AppCompatActivity?) {

    override fun init() {
        binding.apply {
            titleText.text = "请输入描述"
            cancelText.setOnClickListener {
                dismiss()
            }
            confirmText.setOnClickListener {
                // The text goes out untrimmed and may be empty.
                confirmClick(inputText.text.toString())
                dismiss()
            }
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): DialogFlowerCreateInfoBinding {
        return DialogFlowerCreateInfoBinding.inflate(inflater)
    }
}
