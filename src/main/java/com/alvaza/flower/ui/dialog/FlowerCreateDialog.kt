/*
 * Offers a choice between taking a photo and picking one, runs the matching caller callback and
 * then closes the dialog, while the cancel entry closes without calling either callback.
 */
package com.alvaza.flower.ui.dialog

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.alvaza.flower.databinding.DialogFlowerCreateBinding

class FlowerCreateDialog(
    activity: AppCompatActivity?,
    private val takePhotoClick: () -> Unit,
    private val selectPhotoClick: () -> Unit,
) : BaseDialog<DialogFlowerCreateBinding>(activity) {

    override fun init() {
        binding.takePhotoText.setOnClickListener {
            // The callback runs before dismiss, so it fires even though the dialog is about to
            // close.
            takePhotoClick()
            dismiss()
        }
        binding.selectPhotoText.setOnClickListener {
            selectPhotoClick()
            dismiss()
        }
        binding.flowerCreateCancelText.setOnClickListener {
            dismiss()
        }
    }

    override fun initViewBinding(inflater: LayoutInflater): DialogFlowerCreateBinding {
        return DialogFlowerCreateBinding.inflate(inflater)
    }
}
