/*
 * Subclasses supply the binding and set up views in init. The Dialog runs onCreate on the first
 * show, so binding is unset before that.
 */
package com.weather.host.app.main.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Dialog built on a view binding: the binding is inflated and set as content before init().
 */
abstract class BaseDialog<B : ViewBinding>(activity: AppCompatActivity) : Dialog(activity) {

    lateinit var binding: B

    abstract fun getViewBinding(inflater: LayoutInflater): B

    abstract fun init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * Order matters: setCanceledOnTouchOutside(true) also makes the dialog cancelable, so
     * show(false, true) ends up cancelable anyway.
     */
    fun show(cancelable: Boolean, cancelOnTouchOutside: Boolean) {
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelOnTouchOutside)
        show()
    }
}
