/*
 * Shows the font size picker in a dialog that closes on a tap outside or when the picker reports
 * either of its two clicks. onCreate reports the display through HomeTracker after the base dialog
 * is created.
 */
package com.weather.host.app.main.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import app.binding.FontSizeDialogBinding
import com.weather.host.app.view.SetFontSizeView
import i.q.a.j.HomeTracker

class SetFontSizeDialog(activity: AppCompatActivity) : BaseDialog<FontSizeDialogBinding>(activity) {

    override fun getViewBinding(inflater: LayoutInflater): FontSizeDialogBinding {
        return FontSizeDialogBinding.inflate(inflater)
    }

    override fun init() {
        setCanceledOnTouchOutside(true)
        // Both the button and the other click path simply close the dialog.
        binding.fontSizeView.setListener(object : SetFontSizeView.ClickListener {
            override fun btnClickListener() {
                dismiss()
            }

            override fun otherClickListener() {
                dismiss()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HomeTracker.trackShow()
    }
}
