/*
 * Base for dialogs whose content comes from a view binding. A subclass supplies the binding in
 * initViewBinding and its setup in init, and onCreate calls them in that order, so binding is set
 * before init reads it. A null activity makes the constructor throw because of the non-null
 * assertion.
 */
package com.alvaza.flower.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Inflates the binding when the dialog is first shown, sets it as content, then calls init().
 */
abstract class BaseDialog<VB : ViewBinding>(activity: AppCompatActivity?) : Dialog(activity!!) {
    /**
     * Reading this before onCreate has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    abstract fun initViewBinding(inflater: LayoutInflater): VB

    abstract fun init()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The no-title feature has to be requested before setContentView, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding = initViewBinding(layoutInflater)
        setContentView(binding.root)
        init()
    }
}
